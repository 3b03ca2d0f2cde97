/*
 * Builds and holds the app's object graph. A Builder collects the Application, an ActivityModule
 * and a LibraryModule, plus optional retrofit, retrofit-builder, React and database modules, and
 * build() passes them with freshly made modules to EllaRoComponentImpl. That constructor keeps the
 * modules it needs later, then initialize() wires every Provider field in dependency order,
 * wrapping most in DoubleCheck so each is made once per component on first get. Provision and
 * inject methods read those providers or call private get* helpers, and each helper call assembles
 * a new object tree around the shared singletons such as the OkHttpClient, config service and
 * preferences. Inject methods set fields through each target's members injector.
 */
package com.ellaro.rosie.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.EllaRoApplication_MembersInjector;
import com.ellaro.rosie.MyFirebaseMessagingService;
import com.ellaro.rosie.MyFirebaseMessagingService_MembersInjector;
import com.ellaro.rosie.PushNotificationHandler;
import com.ellaro.rosie.PushNotificationHandler_MembersInjector;
import com.ellaro.rosie.PushNotificationHelper;
import com.ellaro.rosie.PushNotificationHelper_Factory;
import com.ellaro.rosie.PushNotificationHelper_MembersInjector;
import com.ellaro.rosie.Session;
import com.ellaro.rosie.analytics.sp.events.validation.SnowplowEventCacheImpl;
import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.bdp.ProgressUpdateCollector_Factory;
import com.ellaro.rosie.bdp.ProgressUpdatePersistent;
import com.ellaro.rosie.bdp.ProgressUpdatePersistent_Factory;
import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.bdp.data.api.TicketApi;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalRoomSource;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalRoomSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalRoomSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalRoomSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.MTicketsRemoteDataSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.BookingRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository_Factory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_BrazeInAppMessagePresenterInterfaceFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_RnGetBookingInterceptorFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_RnSettingsScreenInterceptorFactory;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor;
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor_MembersInjector;
import com.ellaro.rosie.booking.service.DeeplinkService;
import com.ellaro.rosie.booking.view.BookingOverlay;
import com.ellaro.rosie.booking.view.BookingOverlay_MembersInjector;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase_Factory;
import com.ellaro.rosie.companion.GeofenceBroadcastReceiver;
import com.ellaro.rosie.companion.GeofenceBroadcastReceiver_MembersInjector;
import com.ellaro.rosie.companion.LiveJourneyPermissionsController;
import com.ellaro.rosie.companion.StrikeTrainsTextView;
import com.ellaro.rosie.companion.StrikeTrainsTextView_MembersInjector;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.data.AirportTransferManager_Factory;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.companion.v2.service.CompanionService_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.auth.OAuthTokenProvider_Factory;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.ConfigServiceImpl;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.FirebaseConfig_Factory;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.data.di.DataModule;
import com.ellaro.rosie.data.di.DataModule_ProvideABProxyApiFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideApiLocaleFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideAppInstallStatusFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideBaseObscureSharedPrefFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideConfigServiceFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideCurrencyFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideDefaultLocaleFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideJniSupportFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideObscureSharedPrefFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideSharedPreferenceServiceFactory;
import com.ellaro.rosie.data.di.DataModule_ProvideSharedPreferencesFactory;
import com.ellaro.rosie.data.di.GraphQLModule;
import com.ellaro.rosie.data.di.GraphQLModule_ProvideApolloClientFactory;
import com.ellaro.rosie.data.flagr.ABProxyAPI;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService_Factory;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig_Factory;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.networking.EllaRoHeadersInterceptor_Factory;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.networking.OmioCookiesJar_Factory;
import com.ellaro.rosie.data.networking.RetrofitBuilderModule;
import com.ellaro.rosie.data.networking.RetrofitBuilderModule_GetCookiesFactory;
import com.ellaro.rosie.data.networking.RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory;
import com.ellaro.rosie.data.networking.RetrofitBuilderModule_ProvideOkHttpClientFactory;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider_Factory;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceServiceImpl;
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.service.LocationAwareService_Factory;
import com.ellaro.rosie.data.util.BookingService_Factory;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.CurrencyPreferences_Factory;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.EnvironmentURLsService_Factory;
import com.ellaro.rosie.data.util.GlobalState;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SettingsService_Factory;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.data.util.SharedPreferencesService_Factory;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.db.DatabaseModule;
import com.ellaro.rosie.db.DatabaseModule_ProvideDatabase$omio_db_releaseFactory;
import com.ellaro.rosie.devmode.ClearPreferencesFragment;
import com.ellaro.rosie.devmode.ClearPreferencesFragment_MembersInjector;
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment;
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment_MembersInjector;
import com.ellaro.rosie.di.module.ActivityModule;
import com.ellaro.rosie.di.module.ActivityModule_NavigatorFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideAnalyticsUtilFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideBaseViewModelFactoryFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideCompanionServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideEventsAwareFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideNotificationServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideShopNowSessionFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideWindowConfigUtilFactory;
import com.ellaro.rosie.di.module.ActivityModule_TicketRulesFactory;
import com.ellaro.rosie.di.module.LibraryModule;
import com.ellaro.rosie.di.module.LibraryModule_ProvideDownloadServiceFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideFusedLocationProviderClientFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideGeofencingClientFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvidePersistentDataFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideResourcesFactory;
import com.ellaro.rosie.di.module.RetrofitModule;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideBookingService$rosie_lib_releaseFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideCompanionV2Service$rosie_lib_releaseFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideDeeplinkService$rosie_lib_releaseFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideDownloadWebService$rosie_lib_releaseFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideMTicketsApiService$rosie_lib_releaseFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideNewBookingService$rosie_lib_releaseFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideNotificationWebService$rosie_lib_releaseFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideRecommendationsApiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideTicketApiFactory;
import com.ellaro.rosie.feedback.SurveyManager_Factory;
import com.ellaro.rosie.feedback.SurveyNotificationHelper;
import com.ellaro.rosie.feedback.SurveyNotificationHelper_Factory;
import com.ellaro.rosie.feedback.SurveyNotificationHelper_MembersInjector;
import com.ellaro.rosie.feedback.SurveyTracker;
import com.ellaro.rosie.feedback.SurveyTracker_Factory;
import com.ellaro.rosie.logging.di.LoggingModule;
import com.ellaro.rosie.logging.di.LoggingModule_ProvideLoggerWebService$omio_logging_releaseFactory;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.logging.kibana.LoggerService_Factory;
import com.ellaro.rosie.logging.kibana.LoggerWebService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.UserInstallStatus;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.notifications.DeleteNotificationReceiver;
import com.ellaro.rosie.notifications.DeleteNotificationReceiver_MembersInjector;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.notifications.service.NotificationService_MembersInjector;
import com.ellaro.rosie.notifications.service.NotificationWebService;
import com.ellaro.rosie.profile.account.AccountViewModel;
import com.ellaro.rosie.profile.account.SignInViewModel;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.di.ReactRealmModule;
import com.ellaro.rosie.react.di.ReactRealmModule_GetReactNativeHostFactory;
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor;
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor;
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor;
import com.ellaro.rosie.rebate.di.RebateModule;
import com.ellaro.rosie.rebate.di.RebateModule_ProvideRebateWebService$omio_rebate_releaseFactory;
import com.ellaro.rosie.rebate.service.RebateWebService;
import com.ellaro.rosie.recommendations.data.api.RecommendationsApi;
import com.ellaro.rosie.search.di.SuggesterModule;
import com.ellaro.rosie.search.di.SuggesterModule_ProvideDestinationXWebServiceFactory;
import com.ellaro.rosie.search.di.SuggesterModule_ProvideLookupWebService$omio_search_editor_releaseFactory;
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXAPI;
import com.ellaro.rosie.service.BookingServiceHelper;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor;
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource_Factory;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.TicketsRepository_Factory;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource_Factory;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource_Factory;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource_Factory;
import com.ellaro.rosie.tickets.mticket.ui.MoveMticketDialog;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.di.TrackingModule;
import com.ellaro.rosie.tracking.di.TrackingModule_ProvideBigBrotherFactory;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.ui.view.MoneyTextView_MembersInjector;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.util.WindowConfigUtil;
import com.ellaro.rosie.viewmodel.BaseViewModel;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;
import com.ellaro.rosie.viewmodel.BaseViewModel_MembersInjector;
import com.ellaro.rosie.voucher.NotificationReceiver;
import com.ellaro.rosie.voucher.NotificationReceiver_MembersInjector;
import com.ellaro.rosie.voucher.VoucherNotificationHelper;
import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;

/**
 * Entry point for creating components: the constructor is private, so builder() is the only way
 * in.
 */
public final class DaggerEllaRoComponent {
    /**
     * Private, so the class is never instantiated; it only carries builder() and the nested
     * Builder and component types.
     */
    private DaggerEllaRoComponent() {
    }

    /**
     * Returns a new Builder on every call, and builders share no state. Two components built from
     * two builders are independent graphs, each with its own memoized singletons such as the
     * OkHttpClient and database.
     */
    public static EllaRoComponent.Builder builder() {
        return new Builder();
    }

    /**
     * One built graph. Instances come only from Builder.build(), and the constructor runs
     * initialize() before returning, so every method called on a built component sees all provider
     * fields set.
     */
    public static final class EllaRoComponentImpl implements EllaRoComponent {
        /**
         * The provider fields are raw Provider, so get() returns Object; that is why every read
         * below is cast and why initialize() suppresses unchecked warnings. Each field is assigned
         * exactly once, inside initialize().
         */
        private Provider BrazeInAppMessagePresenterInterfaceProvider;

        private Provider KibanaAssignmentLoggerInterceptorProvider;

        private Provider KibanaErrorLoggingInterceptorProvider;

        private Provider airportTransferManagerProvider;

        /**
         * Wraps the Application handed to the builder; InstanceFactory returns that very object on
         * every get(), so nothing is built or cached here.
         */
        private Provider applicationProvider;

        private Provider bookingRepositoryProvider;

        private Provider bookingServiceProvider;

        private Provider companionLocalDataSourceProvider;

        private Provider companionLocalRoomSourceProvider;

        private Provider companionRemoteDataSourceProvider;

        private Provider coroutinesSmartRetryRequestInterceptorProvider;

        private Provider currencyPreferencesProvider;

        /**
         * Unscoped: each get() builds a new EnvironmentURLsService over the one shared
         * SharedPreferencesService, so no URL service instance is held by the component itself.
         */
        private Provider environmentURLsServiceProvider;

        private Provider firebaseConfigProvider;

        private Provider getReactNativeHostProvider;

        private Provider ellaRoHeadersInterceptorProvider;

        private Provider liveUpdateRepositoryProvider;

        private Provider locationAwareServiceProvider;

        private Provider loggerServiceProvider;

        private Provider mTicketRepositoryProvider;

        private Provider mTicketsLocalDataSourceProvider;

        private Provider mTicketsLocalRoomSourceProvider;

        private Provider mTicketsRemoteDataSourceProvider;

        private Provider navigatorProvider;

        private Provider oAuthTokenProvider;

        private Provider omioCookiesJarProvider;

        private Provider omioRemoteConfigProvider;

        private Provider omioRemoteConfigServiceProvider;

        private Provider progressUpdateCollectorProvider;

        private Provider progressUpdatePersistentProvider;

        private Provider provideABProxyApiProvider;

        private Provider provideAnalyticsUtilProvider;

        private Provider provideApiLocaleProvider;

        private Provider provideApolloClientProvider;

        private Provider provideAppInstallStatusProvider;

        private Provider provideBaseObscureSharedPrefProvider;

        private Provider provideBigBrotherProvider;

        private Provider provideCompanionServiceProvider;

        private Provider provideCompanionV2Service$rosie_lib_releaseProvider;

        private Provider provideConfigServiceProvider;

        /**
         * Memoized Context from the application module; the first get() fixes the value for the
         * component's whole life, and nearly every later factory depends on it.
         */
        private Provider provideContextProvider;

        private Provider provideCurrencyProvider;

        private Provider provideDatabase$omio_db_releaseProvider;

        /**
         * Unscoped default-locale factory; only the API-locale provider consumes it, while
         * locale() and the inject methods call the module method directly instead.
         */
        private Provider provideDefaultLocaleProvider;

        private Provider provideDownloadServiceProvider;

        private Provider provideDownloadWebService$rosie_lib_releaseProvider;

        private Provider provideEventsAwareProvider;

        private Provider provideFusedLocationProviderClientProvider;

        private Provider provideGeofencingClientProvider;

        private Provider provideGlobalStateProvider;

        private Provider provideHTTPLoggingInterceptorProvider;

        private Provider provideJniSupportProvider;

        private Provider provideLoggerWebService$omio_logging_releaseProvider;

        private Provider provideMTicketsApiService$rosie_lib_releaseProvider;

        private Provider provideNotificationServiceProvider;

        private Provider provideOAuthService$omio_profile_releaseProvider;

        private Provider provideObscureSharedPrefProvider;

        private Provider provideOkHttpClientProvider;

        private Provider providePersistentDataProvider;

        private Provider provideRemoteConfigTrackerProvider;

        private Provider provideResourcesProvider;

        private Provider provideSharedPreferenceServiceProvider;

        private Provider provideSharedPreferencesProvider;

        private Provider provideShopNowSessionProvider;

        private Provider provideTicketApiProvider;

        private Provider provideUserProfileWebService$omio_profile_releaseProvider;

        private Provider recentSearchLocalRoomSourceProvider;

        /**
         * Unscoped: every get() creates a new RetrofitBuilderProvider, though each wraps the same
         * memoized OkHttpClient and retry interceptors. The private getRetrofitBuilderProvider()
         * does the same job without going through this field.
         */
        private Provider retrofitBuilderProvider;

        private Provider retryRequestInterceptorProvider;

        private Provider rnGetBookingInterceptorProvider;

        private Provider rnSettingsScreenInterceptorProvider;

        private Provider settingsServiceProvider;

        private Provider sharedPreferencesServiceProvider;

        private Provider smartRetryRequestInterceptorProvider;

        private Provider surveyManagerProvider;

        private Provider surveyTrackerProvider;

        private Provider syncBookingsUseCaseProvider;

        private Provider ticketRulesProvider;

        private Provider ticketsLocalDataSourceProvider;

        private Provider ticketsLocalRoomSourceProvider;

        private Provider ticketsRemoteDataSourceProvider;

        private Provider ticketsRepositoryProvider;

        private final EllaRoComponentImpl ellaRoComponentImpl = this;

        /**
         * Only the modules that provision and helper methods call directly are kept as fields; the
         * application, database, GraphQL, React, tracking and booking-storage modules are used
         * solely inside initialize() and are not stored.
         */
        private final DataModule dataModule;

        private final RetrofitModule retrofitModule;

        private final UserProfileModule userProfileModule;

        private final LibraryModule libraryModule;

        private final LoggingModule loggingModule;

        private final SuggesterModule suggesterModule;

        private final RebateModule rebateModule;

        private final ActivityModule activityModule;

        private final RetrofitBuilderModule retrofitBuilderModule;

        /**
         * Stores the nine modules needed after construction, then wires the providers. Every
         * stored module is also passed to initialize(), which reads its parameters rather than
         * these fields.
         */
        private EllaRoComponentImpl(ApplicationModule applicationModuleParam,
                                    ActivityModule activityModuleParam,
                                    RetrofitModule retrofitModuleParam,
                                    RetrofitBuilderModule retrofitBuilderModuleParam,
                                    DatabaseModule databaseModuleParam,
                                    GraphQLModule graphQLModuleParam,
                                    ReactRealmModule reactRealmModuleParam,
                                    DataModule dataModuleParam,
                                    LibraryModule libraryModuleParam,
                                    UserProfileModule userProfileModuleParam,
                                    RebateModule rebateModuleParam,
                                    SuggesterModule suggesterModuleParam,
                                    LoggingModule loggingModuleParam,
                                    TrackingModule trackingModuleParam,
                                    RNBookingStorageModule rnBookingStorageModuleParam,
                                    Application applicationParam) {
            this.activityModule = activityModuleParam;
            this.dataModule = dataModuleParam;
            this.retrofitModule = retrofitModuleParam;
            this.userProfileModule = userProfileModuleParam;
            this.libraryModule = libraryModuleParam;
            this.loggingModule = loggingModuleParam;
            this.suggesterModule = suggesterModuleParam;
            this.rebateModule = rebateModuleParam;
            this.retrofitBuilderModule = retrofitBuilderModuleParam;

            // Runs before the constructor returns, so no method on a built component can observe a
            // null provider field.
            initialize(applicationModuleParam, activityModuleParam, retrofitModuleParam, retrofitBuilderModuleParam,
                    databaseModuleParam, graphQLModuleParam, reactRealmModuleParam, dataModuleParam, libraryModuleParam,
                    userProfileModuleParam, rebateModuleParam, suggesterModuleParam, loggingModuleParam,
                    trackingModuleParam, rnBookingStorageModuleParam, applicationParam);

        }


        /**
         * Builds a new event cache on each call, backed by the single obscured-preferences
         * instance; the application and the feature-toggle fragment therefore get different cache
         * objects over the same storage.
         */
        private SnowplowEventCacheImpl getSnowplowEventCacheImpl() {
            return new SnowplowEventCacheImpl(
                    (BaseObscuredSharedPreferences) provideBaseObscureSharedPrefProvider.get());
        }

        /**
         * Builds a new RetrofitBuilderProvider per call from four memoized parts: the shared
         * OkHttpClient and the three retry interceptors. Every private web-service helper calls
         * this, so each service gets its own builder but all of them share one client.
         */
        private RetrofitBuilderProvider getRetrofitBuilderProvider() {
            return new RetrofitBuilderProvider(
                    (OkHttpClient) provideOkHttpClientProvider.get(),
                    (RetryRequestInterceptor) retryRequestInterceptorProvider.get(),
                    (SmartRetryRequestInterceptor) smartRetryRequestInterceptorProvider.get(),
                    (CoroutinesSmartRetryRequestInterceptor) coroutinesSmartRetryRequestInterceptorProvider.get());
        }

        /**
         * Each call makes a new notification web service from a fresh builder and a fresh
         * EnvironmentURLsService; only injectNotificationService uses it, once per injected
         * service.
         */
        private NotificationWebService getNotificationWebService() {
            return RetrofitModule_ProvideNotificationWebService$rosie_lib_releaseFactory
                    .provideNotificationWebService$rosie_lib_release(
                            retrofitModule, getRetrofitBuilderProvider(),
                            getEnvironmentURLsService());
        }

        /**
         * Fresh companion web service per call; getCompanionRemoteDataSource,
         * injectCompanionService and injectBookingCommunicationInterceptor each call it, so none
         * of them share an instance.
         */
        private CompanionWebService getCompanionWebService() {
            return RetrofitModule_ProvideCompanionV2Service$rosie_lib_releaseFactory
                    .provideCompanionV2Service$rosie_lib_release(retrofitModule,
                            getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * Fresh user-profile web service per call, separate from the provider-built one the React
         * Native host receives; getSignInViewModel and getAccountViewModel each call it, so an
         * account view model ends up with two of them.
         */
        private UserProfileWebService getUserProfileWebService() {
            return UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory
                    .provideUserProfileWebService$omio_profile_release
                            (userProfileModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * Fresh OAuth service per call, built the same way as the user-profile service and from
         * the same stored module; the sign-in and account view models each take one.
         */
        private OAuthService getOAuthService() {
            return UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory
                    .provideOAuthService$omio_profile_release(
                            userProfileModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * New local tickets source per call around the memoized Room source and config service.
         * The IO dispatcher comes from a static module method, so no dispatcher module instance is
         * created or kept.
         */
        private TicketsLocalDataSource getTicketsLocalDataSource() {
            return new TicketsLocalDataSource(
                    (TicketsLocalRoomSource) ticketsLocalRoomSourceProvider.get(),
                    DispatcherModule_ProvidesIoDispatcherFactory
                            .providesIoDispatcher(),
                    (ConfigService) provideConfigServiceProvider.get());
        }

        /**
         * New mobile-tickets API per call; the tickets and mobile-tickets remote sources each call
         * this, so they hold separate API objects over the same OkHttpClient.
         */
        private MTicketsApi getMTicketsApi() {
            return RetrofitModule_ProvideMTicketsApiService$rosie_lib_releaseFactory
                    .provideMTicketsApiService$rosie_lib_release(
                            retrofitModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        private TicketApi getTicketApi() {
            return RetrofitModule_ProvideTicketApiFactory
                    .provideTicketApi(retrofitModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * Each call builds a new download web service and a new logger, so one DownloadService
         * costs two RetrofitBuilderProvider and two EnvironmentURLsService objects: one pair for
         * the web service, then the logger's builder plus the URL service passed last.
         */
        private DownloadService getDownloadService() {
            return LibraryModule_ProvideDownloadServiceFactory
                    .provideDownloadService(libraryModule,
                            downloadWebService(),
                            getLoggerService(),
                            getEnvironmentURLsService());
        }

        /**
         * Arguments follow the constructor order: mobile-tickets API, ticket API, download
         * service, logger, context, config. One call creates five RetrofitBuilderProvider objects
         * (one for each API, two inside getDownloadService, one for the logger) and four
         * EnvironmentURLsService objects.
         */
        private TicketsRemoteDataSource getTicketsRemoteDataSource() {
            return new TicketsRemoteDataSource(
                    getMTicketsApi(),
                    getTicketApi(),
                    getDownloadService(),
                    getLoggerService(),
                    (Context) provideContextProvider.get(),
                    (ConfigService) provideConfigServiceProvider.get());
        }

        /**
         * Built through its factory, then field-injected; injectSurveyNotificationHelper adds a
         * logger and a tickets repository, so each helper brings its own full repository tree.
         */
        private SurveyNotificationHelper getSurveyNotificationHelper() {
            return injectSurveyNotificationHelper(
                    SurveyNotificationHelper_Factory.newInstance(
                            (Context) provideContextProvider.get(), surveyTracker(), getNavigator()));
        }

        /**
         * Composes fresh tickets local and remote sources with the shared token provider and
         * settings. It is a separate tree from bookingRepositoryProvider, which only the React
         * Native interceptors reach.
         */
        private BookingRepository getBookingRepository() {
            return new BookingRepository(
                    getTicketsLocalDataSource(),
                    getTicketsRemoteDataSource(),
                    (OAuthTokenProvider) oAuthTokenProvider.get(),
                    (SettingsService) settingsServiceProvider.get(),
                    getLoggerService(),
                    DispatcherModule_ProvidesIoDispatcherFactory
                            .providesIoDispatcher());
        }

        /**
         * New mobile-tickets remote source per call, with its own API object, download service and
         * logger; only the context is shared.
         */
        private MTicketsRemoteDataSource getMTicketsRemoteDataSource() {
            return new MTicketsRemoteDataSource(
                    getMTicketsApi(),
                    (Context) provideContextProvider.get(),
                    getDownloadService(),
                    getLoggerService(),
                    DispatcherModule_ProvidesIoDispatcherFactory
                            .providesIoDispatcher());
        }

        /**
         * Takes both the memoized database and the Room source built on that same database, so
         * both parts refer to one AppDatabase.
         */
        private MTicketsLocalDataSource getMTicketsLocalDataSource() {
            return new MTicketsLocalDataSource(
                    (AppDatabase) provideDatabase$omio_db_releaseProvider.get(),
                    (MTicketsLocalRoomSource) mTicketsLocalRoomSourceProvider.get());
        }

        /**
         * Mixes the two mobile-tickets sources with the ordinary tickets local source; all three
         * are created anew on each call.
         */
        private MTicketRepository getMTicketRepository() {
            return new MTicketRepository(
                    getMTicketsRemoteDataSource(),
                    getMTicketsLocalDataSource(),
                    getTicketsLocalDataSource());
        }

        /**
         * Wraps a new companion web service; only getLiveUpdateRepository uses it.
         */
        private CompanionRemoteDataSource getCompanionRemoteDataSource() {
            return new CompanionRemoteDataSource(getCompanionWebService());
        }

        private CompanionLocalDataSource getCompanionLocalDataSource() {
            return new CompanionLocalDataSource(
                    (SettingsService) settingsServiceProvider.get(),
                    (CompanionLocalRoomSource) companionLocalRoomSourceProvider.get());
        }

        /**
         * Fresh repository per call; its remote source wraps a new companion web service, while
         * the config service and BigBrother tracker are the shared instances.
         */
        private LiveUpdateRepository getLiveUpdateRepository() {
            return new LiveUpdateRepository(
                    getCompanionRemoteDataSource(),
                    getCompanionLocalDataSource(),
                    (ConfigService) provideConfigServiceProvider.get(),
                    (BigBrother) provideBigBrotherProvider.get());
        }

        private RecentSearchLocalRoomSource getRecentSearchLocalRoomSource() {
            return new RecentSearchLocalRoomSource(
                    (AppDatabase) provideDatabase$omio_db_releaseProvider.get());
        }

        /**
         * Each call gives a new manager over new recent-search and tickets local sources, with the
         * memoized default preferences and ticket rules.
         */
        private AirportTransferManager getAirportTransferManager() {
            return new AirportTransferManager(
                    (SharedPreferences) provideSharedPreferencesProvider.get(),
                    getRecentSearchLocalRoomSource(),
                    getTicketsLocalDataSource(),
                    (TicketRules) ticketRulesProvider.get());
        }

        /**
         * Builds four fresh collaborators per call: booking, mobile-tickets and live-update
         * repositories plus a download service. getSignInViewModel and getAccountViewModel each
         * call this, so an AccountViewModel holds two sync use cases, one directly and one inside
         * its SignInViewModel.
         */
        private SyncBookingsUseCase getSyncBookingsUseCase() {
            return new SyncBookingsUseCase(
                    getBookingRepository(),
                    getMTicketRepository(),
                    getLiveUpdateRepository(),
                    getDownloadService(),
                    DispatcherModule_ProvidesIoDispatcherFactory
                            .providesIoDispatcher());
        }

        /**
         * Argument order must follow the view model's constructor. Everything except the shared
         * preference service, events tracker, token provider and BigBrother is created anew here,
         * including a whole sync use case.
         */
        private SignInViewModel getSignInViewModel() {
            return new SignInViewModel(
                    getOAuthService(),
                    getUserProfileWebService(),
                    (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get(),
                    (EventsAware) provideEventsAwareProvider.get(),
                    DataModule_ProvideDefaultLocaleFactory
                            .provideDefaultLocale(dataModule),
                    (OAuthTokenProvider) oAuthTokenProvider.get(),
                    (BigBrother) provideBigBrotherProvider.get(),
                    getSyncBookingsUseCase(),
                    DispatcherModule_ProvidesIoDispatcherFactory
                            .providesIoDispatcher());
        }

        /**
         * Builds its own SignInViewModel through getSignInViewModel(), so the account view model
         * never shares a sign-in instance with SignInSheet, which is injected with another one.
         */
        private AccountViewModel getAccountViewModel() {
            return new AccountViewModel(
                    getUserProfileWebService(),
                    (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get(),
                    getLoggerService(),
                    (OmioLocale) provideApiLocaleProvider.get(),
                    (ConfigService) provideConfigServiceProvider.get(),
                    (SettingsService) settingsServiceProvider.get(),
                    getOAuthService(),
                    DataModule_ProvideDefaultLocaleFactory
                            .provideDefaultLocale(dataModule),
                    getSignInViewModel(),
                    (OAuthTokenProvider) oAuthTokenProvider.get(),
                    (Context) provideContextProvider.get(),
                    (BigBrother) provideBigBrotherProvider.get(),
                    getSyncBookingsUseCase(),
                    DispatcherModule_ProvidesIoDispatcherFactory
                            .providesIoDispatcher());
        }

        /**
         * Combines the default locale, the shared location service, encrypted preferences,
         * companion service and database; created anew for each PushNotificationHandler and
         * AirportTransferCardView injection.
         */
        private JourneyInformationUseCase getJourneyInformationUseCase() {
            return new JourneyInformationUseCase(
                    DataModule_ProvideDefaultLocaleFactory
                            .provideDefaultLocale(dataModule),
                    (LocationAwareService) locationAwareServiceProvider.get(),
                    (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get(),
                    (CompanionService) provideCompanionServiceProvider.get(),
                    (AppDatabase) provideDatabase$omio_db_releaseProvider.get());
        }

        /**
         * Unscoped tracker over the shared BigBrother; the survey notification helper gets one
         * made here, while surveyTrackerProvider makes separate ones for the survey manager.
         */
        private SurveyTracker surveyTracker() {
            return new SurveyTracker((BigBrother) provideBigBrotherProvider.get());
        }

        /**
         * Built through its factory, then given a survey helper, which is itself injected with a
         * tickets repository; see injectPushNotificationHelper.
         */
        private PushNotificationHelper getPushNotificationHelper() {
            return injectPushNotificationHelper(
                    PushNotificationHelper_Factory.newInstance(
                            (Context) provideContextProvider.get()));
        }

        /**
         * New helper per call over the shared context; only injectNotificationReceiver uses it.
         */
        private VoucherNotificationHelper getVoucherNotificationHelper() {
            return new VoucherNotificationHelper((Context) provideContextProvider.get());
        }

        /**
         * navigatorProvider is memoized, so getNavigator(), navigator() and injectBookingOverlay
         * all share one Navigator.
         */
        private Navigator getNavigator() {
            return (Navigator) navigatorProvider.get();
        }

        /**
         * Each call makes a new builder. Unlike the other web services here, the logger web
         * service takes no EnvironmentURLsService argument.
         */
        private LoggerWebService getLoggerWebService() {
            return LoggingModule_ProvideLoggerWebService$omio_logging_releaseFactory.provideLoggerWebService$omio_logging_release(
                    this.loggingModule,
                    getRetrofitBuilderProvider());
        }

        /**
         * New per call over the shared SharedPreferencesService; currency() calls this every time,
         * so each currency read goes through a fresh preferences wrapper.
         */
        private CurrencyPreferences getCurrencyPreferences() {
            return new CurrencyPreferences(
                    sharedPreferencesService()
            );
        }

        /**
         * Fills every provider field. Order matters: each create() call captures the Provider
         * objects it is handed at that moment, so a provider must be assigned before any later
         * line passes it; moving a line above its dependencies would hand null to that factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationModule applicationModuleParam,
                                final ActivityModule activityModuleParam,
                                final RetrofitModule retrofitModuleParam,
                                final RetrofitBuilderModule retrofitBuilderModuleParam,
                                final DatabaseModule databaseModuleParam,
                                final GraphQLModule graphQLModuleParam,
                                final ReactRealmModule reactRealmModuleParam,
                                final DataModule dataModuleParam,
                                final LibraryModule libraryModuleParam,
                                final UserProfileModule userProfileModuleParam,
                                final RebateModule rebateModuleParam,
                                final SuggesterModule suggesterModuleParam,
                                final LoggingModule loggingModuleParam,
                                final TrackingModule trackingModuleParam,
                                final RNBookingStorageModule rnBookingStorageModuleParam,
                                final Application applicationParam) {


            // Must come first: the context factory on the next line captures this field.
            this.applicationProvider = InstanceFactory.create(applicationParam);
            // Memoized, so the whole graph shares one Context; the JNI support, preferences,
            // config, database and location factories below all capture this provider.
            this.provideContextProvider =
                    DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(
                            applicationModuleParam, applicationProvider));
            // The JNI support object is created once and shared by the obscured preferences, the
            // encrypted preference service and the settings service.
            this.provideJniSupportProvider =
                    DoubleCheck.provider(DataModule_ProvideJniSupportFactory.create(dataModuleParam,
                            provideContextProvider));
            this.provideObscureSharedPrefProvider =
                    DoubleCheck.provider(DataModule_ProvideObscureSharedPrefFactory.create(
                            dataModuleParam, provideContextProvider, provideJniSupportProvider));

            // Both inputs are the memoized instances assigned just above, so the encrypted
            // preference service and the obscured preferences use the same JNI support object.
            this.provideSharedPreferenceServiceProvider =
                    DoubleCheck.provider(
                            DataModule_ProvideSharedPreferenceServiceFactory.create(dataModuleParam,
                                    provideObscureSharedPrefProvider, provideJniSupportProvider));
            // Default SharedPreferences, memoized; install status, persistent data, the booking
            // service and airport transfers read it directly, and SharedPreferencesService wraps
            // it next.
            this.provideSharedPreferencesProvider =
                    DoubleCheck.provider(
                            DataModule_ProvideSharedPreferencesFactory.create(dataModuleParam,
                                    provideContextProvider));
            this.sharedPreferencesServiceProvider =
                    DoubleCheck.provider(SharedPreferencesService_Factory.create(provideSharedPreferencesProvider));
            // Settings combine the preference wrapper with the JNI support; both must already be
            // assigned, which is why this follows them.
            this.settingsServiceProvider =
                    DoubleCheck.provider(SettingsService_Factory.create(
                            sharedPreferencesServiceProvider,
                            provideJniSupportProvider));

            // Tracking takes no inputs, so it can be built this early; the remote-config tracker
            // on the next line captures it.
            this.provideBigBrotherProvider =
                    DoubleCheck.provider(TrackingModule_ProvideBigBrotherFactory.create(trackingModuleParam));

            this.provideRemoteConfigTrackerProvider =
                    DoubleCheck.provider(ApplicationModule_ProvideRemoteConfigTrackerFactory
                            .create(applicationModuleParam, provideBigBrotherProvider));

            // The Firebase config captures the remote-config tracker, so that tracker must be
            // assigned first; the OkHttpClient, ticket rules and loggers later depend on this
            // config.
            this.firebaseConfigProvider =
                    DoubleCheck.provider(
                            FirebaseConfig_Factory.create(
                                    provideContextProvider,
                                    provideRemoteConfigTrackerProvider));
            this.provideNotificationServiceProvider =
                    DoubleCheck.provider(
                            ActivityModule_ProvideNotificationServiceFactory.create(activityModuleParam));
            // The remote config factory takes no arguments, yet it is memoized: the config
            // service, cookie jar, remote config service and React Native host all share the one
            // instance.
            this.omioRemoteConfigProvider =
                    DoubleCheck.provider(OmioRemoteConfig_Factory.create());
            this.provideAppInstallStatusProvider =
                    DoubleCheck.provider(DataModule_ProvideAppInstallStatusFactory.create(
                            dataModuleParam, provideSharedPreferencesProvider));
            // The config service gathers seven inputs, all already assigned above; the arguments
            // follow the factory's parameter order, so reordering them would pass the wrong
            // provider.
            this.provideConfigServiceProvider =
                    DoubleCheck.provider(DataModule_ProvideConfigServiceFactory.create(dataModuleParam,
                            provideSharedPreferencesProvider, provideSharedPreferenceServiceProvider,
                            firebaseConfigProvider, omioRemoteConfigProvider,
                            provideAppInstallStatusProvider, sharedPreferencesServiceProvider,
                            provideContextProvider));
            this.provideEventsAwareProvider =
                    DoubleCheck.provider(ActivityModule_ProvideEventsAwareFactory.create(activityModuleParam));
            this.provideResourcesProvider =
                    DoubleCheck.provider(LibraryModule_ProvideResourcesFactory.create(libraryModuleParam));
            // Persistent data needs resources and default preferences; the shop-now session on the
            // next line depends on it.
            this.providePersistentDataProvider =
                    DoubleCheck.provider(LibraryModule_ProvidePersistentDataFactory.create(libraryModuleParam,
                            provideResourcesProvider,
                            provideSharedPreferencesProvider));
            this.provideShopNowSessionProvider =
                    DoubleCheck.provider(ActivityModule_ProvideShopNowSessionFactory.create(
                            activityModuleParam, providePersistentDataProvider));
            // Derived from the obscured preferences above; the event cache and
            // injectOlderBaseFragment read it, as do the results fragments' injectors.
            this.provideBaseObscureSharedPrefProvider =
                    DoubleCheck.provider(DataModule_ProvideBaseObscureSharedPrefFactory.create(
                            dataModuleParam, provideObscureSharedPrefProvider));
            // Ticket rules depend only on the Firebase config; memoized, so the airport transfer
            // manager, tickets repository and injected screens share one rules object.
            this.ticketRulesProvider =
                    DoubleCheck.provider(
                            ActivityModule_TicketRulesFactory.create(
                                    activityModuleParam, firebaseConfigProvider));

            this.navigatorProvider =
                    DoubleCheck.provider(ActivityModule_NavigatorFactory.create(activityModuleParam));
            // Token provider, memoized; it reads the encrypted preference service and config
            // service, and the headers interceptor, repositories and several injected classes
            // share it.
            this.oAuthTokenProvider =
                    DoubleCheck.provider(OAuthTokenProvider_Factory.create(provideSharedPreferenceServiceProvider,
                            provideContextProvider, provideConfigServiceProvider));

            // Left unscoped, so the headers interceptor, cookie jar and every other factory that
            // captures it get a new EnvironmentURLsService on each get().
            this.environmentURLsServiceProvider =
                    EnvironmentURLsService_Factory.create(sharedPreferencesServiceProvider);

            // The headers interceptor captures the token provider and URL service, both assigned
            // above, and must exist before the OkHttpClient that takes it.
            this.ellaRoHeadersInterceptorProvider =
                    DoubleCheck.provider(EllaRoHeadersInterceptor_Factory.create(oAuthTokenProvider,
                            provideContextProvider, environmentURLsServiceProvider));
            this.provideHTTPLoggingInterceptorProvider =
                    DoubleCheck.provider(RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory.create(
                            retrofitBuilderModuleParam));
            // Cookie jar, memoized, so the OkHttpClient, cookies() and the React Native host read
            // the same stored cookies.
            this.omioCookiesJarProvider =
                    DoubleCheck.provider(OmioCookiesJar_Factory.create(provideContextProvider,
                            environmentURLsServiceProvider, omioRemoteConfigProvider,
                            sharedPreferencesServiceProvider));
            // One OkHttpClient for the component, built from the Firebase config, headers
            // interceptor, logging interceptor and cookie jar; every Retrofit builder and the
            // Apollo client reuse it.
            this.provideOkHttpClientProvider =
                    DoubleCheck.provider(RetrofitBuilderModule_ProvideOkHttpClientFactory.create(
                            retrofitBuilderModuleParam, firebaseConfigProvider, ellaRoHeadersInterceptorProvider,
                            provideHTTPLoggingInterceptorProvider, omioCookiesJarProvider));
            // Three retry interceptors, each memoized and built with no inputs; both
            // retrofitBuilderProvider and getRetrofitBuilderProvider() take all three.
            this.retryRequestInterceptorProvider =
                    DoubleCheck.provider(RetryRequestInterceptor_Factory.create());
            this.smartRetryRequestInterceptorProvider =
                    DoubleCheck.provider(SmartRetryRequestInterceptor_Factory.create());
            this.coroutinesSmartRetryRequestInterceptorProvider =
                    DoubleCheck.provider(CoroutinesSmartRetryRequestInterceptor_Factory.create());

            // The database module builds the Room database once; the three Room sources, booking
            // service, progress store and several injected classes all share this instance.
            this.provideDatabase$omio_db_releaseProvider =
                    DoubleCheck.provider(DatabaseModule_ProvideDatabase$omio_db_releaseFactory.create
                            (databaseModuleParam, provideContextProvider));
            this.provideDefaultLocaleProvider =
                    DataModule_ProvideDefaultLocaleFactory.create(dataModuleParam);
            // Memoized API locale from the default locale and config service; its factory runs
            // only on the first get, so the unscoped default-locale provider is consulted at that
            // moment and the result is then kept.
            this.provideApiLocaleProvider =
                    DoubleCheck.provider(DataModule_ProvideApiLocaleFactory.create(dataModuleParam,
                            provideDefaultLocaleProvider,
                            provideConfigServiceProvider));
            // Companion service, memoized; the React settings interceptor, journey-information use
            // case and several injected classes share this one instance.
            this.provideCompanionServiceProvider =
                    DoubleCheck.provider(ActivityModule_ProvideCompanionServiceFactory.create(activityModuleParam));

            // The three Room sources are memoized, so each wrapper exists once over the shared
            // database no matter how many local data sources are built on top.
            this.ticketsLocalRoomSourceProvider =
                    DoubleCheck.provider(TicketsLocalRoomSource_Factory.create(
                            this.provideDatabase$omio_db_releaseProvider));
            this.mTicketsLocalRoomSourceProvider =
                    DoubleCheck.provider(
                            MTicketsLocalRoomSource_Factory.create(
                                    this.provideDatabase$omio_db_releaseProvider));
            this.companionLocalRoomSourceProvider =
                    DoubleCheck.provider(
                            CompanionLocalRoomSource_Factory.create(
                                    this.provideDatabase$omio_db_releaseProvider));

            // Currency preferences and the currency are unscoped: each get() recomputes them from
            // the stored preferences.
            this.currencyPreferencesProvider =
                    CurrencyPreferences_Factory.create(sharedPreferencesServiceProvider);
            this.provideCurrencyProvider =
                    DataModule_ProvideCurrencyFactory.create(
                            dataModuleParam,
                            currencyPreferencesProvider);

            // Must follow the OkHttpClient and the three retry interceptors it captures; every
            // web-service provider assigned after this line takes it.
            this.retrofitBuilderProvider =
                    RetrofitBuilderProvider_Factory.create(provideOkHttpClientProvider,
                            retryRequestInterceptorProvider, smartRetryRequestInterceptorProvider,
                            coroutinesSmartRetryRequestInterceptorProvider);

            // Memoized AB proxy API built from the unscoped builder; since the AB proxy is built
            // only once, the builder it pulls is used only on that first get.
            this.provideABProxyApiProvider =
                    DoubleCheck.provider(
                            DataModule_ProvideABProxyApiFactory.create(
                                    dataModuleParam,
                                    retrofitBuilderProvider,
                                    environmentURLsServiceProvider));

            // The logger web service, logger and two logging interceptors stay unscoped, so each
            // get() along this chain builds a new logger over a new web service.
            this.provideLoggerWebService$omio_logging_releaseProvider =
                    LoggingModule_ProvideLoggerWebService$omio_logging_releaseFactory
                            .create(
                                    loggingModuleParam,
                                    retrofitBuilderProvider);
            this.loggerServiceProvider =
                    LoggerService_Factory.create(
                            provideLoggerWebService$omio_logging_releaseProvider,
                            firebaseConfigProvider);
            this.KibanaErrorLoggingInterceptorProvider =
                    RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory
                            .create(
                                    rnBookingStorageModuleParam,
                                    loggerServiceProvider);
            this.KibanaAssignmentLoggerInterceptorProvider =
                    RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory
                            .create(
                                    rnBookingStorageModuleParam,
                                    loggerServiceProvider);

            // The remote config service is memoized, yet the two logging interceptors it takes are
            // unscoped providers; any get() it makes on them builds new ones.
            this.omioRemoteConfigServiceProvider =
                    DoubleCheck.provider(
                            OmioRemoteConfigService_Factory.create(
                                    provideABProxyApiProvider,
                                    omioRemoteConfigProvider,
                                    sharedPreferencesServiceProvider,
                                    provideApiLocaleProvider,
                                    KibanaErrorLoggingInterceptorProvider,
                                    KibanaAssignmentLoggerInterceptorProvider)
                    );

            // User-profile and OAuth web-service providers exist only for the React Native host;
            // the view models use the private helpers instead.
            this.provideUserProfileWebService$omio_profile_releaseProvider =
                    UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory
                            .create
                                    (userProfileModuleParam, retrofitBuilderProvider,
                                            environmentURLsServiceProvider);
            this.provideOAuthService$omio_profile_releaseProvider =
                    UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory
                            .create
                                    (userProfileModuleParam, retrofitBuilderProvider,
                                            environmentURLsServiceProvider);

            // Booking service over the shared database, default preferences and context; unscoped
            // and captured only by the React Native host.
            this.bookingServiceProvider =
                    BookingService_Factory.create(this.provideDatabase$omio_db_releaseProvider,
                            this.provideSharedPreferencesProvider,
                            this.provideContextProvider);

            // This tracker provider feeds only the survey manager; surveyTracker() builds the ones
            // used by the survey notification helper.
            this.surveyTrackerProvider =
                    SurveyTracker_Factory.create(provideBigBrotherProvider);
            this.surveyManagerProvider =
                    SurveyManager_Factory.create(provideConfigServiceProvider,
                            surveyTrackerProvider);

            // From here down, the tickets, bookings and companion chains are rebuilt from
            // providers rather than helper methods, so the React Native interceptors can create
            // them on demand. None of these is memoized.
            this.ticketsLocalDataSourceProvider =
                    TicketsLocalDataSource_Factory.create(this.ticketsLocalRoomSourceProvider,
                            DispatcherModule_ProvidesIoDispatcherFactory.create(),
                            this.provideConfigServiceProvider);

            this.provideMTicketsApiService$rosie_lib_releaseProvider =
                    RetrofitModule_ProvideMTicketsApiService$rosie_lib_releaseFactory
                            .create(retrofitModuleParam, retrofitBuilderProvider,
                                    environmentURLsServiceProvider);

            this.provideTicketApiProvider =
                    RetrofitModule_ProvideTicketApiFactory
                            .create(retrofitModuleParam, retrofitBuilderProvider,
                                    environmentURLsServiceProvider);

            this.provideDownloadWebService$rosie_lib_releaseProvider =
                    RetrofitModule_ProvideDownloadWebService$rosie_lib_releaseFactory
                            .create(retrofitModuleParam, retrofitBuilderProvider,
                                    environmentURLsServiceProvider);

            // The download service captures its web service, the logger and the URL service, all
            // assigned above.
            this.provideDownloadServiceProvider =
                    LibraryModule_ProvideDownloadServiceFactory.create(libraryModuleParam,
                            this.provideDownloadWebService$rosie_lib_releaseProvider,
                            this.loggerServiceProvider, this.environmentURLsServiceProvider);

            // Same six inputs in the same order as getTicketsRemoteDataSource, but here each is a
            // provider resolved when this factory is asked for a source.
            this.ticketsRemoteDataSourceProvider =
                    TicketsRemoteDataSource_Factory.create(provideMTicketsApiService$rosie_lib_releaseProvider,
                            provideTicketApiProvider, provideDownloadServiceProvider,
                            loggerServiceProvider, provideContextProvider,
                            provideConfigServiceProvider);

            this.recentSearchLocalRoomSourceProvider =
                    RecentSearchLocalRoomSource_Factory
                            .create(provideDatabase$omio_db_releaseProvider);

            // The manager takes the memoized ticket rules but new recent-search and local tickets
            // sources on each get().
            this.airportTransferManagerProvider =
                    AirportTransferManager_Factory.create(provideSharedPreferencesProvider,
                            recentSearchLocalRoomSourceProvider, ticketsLocalDataSourceProvider, ticketRulesProvider);

            // Nine dependencies in the factory's parameter order, every one already assigned,
            // including the airport transfer manager just above.
            this.ticketsRepositoryProvider =
                    TicketsRepository_Factory.create(ticketsRemoteDataSourceProvider,
                            ticketsLocalDataSourceProvider, settingsServiceProvider,
                            oAuthTokenProvider, provideDownloadServiceProvider,
                            loggerServiceProvider, ticketRulesProvider,
                            provideEventsAwareProvider, airportTransferManagerProvider);

            // Booking repository providers mirror getBookingRepository; each get() yields a new
            // repository with new local and remote sources.
            this.bookingRepositoryProvider =
                    BookingRepository_Factory.create(ticketsLocalDataSourceProvider,
                            ticketsRemoteDataSourceProvider, oAuthTokenProvider,
                            settingsServiceProvider, loggerServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());

            this.mTicketsRemoteDataSourceProvider =
                    MTicketsRemoteDataSource_Factory.create(provideMTicketsApiService$rosie_lib_releaseProvider,
                            provideContextProvider, provideDownloadServiceProvider, loggerServiceProvider,
                            DispatcherModule_ProvidesIoDispatcherFactory.create());

            this.mTicketsLocalDataSourceProvider =
                    MTicketsLocalDataSource_Factory.create(provideDatabase$omio_db_releaseProvider,
                            mTicketsLocalRoomSourceProvider);

            this.mTicketRepositoryProvider =
                    MTicketRepository_Factory.create(mTicketsRemoteDataSourceProvider,
                            mTicketsLocalDataSourceProvider, ticketsLocalDataSourceProvider);

            // Companion web-service provider for the live-update chain; the helper methods use
            // getCompanionWebService() instead.
            this.provideCompanionV2Service$rosie_lib_releaseProvider =
                    RetrofitModule_ProvideCompanionV2Service$rosie_lib_releaseFactory
                            .create(retrofitModuleParam, retrofitBuilderProvider,
                                    environmentURLsServiceProvider);
            this.companionRemoteDataSourceProvider =
                    CompanionRemoteDataSource_Factory.create(provideCompanionV2Service$rosie_lib_releaseProvider);

            this.companionLocalDataSourceProvider =
                    CompanionLocalDataSource_Factory.create(settingsServiceProvider, companionLocalRoomSourceProvider);

            this.liveUpdateRepositoryProvider =
                    LiveUpdateRepository_Factory.create(companionRemoteDataSourceProvider, companionLocalDataSourceProvider,
                            provideConfigServiceProvider, provideBigBrotherProvider);

            // Needs the booking, mobile-tickets and live-update repository providers, so it must
            // come after all three chains.
            this.syncBookingsUseCaseProvider =
                    SyncBookingsUseCase_Factory.create(bookingRepositoryProvider, mTicketRepositoryProvider,
                            liveUpdateRepositoryProvider, provideDownloadServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());

            // The get-booking interceptor takes the tickets sources, both repositories, the sync
            // use case and the context as providers, so it resolves them only when it asks for
            // them.
            this.rnGetBookingInterceptorProvider =
                    RNBookingStorageModule_RnGetBookingInterceptorFactory.create(rnBookingStorageModuleParam,
                            ticketsLocalDataSourceProvider,
                            ticketsRemoteDataSourceProvider,
                            ticketsRepositoryProvider,
                            bookingRepositoryProvider,
                            syncBookingsUseCaseProvider,
                            provideContextProvider
                    );

            // The settings-screen interceptor mixes memoized services (both preference services,
            // token, settings, tracker, companion, notifications) with the unscoped tickets
            // repository.
            this.rnSettingsScreenInterceptorProvider =
                    RNBookingStorageModule_RnSettingsScreenInterceptorFactory.create(
                            rnBookingStorageModuleParam,
                            sharedPreferencesServiceProvider,
                            provideSharedPreferenceServiceProvider,
                            oAuthTokenProvider,
                            ticketsRepositoryProvider,
                            settingsServiceProvider,
                            provideBigBrotherProvider,
                            provideCompanionServiceProvider,
                            provideNotificationServiceProvider);

            this.BrazeInAppMessagePresenterInterfaceProvider =
                    RNBookingStorageModule_BrazeInAppMessagePresenterInterfaceFactory.create(rnBookingStorageModuleParam);

            // Memoized global state from the application module only; globalState() and the React
            // Native host share it.
            this.provideGlobalStateProvider =
                    DoubleCheck.provider(ApplicationModule_ProvideGlobalStateFactory.create(applicationModuleParam));

            // The React Native host is memoized and takes twenty-five providers in the factory's
            // fixed order. It is the last consumer of the React-facing chains, so every provider
            // it names must be assigned above this line.
            this.getReactNativeHostProvider =
                    DoubleCheck
                            .provider(
                                    ReactRealmModule_GetReactNativeHostFactory
                                            .create(
                                                    reactRealmModuleParam,
                                                    applicationProvider,
                                                    provideCurrencyProvider,
                                                    currencyPreferencesProvider,
                                                    firebaseConfigProvider,
                                                    provideSharedPreferencesProvider,
                                                    environmentURLsServiceProvider,
                                                    provideConfigServiceProvider,
                                                    provideBigBrotherProvider,
                                                    omioRemoteConfigServiceProvider,
                                                    omioRemoteConfigProvider,
                                                    provideUserProfileWebService$omio_profile_releaseProvider,
                                                    provideApiLocaleProvider,
                                                    provideOAuthService$omio_profile_releaseProvider,
                                                    oAuthTokenProvider,
                                                    provideSharedPreferenceServiceProvider,
                                                    loggerServiceProvider,
                                                    bookingServiceProvider,
                                                    surveyManagerProvider,
                                                    settingsServiceProvider,
                                                    rnGetBookingInterceptorProvider,
                                                    sharedPreferencesServiceProvider,
                                                    rnSettingsScreenInterceptorProvider,
                                                    provideGlobalStateProvider,
                                                    omioCookiesJarProvider,
                                                    BrazeInAppMessagePresenterInterfaceProvider
                                            )
                            );

            // Location service over context and preferences; the progress collector below captures
            // it, so it must be assigned first.
            this.locationAwareServiceProvider =
                    DoubleCheck.provider(LocationAwareService_Factory.create(provideContextProvider, sharedPreferencesServiceProvider));

            // Progress store over the shared database; the geofence receiver and the progress
            // collector share this instance.
            this.progressUpdatePersistentProvider = DoubleCheck.provider(ProgressUpdatePersistent_Factory.create(provideDatabase$omio_db_releaseProvider));
            this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(LibraryModule_ProvideFusedLocationProviderClientFactory.create(libraryModuleParam));
            this.provideGeofencingClientProvider = DoubleCheck.provider(LibraryModule_ProvideGeofencingClientFactory.create(libraryModuleParam));
            this.provideAnalyticsUtilProvider = DoubleCheck.provider(ActivityModule_ProvideAnalyticsUtilFactory.create(activityModuleParam, provideSharedPreferenceServiceProvider));

            // The collector combines the progress store, both location clients, config and
            // location service; all five are memoized, as is the collector.
            this.progressUpdateCollectorProvider = DoubleCheck.provider(ProgressUpdateCollector_Factory.create(progressUpdatePersistentProvider, provideFusedLocationProviderClientProvider,
                    provideGeofencingClientProvider, provideConfigServiceProvider, locationAwareServiceProvider));

            // The Apollo client is built from the same memoized OkHttpClient the Retrofit builders
            // use, plus the URL service provider.
            this.provideApolloClientProvider = DoubleCheck.provider(GraphQLModule_ProvideApolloClientFactory.create(graphQLModuleParam,
                    provideOkHttpClientProvider, environmentURLsServiceProvider));

        }

        /**
         * Delegates to injectEllaRoApplication, which sets ten fields.
         */
        @Override
        public void inject(EllaRoApplication ellaRoApplication) {
            injectEllaRoApplication(ellaRoApplication);
        }

        @Override
        public void inject(BaseViewModel baseViewModel) {
            injectBaseViewModel(baseViewModel);
        }

        @Override
        public void inject(BookingOverlay bookingOverlay) {
            injectBookingOverlay(bookingOverlay);
        }

        /**
         * No fields are set for ConfigService, ConfigServiceImpl or
         * EncryptedSharedPreferenceServiceImpl; these calls have no effect.
         */
        @Override
        public void inject(ConfigService configService) {
        }

        @Override
        public void inject(ConfigServiceImpl configServiceImpl) {
        }

        @Override
        public void inject(EncryptedSharedPreferenceServiceImpl encryptedSharedPreferenceServiceImpl) {

        }

        @Override
        public void inject(MoneyTextView moneytextView) {
            injectMoneyTextView(moneytextView);
        }

        /**
         * The inject methods for GlobalState and the three React Native interceptors set nothing.
         */
        @Override
        public void inject(GlobalState globalState) {

        }

        @Override
        public void inject(RNSettingsScreenInterceptor rnSettingsScreenInterceptor) {

        }

        @Override
        public void inject(RNGetBookingsInterceptor rnGetBookingsInterceptor) {

        }

        @Override
        public void inject(RNOpenTicketFallBackInterceptor rnOpenTicketFallBackInterceptor) {

        }

        @Override
        public void inject(StrikeTrainsTextView strikeTrainsTextView) {
            injectStrikeTrainsTextView(strikeTrainsTextView);
        }

        /**
         * Only the config service is set, the shared memoized instance; StickyBookButton below
         * gets the same one.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.FareTypeItem fareTypeItem) {
            com.ellaro.rosie.ui.view.FareTypeItem_MembersInjector.injectMConfigService(fareTypeItem,
                    (ConfigService) provideConfigServiceProvider.get());
        }

        @Override
        public void inject(com.ellaro.rosie.ui.view.StickyBookButton stickyBookButton) {
            com.ellaro.rosie.ui.view.StickyBookButton_MembersInjector.injectMConfigService(stickyBookButton,
                    (ConfigService) provideConfigServiceProvider.get());
        }

        @Override
        public void inject(com.ellaro.rosie.ui.dialog.PrivacyPolicyDialogFragment privacyPolicyDialogFragment) {
            // its service field is not marked for injection: nothing to set
        }

        @Override
        public void inject(com.ellaro.rosie.home.RecentSearchesFragment recentSearchesFragment) {
            // it has no injected fields
        }

        /**
         * Event bus from its static getInstance(), a new older-style SettingsService over the
         * context and default preferences, then the shared events tracker.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.IconLeftDateView iconLeftDateView) {
            com.ellaro.rosie.ui.view.IconLeftDateView_MembersInjector.injectEventBus(iconLeftDateView,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
            com.ellaro.rosie.ui.view.IconLeftDateView_MembersInjector.injectSettingsService(iconLeftDateView,
                    new com.ellaro.rosie.service.SettingsService((Context) provideContextProvider.get(),
                            defaultSharedPrefrences()));
            com.ellaro.rosie.ui.view.IconLeftDateView_MembersInjector.injectMEventsAware(iconLeftDateView,
                    (EventsAware) provideEventsAwareProvider.get());
        }

        /**
         * These view injectors set only the event bus, the process-wide instance from
         * getInstance().
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.IconLeftTextSearchView iconLeftTextSearchView) {
            com.ellaro.rosie.ui.view.IconLeftTextSearchView_MembersInjector.injectEventBus(iconLeftTextSearchView,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
        }

        @Override
        public void inject(com.ellaro.rosie.ui.view.IconLeftEditSearchView iconLeftEditSearchView) {
            com.ellaro.rosie.ui.view.IconLeftEditSearchView_MembersInjector.injectEventBus(iconLeftEditSearchView,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
        }

        @Override
        public void inject(com.ellaro.rosie.ui.view.PassengersPickerView passengersPickerView) {
            com.ellaro.rosie.ui.view.PassengersPickerView_MembersInjector.injectEventBus(passengersPickerView,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
        }

        /**
         * Gets a fresh tickets repository tree from getTicketsRepository(), plus a new older-style
         * settings service and the shared events tracker.
         */
        @Override
        public void inject(com.ellaro.rosie.home.USPBottomSheetDialogFragment uspBottomSheetDialogFragment) {
            com.ellaro.rosie.home.USPBottomSheetDialogFragment_MembersInjector.injectTicketsRepository(
                    uspBottomSheetDialogFragment, getTicketsRepository());
            com.ellaro.rosie.home.USPBottomSheetDialogFragment_MembersInjector.injectSettingsService(
                    uspBottomSheetDialogFragment, new com.ellaro.rosie.service.SettingsService(
                            (Context) provideContextProvider.get(), defaultSharedPrefrences()));
            com.ellaro.rosie.home.USPBottomSheetDialogFragment_MembersInjector.injectMEventsAware(
                    uspBottomSheetDialogFragment, (EventsAware) provideEventsAwareProvider.get());
        }

        /**
         * Context and locale, a new older-style settings service, and the static event bus.
         */
        @Override
        public void inject(com.ellaro.rosie.search.MainSearchFragment mainSearchFragment) {
            com.ellaro.rosie.search.MainSearchFragment_MembersInjector.injectContext(mainSearchFragment,
                    (Context) provideContextProvider.get());
            com.ellaro.rosie.search.MainSearchFragment_MembersInjector.injectSettingsService(mainSearchFragment,
                    new com.ellaro.rosie.service.SettingsService((Context) provideContextProvider.get(),
                            defaultSharedPrefrences()));
            com.ellaro.rosie.search.MainSearchFragment_MembersInjector.injectMLocale(mainSearchFragment, locale());
            com.ellaro.rosie.search.MainSearchFragment_MembersInjector.injectEventBus(mainSearchFragment,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
            // Its mSession (the older com.ellaro.Session) and service.ConfigService are not bound by this
            // graph: left unset, as for the other older screens above.
        }

        /**
         * Event bus, shared events tracker and the locale from the data module.
         */
        @Override
        public void inject(com.ellaro.rosie.search.MainSearchComponent mainSearchComponent) {
            com.ellaro.rosie.search.MainSearchComponent_MembersInjector.injectEventBus(mainSearchComponent,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
            com.ellaro.rosie.search.MainSearchComponent_MembersInjector.injectMEventsAware(mainSearchComponent,
                    (EventsAware) provideEventsAwareProvider.get());
            com.ellaro.rosie.search.MainSearchComponent_MembersInjector.injectLocale(mainSearchComponent, locale());
            // service.ConfigService is not bound by this graph: left unset.
        }

        /**
         * The API locale value is read from the memoized API-locale object at injection time; the
         * currency and search service are built anew for this one instance.
         */
        @Override
        public void inject(com.ellaro.rosie.search.MainSearchComponentImplementation implementation) {
            com.ellaro.rosie.search.MainSearchComponentImplementation_MembersInjector.injectApiLocale(implementation,
                    ((OmioLocale) provideApiLocaleProvider.get()).getLocale());
            com.ellaro.rosie.search.MainSearchComponentImplementation_MembersInjector.injectCurrency(implementation, currency());
            com.ellaro.rosie.search.MainSearchComponentImplementation_MembersInjector.injectSearchServiceV5(implementation,
                    getSearchService());
            com.ellaro.rosie.search.MainSearchComponentImplementation_MembersInjector.injectSharedPreferences(implementation,
                    defaultSharedPrefrences());
            // Its session (the older com.ellaro.Session) and the older rebateCards.RebateService are not
            // bound by this graph: left unset.
        }

        /**
         * The locale is recomputed by the data module for this call; the events tracker is the
         * shared one.
         */
        @Override
        public void inject(com.ellaro.rosie.discountcards.DiscountCardsFragment discountCardsFragment) {
            com.ellaro.rosie.discountcards.DiscountCardsFragment_MembersInjector.injectLocale(discountCardsFragment,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            com.ellaro.rosie.discountcards.DiscountCardsFragment_MembersInjector.injectMEventsAware(
                    discountCardsFragment, (EventsAware) provideEventsAwareProvider.get());
            // Its mSession is the older com.ellaro.Session, which this graph has no binding for (the
            // one implementation, com.ellaro.EllaRoSession, is out of the build): left unset.
        }

        @Override
        public void inject(com.ellaro.rosie.rebateCards.RebateSelectionFragment rebateSelectionFragment) {
            com.ellaro.rosie.rebateCards.RebateSelectionFragment_MembersInjector.injectMLocale(rebateSelectionFragment,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            com.ellaro.rosie.rebateCards.RebateSelectionFragment_MembersInjector.injectMEventsAware(
                    rebateSelectionFragment, (EventsAware) provideEventsAwareProvider.get());
            // Its mSession is the older com.ellaro.Session, which this graph has no binding for: left
            // unset (see DiscountCardsFragment above).
        }

        @Override
        public void inject(com.ellaro.rosie.searcheditor.PassengerPickerFragment passengerPickerFragment) {
            // The graph's view-model factory; the older search editor model it makes has no injected
            // services here (they need the older com.ellaro.Session, which this graph lacks).
            com.ellaro.rosie.searcheditor.PassengerPickerFragment_MembersInjector.injectViewModelFactory(
                    passengerPickerFragment, baseViewModelFactory());
        }

        /**
         * Sets eight fields; the use cases, trackers, currency preferences and passenger
         * repository are created for this view, while the config service, companion service and
         * BigBrother inside them are shared.
         */
        @Override
        public void inject(com.ellaro.rosie.customview.ticket.AirportTransferCardView airportTransferCardView) {
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectSearchDeeplinkParser(
                    airportTransferCardView, com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_Factory.newInstance());
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectJourneyInformationUseCase(
                    airportTransferCardView, getJourneyInformationUseCase());
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectNotificationSegmentUseCase(
                    airportTransferCardView, com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase_Factory.newInstance(
                            (CompanionService) provideCompanionServiceProvider.get()));
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectLocale(airportTransferCardView,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectAirportTransferCardTracker(
                    airportTransferCardView, com.ellaro.rosie.companion.tracking.AirportTransferTracker_Factory.newInstance(
                            (BigBrother) provideBigBrotherProvider.get()));
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectConfigService(
                    airportTransferCardView, (ConfigService) provideConfigServiceProvider.get());
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectCurrencyPreferences(
                    airportTransferCardView, getCurrencyPreferences());
            // The passenger repository wraps a new local config source over the shared context.
            com.ellaro.rosie.customview.ticket.AirportTransferCardView_MembersInjector.injectPassengerRepository(
                    airportTransferCardView, com.ellaro.rosie.react.search.PassengerRepository_Factory.newInstance(
                            com.ellaro.rosie.react.search.PassengerConfigLocalSource_Factory.newInstance(
                                    (Context) provideContextProvider.get())));
        }

        /**
         * Builds a new SortAndFilterModule and behaviour factory for each button, so nothing here
         * is shared between buttons.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.button.SortByButton sortByButton) {
            com.ellaro.rosie.ui.button.SortByButton_MembersInjector.create(
                    com.ellaro.rosie.module.SortAndFilterModule_ProvideBehaviorFactory.create(
                            new com.ellaro.rosie.module.SortAndFilterModule())).injectMembers(sortByButton);
        }

        /**
         * Passes a method reference as the provider, so the injector gets the event bus singleton
         * through getInstance() when it sets the field.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.FilterBar.DimBehaviour dimBehaviour) {
            com.ellaro.rosie.ui.view.FilterBar.DimBehaviour_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance).injectMembers(dimBehaviour);
        }

        /**
         * The search web service only: its older com.ellaro.Session and service.ConfigService are not
         * bound by this graph (see DiscountCardsFragment below).
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.SplitFareRadioSelection splitFareRadioSelection) {
            // A new search web service per injected view, built through the retrofit module with a
            // fresh builder and URL service.
            com.ellaro.rosie.ui.view.SplitFareRadioSelection_MembersInjector.injectWebService(splitFareRadioSelection,
                    com.ellaro.rosie.di.module.RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory
                            .provideSearchWebService$rosie_lib_huawei(retrofitModule, getRetrofitBuilderProvider(),
                                    getEnvironmentURLsService()));
        }

        /**
         * The event bus only: the older service.SharedPreferenceService, service.ConfigService,
         * com.ellaro.Session and the FirebaseHelper it also names are not bound by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.SplashLogoAnimationView splashLogoAnimationView) {
            com.ellaro.rosie.ui.view.SplashLogoAnimationView_MembersInjector.injectEventBus(splashLogoAnimationView,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
        }

        /**
         * The event bus and the events tracker: the position lookup and search history
         * services, com.ellaro.Session and service.ConfigService it also names are not bound here.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.ChooseALocationView chooseALocationView) {
            com.ellaro.rosie.ui.view.ChooseALocationView_MembersInjector.injectEventBus(chooseALocationView,
                    com.ellaro.rosie.event.DefaultEventBus.getInstance());
            com.ellaro.rosie.ui.view.ChooseALocationView_MembersInjector.injectMEventsAware(chooseALocationView,
                    (EventsAware) provideEventsAwareProvider.get());
        }

        /**
         * Nothing to set: the currency locale and the older com.ellaro.Session it names are not bound
         * by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.CustomPageIndicator customPageIndicator) {
        }

        /**
         * Same method-reference provider as DimBehaviour, so the header also gets the process-wide
         * event bus.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.OfferCellHeader offerCellHeader) {
            com.ellaro.rosie.ui.view.OfferCellHeader_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance).injectMembers(offerCellHeader);
        }

        /**
         * Only the shared config service is set.
         */
        @Override
        public void inject(com.ellaro.rosie.ui.view.journeydetail.Grid grid) {
            com.ellaro.rosie.ui.view.journeydetail.Grid_MembersInjector.injectConfigService(grid,
                    (ConfigService) provideConfigServiceProvider.get());
        }

        @Override
        public void inject(com.ellaro.rosie.service.ConfigurationService configurationService) {
            // Its webService, the RxJava 1 ConfigWebService, has no binding in this graph (the old
            // Typesafe-Config RetrofitModule made it): left unset.
        }

        /**
         * The seven boolean flags given to the builder here are the same sequence used for the
         * older logger web service in the next method; the base URL comes from the environment's
         * suggester address.
         */
        @Override
        public void inject(com.ellaro.rosie.service.PositionLookupService positionLookupService) {
            // The lookup service on the suggester host, built as the suggester's API is.
            com.ellaro.rosie.service.PositionLookupService_MembersInjector.injectWebService(positionLookupService,
                    getRetrofitBuilderProvider().createRestAdapterBuilderFromBaseURL(
                            getEnvironmentURLsService().getEnv().getSuggesterApiURL(),
                            false, false, true, false, false, true, false)
                            .build().create(com.ellaro.rosie.wsclient.ws.LookupWebService.class));
            // Reads the API locale value once, at injection, from the memoized API-locale object.
            com.ellaro.rosie.service.PositionLookupService_MembersInjector.injectApiLocale(positionLookupService,
                    ((OmioLocale) provideApiLocaleProvider.get()).getLocale());
            // Its mSession is the older com.ellaro.Session, which this graph has no binding for: left
            // unset (see DiscountCardsFragment above).
        }

        /**
         * Passes a lambda provider; the injector calls it when setting the field, and each call
         * builds a new older logger over a new builder.
         */
        @Override
        public void inject(com.ellaro.rosie.service.SearchServiceV5 searchServiceV5) {
            // The older Kibana logger (RxJava 2 Completable) over its web service on the logger host,
            // built as LoggingModule builds the current one.
            com.ellaro.rosie.service.SearchServiceV5_MembersInjector.create(
                    () -> new com.ellaro.rosie.service.LoggerService(getRetrofitBuilderProvider()
                            .createRestAdapterBuilderFromBaseURL("https://logger.travel.example",
                                    false, false, true, false, false, true, false)
                            .build().create(com.ellaro.rosie.wsclient.ws.LoggerWebService.class)))
                    .injectMembers(searchServiceV5);
        }

        /**
         * The booking transaction service is a new one from bookingAPIWebService(), and the locale
         * value is read from the API-locale object now.
         */
        @Override
        public void inject(com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher bookingTransactionFetcher) {
            com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher_MembersInjector.injectBookingTransactionService(
                    bookingTransactionFetcher, bookingAPIWebService());
            com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher_MembersInjector.injectLocale(
                    bookingTransactionFetcher, ((OmioLocale) provideApiLocaleProvider.get()).getLocale());
            // Its sharedPreferencesService is the older service.EncryptedSharedPreferenceService, which
            // this graph has no binding for (its implementation is out): left unset.
        }

        /**
         * Delegates to injectNotificationService, which builds a new notification web service and
         * logger for this instance.
         */
        @Override
        public void inject(NotificationService notificationService) {
            injectNotificationService(notificationService);
        }

        /**
         * Delegates to injectCompanionService, which sets eight fields.
         */
        @Override
        public void inject(CompanionService companionService) {
            injectCompanionService(companionService);
        }

        /**
         * Only the encrypted preference service is set on this fragment.
         */
        @Override
        public void inject(ClearPreferencesFragment clearPreferencesFragment) {
            injectClearPreferencesFragment(clearPreferencesFragment);
        }

        /**
         * Sets config, remote config, default preferences and a new event cache.
         */
        @Override
        public void inject(DevModeFeatureToggleFragment devModeFeatureToggleFragment) {
            injectDevModeFeatureToggleFragment(devModeFeatureToggleFragment);
        }

        @Override
        public void inject(BookingCommunicationInterceptor bookingCommunicationInterceptor) {
            injectBookingCommunicationInterceptor(bookingCommunicationInterceptor);
        }

        @Override
        public void inject(LiveJourneyPermissionsController liveJourneyPermissionsController) {

        }

        @Override
        public void inject(PushNotificationHandler pushNotificationHandler) {
            injectPushNotificationHandler(pushNotificationHandler);
        }

        /**
         * Uses the provision methods rather than the providers directly; the three values are the
         * same memoized instances either way.
         */
        @Override
        public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
            MyFirebaseMessagingService_MembersInjector.injectEventsAware(myFirebaseMessagingService, eventsAware());
            MyFirebaseMessagingService_MembersInjector.injectLocationAwareService(myFirebaseMessagingService,
                    locationAwareService());
            MyFirebaseMessagingService_MembersInjector.injectEncryptedSharedPreferenceService(myFirebaseMessagingService,
                    encryptedSharedPreferenceService());
        }

        /**
         * Only the default preferences are set.
         */
        @Override
        public void inject(DeleteNotificationReceiver deleteNotificationReceiver) {
            injectDeleteNotificationReceiver(deleteNotificationReceiver);
        }

        /**
         * Only the memoized progress store is set, the same one the progress collector uses.
         */
        @Override
        public void inject(GeofenceBroadcastReceiver geofenceBroadcastReceiver) {
            injectGeofenceBroadcastReceiver(geofenceBroadcastReceiver);
        }

        @Override
        public void inject(BookingServiceHelper bookingServiceHelper) {

        }

        @Override
        public void inject(KibanaAssignmentLoggerInterceptor kibanaAssignmentLoggerInterceptor) {

        }

        @Override
        public void inject(KibanaErrorLoggingInterceptor kibanaErrorLoggingInterceptor) {

        }

        @Override
        public void inject(RetrieveAnonymousTicketsViewModel retrieveAnonymousTicketsViewModel) {

        }

        @Override
        public void inject(com.ellaro.rosie.tickets.AnonymousPlaceholderFragment anonymousPlaceholderFragment) {
            // its one field (the Firebase helper) is not marked for injection: nothing to set
        }

        /**
         * Only the locale, recomputed by the data module for this call.
         */
        @Override
        public void inject(com.ellaro.rosie.tickets.views.TicketHeaderView ticketHeaderView) {
            com.ellaro.rosie.tickets.views.TicketHeaderView_MembersInjector.injectLocale(ticketHeaderView,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
        }

        /**
         * A new voucher notification helper over the shared context.
         */
        @Override
        public void inject(NotificationReceiver notificationReceiver) {
            injectNotificationReceiver(notificationReceiver);
        }

        @Override
        public void inject(MoveMticketDialog moveMticketDialog) {

        }

        /**
         * Locale recomputed for this call and the shared BigBrother tracker.
         */
        @Override
        public void inject(com.ellaro.rosie.tickets.mticket.ui.ActivateTicketConfirmationDialog dialog) {
            com.ellaro.rosie.tickets.mticket.ui.ActivateTicketConfirmationDialog_MembersInjector.injectLocale(dialog,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            com.ellaro.rosie.tickets.mticket.ui.ActivateTicketConfirmationDialog_MembersInjector.injectBigBrother(dialog,
                    (BigBrother) provideBigBrotherProvider.get());
        }

        /**
         * The sheet's SignInViewModel is built just for it, with its own sync use case and web
         * services; the preference service and tracker are shared.
         */
        @Override
        public void inject(com.ellaro.rosie.profile.account.SignInSheet signInSheet) {
            com.ellaro.rosie.profile.account.SignInSheet_MembersInjector.injectLocale(signInSheet,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            com.ellaro.rosie.profile.account.SignInSheet_MembersInjector.injectEncryptedSharedPreferencesService(
                    signInSheet, (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get());
            com.ellaro.rosie.profile.account.SignInSheet_MembersInjector.injectSignInViewModel(signInSheet, getSignInViewModel());
            com.ellaro.rosie.profile.account.SignInSheet_MembersInjector.injectBigBrother(signInSheet,
                    (BigBrother) provideBigBrotherProvider.get());
        }

        @Override
        public void inject(com.ellaro.rosie.paymentdetails.card.SecurePaymentInfoSheet securePaymentInfoSheet) {
        }

        /**
         * The fragment's one field is the older com.ellaro.rosie.service.ConfigService, which this
         * graph does not bind (its config service is data.config.ConfigService); the fragment
         * never reads it.
         */
        @Override
        public void inject(com.ellaro.rosie.devmode.DevModeFragment devModeFragment) {
        }

        /**
         * The preference base holds no injected fields.
         */
        @Override
        public void inject(com.ellaro.rosie.activity.BasePreferenceActivity basePreferenceActivity) {
        }

        /**
         * Only the base fragment's services: the fragments' own fields (the older service.SettingsService,
         * typed config, session) are not bound by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.fragment.CurrencyFragment currencyFragment) {
            injectOlderBaseFragment(currencyFragment);
        }

        @Override
        public void inject(com.ellaro.rosie.fragment.EllaRoSettingsFragment ellaRoSettingsFragment) {
            injectOlderBaseFragment(ellaRoSettingsFragment);
        }

        /**
         * The older launcher: the graph's tickets repository, events and companion service; its
         * older com.ellaro.Session, service.ConfigService, growth and suggester services, encrypted
         * preferences and Firebase helper are not bound by this graph.
         */
        /**
         * Only the base fragment's services: its older BaseSession, config service and locale are
         * not bound by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.fragment.SideMenuFragment sideMenuFragment) {
            injectOlderBaseFragment(sideMenuFragment);
        }

        /**
         * The leg-details screens: the base fragment's services, currency, locale and a search
         * service of their own; the older service.ConfigService, service.SettingsService and
         * service.LoggerService they also name are not bound by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.fragment.BaseLegDetailsFragment fragment) {
            // Base fragment fields first, then currency, locale and a new search service from
            // getSearchService().
            injectOlderBaseFragment(fragment);
            com.ellaro.rosie.fragment.BaseLegDetailsFragment_MembersInjector.injectCurrency(fragment, currency());
            com.ellaro.rosie.fragment.BaseLegDetailsFragment_MembersInjector.injectMLocale(fragment, locale());
            com.ellaro.rosie.fragment.BaseLegDetailsFragment_MembersInjector.injectSearchService(fragment, getSearchService());
        }

        /**
         * The older route-details sheet: the base fragment's services, its view-model factory,
         * locale and events.
         */
        @Override
        public void inject(com.ellaro.rosie.srp.SrpRouteDetailsFragment fragment) {
            // Base fragment fields, then the view-model factory, locale and events tracker.
            injectOlderBaseFragment(fragment);
            com.ellaro.rosie.srp.SrpRouteDetailsFragment_MembersInjector.injectFactory(fragment, baseViewModelFactory());
            com.ellaro.rosie.srp.SrpRouteDetailsFragment_MembersInjector.injectMLocale(fragment, locale());
            com.ellaro.rosie.srp.SrpRouteDetailsFragment_MembersInjector.injectMEventsAware(fragment, eventsAware());
        }

        /**
         * The tickets repository comes through ticketsRepository(), so each activity gets a fresh
         * tree; ActivityUtil is created here around the shared ticket rules.
         */
        @Override
        public void inject(com.ellaro.rosie.activity.SplashScreenActivity splashScreenActivity) {
            com.ellaro.rosie.activity.SplashScreenActivity_MembersInjector.injectTicketsRepository(splashScreenActivity,
                    ticketsRepository());
            com.ellaro.rosie.activity.SplashScreenActivity_MembersInjector.injectMEventsAware(splashScreenActivity, eventsAware());
            com.ellaro.rosie.activity.SplashScreenActivity_MembersInjector.injectCompanionService(splashScreenActivity,
                    companionService());
            com.ellaro.rosie.activity.SplashScreenActivity_MembersInjector.injectActivityUtil(splashScreenActivity,
                    new com.ellaro.rosie.util.ActivityUtil(ticketRules()));
        }

        /**
         * The older sign-in fragment gets its locale and the base fragment's services; the older
         * wsclient services, service.ConfigService and the API locale string it also names are
         * not bound by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.signin.SignInFragment signInFragment) {
            com.ellaro.rosie.signin.SignInFragment_MembersInjector.injectMLocale(signInFragment,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            injectOlderBaseFragment(signInFragment);
        }

        /**
         * Only the base fragment's services: the fragment's own fields (wsclient services, the
         * typesafe config) are not bound by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.signup.SignUpFragment signUpFragment) {
            injectOlderBaseFragment(signUpFragment);
        }

        /**
         * Only the base fragment's services: the fragment's own fields (wsclient services, locale,
         * the typesafe config) are set by its field injector, which this graph does not hold.
         */
        @Override
        public void inject(com.ellaro.rosie.profiledetailsstatic.ProfileDetailsFragment profileDetailsFragment) {
            injectOlderBaseFragment(profileDetailsFragment);
        }

        /**
         * The passenger form gets the view-model factory and locale and the base fragment's
         * services; this graph binds no country repository.
         */
        @Override
        public void inject(com.ellaro.rosie.profiledetails.ProfileDetailsFragment profileDetailsFragment) {
            // Factory and locale first, then the base fragment's fields.
            com.ellaro.rosie.profiledetails.ProfileDetailsFragment_MembersInjector.injectViewModelFactory(
                    profileDetailsFragment, baseViewModelFactory());
            com.ellaro.rosie.profiledetails.ProfileDetailsFragment_MembersInjector.injectLocale(profileDetailsFragment,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            injectOlderBaseFragment(profileDetailsFragment);
        }

        /**
         * The picker's one field is the country repository, which this graph does not bind.
         */
        @Override
        public void inject(com.ellaro.rosie.profiledetails.CountrySelectionDialogFragment countrySelectionDialogFragment) {
        }

        /**
         * The events, locale and analytics this graph binds; it binds no country repository, and
         * the older wsclient user-profile service and service.EncryptedSharedPreferenceService
         * are not its types.
         */
        @Override
        public void inject(com.ellaro.rosie.profiledetails.ProfileDetailsViewModel profileDetailsViewModel) {
            // Three fields: shared events tracker, recomputed locale and shared analytics.
            com.ellaro.rosie.profiledetails.ProfileDetailsViewModel_MembersInjector.injectEventsAware(
                    profileDetailsViewModel, (EventsAware) provideEventsAwareProvider.get());
            com.ellaro.rosie.profiledetails.ProfileDetailsViewModel_MembersInjector.injectLocale(profileDetailsViewModel,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            com.ellaro.rosie.profiledetails.ProfileDetailsViewModel_MembersInjector.injectAnalyticsUtil(
                    profileDetailsViewModel, (AnalyticsUtil) provideAnalyticsUtilProvider.get());
        }

        /**
         * Shared by every older fragment inject method: sets the events tracker, obscured
         * preferences and analytics, all memoized, so every fragment gets the same three objects.
         */
        private void injectOlderBaseFragment(com.ellaro.rosie.fragment.BaseFragment fragment) {
            com.ellaro.rosie.fragment.BaseFragment_MembersInjector.injectMEventsAware(fragment,
                    (EventsAware) provideEventsAwareProvider.get());
            com.ellaro.rosie.fragment.BaseFragment_MembersInjector.injectSharedPreferences(fragment,
                    (BaseObscuredSharedPreferences) provideBaseObscureSharedPrefProvider.get());
            com.ellaro.rosie.fragment.BaseFragment_MembersInjector.injectAnalyticsUtil(fragment,
                    (AnalyticsUtil) provideAnalyticsUtilProvider.get());
        }

        /**
         * The session comes from the shop-now session provider, the same object session() returns.
         */
        @Override
        public void inject(com.ellaro.rosie.srp.ui.SrpSortFragment srpSortFragment) {
            com.ellaro.rosie.srp.ui.SrpSortFragment_MembersInjector.injectFactory(srpSortFragment, baseViewModelFactory());
            com.ellaro.rosie.srp.ui.SrpSortFragment_MembersInjector.injectConfigService(srpSortFragment,
                    (ConfigService) provideConfigServiceProvider.get());
            com.ellaro.rosie.srp.ui.SrpSortFragment_MembersInjector.injectSession(srpSortFragment,
                    (Session) provideShopNowSessionProvider.get());
        }

        @Override
        public void inject(com.ellaro.rosie.srp.ui.SrpFiltersFragment srpFiltersFragment) {
            // Factory and shared config service only.
            com.ellaro.rosie.srp.ui.SrpFiltersFragment_MembersInjector.injectViewModelFactory(srpFiltersFragment,
                    baseViewModelFactory());
            com.ellaro.rosie.srp.ui.SrpFiltersFragment_MembersInjector.injectConfigService(srpFiltersFragment,
                    (ConfigService) provideConfigServiceProvider.get());
        }

        /**
         * Only the view-model factory, fetched from the activity module on this call.
         */
        @Override
        public void inject(com.ellaro.rosie.srp.routedetails.SrpRouteDetailsFragment srpRouteDetailsFragment) {
            com.ellaro.rosie.srp.routedetails.SrpRouteDetailsFragment_MembersInjector.injectFactory(
                    srpRouteDetailsFragment, baseViewModelFactory());
        }

        @Override
        public void inject(com.ellaro.rosie.srp.ui.SrpCustomPageIndicator srpCustomPageIndicator) {
            // Only the shared BigBrother tracker.
            com.ellaro.rosie.srp.ui.SrpCustomPageIndicator_MembersInjector.injectBigBrother(srpCustomPageIndicator,
                    (BigBrother) provideBigBrotherProvider.get());
        }

        /**
         * The results view models set their base fields and then their own; each gets a search
         * service of its own.
         */
        @Override
        public void inject(com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel viewModel) {
            // injectBaseViewModel runs first so the base config, events and factory are set before
            // the subclass fields; the subclass then sets its own config service and factory too.
            injectBaseViewModel(viewModel);
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectSearchService(viewModel, getSearchService());
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectViewModelFactory(viewModel,
                    baseViewModelFactory());
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectSession(viewModel, session());
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectLocale(viewModel, locale());
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectBigBrother(viewModel, bigBrother());
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectLogger(viewModel, loggerService());
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectConfigService(viewModel, configService());
            // Unscoped provider: each view model gets a new AirportTransferManager.
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectAirportTransferManager(viewModel,
                    (com.ellaro.rosie.companion.data.AirportTransferManager) airportTransferManagerProvider.get());
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectPassengerRepository(viewModel,
                    com.ellaro.rosie.react.search.PassengerRepository_Factory.newInstance(
                            com.ellaro.rosie.react.search.PassengerConfigLocalSource_Factory.newInstance(
                                    (Context) provideContextProvider.get())));
            // Also unscoped, so each view model gets its own recent-search source over the shared
            // database.
            com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector.injectRecentSearchLocalRoomSource(viewModel,
                    (com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource) recentSearchLocalRoomSourceProvider.get());
        }

        @Override
        public void inject(com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel viewModel) {
            // Same pattern as the results view model: base fields first, then twelve of its own,
            // with a new search service.
            injectBaseViewModel(viewModel);
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectSearchServiceV5(viewModel, getSearchService());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectMEventsAware(viewModel, eventsAware());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectLocale(viewModel, locale());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectSharedPreferencesService(viewModel,
                    encryptedSharedPreferenceService());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectSharedPreferences(viewModel,
                    defaultSharedPrefrences());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectSession(viewModel, session());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectLoggerService(viewModel, loggerService());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectConfigService(viewModel, configService());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectSettingsService(viewModel, settingsService());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectBigBrother(viewModel, bigBrother());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectAirportTransferManager(viewModel,
                    (com.ellaro.rosie.companion.data.AirportTransferManager) airportTransferManagerProvider.get());
            com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector.injectCurrency(viewModel, currency());
        }

        /**
         * Builds a new SearchService and sets eight fields. It is called separately for each view
         * model, fragment and component needing one, so none of them share a search service.
         */
        private com.ellaro.rosie.srp.api.SearchService getSearchService() {
            com.ellaro.rosie.srp.api.SearchService instance = new com.ellaro.rosie.srp.api.SearchService();
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectApiLocale(instance, apiLocale());
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectCurrency(instance, currency());
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectMEventsAware(instance, eventsAware());
            // Same search web service construction as in the SplitFareRadioSelection injection,
            // with a fresh builder and URL service.
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectSearchWebService(instance,
                    com.ellaro.rosie.di.module.RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory
                            .provideSearchWebService$rosie_lib_huawei(retrofitModule, getRetrofitBuilderProvider(),
                                    getEnvironmentURLsService()));
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectConfigService(instance, configService());
            // The rebate service is a repository over a remote source over a new rebate web
            // service, all created here.
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectRebateService(instance,
                    new com.ellaro.rosie.rebate.DiscountCardsRepository(
                            new com.ellaro.rosie.rebate.DiscountCardsRemoteDataSource(getRebateWebService())));
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectLoggerService(instance, loggerService());
            // The mapper gets its own apiLocale() read, which returns the same memoized object as
            // the one set above.
            com.ellaro.rosie.srp.api.SearchService_MembersInjector.injectSearchMapper(instance,
                    new com.ellaro.rosie.srp.api.SearchMapper(apiLocale()));
            return instance;
        }

        /**
         * The older tickets presenter gets the download service, locale and events this graph
         * binds; its older BaseSession, tickets.service.TicketsService (over the RxJava 1
         * TicketsWebService) and typesafe config are not bound by this graph and stay null.
         */
        @Override
        public void inject(com.ellaro.rosie.tickets.TicketsActivityPresenterImpl ticketsActivityPresenterImpl) {
            // Arguments map by position to the injector's create() parameters; only the download
            // service, locale and events tracker are supplied, each resolved through a method
            // reference when the injector asks.
            com.ellaro.rosie.tickets.TicketsActivityPresenterImpl_MembersInjector.create(
                    () -> null, () -> null, this::getDownloadService, this::locale, () -> null, this::eventsAware)
                    .injectMembers(ticketsActivityPresenterImpl);
        }

        @Override
        public void inject(com.ellaro.rosie.ui.view.EarlierLaterWheelView earlierLaterWheelView) {
            // Only the shared config service is set.
            com.ellaro.rosie.ui.view.EarlierLaterWheelView_MembersInjector.injectMConfigService(earlierLaterWheelView,
                    (ConfigService) provideConfigServiceProvider.get());
        }

        @Override
        public void inject(com.ellaro.rosie.ui.cell.JourneyOverviewCell journeyOverviewCell) {
            // The lambda returns the shared events tracker when the injector asks for it.
            com.ellaro.rosie.ui.cell.JourneyOverviewCell_MembersInjector.create(
                    () -> (EventsAware) provideEventsAwareProvider.get()).injectMembers(journeyOverviewCell);
        }

        /**
         * The older results screen's lists, sheets and presenters get what this graph binds: the
         * event bus, the base fragment's preferences and analytics, events and locale. Their
         * typesafe Config, the older BaseHelloJni/HelloJni, service.SharedPreferenceService,
         * service.ConfigService and V5 search-service provider are not bound by this graph and
         * stay null.
         */
        @Override
        public void inject(com.ellaro.rosie.fragment.OutboundSearchResultsFragment fragment) {
            // Providers follow the injector's eight parameters by position: bus, null, obscured
            // preferences, null, null, analytics, events, null.
            com.ellaro.rosie.fragment.OutboundSearchResultsFragment_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance, () -> null,
                    () -> (BaseObscuredSharedPreferences) provideBaseObscureSharedPrefProvider.get(), () -> null,
                    () -> null, () -> (AnalyticsUtil) provideAnalyticsUtilProvider.get(), this::eventsAware,
                    () -> null).injectMembers(fragment);
        }

        @Override
        public void inject(com.ellaro.rosie.fragment.InboundSearchResultsFragment fragment) {
            // Same layout as the outbound fragment plus a ninth provider, also null.
            com.ellaro.rosie.fragment.InboundSearchResultsFragment_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance, () -> null,
                    () -> (BaseObscuredSharedPreferences) provideBaseObscureSharedPrefProvider.get(), () -> null,
                    () -> null, () -> (AnalyticsUtil) provideAnalyticsUtilProvider.get(), this::eventsAware,
                    () -> null, () -> null).injectMembers(fragment);
        }

        @Override
        public void inject(com.ellaro.rosie.fragment.FiltersFragment fragment) {
            // Seven providers: the outbound layout without its trailing one.
            com.ellaro.rosie.fragment.FiltersFragment_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance, () -> null,
                    () -> (BaseObscuredSharedPreferences) provideBaseObscureSharedPrefProvider.get(), () -> null,
                    () -> null, () -> (AnalyticsUtil) provideAnalyticsUtilProvider.get(), this::eventsAware)
                    .injectMembers(fragment);
        }

        @Override
        public void inject(com.ellaro.rosie.fragment.RouteDetailsFragment fragment) {
            // The outbound layout with the locale in the eighth place.
            com.ellaro.rosie.fragment.RouteDetailsFragment_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance, () -> null,
                    () -> (BaseObscuredSharedPreferences) provideBaseObscureSharedPrefProvider.get(), () -> null,
                    () -> null, () -> (AnalyticsUtil) provideAnalyticsUtilProvider.get(), this::eventsAware,
                    this::locale).injectMembers(fragment);
        }

        @Override
        public void inject(com.ellaro.rosie.ui.results_lists.OutboundResultListPresenterImpl presenter) {
            // Three positional providers; only the locale, in second place, is supplied.
            com.ellaro.rosie.ui.results_lists.OutboundResultListPresenterImpl_MembersInjector.create(
                    () -> null, this::locale, () -> null).injectMembers(presenter);
        }

        @Override
        public void inject(com.ellaro.rosie.ui.inbound_results_list.InboundResultsPresenterImpl presenter) {
            // Four providers: locale, bus, null, events.
            com.ellaro.rosie.ui.inbound_results_list.InboundResultsPresenterImpl_MembersInjector.create(
                    this::locale, com.ellaro.rosie.event.DefaultEventBus::getInstance, () -> null, this::eventsAware)
                    .injectMembers(presenter);
        }

        /**
         * The older booked-journeys list: its event bus and locale, then the base fragment's
         * services; its ObscuredSharedPreferences, older HelloJni, typesafe Config and older
         * SearchWebService are not bound by this graph.
         */
        @Override
        public void inject(com.ellaro.rosie.fragment.BookedJourneysListFragment fragment) {
            // Its own injector runs first, then injectOlderBaseFragment sets the base fields.
            com.ellaro.rosie.fragment.BookedJourneysListFragment_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance, () -> null, () -> null, () -> null,
                    () -> null, this::locale).injectMembers(fragment);
            injectOlderBaseFragment(fragment);
        }

        /**
         * The older results subcomponent: its interface in the tree holds no provisions or inject
         * methods, so building it takes nothing from the module.
         */
        @Override
        public com.ellaro.rosie.component.ResultsComponent newResultsComponent(com.ellaro.rosie.module.ResultsModule module) {
            // Each call returns a distinct anonymous object.
            return new com.ellaro.rosie.component.ResultsComponent() {
            };
        }

        @Override
        public void inject(com.ellaro.rosie.ui.cell.JourneyOverviewCellTemp journeyOverviewCellTemp) {
            // Only the process-wide event bus, through a method reference.
            com.ellaro.rosie.ui.cell.JourneyOverviewCellTemp_MembersInjector.create(
                    com.ellaro.rosie.event.DefaultEventBus::getInstance).injectMembers(journeyOverviewCellTemp);
        }

        /**
         * The provision methods below expose the graph to code that is not injected. Memoized ones
         * return the same object on each call; those backed by helpers or unscoped factories
         * return a new object on each call.
         */
        @Override
        public SharedPreferences defaultSharedPrefrences() {
            return (SharedPreferences) provideSharedPreferencesProvider.get();
        }

        @Override
        public AppDatabase appDatabase() {
            return (AppDatabase) provideDatabase$omio_db_releaseProvider.get();
        }

        @Override
        public Context context() {
            return (Context) provideContextProvider.get();
        }

        @Override
        public Session session() {
            return (Session) provideShopNowSessionProvider.get();
        }

        @Override
        public ConfigService configService() {
            return (ConfigService) provideConfigServiceProvider.get();
        }

        /**
         * Not memoized: each call returns a new LoggerService over a new web service.
         */
        @Override
        public LoggerService loggerService() {
            return getLoggerService();
        }

        /**
         * A new suggester API per call from a fresh builder and URL service; destinationsAPI()
         * works the same way.
         */
        @Override
        public SuggesterAPI suggester() {
            return getSuggesterAPI();
        }

        @Override
        public DestinationXAPI destinationsAPI() {
            return getDestinationXAPI();
        }

        @Override
        public SettingsService settingsService() {
            return (SettingsService) settingsServiceProvider.get();
        }

        /**
         * Returns the memoized preference wrapper through the private accessor.
         */
        @Override
        public SharedPreferencesService prefService() {
            return sharedPreferencesService();
        }

        @Override
        public GlobalState globalState() {
            return (GlobalState) provideGlobalStateProvider.get();
        }

        @Override
        public LocationAwareService locationAwareService() {
            return (LocationAwareService) locationAwareServiceProvider.get();
        }

        @Override
        public NotificationService notificationService() {
            return (NotificationService) provideNotificationServiceProvider.get();
        }

        @Override
        public FusedLocationProviderClient fusedLocationProviderClient() {
            return (FusedLocationProviderClient) provideFusedLocationProviderClientProvider.get();
        }

        @Override
        public GeofencingClient geofencingClient() {
            return (GeofencingClient) provideGeofencingClientProvider.get();
        }


        /**
         * A new rebate web service per call.
         */
        @Override
        public RebateWebService rebateService() {
            return getRebateWebService();
        }

        @Override
        public EncryptedSharedPreferenceService encryptedSharedPreferenceService() {
            return (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get();
        }

        @Override
        public EventsAware eventsAware() {
            return (EventsAware) provideEventsAwareProvider.get();
        }

        @Override
        public AnalyticsUtil analyticsUtil() {
            return (AnalyticsUtil) provideAnalyticsUtilProvider.get();
        }

        @Override
        public CompanionService companionService() {
            return (CompanionService) provideCompanionServiceProvider.get();
        }

        @Override
        public TicketRules ticketRules() {
            return (TicketRules) ticketRulesProvider.get();
        }

        /**
         * Recomputed by the data module on every call, not cached.
         */
        @Override
        public Locale locale() {
            return DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule);
        }

        @Override
        public BaseHelloJni baseHelloJni() {
            return (BaseHelloJni) provideJniSupportProvider.get();
        }

        /**
         * Fresh repository tree per call, eight builder objects in all; see getTicketsRepository.
         */
        @Override
        public TicketsRepository ticketsRepository() {
            return getTicketsRepository();
        }

        /**
         * A new deeplink service per call, built like the other web services.
         */
        @Override
        public DeeplinkService deeplinkService() {
            return getDeeplinkService();
        }

        /**
         * Recomputed on every call from a new CurrencyPreferences, so it reflects the stored
         * preferences at that moment.
         */
        @Override
        public Currency currency() {
            return DataModule_ProvideCurrencyFactory.provideCurrency(dataModule, getCurrencyPreferences());
        }

        @Override
        public OmioLocale apiLocale() {
            return (OmioLocale) provideApiLocaleProvider.get();
        }

        /**
         * A new booking transaction service per call; bookingWebService() below likewise gives a
         * new older booking service each time.
         */
        @Override
        public BookingAPIWebService bookingAPIWebService() {
            return getNewBookingTransactionService();
        }

        @Override
        public BookingWebService bookingWebService() {
            return getBookingService();
        }

        /**
         * Reads the current cookie list through the module from the single cookie jar on each
         * call.
         */
        @Override
        public List<Cookie> cookies() {
            return RetrofitBuilderModule_GetCookiesFactory.getCookies(retrofitBuilderModule,
                    (OmioCookiesJar) omioCookiesJarProvider.get());
        }

        /**
         * Not cached here: each call asks the activity module for the factory.
         */
        @Override
        public BaseViewModelFactory baseViewModelFactory() {
            return ActivityModule_ProvideBaseViewModelFactoryFactory.provideBaseViewModelFactory(activityModule);
        }

        @Override
        public WindowConfigUtil windowConfigUtil() {
            return ActivityModule_ProvideWindowConfigUtilFactory.provideWindowConfigUtil(activityModule);
        }

        /**
         * Also used by getDownloadService; each call builds a new web service from a fresh builder
         * and URL service.
         */
        @Override
        public DownloadWebService downloadWebService() {
            return RetrofitModule_ProvideDownloadWebService$rosie_lib_releaseFactory
                    .provideDownloadWebService$rosie_lib_release(retrofitModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * The React Native host is memoized; the first call runs its factory with the twenty-five
         * providers wired in initialize().
         */
        @Override
        public OmioReactHost omioReactHost() {
            return (OmioReactHost) getReactNativeHostProvider.get();
        }

        @Override
        public OAuthTokenProvider authTokenProvider() {
            return (OAuthTokenProvider) oAuthTokenProvider.get();
        }

        /**
         * The first call builds the collector together with any of its five memoized inputs not
         * yet built.
         */
        @Override
        public ProgressUpdateCollector progressUpdateCollector() {
            return (ProgressUpdateCollector) progressUpdateCollectorProvider.get();
        }

        @Override
        public UserInstallStatus userInstallStatus() {
            return (UserInstallStatus) provideAppInstallStatusProvider.get();
        }

        @Override
        public BigBrother bigBrother() {
            return (BigBrother) provideBigBrotherProvider.get();
        }

        @Override
        public ABProxyAPI abProxyAPI() {
            return (ABProxyAPI) provideABProxyApiProvider.get();
        }

        @Override
        public OmioRemoteConfig omioRemoteConfig() {
            return (OmioRemoteConfig) omioRemoteConfigProvider.get();
        }

        @Override
        public OkHttpClient okHttpClient() {
            return (OkHttpClient) provideOkHttpClientProvider.get();
        }

        @Override
        public ApolloClient apolloClient() {
            return (ApolloClient) provideApolloClientProvider.get();
        }

        /**
         * Returns a new EnvironmentURLsService per call.
         */
        @Override
        public EnvironmentURLsService envURLsService() {
            return this.getEnvironmentURLsService();
        }

        @Override
        public PersistentData persistentData() {
            return (PersistentData) providePersistentDataProvider.get();
        }

        @Override
        public Navigator navigator() {
            return getNavigator();
        }

        /**
         * A new recommendations API per call.
         */
        @Override
        public RecommendationsApi recommendationsAPI() {
            return getRecommendationsApi();
        }

        @Override
        public RemoteConfigTracker provideRemoteConfigTracker() {
            return (RemoteConfigTracker) provideRemoteConfigTrackerProvider.get();
        }

        /**
         * Both suggester-module helpers use the stored module with a fresh builder and URL service
         * per call.
         */
        private SuggesterAPI getSuggesterAPI() {
            return SuggesterModule_ProvideLookupWebService$omio_search_editor_releaseFactory
                    .provideLookupWebService$omio_search_editor_release(this.suggesterModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        private DestinationXAPI getDestinationXAPI() {
            return SuggesterModule_ProvideDestinationXWebServiceFactory
                    .provideDestinationXWebService(this.suggesterModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * Builds the web service and pairs it with the shared Firebase config; most helpers call
         * this, so loggers are never shared between objects built here.
         */
        private LoggerService getLoggerService() {
            return new LoggerService(getLoggerWebService(),
                    (FirebaseConfig) firebaseConfigProvider.get());
        }

        /**
         * A new recommendations API per call through the stored retrofit module.
         */
        private RecommendationsApi getRecommendationsApi() {
            return RetrofitModule_ProvideRecommendationsApiFactory
                    .provideRecommendationsApi(this.retrofitModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * Used both by rebateService() and by getSearchService(), so each search service gets its
         * own rebate web service.
         */
        private RebateWebService getRebateWebService() {
            return RebateModule_ProvideRebateWebService$omio_rebate_releaseFactory
                    .provideRebateWebService$omio_rebate_release(this.rebateModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        private SharedPreferencesService sharedPreferencesService() {
            return (SharedPreferencesService) sharedPreferencesServiceProvider.get();
        }

        /**
         * The helper path's URL service: a new instance over the shared SharedPreferencesService,
         * as environmentURLsServiceProvider would give.
         */
        private EnvironmentURLsService getEnvironmentURLsService() {
            return new EnvironmentURLsService(sharedPreferencesService());
        }

        /**
         * Builds the tickets repository tree from scratch. One call creates eight
         * RetrofitBuilderProvider and six EnvironmentURLsService objects: five and four in the
         * remote source, two and two in the download service, one builder for the logger, all
         * reusing the memoized OkHttpClient.
         */
        private TicketsRepository getTicketsRepository() {
            return new TicketsRepository(
                    getTicketsRemoteDataSource(),
                    getTicketsLocalDataSource(),
                    (SettingsService) settingsServiceProvider.get(),
                    (OAuthTokenProvider) oAuthTokenProvider.get(),
                    getDownloadService(),
                    getLoggerService(),
                    (TicketRules) ticketRulesProvider.get(),
                    (EventsAware) provideEventsAwareProvider.get(),
                    getAirportTransferManager()
            );
        }

        private DeeplinkService getDeeplinkService() {
            return RetrofitModule_ProvideDeeplinkService$rosie_lib_releaseFactory
                    .provideDeeplinkService$rosie_lib_release
                            (retrofitModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        private BookingWebService getBookingService() {
            return RetrofitModule_ProvideBookingService$rosie_lib_releaseFactory.
                    provideBookingService$rosie_lib_release(retrofitModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        private BookingAPIWebService getNewBookingTransactionService() {
            return RetrofitModule_ProvideNewBookingService$rosie_lib_releaseFactory.
                    provideNewBookingService$rosie_lib_release(retrofitModule, getRetrofitBuilderProvider(), getEnvironmentURLsService());
        }

        /**
         * Sets ten fields in the order below and returns the instance, which the caller ignores,
         * hence the annotation.
         */
        @CanIgnoreReturnValue
        private EllaRoApplication injectEllaRoApplication(EllaRoApplication instance) {
            EllaRoApplication_MembersInjector.injectSharedPreferences(instance,
                    (EncryptedSharedPreferenceService) this.provideSharedPreferenceServiceProvider.get());
            EllaRoApplication_MembersInjector.injectSettingsService(instance,
                    (SettingsService) this.settingsServiceProvider.get());
            EllaRoApplication_MembersInjector.injectFirebaseConfig(instance,
                    (FirebaseConfig) this.firebaseConfigProvider.get());
            EllaRoApplication_MembersInjector.injectNotificationService(instance,
                    (NotificationService) this.provideNotificationServiceProvider.get());
            EllaRoApplication_MembersInjector.injectMConfigService(instance,
                    (ConfigService) this.provideConfigServiceProvider.get());
            EllaRoApplication_MembersInjector.injectMEventsAware(instance,
                    (EventsAware) this.provideEventsAwareProvider.get());
            EllaRoApplication_MembersInjector.injectSession(instance,
                    (Session) this.provideShopNowSessionProvider.get());
            // The application gets its own tickets repository tree, separate from the ones built
            // for screens.
            EllaRoApplication_MembersInjector.injectTicketsRepository(instance,
                    getTicketsRepository());
            // A new event cache, distinct from the one the feature-toggle fragment gets.
            EllaRoApplication_MembersInjector.injectSnowplowEventCache(instance, getSnowplowEventCacheImpl());
            EllaRoApplication_MembersInjector.injectBighBrother(instance, (BigBrother) provideBigBrotherProvider.get());
            return instance;
        }

        /**
         * Three base fields; the results view model inject methods call this first and then set
         * their own.
         */
        @CanIgnoreReturnValue
        private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
            BaseViewModel_MembersInjector.injectConfigService(instance,
                    (ConfigService) this.provideConfigServiceProvider.get());
            BaseViewModel_MembersInjector.injectEventsAware(instance,
                    (EventsAware) this.provideEventsAwareProvider.get());
            BaseViewModel_MembersInjector.injectViewModelFactory(instance,
                    ActivityModule_ProvideBaseViewModelFactoryFactory.provideBaseViewModelFactory(activityModule));
            return instance;
        }

        /**
         * Nine fields; the tickets repository and logger are new for this overlay, the rest are
         * shared.
         */
        @CanIgnoreReturnValue
        private BookingOverlay injectBookingOverlay(BookingOverlay instance) {
            BookingOverlay_MembersInjector.injectMConfigService(instance,
                    (ConfigService) this.provideConfigServiceProvider.get());
            BookingOverlay_MembersInjector.injectMEventsAware(instance,
                    (EventsAware) this.provideEventsAwareProvider.get());
            BookingOverlay_MembersInjector.injectSettingsService(instance,
                    (SettingsService) this.settingsServiceProvider.get());
            BookingOverlay_MembersInjector.injectSharedPreferencesService(instance,
                    (EncryptedSharedPreferenceService) this.provideSharedPreferenceServiceProvider.get());
            BookingOverlay_MembersInjector.injectTicketRules(instance, (TicketRules) this.ticketRulesProvider.get());
            BookingOverlay_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
            BookingOverlay_MembersInjector.injectBigBrother(instance, (BigBrother) provideBigBrotherProvider.get());
            BookingOverlay_MembersInjector.injectLogger(instance, getLoggerService());
            BookingOverlay_MembersInjector.injectNavigator(instance, getNavigator());
            return instance;
        }

        @CanIgnoreReturnValue
        private MoneyTextView injectMoneyTextView(MoneyTextView instance) {
            // The currency is recomputed from stored preferences at injection time.
            MoneyTextView_MembersInjector.injectCurrency(instance, currency());
            MoneyTextView_MembersInjector.injectConfigService(instance,
                    (ConfigService) this.provideConfigServiceProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private StrikeTrainsTextView injectStrikeTrainsTextView(StrikeTrainsTextView instance) {
            StrikeTrainsTextView_MembersInjector.injectLocale(instance,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            return instance;
        }

        /**
         * Four fields; the web service and logger are built for this instance.
         */
        @CanIgnoreReturnValue
        private NotificationService injectNotificationService(NotificationService instance) {
            NotificationService_MembersInjector.injectNotificationWebService(instance,
                    getNotificationWebService());
            NotificationService_MembersInjector.injectSettingsService(instance,
                    (SettingsService) settingsServiceProvider.get());
            NotificationService_MembersInjector.injectLocale(instance,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            NotificationService_MembersInjector.injectLogger(instance,
                    getLoggerService());
            return instance;
        }

        /**
         * Eight fields; the companion web service and logger are new for each injection, the rest
         * shared.
         */
        @CanIgnoreReturnValue
        private CompanionService injectCompanionService(CompanionService instance) {
            CompanionService_MembersInjector.injectCompanionWebService(instance,
                    getCompanionWebService());
            CompanionService_MembersInjector.injectSettingsService(instance,
                    (SettingsService) settingsServiceProvider.get());
            CompanionService_MembersInjector.injectAppDatabase(instance,
                    (AppDatabase) provideDatabase$omio_db_releaseProvider.get());
            CompanionService_MembersInjector.injectLogger(instance,
                    getLoggerService());
            CompanionService_MembersInjector.injectNotificationService(instance,
                    (NotificationService) provideNotificationServiceProvider.get());
            CompanionService_MembersInjector.injectApiLocale(instance,
                    (OmioLocale) provideApiLocaleProvider.get());
            CompanionService_MembersInjector.injectConfigService(instance,
                    (ConfigService) provideConfigServiceProvider.get());
            CompanionService_MembersInjector.injectBigBrother(instance,
                    (BigBrother) provideBigBrotherProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ClearPreferencesFragment injectClearPreferencesFragment(ClearPreferencesFragment instance) {
            ClearPreferencesFragment_MembersInjector.injectPreferenceService(instance,
                    (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private DevModeFeatureToggleFragment injectDevModeFeatureToggleFragment(DevModeFeatureToggleFragment instance) {
            DevModeFeatureToggleFragment_MembersInjector.injectConfigService(instance,
                    (ConfigService) provideConfigServiceProvider.get());
            DevModeFeatureToggleFragment_MembersInjector.injectOmioRemoteConfig(instance,
                    (OmioRemoteConfig) omioRemoteConfigProvider.get());
            DevModeFeatureToggleFragment_MembersInjector.injectDefaultPreferences(instance,
                    (SharedPreferences) provideSharedPreferencesProvider.get());
            DevModeFeatureToggleFragment_MembersInjector.injectSnowplowEventCache(instance,
                    getSnowplowEventCacheImpl());
            return instance;
        }

        /**
         * Sets seventeen fields, several of them heavy: a tickets repository, an AccountViewModel
         * with its own SignInViewModel, an airport transfer manager and the React Native host.
         */
        @CanIgnoreReturnValue
        private BookingCommunicationInterceptor injectBookingCommunicationInterceptor(BookingCommunicationInterceptor instance) {
            BookingCommunicationInterceptor_MembersInjector.injectDefaultLocale(instance,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            BookingCommunicationInterceptor_MembersInjector.injectBigBrother(instance,
                    (BigBrother) provideBigBrotherProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectEncryptedSharedPreferenceService(instance,
                    (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectCompanionWebService(instance,
                    getCompanionWebService());
            BookingCommunicationInterceptor_MembersInjector.injectAppDatabase(instance,
                    (AppDatabase) provideDatabase$omio_db_releaseProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectTicketsRepository(instance,
                    getTicketsRepository());
            BookingCommunicationInterceptor_MembersInjector.injectConfigService(instance,
                    (ConfigService) provideConfigServiceProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectMEventsAware(instance,
                    (EventsAware) provideEventsAwareProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectCompanionService(instance,
                    (CompanionService) provideCompanionServiceProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectAccountViewModel(instance,
                    getAccountViewModel());
            BookingCommunicationInterceptor_MembersInjector.injectTicketRules(instance,
                    (TicketRules) ticketRulesProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectBookingTransactionService(instance,
                    getNewBookingTransactionService());
            BookingCommunicationInterceptor_MembersInjector.injectLoggerService(instance,
                    getLoggerService());
            BookingCommunicationInterceptor_MembersInjector.injectSettingsService(instance,
                    (SettingsService) settingsServiceProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectOAuthTokenProvider(instance,
                    (OAuthTokenProvider) oAuthTokenProvider.get());
            BookingCommunicationInterceptor_MembersInjector.injectAirportTransferManager(instance,
                    getAirportTransferManager());
            // Reading the host here builds the memoized React Native host if nothing has asked for
            // it yet.
            BookingCommunicationInterceptor_MembersInjector.injectOmioReactHost(instance,
                    (OmioReactHost) getReactNativeHostProvider.get());
            return instance;
        }

        /**
         * Logger and tickets repository are both new for each helper.
         */
        @CanIgnoreReturnValue
        private SurveyNotificationHelper injectSurveyNotificationHelper(SurveyNotificationHelper instance) {
            SurveyNotificationHelper_MembersInjector.injectLoggerService(instance,
                    getLoggerService());
            SurveyNotificationHelper_MembersInjector.injectTicketsRepository(instance,
                    getTicketsRepository());
            return instance;
        }

        /**
         * The survey helper it sets was itself injected with a tickets repository, so one
         * PushNotificationHandler injection builds two repository trees: one for its own field and
         * one inside this helper.
         */
        @CanIgnoreReturnValue
        private PushNotificationHelper injectPushNotificationHelper(PushNotificationHelper instance) {
            PushNotificationHelper_MembersInjector.injectSurveyNotificationHelper(instance,
                    getSurveyNotificationHelper());
            return instance;
        }

        /**
         * Twelve fields; the journey-information use case, notification helper, logger and tickets
         * repository are new.
         */
        @CanIgnoreReturnValue
        private PushNotificationHandler injectPushNotificationHandler(PushNotificationHandler instance) {
            PushNotificationHandler_MembersInjector.injectLocationAwareService(instance,
                    (LocationAwareService) locationAwareServiceProvider.get());
            PushNotificationHandler_MembersInjector.injectCompanionService(instance,
                    (CompanionService) provideCompanionServiceProvider.get());
            PushNotificationHandler_MembersInjector.injectEncryptedSharedPreferenceService(instance,
                    (EncryptedSharedPreferenceService) provideSharedPreferenceServiceProvider.get());
            PushNotificationHandler_MembersInjector.injectSettingsService(instance,
                    (SettingsService) settingsServiceProvider.get());
            PushNotificationHandler_MembersInjector.injectLoggerService(instance,
                    getLoggerService());
            PushNotificationHandler_MembersInjector.injectTicketsRepository(instance,
                    this.getTicketsRepository());
            PushNotificationHandler_MembersInjector.injectDefaultSharedPreferences(instance,
                    (SharedPreferences) this.provideSharedPreferencesProvider.get());
            PushNotificationHandler_MembersInjector.injectJourneyInformationUseCase(instance,
                    getJourneyInformationUseCase());
            PushNotificationHandler_MembersInjector.injectLocale(instance,
                    DataModule_ProvideDefaultLocaleFactory.provideDefaultLocale(dataModule));
            PushNotificationHandler_MembersInjector.injectNotificationHelper(instance,
                    getPushNotificationHelper());
            PushNotificationHandler_MembersInjector.injectBigBrother(instance,
                    (BigBrother) this.provideBigBrotherProvider.get());
            PushNotificationHandler_MembersInjector.injectConfigService(instance,
                    (ConfigService) this.provideConfigServiceProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private DeleteNotificationReceiver injectDeleteNotificationReceiver(DeleteNotificationReceiver instance) {
            DeleteNotificationReceiver_MembersInjector.injectDefaultSharedPreferences(instance,
                    (SharedPreferences) provideSharedPreferencesProvider.get());
            return instance;
        }

        /**
         * Only the memoized progress store.
         */
        @CanIgnoreReturnValue
        private GeofenceBroadcastReceiver injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver instance) {
            GeofenceBroadcastReceiver_MembersInjector.injectProgressUpdatePersistent(instance,
                    (ProgressUpdatePersistent) this.progressUpdatePersistentProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
            NotificationReceiver_MembersInjector.injectVoucherNotificationHelper(instance,
                    getVoucherNotificationHelper());
            return instance;
        }
    }

    /**
     * Collects the Application and the modules that have setters; all other modules are
     * constructed fresh in build().
     */
    public static final class Builder implements EllaRoComponent.Builder {
        /**
         * Required: build() throws if this is still null.
         */
        private Application application;

        private ActivityModule activityModule;

        private RetrofitModule retrofitModule;

        private RetrofitBuilderModule retrofitBuilderModule;

        private DatabaseModule databaseModule;

        private ReactRealmModule reactRealmModule;

        private LibraryModule libraryModule;

        private Builder() {
        }

        /**
         * A null argument fails here through checkNotNull rather than later in build().
         */
        @Override
        public Builder application(Application applicationParam) {
            this.application = Preconditions.checkNotNull(applicationParam);
            return this;
        }

        @Override
        public Builder activityModule(ActivityModule activityModuleParam) {
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        @Override
        public Builder retrofitModule(RetrofitModule retrofitModuleParam) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModuleParam);
            return this;
        }

        @Override
        public Builder retrofitBuilderModule(RetrofitBuilderModule retrofitBuilderModuleParam) {
            this.retrofitBuilderModule = Preconditions.checkNotNull(retrofitBuilderModuleParam);
            return this;
        }

        /**
         * Application and ActivityModule are checked first; a missing one throws
         * IllegalStateException naming its class. Retrofit, retrofit-builder, React and database
         * modules fall back to new instances, and LibraryModule is checked last.
         */
        @Override
        public EllaRoComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // Defaults are stored in the builder, so a second build() reuses the same module
            // objects for these four.
            if (retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (retrofitBuilderModule == null) {
                this.retrofitBuilderModule = new RetrofitBuilderModule();
            }
            if (reactRealmModule == null) {
                this.reactRealmModule = new ReactRealmModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // Checked after the defaults are filled, so a missing library module is reported only
            // when the application and activity module are present.
            Preconditions.checkBuilderRequirement(libraryModule, LibraryModule.class);
            // The nine modules constructed here are new on every build(), so two components from
            // one builder share the stored modules and the application but not these.
            return new EllaRoComponentImpl(new ApplicationModule(),
                    activityModule,
                    retrofitModule,
                    retrofitBuilderModule,
                    databaseModule,
                    new GraphQLModule(),
                    reactRealmModule,
                    new DataModule(),
                    libraryModule,
                    new UserProfileModule(),
                    new RebateModule(),
                    new SuggesterModule(),
                    new LoggingModule(),
                    new TrackingModule(),
                    new RNBookingStorageModule(),
                    application);
        }

        /**
         * Optional; when not set, build() supplies a new module.
         */
        @Override
        public Builder reactRealmModule(ReactRealmModule reactRealmModule) {
            this.reactRealmModule = Preconditions.checkNotNull(reactRealmModule);
            return this;
        }

        /**
         * Optional, like the React module: a new DatabaseModule is used when none is set.
         */
        @Override
        public Builder databaseModule(DatabaseModule databaseModuleParam) {
            this.databaseModule = Preconditions.checkNotNull(databaseModuleParam);
            return this;
        }

        /**
         * Required: build() throws IllegalStateException if this was never called.
         */
        @Override
        public Builder libraryModule(LibraryModule libraryModuleParam) {
            this.libraryModule = Preconditions.checkNotNull(libraryModuleParam);
            return this;
        }
    }
}
