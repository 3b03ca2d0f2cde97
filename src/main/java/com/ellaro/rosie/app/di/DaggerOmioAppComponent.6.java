package com.ellaro.rosie.app.di;

import android.app.Application;
import android.content.SharedPreferences;
import com.ellaro.rosie.accommodation.AccommodationHomeScreenFragmentRN;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.bdp.di.BdpDataModule;
import com.ellaro.rosie.bdp.di.BdpModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity;
import com.ellaro.rosie.bdp.ui.tab.AccommodationTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragment;
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.JourneyTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragment;
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragmentRN;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule;
import com.ellaro.rosie.bookings.di.OnBoardingDialogBuildersModule;
import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet;
import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog;
import com.ellaro.rosie.companion.data.PreviewCardManager;
import com.ellaro.rosie.companion.tracking.CompanionLaunchObserver;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.currency.CurrencyActivity;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.di.DataModuleInitializer;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.deeplink.BookingDeeplinkDialog;
import com.ellaro.rosie.devmode.DevModeActivity;
import com.ellaro.rosie.devmode.DevModeEnvUrlsFragment;
import com.ellaro.rosie.di.component.ProxyEllaRoComponent;
import com.ellaro.rosie.feedback.ui.SurveyPromptDialog;
import com.ellaro.rosie.fragment.WebViewFragment;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.profile.ProfileFragment;
import com.ellaro.rosie.profile.account.AccountAuthenticatorService;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.react.base.ReactFragment;
import com.ellaro.rosie.react.dev.PlaygroundActivity;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.search.ReactSearchActivity;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity;
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity;
import com.ellaro.rosie.settings.SettingsActivity;
import com.ellaro.rosie.settings.SettingsFragment;
import com.ellaro.rosie.srp.ui.GetPositionActivity;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;
import com.ellaro.rosie.tickets.TicketsFragment;
import com.ellaro.rosie.tickets.TicketsListFragment;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.mot.MobileTicketViewFragment;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;
import com.ellaro.rosie.voucher.ui.VoucherModalSheet;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Locale;
import java.util.Map;

public final class DaggerOmioAppComponent {

  /**
   * Creates the per-dialog subcomponent for OnBoardingDialog. Each call makes a new
   * OnBoardingDialogBuildersModule, so nothing scoped to that module is shared between two
   * dialogs.
   */
  public static final class OnBoardingDialogSubcomponentFactory implements BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private OnBoardingDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent create(
        OnBoardingDialog instance) {
      // A null dialog is rejected here with a NullPointerException, before any subcomponent state
      // is built.
      Preconditions.checkNotNull(instance);
      return new OnBoardingDialogSubcomponentImpl(omioAppComponentImpl, new OnBoardingDialogBuildersModule(), instance);
    }
  }

  /**
   * Root component holding every app-wide provider. Each provider field is assigned once during
   * construction and read afterwards; none are reassigned.
   */
  public static final class OmioAppComponentImpl implements OmioAppComponent {
    private Provider KibanaAssignmentLoggerInterceptorProvider;

    private Provider KibanaErrorLoggingInterceptorProvider;

    private Provider abProxyAPIProvider;

    private Provider accommodationHomeScreenFragmentRNSubcomponentFactoryProvider;

    private Provider accommodationTabFragmentRNSubcomponentFactoryProvider;

    private Provider accountAuthenticatorServiceSubcomponentFactoryProvider;

    private Provider accountViewModelProvider;

    private Provider airportTransferManagerProvider;

    private Provider airportTransferTrackerProvider;

    private Provider apiLocaleProvider;

    private Provider apolloClientProvider;

    private Provider appDatabaseProvider;

    private Provider appRouterProvider;

    private Provider applicationProvider;

    private Provider authTokenProvider;

    private Provider bigBrotherProvider;

    private Provider bindAccountViewModel$omio_app_releaseProvider;

    private Provider bindNavigationViewModel$omio_app_releaseProvider;

    private Provider bookingDeeplinkDialogSubcomponentFactoryProvider;

    private Provider bookingDeeplinkViewModelProvider;

    private Provider bookingDetailActivitySubcomponentFactoryProvider;

    private Provider bookingRepositoryProvider;

    private Provider bookingSuccessModalSheetSubcomponentFactoryProvider;

    private Provider bookingWebViewActivitySubcomponentFactoryProvider;

    private Provider bookmarkedDestinasionsRepositoryProvider;

    private Provider bookmarkedDestinationsLocalSourceProvider;

    private Provider clusterRecommendationsRemoteSourceProvider;

    private Provider clusterRecommendationsRepositoryProvider;

    private Provider companionLocalDataSourceProvider;

    private Provider companionLocalRoomSourceProvider;

    private Provider companionRemoteDataSourceProvider;

    private Provider companionServiceProvider;

    private Provider companionViewModelProvider;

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

    private Provider devModeEnvUrlsViewModelProvider;

    private Provider downloadServiceProvider;

    private Provider downloadTicketViewModelProvider;

    private Provider downloadWebServiceProvider;

    private Provider encryptedSharedPreferenceServiceProvider;

    private Provider envURLsServiceProvider;

    private Provider eventsAwareProvider;

    private Provider firebaseConfigProvider;

    private Provider geoLocationFetcherProvider;

    private Provider getPositionActivitySubcomponentFactoryProvider;

    private Provider helpTabFragmentRNSubcomponentFactoryProvider;

    private Provider helpTabFragmentSubcomponentFactoryProvider;

    private Provider homeRemnantViewModelProvider;

    private Provider journeyInformationUseCaseProvider;

    private Provider journeyTabFragmentRNSubcomponentFactoryProvider;

    private Provider liveJourneyTrackerHelperProvider;

    private Provider liveJourneysViewModelProvider;

    private Provider liveUpdateRepositoryProvider;

    private Provider localeProvider;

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

    private Provider notificationSegmentUseCaseProvider;

    private Provider notificationServiceProvider;

    private Provider notificationViewModelProvider;

    private Provider okHttpClientProvider;

    private Provider omioAccountAuthenticatorProvider;

    private Provider omioCookiesJarProvider;

    private Provider omioReactHostProvider;

    private Provider omioRemoteConfigProvider;

    private Provider omioRemoteConfigServiceProvider;

    private Provider onBoardingDialogSubcomponentFactoryProvider;

    private Provider onwardJourneyRecommendationsViewModelProvider;

    private Provider passengerConfigLocalSourceProvider;

    private Provider passengerRepositoryProvider;

    private Provider playgroundActivitySubcomponentFactoryProvider;

    private Provider prefServiceProvider;

    private Provider profileFragmentSubcomponentFactoryProvider;

    private Provider profileViewModelProvider;

    private Provider progressUpdateCollectorProvider;

    private Provider progressUpdatePersistentProvider;

    private Provider progressUpdateTrackerProvider;

    private Provider provideCompanionV2ServiceProvider;

    private Provider provideMTicketsApiServiceProvider;

    private Provider provideOAuthService$omio_profile_releaseProvider;

    private Provider providePassengerServiceWebService$omio_profile_releaseProvider;

    private Provider provideRemoteConfigTrackerProvider;

    private Provider provideTicketApiProvider;

    private Provider provideUserProfileWebService$omio_profile_releaseProvider;

    private Provider reactFragmentSubcomponentFactoryProvider;

    private Provider reactSearchActivitySubcomponentFactoryProvider;

    private Provider recentSearchLocalRoomSourceProvider;

    private Provider recentSearchesPositionLocalSourceProvider;

    private Provider recentSearchesPositionRepositoryProvider;

    private Provider recommendedDestinationsViewModelProvider;

    private Provider retrieveAnonymousTicketsActivitySubcomponentFactoryProvider;

    private Provider retrieveAnonymousTicketsFragmentSubcomponentFactoryProvider;

    private Provider retrieveAnonymousTicketsViewModelProvider;

    private Provider retrofitBuilderProvider;

    private Provider retryRequestInterceptorProvider;

    private Provider rosieExternalRouterImplProvider;

    private Provider searchEditorViewModelProvider;

    private Provider settingsActivitySubcomponentFactoryProvider;

    private Provider settingsFragmentSubcomponentFactoryProvider;

    private Provider settingsServiceProvider;

    private Provider shellActivitySubcomponentFactoryProvider;

    private Provider signInViewModelProvider;

    private Provider smartRetryRequestInterceptorProvider;

    private Provider suggesterActivitySubcomponentFactoryProvider;

    private Provider suggesterProvider;

    private Provider suggesterRemoteDataSourceProvider;

    private Provider suggesterViewModelProvider;

    private Provider suggestorRepositoryProvider;

    private Provider surveyManagerProvider;

    private Provider surveyPromptDialogSubcomponentFactoryProvider;

    private Provider surveyTrackerProvider;

    private Provider syncBookingsUseCaseProvider;

    private Provider ticketOnAnotherDeviceDialogSubcomponentFactoryProvider;

    private Provider ticketRulesProvider;

    private Provider ticketTabFragmentRNSubcomponentFactoryProvider;

    private Provider ticketTabFragmentSubcomponentFactoryProvider;

    private Provider ticketsFragmentSubcomponentFactoryProvider;

    private Provider ticketsListFragmentSubcomponentFactoryProvider;

    private Provider ticketsLocalDataSourceProvider;

    private Provider ticketsLocalRoomSourceProvider;

    private Provider ticketsRemoteDataSourceProvider;

    private Provider ticketsRepositoryProvider;

    private Provider topLevelActivitySubcomponentFactoryProvider;

    private Provider tripDatePickerActivitySubcomponentFactoryProvider;

    private Provider tripDatePickerViewModelProvider;

    private Provider voucherModalSheetSubcomponentFactoryProvider;

    private Provider webViewActivitySubcomponentFactoryProvider;

    private Provider webViewFragmentSubcomponentFactoryProvider;

    /**
     * Self reference handed to nested subcomponents and factories so they share this component's
     * providers instead of building their own graph.
     */
    private final OmioAppComponentImpl omioAppComponentImpl = this;

    /**
     * Parent-component bindings are not owned here; every call through this field goes through
     * checkNotNullFromComponent, so a null from the parent fails fast with a NullPointerException
     * at the point of use rather than later inside the created object.
     */
    private final ProxyEllaRoComponent proxyEllaRoComponent;

    private final UserProfileModule userProfileModule;

    private final BdpDataModule bdpDataModule;

    private final AppRouterModule appRouterModule;

    private final BookingsSuccessModule bookingsSuccessModule;

    private final RNBookingStorageModule rNBookingStorageModule;

    private final BdpModule bdpModule;

    /**
     * Modules and the parent component are kept as fields because some bindings are created on
     * demand by the factory methods below, not only through providers. The application instance is
     * used only during initialization.
     */
    private OmioAppComponentImpl(UserProfileModule userProfileModuleParam,
        AppRouterModule appRouterModule, BdpModule bdpModuleParam, BdpDataModule bdpDataModule,
        BookingsSuccessModule bookingsSuccessModule,
        RNBookingStorageModule rNBookingStorageModuleParam, ProxyEllaRoComponent proxyEllaRoComponent,
        Application applicationParam) {
      this.proxyEllaRoComponent = proxyEllaRoComponent;
      this.userProfileModule = userProfileModuleParam;
      this.bdpDataModule = bdpDataModule;
      this.appRouterModule = appRouterModule;
      this.bookingsSuccessModule = bookingsSuccessModule;
      this.rNBookingStorageModule = rNBookingStorageModuleParam;
      this.bdpModule = bdpModuleParam;

      // The order matters: initialize must run before initialize2 because providers created in the
      // second pass may reference ones assigned in the first. Splitting setup across two methods
      // keeps each method within the JVM size limit on method bytecode. The module fields above
      // are assigned first so that provider setup can read them.
      initialize(userProfileModuleParam, appRouterModule, bdpModuleParam, bdpDataModule, bookingsSuccessModule, rNBookingStorageModuleParam, proxyEllaRoComponent, applicationParam);
      initialize2(userProfileModuleParam, appRouterModule, bdpModuleParam, bdpDataModule, bookingsSuccessModule, rNBookingStorageModuleParam, proxyEllaRoComponent, applicationParam);

    }

    /**
     * Casts from the raw Provider fields to javax.inject.Provider rely on dagger.internal.Provider
     * extending javax.inject.Provider. The fields must already be set by initialize and
     * initialize2; calling this before they finish would put null values in, which ImmutableMap
     * rejects with a NullPointerException.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keys are the exact runtime classes the dispatcher looks up, so a subclass or a type not
      // listed here gets no injector. The expected size of 40 matches the number of entries put
      // below; adding entries past it still works but the builder has to grow.
      // ImmutableMap.Builder throws on a duplicate key at build(), so registering the same class
      // twice fails when the map is first requested.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40).put(BookingWebViewActivity.class, (Provider) bookingWebViewActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(CurrencyActivity.class, (Provider) currencyActivitySubcomponentFactoryProvider).put(MobileTicketViewerActivity.class, (Provider) mobileTicketViewerActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(RetrieveAnonymousTicketsActivity.class, (Provider) retrieveAnonymousTicketsActivitySubcomponentFactoryProvider).put(TopLevelActivity.class, (Provider) topLevelActivitySubcomponentFactoryProvider).put(BookingDetailActivity.class, (Provider) bookingDetailActivitySubcomponentFactoryProvider).put(MTicketViewerActivity.class, (Provider) mTicketViewerActivitySubcomponentFactoryProvider).put(AccountAuthenticatorService.class, (Provider) accountAuthenticatorServiceSubcomponentFactoryProvider).put(DevModeActivity.class, (Provider) devModeActivitySubcomponentFactoryProvider).put(ReactSearchActivity.class, (Provider) reactSearchActivitySubcomponentFactoryProvider).put(GetPositionActivity.class, (Provider) getPositionActivitySubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(MTicketDetailsFragment.class, (Provider) mTicketDetailsFragmentSubcomponentFactoryProvider).put(RetrieveAnonymousTicketsFragment.class, (Provider) retrieveAnonymousTicketsFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(MobileTicketViewFragment.class, (Provider) mobileTicketViewFragmentSubcomponentFactoryProvider).put(TicketTabFragment.class, (Provider) ticketTabFragmentSubcomponentFactoryProvider).put(HelpTabFragmentRN.class, (Provider) helpTabFragmentRNSubcomponentFactoryProvider).put(TicketTabFragmentRN.class, (Provider) ticketTabFragmentRNSubcomponentFactoryProvider).put(JourneyTabFragmentRN.class, (Provider) journeyTabFragmentRNSubcomponentFactoryProvider).put(AccommodationHomeScreenFragmentRN.class, (Provider) accommodationHomeScreenFragmentRNSubcomponentFactoryProvider).put(HelpTabFragment.class, (Provider) helpTabFragmentSubcomponentFactoryProvider).put(AccommodationTabFragmentRN.class, (Provider) accommodationTabFragmentRNSubcomponentFactoryProvider).put(DevModeEnvUrlsFragment.class, (Provider) devModeEnvUrlsFragmentSubcomponentFactoryProvider).put(TicketOnAnotherDeviceDialog.class, (Provider) ticketOnAnotherDeviceDialogSubcomponentFactoryProvider).put(BookingDeeplinkDialog.class, (Provider) bookingDeeplinkDialogSubcomponentFactoryProvider).put(SurveyPromptDialog.class, (Provider) surveyPromptDialogSubcomponentFactoryProvider).put(ReactFragment.class, (Provider) reactFragmentSubcomponentFactoryProvider).put(SuggesterActivity.class, (Provider) suggesterActivitySubcomponentFactoryProvider).put(TripDatePickerActivity.class, (Provider) tripDatePickerActivitySubcomponentFactoryProvider).put(ShellActivity.class, (Provider) shellActivitySubcomponentFactoryProvider).put(PlaygroundActivity.class, (Provider) playgroundActivitySubcomponentFactoryProvider).put(OnBoardingDialog.class, (Provider) onBoardingDialogSubcomponentFactoryProvider).put(TicketsFragment.class, (Provider) ticketsFragmentSubcomponentFactoryProvider).put(TicketsListFragment.class, (Provider) ticketsListFragmentSubcomponentFactoryProvider).put(BookingSuccessModalSheet.class, (Provider) bookingSuccessModalSheetSubcomponentFactoryProvider).put(VoucherModalSheet.class, (Provider) voucherModalSheetSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The map is rebuilt on every call, so each call yields a fresh dispatcher over the same
      // providers. The second, empty map means no injectors are registered by class name string,
      // only by Class key.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Unscoped: each call builds a new CurrencyPreferences over the parent's
     * SharedPreferencesService, so callers must not rely on instance identity.
     */
    private CurrencyPreferences currencyPreferences() {
      return new CurrencyPreferences((SharedPreferencesService) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService()));
    }

    /**
     * Unscoped, like the other factory methods here; the config service and tickets repository
     * come from the parent component and are shared across the instances made.
     */
    private PreviewCardManager previewCardManager() {
      return new PreviewCardManager((ConfigService) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()), (TicketsRepository) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()));
    }

    /**
     * Mixes sources: the location service comes from this component's provider, while locale,
     * encrypted preferences, companion service and database come from the parent. Any of the
     * parent values being null throws at creation.
     */
    private JourneyInformationUseCase journeyInformationUseCase() {
      return new JourneyInformationUseCase((Locale) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locale()), (LocationAwareService) locationAwareServiceProvider.get(), (EncryptedSharedPreferenceService) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), (CompanionService) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), (AppDatabase) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase()));
    }

    private NotificationSegmentUseCase notificationSegmentUseCase() {
      return new NotificationSegmentUseCase((CompanionService) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()));
    }

    /**
     * Builds a new observer with fresh PreviewCardManager, JourneyInformationUseCase and
     * NotificationSegmentUseCase each call, while the tracker from bigBrotherProvider follows that
     * provider's own scoping.
     */
    private CompanionLaunchObserver companionLaunchObserver() {
      return new CompanionLaunchObserver((BigBrother) bigBrotherProvider.get(), previewCardManager(), journeyInformationUseCase(), notificationSegmentUseCase(), (LoggerService) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()));
    }

    /**
     * Reads the parent's default SharedPreferences; a null from the parent throws here rather than
     * inside the initializer.
     */
    private DataModuleInitializer dataModuleInitializer() {
      return new DataModuleInitializer((SharedPreferences) Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.defaultSharedPrefrences()));
    }

  }
}
