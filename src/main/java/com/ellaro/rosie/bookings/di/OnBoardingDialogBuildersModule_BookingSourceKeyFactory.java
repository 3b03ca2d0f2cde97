/*
 * Supplies the booking source key String by asking OnBoardingDialogBuildersModule to derive it
 * from the current OnBoardingDialog. get resolves the dialog and passes it, with the stored
 * module, to the static bookingSourceKey.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingDialogBuildersModule_BookingSourceKeyFactory implements Factory<String> {
  private final OnBoardingDialogBuildersModule module;

  private final Provider<OnBoardingDialog> onBoardingDialogProvider;

  public OnBoardingDialogBuildersModule_BookingSourceKeyFactory(
      OnBoardingDialogBuildersModule module,
      Provider<OnBoardingDialog> onBoardingDialogProvider) {
    this.module = module;
    this.onBoardingDialogProvider = onBoardingDialogProvider;
  }

  /**
   * Nothing is cached: every call resolves the dialog again, so the key follows whichever dialog
   * the provider returns.
   */
  @Override
  public String get() {
    return bookingSourceKey(module, onBoardingDialogProvider.get());
  }

  public static OnBoardingDialogBuildersModule_BookingSourceKeyFactory create(
      OnBoardingDialogBuildersModule module,
      Provider<OnBoardingDialog> onBoardingDialogProvider) {
    return new OnBoardingDialogBuildersModule_BookingSourceKeyFactory(module, onBoardingDialogProvider);
  }

  public static String bookingSourceKey(OnBoardingDialogBuildersModule instance,
      OnBoardingDialog onBoardingDialog) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // source key is never injected.
    return Preconditions.checkNotNullFromProvides(instance.bookingSourceKey(onBoardingDialog));
  }
}
