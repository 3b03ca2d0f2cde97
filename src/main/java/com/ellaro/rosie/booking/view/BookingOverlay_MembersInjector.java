/*
 * Fills nine fields of a BookingOverlay from Dagger providers. The constructor, or the static
 * create method, keeps one javax.inject Provider per field. injectMembers then calls get on each
 * provider once, in declaration order, and hands each result to a matching static inject method
 * that does a plain field assignment. Because those inject methods are public and static, one
 * field can also be set without building the injector. Nothing is cached here, so whether two
 * overlays share a service depends only on what each provider returns.
 */
package com.ellaro.rosie.booking.view;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingOverlay_MembersInjector implements MembersInjector<BookingOverlay> {
  /**
   * Supplies the value written to mConfigService; each of the nine provider fields feeds exactly
   * one overlay field.
   */
  private final Provider<ConfigService> mConfigServiceProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<TicketRules> ticketRulesProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<Navigator> navigatorProvider;

  public BookingOverlay_MembersInjector(Provider<ConfigService> mConfigServiceProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<TicketRules> ticketRulesProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<LoggerService> loggerProvider,
      Provider<Navigator> navigatorProvider) {
    // Providers are only stored, not called, so no dependency is created until injectMembers runs.
    this.mConfigServiceProvider = mConfigServiceProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.ticketRulesProvider = ticketRulesProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BookingOverlay> create(Provider<ConfigService> mConfigServiceProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<TicketRules> ticketRulesProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<LoggerService> loggerProvider,
      Provider<Navigator> navigatorProvider) {
    // Returns a fresh injector on every call with no checks or caching, so it behaves exactly like
    // the constructor.
    return new BookingOverlay_MembersInjector(mConfigServiceProvider, mEventsAwareProvider, settingsServiceProvider, sharedPreferencesServiceProvider, ticketRulesProvider, ticketsRepositoryProvider, bigBrotherProvider, loggerProvider, navigatorProvider);
  }

  /**
   * Each provider is resolved once per call. If one get throws, the fields assigned before it keep
   * their new values and the rest stay as they were, which leaves the overlay partly injected.
   */
  @Override
  public void injectMembers(BookingOverlay instance) {
    injectMConfigService(instance, mConfigServiceProvider.get());
    injectMEventsAware(instance, mEventsAwareProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectTicketRules(instance, ticketRulesProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Direct field write, so BookingOverlay must keep mConfigService non-private and visible from
   * this package. A null argument is stored without any check.
   */
  public static void injectMConfigService(BookingOverlay instance, ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }

  public static void injectMEventsAware(BookingOverlay instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectSettingsService(BookingOverlay instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectSharedPreferencesService(BookingOverlay instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectTicketRules(BookingOverlay instance, TicketRules ticketRules) {
    instance.ticketRules = ticketRules;
  }

  public static void injectTicketsRepository(BookingOverlay instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectBigBrother(BookingOverlay instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  /**
   * LoggerService goes into a field named logger; the overlay must declare a field with that name,
   * whatever the type is called.
   */
  public static void injectLogger(BookingOverlay instance, LoggerService logger) {
    instance.logger = logger;
  }

  /**
   * Last of the nine assignments; once injectMembers gets here, every injected field has been set.
   */
  public static void injectNavigator(BookingOverlay instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
