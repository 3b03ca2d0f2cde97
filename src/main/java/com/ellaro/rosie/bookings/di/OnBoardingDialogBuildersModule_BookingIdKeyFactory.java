/*
 * Supplies the booking id key String by asking OnBoardingDialogBuildersModule to derive it from
 * the current OnBoardingDialog. get resolves the dialog and passes it, with the stored module, to
 * the static bookingIdKey.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingDialogBuildersModule_BookingIdKeyFactory implements Factory<String> {
  private final OnBoardingDialogBuildersModule module;

  private final Provider<OnBoardingDialog> onBoardingDialogProvider;

  public OnBoardingDialogBuildersModule_BookingIdKeyFactory(OnBoardingDialogBuildersModule module,
      Provider<OnBoardingDialog> onBoardingDialogProvider) {
    this.module = module;
    this.onBoardingDialogProvider = onBoardingDialogProvider;
  }

  /**
   * Nothing is cached: every call resolves the dialog and recomputes the key.
   */
  @Override
  public String get() {
    return bookingIdKey(module, onBoardingDialogProvider.get());
  }

  public static OnBoardingDialogBuildersModule_BookingIdKeyFactory create(
      OnBoardingDialogBuildersModule module,
      Provider<OnBoardingDialog> onBoardingDialogProvider) {
    return new OnBoardingDialogBuildersModule_BookingIdKeyFactory(module, onBoardingDialogProvider);
  }

  public static String bookingIdKey(OnBoardingDialogBuildersModule instance,
      OnBoardingDialog onBoardingDialog) {
    // A null key from the module throws NullPointerException here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.bookingIdKey(onBoardingDialog));
  }
}
