/*
 * Binds ProfileFragment's subcomponent factory into the class-keyed injector map, so the fragment
 * can be member-injected.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.profile.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideProfileFragment$omio_app_release {
    /**
     * Private constructor, because only abstract bindings are declared here.
     */
    private FragmentBuildersModule_ProvideProfileFragment$omio_app_release() {
    }

    /**
     * A second entry with this key in the same component fails the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory builder);

    /**
     * Unscoped and module-free, so it uses parent bindings only.
     */
    @Subcomponent
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileFragment> {
        }
    }
}
