/*
 * Adds ReactSearchActivity's injector factory to the class-keyed map, so each instance is injected
 * through its own subcomponent.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.search.ReactSearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The braces list a single subcomponent and mean the same as the bare form.
 */
@Module(subcomponents = {ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent.class})
public abstract class ActivitiesBuilderModule_ContributeReactSearchActivity {
    private ActivitiesBuilderModule_ContributeReactSearchActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ReactSearchActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReactSearchActivitySubcomponent.Factory builder);

    // Relies entirely on parent bindings, since it names no modules.
    @Subcomponent
    public interface ReactSearchActivitySubcomponent extends AndroidInjector<ReactSearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReactSearchActivity> {
        }
    }
}
