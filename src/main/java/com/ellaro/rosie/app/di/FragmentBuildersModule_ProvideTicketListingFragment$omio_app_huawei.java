/*
 * Declares a Dagger Android subcomponent for TicketsListFragment, whose nested Factory creates an
 * AndroidInjector bound to a given fragment instance.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.TicketsListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideTicketListingFragment$omio_app_huawei {
  public interface TicketsListFragmentSubcomponent extends AndroidInjector<TicketsListFragment> {
    public interface Factory extends AndroidInjector.Factory<TicketsListFragment> {
    }
  }
}
