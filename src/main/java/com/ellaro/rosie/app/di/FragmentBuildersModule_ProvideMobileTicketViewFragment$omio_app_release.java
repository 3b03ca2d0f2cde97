/*
 * Registers MobileTicketViewFragment for member injection by binding its subcomponent factory,
 * keyed by class, into the injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.mot.MobileTicketViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release {
    private FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release() {
    }

    /**
     * The dispatching injector reads this entry using the instance's runtime class; without it,
     * injecting this fragment fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(MobileTicketViewFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MobileTicketViewFragmentSubcomponent.Factory builder);

    /**
     * Parent bindings supply every dependency.
     */
    @Subcomponent
    public interface MobileTicketViewFragmentSubcomponent extends AndroidInjector<MobileTicketViewFragment> {
        /**
         * Only the inherited create method.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MobileTicketViewFragment> {
        }
    }
}
