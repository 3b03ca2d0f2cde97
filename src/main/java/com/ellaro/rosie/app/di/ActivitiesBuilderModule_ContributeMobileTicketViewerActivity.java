/*
 * Registers MobileTicketViewerActivity for member injection by binding its subcomponent factory
 * under the activity's class in the injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeMobileTicketViewerActivity {
    private ActivitiesBuilderModule_ContributeMobileTicketViewerActivity() {
    }

    /**
     * The entry maps exactly one class to one factory; a second module binding the same key into
     * the same component makes the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(MobileTicketViewerActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MobileTicketViewerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MobileTicketViewerActivitySubcomponent extends AndroidInjector<MobileTicketViewerActivity> {
        /**
         * Inherits create(instance) unchanged.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MobileTicketViewerActivity> {
        }
    }
}
