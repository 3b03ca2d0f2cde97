/*
 * Sets the twelve dependency fields of an existing PushNotificationHandler through Dagger member
 * injection. The constructor and the static create method only store one Provider per dependency,
 * so nothing is obtained until injectMembers runs. injectMembers then calls get on each provider
 * in a fixed order and passes each result to a matching static inject method, which assigns the
 * handler's field directly. Those static methods can also be called on their own to set a single
 * field. Because this class writes the handler's fields directly, those fields cannot be private.
 */
package com.ellaro.rosie;

import android.content.SharedPreferences;

import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class PushNotificationHandler_MembersInjector
    implements MembersInjector<PushNotificationHandler> {
  /**
   * Each provider is queried once per injectMembers call; whether repeated calls return the same
   * object or a new one depends on how that provider is bound.
   */
  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<EncryptedSharedPreferenceService>
      encryptedSharedPreferenceServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  /**
   * The Locale is read once, at injection, so the handler keeps that value until it is injected
   * again, even if the provider would later return a different one.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<PushNotificationHelper> notificationHelperProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * Stores the providers without calling get, so building the injector creates none of the
   * dependencies. The twelve parameter types all differ, so passing two providers in swapped
   * positions fails to compile rather than filling the wrong field.
   */
  public PushNotificationHandler_MembersInjector(
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<Locale> localeProvider,
      Provider<PushNotificationHelper> notificationHelperProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider) {
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.localeProvider = localeProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. It returns a new injector on
   * every call, so a caller that needs one shared injector must keep the result.
   */
  public static MembersInjector<PushNotificationHandler> create(
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<Locale> localeProvider,
      Provider<PushNotificationHelper> notificationHelperProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider) {
    return new PushNotificationHandler_MembersInjector(
        locationAwareServiceProvider,
        companionServiceProvider,
        encryptedSharedPreferenceServiceProvider,
        settingsServiceProvider,
        loggerServiceProvider,
        ticketsRepositoryProvider,
        defaultSharedPreferencesProvider,
        journeyInformationUseCaseProvider,
        localeProvider,
        notificationHelperProvider,
        bigBrotherProvider,
        configServiceProvider);
  }

  /**
   * Fills the fields in declaration order, with each get followed at once by its assignment. If a
   * provider throws, the fields set before it keep their new values and the rest keep their old
   * ones. A null instance fails with NullPointerException at the first assignment, after the
   * location provider's get has already run. A provider that returns null leaves that field null,
   * because nothing here checks values.
   */
  @Override
  public void injectMembers(PushNotificationHandler instance) {
    injectLocationAwareService(instance, locationAwareServiceProvider.get());
    injectCompanionService(instance, companionServiceProvider.get());
    injectEncryptedSharedPreferenceService(
        instance, encryptedSharedPreferenceServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectLoggerService(instance, loggerServiceProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectDefaultSharedPreferences(instance, defaultSharedPreferencesProvider.get());
    injectJourneyInformationUseCase(instance, journeyInformationUseCaseProvider.get());
    injectLocale(instance, localeProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  /**
   * Each static inject method overwrites its field unconditionally, so calling one twice keeps
   * only the second value. injectMembers goes through these same methods, so each field is
   * assigned in only one place.
   */
  public static void injectLocationAwareService(
      PushNotificationHandler instance, LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  public static void injectCompanionService(
      PushNotificationHandler instance, CompanionService companionService) {
    instance.companionService = companionService;
  }

  public static void injectEncryptedSharedPreferenceService(
      PushNotificationHandler instance,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
    instance.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
  }

  public static void injectSettingsService(
      PushNotificationHandler instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectLoggerService(
      PushNotificationHandler instance, LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectTicketsRepository(
      PushNotificationHandler instance, TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectDefaultSharedPreferences(
      PushNotificationHandler instance, SharedPreferences defaultSharedPreferences) {
    instance.defaultSharedPreferences = defaultSharedPreferences;
  }

  public static void injectJourneyInformationUseCase(
      PushNotificationHandler instance, JourneyInformationUseCase journeyInformationUseCase) {
    instance.journeyInformationUseCase = journeyInformationUseCase;
  }

  public static void injectLocale(PushNotificationHandler instance, Locale locale) {
    instance.locale = locale;
  }

  /**
   * Only sets the reference. This injector does not fill the helper's own surveyNotificationHelper
   * field; PushNotificationHelper_Factory and PushNotificationHelper_MembersInjector handle that.
   */
  public static void injectNotificationHelper(
      PushNotificationHandler instance, PushNotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectBigBrother(PushNotificationHandler instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  /**
   * This is last in the injectMembers sequence, so it is set only if all eleven earlier provider
   * calls succeed.
   */
  public static void injectConfigService(
      PushNotificationHandler instance, ConfigService configService) {
    instance.configService = configService;
  }
}
