/*
 * Registers DevModeEnvUrlsFragment for member injection through a subcomponent whose factory is
 * bound, keyed by class, into the injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.devmode.DevModeEnvUrlsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release {
    private FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release() {
    }

    /**
     * No method body: Dagger exposes the factory parameter as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(DevModeEnvUrlsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DevModeEnvUrlsFragmentSubcomponent.Factory builder);

    /**
     * Unscoped and without modules, so each instance gets a fresh subcomponent that uses parent
     * bindings only.
     */
    @Subcomponent
    public interface DevModeEnvUrlsFragmentSubcomponent extends AndroidInjector<DevModeEnvUrlsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DevModeEnvUrlsFragment> {
        }
    }
}
