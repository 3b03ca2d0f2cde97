/*
 * Supplies a String from BdpModule.bookingCompositeKey, read from the BookingDetailActivity its
 * provider returns. get resolves the activity on each call, and the static helper rejects a null
 * key with NullPointerException.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.ui.BookingDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpModule_BookingCompositeKeyFactory implements Factory<String> {
  private final BdpModule module;

  private final Provider<BookingDetailActivity> activityProvider;

  public BdpModule_BookingCompositeKeyFactory(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookingCompositeKey(module, activityProvider.get());
  }

  public static BdpModule_BookingCompositeKeyFactory create(BdpModule module,
      Provider<BookingDetailActivity> activityProvider) {
    return new BdpModule_BookingCompositeKeyFactory(module, activityProvider);
  }

  public static String bookingCompositeKey(BdpModule instance,
      BookingDetailActivity activity) {
    // A null key throws here, so any String injected from this binding is non-null.
    return Preconditions.checkNotNullFromProvides(instance.bookingCompositeKey(activity));
  }
}
