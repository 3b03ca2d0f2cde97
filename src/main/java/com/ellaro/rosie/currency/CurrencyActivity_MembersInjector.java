package com.ellaro.rosie.currency;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import java.util.Locale;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrencyActivity_MembersInjector implements MembersInjector<CurrencyActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<EventsAware> eventsAwareProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<Locale> preferredCurrencyLocaleProvider;

  public CurrencyActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Locale> preferredCurrencyLocaleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.eventsAwareProvider = eventsAwareProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.preferredCurrencyLocaleProvider = preferredCurrencyLocaleProvider;
  }

  public static MembersInjector<CurrencyActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Locale> preferredCurrencyLocaleProvider) {
    return new CurrencyActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, currencyPreferencesProvider, bigBrotherProvider, eventsAwareProvider, reactNativeHostProvider, settingsServiceProvider, preferredCurrencyLocaleProvider);
  }

  @Override
  public void injectMembers(CurrencyActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectCurrencyPreferences(instance, currencyPreferencesProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectEventsAware(instance, eventsAwareProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectPreferredCurrencyLocale(instance, preferredCurrencyLocaleProvider.get());
  }

  @InjectedFieldSignature("com.ellaro.rosie.currency.CurrencyActivity.currencyPreferences")
  public static void injectCurrencyPreferences(CurrencyActivity instance, CurrencyPreferences currencyPreferences) {
    instance.currencyPreferences = currencyPreferences;
  }

  @InjectedFieldSignature("com.ellaro.rosie.currency.CurrencyActivity.bigBrother")
  public static void injectBigBrother(CurrencyActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  @InjectedFieldSignature("com.ellaro.rosie.currency.CurrencyActivity.eventsAware")
  public static void injectEventsAware(CurrencyActivity instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  @InjectedFieldSignature("com.ellaro.rosie.currency.CurrencyActivity.reactNativeHost")
  public static void injectReactNativeHost(CurrencyActivity instance, OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  @InjectedFieldSignature("com.ellaro.rosie.currency.CurrencyActivity.settingsService")
  public static void injectSettingsService(CurrencyActivity instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.currency.CurrencyActivity.preferredCurrencyLocale")
  public static void injectPreferredCurrencyLocale(CurrencyActivity instance, Locale preferredCurrencyLocale) {
    instance.preferredCurrencyLocale = preferredCurrencyLocale;
  }
}
