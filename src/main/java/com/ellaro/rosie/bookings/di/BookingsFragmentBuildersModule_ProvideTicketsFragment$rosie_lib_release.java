/*
 * Declares an AndroidInjector subcomponent for TicketsFragment under BookingsScope and binds its
 * Factory as the injector factory for that fragment.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.tickets.TicketsFragment;
import dagger.android.AndroidInjector;

public abstract class BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release {
  private BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TicketsFragmentSubcomponent.Factory builder);

  /**
   * BookingsScope ties scoped bindings to one subcomponent instance, which covers one injection of
   * a TicketsFragment.
   */
  @BookingsScope
  public interface TicketsFragmentSubcomponent extends AndroidInjector<TicketsFragment> {
    interface Factory extends AndroidInjector.Factory<TicketsFragment> {}
  }
}
