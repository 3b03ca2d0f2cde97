/*
 * Builds PassengerDetailsNativeHandler by calling its no-argument constructor and then setting
 * nine dependency fields through the static setters of
 * PassengerDetailsNativeHandler_MembersInjector. The providers are stored by the constructor or by
 * create, and nothing is requested from them until get runs. Its dependencies overlap with the
 * passenger config handler's but are not the same: it takes an EncryptedSharedPreferenceService
 * and a UserProfileWebService and has no discount card repository.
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

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class PassengerDetailsNativeHandler_Factory implements Factory<PassengerDetailsNativeHandler> {
  /**
   * Supplies an EncryptedSharedPreferenceService, stored on the handler as
   * sharedPreferencesService.
   */
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  /**
   * Supplies the UserProfileWebService that ends up in the handler's userProfileService field; it
   * is injected last.
   */
  private final Provider<UserProfileWebService> userProfileServiceProvider;

  public PassengerDetailsNativeHandler_Factory(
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

  @Override
  public PassengerDetailsNativeHandler get() {
    // The bare handler comes first. The nine assignments below must run on it before it is
    // returned, since get is the only path here that yields a fully injected handler.
    PassengerDetailsNativeHandler instance = newInstance();
    // Each provider is asked exactly once per get, in declaration order. A failure in any of them
    // aborts the whole call, and the partly filled instance is dropped.
    PassengerDetailsNativeHandler_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectLocale(instance, localeProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectPassengerRepository(instance, passengerRepositoryProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectApiLocale(instance, apiLocaleProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectCurrency(instance, currencyProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
    PassengerDetailsNativeHandler_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers, so the same factory can be asked for many
   * handlers, each with newly requested dependencies.
   */
  public static PassengerDetailsNativeHandler_Factory create(
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<Locale> localeProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<UserProfileWebService> userProfileServiceProvider) {
    return new PassengerDetailsNativeHandler_Factory(sharedPreferencesServiceProvider, localeProvider, settingsServiceProvider, passengerRepositoryProvider, configServiceProvider, apiLocaleProvider, currencyProvider, bigBrotherProvider, userProfileServiceProvider);
  }

  /**
   * Skips all injection, so its result has none of the nine fields set by this class.
   */
  public static PassengerDetailsNativeHandler newInstance() {
    return new PassengerDetailsNativeHandler();
  }
}
