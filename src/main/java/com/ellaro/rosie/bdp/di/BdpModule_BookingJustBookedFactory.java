/*
 * Supplies a Boolean from BdpModule.bookingJustBooked for the BookingDetailActivity its provider
 * gives. Unlike the other BdpModule factories here it applies no null check, because the module
 * returns a primitive boolean.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.ui.BookingDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BdpModule_BookingJustBookedFactory implements Factory<Boolean> {
  private final BdpModule module;

  private final Provider<BookingDetailActivity> activityProvider;

  public BdpModule_BookingJustBookedFactory(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the helper is autoboxed into a Boolean here, so the value is
    // never null.
    return bookingJustBooked(module, activityProvider.get());
  }

  public static BdpModule_BookingJustBookedFactory create(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    return new BdpModule_BookingJustBookedFactory(module, activityProvider);
  }

  public static boolean bookingJustBooked(BdpModule instance, BookingDetailActivity activity) {
    return instance.bookingJustBooked(activity);
  }
}
