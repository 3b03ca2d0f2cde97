/*
 * Writes the nine dependency fields into an already constructed PassengerDetailsNativeHandler.
 * injectMembers requests one value from each stored provider and forwards it to a static setter
 * that assigns the handler's field directly, so the fields must be reachable from this package.
 * PassengerDetailsNativeHandler_Factory.get calls the same setters in the same order. A field
 * added to the handler therefore needs a provider field, a constructor and create parameter, a
 * setter, and a line in both injectMembers and the factory's get.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class PassengerDetailsNativeHandler_MembersInjector implements MembersInjector<PassengerDetailsNativeHandler> {
  /**
   * All nine providers are final and kept for the injector's lifetime, so one injector can fill
   * any number of handlers.
   */
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<UserProfileWebService> userProfileServiceProvider;

  public PassengerDetailsNativeHandler_MembersInjector(
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<Locale> localeProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<UserProfileWebService> userProfileServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.localeProvider = localeProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.apiLocaleProvider = apiLocaleProvider;
    this.currencyProvider = currencyProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
  }

  /**
   * Returned through the MembersInjector interface; it hands the providers to the constructor in
   * the same order they are declared.
   */
  public static MembersInjector<PassengerDetailsNativeHandler> create(
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<Locale> localeProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<UserProfileWebService> userProfileServiceProvider) {
    return new PassengerDetailsNativeHandler_MembersInjector(sharedPreferencesServiceProvider, localeProvider, settingsServiceProvider, passengerRepositoryProvider, configServiceProvider, apiLocaleProvider, currencyProvider, bigBrotherProvider, userProfileServiceProvider);
  }

  @Override
  public void injectMembers(PassengerDetailsNativeHandler instance) {
    // Providers are asked in a fixed order on every call, encrypted preferences first and the user
    // profile service last, and a second call on the same handler replaces all nine values. If one
    // provider throws, the fields before it already hold new values and the fields after it are
    // left untouched.
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectLocale(instance, localeProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectApiLocale(instance, apiLocaleProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
  }

  /**
   * Plain field assignment: whatever is passed, null included, is stored, and any earlier value is
   * lost.
   */
  public static void injectSharedPreferencesService(PassengerDetailsNativeHandler instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  /**
   * Sets the java.util.Locale; the OmioLocale goes into the separate apiLocale field via
   * injectApiLocale.
   */
  public static void injectLocale(PassengerDetailsNativeHandler instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectSettingsService(PassengerDetailsNativeHandler instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectPassengerRepository(PassengerDetailsNativeHandler instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectConfigService(PassengerDetailsNativeHandler instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectApiLocale(PassengerDetailsNativeHandler instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectCurrency(PassengerDetailsNativeHandler instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectBigBrother(PassengerDetailsNativeHandler instance,
      BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  /**
   * Last setter in both injectMembers and the factory's get, so userProfileService is the final
   * field filled on either path.
   */
  public static void injectUserProfileService(PassengerDetailsNativeHandler instance,
      UserProfileWebService userProfileService) {
    instance.userProfileService = userProfileService;
  }
}
