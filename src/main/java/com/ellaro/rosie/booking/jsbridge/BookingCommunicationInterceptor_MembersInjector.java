/*
 * Fills the fields of an already constructed BookingCommunicationInterceptor instead of building
 * one, using seventeen javax.inject providers. create or the constructor stores the providers.
 * injectMembers then calls get on each provider once and hands the value to a static inject method
 * that writes one field on the instance. These static methods are public, so a component can also
 * set single fields itself without holding an injector. Because injection assigns fields directly,
 * the fields must stay visible to this package. BookingCommunicationUtils reads configService and
 * the tickets repository from the interceptor, and those are values this injector supplies.
 */
package com.ellaro.rosie.booking.jsbridge;

import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.profile.account.AccountViewModel;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Holds no per-instance state besides the providers, so one injector can be reused for many
 * interceptors, with each injectMembers call reading fresh values.
 */
public final class BookingCommunicationInterceptor_MembersInjector implements MembersInjector<BookingCommunicationInterceptor> {
  private final Provider<Locale> defaultLocaleProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider;

  private final Provider<CompanionWebService> companionWebServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * The provider and field keep the m prefix, so the matching static method is named
   * injectMEventsAware.
   */
  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<AccountViewModel> accountViewModelProvider;

  private final Provider<TicketRules> ticketRulesProvider;

  /**
   * Named for a booking transaction service but typed BookingAPIWebService; its value lands in the
   * interceptor's bookingTransactionService field.
   */
  private final Provider<BookingAPIWebService> bookingTransactionServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix in its name. It is still a Provider,
   * of OAuthTokenProvider, and get on it yields the token provider that gets injected.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  private final Provider<OmioReactHost> omioReactHostProvider;

  /**
   * create passes its arguments straight through, so the parameter order here must match create's.
   * Every parameter has a distinct provider type, so swapping two of them fails to compile rather
   * than miswiring.
   */
  public BookingCommunicationInterceptor_MembersInjector(
      Provider<Locale> defaultLocaleProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<CompanionWebService> companionWebServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<EventsAware> mEventsAwareProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<AccountViewModel> accountViewModelProvider,
      Provider<TicketRules> ticketRulesProvider,
      Provider<BookingAPIWebService> bookingTransactionServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<OmioReactHost> omioReactHostProvider) {
    this.defaultLocaleProvider = defaultLocaleProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
    this.companionWebServiceProvider = companionWebServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.accountViewModelProvider = accountViewModelProvider;
    this.ticketRulesProvider = ticketRulesProvider;
    this.bookingTransactionServiceProvider = bookingTransactionServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.omioReactHostProvider = omioReactHostProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers reach the per-field helpers
   * through the static methods, not through this reference.
   */
  public static MembersInjector<BookingCommunicationInterceptor> create(
      Provider<Locale> defaultLocaleProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<CompanionWebService> companionWebServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<EventsAware> mEventsAwareProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<AccountViewModel> accountViewModelProvider,
      Provider<TicketRules> ticketRulesProvider,
      Provider<BookingAPIWebService> bookingTransactionServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<OmioReactHost> omioReactHostProvider) {
    return new BookingCommunicationInterceptor_MembersInjector(defaultLocaleProvider, bigBrotherProvider, encryptedSharedPreferenceServiceProvider, companionWebServiceProvider, appDatabaseProvider, ticketsRepositoryProvider, configServiceProvider, mEventsAwareProvider, companionServiceProvider, accountViewModelProvider, ticketRulesProvider, bookingTransactionServiceProvider, loggerServiceProvider, settingsServiceProvider, oAuthTokenProvider, airportTransferManagerProvider, omioReactHostProvider);
  }

  @Override
  public void injectMembers(BookingCommunicationInterceptor instance) {
    // Each provider's get runs exactly once per injected instance, in this order. The assignments
    // do not depend on one another, so the order only matters when a provider's get has side
    // effects or throws part way through. In that case earlier fields are set and later ones are
    // left untouched.
    injectDefaultLocale(instance, defaultLocaleProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectEncryptedSharedPreferenceService(instance, encryptedSharedPreferenceServiceProvider.get());
    injectCompanionWebService(instance, companionWebServiceProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectMEventsAware(instance, mEventsAwareProvider.get());
    injectCompanionService(instance, companionServiceProvider.get());
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectTicketRules(instance, ticketRulesProvider.get());
    injectBookingTransactionService(instance, bookingTransactionServiceProvider.get());
    injectLoggerService(instance, loggerServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
    injectAirportTransferManager(instance, airportTransferManagerProvider.get());
    injectOmioReactHost(instance, omioReactHostProvider.get());
  }

  public static void injectDefaultLocale(BookingCommunicationInterceptor instance,
      Locale defaultLocale) {
    // A plain field write with no null check: a null from the provider is stored as is, and a
    // second call overwrites the earlier value.
    instance.defaultLocale = defaultLocale;
  }

  public static void injectBigBrother(BookingCommunicationInterceptor instance,
      BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectEncryptedSharedPreferenceService(
      BookingCommunicationInterceptor instance,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
    // Every inject method here uses this same direct write, so the field must be reachable from
    // this package; making it private stops this line from compiling.
    instance.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
  }

  public static void injectCompanionWebService(BookingCommunicationInterceptor instance,
      CompanionWebService companionWebService) {
    instance.companionWebService = companionWebService;
  }

  public static void injectAppDatabase(BookingCommunicationInterceptor instance,
      AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectTicketsRepository(BookingCommunicationInterceptor instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectConfigService(BookingCommunicationInterceptor instance,
      ConfigService configService) {
    // BookingCommunicationUtils reads this configService field directly to decide on payload
    // repair. If it is still null there, that read throws inside a try block and the payload is
    // parsed as given.
    instance.configService = configService;
  }

  public static void injectMEventsAware(BookingCommunicationInterceptor instance,
      EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectCompanionService(BookingCommunicationInterceptor instance,
      CompanionService companionService) {
    instance.companionService = companionService;
  }

  public static void injectAccountViewModel(BookingCommunicationInterceptor instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  public static void injectTicketRules(BookingCommunicationInterceptor instance,
      TicketRules ticketRules) {
    instance.ticketRules = ticketRules;
  }

  public static void injectBookingTransactionService(BookingCommunicationInterceptor instance,
      BookingAPIWebService bookingTransactionService) {
    // The BookingAPIWebService value goes to the field named bookingTransactionService, matching
    // the provider's name rather than its type.
    instance.bookingTransactionService = bookingTransactionService;
  }

  public static void injectLoggerService(BookingCommunicationInterceptor instance,
      LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectSettingsService(BookingCommunicationInterceptor instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectOAuthTokenProvider(BookingCommunicationInterceptor instance,
      OAuthTokenProvider oAuthTokenProvider) {
    // This method is static, so oAuthTokenProvider here is the token provider object itself, not
    // the injector's Provider field of the same name.
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  public static void injectAirportTransferManager(BookingCommunicationInterceptor instance,
      AirportTransferManager airportTransferManager) {
    instance.airportTransferManager = airportTransferManager;
  }

  public static void injectOmioReactHost(BookingCommunicationInterceptor instance,
      OmioReactHost omioReactHost) {
    // This is the last field written by injectMembers, so a failure in any earlier provider leaves
    // it unset.
    instance.omioReactHost = omioReactHost;
  }
}
