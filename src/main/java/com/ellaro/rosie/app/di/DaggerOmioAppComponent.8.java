package com.ellaro.rosie.app.di;

import android.app.Application;
import com.ellaro.rosie.app.navigation.module.RosieExternalRouterImpl_Factory;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalRoomSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalRoomSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.MTicketsRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.repository.BookingRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository_Factory;
import com.ellaro.rosie.bdp.di.BdpDataModule;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideCompanionV2ServiceFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideMTicketsApiServiceFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideTicketApiFactory;
import com.ellaro.rosie.bdp.di.BdpModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.di.VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release;
import com.ellaro.rosie.data.config.FirebaseConfig_Factory;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider_Factory;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.util.CurrencyPreferences_Factory;
import com.ellaro.rosie.di.component.ProxyEllaRoComponent;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory;
import com.ellaro.rosie.react.di.ReactIntegrationModule_ContributePlaygroundActivity;
import com.ellaro.rosie.react.di.ReactIntegrationModule_ContributeShellActivity;
import com.ellaro.rosie.react.search.PassengerConfigLocalSource_Factory;
import com.ellaro.rosie.react.search.PassengerRepository_Factory;
import com.ellaro.rosie.search.editor.SearchEditorViewModel_Factory;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerViewModel_Factory;
import com.ellaro.rosie.search.editor.di.SearchEditorModule_ContributeSuggesterActivity;
import com.ellaro.rosie.search.editor.di.SearchEditorModule_ContributeTripDatePickerActivity;
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource_Factory;
import com.ellaro.rosie.search.editor.suggester.SuggesterViewModel_Factory;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository_Factory;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXRemoteDataSource_Factory;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXRepository_Factory;
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchesPositionLocalSource_Factory;
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchesPositionRepository_Factory;
import com.ellaro.rosie.search.recommendations.ClusterRecommendationsRemoteSource_Factory;
import com.ellaro.rosie.search.recommendations.ClusterRecommendationsRepository_Factory;
import com.ellaro.rosie.search.recommendations.RecommendedDestinationsViewModel_Factory;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource_Factory;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource_Factory;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource_Factory;
import com.ellaro.rosie.tickets.service.DownloadService_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Holds the application-level object graph built on the Dagger runtime. The graph is reached
 * through the nested OmioAppComponentImpl.
 */
public final class DaggerOmioAppComponent {

  /**
   * Keeps one Provider per binding. A provider wrapped in DoubleCheck hands out a single shared
   * instance for the life of this component. An unwrapped provider adds no caching of its own, so
   * it builds or fetches a value on every get().
   */
  public static final class OmioAppComponentImpl implements OmioAppComponent {
    /**
     * The fields use the raw Provider type, so the value type of each binding is known only from
     * the factory assigned in initialize.
     */
    private Provider accommodationHomeScreenFragmentRNSubcomponentFactoryProvider;

    private Provider accommodationTabFragmentRNSubcomponentFactoryProvider;

    private Provider accountAuthenticatorServiceSubcomponentFactoryProvider;

    private Provider apiLocaleProvider;

    private Provider apolloClientProvider;

    private Provider appDatabaseProvider;

    private Provider appRouterProvider;

    private Provider applicationProvider;

    private Provider authTokenProvider;

    private Provider bigBrotherProvider;

    private Provider bookingDeeplinkDialogSubcomponentFactoryProvider;

    private Provider bookingDetailActivitySubcomponentFactoryProvider;

    private Provider bookingRepositoryProvider;

    private Provider bookingSuccessModalSheetSubcomponentFactoryProvider;

    private Provider bookingWebViewActivitySubcomponentFactoryProvider;

    private Provider clusterRecommendationsRemoteSourceProvider;

    private Provider clusterRecommendationsRepositoryProvider;

    private Provider companionLocalRoomSourceProvider;

    private Provider configServiceProvider;

    private Provider contextProvider;

    private Provider coroutinesSmartRetryRequestInterceptorProvider;

    private Provider currencyActivitySubcomponentFactoryProvider;

    private Provider currencyPreferencesProvider;

    private Provider defaultSharedPrefrencesProvider;

    private Provider destinationXRemoteDataSourceProvider;

    private Provider destinationXRepositoryProvider;

    private Provider destinationsAPIProvider;

    private Provider devModeActivitySubcomponentFactoryProvider;

    private Provider devModeEnvUrlsFragmentSubcomponentFactoryProvider;

    private Provider downloadServiceProvider;

    private Provider downloadWebServiceProvider;

    private Provider encryptedSharedPreferenceServiceProvider;

    private Provider envURLsServiceProvider;

    private Provider firebaseConfigProvider;

    private Provider getPositionActivitySubcomponentFactoryProvider;

    private Provider helpTabFragmentRNSubcomponentFactoryProvider;

    private Provider helpTabFragmentSubcomponentFactoryProvider;

    private Provider journeyTabFragmentRNSubcomponentFactoryProvider;

    private Provider locationAwareServiceProvider;

    private Provider loggerServiceProvider;

    private Provider mTicketDetailsFragmentSubcomponentFactoryProvider;

    private Provider mTicketRepositoryProvider;

    private Provider mTicketViewerActivitySubcomponentFactoryProvider;

    private Provider mTicketsLocalDataSourceProvider;

    private Provider mTicketsLocalRoomSourceProvider;

    private Provider mTicketsRemoteDataSourceProvider;

    private Provider mobileTicketViewFragmentSubcomponentFactoryProvider;

    private Provider mobileTicketViewerActivitySubcomponentFactoryProvider;

    private Provider navigatorProvider;

    private Provider okHttpClientProvider;

    private Provider omioReactHostProvider;

    private Provider omioRemoteConfigProvider;

    private Provider onBoardingDialogSubcomponentFactoryProvider;

    private Provider passengerConfigLocalSourceProvider;

    private Provider passengerRepositoryProvider;

    private Provider playgroundActivitySubcomponentFactoryProvider;

    private Provider prefServiceProvider;

    private Provider profileFragmentSubcomponentFactoryProvider;

    private Provider provideCompanionV2ServiceProvider;

    private Provider provideMTicketsApiServiceProvider;

    private Provider providePassengerServiceWebService$omio_profile_releaseProvider;

    private Provider provideRemoteConfigTrackerProvider;

    private Provider provideTicketApiProvider;

    private Provider provideUserProfileWebService$omio_profile_releaseProvider;

    private Provider reactFragmentSubcomponentFactoryProvider;

    private Provider reactSearchActivitySubcomponentFactoryProvider;

    private Provider recentSearchesPositionLocalSourceProvider;

    private Provider recentSearchesPositionRepositoryProvider;

    private Provider recommendedDestinationsViewModelProvider;

    private Provider retrieveAnonymousTicketsActivitySubcomponentFactoryProvider;

    private Provider retrieveAnonymousTicketsFragmentSubcomponentFactoryProvider;

    private Provider retrofitBuilderProvider;

    private Provider retryRequestInterceptorProvider;

    private Provider rosieExternalRouterImplProvider;

    private Provider searchEditorViewModelProvider;

    private Provider settingsActivitySubcomponentFactoryProvider;

    private Provider settingsFragmentSubcomponentFactoryProvider;

    private Provider settingsServiceProvider;

    private Provider shellActivitySubcomponentFactoryProvider;

    private Provider smartRetryRequestInterceptorProvider;

    private Provider suggesterActivitySubcomponentFactoryProvider;

    private Provider suggesterProvider;

    private Provider suggesterRemoteDataSourceProvider;

    private Provider suggesterViewModelProvider;

    private Provider suggestorRepositoryProvider;

    private Provider surveyPromptDialogSubcomponentFactoryProvider;

    // Wires the component's providers; each provider is created before it is passed to a factory.
    private void initialize(UserProfileModule userProfileModule, AppRouterModule appRouterModule, BdpModule bdpModule,
        BdpDataModule bdpDataModule, BookingsSuccessModule bookingsSuccessModule, RNBookingStorageModule rNBookingStorageModule,
        final ProxyEllaRoComponent proxyEllaRoComponentParam, Application application) {
      // DoubleCheck memoises the first value from get() and returns it on every later call. Its
      // locking keeps that one value even when threads race on first access. BigBrotherProvider
      // forwards to proxyEllaRoComponentParam, so this component depends on that parent for the
      // value.
      this.bigBrotherProvider = DoubleCheck.provider(new BigBrotherProvider(proxyEllaRoComponentParam));
      // Not wrapped in DoubleCheck. Any sharing of the context depends on what
      // proxyEllaRoComponentParam returns each time.
      this.contextProvider = new ContextProvider(proxyEllaRoComponentParam);
      // Left unwrapped because FirebaseConfig below is the memoised consumer. Only that one
      // FirebaseConfig instance keeps the tracker it got at creation.
      this.provideRemoteConfigTrackerProvider = new ProvideRemoteConfigTrackerProvider(proxyEllaRoComponentParam);
      // Both arguments must already be assigned at this point. Factory create() captures the
      // Provider references as they are, so a field that is still null would be captured as null.
      this.firebaseConfigProvider = DoubleCheck.provider(FirebaseConfig_Factory.create(contextProvider, provideRemoteConfigTrackerProvider));
      // Memoising the client means every Retrofit builder below shares one OkHttpClient instance.
      this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(proxyEllaRoComponentParam));
      this.locationAwareServiceProvider = DoubleCheck.provider(new LocationAwareServiceProvider(proxyEllaRoComponentParam));
      this.omioReactHostProvider = DoubleCheck.provider(new OmioReactHostProvider(proxyEllaRoComponentParam));
      this.apiLocaleProvider = DoubleCheck.provider(new ApiLocaleProvider(proxyEllaRoComponentParam));
      // The three retry interceptors are each memoised. Every RetrofitBuilderProvider created from
      // line 251 receives the same interceptor objects.
      this.retryRequestInterceptorProvider = DoubleCheck.provider(RetryRequestInterceptor_Factory.create());
      this.smartRetryRequestInterceptorProvider = DoubleCheck.provider(SmartRetryRequestInterceptor_Factory.create());
      this.coroutinesSmartRetryRequestInterceptorProvider = DoubleCheck.provider(CoroutinesSmartRetryRequestInterceptor_Factory.create());
      // Not memoised, so each web-service factory that calls get() receives a new
      // RetrofitBuilderProvider. They still share the memoised client and interceptors passed in
      // here. This line must follow the four providers it reads.
      this.retrofitBuilderProvider = RetrofitBuilderProvider_Factory.create(okHttpClientProvider, retryRequestInterceptorProvider, smartRetryRequestInterceptorProvider, coroutinesSmartRetryRequestInterceptorProvider);
      this.envURLsServiceProvider = DoubleCheck.provider(new EnvURLsServiceProvider(proxyEllaRoComponentParam));
      // The module instance is passed in and called through the factory. Each get() runs the
      // module's provide method again, because no DoubleCheck wraps it.
      this.provideUserProfileWebService$omio_profile_releaseProvider = UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory.create(userProfileModule, retrofitBuilderProvider, envURLsServiceProvider);
      this.authTokenProvider = DoubleCheck.provider(new AuthTokenProviderProvider(proxyEllaRoComponentParam));
      // Left unwrapped, while the three Room sources built from it below are memoised. Each of
      // those sources therefore holds the database value it received on its own first get().
      this.appDatabaseProvider = new AppDatabaseProvider(proxyEllaRoComponentParam);
      // This field and ticketsLocalDataSourceProvider have no declaration in the list above. They
      // are assigned in the same way as the other providers.
      this.ticketsLocalRoomSourceProvider = DoubleCheck.provider(TicketsLocalRoomSource_Factory.create(appDatabaseProvider));
      this.mTicketsLocalRoomSourceProvider = DoubleCheck.provider(MTicketsLocalRoomSource_Factory.create(appDatabaseProvider));
      this.companionLocalRoomSourceProvider = DoubleCheck.provider(CompanionLocalRoomSource_Factory.create(appDatabaseProvider));
      this.navigatorProvider = DoubleCheck.provider(new NavigatorProvider(proxyEllaRoComponentParam));
      this.omioRemoteConfigProvider = DoubleCheck.provider(new OmioRemoteConfigProvider(proxyEllaRoComponentParam));
      this.settingsServiceProvider = new SettingsServiceProvider(proxyEllaRoComponentParam);
      // A new TripDatePickerViewModel factory result comes from every get(), so view models are
      // not shared between screens through this component.
      this.tripDatePickerViewModelProvider = TripDatePickerViewModel_Factory.create(settingsServiceProvider);
      this.passengerConfigLocalSourceProvider = PassengerConfigLocalSource_Factory.create(contextProvider);
      this.passengerRepositoryProvider = PassengerRepository_Factory.create(passengerConfigLocalSourceProvider);
      this.suggesterProvider = new SuggesterProvider(proxyEllaRoComponentParam);
      // Takes the memoised apiLocaleProvider from line 247, so every suggester data source sees
      // the same locale object.
      this.suggesterRemoteDataSourceProvider = SuggesterRemoteDataSource_Factory.create(suggesterProvider, apiLocaleProvider);
      this.suggestorRepositoryProvider = SuggestorRepository_Factory.create(suggesterRemoteDataSourceProvider);
      // Builds on the same retrofitBuilderProvider and envURLsServiceProvider as the user-profile
      // service, but it is a separate binding with its own provide method.
      this.providePassengerServiceWebService$omio_profile_releaseProvider = UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory.create(userProfileModule, retrofitBuilderProvider, envURLsServiceProvider);
      this.defaultSharedPrefrencesProvider = new DefaultSharedPrefrencesProvider(proxyEllaRoComponentParam);
      // Needs seven providers, and all of them must be assigned by this point. bigBrotherProvider
      // and authTokenProvider are memoised, so every SearchEditorViewModel shares those two
      // objects. The other dependencies may differ from one view model to the next.
      this.searchEditorViewModelProvider = SearchEditorViewModel_Factory.create(settingsServiceProvider, passengerRepositoryProvider, suggestorRepositoryProvider, bigBrotherProvider, providePassengerServiceWebService$omio_profile_releaseProvider, authTokenProvider, defaultSharedPrefrencesProvider);
      this.destinationsAPIProvider = new DestinationsAPIProvider(proxyEllaRoComponentParam);
      this.destinationXRemoteDataSourceProvider = DestinationXRemoteDataSource_Factory.create(destinationsAPIProvider, envURLsServiceProvider);
      this.destinationXRepositoryProvider = DestinationXRepository_Factory.create(destinationXRemoteDataSourceProvider);
      this.loggerServiceProvider = new LoggerServiceProvider(proxyEllaRoComponentParam);
      this.configServiceProvider = new ConfigServiceProvider(proxyEllaRoComponentParam);
      this.prefServiceProvider = new PrefServiceProvider(proxyEllaRoComponentParam);
      // Wraps prefServiceProvider without caching, so each CurrencyPreferences is new and reads
      // preferences through whatever the parent returns.
      this.currencyPreferencesProvider = CurrencyPreferences_Factory.create(prefServiceProvider);
      this.apolloClientProvider = DoubleCheck.provider(new ApolloClientProvider(proxyEllaRoComponentParam));
      // The Apollo client is memoised at line 278, so every recommendations source shares one
      // client.
      this.clusterRecommendationsRemoteSourceProvider = ClusterRecommendationsRemoteSource_Factory.create(apolloClientProvider);
      this.clusterRecommendationsRepositoryProvider = ClusterRecommendationsRepository_Factory.create(clusterRecommendationsRemoteSourceProvider, provideRemoteConfigTrackerProvider);
      this.recentSearchesPositionLocalSourceProvider = RecentSearchesPositionLocalSource_Factory.create(appDatabaseProvider);
      this.recentSearchesPositionRepositoryProvider = RecentSearchesPositionRepository_Factory.create(recentSearchesPositionLocalSourceProvider);
      // InstanceFactory always returns the given Application object. Per the Dagger library it
      // rejects a null instance, so this component cannot be built without an Application.
      this.applicationProvider = InstanceFactory.create(application);
      // Has the widest dependency list here, eleven providers. It relies on applicationProvider,
      // which is assigned only on the line above, so this assignment cannot be moved earlier.
      this.suggesterViewModelProvider = SuggesterViewModel_Factory.create(suggestorRepositoryProvider, destinationXRepositoryProvider, settingsServiceProvider, loggerServiceProvider, configServiceProvider, currencyPreferencesProvider, envURLsServiceProvider, clusterRecommendationsRepositoryProvider, recentSearchesPositionRepositoryProvider, authTokenProvider, applicationProvider);
      this.recommendedDestinationsViewModelProvider = RecommendedDestinationsViewModel_Factory.create(suggestorRepositoryProvider, loggerServiceProvider, bigBrotherProvider, passengerRepositoryProvider, settingsServiceProvider);
      this.encryptedSharedPreferenceServiceProvider = new EncryptedSharedPreferenceServiceProvider(proxyEllaRoComponentParam);
      // The router comes from the passed AppRouterModule rather than the parent component.
      this.appRouterProvider = AppRouterModule_AppRouterFactory.create(appRouterModule);
      this.rosieExternalRouterImplProvider = RosieExternalRouterImpl_Factory.create(appRouterProvider, configServiceProvider);
      // DispatcherModule_ProvidesIoDispatcherFactory.create() is called again at each use site.
      // Each data source gets a provider object of its own for the IO dispatcher, rather than a
      // shared field.
      this.ticketsLocalDataSourceProvider = TicketsLocalDataSource_Factory.create(ticketsLocalRoomSourceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), configServiceProvider);
      // The mobile-ticket API service is unmemoised. TicketsRemoteDataSource and
      // MTicketsRemoteDataSource each trigger their own provide call through it.
      this.provideMTicketsApiServiceProvider = BdpDataModule_ProvideMTicketsApiServiceFactory.create(bdpDataModule, retrofitBuilderProvider, envURLsServiceProvider);
      this.provideTicketApiProvider = BdpDataModule_ProvideTicketApiFactory.create(bdpDataModule, retrofitBuilderProvider, envURLsServiceProvider);
      this.downloadWebServiceProvider = new DownloadWebServiceProvider(proxyEllaRoComponentParam);
      // Each DownloadService is built new from the unmemoised factory. The ticket and
      // mobile-ticket remote sources do not share one DownloadService instance through this
      // component.
      this.downloadServiceProvider = DownloadService_Factory.create(downloadWebServiceProvider, contextProvider, loggerServiceProvider, envURLsServiceProvider);
      this.ticketsRemoteDataSourceProvider = TicketsRemoteDataSource_Factory.create(provideMTicketsApiServiceProvider, provideTicketApiProvider, downloadServiceProvider, loggerServiceProvider, contextProvider, configServiceProvider);
      // Must follow both tickets data sources. ticketsLocalDataSourceProvider is also reused by
      // MTicketRepository at line 298, but without caching each repository gets its own local data
      // source over the shared Room source.
      this.bookingRepositoryProvider = BookingRepository_Factory.create(ticketsLocalDataSourceProvider, ticketsRemoteDataSourceProvider, authTokenProvider, settingsServiceProvider, loggerServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      this.mTicketsRemoteDataSourceProvider = MTicketsRemoteDataSource_Factory.create(provideMTicketsApiServiceProvider, contextProvider, downloadServiceProvider, loggerServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      // Gets both the raw database provider and the memoised MTicketsLocalRoomSource, so it can
      // reach the database directly as well as through the Room source.
      this.mTicketsLocalDataSourceProvider = MTicketsLocalDataSource_Factory.create(appDatabaseProvider, mTicketsLocalRoomSourceProvider);
      // Reads three providers assigned above: two mobile-ticket sources and the tickets local data
      // source. It must stay below all three.
      this.mTicketRepositoryProvider = MTicketRepository_Factory.create(mTicketsRemoteDataSourceProvider, mTicketsLocalDataSourceProvider, ticketsLocalDataSourceProvider);
      // Built last among the web services. No line above depends on it, so its position only has
      // to stay after retrofitBuilderProvider and envURLsServiceProvider.
      this.provideCompanionV2ServiceProvider = BdpDataModule_ProvideCompanionV2ServiceFactory.create(bdpDataModule, retrofitBuilderProvider, envURLsServiceProvider);
      // Each screen binding is an anonymous Provider whose get() builds a new subcomponent
      // factory. Nothing is created for a screen until it asks for injection, and no factory
      // object is cached between calls.
      this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory get() {
          // The factory receives the component itself, not single providers. This gives the
          // subcomponent access to every binding assigned in this method, so these anonymous
          // providers must not call get() before initialize finishes.
          return new WebViewActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.bookingWebViewActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent.Factory get() {
          return new BookingWebViewActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.currencyActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent.Factory get() {
          return new CurrencyActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.mobileTicketViewerActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent.Factory get() {
          return new MobileTicketViewerActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.retrieveAnonymousTicketsActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent.Factory get() {
          return new RetrieveAnonymousTicketsActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.topLevelActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent.Factory get() {
          return new TopLevelActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.bookingDetailActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent.Factory get() {
          return new BookingDetailActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.mTicketViewerActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent.Factory get() {
          return new MTicketViewerActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      // The authenticator service is injected through the same pattern as the activities, even
      // though it is an Android service.
      this.accountAuthenticatorServiceSubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent.Factory get() {
          return new AccountAuthenticatorServiceSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.devModeActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent.Factory get() {
          return new DevModeActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.reactSearchActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent.Factory get() {
          return new ReactSearchActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.getPositionActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent.Factory get() {
          return new GetPositionActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      // Fragment bindings from FragmentBuildersModule follow the same lazy pattern. The type names
      // carry the module suffix and must match the declaring module's nested types.
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent.Factory get() {
          return new WebViewFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent.Factory get() {
          return new ProfileFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.mTicketDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent.Factory get() {
          return new MTicketDetailsFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.retrieveAnonymousTicketsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent.Factory get() {
          return new RetrieveAnonymousTicketsFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.mobileTicketViewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent.Factory get() {
          return new MobileTicketViewFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.ticketTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent.Factory get() {
          return new TicketTabFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      // The RN and non-RN help and ticket tab fragments are separate bindings with separate
      // subcomponent factories. Injecting one never builds the other.
      this.helpTabFragmentRNSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent.Factory get() {
          return new HelpTabFragmentRNSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.ticketTabFragmentRNSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent.Factory get() {
          return new TicketTabFragmentRNSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.journeyTabFragmentRNSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent.Factory get() {
          return new JourneyTabFragmentRNSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.accommodationHomeScreenFragmentRNSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent.Factory get() {
          return new AccommodationHomeScreenFragmentRNSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.helpTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent.Factory get() {
          return new HelpTabFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.accommodationTabFragmentRNSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent.Factory get() {
          return new AccommodationTabFragmentRNSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.devModeEnvUrlsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent.Factory get() {
          return new DevModeEnvUrlsFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.ticketOnAnotherDeviceDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent.Factory get() {
          return new TicketOnAnotherDeviceDialogSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.bookingDeeplinkDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent.Factory get() {
          return new BookingDeeplinkDialogSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.surveyPromptDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent.Factory get() {
          return new SurveyPromptDialogSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.reactFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent.Factory get() {
          return new ReactFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      // Search-editor activities are bound through SearchEditorModule. Their subcomponents later
      // draw on suggesterViewModelProvider and tripDatePickerViewModelProvider through the
      // component.
      this.suggesterActivitySubcomponentFactoryProvider = new Provider<SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent.Factory>() {
        @Override
        public SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent.Factory get() {
          return new SuggesterActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.tripDatePickerActivitySubcomponentFactoryProvider = new Provider<SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent.Factory>() {
        @Override
        public SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent.Factory get() {
          return new TripDatePickerActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      // Shell and playground activities come from ReactIntegrationModule. omioReactHostProvider is
      // memoised at line 246, so they share one React host through the component.
      this.shellActivitySubcomponentFactoryProvider = new Provider<ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent.Factory>() {
        @Override
        public ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent.Factory get() {
          return new ShellActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.playgroundActivitySubcomponentFactoryProvider = new Provider<ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent.Factory>() {
        @Override
        public ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent.Factory get() {
          return new PlaygroundActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      // The bookings dialogs and fragments come from modules with the rosie_lib_release suffix.
      // Like the rest, each get() returns a new factory bound to this component.
      this.onBoardingDialogSubcomponentFactoryProvider = new Provider<BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent.Factory>() {
        @Override
        public BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent.Factory get() {
          return new OnBoardingDialogSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.ticketsFragmentSubcomponentFactoryProvider = new Provider<BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent.Factory>() {
        @Override
        public BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent.Factory get() {
          return new TicketsFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.ticketsListFragmentSubcomponentFactoryProvider = new Provider<BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent.Factory>() {
        @Override
        public BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent.Factory get() {
          return new TicketsListFragmentSubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.bookingSuccessModalSheetSubcomponentFactoryProvider = new Provider<BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent.Factory>() {
        @Override
        public BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent.Factory get() {
          return new BookingSuccessModalSheetSubcomponentFactory(omioAppComponentImpl);
        }
      };
      // This is the last assignment in initialize. Any new binding that other providers read must
      // be placed above its first reader, not appended here.
      this.voucherModalSheetSubcomponentFactoryProvider = new Provider<VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent.Factory>() {
        @Override
        public VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent.Factory get() {
          return new VoucherModalSheetSubcomponentFactory(omioAppComponentImpl);
        }
      };
    }

  }
}
