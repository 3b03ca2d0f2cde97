/*
 * Builds a VoucherModalViewModel for Dagger's Factory interface from eight injected Providers, one
 * per constructor argument. The constructor and create only store the providers. Each get() call
 * resolves all eight and passes them to newInstance, which calls the view model's constructor
 * directly.
 */
package com.ellaro.rosie.voucher.viewmodel;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModalViewModel_Factory implements Factory<VoucherModalViewModel> {
  /**
   * Each field holds its provider unresolved, so a dependency is not fetched until get() runs.
   */
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<SearchDeeplinkParser> searchDeeplinkParameterNameProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BookingRepository> bookingsRepositoryProvider;

  private final Provider<VoucherDto> voucherDtoProvider;

  private final Provider<String> bookingIdProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never triggers
   * dependency lookup or construction.
   */
  public VoucherModalViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParameterNameProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RosieExternalRouter> routerProvider, Provider<ConfigService> configServiceProvider,
      Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<VoucherDto> voucherDtoProvider, Provider<String> bookingIdProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.searchDeeplinkParameterNameProvider = searchDeeplinkParameterNameProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.routerProvider = routerProvider;
    this.configServiceProvider = configServiceProvider;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.voucherDtoProvider = voucherDtoProvider;
    this.bookingIdProvider = bookingIdProvider;
  }

  /**
   * Calls each provider's get() once, in constructor-parameter order, and builds a fresh view
   * model every time; nothing is cached here, so two calls give two separate instances unless a
   * provider itself returns a shared value.
   */
  @Override
  public VoucherModalViewModel get() {
    return newInstance(bigBrotherProvider.get(), searchDeeplinkParameterNameProvider.get(), passengerRepositoryProvider.get(), routerProvider.get(), configServiceProvider.get(), bookingsRepositoryProvider.get(), voucherDtoProvider.get(), bookingIdProvider.get());
  }

  /**
   * Static counterpart of the constructor, giving callers one entry point that returns an
   * unresolved factory.
   */
  public static VoucherModalViewModel_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParameterNameProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RosieExternalRouter> routerProvider, Provider<ConfigService> configServiceProvider,
      Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<VoucherDto> voucherDtoProvider, Provider<String> bookingIdProvider) {
    return new VoucherModalViewModel_Factory(bigBrotherProvider, searchDeeplinkParameterNameProvider, passengerRepositoryProvider, routerProvider, configServiceProvider, bookingsRepositoryProvider, voucherDtoProvider, bookingIdProvider);
  }

  /**
   * Skips the providers and builds from ready values; the eight parameter types are all distinct,
   * so a mis-ordered argument fails to compile rather than mixing up dependencies.
   */
  public static VoucherModalViewModel newInstance(BigBrother bigBrother,
      SearchDeeplinkParser searchDeeplinkParameterName, PassengerRepository passengerRepository,
      RosieExternalRouter router, ConfigService configService,
      BookingRepository bookingsRepository, VoucherDto voucherDto, String bookingId) {
    return new VoucherModalViewModel(bigBrother, searchDeeplinkParameterName, passengerRepository, router, configService, bookingsRepository, voucherDto, bookingId);
  }
}
