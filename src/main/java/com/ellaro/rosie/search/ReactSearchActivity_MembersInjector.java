/*
 * Fills the injectable fields of a ReactSearchActivity from twenty Providers that are handed in
 * once and kept in final fields. Each injectMembers call takes a value from every provider and
 * passes it to a static setter. The first four values go through the injectors named for the
 * superclasses, and the other sixteen go through this class's own static methods, which assign
 * straight to fields of the activity. Because those methods write the fields directly, the fields
 * cannot be private. The instance keeps no state besides the providers, so one injector can fill
 * many activities.
 */
package com.ellaro.rosie.search;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ReactSearchActivity_MembersInjector implements MembersInjector<ReactSearchActivity> {
  /**
   * Supplies the dispatching injector, which is passed to DaggerAppCompatActivity_MembersInjector
   * rather than set here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  /**
   * Feeds the BaseReactHolderActivity injector, while oAuthTokenProvider below fills a field set
   * by this class; the two are kept apart because each targets a different field.
   */
  private final Provider<OAuthTokenProvider> _oAuthTokenProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * Yields the platform SharedPreferences for the sharedPreferences field, unlike
   * sharedPreferencesServiceProvider, which yields the encrypted service.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OmioCookiesJar> omioCookiesJarProvider;

  /**
   * One of two SharedPreferencesService providers: this one fills preferenceService and
   * prefServiceProvider fills prefService.
   */
  private final Provider<SharedPreferencesService> preferenceServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<EnvironmentURLsService> envURLServiceProvider;

  private final Provider<SearchDeeplinkParser> searchDeeplinkParserProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferencesService> prefServiceProvider;

  /**
   * Yields an EncryptedSharedPreferenceService that is stored in the activity's
   * sharedPreferencesService field.
   */
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  /**
   * Only stores the providers and fetches nothing, so building the injector does not build any
   * dependency. The argument order must match the field list and create, because several
   * parameters share a type and swapping them would still compile.
   */
  public ReactSearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> _oAuthTokenProvider, Provider<Locale> localeProvider,
      Provider<OmioLocale> apiLocaleProvider, Provider<Currency> currencyProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OmioCookiesJar> omioCookiesJarProvider,
      Provider<SharedPreferencesService> preferenceServiceProvider,
      Provider<Navigator> navigatorProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<EnvironmentURLsService> envURLServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this._oAuthTokenProvider = _oAuthTokenProvider;
    this.localeProvider = localeProvider;
    this.apiLocaleProvider = apiLocaleProvider;
    this.currencyProvider = currencyProvider;
    this.configServiceProvider = configServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.omioCookiesJarProvider = omioCookiesJarProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.envURLServiceProvider = envURLServiceProvider;
    this.searchDeeplinkParserProvider = searchDeeplinkParserProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  /**
   * Static factory that takes the same argument order as the constructor and returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<ReactSearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> _oAuthTokenProvider, Provider<Locale> localeProvider,
      Provider<OmioLocale> apiLocaleProvider, Provider<Currency> currencyProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OmioCookiesJar> omioCookiesJarProvider,
      Provider<SharedPreferencesService> preferenceServiceProvider,
      Provider<Navigator> navigatorProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<EnvironmentURLsService> envURLServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
    return new ReactSearchActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, reactNativeHostProvider, _oAuthTokenProvider, localeProvider, apiLocaleProvider, currencyProvider, configServiceProvider, sharedPreferencesProvider, omioCookiesJarProvider, preferenceServiceProvider, navigatorProvider, bigBrotherProvider, settingsServiceProvider, oAuthTokenProvider, envURLServiceProvider, searchDeeplinkParserProvider, viewModelFactoryProvider, prefServiceProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Calls get() on every provider in turn, so each provider's own binding decides whether the
   * activity gets a shared object or a fresh one. Superclass fields are filled first, then the
   * rest. An exception from any get() stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(ReactSearchActivity instance) {
    // The first four steps delegate to the static setters of the DaggerAppCompatActivity,
    // BaseActivity and BaseReactHolderActivity injectors.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, reactNativeHostProvider.get());
    BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, _oAuthTokenProvider.get());
    // From here on, each value goes through one of this class's static setters below.
    injectLocale(instance, localeProvider.get());
    injectApiLocale(instance, apiLocaleProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectOmioCookiesJar(instance, omioCookiesJarProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    // This draws on the second OAuthTokenProvider provider, which is independent of the one used
    // at the _oAuthTokenProvider step.
    injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
    injectEnvURLService(instance, envURLServiceProvider.get());
    injectSearchDeeplinkParser(instance, searchDeeplinkParserProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Each static setter assigns one field without checks, so a null from a provider is stored as it
   * is. Because the setters are public and static, other code can call them the same way
   * injectMembers calls the superclass setters.
   */
  public static void injectLocale(ReactSearchActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectApiLocale(ReactSearchActivity instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectCurrency(ReactSearchActivity instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectConfigService(ReactSearchActivity instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSharedPreferences(ReactSearchActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectOmioCookiesJar(ReactSearchActivity instance,
      OmioCookiesJar omioCookiesJar) {
    instance.omioCookiesJar = omioCookiesJar;
  }

  public static void injectPreferenceService(ReactSearchActivity instance,
      SharedPreferencesService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectNavigator(ReactSearchActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectBigBrother(ReactSearchActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectSettingsService(ReactSearchActivity instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectOAuthTokenProvider(ReactSearchActivity instance,
      OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  public static void injectEnvURLService(ReactSearchActivity instance,
      EnvironmentURLsService envURLService) {
    instance.envURLService = envURLService;
  }

  public static void injectSearchDeeplinkParser(ReactSearchActivity instance,
      SearchDeeplinkParser searchDeeplinkParser) {
    instance.searchDeeplinkParser = searchDeeplinkParser;
  }

  public static void injectViewModelFactory(ReactSearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * prefService and preferenceService are separate fields of the same type, each filled from its
   * own provider.
   */
  public static void injectPrefService(ReactSearchActivity instance,
      SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }

  /**
   * This is the last step of injectMembers and writes the encrypted preference service.
   */
  public static void injectSharedPreferencesService(ReactSearchActivity instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
