/*
 * Binds HelpTabFragment's subcomponent factory into the class-keyed injector map, so the fragment
 * can be member-injected.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.ui.tab.HelpTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideHelpFragment$omio_app_release {
    private FragmentBuildersModule_ProvideHelpFragment$omio_app_release() {
    }

    /**
     * Lookup uses the runtime class, so a subclass would need its own key.
     */
    @Binds
    @IntoMap
    @ClassKey(HelpTabFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpTabFragmentSubcomponent.Factory builder);

    /**
     * Adds no bindings, so the parent graph must provide all the fragment's dependencies.
     */
    @Subcomponent
    public interface HelpTabFragmentSubcomponent extends AndroidInjector<HelpTabFragment> {
        /**
         * Only create(instance), inherited.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpTabFragment> {
        }
    }
}
