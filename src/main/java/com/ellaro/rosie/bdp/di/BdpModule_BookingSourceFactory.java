/*
 * Supplies a String from BdpModule.bookingSource, computed for the BookingDetailActivity its
 * provider returns. Each get resolves the activity again and calls the module.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.ui.BookingDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpModule_BookingSourceFactory implements Factory<String> {
  private final BdpModule module;

  private final Provider<BookingDetailActivity> activityProvider;

  public BdpModule_BookingSourceFactory(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookingSource(module, activityProvider.get());
  }

  public static BdpModule_BookingSourceFactory create(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    return new BdpModule_BookingSourceFactory(module, activityProvider);
  }

  public static String bookingSource(BdpModule instance, BookingDetailActivity activity) {
    // A null source throws NullPointerException, so injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.bookingSource(activity));
  }
}
