/*
 * Supplies a String from BdpModule.bookingSourceType for the BookingDetailActivity obtained from
 * its provider at each get call; the module instance is fixed at construction.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.ui.BookingDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpModule_BookingSourceTypeFactory implements Factory<String> {
  private final BdpModule module;

  private final Provider<BookingDetailActivity> activityProvider;

  public BdpModule_BookingSourceTypeFactory(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookingSourceType(module, activityProvider.get());
  }

  public static BdpModule_BookingSourceTypeFactory create(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    return new BdpModule_BookingSourceTypeFactory(module, activityProvider);
  }

  public static String bookingSourceType(BdpModule instance, BookingDetailActivity activity) {
    // The null check makes a missing source type fail at injection time rather than later, where
    // the value is used.
    return Preconditions.checkNotNullFromProvides(instance.bookingSourceType(activity));
  }
}
