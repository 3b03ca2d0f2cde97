/*
 * Registers DevModeActivity for member injection by binding its subcomponent factory into the
 * class-keyed injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.devmode.DevModeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeDevModeActivity {
    private ActivitiesBuilderModule_ContributeDevModeActivity() {
    }

    /**
     * Without this entry, injecting DevModeActivity through the dispatching injector finds no
     * factory and fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(DevModeActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DevModeActivitySubcomponent.Factory builder);

    /**
     * Declares no modules, so only parent bindings are available.
     */
    @Subcomponent
    public interface DevModeActivitySubcomponent extends AndroidInjector<DevModeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DevModeActivity> {
        }
    }
}
