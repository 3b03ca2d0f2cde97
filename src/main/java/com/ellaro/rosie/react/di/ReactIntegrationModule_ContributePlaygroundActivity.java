/*
 * Declares the injector for PlaygroundActivity: a subcomponent whose inject fills the activity's
 * members, and a factory that builds one such subcomponent for each activity instance passed to
 * create.
 */
package com.ellaro.rosie.react.di;

import com.ellaro.rosie.react.dev.PlaygroundActivity;
import dagger.android.AndroidInjector;

public abstract class ReactIntegrationModule_ContributePlaygroundActivity {
    private ReactIntegrationModule_ContributePlaygroundActivity() {}

    /**
     * Takes the PlaygroundActivity-specific factory and returns it widened to an
     * AndroidInjector.Factory of any type; the private constructor leaves the class without
     * instances.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaygroundActivitySubcomponent.Factory factory);

    public interface PlaygroundActivitySubcomponent extends AndroidInjector<PlaygroundActivity> {
        @Override
        void inject(PlaygroundActivity instance);

        interface Factory extends AndroidInjector.Factory<PlaygroundActivity> {
            @Override
            AndroidInjector<PlaygroundActivity> create(PlaygroundActivity instance);
        }
    }
}
