/*
 * Produces BookingsSuccessModelFactory objects from the same six dependency types, in the same
 * order, that BookingSuccessModalViewModel_Factory uses. Each get() reads every provider and
 * builds a new factory object through newInstance. The BookingSuccessModalSheet injector receives
 * such an object through its viewModelFactory provider.
 */
package com.ellaro.rosie.bookings.viewmodel;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsSuccessModelFactory_Factory implements Factory<BookingsSuccessModelFactory> {
  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<BookingRepository> bookingsRepositoryProvider;

  /**
   * Shares the type Provider<String> with onBoardingSourceProvider, so swapping the two in create
   * or the constructor compiles and silently exchanges the booking key and the onboarding source.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<String> onBoardingSourceProvider;

  public BookingsSuccessModelFactory_Factory(Provider<RosieExternalRouter> routerProvider,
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
  public BookingsSuccessModelFactory get() {
    // Resolves the providers in constructor order on every call, so two calls give two separate
    // factory objects unless a caller keeps the first one.
    return newInstance(routerProvider.get(), configServiceProvider.get(), bigBrotherProvider.get(), bookingsRepositoryProvider.get(), bookingCompositeKeyProvider.get(), onBoardingSourceProvider.get());
  }

  public static BookingsSuccessModelFactory_Factory create(
      Provider<RosieExternalRouter> routerProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<String> onBoardingSourceProvider) {
    return new BookingsSuccessModelFactory_Factory(routerProvider, configServiceProvider, bigBrotherProvider, bookingsRepositoryProvider, bookingCompositeKeyProvider, onBoardingSourceProvider);
  }

  public static BookingsSuccessModelFactory newInstance(RosieExternalRouter router,
      ConfigService configService,
      BigBrother bigBrother, BookingRepository bookingsRepository, String bookingCompositeKey,
      String onBoardingSource) {
    return new BookingsSuccessModelFactory(router, configService, bigBrother, bookingsRepository, bookingCompositeKey, onBoardingSource);
  }
}
