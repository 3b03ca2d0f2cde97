/*
 * Constructs an OnBoardingTrackingViewModel from a BigBrother analytics object and two strings.
 * Each get() call reads all three providers afresh and builds a new view model through
 * newInstance.
 */
package com.ellaro.rosie.bookings.onboarding.viewmodel;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingTrackingViewModel_Factory implements Factory<OnBoardingTrackingViewModel> {
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<String> bookingCompositeKeyProvider;

  /**
   * Passed as the view model's pageSource argument; like the booking key it is a plain String, so
   * only argument position tells the two apart.
   */
  private final Provider<String> pageSourceProvider;

  public OnBoardingTrackingViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> pageSourceProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.pageSourceProvider = pageSourceProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public OnBoardingTrackingViewModel get() {
    return newInstance(bigBrotherProvider.get(), bookingCompositeKeyProvider.get(), pageSourceProvider.get());
  }

  public static OnBoardingTrackingViewModel_Factory create(
      Provider<BigBrother> bigBrotherProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> pageSourceProvider) {
    return new OnBoardingTrackingViewModel_Factory(bigBrotherProvider, bookingCompositeKeyProvider, pageSourceProvider);
  }

  public static OnBoardingTrackingViewModel newInstance(BigBrother bigBrother,
      String bookingCompositeKey, String pageSource) {
    return new OnBoardingTrackingViewModel(bigBrother, bookingCompositeKey, pageSource);
  }
}
