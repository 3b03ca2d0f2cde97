/*
 * Fills the eight dependency fields of an existing PassengerConfigNativeHandler. injectMembers
 * asks each stored provider for a value and passes it to a matching static setter, which writes
 * the handler's field directly. Because those setters assign fields from another class, the fields
 * must be visible within this package. PassengerConfigNativeHandler_Factory.get calls the same
 * static setters, so both paths write the fields in the same order.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class PassengerConfigNativeHandler_MembersInjector implements MembersInjector<PassengerConfigNativeHandler> {
  /**
   * Providers are stored here and not called until injectMembers, so creating the injector
   * triggers no lookups. One injector can fill any number of handlers.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<DiscountCardsRepository> rebateRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public PassengerConfigNativeHandler_MembersInjector(Provider<Locale> localeProvider,
      Provider<DiscountCardsRepository> rebateRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider, Provider<BigBrother> bigBrotherProvider) {
    this.localeProvider = localeProvider;
    this.rebateRepositoryProvider = rebateRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.apiLocaleProvider = apiLocaleProvider;
    this.currencyProvider = currencyProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers rely only on injectMembers and not
   * on the static setters.
   */
  public static MembersInjector<PassengerConfigNativeHandler> create(
      Provider<Locale> localeProvider,
      Provider<DiscountCardsRepository> rebateRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider, Provider<BigBrother> bigBrotherProvider) {
    return new PassengerConfigNativeHandler_MembersInjector(localeProvider, rebateRepositoryProvider, settingsServiceProvider, passengerRepositoryProvider, configServiceProvider, apiLocaleProvider, currencyProvider, bigBrotherProvider);
  }

  @Override
  public void injectMembers(PassengerConfigNativeHandler instance) {
    // Locale is written first and bigBrother last. Each call asks every provider again and
    // overwrites values already in the fields, so injecting the same handler twice replaces all
    // eight. If a provider throws midway, the earlier fields keep their new values and the later
    // ones keep their previous ones.
    injectLocale(instance, localeProvider.get());
    injectRebateRepository(instance, rebateRepositoryProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectApiLocale(instance, apiLocaleProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
  }

  /**
   * Each setter is a plain assignment: whatever is passed, null included, is stored, and any
   * earlier value is lost.
   */
  public static void injectLocale(PassengerConfigNativeHandler instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectRebateRepository(PassengerConfigNativeHandler instance,
      DiscountCardsRepository rebateRepository) {
    instance.rebateRepository = rebateRepository;
  }

  public static void injectSettingsService(PassengerConfigNativeHandler instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectPassengerRepository(PassengerConfigNativeHandler instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectConfigService(PassengerConfigNativeHandler instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  /**
   * Writes the OmioLocale to apiLocale; the java.util.Locale goes into the separate locale field
   * through injectLocale.
   */
  public static void injectApiLocale(PassengerConfigNativeHandler instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectCurrency(PassengerConfigNativeHandler instance, Currency currency) {
    instance.currency = currency;
  }

  /**
   * Last setter in both injectMembers and the factory's get, so bigBrother is the final field
   * filled on either path.
   */
  public static void injectBigBrother(PassengerConfigNativeHandler instance,
      BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
