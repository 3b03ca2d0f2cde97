/*
 * Declares a Dagger Android subcomponent for TicketsFragment, whose nested Factory creates an
 * AndroidInjector bound to a given fragment instance.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.TicketsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideTicketsFragment$omio_app_huawei {
  public interface TicketsFragmentSubcomponent extends AndroidInjector<TicketsFragment> {
    public interface Factory extends AndroidInjector.Factory<TicketsFragment> {
    }
  }
}
