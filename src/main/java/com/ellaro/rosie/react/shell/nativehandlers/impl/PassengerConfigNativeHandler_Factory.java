/*
 * Builds PassengerConfigNativeHandler in two steps: a no-argument constructor, then field
 * injection of eight dependencies. The providers are stored at construction. get creates the bare
 * handler, pulls one value from each provider and assigns it through the static setters of
 * PassengerConfigNativeHandler_MembersInjector. This means this class and the injector share one
 * definition of how each field is written. The handler is complete only once get returns, because
 * newInstance alone yields a handler with none of the eight fields set by this code.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class PassengerConfigNativeHandler_Factory implements Factory<PassengerConfigNativeHandler> {
  private final Provider<Locale> localeProvider;

  private final Provider<DiscountCardsRepository> rebateRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * Supplies an OmioLocale, kept apart from the java.util.Locale that localeProvider gives; the
   * handler receives both, in separate fields.
   */
  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public PassengerConfigNativeHandler_Factory(Provider<Locale> localeProvider,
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

  @Override
  public PassengerConfigNativeHandler get() {
    PassengerConfigNativeHandler instance = newInstance();
    // Fields are set one after another in this fixed order, and each provider is asked once per
    // get call. If a provider throws, the fields already set stay on a handler that is then
    // discarded, since instance is never returned.
    PassengerConfigNativeHandler_MembersInjector.injectLocale(instance, localeProvider.get());
    PassengerConfigNativeHandler_MembersInjector.injectRebateRepository(instance, rebateRepositoryProvider.get());
    PassengerConfigNativeHandler_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    PassengerConfigNativeHandler_MembersInjector.injectPassengerRepository(instance, passengerRepositoryProvider.get());
    PassengerConfigNativeHandler_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    PassengerConfigNativeHandler_MembersInjector.injectApiLocale(instance, apiLocaleProvider.get());
    PassengerConfigNativeHandler_MembersInjector.injectCurrency(instance, currencyProvider.get());
    PassengerConfigNativeHandler_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the eight providers; it asks none of them, so building the
   * factory does no dependency lookup.
   */
  public static PassengerConfigNativeHandler_Factory create(Provider<Locale> localeProvider,
      Provider<DiscountCardsRepository> rebateRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider, Provider<BigBrother> bigBrotherProvider) {
    return new PassengerConfigNativeHandler_Factory(localeProvider, rebateRepositoryProvider, settingsServiceProvider, passengerRepositoryProvider, configServiceProvider, apiLocaleProvider, currencyProvider, bigBrotherProvider);
  }

  /**
   * Returns the handler before any injection. A caller using this directly must run a
   * MembersInjector for PassengerConfigNativeHandler, or the static inject methods, itself.
   */
  public static PassengerConfigNativeHandler newInstance() {
    return new PassengerConfigNativeHandler();
  }
}
