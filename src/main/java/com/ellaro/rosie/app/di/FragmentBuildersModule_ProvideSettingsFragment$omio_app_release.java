/*
 * Binds SettingsFragment's subcomponent factory into the class-keyed injector map, so the fragment
 * can be member-injected.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideSettingsFragment$omio_app_release {
    private FragmentBuildersModule_ProvideSettingsFragment$omio_app_release() {
    }

    /**
     * This entry is separate from the SettingsActivity entry, because each class needs its own
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    /**
     * Unscoped and without modules, so it uses parent bindings only.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        /**
         * create(instance) is inherited.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        }
    }
}
