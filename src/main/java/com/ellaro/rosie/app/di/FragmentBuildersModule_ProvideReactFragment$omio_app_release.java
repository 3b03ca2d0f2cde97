/*
 * Registers ReactFragment for injection by adding its subcomponent factory under its class to the
 * injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.react.base.ReactFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideReactFragment$omio_app_release {
    private FragmentBuildersModule_ProvideReactFragment$omio_app_release() {
    }

    /**
     * Only instances whose runtime class is exactly ReactFragment match this key.
     */
    @Binds
    @IntoMap
    @ClassKey(ReactFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReactFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so it relies on parent bindings.
     */
    @Subcomponent
    public interface ReactFragmentSubcomponent extends AndroidInjector<ReactFragment> {
        /**
         * Only the inherited create method.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReactFragment> {
        }
    }
}
