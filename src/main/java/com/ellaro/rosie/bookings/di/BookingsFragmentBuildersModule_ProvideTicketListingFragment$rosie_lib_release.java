/*
 * Declares an AndroidInjector subcomponent for TicketsListFragment and binds its Factory as the
 * injector factory for that fragment.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.tickets.TicketsListFragment;
import dagger.android.AndroidInjector;

public abstract class BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release {
  private BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TicketsListFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent has no scope annotation, unlike the BookingsScope subcomponents declared
   * beside it in this package.
   */
  public interface TicketsListFragmentSubcomponent extends AndroidInjector<TicketsListFragment> {
    interface Factory extends AndroidInjector.Factory<TicketsListFragment> {}
  }
}
