/*
 * Builds a BookingSuccessModalViewModel from six providers. get() asks every provider for a value
 * on each call and forwards the values to newInstance, which always calls the constructor, so
 * every get() returns a new view model. newInstance can also be called directly when the six
 * values are already at hand and no providers are needed.
 */
package com.ellaro.rosie.bookings.onboarding.viewmodel;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingSuccessModalViewModel_Factory implements Factory<BookingSuccessModalViewModel> {
  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<BookingRepository> bookingsRepositoryProvider;

  /**
   * This provider and onBoardingSourceProvider are both Provider<String>, so passing them in
   * swapped order to create or the constructor compiles and silently swaps the booking key and the
   * onboarding source in the view model.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<String> onBoardingSourceProvider;

  public BookingSuccessModalViewModel_Factory(Provider<RosieExternalRouter> routerProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> onBoardingSourceProvider) {
    this.routerProvider = routerProvider;
    this.configServiceProvider = configServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.onBoardingSourceProvider = onBoardingSourceProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public BookingSuccessModalViewModel get() {
    // Values are read in the view model constructor's parameter order; if any provider throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(routerProvider.get(), configServiceProvider.get(), bigBrotherProvider.get(), bookingsRepositoryProvider.get(), bookingCompositeKeyProvider.get(), onBoardingSourceProvider.get());
  }

  public static BookingSuccessModalViewModel_Factory create(
      Provider<RosieExternalRouter> routerProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> onBoardingSourceProvider) {
    return new BookingSuccessModalViewModel_Factory(routerProvider, configServiceProvider, bigBrotherProvider, bookingsRepositoryProvider, bookingCompositeKeyProvider, onBoardingSourceProvider);
  }

  public static BookingSuccessModalViewModel newInstance(RosieExternalRouter router,
      ConfigService configService,
      BigBrother bigBrother, BookingRepository bookingsRepository,
      String bookingCompositeKey, String onBoardingSource) {
    // Always a fresh object, so nothing is cached between calls of get().
    return new BookingSuccessModalViewModel(router, configService, bigBrother, bookingsRepository, bookingCompositeKey, onBoardingSource);
  }
}
