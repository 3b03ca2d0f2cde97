package com.ellaro.rosie.app.di;

import android.app.Application;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.app.OmioApplication_MembersInjector;
import com.ellaro.rosie.bdp.ProgressUpdatePersistent_Factory;
import com.ellaro.rosie.bdp.ProgressUpdateTracker_Factory;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository_Factory;
import com.ellaro.rosie.bdp.di.BdpDataModule;
import com.ellaro.rosie.bdp.di.BdpModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase_Factory;
import com.ellaro.rosie.companion.CompanionViewModel_Factory;
import com.ellaro.rosie.companion.LiveJourneyTrackerHelper_Factory;
import com.ellaro.rosie.companion.LiveJourneysViewModel_Factory;
import com.ellaro.rosie.companion.data.AirportTransferManager_Factory;
import com.ellaro.rosie.companion.downloadticket.DownloadTicketViewModel_Factory;
import com.ellaro.rosie.companion.tracking.AirportTransferTracker_Factory;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService_Factory;
import com.ellaro.rosie.data.networking.OmioCookiesJar_Factory;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.deeplink.BookingDeeplinkViewModel_Factory;
import com.ellaro.rosie.devmode.DevModeEnvUrlsViewModel_Factory;
import com.ellaro.rosie.di.component.ProxyEllaRoComponent;
import com.ellaro.rosie.feedback.SurveyManager_Factory;
import com.ellaro.rosie.feedback.SurveyTracker_Factory;
import com.ellaro.rosie.home.viewmodel.HomeRemnantViewModel_Factory;
import com.ellaro.rosie.navigation.NavigationViewModel_Factory;
import com.ellaro.rosie.profile.ProfileViewModel_Factory;
import com.ellaro.rosie.profile.account.AccountViewModel_Factory;
import com.ellaro.rosie.profile.account.OmioAccountAuthenticator_Factory;
import com.ellaro.rosie.profile.account.SignInViewModel_Factory;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.recommendations.BookmarkedDestinasionsRepository_Factory;
import com.ellaro.rosie.recommendations.data.BookmarkedDestinationsLocalSource_Factory;
import com.ellaro.rosie.recommendations.viewmodel.OnwardJourneyRecommendationsViewModel_Factory;
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher_Factory;
import com.ellaro.rosie.settings.notifications.NotificationViewModel_Factory;
import com.ellaro.rosie.shared.di.AppInitializer;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource_Factory;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel_Factory;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase_Factory;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the app-level object graph. Providers are built once in the initialize methods and then
 * read by the inject and accessor methods, so every field must be assigned before the first
 * injection.
 */
public final class DaggerOmioAppComponent {
  /**
   * Types that live in ProxyEllaRoComponent are reached through small delegating providers, and
   * every one of their results is null-checked on the way in.
   */
  public static final class OmioAppComponentImpl implements OmioAppComponent {
    private final ProxyEllaRoComponent proxyEllaRoComponent;

    /**
     * The provider fields are raw types, so each get() result is cast at the point of use, as in
     * injectOmioApplication.
     */
    private Provider rosieExternalRouterImplProvider;

    private Provider profileViewModelProvider;

    private Provider liveUpdateRepositoryProvider;

    private Provider syncBookingsUseCaseProvider;

    private Provider companionRemoteDataSourceProvider;

    private Provider companionLocalDataSourceProvider;

    private Provider configServiceProvider;

    private Provider bigBrotherProvider;

    private Provider companionLocalRoomSourceProvider;

    private Provider bookingRepositoryProvider;

    private Provider downloadServiceProvider;

    private Provider mTicketRepositoryProvider;

    private Provider provideUserProfileWebService$omio_profile_releaseProvider;

    private Provider encryptedSharedPreferenceServiceProvider;

    private Provider defaultSharedPrefrencesProvider;

    private Provider airportTransferManagerProvider;

    private Provider ticketsRepositoryProvider;

    private Provider journeyInformationUseCaseProvider;

    private Provider locationAwareServiceProvider;

    private Provider apiLocaleProvider;

    private Provider notificationSegmentUseCaseProvider;

    private Provider liveJourneyTrackerHelperProvider;

    private Provider bookmarkedDestinasionsRepositoryProvider;

    private Provider recentSearchLocalRoomSourceProvider;

    private Provider authTokenProvider;

    private Provider signInViewModelProvider;

    private Provider KibanaAssignmentLoggerInterceptorProvider;

    private Provider KibanaErrorLoggingInterceptorProvider;

    private Provider abProxyAPIProvider;

    private Provider accountViewModelProvider;

    private Provider airportTransferTrackerProvider;

    private Provider appDatabaseProvider;

    private Provider applicationProvider;

    private Provider bindAccountViewModel$omio_app_releaseProvider;

    private Provider bindNavigationViewModel$omio_app_releaseProvider;

    private Provider bookingDeeplinkViewModelProvider;

    private Provider bookmarkedDestinationsLocalSourceProvider;

    private Provider companionServiceProvider;

    private Provider companionViewModelProvider;

    private Provider contextProvider;

    private Provider currencyPreferencesProvider;

    private Provider devModeEnvUrlsViewModelProvider;

    private Provider downloadTicketViewModelProvider;

    private Provider envURLsServiceProvider;

    private Provider eventsAwareProvider;

    private Provider firebaseConfigProvider;

    private Provider geoLocationFetcherProvider;

    private Provider homeRemnantViewModelProvider;

    private Provider liveJourneysViewModelProvider;

    private Provider localeProvider;

    private Provider loggerServiceProvider;

    private Provider navigatorProvider;

    private Provider notificationServiceProvider;

    private Provider notificationViewModelProvider;

    private Provider okHttpClientProvider;

    private Provider omioAccountAuthenticatorProvider;

    private Provider omioCookiesJarProvider;

    private Provider omioReactHostProvider;

    private Provider omioRemoteConfigProvider;

    private Provider omioRemoteConfigServiceProvider;

    private Provider onwardJourneyRecommendationsViewModelProvider;

    private Provider passengerRepositoryProvider;

    private Provider prefServiceProvider;

    private Provider progressUpdateCollectorProvider;

    private Provider progressUpdatePersistentProvider;

    private Provider progressUpdateTrackerProvider;

    private Provider provideCompanionV2ServiceProvider;

    private Provider provideOAuthService$omio_profile_releaseProvider;

    private Provider retrieveAnonymousTicketsViewModelProvider;

    private Provider retrofitBuilderProvider;

    private Provider settingsServiceProvider;

    private Provider suggestorRepositoryProvider;

    private Provider surveyManagerProvider;

    private Provider surveyTrackerProvider;

    private Provider ticketRulesProvider;

    private Provider ticketsLocalDataSourceProvider;

    @Override
    public AppInitializer appInitializer() {
      // Builds a new AppInitializer on every call, around the set returned by setOfInitializer().
      return new AppInitializer(setOfInitializer());
    }

    public void inject(OmioApplication app) {
      // All field injection for the application goes through injectOmioApplication, so a new
      // injected member only needs to be added there.
      injectOmioApplication(app);
    }

    /**
     * Order matters here. Each factory create() captures the provider fields as they are at that
     * moment. If a field is read before it has been assigned, the factory keeps a null and fails
     * only later, on get(). Fields used here but not assigned here, such as
     * settingsServiceProvider, bigBrotherProvider and appDatabaseProvider, must already be set
     * before this method runs.
     */
    private void initialize2(final UserProfileModule userProfileModule,
        final AppRouterModule appRouterModule, final BdpModule bdpModule,
        final BdpDataModule bdpDataModule, final BookingsSuccessModule bookingsSuccessModule,
        final RNBookingStorageModule rNBookingStorageModule,
        final ProxyEllaRoComponent proxyEllaRoComponent, final Application application) {
      // Uses provideCompanionV2ServiceProvider, which must already be set at this point.
      this.companionRemoteDataSourceProvider = CompanionRemoteDataSource_Factory.create(provideCompanionV2ServiceProvider);
      this.companionLocalDataSourceProvider = CompanionLocalDataSource_Factory.create(settingsServiceProvider, companionLocalRoomSourceProvider);
      // Depends on the two data sources just above, so it has to stay after them.
      this.liveUpdateRepositoryProvider = LiveUpdateRepository_Factory.create(companionRemoteDataSourceProvider, companionLocalDataSourceProvider, configServiceProvider, bigBrotherProvider);
      // The IO dispatcher factory is created again at each use rather than kept in a field. That
      // only repeats the lookup.
      this.syncBookingsUseCaseProvider = SyncBookingsUseCase_Factory.create(bookingRepositoryProvider, mTicketRepositoryProvider, liveUpdateRepositoryProvider, downloadServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      // Needs syncBookingsUseCaseProvider, so it comes after it. This factory is not wrapped in
      // DoubleCheck, so each get() builds a new ProfileViewModel.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(firebaseConfigProvider, provideUserProfileWebService$omio_profile_releaseProvider, encryptedSharedPreferenceServiceProvider, authTokenProvider, configServiceProvider, bigBrotherProvider, rosieExternalRouterImplProvider, syncBookingsUseCaseProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), navigatorProvider);
      this.provideOAuthService$omio_profile_releaseProvider = UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory.create(userProfileModule, retrofitBuilderProvider, envURLsServiceProvider);
      // localeProvider and eventsAwareProvider are created here, before signInViewModelProvider
      // and accountViewModelProvider capture them. Moving these two lines below those factories
      // would hand them nulls.
      this.localeProvider = new LocaleProvider(proxyEllaRoComponent);
      this.eventsAwareProvider = new EventsAwareProvider(proxyEllaRoComponent);
      this.signInViewModelProvider = SignInViewModel_Factory.create(provideOAuthService$omio_profile_releaseProvider, provideUserProfileWebService$omio_profile_releaseProvider, encryptedSharedPreferenceServiceProvider, eventsAwareProvider, localeProvider, authTokenProvider, bigBrotherProvider, syncBookingsUseCaseProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      // Takes signInViewModelProvider as a dependency, so it must follow that assignment.
      this.accountViewModelProvider = AccountViewModel_Factory.create(provideUserProfileWebService$omio_profile_releaseProvider, encryptedSharedPreferenceServiceProvider, loggerServiceProvider, apiLocaleProvider, configServiceProvider, settingsServiceProvider, provideOAuthService$omio_profile_releaseProvider, localeProvider, signInViewModelProvider, authTokenProvider, contextProvider, bigBrotherProvider, syncBookingsUseCaseProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      // Wrapping in DoubleCheck caches the first AccountViewModel for the life of the component.
      // Code that reads accountViewModelProvider directly still gets a new instance on each call.
      this.bindAccountViewModel$omio_app_releaseProvider = DoubleCheck.provider(accountViewModelProvider);
      this.companionServiceProvider = new CompanionServiceProvider(proxyEllaRoComponent);
      this.notificationServiceProvider = new NotificationServiceProvider(proxyEllaRoComponent);
      this.recentSearchLocalRoomSourceProvider = RecentSearchLocalRoomSource_Factory.create(appDatabaseProvider);
      this.ticketRulesProvider = new TicketRulesProvider(proxyEllaRoComponent);
      // Needs ticketRulesProvider, assigned just above, as well as ticketsLocalDataSourceProvider
      // and defaultSharedPrefrencesProvider from earlier setup.
      this.airportTransferManagerProvider = AirportTransferManager_Factory.create(defaultSharedPrefrencesProvider, recentSearchLocalRoomSourceProvider, ticketsLocalDataSourceProvider, ticketRulesProvider);
      this.ticketsRepositoryProvider = new TicketsRepositoryProvider(proxyEllaRoComponent);
      // Cached, so the progress tracker and the live-journeys view model share one persistence
      // object instead of each opening their own.
      this.progressUpdatePersistentProvider = DoubleCheck.provider(ProgressUpdatePersistent_Factory.create(appDatabaseProvider));
      // Built on the cached persistent provider above, so it must come after it. It is cached
      // itself as well.
      this.progressUpdateTrackerProvider = DoubleCheck.provider(ProgressUpdateTracker_Factory.create(progressUpdatePersistentProvider, loggerServiceProvider, settingsServiceProvider));
      // The collector comes from the parent component, but DoubleCheck keeps the first value
      // returned. Later changes in the parent are not seen here.
      this.progressUpdateCollectorProvider = DoubleCheck.provider(new ProgressUpdateCollectorProvider(proxyEllaRoComponent));
      this.journeyInformationUseCaseProvider = JourneyInformationUseCase_Factory.create(localeProvider, locationAwareServiceProvider, encryptedSharedPreferenceServiceProvider, companionServiceProvider, appDatabaseProvider);
      this.notificationSegmentUseCaseProvider = NotificationSegmentUseCase_Factory.create(companionServiceProvider);
      this.liveJourneyTrackerHelperProvider = LiveJourneyTrackerHelper_Factory.create(bigBrotherProvider);
      this.airportTransferTrackerProvider = AirportTransferTracker_Factory.create(bigBrotherProvider);
      // Consumes nearly every provider assigned above in this method. Any new dependency of it has
      // to be assigned before this line.
      this.liveJourneysViewModelProvider = LiveJourneysViewModel_Factory.create(companionServiceProvider, notificationServiceProvider, encryptedSharedPreferenceServiceProvider, settingsServiceProvider, configServiceProvider, bigBrotherProvider, airportTransferManagerProvider, ticketsRepositoryProvider, progressUpdateTrackerProvider, progressUpdateCollectorProvider, progressUpdatePersistentProvider, locationAwareServiceProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider, liveJourneyTrackerHelperProvider, airportTransferTrackerProvider);
      this.notificationViewModelProvider = NotificationViewModel_Factory.create(applicationProvider, notificationServiceProvider, settingsServiceProvider, encryptedSharedPreferenceServiceProvider, bigBrotherProvider);
      this.downloadTicketViewModelProvider = DownloadTicketViewModel_Factory.create(downloadServiceProvider);
      this.companionViewModelProvider = CompanionViewModel_Factory.create(notificationServiceProvider, settingsServiceProvider, encryptedSharedPreferenceServiceProvider, ticketsRepositoryProvider);
      this.retrieveAnonymousTicketsViewModelProvider = RetrieveAnonymousTicketsViewModel_Factory.create(encryptedSharedPreferenceServiceProvider, authTokenProvider, configServiceProvider, ticketRulesProvider, companionServiceProvider, ticketsRepositoryProvider, bigBrotherProvider);
      this.devModeEnvUrlsViewModelProvider = DevModeEnvUrlsViewModel_Factory.create(configServiceProvider, envURLsServiceProvider);
      this.bookmarkedDestinationsLocalSourceProvider = BookmarkedDestinationsLocalSource_Factory.create(appDatabaseProvider);
      // Depends on the local source on the previous line.
      this.bookmarkedDestinasionsRepositoryProvider = BookmarkedDestinasionsRepository_Factory.create(bookmarkedDestinationsLocalSourceProvider);
      this.onwardJourneyRecommendationsViewModelProvider = OnwardJourneyRecommendationsViewModel_Factory.create(ticketsRepositoryProvider, settingsServiceProvider, configServiceProvider, suggestorRepositoryProvider, passengerRepositoryProvider, currencyPreferencesProvider, bookmarkedDestinasionsRepositoryProvider, bigBrotherProvider, applicationProvider);
      this.surveyTrackerProvider = SurveyTracker_Factory.create(bigBrotherProvider);
      // surveyTrackerProvider must be assigned first. The same holds for surveyManagerProvider
      // before homeRemnantViewModelProvider.
      this.surveyManagerProvider = SurveyManager_Factory.create(configServiceProvider, surveyTrackerProvider);
      this.homeRemnantViewModelProvider = HomeRemnantViewModel_Factory.create(configServiceProvider, ticketsRepositoryProvider, settingsServiceProvider, surveyManagerProvider);
      this.bookingDeeplinkViewModelProvider = BookingDeeplinkViewModel_Factory.create(bookingRepositoryProvider, rosieExternalRouterImplProvider);
      // Cached, so every request for the navigation view model shares one instance in this
      // component.
      this.bindNavigationViewModel$omio_app_releaseProvider = DoubleCheck.provider(NavigationViewModel_Factory.create());
      // Cached, so the remote config service below is built around a single AB proxy API instance.
      this.abProxyAPIProvider = DoubleCheck.provider(new AbProxyAPIProvider(proxyEllaRoComponent));
      this.KibanaErrorLoggingInterceptorProvider = RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory.create(rNBookingStorageModule, loggerServiceProvider);
      this.KibanaAssignmentLoggerInterceptorProvider = RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory.create(rNBookingStorageModule, loggerServiceProvider);
      // Needs both logging interceptors and the cached AB proxy provider, so it must stay after
      // them.
      this.omioRemoteConfigServiceProvider = DoubleCheck.provider(OmioRemoteConfigService_Factory.create(abProxyAPIProvider, omioRemoteConfigProvider, prefServiceProvider, apiLocaleProvider, KibanaErrorLoggingInterceptorProvider, KibanaAssignmentLoggerInterceptorProvider));
      this.omioCookiesJarProvider = DoubleCheck.provider(OmioCookiesJar_Factory.create(contextProvider, envURLsServiceProvider, omioRemoteConfigProvider, prefServiceProvider));
      // Captures provideOAuthService$omio_profile_releaseProvider, which is assigned earlier in
      // this method.
      this.omioAccountAuthenticatorProvider = DoubleCheck.provider(OmioAccountAuthenticator_Factory.create(contextProvider, provideOAuthService$omio_profile_releaseProvider, authTokenProvider));
      this.geoLocationFetcherProvider = DoubleCheck.provider(GeoLocationFetcher_Factory.create(contextProvider, bigBrotherProvider));
    }

    @CanIgnoreReturnValue
    private OmioApplication injectOmioApplication(OmioApplication instance) {
      // The Android injector is set first, so it is in place before any other member of the
      // application is populated.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      OmioApplication_MembersInjector.injectBigBrother(instance, (BigBrother) bigBrotherProvider.get());
      // checkNotNullFromComponent throws if the parent component returns null for a non-nullable
      // binding. A missing dependency fails here, during startup, rather than later inside the
      // application.
      OmioApplication_MembersInjector.injectAppLocale(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locale()));
      OmioApplication_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()));
      // currencyPreferences() is called separately for this member and for
      // injectCurrencyPreference below. Whether both receive the same object depends on that
      // method.
      OmioApplication_MembersInjector.injectCurrencyPreferences(instance, currencyPreferences());
      OmioApplication_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()));
      OmioApplication_MembersInjector.injectFirebaseConfig(instance, (FirebaseConfig) firebaseConfigProvider.get());
      OmioApplication_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
      OmioApplication_MembersInjector.injectCompanionLaunchObserver(instance, companionLaunchObserver());
      OmioApplication_MembersInjector.injectOmioReactHost(instance, (OmioReactHost) omioReactHostProvider.get());
      OmioApplication_MembersInjector.injectCurrencyPreference(instance, currencyPreferences());
      OmioApplication_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService()));
      OmioApplication_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
      OmioApplication_MembersInjector.injectLoggerService(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()));
      OmioApplication_MembersInjector.injectGlobalState(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.globalState()));
      return instance;
    }

    /**
     * Each get() goes back to the parent component and null-checks the result. This class does no
     * caching of its own, so instance reuse depends on ProxyEllaRoComponent.
     */
    public static final class SettingsServiceProvider implements Provider<SettingsService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public SettingsServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public SettingsService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService());
      }
    }

    /**
     * Delegates on every get() to the parent component and throws if the parent returns null.
     */
    public static final class TicketsRepositoryProvider implements Provider<TicketsRepository> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public TicketsRepositoryProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public TicketsRepository get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository());
      }
    }

    /**
     * Delegates on every get() to the parent component and throws if the parent returns null.
     */
    public static final class TicketRulesProvider implements Provider<TicketRules> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public TicketRulesProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public TicketRules get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketRules());
      }
    }

    /**
     * Delegates on every get() to the parent component's suggester() and throws if it returns
     * null.
     */
    public static final class SuggesterProvider implements Provider<SuggesterAPI> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public SuggesterProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public SuggesterAPI get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.suggester());
      }
    }
  }
}
