/*
 * Binds GetPositionActivity's subcomponent factory into the class-keyed injector map; each lookup
 * builds a subcomponent that injects the activity's members.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.srp.ui.GetPositionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeGetPositionActivity {
    private ActivitiesBuilderModule_ContributeGetPositionActivity() {
    }

    /**
     * The key is the class itself, so subclasses of GetPositionActivity need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(GetPositionActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPositionActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface GetPositionActivitySubcomponent extends AndroidInjector<GetPositionActivity> {
        /**
         * Only the inherited create method is used to build the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GetPositionActivity> {
        }
    }
}
