/*
 * Declares the injector for ShellActivity: a subcomponent whose inject fills the activity's
 * members, and a factory that builds one such subcomponent for each activity instance passed to
 * create.
 */
package com.ellaro.rosie.react.di;

import com.ellaro.rosie.react.shell.ShellActivity;
import dagger.android.AndroidInjector;

public abstract class ReactIntegrationModule_ContributeShellActivity {
    private ReactIntegrationModule_ContributeShellActivity() {}

    /**
     * Takes the ShellActivity-specific factory and returns it widened to an
     * AndroidInjector.Factory of any type; nothing instantiates this class.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShellActivitySubcomponent.Factory factory);

    public interface ShellActivitySubcomponent extends AndroidInjector<ShellActivity> {
        @Override
        void inject(ShellActivity instance);

        interface Factory extends AndroidInjector.Factory<ShellActivity> {
            @Override
            AndroidInjector<ShellActivity> create(ShellActivity instance);
        }
    }
}
