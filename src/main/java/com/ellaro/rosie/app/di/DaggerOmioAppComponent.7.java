package com.ellaro.rosie.app.di;

import androidx.lifecycle.ViewModel;
import com.ellaro.rosie.app.navigation.module.RosieExternalRouterImpl;
import com.ellaro.rosie.app.navigation.module.ShellExternalRouterImpl;
import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.bdp.data.api.TicketApi;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalRoomSource;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalRoomSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsRemoteDataSource;
import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository;
import com.ellaro.rosie.bdp.di.BdpDataModule;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideCompanionV2ServiceFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideMTicketsApiServiceFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideTicketApiFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_RnSettingsScreenInterceptorFactory;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule_BookingInterceptorFactory;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.companion.CompanionViewModel;
import com.ellaro.rosie.companion.LiveJourneysViewModel;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.downloadticket.DownloadTicketViewModel;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.deeplink.BookingDeeplinkViewModel;
import com.ellaro.rosie.devmode.DevModeEnvUrlsViewModel;
import com.ellaro.rosie.di.component.ProxyEllaRoComponent;
import com.ellaro.rosie.feedback.SurveyManager;
import com.ellaro.rosie.feedback.SurveyTracker;
import com.ellaro.rosie.feedback.di.FeedbackModuleInitializer;
import com.ellaro.rosie.home.viewmodel.HomeRemnantViewModel;
import com.ellaro.rosie.navigation.NavigationViewModel;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.profile.ProfileViewModel;
import com.ellaro.rosie.profile.account.AccountViewModel;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor;
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor;
import com.ellaro.rosie.react.search.PassengerConfigLocalSource;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.recommendations.viewmodel.OnwardJourneyRecommendationsViewModel;
import com.ellaro.rosie.search.editor.SearchEditorViewModel;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerViewModel;
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource;
import com.ellaro.rosie.search.editor.suggester.SuggesterViewModel;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.search.recommendations.RecommendedDestinationsViewModel;
import com.ellaro.rosie.settings.notifications.NotificationViewModel;
import com.ellaro.rosie.shared.di.DaggerViewModelFactory;
import com.ellaro.rosie.shared.di.Initializer;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.di.TrackingModuleInitializer;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

public final class DaggerOmioAppComponent {

  public static final class OmioAppComponentImpl implements OmioAppComponent {
    private final ProxyEllaRoComponent proxyEllaRoComponent;

    private final UserProfileModule userProfileModule;

    private final BdpDataModule bdpDataModule;

    private final AppRouterModule appRouterModule;

    private final BookingsSuccessModule bookingsSuccessModule;

    private final RNBookingStorageModule rNBookingStorageModule;

    private Provider<OmioLocale> apiLocaleProvider;

    private Provider<EnvironmentURLsService> envURLsServiceProvider;

    private Provider<BigBrother> bigBrotherProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<RetryRequestInterceptor> retryRequestInterceptorProvider;

    private Provider<SmartRetryRequestInterceptor> smartRetryRequestInterceptorProvider;

    private Provider<CoroutinesSmartRetryRequestInterceptor> coroutinesSmartRetryRequestInterceptorProvider;

    private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    private Provider<OmioReactHost> omioReactHostProvider;

    private Provider<ViewModel> bindAccountViewModel$omio_app_releaseProvider;

    private Provider<OAuthTokenProvider> authTokenProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ViewModel> bindNavigationViewModel$omio_app_releaseProvider;

    private Provider<TripDatePickerViewModel> tripDatePickerViewModelProvider;

    private Provider<SearchEditorViewModel> searchEditorViewModelProvider;

    private Provider<SuggesterViewModel> suggesterViewModelProvider;

    private Provider<RecommendedDestinationsViewModel> recommendedDestinationsViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<LiveJourneysViewModel> liveJourneysViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<DownloadTicketViewModel> downloadTicketViewModelProvider;

    private Provider<CompanionViewModel> companionViewModelProvider;

    private Provider<CompanionLocalRoomSource> companionLocalRoomSourceProvider;

    private Provider<MTicketsLocalRoomSource> mTicketsLocalRoomSourceProvider;

    private Provider<RetrieveAnonymousTicketsViewModel> retrieveAnonymousTicketsViewModelProvider;

    private Provider<DevModeEnvUrlsViewModel> devModeEnvUrlsViewModelProvider;

    private Provider<OnwardJourneyRecommendationsViewModel> onwardJourneyRecommendationsViewModelProvider;

    private Provider<HomeRemnantViewModel> homeRemnantViewModelProvider;

    private Provider<BookingDeeplinkViewModel> bookingDeeplinkViewModelProvider;

    private Provider<TicketsLocalRoomSource> ticketsLocalRoomSourceProvider;

    private TrackingModuleInitializer trackingModuleInitializer() {
      // checkNotNullFromComponent throws NullPointerException if the parent component returns null
      // for the context. All other parent-component values in this class go through the same
      // check, so a missing parent binding fails at construction time rather than later inside the
      // created object.
      return new TrackingModuleInitializer(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()));
    }

    private Set<Initializer> setOfInitializer() {
      // ImmutableSet keeps insertion order and rejects null elements, so a null from any
      // initializer factory fails here. FeedbackModuleInitializer is created directly and takes no
      // dependencies from this component.
      return ImmutableSet.of(dataModuleInitializer(), trackingModuleInitializer(), new FeedbackModuleInitializer());
    }

    private RetrofitBuilderProvider retrofitBuilderProvider() {
      // A new RetrofitBuilderProvider is made on every call, from whatever the four interceptor
      // and client providers return at that moment. Every API factory below calls this method
      // again, so they do not share one builder instance.
      return new RetrofitBuilderProvider(okHttpClientProvider.get(), retryRequestInterceptorProvider.get(), smartRetryRequestInterceptorProvider.get(), coroutinesSmartRetryRequestInterceptorProvider.get());
    }

    private OAuthService oAuthService() {
      // The OAuth service is built from a fresh Retrofit builder and the current environment URLs.
      // A change in envURLsServiceProvider is only picked up when this method is called again.
      return UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory.provideOAuthService$omio_profile_release(userProfileModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private UserProfileWebService userProfileWebService() {
      return UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory.provideUserProfileWebService$omio_profile_release(userProfileModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private MTicketsApi mTicketsApi() {
      // The base URL source is read once per call, so each MTicketsApi reflects the environment
      // URLs current at creation.
      return BdpDataModule_ProvideMTicketsApiServiceFactory.provideMTicketsApiService(bdpDataModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private TicketApi ticketApi() {
      return BdpDataModule_ProvideTicketApiFactory.provideTicketApi(bdpDataModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private CompanionWebService companionWebService() {
      return BdpDataModule_ProvideCompanionV2ServiceFactory.provideCompanionV2Service(bdpDataModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map has exactly 16 entries, matching the expected size given to the builder.
      // ImmutableMap's build() throws IllegalArgumentException if the same ViewModel class is put
      // twice, so each class may appear only once. The raw cast drops each provider's type
      // argument so that a provider of a ViewModel subtype fits the map's value type. A lookup by
      // a class that is not listed here finds nothing.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(16).put(TripDatePickerViewModel.class, (javax.inject.Provider) tripDatePickerViewModelProvider).put(SearchEditorViewModel.class, (javax.inject.Provider) searchEditorViewModelProvider).put(SuggesterViewModel.class, (javax.inject.Provider) suggesterViewModelProvider).put(RecommendedDestinationsViewModel.class, (javax.inject.Provider) recommendedDestinationsViewModelProvider).put(ProfileViewModel.class, (javax.inject.Provider) profileViewModelProvider).put(AccountViewModel.class, (javax.inject.Provider) bindAccountViewModel$omio_app_releaseProvider).put(LiveJourneysViewModel.class, (javax.inject.Provider) liveJourneysViewModelProvider).put(NotificationViewModel.class, (javax.inject.Provider) notificationViewModelProvider).put(DownloadTicketViewModel.class, (javax.inject.Provider) downloadTicketViewModelProvider).put(CompanionViewModel.class, (javax.inject.Provider) companionViewModelProvider).put(RetrieveAnonymousTicketsViewModel.class, (javax.inject.Provider) retrieveAnonymousTicketsViewModelProvider).put(DevModeEnvUrlsViewModel.class, (javax.inject.Provider) devModeEnvUrlsViewModelProvider).put(OnwardJourneyRecommendationsViewModel.class, (javax.inject.Provider) onwardJourneyRecommendationsViewModelProvider).put(HomeRemnantViewModel.class, (javax.inject.Provider) homeRemnantViewModelProvider).put(BookingDeeplinkViewModel.class, (javax.inject.Provider) bookingDeeplinkViewModelProvider).put(NavigationViewModel.class, (javax.inject.Provider) bindNavigationViewModel$omio_app_releaseProvider).build();
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      // A new factory is made on every call, but it wraps the same provider fields, so the
      // ViewModel instances it produces depend only on those providers.
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private RosieExternalRouterImpl rosieExternalRouterImpl() {
      // The config service is null-checked on each call and is not cached here.
      return new RosieExternalRouterImpl(AppRouterModule_AppRouterFactory.appRouter(appRouterModule), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    private SurveyTracker surveyTracker() {
      return new SurveyTracker(bigBrotherProvider.get());
    }

    private SurveyManager surveyManager() {
      // The SurveyTracker is created anew for each SurveyManager, around the BigBrother instance
      // current at that time.
      return new SurveyManager(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()), surveyTracker());
    }

    private SuggesterRemoteDataSource suggesterRemoteDataSource() {
      // The locale is read when the data source is built, so a later locale change needs a new
      // data source.
      return new SuggesterRemoteDataSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.suggester()), apiLocaleProvider.get());
    }

    private SuggestorRepository suggestorRepository() {
      return new SuggestorRepository(suggesterRemoteDataSource());
    }

    private RecentSearchLocalRoomSource recentSearchLocalRoomSource() {
      // The database is taken from the parent component, so every RecentSearchLocalRoomSource
      // built here uses that single database instance for as long as the parent returns the same
      // one.
      return new RecentSearchLocalRoomSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase()));
    }

    private TicketsLocalDataSource ticketsLocalDataSource() {
      // The IO dispatcher comes from a static factory method that needs no module instance, unlike
      // the BdpDataModule and UserProfileModule calls, which take their module as the first
      // argument.
      return new TicketsLocalDataSource(ticketsLocalRoomSourceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    private AirportTransferManager airportTransferManager() {
      return new AirportTransferManager(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.defaultSharedPrefrences()), recentSearchLocalRoomSource(), ticketsLocalDataSource(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketRules()));
    }

    private DownloadService downloadService() {
      return new DownloadService(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.downloadWebService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), envURLsServiceProvider.get());
    }

    private TicketsRemoteDataSource ticketsRemoteDataSource() {
      return new TicketsRemoteDataSource(mTicketsApi(), ticketApi(), downloadService(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    private BookingRepository bookingRepository() {
      // The token provider, settings service and logger are read at construction time. A
      // repository built later may see different instances if those providers do not cache.
      return new BookingRepository(ticketsLocalDataSource(), ticketsRemoteDataSource(), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private MTicketsRemoteDataSource mTicketsRemoteDataSource() {
      return new MTicketsRemoteDataSource(mTicketsApi(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()), downloadService(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private MTicketsLocalDataSource mTicketsLocalDataSource() {
      // The app database and a room source are both passed in. The room source comes from a
      // provider field, while the database comes from the parent component.
      return new MTicketsLocalDataSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase()), mTicketsLocalRoomSourceProvider.get());
    }

    private MTicketRepository mTicketRepository() {
      // This repository gets its own new ticketsLocalDataSource(), separate from the one built for
      // BookingRepository.
      return new MTicketRepository(mTicketsRemoteDataSource(), mTicketsLocalDataSource(), ticketsLocalDataSource());
    }

    private CompanionRemoteDataSource companionRemoteDataSource() {
      return new CompanionRemoteDataSource(companionWebService());
    }

    private CompanionLocalDataSource companionLocalDataSource() {
      return new CompanionLocalDataSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), companionLocalRoomSourceProvider.get());
    }

    private LiveUpdateRepository liveUpdateRepository() {
      // The config service and tracker are fixed at construction time, so a LiveUpdateRepository
      // keeps the instances it was built with.
      return new LiveUpdateRepository(companionRemoteDataSource(), companionLocalDataSource(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()), bigBrotherProvider.get());
    }

    private SyncBookingsUseCase syncBookingsUseCase() {
      // This graph builds several separate DownloadService instances. One is made inside
      // bookingRepository() through ticketsRemoteDataSource(), one inside mTicketRepository()
      // through mTicketsRemoteDataSource(), and one is passed here directly.
      // ticketsLocalDataSource() is also built twice. Any state kept in those objects is therefore
      // not shared between the repositories.
      return new SyncBookingsUseCase(bookingRepository(), mTicketRepository(), liveUpdateRepository(), downloadService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private ShellExternalRouterImpl shellExternalRouterImpl() {
      // appRouter is obtained from its module on every call, so this router and
      // RosieExternalRouterImpl each receive whatever instance that module method returns at that
      // time.
      return new ShellExternalRouterImpl(AppRouterModule_AppRouterFactory.appRouter(appRouterModule), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    private RNBookingInterceptor rNBookingInterceptor() {
      // mTicketsApi() and rosieExternalRouterImpl() are built fresh for this interceptor, each
      // through its own new RetrofitBuilderProvider and router. airportTransferManager() likewise
      // brings its own ticketsLocalDataSource().
      return BookingsSuccessModule_BookingInterceptorFactory.bookingInterceptor(bookingsSuccessModule, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.bookingAPIWebService()), mTicketsApi(), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.eventsAware()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), rosieExternalRouterImpl(), navigatorProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), omioReactHostProvider.get(), airportTransferManager(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.analyticsUtil()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    private PassengerConfigLocalSource passengerConfigLocalSource() {
      return new PassengerConfigLocalSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()));
    }

    private PassengerRepository passengerRepository() {
      // Each repository gets a new local source bound to the parent component's context.
      return new PassengerRepository(passengerConfigLocalSource());
    }

    private RNSettingsScreenInterceptor rNSettingsScreenInterceptor() {
      // Nine dependencies are resolved at call time. Any null from the parent component throws
      // before the module method runs.
      return RNBookingStorageModule_RnSettingsScreenInterceptorFactory.rnSettingsScreenInterceptor(rNBookingStorageModule, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.notificationService()));
    }
  }
}
