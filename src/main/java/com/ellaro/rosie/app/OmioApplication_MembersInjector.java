/*
 * Fills the dependency fields of the application object from fifteen javax.inject Provider
 * objects, following Dagger's MembersInjector contract. The providers are handed in once, through
 * the constructor or create, and kept in final fields, so one injector can serve any number of
 * instances. injectMembers takes one value from each provider in a fixed order and passes it to a
 * static setter that writes the matching field directly. The first value goes to the
 * DaggerApplication supertype's Android injector before any field of this class is written. The
 * static setters can also be called alone to set a single field without going through a provider.
 */
package com.ellaro.rosie.app;

import com.ellaro.rosie.companion.tracking.CompanionLaunchObserver;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.GlobalState;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Locale;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Silences unchecked, raw-type and cast compiler warnings and the two Kotlin-internal inspections
 * for the whole class; it changes nothing at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OmioApplication_MembersInjector implements MembersInjector<OmioApplication> {
  // Feeds the DaggerApplication supertype's Android injector rather than a field declared on the
  // application class, and is the first provider read in injectMembers.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<Locale> appLocaleProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  // Despite its name, this provider yields the encrypted preference service; the plain
  // SharedPreferencesService comes from prefServiceProvider, and each value lands in its own
  // field.
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CompanionLaunchObserver> companionLaunchObserverProvider;

  private final Provider<OmioReactHost> omioReactHostProvider;

  // A second CurrencyPreferences provider, separate from currencyPreferencesProvider; the two fill
  // different fields, currencyPreference and currencyPreferences, and whether they return the same
  // object depends on each provider, not on this class.
  private final Provider<CurrencyPreferences> currencyPreferenceProvider;

  private final Provider<SharedPreferencesService> prefServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<GlobalState> globalStateProvider;

  // Only stores the providers, so no dependency is built until injectMembers runs. Arguments are
  // positional and two share the CurrencyPreferences type, so swapping them still compiles but
  // puts each value into the other's field.
  public OmioApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Locale> appLocaleProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<FirebaseConfig> firebaseConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CompanionLaunchObserver> companionLaunchObserverProvider,
      Provider<OmioReactHost> omioReactHostProvider,
      Provider<CurrencyPreferences> currencyPreferenceProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<LoggerService> loggerServiceProvider, Provider<GlobalState> globalStateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.companionLaunchObserverProvider = companionLaunchObserverProvider;
    this.omioReactHostProvider = omioReactHostProvider;
    this.currencyPreferenceProvider = currencyPreferenceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.globalStateProvider = globalStateProvider;
  }

  // Builds an injector by forwarding all fifteen providers unchanged to the constructor, adding no
  // checks; its parameter order must stay aligned with the constructor's for the reason given
  // there.
  public static MembersInjector<OmioApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Locale> appLocaleProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<FirebaseConfig> firebaseConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CompanionLaunchObserver> companionLaunchObserverProvider,
      Provider<OmioReactHost> omioReactHostProvider,
      Provider<CurrencyPreferences> currencyPreferenceProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<GlobalState> globalStateProvider) {
    return new OmioApplication_MembersInjector(androidInjectorProvider, bigBrotherProvider, appLocaleProvider, settingsServiceProvider, currencyPreferencesProvider, sharedPreferencesProvider, firebaseConfigProvider, okHttpClientProvider, companionLaunchObserverProvider, omioReactHostProvider, currencyPreferenceProvider, prefServiceProvider, configServiceProvider, loggerServiceProvider, globalStateProvider);
  }

  // Calls get() exactly once on each provider per instance injected. Nothing is null-checked: a
  // null provider throws NullPointerException at its get(), and a null value is stored as it is.
  // If a get() throws, fields written by earlier calls keep their values and later ones stay
  // unset.
  @Override
  public void injectMembers(OmioApplication instance) {
    // The supertype's member is set first, matching the javax.inject rule that supertype members
    // are injected before subtype members.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectAppLocale(instance, appLocaleProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectCurrencyPreferences(instance, currencyPreferencesProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFirebaseConfig(instance, firebaseConfigProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectCompanionLaunchObserver(instance, companionLaunchObserverProvider.get());
    injectOmioReactHost(instance, omioReactHostProvider.get());
    // Reads the second CurrencyPreferences provider and writes currencyPreference, singular,
    // whereas the earlier call wrote currencyPreferences.
    injectCurrencyPreference(instance, currencyPreferenceProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectLoggerService(instance, loggerServiceProvider.get());
    // Last write, so when injectMembers returns normally every one of the fifteen providers has
    // been read once for this instance.
    injectGlobalState(instance, globalStateProvider.get());
  }

  // Like each setter below, a bare field write with no checks, which needs the field to be visible
  // from this package; calling it again simply replaces the earlier value.
  public static void injectBigBrother(OmioApplication instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectAppLocale(OmioApplication instance, Locale appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectSettingsService(OmioApplication instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectCurrencyPreferences(OmioApplication instance,
      CurrencyPreferences currencyPreferences) {
    instance.currencyPreferences = currencyPreferences;
  }

  public static void injectSharedPreferences(OmioApplication instance,
      EncryptedSharedPreferenceService sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectFirebaseConfig(OmioApplication instance, FirebaseConfig firebaseConfig) {
    instance.firebaseConfig = firebaseConfig;
  }

  public static void injectOkHttpClient(OmioApplication instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectCompanionLaunchObserver(OmioApplication instance,
      CompanionLaunchObserver companionLaunchObserver) {
    instance.companionLaunchObserver = companionLaunchObserver;
  }

  public static void injectOmioReactHost(OmioApplication instance, OmioReactHost omioReactHost) {
    instance.omioReactHost = omioReactHost;
  }

  public static void injectCurrencyPreference(OmioApplication instance,
      CurrencyPreferences currencyPreference) {
    instance.currencyPreference = currencyPreference;
  }

  public static void injectPrefService(OmioApplication instance,
      SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }

  public static void injectConfigService(OmioApplication instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectLoggerService(OmioApplication instance,
      LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectGlobalState(OmioApplication instance, GlobalState globalState) {
    instance.globalState = globalState;
  }
}
