/*
 * Builds an OmioReactHost by reading one value from each of twenty-five providers and passing
 * them, in a fixed order, to ReactRealmModule.getReactNativeHost. The constructor and create only
 * store the module and the providers, and no provider is read until get is called. Each get call
 * reads every provider again and calls the module method again; this class keeps no result between
 * calls. The static getReactNativeHost makes the module call and passes the result through
 * Preconditions.checkNotNullFromProvides, which throws rather than let a null host reach the
 * caller.
 */
package com.ellaro.rosie.react.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.BookingService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.GlobalState;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.feedback.SurveyManager;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.modules.BrazeInAppMessagePresenterInterface;
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor;
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactRealmModule_GetReactNativeHostFactory implements Factory<OmioReactHost> {
  /**
   * The ReactRealmModule instance whose getReactNativeHost does the real construction; it is kept
   * so get can call that instance method with freshly resolved arguments.
   */
  private final ReactRealmModule module;

  /**
   * Each field is held as a Provider, not a value, so nothing is resolved before get runs; every
   * field feeds exactly one parameter of getReactNativeHost.
   */
  private final Provider<Application> mApplicationProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  /**
   * The plain Android SharedPreferences, separate from the SharedPreferencesService field further
   * down; the two go to different argument positions and must not be swapped.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<OmioRemoteConfigService> omioRemoteConfigServiceProvider;

  /**
   * The OmioRemoteConfig value itself, kept apart from the OmioRemoteConfigService provider above;
   * the module receives both.
   */
  private final Provider<OmioRemoteConfig> omioRemoteConfigProvider;

  private final Provider<UserProfileWebService> userProfileServiceProvider;

  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Named without the Provider suffix the other fields use, yet it is a Provider like them; get
   * calls its get to obtain the OAuthTokenProvider value.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<BookingService> bookingServiceProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<RNGetBookingsInterceptor> rnGetBookingsInterceptorProvider;

  /**
   * The SharedPreferencesService wrapper, as opposed to the raw SharedPreferences provider held
   * earlier.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<RNSettingsScreenInterceptor> rnSettingsScreenInterceptorProvider;

  private final Provider<GlobalState> globalStateProvider;

  private final Provider<OmioCookiesJar> omioCookiesJarProvider;

  /**
   * The last provider; the constructor, create, get and getReactNativeHost all list the same
   * twenty-five dependencies in the same order, so adding one means changing all four together.
   */
  private final Provider<BrazeInAppMessagePresenterInterface> brazeInAppMessagePresenterInterfaceProvider;

  /**
   * Only assigns fields and checks nothing, so a null provider or module shows up later as a
   * NullPointerException when get first dereferences it.
   */
  public ReactRealmModule_GetReactNativeHostFactory(ReactRealmModule module,
      Provider<Application> mApplicationProvider, Provider<Currency> currencyProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<OmioRemoteConfigService> omioRemoteConfigServiceProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<OmioLocale> apiLocaleProvider, Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<LoggerService> loggerProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<RNGetBookingsInterceptor> rnGetBookingsInterceptorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RNSettingsScreenInterceptor> rnSettingsScreenInterceptorProvider,
      Provider<GlobalState> globalStateProvider, Provider<OmioCookiesJar> omioCookiesJarProvider,
      Provider<BrazeInAppMessagePresenterInterface> brazeInAppMessagePresenterInterfaceProvider) {
    this.module = module;
    this.mApplicationProvider = mApplicationProvider;
    this.currencyProvider = currencyProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.omioRemoteConfigServiceProvider = omioRemoteConfigServiceProvider;
    this.omioRemoteConfigProvider = omioRemoteConfigProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.apiLocaleProvider = apiLocaleProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
    this.loggerProvider = loggerProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.rnGetBookingsInterceptorProvider = rnGetBookingsInterceptorProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.rnSettingsScreenInterceptorProvider = rnSettingsScreenInterceptorProvider;
    this.globalStateProvider = globalStateProvider;
    this.omioCookiesJarProvider = omioCookiesJarProvider;
    this.brazeInAppMessagePresenterInterfaceProvider = brazeInAppMessagePresenterInterfaceProvider;
  }

  /**
   * Produces a new OmioReactHost on every call unless the module itself returns a shared object;
   * whether the host is a singleton therefore depends on the module and on how this factory is
   * wrapped, not on this code.
   */
  @Override
  public OmioReactHost get() {
    // Java evaluates these arguments left to right, so the providers are read in declaration
    // order, and a provider that throws stops the build before the module method is entered.
    return getReactNativeHost(module, mApplicationProvider.get(), currencyProvider.get(), currencyPreferencesProvider.get(), firebaseConfigProvider.get(), sharedPreferencesProvider.get(), envURLsServiceProvider.get(), configServiceProvider.get(), bigBrotherProvider.get(), omioRemoteConfigServiceProvider.get(), omioRemoteConfigProvider.get(), userProfileServiceProvider.get(), apiLocaleProvider.get(), oAuthServiceProvider.get(), oAuthTokenProvider.get(), encryptedSharedPreferenceServiceProvider.get(), loggerProvider.get(), bookingServiceProvider.get(), surveyManagerProvider.get(), settingsServiceProvider.get(), rnGetBookingsInterceptorProvider.get(), sharedPreferencesServiceProvider.get(), rnSettingsScreenInterceptorProvider.get(), globalStateProvider.get(), omioCookiesJarProvider.get(), brazeInAppMessagePresenterInterfaceProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory, so two calls give two
   * independent factories that share the same provider objects.
   */
  public static ReactRealmModule_GetReactNativeHostFactory create(ReactRealmModule module,
      Provider<Application> mApplicationProvider, Provider<Currency> currencyProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<OmioRemoteConfigService> omioRemoteConfigServiceProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<OmioLocale> apiLocaleProvider, Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<LoggerService> loggerProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<RNGetBookingsInterceptor> rnGetBookingsInterceptorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RNSettingsScreenInterceptor> rnSettingsScreenInterceptorProvider,
      Provider<GlobalState> globalStateProvider, Provider<OmioCookiesJar> omioCookiesJarProvider,
      Provider<BrazeInAppMessagePresenterInterface> brazeInAppMessagePresenterInterfaceProvider) {
    return new ReactRealmModule_GetReactNativeHostFactory(module, mApplicationProvider, currencyProvider, currencyPreferencesProvider, firebaseConfigProvider, sharedPreferencesProvider, envURLsServiceProvider, configServiceProvider, bigBrotherProvider, omioRemoteConfigServiceProvider, omioRemoteConfigProvider, userProfileServiceProvider, apiLocaleProvider, oAuthServiceProvider, oAuthTokenProvider, encryptedSharedPreferenceServiceProvider, loggerProvider, bookingServiceProvider, surveyManagerProvider, settingsServiceProvider, rnGetBookingsInterceptorProvider, sharedPreferencesServiceProvider, rnSettingsScreenInterceptorProvider, globalStateProvider, omioCookiesJarProvider, brazeInAppMessagePresenterInterfaceProvider);
  }

  /**
   * Usable without a factory instance when all values are already resolved; the order of its
   * parameters matches the order in which get passes them.
   */
  public static OmioReactHost getReactNativeHost(ReactRealmModule instance, Application application,
      Currency currency, CurrencyPreferences currencyPreferences, FirebaseConfig firebaseConfig,
      SharedPreferences sharedPreferences, EnvironmentURLsService envURLsService,
      ConfigService configService, BigBrother bigBrother,
      OmioRemoteConfigService omioRemoteConfigService, OmioRemoteConfig omioRemoteConfig,
      UserProfileWebService userProfileService, OmioLocale apiLocale, OAuthService oAuthService,
      OAuthTokenProvider oAuthTokenProvider,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService, LoggerService logger,
      BookingService bookingService, SurveyManager surveyManager,
      SettingsService settingsService, RNGetBookingsInterceptor rnGetBookingsInterceptor,
      SharedPreferencesService sharedPreferencesService,
      RNSettingsScreenInterceptor rnSettingsScreenInterceptor, GlobalState globalState,
      OmioCookiesJar omioCookiesJar,
      BrazeInAppMessagePresenterInterface brazeInAppMessagePresenterInterface) {
    // checkNotNullFromProvides hands back the module's result unchanged when it is non-null and
    // throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getReactNativeHost(application, currency, currencyPreferences, firebaseConfig, sharedPreferences, envURLsService, configService, bigBrother, omioRemoteConfigService, omioRemoteConfig, userProfileService, apiLocale, oAuthService, oAuthTokenProvider, encryptedSharedPreferenceService, logger, bookingService, surveyManager, settingsService, rnGetBookingsInterceptor, sharedPreferencesService, rnSettingsScreenInterceptor, globalState, omioCookiesJar, brazeInAppMessagePresenterInterface));
  }
}
