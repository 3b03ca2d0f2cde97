/*
 * Produces BookingsViewModelFactory objects from BigBrother, a router, a
 * GetOnBoardingDetailsUseCase and two strings. Each get() resolves every provider and builds a new
 * object through newInstance. The OnBoardingDialog injector receives such an object as its
 * viewModelFactory.
 */
package com.ellaro.rosie.bookings.viewmodel;

import com.ellaro.rosie.bookings.domain.usecase.GetOnBoardingDetailsUseCase;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsViewModelFactory_Factory implements Factory<BookingsViewModelFactory> {
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider;

  /**
   * Because both string providers have the same type, only their position in create or the
   * constructor keeps the booking key apart from the onboarding source.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<String> onBoardingSourceProvider;

  public BookingsViewModelFactory_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> onBoardingSourceProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.routerProvider = routerProvider;
    this.getOnBoardingDetailsUseCaseProvider = getOnBoardingDetailsUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.onBoardingSourceProvider = onBoardingSourceProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public BookingsViewModelFactory get() {
    // BigBrother comes first here, unlike OnBoardingDialogViewModel_Factory, which starts with the
    // router and takes no BigBrother at all.
    return newInstance(bigBrotherProvider.get(), routerProvider.get(), getOnBoardingDetailsUseCaseProvider.get(), bookingCompositeKeyProvider.get(), onBoardingSourceProvider.get());
  }

  public static BookingsViewModelFactory_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> onBoardingSourceProvider) {
    return new BookingsViewModelFactory_Factory(bigBrotherProvider, routerProvider, getOnBoardingDetailsUseCaseProvider, bookingCompositeKeyProvider, onBoardingSourceProvider);
  }

  /**
   * Static path for callers that already hold the values; it always builds a new object with the
   * constructor's parameter order.
   */
  public static BookingsViewModelFactory newInstance(BigBrother bigBrother,
      RosieExternalRouter router, GetOnBoardingDetailsUseCase getOnBoardingDetailsUseCase,
      String bookingCompositeKey, String onBoardingSource) {
    return new BookingsViewModelFactory(bigBrother, router, getOnBoardingDetailsUseCase, bookingCompositeKey, onBoardingSource);
  }
}
