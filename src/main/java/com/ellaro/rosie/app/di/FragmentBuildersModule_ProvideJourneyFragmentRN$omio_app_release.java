/*
 * Makes JourneyTabFragmentRN injectable: the bound factory builds a subcomponent for each
 * instance, which fills the fragment's injected members.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.ui.tab.JourneyTabFragmentRN;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release {
    private FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release() {
    }

    /**
     * Map entry keyed by the fragment class; a duplicate key in one component fails the build, and
     * a missing one fails injection at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(JourneyTabFragmentRN.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JourneyTabFragmentRNSubcomponent.Factory builder);

    @Subcomponent
    public interface JourneyTabFragmentRNSubcomponent extends AndroidInjector<JourneyTabFragmentRN> {
        /**
         * Inherits create(instance) unchanged.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<JourneyTabFragmentRN> {
        }
    }
}
