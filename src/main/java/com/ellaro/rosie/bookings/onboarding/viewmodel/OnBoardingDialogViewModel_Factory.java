/*
 * Creates an OnBoardingDialogViewModel from a router, a GetOnBoardingDetailsUseCase and two
 * strings. get() resolves all four providers on every call and forwards the values to newInstance,
 * which always constructs a new view model. create is the static counterpart of the constructor
 * and takes its arguments in the same order.
 */
package com.ellaro.rosie.bookings.onboarding.viewmodel;

import com.ellaro.rosie.bookings.domain.usecase.GetOnBoardingDetailsUseCase;
import com.ellaro.rosie.navigation.RosieExternalRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingDialogViewModel_Factory implements Factory<OnBoardingDialogViewModel> {
  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider;

  /**
   * Both string providers share the type Provider<String>, so only their position keeps the
   * booking key and the onboarding source apart; a swap compiles without error.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<String> onBoardingSourceProvider;

  public OnBoardingDialogViewModel_Factory(Provider<RosieExternalRouter> routerProvider,
      Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> onBoardingSourceProvider) {
    this.routerProvider = routerProvider;
    this.getOnBoardingDetailsUseCaseProvider = getOnBoardingDetailsUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.onBoardingSourceProvider = onBoardingSourceProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public OnBoardingDialogViewModel get() {
    // If a provider throws here, construction stops and the exception propagates; otherwise each
    // call yields a distinct view model.
    return newInstance(routerProvider.get(), getOnBoardingDetailsUseCaseProvider.get(), bookingCompositeKeyProvider.get(), onBoardingSourceProvider.get());
  }

  public static OnBoardingDialogViewModel_Factory create(
      Provider<RosieExternalRouter> routerProvider,
      Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> onBoardingSourceProvider) {
    return new OnBoardingDialogViewModel_Factory(routerProvider, getOnBoardingDetailsUseCaseProvider, bookingCompositeKeyProvider, onBoardingSourceProvider);
  }

  public static OnBoardingDialogViewModel newInstance(RosieExternalRouter router,
      GetOnBoardingDetailsUseCase getOnBoardingDetailsUseCase, String bookingCompositeKey,
      String onBoardingSource) {
    return new OnBoardingDialogViewModel(router, getOnBoardingDetailsUseCase, bookingCompositeKey, onBoardingSource);
  }
}
