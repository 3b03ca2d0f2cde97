/*
 * Registers SettingsActivity for injection by putting its subcomponent factory into the
 * class-keyed injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeSettingsActivity {
    private ActivitiesBuilderModule_ContributeSettingsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

    /**
     * Everything the activity needs must already be bound in the parent.
     */
    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {
        }
    }
}
