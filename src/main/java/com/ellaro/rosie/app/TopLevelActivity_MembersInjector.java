/*
 * Populates a TopLevelActivity with thirty-three dependencies drawn from javax.inject Provider
 * objects under Dagger's MembersInjector contract. The providers arrive through the constructor or
 * create and are held in final fields, and nothing is built until injectMembers runs. That method
 * works down the class hierarchy: it first passes four values to the static setters of the
 * DaggerAppCompatActivity, BaseActivity and BaseReactHolderActivity injectors, then writes the
 * remaining twenty-nine fields through this class's own static setters. LoggerService and
 * OAuthTokenProvider each appear twice, and each copy fills a different field.
 */
package com.ellaro.rosie.app;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.feedback.SurveyManager;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.UserInstallStatus;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor;
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor;
import com.ellaro.rosie.react.navigation.ShellExternalRouter;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and cast compiler warnings and the two Kotlin-internal inspections
 * for the whole class; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopLevelActivity_MembersInjector implements MembersInjector<TopLevelActivity> {
  // Read first in injectMembers and passed to the DaggerAppCompatActivity injector's setter, not
  // to a field declared on TopLevelActivity.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Supplies BaseActivity.InjectableEmptyClass for the BaseActivity level; this class only passes
  // the value on and declares no setter of its own for it.
  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  // Becomes the React holder supertype's reactNativeHost through that supertype's injector;
  // TopLevelActivity gets no field of its own from it.
  private final Provider<OmioReactHost> reactNativeHostProvider;

  // The leading underscore tells this provider apart from oAuthTokenProvider further down: both
  // yield OAuthTokenProvider, but this one fills the React holder supertype's _oAuthTokenProvider
  // field and the other fills this class's oAuthTokenProvider field.
  private final Provider<OAuthTokenProvider> _oAuthTokenProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<SharedPreferencesService> prefServiceProvider;

  private final Provider<SearchDeeplinkParser> searchDeeplinkParserProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<UserInstallStatus> userInstallStatusProvider;

  // One of two LoggerService providers; this one fills the logger field, while
  // loggerServiceProvider fills loggerService.
  private final Provider<LoggerService> loggerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<EventsAware> eventsAwareProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  private final Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider;

  private final Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider;

  private final Provider<OmioRemoteConfigService> omioRemoteConfigServiceProvider;

  // The second LoggerService provider, kept apart from loggerProvider; each of the two fields gets
  // whatever its own provider returns, which may or may not be the same object.
  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<CurrencyPreferences> currencyPreferenceProvider;

  // The router names do not mirror their types: this ShellExternalRouter provider fills
  // externalRouter, while routerProvider supplies the RosieExternalRouter stored in router.
  private final Provider<ShellExternalRouter> externalRouterProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<UserProfileWebService> userProfileServiceProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<ShellInitialPropsCreator> shellPropsCreatorProvider;

  private final Provider<RNBookingInterceptor> rnBookingInterceptorProvider;

  private final Provider<RNOpenTicketFallBackInterceptor> rnOpenTicketFallBackInterceptorProvider;

  // Only stores the thirty-three providers. They are positional and several share a type, two
  // LoggerService and two OAuthTokenProvider, so a swapped pair still compiles and silently puts
  // each value into the other's field; the order here, in create's parameters and in the call
  // inside create must agree.
  public TopLevelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> _oAuthTokenProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<UserInstallStatus> userInstallStatusProvider,
      Provider<LoggerService> loggerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<ConfigService> configServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider,
      Provider<OmioRemoteConfigService> omioRemoteConfigServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<CurrencyPreferences> currencyPreferenceProvider,
      Provider<ShellExternalRouter> externalRouterProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<ShellInitialPropsCreator> shellPropsCreatorProvider,
      Provider<RNBookingInterceptor> rnBookingInterceptorProvider,
      Provider<RNOpenTicketFallBackInterceptor> rnOpenTicketFallBackInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this._oAuthTokenProvider = _oAuthTokenProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.searchDeeplinkParserProvider = searchDeeplinkParserProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.userInstallStatusProvider = userInstallStatusProvider;
    this.loggerProvider = loggerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.eventsAwareProvider = eventsAwareProvider;
    this.configServiceProvider = configServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.syncBookingsUseCaseProvider = syncBookingsUseCaseProvider;
    this.hasUpdatedBookingsUseCaseProvider = hasUpdatedBookingsUseCaseProvider;
    this.omioRemoteConfigServiceProvider = omioRemoteConfigServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.currencyPreferenceProvider = currencyPreferenceProvider;
    this.externalRouterProvider = externalRouterProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.routerProvider = routerProvider;
    this.shellPropsCreatorProvider = shellPropsCreatorProvider;
    this.rnBookingInterceptorProvider = rnBookingInterceptorProvider;
    this.rnOpenTicketFallBackInterceptorProvider = rnOpenTicketFallBackInterceptorProvider;
  }

  // Static factory with the same parameter list as the constructor; it adds no checks and returns
  // a new injector each time it is called.
  public static MembersInjector<TopLevelActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> _oAuthTokenProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<UserInstallStatus> userInstallStatusProvider,
      Provider<LoggerService> loggerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<ConfigService> configServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider,
      Provider<OmioRemoteConfigService> omioRemoteConfigServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<CurrencyPreferences> currencyPreferenceProvider,
      Provider<ShellExternalRouter> externalRouterProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<ShellInitialPropsCreator> shellPropsCreatorProvider,
      Provider<RNBookingInterceptor> rnBookingInterceptorProvider,
      Provider<RNOpenTicketFallBackInterceptor> rnOpenTicketFallBackInterceptorProvider) {
    // Forwards every argument in declaration order; a misordered pair of same-typed providers here
    // would not be caught by the compiler.
    return new TopLevelActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, reactNativeHostProvider, _oAuthTokenProvider, viewModelFactoryProvider, ticketsRepositoryProvider, companionServiceProvider, notificationSegmentUseCaseProvider, encryptedSharedPreferenceServiceProvider, surveyManagerProvider, firebaseConfigProvider, prefServiceProvider, searchDeeplinkParserProvider, bigBrotherProvider, userInstallStatusProvider, loggerProvider, settingsServiceProvider, eventsAwareProvider, configServiceProvider, navigatorProvider, airportTransferManagerProvider, syncBookingsUseCaseProvider, hasUpdatedBookingsUseCaseProvider, omioRemoteConfigServiceProvider, loggerServiceProvider, currencyPreferenceProvider, externalRouterProvider, oAuthTokenProvider, userProfileServiceProvider, routerProvider, shellPropsCreatorProvider, rnBookingInterceptorProvider, rnOpenTicketFallBackInterceptorProvider);
  }

  // Calls get() once per provider for each instance injected, so whether activities share an
  // object depends on each provider, not on this class. Nothing is null-checked: a null provider
  // throws NullPointerException at its get(), and a null result is stored as it is. If any get()
  // throws, fields written earlier keep their values and the rest stay unset, leaving the activity
  // partly injected.
  @Override
  public void injectMembers(TopLevelActivity instance) {
    // Supertype members come first, outermost type first, in line with the javax.inject rule that
    // a supertype's fields are injected before its subtype's; moving these four calls below the
    // class's own setters would break that order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The BaseActivity level takes only the InjectableEmptyClass value, through the setter in that
    // class's injector.
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // This call and the next set the React holder supertype's host and token provider, before any
    // field declared on TopLevelActivity is written.
    BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, reactNativeHostProvider.get());
    BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, _oAuthTokenProvider.get());
    // From here on, each call writes a field of TopLevelActivity itself, in the same order as the
    // provider fields are declared above.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectCompanionService(instance, companionServiceProvider.get());
    injectNotificationSegmentUseCase(instance, notificationSegmentUseCaseProvider.get());
    injectEncryptedSharedPreferenceService(instance, encryptedSharedPreferenceServiceProvider.get());
    injectSurveyManager(instance, surveyManagerProvider.get());
    injectFirebaseConfig(instance, firebaseConfigProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectSearchDeeplinkParser(instance, searchDeeplinkParserProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectUserInstallStatus(instance, userInstallStatusProvider.get());
    // The logger field is written long before loggerService and from a different provider, so the
    // two can end up holding different LoggerService objects.
    injectLogger(instance, loggerProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectEventsAware(instance, eventsAwareProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAirportTransferManager(instance, airportTransferManagerProvider.get());
    injectSyncBookingsUseCase(instance, syncBookingsUseCaseProvider.get());
    injectHasUpdatedBookingsUseCase(instance, hasUpdatedBookingsUseCaseProvider.get());
    injectOmioRemoteConfigService(instance, omioRemoteConfigServiceProvider.get());
    injectLoggerService(instance, loggerServiceProvider.get());
    injectCurrencyPreference(instance, currencyPreferenceProvider.get());
    injectExternalRouter(instance, externalRouterProvider.get());
    // The second OAuthTokenProvider value written during this call; the first went to the
    // supertype's _oAuthTokenProvider field.
    injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectShellPropsCreator(instance, shellPropsCreatorProvider.get());
    injectRnBookingInterceptor(instance, rnBookingInterceptorProvider.get());
    // Last write, so when injectMembers returns normally every one of the thirty-three providers
    // has been read exactly once for this instance.
    injectRnOpenTicketFallBackInterceptor(instance, rnOpenTicketFallBackInterceptorProvider.get());
  }

  // Like each setter below, a plain field write with no checks, which needs the field to be
  // visible from this package; calling it again replaces the value. It can also be called on its
  // own to set one field, the way injectMembers calls the supertype injectors' setters.
  public static void injectViewModelFactory(TopLevelActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTicketsRepository(TopLevelActivity instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectCompanionService(TopLevelActivity instance,
      CompanionService companionService) {
    instance.companionService = companionService;
  }

  public static void injectNotificationSegmentUseCase(TopLevelActivity instance,
      NotificationSegmentUseCase notificationSegmentUseCase) {
    instance.notificationSegmentUseCase = notificationSegmentUseCase;
  }

  public static void injectEncryptedSharedPreferenceService(TopLevelActivity instance,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
    instance.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
  }

  public static void injectSurveyManager(TopLevelActivity instance, SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }

  public static void injectFirebaseConfig(TopLevelActivity instance, FirebaseConfig firebaseConfig) {
    instance.firebaseConfig = firebaseConfig;
  }

  public static void injectPrefService(TopLevelActivity instance,
      SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }

  public static void injectSearchDeeplinkParser(TopLevelActivity instance,
      SearchDeeplinkParser searchDeeplinkParser) {
    instance.searchDeeplinkParser = searchDeeplinkParser;
  }

  public static void injectBigBrother(TopLevelActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectUserInstallStatus(TopLevelActivity instance,
      UserInstallStatus userInstallStatus) {
    instance.userInstallStatus = userInstallStatus;
  }

  // Writes only logger; loggerService has its own setter further down, so code that sets one of
  // the two LoggerService fields must pick the matching setter.
  public static void injectLogger(TopLevelActivity instance, LoggerService logger) {
    instance.logger = logger;
  }

  public static void injectSettingsService(TopLevelActivity instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectEventsAware(TopLevelActivity instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectConfigService(TopLevelActivity instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectNavigator(TopLevelActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAirportTransferManager(TopLevelActivity instance,
      AirportTransferManager airportTransferManager) {
    instance.airportTransferManager = airportTransferManager;
  }

  public static void injectSyncBookingsUseCase(TopLevelActivity instance,
      SyncBookingsUseCase syncBookingsUseCase) {
    instance.syncBookingsUseCase = syncBookingsUseCase;
  }

  public static void injectHasUpdatedBookingsUseCase(TopLevelActivity instance,
      HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase) {
    instance.hasUpdatedBookingsUseCase = hasUpdatedBookingsUseCase;
  }

  public static void injectOmioRemoteConfigService(TopLevelActivity instance,
      OmioRemoteConfigService omioRemoteConfigService) {
    instance.omioRemoteConfigService = omioRemoteConfigService;
  }

  // Writes loggerService, the field fed by loggerServiceProvider, leaving logger as it is.
  public static void injectLoggerService(TopLevelActivity instance,
      LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectCurrencyPreference(TopLevelActivity instance,
      CurrencyPreferences currencyPreference) {
    instance.currencyPreference = currencyPreference;
  }

  public static void injectExternalRouter(TopLevelActivity instance,
      ShellExternalRouter externalRouter) {
    instance.externalRouter = externalRouter;
  }

  // Fills this class's own oAuthTokenProvider field, not the supertype's _oAuthTokenProvider,
  // which is set only through BaseReactHolderActivity_MembersInjector.
  public static void injectOAuthTokenProvider(TopLevelActivity instance,
      OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  public static void injectUserProfileService(TopLevelActivity instance,
      UserProfileWebService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  // Stores the RosieExternalRouter in router; the ShellExternalRouter goes to externalRouter
  // through injectExternalRouter.
  public static void injectRouter(TopLevelActivity instance, RosieExternalRouter router) {
    instance.router = router;
  }

  public static void injectShellPropsCreator(TopLevelActivity instance,
      ShellInitialPropsCreator shellPropsCreator) {
    instance.shellPropsCreator = shellPropsCreator;
  }

  public static void injectRnBookingInterceptor(TopLevelActivity instance,
      RNBookingInterceptor rnBookingInterceptor) {
    instance.rnBookingInterceptor = rnBookingInterceptor;
  }

  // Final setter; like the others it touches its field only when called, so an activity never
  // passed to injectMembers or to this setter keeps whatever value the field starts with.
  public static void injectRnOpenTicketFallBackInterceptor(TopLevelActivity instance,
      RNOpenTicketFallBackInterceptor rnOpenTicketFallBackInterceptor) {
    instance.rnOpenTicketFallBackInterceptor = rnOpenTicketFallBackInterceptor;
  }
}
