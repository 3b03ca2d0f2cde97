/*
 * Fills the dependency fields of a BookingWebViewActivity after the object already exists, since
 * Android creates activities itself and they cannot receive collaborators through a constructor.
 * The injector captures 29 javax.inject.Provider instances once, through create or the
 * constructor, and keeps them in final fields. Each call to injectMembers asks all but one of
 * those providers for a value and writes it straight into the matching activity field through a
 * static inject method. The two superclass fields are filled first by delegating to the
 * DaggerAppCompatActivity and BaseActivity injectors. Beyond the providers the injector holds no
 * state, so one instance can inject any number of activities.
 */
package com.ellaro.rosie.booking;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.booking.jsbridge.AdyenInterceptor;
import com.ellaro.rosie.booking.service.DeeplinkService;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.WebViewCookieHelper;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.profile.account.SignInViewModel;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.util.AnalyticsUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import okhttp3.Cookie;

/**
 * Implements Dagger's MembersInjector contract, whose only instance method is injectMembers. The
 * public static inject methods let other code set one field at a time, the same way injectMembers
 * itself calls DaggerAppCompatActivity_MembersInjector and BaseActivity_MembersInjector for the
 * inherited fields.
 */
public final class BookingWebViewActivity_MembersInjector implements MembersInjector<BookingWebViewActivity> {
  /**
   * Feeds a field owned by the DaggerAppCompatActivity superclass, not by BookingWebViewActivity,
   * and it is the first provider resolved in injectMembers.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds a field declared in BaseActivity and is resolved second, before any of the activity's
   * own fields.
   */
  private final javax.inject.Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final javax.inject.Provider<DeeplinkService> deeplinkServiceProvider;

  private final javax.inject.Provider<Currency> currencyProvider;

  private final javax.inject.Provider<EventsAware> mEventsAwareProvider;

  private final javax.inject.Provider<BigBrother> bigBrotherProvider;

  /**
   * Yields a java.util.Locale for mLocale, while apiLocaleProvider below yields an OmioLocale for
   * apiLocale. These are two distinct bindings going to two distinct fields, and their different
   * type arguments stop them from being swapped without a compile error.
   */
  private final javax.inject.Provider<Locale> mLocaleProvider;

  private final javax.inject.Provider<OmioLocale> apiLocaleProvider;

  private final javax.inject.Provider<TicketsRepository> ticketsRepositoryProvider;

  /**
   * Declared with the raw Provider type, so the compiler does not check what it yields. This
   * injector never calls get on it and only hands the provider object to the activity's
   * userProfileService field, which the static setter below also types as a raw Provider.
   */
  private final javax.inject.Provider userProfileServiceProvider;

  private final javax.inject.Provider<BookingAPIWebService> bookingTransactionServiceProvider;

  private final javax.inject.Provider<List<Cookie>> cookiesProvider;

  private final javax.inject.Provider<SharedPreferencesService> preferencesServiceProvider;

  private final javax.inject.Provider<TicketRules> ticketRulesProvider;

  private final javax.inject.Provider<FirebaseConfig> firebaseConfigProvider;

  /**
   * Despite the doubled word in its name, this provider yields the OAuthTokenProvider object
   * itself and not a token. Calling get here returns the OAuthTokenProvider, which is assigned to
   * the activity's oAuthTokenProvider field.
   */
  private final javax.inject.Provider<OAuthTokenProvider> oAuthTokenProviderProvider;

  private final javax.inject.Provider<SignInViewModel> signInViewModelProvider;

  private final javax.inject.Provider<LoggerService> loggerProvider;

  private final javax.inject.Provider<AdyenInterceptor> adyenInterceptorProvider;

  private final javax.inject.Provider<SettingsService> settingsServiceProvider;

  /**
   * Despite its name, this provider yields an EncryptedSharedPreferenceService and fills the
   * activity's sharedPreferences field. The plain SharedPreferencesService comes from
   * preferencesServiceProvider and goes to preferencesService, so the two preference fields hold
   * different types.
   */
  private final javax.inject.Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider;

  private final javax.inject.Provider<AnalyticsUtil> analyticsUtilProvider;

  private final javax.inject.Provider<ConfigService> configServiceProvider;

  private final javax.inject.Provider<EnvironmentURLsService> envRLsServiceProvider;

  private final javax.inject.Provider<AirportTransferManager> airportTransferManagerProvider;

  private final javax.inject.Provider<Navigator> navigatorProvider;

  private final javax.inject.Provider<RosieExternalRouter> routerProvider;

  private final javax.inject.Provider<WebViewCookieHelper> webViewCookieHelperProvider;

  private final javax.inject.Provider<OmioReactHost> omioReactHostProvider;

  /**
   * Stores each provider without calling it and without null checks. A null provider is noticed
   * only when injectMembers calls get on it and a NullPointerException is thrown. The exception is
   * userProfileServiceProvider, which would just be passed on to the activity as null. Arguments
   * must follow the declared order, and because a raw Provider converts to any Provider type with
   * only an unchecked warning, arguments swapped with that position would still compile.
   */
  public BookingWebViewActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      javax.inject.Provider<DeeplinkService> deeplinkServiceProvider,
      javax.inject.Provider<Currency> currencyProvider,
      javax.inject.Provider<EventsAware> mEventsAwareProvider,
      javax.inject.Provider<BigBrother> bigBrotherProvider,
      javax.inject.Provider<Locale> mLocaleProvider,
      javax.inject.Provider<OmioLocale> apiLocaleProvider,
      javax.inject.Provider<TicketsRepository> ticketsRepositoryProvider,
      javax.inject.Provider userProfileServiceProvider,
      javax.inject.Provider<BookingAPIWebService> bookingTransactionServiceProvider,
      javax.inject.Provider<List<Cookie>> cookiesProvider,
      javax.inject.Provider<SharedPreferencesService> preferencesServiceProvider,
      javax.inject.Provider<TicketRules> ticketRulesProvider,
      javax.inject.Provider<FirebaseConfig> firebaseConfigProvider,
      javax.inject.Provider<OAuthTokenProvider> oAuthTokenProviderProvider,
      javax.inject.Provider<SignInViewModel> signInViewModelProvider,
      javax.inject.Provider<LoggerService> loggerProvider,
      javax.inject.Provider<AdyenInterceptor> adyenInterceptorProvider,
      javax.inject.Provider<SettingsService> settingsServiceProvider,
      javax.inject.Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      javax.inject.Provider<AnalyticsUtil> analyticsUtilProvider,
      javax.inject.Provider<ConfigService> configServiceProvider,
      javax.inject.Provider<EnvironmentURLsService> envRLsServiceProvider,
      javax.inject.Provider<AirportTransferManager> airportTransferManagerProvider,
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<RosieExternalRouter> routerProvider,
      javax.inject.Provider<WebViewCookieHelper> webViewCookieHelperProvider,
      javax.inject.Provider<OmioReactHost> omioReactHostProvider) {
    // Every field is final and assigned only here, so the provider set cannot change after
    // construction and sharing one injector across threads needs no extra locking for these
    // references.
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.deeplinkServiceProvider = deeplinkServiceProvider;
    this.currencyProvider = currencyProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.mLocaleProvider = mLocaleProvider;
    this.apiLocaleProvider = apiLocaleProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.bookingTransactionServiceProvider = bookingTransactionServiceProvider;
    this.cookiesProvider = cookiesProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.ticketRulesProvider = ticketRulesProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.oAuthTokenProviderProvider = oAuthTokenProviderProvider;
    this.signInViewModelProvider = signInViewModelProvider;
    this.loggerProvider = loggerProvider;
    this.adyenInterceptorProvider = adyenInterceptorProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.configServiceProvider = configServiceProvider;
    this.envRLsServiceProvider = envRLsServiceProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.webViewCookieHelperProvider = webViewCookieHelperProvider;
    this.omioReactHostProvider = omioReactHostProvider;
  }

  /**
   * Static factory that builds the same object as the constructor but returns it as the
   * MembersInjector interface. Arguments are forwarded in unchanged order, so callers must supply
   * all 29 in the sequence the constructor declares.
   */
  public static MembersInjector<BookingWebViewActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      javax.inject.Provider<DeeplinkService> deeplinkServiceProvider,
      javax.inject.Provider<Currency> currencyProvider,
      javax.inject.Provider<EventsAware> mEventsAwareProvider,
      javax.inject.Provider<BigBrother> bigBrotherProvider,
      javax.inject.Provider<Locale> mLocaleProvider,
      javax.inject.Provider<OmioLocale> apiLocaleProvider,
      javax.inject.Provider<TicketsRepository> ticketsRepositoryProvider,
      javax.inject.Provider userProfileServiceProvider,
      javax.inject.Provider<BookingAPIWebService> bookingTransactionServiceProvider,
      javax.inject.Provider<List<Cookie>> cookiesProvider,
      javax.inject.Provider<SharedPreferencesService> preferencesServiceProvider,
      javax.inject.Provider<TicketRules> ticketRulesProvider,
      javax.inject.Provider<FirebaseConfig> firebaseConfigProvider,
      javax.inject.Provider<OAuthTokenProvider> oAuthTokenProviderProvider,
      javax.inject.Provider<SignInViewModel> signInViewModelProvider,
      javax.inject.Provider<LoggerService> loggerProvider,
      javax.inject.Provider<AdyenInterceptor> adyenInterceptorProvider,
      javax.inject.Provider<SettingsService> settingsServiceProvider,
      javax.inject.Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      javax.inject.Provider<AnalyticsUtil> analyticsUtilProvider,
      javax.inject.Provider<ConfigService> configServiceProvider,
      javax.inject.Provider<EnvironmentURLsService> envRLsServiceProvider,
      javax.inject.Provider<AirportTransferManager> airportTransferManagerProvider,
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<RosieExternalRouter> routerProvider,
      javax.inject.Provider<WebViewCookieHelper> webViewCookieHelperProvider,
      javax.inject.Provider<OmioReactHost> omioReactHostProvider) {
    return new BookingWebViewActivity_MembersInjector(
        androidInjectorProvider,
        injectableEmptyClassProvider,
        deeplinkServiceProvider,
        currencyProvider,
        mEventsAwareProvider,
        bigBrotherProvider,
        mLocaleProvider,
        apiLocaleProvider,
        ticketsRepositoryProvider,
        userProfileServiceProvider,
        bookingTransactionServiceProvider,
        cookiesProvider,
        preferencesServiceProvider,
        ticketRulesProvider,
        firebaseConfigProvider,
        oAuthTokenProviderProvider,
        signInViewModelProvider,
        loggerProvider,
        adyenInterceptorProvider,
        settingsServiceProvider,
        sharedPreferencesProvider,
        analyticsUtilProvider,
        configServiceProvider,
        envRLsServiceProvider,
        airportTransferManagerProvider,
        navigatorProvider,
        routerProvider,
        webViewCookieHelperProvider,
        omioReactHostProvider);
  }

  /**
   * Each static inject method does a single plain assignment with no checks, so a null argument is
   * stored as given. Because it writes the activity field directly, that field cannot be private
   * and must be visible from this package.
   */
  public static void injectDeeplinkService(
      BookingWebViewActivity instance, DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  public static void injectCurrency(BookingWebViewActivity instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectMEventsAware(BookingWebViewActivity instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectBigBrother(BookingWebViewActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectMLocale(BookingWebViewActivity instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectApiLocale(BookingWebViewActivity instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectTicketsRepository(
      BookingWebViewActivity instance, TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  /**
   * Takes the raw Provider rather than a resolved value. The activity decides when, and whether,
   * to call get on it, so any failure in building that object surfaces inside the activity and not
   * during injection.
   */
  public static void injectUserProfileService(
      BookingWebViewActivity instance, Provider userProfileService) {
    instance.userProfileService = userProfileService;
  }

  public static void injectBookingTransactionService(
      BookingWebViewActivity instance, BookingAPIWebService bookingTransactionService) {
    instance.bookingTransactionService = bookingTransactionService;
  }

  /**
   * Stores the list object received from the caller directly in the activity's cookies field.
   */
  public static void injectCookies(BookingWebViewActivity instance, List<Cookie> cookies) {
    instance.cookies = cookies;
  }

  public static void injectPreferencesService(
      BookingWebViewActivity instance, SharedPreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectTicketRules(BookingWebViewActivity instance, TicketRules ticketRules) {
    instance.ticketRules = ticketRules;
  }

  public static void injectFirebaseConfig(
      BookingWebViewActivity instance, FirebaseConfig firebaseConfig) {
    instance.firebaseConfig = firebaseConfig;
  }

  public static void injectOAuthTokenProvider(
      BookingWebViewActivity instance, OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  public static void injectSignInViewModel(
      BookingWebViewActivity instance, SignInViewModel signInViewModel) {
    instance.signInViewModel = signInViewModel;
  }

  public static void injectLogger(BookingWebViewActivity instance, LoggerService logger) {
    instance.logger = logger;
  }

  public static void injectAdyenInterceptor(
      BookingWebViewActivity instance, AdyenInterceptor adyenInterceptor) {
    instance.adyenInterceptor = adyenInterceptor;
  }

  public static void injectSettingsService(
      BookingWebViewActivity instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectSharedPreferences(
      BookingWebViewActivity instance, EncryptedSharedPreferenceService sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsUtil(
      BookingWebViewActivity instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectConfigService(
      BookingWebViewActivity instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectEnvRLsService(
      BookingWebViewActivity instance, EnvironmentURLsService envRLsService) {
    instance.envRLsService = envRLsService;
  }

  public static void injectAirportTransferManager(
      BookingWebViewActivity instance, AirportTransferManager airportTransferManager) {
    instance.airportTransferManager = airportTransferManager;
  }

  public static void injectNavigator(BookingWebViewActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRouter(BookingWebViewActivity instance, RosieExternalRouter router) {
    instance.router = router;
  }

  public static void injectWebViewCookieHelper(
      BookingWebViewActivity instance, WebViewCookieHelper webViewCookieHelper) {
    instance.webViewCookieHelper = webViewCookieHelper;
  }

  public static void injectOmioReactHost(
      BookingWebViewActivity instance, OmioReactHost omioReactHost) {
    instance.omioReactHost = omioReactHost;
  }

  /**
   * Resolves and assigns in a fixed order: the DaggerAppCompatActivity field, then the
   * BaseActivity field, then the activity's own fields. Each call asks the providers again, so
   * whether two injected activities share an object depends on each binding's scope, which this
   * class does not decide. If any get call throws, injection stops at that point and every field
   * later in the order stays unset.
   */
  @Override
  public void injectMembers(BookingWebViewActivity instance) {
    // Superclass fields go first, so the inherited dependencies are already in place before any of
    // the activity's own fields are assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectDeeplinkService(instance, deeplinkServiceProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectMEventsAware(instance, mEventsAwareProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectMLocale(instance, mLocaleProvider.get());
    injectApiLocale(instance, apiLocaleProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    // The provider itself is handed over so the activity can resolve it lazily
    injectUserProfileService(instance, userProfileServiceProvider);
    injectBookingTransactionService(instance, bookingTransactionServiceProvider.get());
    // get runs once per injection, so the activity keeps whichever cookie list the binding
    // returned at that moment and not one fetched when it is later used.
    injectCookies(instance, cookiesProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectTicketRules(instance, ticketRulesProvider.get());
    injectFirebaseConfig(instance, firebaseConfigProvider.get());
    injectOAuthTokenProvider(instance, oAuthTokenProviderProvider.get());
    injectSignInViewModel(instance, signInViewModelProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAdyenInterceptor(instance, adyenInterceptorProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectEnvRLsService(instance, envRLsServiceProvider.get());
    injectAirportTransferManager(instance, airportTransferManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectWebViewCookieHelper(instance, webViewCookieHelperProvider.get());
    // This is the last assignment, and when injectMembers returns, all 29 fields handled by this
    // injector have been set. userProfileService holds a provider, while the other 28 hold
    // resolved values.
    injectOmioReactHost(instance, omioReactHostProvider.get());
  }
}
