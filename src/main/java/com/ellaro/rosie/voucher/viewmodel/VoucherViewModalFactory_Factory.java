/*
 * Builds a VoucherViewModalFactory for Dagger's Factory interface from eight injected Providers
 * whose types and order match VoucherModalViewModel_Factory. Construction and create only store
 * the providers. Each get() resolves all of them and hands the values to newInstance, which calls
 * the target constructor directly.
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

public final class VoucherViewModalFactory_Factory implements Factory<VoucherViewModalFactory> {
  /**
   * The providers are kept unresolved; none of them is read until get() is called.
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
   * Only assigns fields, so no provider is invoked and no dependency is built while this factory
   * is being set up.
   */
  public VoucherViewModalFactory_Factory(Provider<BigBrother> bigBrotherProvider,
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
   * Resolves every provider once per call, in the same order as the constructor parameters, and
   * returns a new VoucherViewModalFactory each time; reuse across calls depends only on what the
   * individual providers return.
   */
  @Override
  public VoucherViewModalFactory get() {
    return newInstance(bigBrotherProvider.get(), searchDeeplinkParameterNameProvider.get(), passengerRepositoryProvider.get(), routerProvider.get(), configServiceProvider.get(), bookingsRepositoryProvider.get(), voucherDtoProvider.get(), bookingIdProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a factory whose providers are still
   * unresolved.
   */
  public static VoucherViewModalFactory_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParameterNameProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RosieExternalRouter> routerProvider, Provider<ConfigService> configServiceProvider,
      Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<VoucherDto> voucherDtoProvider, Provider<String> bookingIdProvider) {
    return new VoucherViewModalFactory_Factory(bigBrotherProvider, searchDeeplinkParameterNameProvider, passengerRepositoryProvider, routerProvider, configServiceProvider, bookingsRepositoryProvider, voucherDtoProvider, bookingIdProvider);
  }

  /**
   * Builds directly from already-resolved values with no provider involved; because all eight
   * parameter types differ, swapping two arguments is a compile error rather than a silent mix-up.
   */
  public static VoucherViewModalFactory newInstance(BigBrother bigBrother,
      SearchDeeplinkParser searchDeeplinkParameterName, PassengerRepository passengerRepository,
      RosieExternalRouter router, ConfigService configService,
      BookingRepository bookingsRepository, VoucherDto voucherDto, String bookingId) {
    return new VoucherViewModalFactory(bigBrother, searchDeeplinkParameterName, passengerRepository, router, configService, bookingsRepository, voucherDto, bookingId);
  }
}
