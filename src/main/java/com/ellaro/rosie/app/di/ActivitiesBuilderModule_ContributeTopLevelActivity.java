/*
 * Binds TopLevelActivity's subcomponent factory into the class-keyed injector map, so the activity
 * can receive its members through a per-instance subcomponent.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.app.TopLevelActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Names the subcomponent so that its factory can be injected into the binding below.
 */
@Module(subcomponents = ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeTopLevelActivity {
    private ActivitiesBuilderModule_ContributeTopLevelActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TopLevelActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopLevelActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface TopLevelActivitySubcomponent extends AndroidInjector<TopLevelActivity> {
        /**
         * Inherits create(instance) and declares nothing else, so the activity instance is the
         * only input.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TopLevelActivity> {
        }
    }
}
