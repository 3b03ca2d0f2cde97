package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.mticket.ui.ticket.MTicketFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * its factory can be bound below.
 */
@Module(subcomponents = FragmentBuildersModule_ProvideMTicketFragment$omio_app_release.MTicketFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideMTicketFragment$omio_app_release {
    private FragmentBuildersModule_ProvideMTicketFragment$omio_app_release() {
    }

    /**
     * The class key must match the fragment's runtime class; a second binding under the same key
     * fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MTicketFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MTicketFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MTicketFragmentSubcomponent extends AndroidInjector<MTicketFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MTicketFragment> {
        }
    }
}
