/*
 * Assigns ten dependencies onto an EllaRoApplication instance. It stores one javax.inject Provider
 * per dependency, passed in through create or the constructor. injectMembers asks each provider
 * for a value and hands it to the matching static inject method, which writes one field. The
 * static methods can also be called alone to set a single field without building the injector.
 */
package com.ellaro.rosie;

import com.ellaro.rosie.analytics.sp.events.validation.SnowplowEventCacheImpl;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the EllaRoApplication fields directly from providers. The target fields are assigned from
 * outside the class, so they must not be private.
 */
public final class EllaRoApplication_MembersInjector implements MembersInjector<EllaRoApplication> {
  /**
   * Each provider is kept instead of a resolved value, so get runs only when injectMembers is
   * called, once per provider per call.
   */
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<SnowplowEventCacheImpl> snowplowEventCacheProvider;

  /**
   * The field and parameter name bighBrother is kept as spelled; it pairs with the BigBrother
   * provider passed last.
   */
  private final Provider<BigBrother> bighBrotherProvider;

  /**
   * The ten providers are stored as given and none is checked for null, so a null provider fails
   * only when injectMembers calls get on it.
   */
  public EllaRoApplication_MembersInjector(
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ConfigService> mConfigServiceProvider, Provider<EventsAware> mEventsAwareProvider,
      Provider<Session> sessionProvider, Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SnowplowEventCacheImpl> snowplowEventCacheProvider,
      Provider<BigBrother> bighBrotherProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.mConfigServiceProvider = mConfigServiceProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.sessionProvider = sessionProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.snowplowEventCacheProvider = snowplowEventCacheProvider;
    this.bighBrotherProvider = bighBrotherProvider;
  }

  /**
   * Factory form of the constructor: it takes the same providers in the same order and returns
   * them wrapped as a MembersInjector.
   */
  public static MembersInjector<EllaRoApplication> create(
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ConfigService> mConfigServiceProvider, Provider<EventsAware> mEventsAwareProvider,
      Provider<Session> sessionProvider, Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SnowplowEventCacheImpl> snowplowEventCacheProvider,
      Provider<BigBrother> bighBrotherProvider) {
    return new EllaRoApplication_MembersInjector(sharedPreferencesProvider, settingsServiceProvider, firebaseConfigProvider, notificationServiceProvider, mConfigServiceProvider, mEventsAwareProvider, sessionProvider, ticketsRepositoryProvider, snowplowEventCacheProvider, bighBrotherProvider);
  }

  /**
   * Fields are filled in a fixed order, shared preferences first and BigBrother last. Each get
   * runs just before its assignment, so if a provider throws, the earlier fields are already
   * written and the later ones stay unset.
   */
  @Override
  public void injectMembers(EllaRoApplication instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectFirebaseConfig(instance, firebaseConfigProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectMConfigService(instance, mConfigServiceProvider.get());
    injectMEventsAware(instance, mEventsAwareProvider.get());
    injectSession(instance, sessionProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectSnowplowEventCache(instance, snowplowEventCacheProvider.get());
    injectBighBrother(instance, bighBrotherProvider.get());
  }

  /**
   * Overwrites any value already in the field; passing null clears it.
   */
  public static void injectSharedPreferences(EllaRoApplication instance,
      EncryptedSharedPreferenceService sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSettingsService(EllaRoApplication instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectFirebaseConfig(EllaRoApplication instance,
      FirebaseConfig firebaseConfig) {
    instance.firebaseConfig = firebaseConfig;
  }

  public static void injectNotificationService(EllaRoApplication instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectMConfigService(EllaRoApplication instance,
      ConfigService mConfigService) {
    // The m prefix in the method name comes from the field name mConfigService.
    instance.mConfigService = mConfigService;
  }

  /**
   * As with injectMConfigService, the name mirrors the m-prefixed field mEventsAware.
   */
  public static void injectMEventsAware(EllaRoApplication instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  /**
   * The field is typed as the Session interface, so any implementation, such as EllaRoSession, can
   * be supplied.
   */
  public static void injectSession(EllaRoApplication instance, Session session) {
    instance.session = session;
  }

  public static void injectTicketsRepository(EllaRoApplication instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectSnowplowEventCache(EllaRoApplication instance,
      SnowplowEventCacheImpl snowplowEventCache) {
    // The concrete SnowplowEventCacheImpl type is injected, not an interface.
    instance.snowplowEventCache = snowplowEventCache;
  }

  /**
   * The field name bighBrother is used as it stands; it must match the field on EllaRoApplication.
   */
  public static void injectBighBrother(EllaRoApplication instance, BigBrother bighBrother) {
    instance.bighBrother = bighBrother;
  }
}
