/*
 * Registers HelpTabFragmentRN for injection by putting its subcomponent factory into the
 * class-keyed injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.ui.tab.HelpTabFragmentRN;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release {
    /**
     * Never instantiated, because it holds only abstract declarations.
     */
    private FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release() {
    }

    /**
     * This key is separate from HelpTabFragment's, so each class has its own factory entry.
     */
    @Binds
    @IntoMap
    @ClassKey(HelpTabFragmentRN.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpTabFragmentRNSubcomponent.Factory builder);

    /**
     * Declares no modules, so it relies only on parent bindings.
     */
    @Subcomponent
    public interface HelpTabFragmentRNSubcomponent extends AndroidInjector<HelpTabFragmentRN> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpTabFragmentRN> {
        }
    }
}
