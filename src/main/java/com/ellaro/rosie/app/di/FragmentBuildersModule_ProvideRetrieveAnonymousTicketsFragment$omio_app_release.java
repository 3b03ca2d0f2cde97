/*
 * Makes RetrieveAnonymousTicketsFragment injectable: its subcomponent factory is bound, keyed by
 * class, into the injector map, and each created subcomponent fills one fragment's members from
 * the parent graph.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release {
    /**
     * Never instantiated, because only abstract bindings live here.
     */
    private FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release() {
    }

    /**
     * If this entry is missing, injecting the fragment fails at runtime; if it is duplicated, the
     * build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(RetrieveAnonymousTicketsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RetrieveAnonymousTicketsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RetrieveAnonymousTicketsFragmentSubcomponent extends AndroidInjector<RetrieveAnonymousTicketsFragment> {
        /**
         * Inherits create(instance).
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RetrieveAnonymousTicketsFragment> {
        }
    }
}
