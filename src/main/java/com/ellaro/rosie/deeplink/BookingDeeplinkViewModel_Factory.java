/*
 * Builds BookingDeeplinkViewModel instances for Dagger. get asks each stored provider for a value
 * and passes them to newInstance, booking repository first and router second; newInstance then
 * calls the view model's constructor.
 */
package com.ellaro.rosie.deeplink;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.navigation.RosieExternalRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDeeplinkViewModel_Factory implements Factory<BookingDeeplinkViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<RosieExternalRouter> rosieExternalRouterProvider;

  public BookingDeeplinkViewModel_Factory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<RosieExternalRouter> rosieExternalRouterProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.rosieExternalRouterProvider = rosieExternalRouterProvider;
  }

  /**
   * Nothing is cached here: each call resolves both providers again and returns a new view model.
   */
  @Override
  public BookingDeeplinkViewModel get() {
    return newInstance(bookingRepositoryProvider.get(), rosieExternalRouterProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so no dependency is created until get is called.
   */
  public static BookingDeeplinkViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<RosieExternalRouter> rosieExternalRouterProvider) {
    return new BookingDeeplinkViewModel_Factory(bookingRepositoryProvider, rosieExternalRouterProvider);
  }

  public static BookingDeeplinkViewModel newInstance(BookingRepository bookingRepository,
      RosieExternalRouter rosieExternalRouter) {
    return new BookingDeeplinkViewModel(bookingRepository, rosieExternalRouter);
  }
}
