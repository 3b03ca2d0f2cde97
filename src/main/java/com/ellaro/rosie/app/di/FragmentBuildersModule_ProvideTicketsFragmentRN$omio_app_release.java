/*
 * Registers TicketTabFragmentRN for injection by binding its subcomponent factory under its class
 * in the injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.ui.tab.TicketTabFragmentRN;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release {
    private FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release() {
    }

    /**
     * The key is TicketTabFragmentRN, matched against the runtime class of the instance being
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(TicketTabFragmentRN.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TicketTabFragmentRNSubcomponent.Factory builder);

    /**
     * Declares no modules or scope, so parent bindings supply everything.
     */
    @Subcomponent
    public interface TicketTabFragmentRNSubcomponent extends AndroidInjector<TicketTabFragmentRN> {
        /**
         * Only the inherited create(instance).
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TicketTabFragmentRN> {
        }
    }
}
