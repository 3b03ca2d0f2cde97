/*
 * Fills the injectable fields of a BookingSuccessModalSheet from six providers held since
 * construction. create or the constructor stores the providers, injectMembers takes one value from
 * each and passes it to the matching static inject method, and each static method writes one field
 * directly on the sheet. The static methods need no injector instance, so a caller can set a
 * single field on its own, for example in a test.
 */
package com.ellaro.rosie.bookings.onboarding;

import com.ellaro.rosie.bookings.viewmodel.BookingsSuccessModelFactory;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingSuccessModalSheet_MembersInjector implements MembersInjector<BookingSuccessModalSheet> {
  private final Provider<BookingsSuccessModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the SearchDeeplinkParser that is stored in the sheet's field named
   * searchDeeplinkParameterName, so match this provider to that field by position rather than by
   * name.
   */
  private final Provider<SearchDeeplinkParser> searchDeeplinkParameterNameProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public BookingSuccessModalSheet_MembersInjector(
      Provider<BookingsSuccessModelFactory> viewModelFactoryProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParameterNameProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.searchDeeplinkParameterNameProvider = searchDeeplinkParameterNameProvider;
    this.configServiceProvider = configServiceProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.routerProvider = routerProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; all six provider types
   * differ, so passing them out of order fails to compile rather than mixing up fields.
   */
  public static MembersInjector<BookingSuccessModalSheet> create(
      Provider<BookingsSuccessModelFactory> viewModelFactoryProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParameterNameProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new BookingSuccessModalSheet_MembersInjector(viewModelFactoryProvider, searchDeeplinkParameterNameProvider, configServiceProvider, passengerRepositoryProvider, routerProvider, bigBrotherProvider);
  }

  @Override
  public void injectMembers(BookingSuccessModalSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSearchDeeplinkParameterName(instance, searchDeeplinkParameterNameProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
  }

  public static void injectViewModelFactory(BookingSuccessModalSheet instance,
      BookingsSuccessModelFactory viewModelFactory) {
    // Writes the field directly, so the sheet's field must stay visible to this package; making it
    // private would stop this line from compiling.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSearchDeeplinkParameterName(BookingSuccessModalSheet instance,
      SearchDeeplinkParser searchDeeplinkParameterName) {
    // The value is a SearchDeeplinkParser even though the parameter and field carry the name
    // searchDeeplinkParameterName.
    instance.searchDeeplinkParameterName = searchDeeplinkParameterName;
  }

  public static void injectConfigService(BookingSuccessModalSheet instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectPassengerRepository(BookingSuccessModalSheet instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectRouter(BookingSuccessModalSheet instance, RosieExternalRouter router) {
    instance.router = router;
  }

  public static void injectBigBrother(BookingSuccessModalSheet instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
