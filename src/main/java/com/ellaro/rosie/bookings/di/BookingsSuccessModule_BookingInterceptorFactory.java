/*
 * Builds an RNBookingInterceptor from a BookingsSuccessModule and sixteen dependencies. The
 * constructor or create stores the module and one Provider per dependency. get resolves every
 * provider in argument order and passes the results to the static bookingInterceptor, which calls
 * the module's bookingInterceptor method and rejects a null result. Nothing here keeps the
 * interceptor, so each get call invokes the module method again.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;
import com.ellaro.rosie.util.AnalyticsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingsSuccessModule_BookingInterceptorFactory implements Factory<RNBookingInterceptor> {
  /**
   * Holds the module that does the actual construction; the same module instance is used for every
   * get call.
   */
  private final BookingsSuccessModule module;

  /**
   * The field is named for a transaction service but holds a BookingAPIWebService provider; its
   * value becomes the module's first argument.
   */
  private final Provider<BookingAPIWebService> bookingTransactionServiceProvider;

  private final Provider<MTicketsApi> ticketReservationServiceProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it is still a Provider, so
   * oAuthTokenProvider.get() yields the OAuthTokenProvider itself.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  /**
   * EncryptedSharedPreferenceService and SharedPreferencesService have separate providers. They go
   * in as the sixth and fourteenth arguments, so keep them distinct when editing the argument
   * lists.
   */
  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider;

  private final Provider<CompanionService> companionServiceProvider;

  /**
   * RosieExternalRouter and Navigator are both handed over, as the eighth and ninth arguments.
   */
  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Provider of the React host, passed as the twelfth argument.
   */
  private final Provider<OmioReactHost> omioReactHostProvider;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  private final Provider<SharedPreferencesService> preferenceServiceProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<ConfigService> configServiceProvider;

  public BookingsSuccessModule_BookingInterceptorFactory(BookingsSuccessModule module,
      Provider<BookingAPIWebService> bookingTransactionServiceProvider,
      Provider<MTicketsApi> ticketReservationServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<RosieExternalRouter> routerProvider, Provider<Navigator> navigatorProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OmioReactHost> omioReactHostProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<SharedPreferencesService> preferenceServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<ConfigService> configServiceProvider) {
    // Only references are stored; no provider is resolved during construction, so building the
    // factory creates none of the dependencies.
    this.module = module;
    this.bookingTransactionServiceProvider = bookingTransactionServiceProvider;
    this.ticketReservationServiceProvider = ticketReservationServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.omioReactHostProvider = omioReactHostProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.configServiceProvider = configServiceProvider;
  }

  /**
   * All sixteen providers are resolved before the module runs. If any get throws, the module
   * method is never reached and no interceptor is built.
   */
  @Override
  public RNBookingInterceptor get() {
    return bookingInterceptor(module, bookingTransactionServiceProvider.get(), ticketReservationServiceProvider.get(), oAuthTokenProvider.get(), ticketsRepositoryProvider.get(), mEventsAwareProvider.get(), encryptedSharedPreferenceServiceProvider.get(), companionServiceProvider.get(), routerProvider.get(), navigatorProvider.get(), loggerServiceProvider.get(), settingsServiceProvider.get(), omioReactHostProvider.get(), airportTransferManagerProvider.get(), preferenceServiceProvider.get(), analyticsUtilProvider.get(), configServiceProvider.get());
  }

  public static BookingsSuccessModule_BookingInterceptorFactory create(
      BookingsSuccessModule module,
      Provider<BookingAPIWebService> bookingTransactionServiceProvider,
      Provider<MTicketsApi> ticketReservationServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<RosieExternalRouter> routerProvider, Provider<Navigator> navigatorProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OmioReactHost> omioReactHostProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<SharedPreferencesService> preferenceServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<ConfigService> configServiceProvider) {
    // Returns a new factory on each call, with the same effect as the constructor.
    return new BookingsSuccessModule_BookingInterceptorFactory(module, bookingTransactionServiceProvider, ticketReservationServiceProvider, oAuthTokenProvider, ticketsRepositoryProvider, mEventsAwareProvider, encryptedSharedPreferenceServiceProvider, companionServiceProvider, routerProvider, navigatorProvider, loggerServiceProvider, settingsServiceProvider, omioReactHostProvider, airportTransferManagerProvider, preferenceServiceProvider, analyticsUtilProvider, configServiceProvider);
  }

  /**
   * Can be called directly with dependencies that are already resolved, bypassing the providers;
   * get is this call with each provider resolved first.
   */
  public static RNBookingInterceptor bookingInterceptor(BookingsSuccessModule instance,
      BookingAPIWebService bookingTransactionService, MTicketsApi ticketReservationService,
      OAuthTokenProvider oAuthTokenProvider, TicketsRepository ticketsRepository,
      EventsAware mEventsAware,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService,
      CompanionService companionService, RosieExternalRouter router, Navigator navigator,
      LoggerService loggerService, SettingsService settingsService, OmioReactHost omioReactHost,
      AirportTransferManager airportTransferManager, SharedPreferencesService preferenceService,
      AnalyticsUtil analyticsUtil, ConfigService configService) {
    // Argument order follows the module method's parameter order. checkNotNullFromProvides throws
    // NullPointerException when the module returns null, so a null interceptor never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.bookingInterceptor(bookingTransactionService, ticketReservationService, oAuthTokenProvider, ticketsRepository, mEventsAware, encryptedSharedPreferenceService, companionService, router, navigator, loggerService, settingsService, omioReactHost, airportTransferManager, preferenceService, analyticsUtil, configService));
  }
}
