/*
 * Builds the app's dependency graph on the Dagger runtime and fills the fields of each Android
 * screen, dialog, service and receiver. Builder collects the Application, the parent
 * ProxyEllaRoComponent and an AppRouterModule, then constructs one OmioAppComponentImpl, whose
 * initialize and initialize2 wire its providers in dependency order. Android objects are matched
 * by class to a subcomponent factory in the injector map, and create() makes a subcomponent that
 * sets the object's fields through MembersInjector calls. Every subcomponent shares that one
 * parent, so DoubleCheck providers give app-wide single instances, while helper methods that call
 * new build fresh objects for each injection.
 */
package com.ellaro.rosie.app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.accommodation.AccommodationHomeScreenFragmentRN;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.analytics.NotificationBadgeTracker;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.app.OmioApplication_MembersInjector;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.app.TopLevelActivity_MembersInjector;
import com.ellaro.rosie.app.navigation.module.RosieExternalRouterImpl;
import com.ellaro.rosie.app.navigation.module.RosieExternalRouterImpl_Factory;
import com.ellaro.rosie.app.navigation.module.ShellExternalRouterImpl;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.bdp.ProgressUpdatePersistent_Factory;
import com.ellaro.rosie.bdp.ProgressUpdateTracker_Factory;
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
import com.ellaro.rosie.bdp.data.datasource.NotificationLocalDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.NotificationRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.PartnerRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.listener.SystemLocationListener_Factory;
import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.BookingRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.NotificationRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.PartnerRepository_Factory;
import com.ellaro.rosie.bdp.di.BdpDataModule;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideCompanionV2ServiceFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideMTicketsApiServiceFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvidePartnerApiFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideTicketApiFactory;
import com.ellaro.rosie.bdp.di.BdpModule;
import com.ellaro.rosie.bdp.di.BdpModule_BookingCompositeKeyFactory;
import com.ellaro.rosie.bdp.di.BdpModule_BookingJustBookedFactory;
import com.ellaro.rosie.bdp.di.BdpModule_BookingSourceFactory;
import com.ellaro.rosie.bdp.di.BdpModule_BookingSourceTypeFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_RnSettingsScreenInterceptorFactory;
import com.ellaro.rosie.bdp.domain.usecase.CanShowNPSPostBookingSurveyUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.DownloadMTicketUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.FetchBookingFileUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetBookingCancellationStatusUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetOnwardJourneySuggestionUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetPartnersUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.RegisterNotificationUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.ReleaseMTicketUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.ResendBookingConfirmationEmailUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.SubscribeBookingUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.UnSubscribeBookingUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.UpdateBookingUseCase_Factory;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity_MembersInjector;
import com.ellaro.rosie.bdp.ui.tab.AccommodationTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragment;
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.JourneyTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.ShellTabFragment_MembersInjector;
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragment;
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragmentRN;
import com.ellaro.rosie.bdp.ui.viewmodel.BdpScopeViewModelFactory;
import com.ellaro.rosie.bdp.ui.viewmodel.BdpScopeViewModelFactory_Factory;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.BookingWebViewActivity_MembersInjector;
import com.ellaro.rosie.booking.jsbridge.AdyenInterceptor;
import com.ellaro.rosie.bookings.di.BookingSuccessModalSheetModule;
import com.ellaro.rosie.bookings.di.BookingSuccessModalSheetModule_BookingIdKeyFactory;
import com.ellaro.rosie.bookings.di.BookingSuccessModalSheetModule_BookingSourceKeyFactory;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule_BookingInterceptorFactory;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.di.OnBoardingDialogBuildersModule;
import com.ellaro.rosie.bookings.di.OnBoardingDialogBuildersModule_BookingIdKeyFactory;
import com.ellaro.rosie.bookings.di.OnBoardingDialogBuildersModule_BookingSourceKeyFactory;
import com.ellaro.rosie.bookings.di.VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release;
import com.ellaro.rosie.bookings.di.VoucherPlacementModalSheetModule;
import com.ellaro.rosie.bookings.di.VoucherPlacementModalSheetModule_BookingIdKeyFactory;
import com.ellaro.rosie.bookings.di.VoucherPlacementModalSheetModule_VoucherDtoObjectFactory;
import com.ellaro.rosie.bookings.domain.usecase.GetBookingsUseCase;
import com.ellaro.rosie.bookings.domain.usecase.GetOnBoardingDetailsUseCase_Factory;
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase_Factory;
import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet;
import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet_MembersInjector;
import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog;
import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog_MembersInjector;
import com.ellaro.rosie.bookings.viewmodel.BookingsSuccessModelFactory;
import com.ellaro.rosie.bookings.viewmodel.BookingsSuccessModelFactory_Factory;
import com.ellaro.rosie.bookings.viewmodel.BookingsViewModelFactory;
import com.ellaro.rosie.bookings.viewmodel.BookingsViewModelFactory_Factory;
import com.ellaro.rosie.companion.CompanionViewModel;
import com.ellaro.rosie.companion.CompanionViewModel_Factory;
import com.ellaro.rosie.companion.LiveJourneyTrackerHelper_Factory;
import com.ellaro.rosie.companion.LiveJourneysViewModel;
import com.ellaro.rosie.companion.LiveJourneysViewModel_Factory;
import com.ellaro.rosie.companion.NotificationTestUtil;
import com.ellaro.rosie.companion.NotificationTestUtil_Factory;
import com.ellaro.rosie.companion.NotificationTestUtil_MembersInjector;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.data.AirportTransferManager_Factory;
import com.ellaro.rosie.companion.data.PreviewCardManager;
import com.ellaro.rosie.companion.downloadticket.DownloadTicketViewModel;
import com.ellaro.rosie.companion.downloadticket.DownloadTicketViewModel_Factory;
import com.ellaro.rosie.companion.tracking.AirportTransferTracker_Factory;
import com.ellaro.rosie.companion.tracking.CompanionLaunchObserver;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.currency.CurrencyActivity;
import com.ellaro.rosie.currency.CurrencyActivity_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.FirebaseConfig_Factory;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.data.di.DataModuleInitializer;
import com.ellaro.rosie.data.flagr.ABProxyAPI;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService;
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService_Factory;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.networking.OmioCookiesJar_Factory;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider_Factory;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor_Factory;
import com.ellaro.rosie.data.networking.WebViewCookieHelper;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.BookingService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.CurrencyPreferences_Factory;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.deeplink.BookingDeeplinkDialog;
import com.ellaro.rosie.deeplink.BookingDeeplinkDialog_MembersInjector;
import com.ellaro.rosie.deeplink.BookingDeeplinkViewModel;
import com.ellaro.rosie.deeplink.BookingDeeplinkViewModel_Factory;
import com.ellaro.rosie.devmode.DevModeActivity;
import com.ellaro.rosie.devmode.DevModeEnvUrlsFragment;
import com.ellaro.rosie.devmode.DevModeEnvUrlsFragment_MembersInjector;
import com.ellaro.rosie.devmode.DevModeEnvUrlsViewModel;
import com.ellaro.rosie.devmode.DevModeEnvUrlsViewModel_Factory;
import com.ellaro.rosie.di.component.ProxyEllaRoComponent;
import com.ellaro.rosie.feedback.PostBookingSurveyPreferences;
import com.ellaro.rosie.feedback.PostBookingSurveyPreferences_Factory;
import com.ellaro.rosie.feedback.SurveyManager;
import com.ellaro.rosie.feedback.SurveyManager_Factory;
import com.ellaro.rosie.feedback.SurveyTracker;
import com.ellaro.rosie.feedback.SurveyTracker_Factory;
import com.ellaro.rosie.feedback.di.FeedbackModuleInitializer;
import com.ellaro.rosie.feedback.ui.SurveyPromptDialog;
import com.ellaro.rosie.feedback.ui.SurveyPromptDialog_MembersInjector;
import com.ellaro.rosie.fragment.WebViewFragment;
import com.ellaro.rosie.fragment.WebViewFragment_MembersInjector;
import com.ellaro.rosie.home.viewmodel.HomeRemnantViewModel;
import com.ellaro.rosie.home.viewmodel.HomeRemnantViewModel_Factory;
import com.ellaro.rosie.indexing.AppIndexingUpdateService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.navigation.NavigationViewModel;
import com.ellaro.rosie.navigation.NavigationViewModel_Factory;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.profile.ProfileFragment;
import com.ellaro.rosie.profile.ProfileFragment_MembersInjector;
import com.ellaro.rosie.profile.ProfileViewModel;
import com.ellaro.rosie.profile.ProfileViewModel_Factory;
import com.ellaro.rosie.profile.account.AccountAuthenticatorService;
import com.ellaro.rosie.profile.account.AccountAuthenticatorService_MembersInjector;
import com.ellaro.rosie.profile.account.AccountViewModel;
import com.ellaro.rosie.profile.account.ChooseNewPasswordActivity;
import com.ellaro.rosie.profile.account.ChooseNewPasswordActivity_MembersInjector;
import com.ellaro.rosie.profile.account.ResetPasswordActivity;
import com.ellaro.rosie.profile.account.ResetPasswordActivity_MembersInjector;
import com.ellaro.rosie.profile.account.SignInActivity;
import com.ellaro.rosie.profile.account.SignInActivity_MembersInjector;
import com.ellaro.rosie.profile.account.AccountViewModel_Factory;
import com.ellaro.rosie.profile.account.OmioAccountAuthenticator;
import com.ellaro.rosie.profile.account.OmioAccountAuthenticator_Factory;
import com.ellaro.rosie.profile.account.SignInViewModel;
import com.ellaro.rosie.profile.account.SignInViewModel_Factory;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.di.UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.base.ReactFragment;
import com.ellaro.rosie.react.base.ReactFragment_MembersInjector;
import com.ellaro.rosie.react.dev.PlaygroundActivity;
import com.ellaro.rosie.react.di.ReactIntegrationModule_ContributePlaygroundActivity;
import com.ellaro.rosie.react.di.ReactIntegrationModule_ContributeShellActivity;
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor;
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor;
import com.ellaro.rosie.react.search.PassengerConfigLocalSource;
import com.ellaro.rosie.react.search.PassengerConfigLocalSource_Factory;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.react.search.PassengerRepository_Factory;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellActivity_MembersInjector;
import com.ellaro.rosie.react.shell.ShellFragment_MembersInjector;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_Factory;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_MembersInjector;
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandlersMap;
import com.ellaro.rosie.react.shell.nativehandlers.impl.AppInboxScreenNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.AuthScreenNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.BdpNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler_Factory;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler_MembersInjector;
import com.ellaro.rosie.rebate.DiscountCardsRemoteDataSource;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.recommendations.BookmarkedDestinasionsRepository_Factory;
import com.ellaro.rosie.recommendations.data.BookmarkedDestinationsLocalSource_Factory;
import com.ellaro.rosie.recommendations.viewmodel.OnwardJourneyRecommendationsViewModel;
import com.ellaro.rosie.recommendations.viewmodel.OnwardJourneyRecommendationsViewModel_Factory;
import com.ellaro.rosie.search.ReactSearchActivity;
import com.ellaro.rosie.search.ReactSearchActivity_MembersInjector;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_Factory;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_MembersInjector;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher;
import com.ellaro.rosie.search.editor.SearchEditorViewModel;
import com.ellaro.rosie.search.editor.SearchEditorViewModel_Factory;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity_MembersInjector;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerViewModel;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerViewModel_Factory;
import com.ellaro.rosie.search.editor.di.SearchEditorModule_ContributeSuggesterActivity;
import com.ellaro.rosie.search.editor.di.SearchEditorModule_ContributeTripDatePickerActivity;
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI;
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity;
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity_MembersInjector;
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource;
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource_Factory;
import com.ellaro.rosie.search.editor.suggester.SuggesterViewModel;
import com.ellaro.rosie.search.editor.suggester.SuggesterViewModel_Factory;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository_Factory;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXAPI;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXRemoteDataSource_Factory;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXRepository_Factory;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher_Factory;
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchesPositionLocalSource_Factory;
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchesPositionRepository_Factory;
import com.ellaro.rosie.search.recommendations.ClusterRecommendationsRemoteSource_Factory;
import com.ellaro.rosie.search.recommendations.ClusterRecommendationsRepository_Factory;
import com.ellaro.rosie.search.recommendations.RecommendedDestinationsViewModel;
import com.ellaro.rosie.search.recommendations.RecommendedDestinationsViewModel_Factory;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.settings.SettingsActivity;
import com.ellaro.rosie.settings.SettingsFragment;
import com.ellaro.rosie.settings.SettingsFragment_MembersInjector;
import com.ellaro.rosie.settings.notifications.NotificationViewModel;
import com.ellaro.rosie.settings.notifications.NotificationViewModel_Factory;
import com.ellaro.rosie.shared.di.AppInitializer;
import com.ellaro.rosie.shared.di.DaggerViewModelFactory;
import com.ellaro.rosie.shared.di.Initializer;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource_Factory;
import com.ellaro.rosie.srp.ui.GetPositionActivity;
import com.ellaro.rosie.srp.ui.GetPositionActivity_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel_Factory;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.TicketsFragment;
import com.ellaro.rosie.tickets.TicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.TicketsListFragment;
import com.ellaro.rosie.tickets.TicketsListFragment_MembersInjector;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource_Factory;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource_Factory;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource_Factory;
import com.ellaro.rosie.tickets.mot.MobileTicketViewFragment;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity_MembersInjector;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity_MembersInjector;
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog;
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog_MembersInjector;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment_MembersInjector;
import com.ellaro.rosie.tickets.mticket.ui.ticket.MTicketFragment;
import com.ellaro.rosie.tickets.mticket.ui.ticket.MTicketFragment_MembersInjector;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadService_Factory;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.app.notification.AppBoyBroadcastReceiver;
import com.ellaro.rosie.app.notification.AppBoyBroadcastReceiver_MembersInjector;
import com.ellaro.rosie.tracking.di.TrackingModuleInitializer;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase_Factory;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase_Factory;
import com.ellaro.rosie.voucher.ui.VoucherModalSheet;
import com.ellaro.rosie.voucher.ui.VoucherModalSheet_MembersInjector;
import com.ellaro.rosie.voucher.viewmodel.VoucherViewModalFactory;
import com.ellaro.rosie.voucher.viewmodel.VoucherViewModalFactory_Factory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Holds one factory and one implementation per Android screen; each implementation fills its
 * screen's injected fields from the shared OmioAppComponentImpl.
 *
 * Holds the Dagger-built subcomponents for activities, fragments and dialogs. Each keeps a
 * reference to the shared OmioAppComponentImpl and reads app-wide bindings from it, so objects
 * taken from its providers are shared while objects built here with new are fresh for every
 * injection.
 *
 * Holds the application-level object graph built on the Dagger runtime. The graph is reached
 * through the nested OmioAppComponentImpl.
 *
 * Holds the app-level object graph. Providers are built once in the initialize methods and then
 * read by the inject and accessor methods, so every field must be assigned before the first
 * injection.
 *
 * Dagger component for the app graph; the public types below are its per-binding providers and
 * per-screen subcomponents, all built on top of ProxyEllaRoComponent.
 *
 * Holds the subcomponent implementations and factories used by the Android injector. Each factory
 * builds a subcomponent for exactly one activity or fragment instance and rejects a null one.
 *
 * Component entry point. The nested Builder gathers the three externally supplied inputs and
 * builds a single OmioAppComponentImpl. Each nested SubcomponentImpl injects one activity or
 * fragment type and pulls shared bindings from that component.
 *
 * Holds one Dagger subcomponent implementation per screen; each one reads shared bindings from the
 * app-wide OmioAppComponentImpl it was created with, and never creates its own copy of them.
 *
 * Holds the subcomponent factories and implementations for the booking detail screen, the booking
 * deeplink dialog, the account authenticator service and the accommodation tab. Each one keeps a
 * reference to the shared OmioAppComponentImpl, so app-wide providers are reused rather than
 * rebuilt per screen.
 */
public final class DaggerOmioAppComponent {
  /**
   * Only static members are used from outside. The private constructor stops callers from making
   * an instance, and nothing in this file calls it; builder() is the way in.
   */
  private DaggerOmioAppComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Two builders give two separate graphs, each with its
   * own DoubleCheck caches, so a "single" instance here is single per built component, not per
   * process. The return type is the Builder interface, so callers see only the three setters and
   * build().
   */
  public static OmioAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factory registered under VoucherModalSheet.class in the injector map. It holds nothing except
   * the parent reference, which is why the map's anonymous provider can hand out a brand-new
   * factory on every lookup without any loss of state between sheets.
   */
  public static final class VoucherModalSheetSubcomponentFactory implements VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private VoucherModalSheetSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent create(VoucherModalSheet instance) {
      // A null sheet fails here with a NullPointerException before any wiring, so the
      // InstanceFactory in initialize only ever receives a real sheet. Each create call also gets
      // its own VoucherPlacementModalSheetModule, so module objects are never shared between two
      // sheets.
      Preconditions.checkNotNull(instance);
      return new VoucherModalSheetSubcomponentImpl(omioAppComponentImpl, new VoucherPlacementModalSheetModule(), instance);
    }
  }

  /**
   * Graph for one voucher sheet. Unlike most subcomponents in this file it keeps Provider fields,
   * because its view model factory needs values read from the sheet through the module and must
   * stay a single object for as long as this subcomponent lives.
   */
  public static final class VoucherModalSheetSubcomponentImpl implements VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent {
    private final VoucherModalSheetSubcomponentImpl voucherModalSheetSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * Wraps the sheet given to the constructor so the module's key factories can read sheet data
     * through the Provider interface. It is assigned once in initialize and never replaced.
     */
    private Provider arg0Provider;

    /**
     * Built on the parent's suggestorRepositoryProvider. The parser factory is not wrapped in
     * DoubleCheck, so each get() on this field can build a new parser; the only reader is the view
     * model factory wired in initialize.
     */
    private Provider searchDeeplinkParserProvider;

    /**
     * The DTO and booking id providers are unscoped module factories: every get() runs the module
     * method against the sheet again. Both feed only voucherViewModalFactoryProvider.
     */
    private Provider voucherDtoObjectProvider;

    private Provider bookingIdKeyProvider;

    /**
     * The one scoped provider of this subcomponent. It is wrapped in DoubleCheck during
     * initialize, so every get() after the first returns the same VoucherViewModalFactory.
     */
    private Provider voucherViewModalFactoryProvider;

    private VoucherModalSheetSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        VoucherPlacementModalSheetModule voucherPlacementModalSheetModuleParam,
        VoucherModalSheet sheet) {
      // The parent must be stored before initialize runs, because initialize reads several of the
      // parent's provider fields, such as bigBrotherProvider and bookingRepositoryProvider.
      this.omioAppComponentImpl = omioAppComponentImpl;
      // Running initialize inside the constructor means every Provider field is assigned before
      // create() returns this object, so inject can never see an unset field.
      initialize(voucherPlacementModalSheetModuleParam, sheet);
    }

    // Wires the providers backing the sheet's view model factory.
    @SuppressWarnings("unchecked")
    private void initialize(final VoucherPlacementModalSheetModule voucherPlacementModalSheetModuleParam,
        final VoucherModalSheet sheet) {
      // The parser provider depends only on the parent's repository provider, so its position
      // ahead of arg0Provider has no effect on the result.
      this.searchDeeplinkParserProvider = SearchDeeplinkParser_Factory.create(omioAppComponentImpl.suggestorRepositoryProvider);
      // arg0Provider must be assigned before the two key providers that take it, and all four
      // before voucherViewModalFactoryProvider. A field read before its assignment is still null,
      // and that null would be handed to the factory.
      this.arg0Provider = InstanceFactory.create(sheet);
      this.voucherDtoObjectProvider = VoucherPlacementModalSheetModule_VoucherDtoObjectFactory.create(voucherPlacementModalSheetModuleParam, arg0Provider);
      this.bookingIdKeyProvider = VoucherPlacementModalSheetModule_BookingIdKeyFactory.create(voucherPlacementModalSheetModuleParam, arg0Provider);
      // DoubleCheck makes the factory one object for this subcomponent. The Android injector
      // builds a new subcomponent per create call, so two sheets never share a factory. Of the
      // eight inputs, five are parent providers (BigBrother, passenger repository, router, config,
      // booking repository) and three belong to this subcomponent.
      this.voucherViewModalFactoryProvider = DoubleCheck.provider(VoucherViewModalFactory_Factory.create(omioAppComponentImpl.bigBrotherProvider, searchDeeplinkParserProvider, omioAppComponentImpl.passengerRepositoryProvider, omioAppComponentImpl.rosieExternalRouterImplProvider, omioAppComponentImpl.configServiceProvider, omioAppComponentImpl.bookingRepositoryProvider, voucherDtoObjectProvider, bookingIdKeyProvider));
    }

    @Override
    public void inject(VoucherModalSheet sheet) {
      injectVoucherModalSheet(sheet);
    }

    @CanIgnoreReturnValue
    private VoucherModalSheet injectVoucherModalSheet(VoucherModalSheet instance) {
      // passengerRepository() and rosieExternalRouterImpl() build new objects on every call, so
      // this sheet's repository and router are its own. BigBrother, by contrast, comes from a
      // DoubleCheck provider and is the one instance used across the app.
      VoucherModalSheet_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
      VoucherModalSheet_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      // checkNotNullFromComponent throws if the parent EllaRo component returns null, so a missing
      // ConfigService fails at injection time instead of on first use in the sheet. The same check
      // guards every proxyEllaRoComponent lookup in this file.
      VoucherModalSheet_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      VoucherModalSheet_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      // The cast is needed because voucherViewModalFactoryProvider is a raw Provider whose get()
      // returns Object. This first call triggers the DoubleCheck build of the factory.
      VoucherModalSheet_MembersInjector.injectViewModelFactory(instance, (VoucherViewModalFactory) voucherViewModalFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the trip date picker, keyed by TripDatePickerActivity.class in the injector map.
   * Apart from the parent reference it holds no state, so a new one per lookup behaves the same as
   * a reused one.
   */
  public static final class TripDatePickerActivitySubcomponentFactory implements SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TripDatePickerActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent create(TripDatePickerActivity instance) {
      // Rejects a null activity with a NullPointerException. The activity is then passed to the
      // subcomponent constructor, which does not keep it.
      Preconditions.checkNotNull(instance);
      return new TripDatePickerActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Stateless subcomponent with no Provider fields. Every dependency is resolved against the
   * parent at the moment inject runs, so nothing is cached between two injections through this
   * object.
   */
  public static final class TripDatePickerActivitySubcomponentImpl implements SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent {
    private final TripDatePickerActivitySubcomponentImpl tripDatePickerActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private TripDatePickerActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TripDatePickerActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(TripDatePickerActivity activity) {
      injectTripDatePickerActivity(activity);
    }

    @CanIgnoreReturnValue
    private TripDatePickerActivity injectTripDatePickerActivity(TripDatePickerActivity instance) {
      // dispatchingAndroidInjectorOfObject() builds a new DispatchingAndroidInjector and a new
      // 45-entry factory map on each call. The activity gets its own injector object, but it
      // covers the same classes as every other injector handed out in this file.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // InjectableEmptyClass is constructed directly with no arguments rather than through a
      // provider, so each activity receives a fresh one.
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // Locale comes from the parent EllaRo component and must be non-null, or injection throws
      // before the activity uses it.
      TripDatePickerActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // omioReactHostProvider is wrapped in DoubleCheck, so this activity receives the same React
      // host object as the application and every other React-backed screen.
      TripDatePickerActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      // daggerViewModelFactory() returns a new DaggerViewModelFactory each call, but its map
      // points at the component's long-lived providers, so any view model it creates is wired
      // exactly as on the other screens.
      TripDatePickerActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      TripDatePickerActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      return instance;
    }
  }

  /**
   * Factory for WebViewFragment, keyed by WebViewFragment.class. Same shape as the activity
   * factories: a null check, then a subcomponent that keeps only the parent.
   */
  public static final class WebViewFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent create(WebViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Injects one WebViewFragment. Besides the two base-class fields it needs cookies, the token
   * provider, a logger and a cookie helper that is built for this fragment alone.
   */
  public static final class WebViewFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent {
    private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        WebViewFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }

    @CanIgnoreReturnValue
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // DaggerFragment's injector field is set first, then BaseFragment's, then the fragment's own
      // fields, the same order every fragment subcomponent in this file follows.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // The raw List cast adapts the parent's cookies() result to the injector method's parameter
      // type. The null check runs on the value before the cast.
      WebViewFragment_MembersInjector.injectCookies(instance, (List) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.cookies()));
      // authTokenProvider is DoubleCheck-wrapped, so this fragment shares one OAuthTokenProvider
      // with every other screen and with the application.
      WebViewFragment_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      WebViewFragment_MembersInjector.injectLoggerService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      // webViewCookieHelper() builds a new helper for this fragment only; the remote config and
      // preference service inside it are shared objects.
      WebViewFragment_MembersInjector.injectWebViewCookieHelper(instance, webViewCookieHelper());
      return instance;
    }

    /**
     * Pairs the remote config, cached by DoubleCheck, with the parent's prefService. The cast
     * exists because omioRemoteConfigProvider is a raw Provider.
     * BookingWebViewActivitySubcomponentImpl has the same helper, so a change to the
     * WebViewCookieHelper constructor must be made in both.
     */
    private WebViewCookieHelper webViewCookieHelper() {
      return new WebViewCookieHelper((OmioRemoteConfig) omioAppComponentImpl.omioRemoteConfigProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
    }
  }

  /**
   * Factory for WebViewActivity, keyed by WebViewActivity.class in the injector map.
   */
  public static final class WebViewActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent create(WebViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Minimal activity subcomponent: nothing beyond the two base-class fields is injected, and the
   * activity argument is not kept.
   */
  public static final class WebViewActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        WebViewActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // Only the base-class fields are set here, the same pair every activity subcomponent in this
      // file begins with.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      return instance;
    }
  }

  /**
   * Graph for TopLevelActivity, the screen with the most injected fields in this file. Shared
   * objects come from the parent's DoubleCheck providers or from ProxyEllaRoComponent; use cases,
   * routers, the parser and the props creator are built new for each injection by helpers here and
   * in the parent.
   */
  public static final class TopLevelActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent {
    private final TopLevelActivitySubcomponentImpl topLevelActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * The activity argument only matches the factory's call; it is not stored, and the helpers
     * below never need it.
     */
    private TopLevelActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TopLevelActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(TopLevelActivity activity) {
      injectTopLevelActivity(activity);
    }

    /**
     * Built in two steps: newInstance() makes the parser with no constructor arguments, then
     * injectSearchDeeplinkParser sets its repository field. Returning after the first step alone
     * would leave that field unset.
     */
    private SearchDeeplinkParser searchDeeplinkParser() {
      return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
    }

    /**
     * This use case gets its own BookingRepository: bookingRepository() constructs a repository,
     * its local and remote data sources and their API clients anew on every call.
     */
    private HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase() {
      return new HasUpdatedBookingsUseCase(omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Locale and context enter through the constructor; the seven remaining values are set by
     * field injection in injectShellInitialPropsCreator. Both steps finish before the creator is
     * handed to the activity.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    @CanIgnoreReturnValue
    private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser instance) {
      // suggestorRepository() builds a new repository and SuggesterRemoteDataSource around the
      // parent's suggester API and the cached API locale.
      SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(instance, omioAppComponentImpl.suggestorRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      // envURLsServiceProvider and omioCookiesJarProvider are DoubleCheck-wrapped, so the props
      // creator sees the same environment URLs and cookie jar as the search screen and the web
      // views.
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      // sharedPreferencesService is filled from the encrypted preference service, while
      // prefService on the next line uses the plain preference service: two distinct parent
      // bindings for two fields.
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private TopLevelActivity injectTopLevelActivity(TopLevelActivity instance) {
      // Injection runs superclass fields first: DaggerAppCompatActivity, then BaseActivity, then
      // BaseReactHolderActivity, and only then TopLevelActivity's own fields.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      // The token provider is set here and again through injectOAuthTokenProvider below. Both
      // get() calls return the same cached object, so the two fields hold one instance.
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      TopLevelActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      // ticketsRepository and companionService are read straight from the parent each time;
      // whether they are shared objects is decided by that component, not by this one.
      TopLevelActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      TopLevelActivity_MembersInjector.injectCompanionService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.companionService()));
      // notificationSegmentUseCase() wraps the parent's companion service in a new use case for
      // this activity.
      TopLevelActivity_MembersInjector.injectNotificationSegmentUseCase(instance, omioAppComponentImpl.notificationSegmentUseCase());
      TopLevelActivity_MembersInjector.injectEncryptedSharedPreferenceService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      // surveyManager() builds a new SurveyManager and a new SurveyTracker on every call; the
      // tracker receives the cached BigBrother.
      TopLevelActivity_MembersInjector.injectSurveyManager(instance, omioAppComponentImpl.surveyManager());
      TopLevelActivity_MembersInjector.injectFirebaseConfig(instance, omioAppComponentImpl.firebaseConfigProvider.get());
      TopLevelActivity_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      // A new parser per activity, built by the two-step searchDeeplinkParser() helper above.
      TopLevelActivity_MembersInjector.injectSearchDeeplinkParser(instance, searchDeeplinkParser());
      TopLevelActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      TopLevelActivity_MembersInjector.injectUserInstallStatus(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.userInstallStatus()));
      // The logger service is looked up here and again for injectLoggerService below; two separate
      // parent calls fill two fields.
      TopLevelActivity_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      TopLevelActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      TopLevelActivity_MembersInjector.injectEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      TopLevelActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      TopLevelActivity_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      // airportTransferManager() builds the manager with a new RecentSearchLocalRoomSource and a
      // new TicketsLocalDataSource. That data source wraps the DoubleCheck TicketsLocalRoomSource,
      // so the room source underneath is shared.
      TopLevelActivity_MembersInjector.injectAirportTransferManager(instance, omioAppComponentImpl.airportTransferManager());
      // syncBookingsUseCase() builds the largest chain here. Traced: bookingRepository() makes one
      // DownloadService inside its remote source, mTicketRepository() a second inside its remote
      // source, and a third is passed in directly, so one call creates three DownloadService
      // objects and two TicketsLocalDataSource objects.
      TopLevelActivity_MembersInjector.injectSyncBookingsUseCase(instance, omioAppComponentImpl.syncBookingsUseCase());
      // Separate from the sync use case above: this builds yet another BookingRepository with its
      // own data sources.
      TopLevelActivity_MembersInjector.injectHasUpdatedBookingsUseCase(instance, hasUpdatedBookingsUseCase());
      // omioRemoteConfigServiceProvider is DoubleCheck-wrapped and wired in initialize2, so the
      // activity shares the one remote config service of the component.
      TopLevelActivity_MembersInjector.injectOmioRemoteConfigService(instance, omioAppComponentImpl.omioRemoteConfigServiceProvider.get());
      TopLevelActivity_MembersInjector.injectLoggerService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      TopLevelActivity_MembersInjector.injectCurrencyPreference(instance, omioAppComponentImpl.currencyPreferences());
      // Two routers fill two fields: ShellExternalRouterImpl here and RosieExternalRouterImpl
      // through injectRouter below. Each is constructed new, and each asks appRouterModule for an
      // AppRouter at construction time.
      TopLevelActivity_MembersInjector.injectExternalRouter(instance, omioAppComponentImpl.shellExternalRouterImpl());
      TopLevelActivity_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      // userProfileWebService() calls UserProfileModule with a new RetrofitBuilderProvider; the
      // OkHttpClient and retry interceptors inside that builder are the component's shared
      // instances.
      TopLevelActivity_MembersInjector.injectUserProfileService(instance, omioAppComponentImpl.userProfileWebService());
      TopLevelActivity_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      // The props creator is per activity; it receives the same shared environment URLs, cookie
      // jar and token provider as every other shell screen.
      TopLevelActivity_MembersInjector.injectShellPropsCreator(instance, shellInitialPropsCreator());
      // rNBookingInterceptor() hands the module 16 values, among them a new
      // RosieExternalRouterImpl, a new AirportTransferManager and a freshly built MTickets API, so
      // each call rebuilds all of those inputs.
      TopLevelActivity_MembersInjector.injectRnBookingInterceptor(instance, omioAppComponentImpl.rNBookingInterceptor());
      // The fallback interceptor is requested from the component's single RNBookingStorageModule;
      // whether that module method caches its result is its own concern.
      TopLevelActivity_MembersInjector.injectRnOpenTicketFallBackInterceptor(instance, RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory.rnOpenTicketFallBackInterceptor(omioAppComponentImpl.rNBookingStorageModule));
      return instance;
    }
  }

  /**
   * Factory for the native ticket tab fragment, keyed by TicketTabFragment.class.
   */
  public static final class TicketTabFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketTabFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent create(TicketTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketTabFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Only base-class fields are injected for this fragment, and the fragment argument is not kept.
   */
  public static final class TicketTabFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketTabFragmentSubcomponentImpl ticketTabFragmentSubcomponentImpl = this;

    private TicketTabFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketTabFragment ticketTabFragmentArg) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(TicketTabFragment fragment) {
      injectTicketTabFragment(fragment);
    }

    @CanIgnoreReturnValue
    private TicketTabFragment injectTicketTabFragment(TicketTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      return instance;
    }
  }

  /**
   * Factory for TicketsFragment, keyed by TicketsFragment.class in the injector map.
   */
  public static final class TicketsFragmentSubcomponentFactory implements BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent create(TicketsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Graph for TicketsFragment. Its TicketsViewModelFactory is assembled here from use cases rather
   * than taken from the shared view model map, so each injection rebuilds the whole bookings data
   * chain.
   */
  public static final class TicketsFragmentSubcomponentImpl implements BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketsFragmentSubcomponentImpl ticketsFragmentSubcomponentImpl = this;

    private TicketsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketsFragment ticketsFragmentArg) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    /**
     * Gathers the four data paths a bookings list uses: bookings, m-tickets, live updates and
     * downloads. A new AppIndexingUpdateService, built with no arguments, goes into every use case
     * created here.
     */
    private GetBookingsUseCase getBookingsUseCase() {
      return new GetBookingsUseCase(omioAppComponentImpl.bookingRepository(), omioAppComponentImpl.mTicketRepository(), omioAppComponentImpl.liveUpdateRepository(), omioAppComponentImpl.downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()), new AppIndexingUpdateService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase() {
      return new HasUpdatedBookingsUseCase(omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Worked count: getBookingsUseCase() builds one BookingRepository, hasUpdatedBookingsUseCase()
     * a second, and the direct argument a third, so one call creates three independent
     * repositories. Only the room sources and network singletons underneath them are shared.
     */
    private TicketsViewModelFactory ticketsViewModelFactory() {
      return new TicketsViewModelFactory(omioAppComponentImpl.bigBrotherProvider.get(), omioAppComponentImpl.notificationSegmentUseCase(), getBookingsUseCase(), hasUpdatedBookingsUseCase(), omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
    }

    /**
     * A new badge tracker per fragment, around the cached BigBrother.
     */
    private NotificationBadgeTracker notificationBadgeTracker() {
      return new NotificationBadgeTracker(omioAppComponentImpl.bigBrotherProvider.get());
    }

    @Override
    public void inject(TicketsFragment tickets) {
      injectTicketsFragment(tickets);
    }

    @CanIgnoreReturnValue
    private TicketsFragment injectTicketsFragment(TicketsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // Two factories for two jobs: the shared-map DaggerViewModelFactory here and the
      // TicketsViewModelFactory built above for this fragment only.
      TicketsFragment_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      TicketsFragment_MembersInjector.injectTicketsViewModelFactory(instance, ticketsViewModelFactory());
      TicketsFragment_MembersInjector.injectNotificationBadgeTracker(instance, notificationBadgeTracker());
      TicketsFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      TicketsFragment_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      TicketsFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // The cached React host, the same object used by every other React-backed screen.
      TicketsFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      return instance;
    }
  }

  /**
   * Factory for TicketsListFragment, keyed by TicketsListFragment.class.
   */
  public static final class TicketsListFragmentSubcomponentFactory implements BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketsListFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent create(TicketsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketsListFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Mirrors TicketsFragmentSubcomponentImpl's view model chain and adds search, routing,
   * navigation and preference fields on top.
   */
  public static final class TicketsListFragmentSubcomponentImpl implements BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketsListFragmentSubcomponentImpl ticketsListFragmentSubcomponentImpl = this;

    private TicketsListFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketsListFragment ticketsListFragmentArg) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    /**
     * Same construction as in TicketsFragmentSubcomponentImpl; a change to GetBookingsUseCase's
     * constructor has to be applied in both places.
     */
    private GetBookingsUseCase getBookingsUseCase() {
      return new GetBookingsUseCase(omioAppComponentImpl.bookingRepository(), omioAppComponentImpl.mTicketRepository(), omioAppComponentImpl.liveUpdateRepository(), omioAppComponentImpl.downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()), new AppIndexingUpdateService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase() {
      return new HasUpdatedBookingsUseCase(omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * As traced for TicketsFragment, one call creates three separate BookingRepository objects,
     * each with its own local and remote data sources.
     */
    private TicketsViewModelFactory ticketsViewModelFactory() {
      return new TicketsViewModelFactory(omioAppComponentImpl.bigBrotherProvider.get(), omioAppComponentImpl.notificationSegmentUseCase(), getBookingsUseCase(), hasUpdatedBookingsUseCase(), omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
    }

    @Override
    public void inject(TicketsListFragment fragment) {
      injectTicketsListFragment(fragment);
    }

    @CanIgnoreReturnValue
    private TicketsListFragment injectTicketsListFragment(TicketsListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      TicketsListFragment_MembersInjector.injectMLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      TicketsListFragment_MembersInjector.injectTicketsViewModelFactory(instance, ticketsViewModelFactory());
      TicketsListFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // defaultSharedPrefrences (spelling as declared on the parent) supplies plain
      // SharedPreferences, a different binding from the two preference services used elsewhere.
      TicketsListFragment_MembersInjector.injectDefaultSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()));
      TicketsListFragment_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      TicketsListFragment_MembersInjector.injectMEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      // The parser is built per fragment by the two-step helper at the end of this class.
      TicketsListFragment_MembersInjector.injectSearchDeeplinkParser(instance, searchDeeplinkParser());
      // navigatorProvider is DoubleCheck-wrapped, so the fragment shares the app's single
      // Navigator.
      TicketsListFragment_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      // passengerRepository() builds a new repository over a new PassengerConfigLocalSource that
      // reads the parent's context.
      TicketsListFragment_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
      TicketsListFragment_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      return instance;
    }

    /**
     * Fills the repository field that newInstance() leaves unset; the parser is returned only
     * after this step.
     */
    @CanIgnoreReturnValue
    private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser instance) {
      SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(instance, omioAppComponentImpl.suggestorRepository());
      return instance;
    }

    /**
     * Declared after its caller, which Java permits; method order inside a class has no effect.
     */
    private SearchDeeplinkParser searchDeeplinkParser() {
      return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
    }
  }

  /**
   * Factory for TopLevelActivity. It sits apart from its subcomponent in the file, but the pairing
   * is by type, so position does not matter.
   */
  public static final class TopLevelActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TopLevelActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent create(TopLevelActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TopLevelActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Factory for SuggesterActivity, keyed by SuggesterActivity.class in the injector map.
   */
  public static final class SuggesterActivitySubcomponentFactory implements SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SuggesterActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent create(
        SuggesterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SuggesterActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for SuggesterActivity. Every field comes from a parent provider or helper, and this
   * class keeps only the parent.
   */
  public static final class SuggesterActivitySubcomponentImpl implements SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final SuggesterActivitySubcomponentImpl suggesterActivitySubcomponentImpl = this;

    private SuggesterActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SuggesterActivity activity) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(SuggesterActivity activity) {
      injectSuggesterActivity(activity);
    }

    @CanIgnoreReturnValue
    private SuggesterActivity injectSuggesterActivity(SuggesterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // locationAwareServiceProvider is DoubleCheck-wrapped, so this activity shares one
      // LocationAwareService with the tab fragments and the m-ticket viewer.
      SuggesterActivity_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      SuggesterActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      SuggesterActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      // geoLocationFetcherProvider, the last one wired in initialize2, caches one fetcher built
      // from the context and BigBrother, so the fetcher is the same across activity instances.
      SuggesterActivity_MembersInjector.injectGeoLocationFetcher(instance, omioAppComponentImpl.geoLocationFetcherProvider.get());
      return instance;
    }
  }

  /**
   * Graph for ShellActivity. Beyond the shared values it builds a props creator, a discount-card
   * chain and a map of four native handlers for each injection.
   */
  public static final class ShellActivitySubcomponentImpl implements ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final ShellActivitySubcomponentImpl shellActivitySubcomponentImpl = this;

    private ShellActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ShellActivity activity) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(ShellActivity activity) {
      injectShellActivity(activity);
    }

    /**
     * Locale and context go in through the constructor; the other seven fields are set in
     * injectShellInitialPropsCreator below.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    /**
     * Wraps the parent's rebate service; a new remote source is built on every call.
     */
    private DiscountCardsRemoteDataSource discountCardsRemoteDataSource() {
      return new DiscountCardsRemoteDataSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.rebateService()));
    }

    /**
     * DiscountCardsRepository over a fresh remote data source, used only by the passenger-config
     * handler.
     */
    private DiscountCardsRepository discountCardsRepository() {
      return new DiscountCardsRepository(discountCardsRemoteDataSource());
    }

    /**
     * Two-step build: a no-argument newInstance(), then field injection of eight values in
     * injectPassengerConfigNativeHandler.
     */
    private PassengerConfigNativeHandler passengerConfigNativeHandler() {
      return injectPassengerConfigNativeHandler(PassengerConfigNativeHandler_Factory.newInstance());
    }

    /**
     * The map takes four handlers in a fixed constructor order. Only the passenger-config handler
     * is field-injected; AuthScreenNativeHandler, BdpNativeHandler and AppInboxScreenNativeHandler
     * are built with no arguments.
     */
    private ShellNativeHandlersMap shellNativeHandlersMap() {
      return new ShellNativeHandlersMap(passengerConfigNativeHandler(), new AuthScreenNativeHandler(), new BdpNativeHandler(), new AppInboxScreenNativeHandler());
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      // Values read through proxyEllaRoComponent are null-checked, while provider values from
      // omioAppComponentImpl are used as given, because only the proxied component can hand back
      // an unchecked null.
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PassengerConfigNativeHandler injectPassengerConfigNativeHandler(
        PassengerConfigNativeHandler handler) {
      // Each call resolves its dependency again at injection time, so a handler holds whatever the
      // providers return at that moment. Values that come from proxyEllaRoComponent pass through
      // checkNotNullFromComponent, so a null from that component fails here and not later inside
      // the handler.
      PassengerConfigNativeHandler_MembersInjector.injectLocale(handler, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // discountCardsRepository() builds the repository and its remote source just for this
      // handler.
      PassengerConfigNativeHandler_MembersInjector.injectRebateRepository(handler, discountCardsRepository());
      PassengerConfigNativeHandler_MembersInjector.injectSettingsService(handler, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      PassengerConfigNativeHandler_MembersInjector.injectPassengerRepository(handler, omioAppComponentImpl.passengerRepository());
      PassengerConfigNativeHandler_MembersInjector.injectConfigService(handler, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // Two locales reach the handler: the java.util.Locale set above and this OmioLocale from the
      // cached apiLocaleProvider.
      PassengerConfigNativeHandler_MembersInjector.injectApiLocale(handler, omioAppComponentImpl.apiLocaleProvider.get());
      PassengerConfigNativeHandler_MembersInjector.injectCurrency(handler, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.currency()));
      PassengerConfigNativeHandler_MembersInjector.injectBigBrother(handler, omioAppComponentImpl.bigBrotherProvider.get());
      return handler;
    }

    @CanIgnoreReturnValue
    private ShellActivity injectShellActivity(ShellActivity activity) {
      // Superclass fields come first, in the same order as for TopLevelActivity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(activity, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(activity, omioAppComponentImpl.omioReactHostProvider.get());
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(activity, omioAppComponentImpl.authTokenProvider.get());
      ShellActivity_MembersInjector.injectNavigator(activity, omioAppComponentImpl.navigatorProvider.get());
      // A fresh props creator per activity, built by shellInitialPropsCreator() above.
      ShellActivity_MembersInjector.injectInitialPropsCreator(activity, shellInitialPropsCreator());
      ShellActivity_MembersInjector.injectExternalRouter(activity, omioAppComponentImpl.shellExternalRouterImpl());
      // The same cached token provider already set through BaseReactHolderActivity above; both
      // fields hold one object.
      ShellActivity_MembersInjector.injectOAuthTokenProvider(activity, omioAppComponentImpl.authTokenProvider.get());
      ShellActivity_MembersInjector.injectLogger(activity, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      // The parent's rNBookingInterceptor() rebuilds the interceptor's inputs, such as a router
      // and an airport transfer manager, on every call, so this activity does not share them with
      // TopLevelActivity.
      ShellActivity_MembersInjector.injectRnBookingInterceptor(activity, omioAppComponentImpl.rNBookingInterceptor());
      ShellActivity_MembersInjector.injectRnOpenTicketFallBackInterceptor(activity, RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory.rnOpenTicketFallBackInterceptor(omioAppComponentImpl.rNBookingStorageModule));
      ShellActivity_MembersInjector.injectBigBrother(activity, omioAppComponentImpl.bigBrotherProvider.get());
      ShellActivity_MembersInjector.injectPrefService(activity, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ShellActivity_MembersInjector.injectConfigService(activity, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // rNSettingsScreenInterceptor() passes eight values to the storage module; the token
      // provider and BigBrother among them are the cached instances.
      ShellActivity_MembersInjector.injectRnSettingsScreenInterceptor(activity, omioAppComponentImpl.rNSettingsScreenInterceptor());
      // A new handler map per activity from shellNativeHandlersMap(), with a newly injected
      // passenger-config handler inside.
      ShellActivity_MembersInjector.injectNativeHandlerMap(activity, shellNativeHandlersMap());
      return activity;
    }
  }

  /**
   * Factory for the broadcast receiver's subcomponent, keyed by the receiver class in the injector
   * map.
   */
  public static final class AppBoyBroadcastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver.AppBoyBroadcastReceiverSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AppBoyBroadcastReceiverSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver.AppBoyBroadcastReceiverSubcomponent create(
        AppBoyBroadcastReceiver receiver) {
      // The receiver is null-checked but not passed on: its subcomponent constructor takes only
      // the parent.
      Preconditions.checkNotNull(receiver);
      return new AppBoyBroadcastReceiverSubcomponentImpl(omioAppComponentImpl);
    }
  }

  /**
   * The smallest subcomponent here: one field, set from the cached BigBrother.
   */
  public static final class AppBoyBroadcastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver.AppBoyBroadcastReceiverSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AppBoyBroadcastReceiverSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(AppBoyBroadcastReceiver receiver) {
      // inject writes the field directly instead of going through a private helper, since there is
      // just this one value.
      AppBoyBroadcastReceiver_MembersInjector.injectBigBrother(receiver, omioAppComponentImpl.bigBrotherProvider.get());
    }
  }

  /**
   * Factory for the survey prompt dialog.
   */
  public static final class SurveyPromptDialogSubcomponentFactory implements FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SurveyPromptDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent create(
        SurveyPromptDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new SurveyPromptDialogSubcomponentImpl(omioAppComponentImpl, dialog);
    }
  }

  /**
   * Graph for the survey prompt dialog: a survey manager and survey preferences, both built new
   * for each dialog.
   */
  public static final class SurveyPromptDialogSubcomponentImpl implements FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final SurveyPromptDialogSubcomponentImpl surveyPromptDialogSubcomponentImpl = this;

    private SurveyPromptDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SurveyPromptDialog dialog) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(SurveyPromptDialog dialog) {
      injectSurveyPromptDialog(dialog);
    }

    /**
     * Post-booking survey preferences over the parent's prefService.
     * BookingDetailActivitySubcomponentImpl builds the same type through a factory provider
     * instead.
     */
    private PostBookingSurveyPreferences postBookingSurveyPreferences() {
      return new PostBookingSurveyPreferences(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
    }

    @CanIgnoreReturnValue
    private SurveyPromptDialog injectSurveyPromptDialog(SurveyPromptDialog instance) {
      // This dialog's injector field belongs to DaggerDialogFragment; no BaseFragment field is set
      // for it.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // surveyManager() builds a new manager and tracker for this dialog.
      SurveyPromptDialog_MembersInjector.injectSurveyManager(instance, omioAppComponentImpl.surveyManager());
      SurveyPromptDialog_MembersInjector.injectPreferences(instance, postBookingSurveyPreferences());
      return instance;
    }
  }

  /**
   * Factory for the ticket-on-another-device dialog.
   */
  public static final class TicketOnAnotherDeviceDialogSubcomponentFactory implements FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketOnAnotherDeviceDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent create(
        TicketOnAnotherDeviceDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new TicketOnAnotherDeviceDialogSubcomponentImpl(omioAppComponentImpl, dialog);
    }
  }

  /**
   * Graph for the ticket-on-another-device dialog. Its only own field is a view model built
   * directly in this class.
   */
  public static final class TicketOnAnotherDeviceDialogSubcomponentImpl implements FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketOnAnotherDeviceDialogSubcomponentImpl ticketOnAnotherDeviceDialogSubcomponentImpl = this;

    private TicketOnAnotherDeviceDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketOnAnotherDeviceDialog dialog) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(TicketOnAnotherDeviceDialog dialog) {
      injectTicketOnAnotherDeviceDialog(dialog);
    }

    /**
     * Constructed with new and eight arguments. journeyInformationUseCase() and
     * notificationSegmentUseCase() each add a fresh use case; the rest are parent values, with
     * BigBrother cached.
     */
    private MTicketsViewModel mTicketsViewModel() {
      return new MTicketsViewModel(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.notificationService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), omioAppComponentImpl.bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.journeyInformationUseCase(), omioAppComponentImpl.notificationSegmentUseCase());
    }

    @CanIgnoreReturnValue
    private TicketOnAnotherDeviceDialog injectTicketOnAnotherDeviceDialog(
        TicketOnAnotherDeviceDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      TicketOnAnotherDeviceDialog_MembersInjector.injectMTicketsViewModel(instance, mTicketsViewModel());
      return instance;
    }
  }

  /**
   * Factory for the React ticket tab fragment.
   */
  public static final class TicketTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent create(
        TicketTabFragmentRN fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketTabFragmentRNSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Graph for the React ticket tab. It shares its steps with the journey, help and accommodation
   * tab subcomponents: shell fields, then ShellTabFragment fields.
   */
  public static final class TicketTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketTabFragmentRNSubcomponentImpl ticketTabFragmentRNSubcomponentImpl = this;

    private TicketTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketTabFragmentRN fragment) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(TicketTabFragmentRN fragment) {
      injectTicketTabFragmentRN(fragment);
    }

    /**
     * Same two-step props creator as on the other shell screens, built per fragment.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    /**
     * Each shell subcomponent owns a copy of this method, so a new field on
     * ShellInitialPropsCreator has to be added to every copy.
     */
    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private TicketTabFragmentRN injectTicketTabFragmentRN(TicketTabFragmentRN instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // ShellFragment's two fields are set before ShellTabFragment's three.
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // Cached location service, the same object the other tab fragments receive.
      ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }
  }

  /**
   * Factory for ShellActivity, keyed by ShellActivity.class.
   */
  public static final class ShellActivitySubcomponentFactory implements ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ShellActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent create(
        ShellActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShellActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for the settings fragment, which draws on a broad set of parent services plus a sync use
   * case and an IO dispatcher.
   */
  public static final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SettingsFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(fragment, new BaseFragment.InjectableEmptyClass());
      SettingsFragment_MembersInjector.injectReactNativeHost(fragment, omioAppComponentImpl.omioReactHostProvider.get());
      SettingsFragment_MembersInjector.injectSettingsService(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      SettingsFragment_MembersInjector.injectPrefService(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      SettingsFragment_MembersInjector.injectLocale(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      SettingsFragment_MembersInjector.injectTicketsRepository(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      SettingsFragment_MembersInjector.injectCompanionService(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.companionService()));
      SettingsFragment_MembersInjector.injectOAuthTokenProvider(fragment, omioAppComponentImpl.authTokenProvider.get());
      SettingsFragment_MembersInjector.injectBigBrother(fragment, omioAppComponentImpl.bigBrotherProvider.get());
      // syncBookingsUseCase() rebuilds the full bookings, m-tickets and live-update chain; see the
      // count traced in TopLevelActivitySubcomponentImpl.
      SettingsFragment_MembersInjector.injectSyncBookingsUseCase(fragment, omioAppComponentImpl.syncBookingsUseCase());
      SettingsFragment_MembersInjector.injectConfigService(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // envRLsService (spelling as declared) receives the cached EnvironmentURLsService.
      SettingsFragment_MembersInjector.injectEnvRLsService(fragment, omioAppComponentImpl.envURLsServiceProvider.get());
      // The IO dispatcher comes from DispatcherModule's static provides method, called directly
      // each time.
      SettingsFragment_MembersInjector.injectIoDispatcher(fragment, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      SettingsFragment_MembersInjector.injectSharedPreferencesService(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      SettingsFragment_MembersInjector.injectMEventsAware(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      return fragment;
    }
  }

  /**
   * Factory for SettingsFragment, keyed by SettingsFragment.class.
   */
  public static final class SettingsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Factory for SignInActivity.
   */
  public static final class SignInActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SignInActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeSignInActivity.SignInActivitySubcomponent create(SignInActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignInActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for SignInActivity: BigBrother, locale and the shared-map view model factory beyond the
   * base fields.
   */
  public static final class SignInActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeSignInActivity.SignInActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * The activity is accepted but dropped; only the parent is kept.
     */
    private SignInActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl, SignInActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    @CanIgnoreReturnValue
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      SignInActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      SignInActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // daggerViewModelFactory() covers 16 view model classes; of those, only AccountViewModel and
      // NavigationViewModel come from DoubleCheck providers and are shared across screens.
      SignInActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for ResetPasswordActivity.
   */
  public static final class ResetPasswordActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ResetPasswordActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent create(ResetPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResetPasswordActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for ResetPasswordActivity; unlike the sign-in screen it takes events and analytics
   * objects from the parent and no BigBrother.
   */
  public static final class ResetPasswordActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ResetPasswordActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl, ResetPasswordActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    @CanIgnoreReturnValue
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      ResetPasswordActivity_MembersInjector.injectMEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      ResetPasswordActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ResetPasswordActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      ResetPasswordActivity_MembersInjector.injectAnalyticsUtil(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.analyticsUtil()));
      return instance;
    }
  }

  /**
   * Factory for ChooseNewPasswordActivity.
   */
  public static final class ChooseNewPasswordActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeChooseNewPasswordActivity.ChooseNewPasswordActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ChooseNewPasswordActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeChooseNewPasswordActivity.ChooseNewPasswordActivitySubcomponent create(ChooseNewPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChooseNewPasswordActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Same three fields as the sign-in subcomponent: BigBrother, locale and the shared-map view
   * model factory.
   */
  public static final class ChooseNewPasswordActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeChooseNewPasswordActivity.ChooseNewPasswordActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ChooseNewPasswordActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl, ChooseNewPasswordActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(ChooseNewPasswordActivity activity) {
      injectChooseNewPasswordActivity(activity);
    }

    @CanIgnoreReturnValue
    private ChooseNewPasswordActivity injectChooseNewPasswordActivity(ChooseNewPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      ChooseNewPasswordActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ChooseNewPasswordActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ChooseNewPasswordActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  /**
   * Graph for SettingsActivity: base-class fields only.
   */
  public static final class SettingsActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SettingsActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(activity, new BaseActivity.InjectableEmptyClass());
      return activity;
    }
  }

  /**
   * Factory for SettingsActivity.
   */
  public static final class SettingsActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for the anonymous-ticket retrieval fragment.
   */
  public static final class RetrieveAnonymousTicketsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent {
    private final RetrieveAnonymousTicketsFragmentSubcomponentImpl retrieveAnonymousTicketsFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsFragmentSubcomponentImpl(
        OmioAppComponentImpl omioAppComponentImpl,
        RetrieveAnonymousTicketsFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(RetrieveAnonymousTicketsFragment fragment) {
      injectRetrieveAnonymousTicketsFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RetrieveAnonymousTicketsFragment injectRetrieveAnonymousTicketsFragment(
        RetrieveAnonymousTicketsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(fragment, new BaseFragment.InjectableEmptyClass());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectLocale(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // The shared map includes RetrieveAnonymousTicketsViewModel, whose provider is unscoped, so
      // each get() on it builds a new view model from seven inputs.
      RetrieveAnonymousTicketsFragment_MembersInjector.injectViewModelFactory(fragment, omioAppComponentImpl.daggerViewModelFactory());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectNavigator(fragment, omioAppComponentImpl.navigatorProvider.get());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectBigBrother(fragment, omioAppComponentImpl.bigBrotherProvider.get());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectConfigService(fragment, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // A new RosieExternalRouterImpl per fragment.
      RetrieveAnonymousTicketsFragment_MembersInjector.injectRosieExternalRouter(fragment, omioAppComponentImpl.rosieExternalRouterImpl());
      return fragment;
    }
  }

  /**
   * Factory for the anonymous-ticket retrieval fragment.
   */
  public static final class RetrieveAnonymousTicketsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsFragmentSubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent create(
        RetrieveAnonymousTicketsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RetrieveAnonymousTicketsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Graph for the anonymous-ticket retrieval activity: only BigBrother beyond the base fields.
   */
  public static final class RetrieveAnonymousTicketsActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent {
    private final RetrieveAnonymousTicketsActivitySubcomponentImpl retrieveAnonymousTicketsActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsActivitySubcomponentImpl(
        OmioAppComponentImpl omioAppComponentImpl,
        RetrieveAnonymousTicketsActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(RetrieveAnonymousTicketsActivity activity) {
      injectRetrieveAnonymousTicketsActivity(activity);
    }

    @CanIgnoreReturnValue
    private RetrieveAnonymousTicketsActivity injectRetrieveAnonymousTicketsActivity(
        RetrieveAnonymousTicketsActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(activity, new BaseActivity.InjectableEmptyClass());
      RetrieveAnonymousTicketsActivity_MembersInjector.injectBigBrother(activity, omioAppComponentImpl.bigBrotherProvider.get());
      return activity;
    }
  }

  /**
   * Factory for the anonymous-ticket retrieval activity.
   */
  public static final class RetrieveAnonymousTicketsActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsActivitySubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent create(
        RetrieveAnonymousTicketsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RetrieveAnonymousTicketsActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for ReactSearchActivity, which needs a wide set of locale, currency, preference and
   * network values.
   */
  public static final class ReactSearchActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent {
    private final ReactSearchActivitySubcomponentImpl reactSearchActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private ReactSearchActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ReactSearchActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Two-step parser build, as in the other subcomponents.
     */
    private SearchDeeplinkParser searchDeeplinkParser() {
      return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
    }

    @Override
    public void inject(ReactSearchActivity activity) {
      injectReactSearchActivity(activity);
    }

    @CanIgnoreReturnValue
    private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser parser) {
      SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(parser, omioAppComponentImpl.suggestorRepository());
      return parser;
    }

    @CanIgnoreReturnValue
    private ReactSearchActivity injectReactSearchActivity(ReactSearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      // Two locales: the java.util.Locale here and the OmioLocale from the cached
      // apiLocaleProvider on the next line.
      ReactSearchActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ReactSearchActivity_MembersInjector.injectApiLocale(instance, omioAppComponentImpl.apiLocaleProvider.get());
      ReactSearchActivity_MembersInjector.injectCurrency(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.currency()));
      ReactSearchActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // Plain SharedPreferences from the parent, under the declared spelling.
      ReactSearchActivity_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()));
      ReactSearchActivity_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      // prefService fills two fields, injectPreferenceService here and injectPrefService further
      // down, through two separate parent calls.
      ReactSearchActivity_MembersInjector.injectPreferenceService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ReactSearchActivity_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      ReactSearchActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ReactSearchActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      ReactSearchActivity_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ReactSearchActivity_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      // A new parser per activity.
      ReactSearchActivity_MembersInjector.injectSearchDeeplinkParser(instance, searchDeeplinkParser());
      ReactSearchActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      ReactSearchActivity_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ReactSearchActivity_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }
  }

  /**
   * Factory for ReactSearchActivity.
   */
  public static final class ReactSearchActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ReactSearchActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent create(
        ReactSearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReactSearchActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Factory for ReactFragment.
   */
  public static final class ReactFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ReactFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent create(
        ReactFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReactFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Graph for ReactFragment: React host, preferences, config and a booking service built for the
   * fragment.
   */
  public static final class ReactFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final ReactFragmentSubcomponentImpl reactFragmentSubcomponentImpl = this;

    private ReactFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ReactFragment instance) {
      this.omioAppComponentImpl = omioAppComponentImpl;


    }

    @Override
    public void inject(ReactFragment reactFragment) {
      injectReactFragment(reactFragment);
    }

    /**
     * BookingService is built per fragment from the database, the plain SharedPreferences and the
     * context, all read from the parent.
     */
    private BookingService bookingService() {
      return new BookingService(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.appDatabase()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()));
    }

    @CanIgnoreReturnValue
    private ReactFragment injectReactFragment(ReactFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ReactFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ReactFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ReactFragment_MembersInjector.injectBookingService(instance, bookingService());
      ReactFragment_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ReactFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      return instance;
    }
  }

  /**
   * Factory for ProfileFragment.
   */
  public static final class ProfileFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ProfileFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent create(
        ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Graph for ProfileFragment, which draws on many parent services and builds a notification test
   * helper.
   */
  public static final class ProfileFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;

    private ProfileFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ProfileFragment instance) {
      this.omioAppComponentImpl = omioAppComponentImpl;


    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * NotificationTestUtil takes context, environment URLs and locale through its constructor,
     * then the tickets repository through field injection.
     */
    private NotificationTestUtil notificationTestUtil() {
      return injectNotificationTestUtil(NotificationTestUtil_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), omioAppComponentImpl.envURLsServiceProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale())));
    }

    @CanIgnoreReturnValue
    private NotificationTestUtil injectNotificationTestUtil(NotificationTestUtil instance) {
      NotificationTestUtil_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // appLocale receives the OmioLocale from apiLocaleProvider, not the java.util.Locale.
      ProfileFragment_MembersInjector.injectAppLocale(instance, omioAppComponentImpl.apiLocaleProvider.get());
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      ProfileFragment_MembersInjector.injectDefaultSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()));
      ProfileFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ProfileFragment_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      ProfileFragment_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ProfileFragment_MembersInjector.injectNotificationTestUtil(instance, notificationTestUtil());
      ProfileFragment_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      // currencyPreferences() is called here and again for injectCurrencyPreferences below; each
      // call returns a new CurrencyPreferences, so the two fields hold different objects over the
      // same prefService.
      ProfileFragment_MembersInjector.injectCurrencyPreference(instance, omioAppComponentImpl.currencyPreferences());
      ProfileFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ProfileFragment_MembersInjector.injectCompanionService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.companionService()));
      ProfileFragment_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      ProfileFragment_MembersInjector.injectCurrencyPreferences(instance, omioAppComponentImpl.currencyPreferences());
      // Cached React host, shared with every other React-backed screen.
      ProfileFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PlaygroundActivity.
   */
  public static final class PlaygroundActivitySubcomponentFactory implements ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private PlaygroundActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent create(
        PlaygroundActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PlaygroundActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Graph for PlaygroundActivity: React host and token provider beyond the base fields.
   */
  public static final class PlaygroundActivitySubcomponentImpl implements ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final PlaygroundActivitySubcomponentImpl playgroundActivitySubcomponentImpl = this;

    private PlaygroundActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        PlaygroundActivity instance) {
      this.omioAppComponentImpl = omioAppComponentImpl;


    }

    @Override
    public void inject(PlaygroundActivity playgroundActivity) {
      injectPlaygroundActivity(playgroundActivity);
    }

    @CanIgnoreReturnValue
    private PlaygroundActivity injectPlaygroundActivity(PlaygroundActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the onboarding dialog.
   */
  public static final class OnBoardingDialogSubcomponentFactory implements BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private OnBoardingDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent create(
        OnBoardingDialog instance) {
      Preconditions.checkNotNull(instance);
      // A new OnBoardingDialogBuildersModule per dialog; its key factories read from this dialog
      // only.
      return new OnBoardingDialogSubcomponentImpl(omioAppComponentImpl, new OnBoardingDialogBuildersModule(), instance);
    }
  }

  /**
   * Graph for one onboarding dialog. Like the voucher and booking-success sheets it keeps Provider
   * fields, because its view model factory depends on values taken from the dialog.
   */
  public static final class OnBoardingDialogSubcomponentImpl implements BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final OnBoardingDialogSubcomponentImpl onBoardingDialogSubcomponentImpl = this;

    /**
     * Typed Provider, unlike the raw ones in the voucher sheet.
     */
    private Provider<OnBoardingDialog> arg0Provider;

    private Provider getOnBoardingDetailsUseCaseProvider;

    private Provider bookingIdKeyProvider;

    private Provider bookingSourceKeyProvider;

    private Provider<BookingsViewModelFactory> bookingsViewModelFactoryProvider;

    private OnBoardingDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        OnBoardingDialogBuildersModule onBoardingDialogBuildersModule,
        OnBoardingDialog instance) {
      // Stored before initialize, which reads the parent's provider fields.
      this.omioAppComponentImpl = omioAppComponentImpl;

      initialize(onBoardingDialogBuildersModule, instance);

    }

    /**
     * Scoped pieces: the use case and the view model factory are DoubleCheck-wrapped, so each is
     * built once per dialog; the two key providers rerun the module on each get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(OnBoardingDialogBuildersModule onBoardingDialogBuildersModule,
        final OnBoardingDialog instance) {
      // Built from three unscoped parent providers; DoubleCheck ensures the use case itself is
      // created only once for this dialog.
      this.getOnBoardingDetailsUseCaseProvider = DoubleCheck.provider(GetOnBoardingDetailsUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider, omioAppComponentImpl.liveUpdateRepositoryProvider, omioAppComponentImpl.configServiceProvider));
      // The dialog instance backs both booking key providers.
      this.arg0Provider = InstanceFactory.create(instance);
      // Both key providers must come after arg0Provider, which they take.
      this.bookingIdKeyProvider = OnBoardingDialogBuildersModule_BookingIdKeyFactory.create(onBoardingDialogBuildersModule, arg0Provider);
      this.bookingSourceKeyProvider = OnBoardingDialogBuildersModule_BookingSourceKeyFactory.create(onBoardingDialogBuildersModule, arg0Provider);
      // Five inputs; the factory is created at the first get() in injectOnBoardingDialog.
      this.bookingsViewModelFactoryProvider = DoubleCheck.provider(BookingsViewModelFactory_Factory.create(omioAppComponentImpl.bigBrotherProvider, omioAppComponentImpl.rosieExternalRouterImplProvider, getOnBoardingDetailsUseCaseProvider, bookingIdKeyProvider, bookingSourceKeyProvider));
    }

    @Override
    public void inject(OnBoardingDialog onBoardingDialog) {
      injectOnBoardingDialog(onBoardingDialog);
    }

    @CanIgnoreReturnValue
    private OnBoardingDialog injectOnBoardingDialog(OnBoardingDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      OnBoardingDialog_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      // Typed provider, so no cast is needed. The first call builds the factory and caches it for
      // this subcomponent.
      OnBoardingDialog_MembersInjector.injectViewModelFactory(instance, bookingsViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Root component holding every app-wide provider. Each provider field is assigned once during
   * construction and read afterwards; none are reassigned.
   *
   * Keeps one Provider per binding. A provider wrapped in DoubleCheck hands out a single shared
   * instance for the life of this component. An unwrapped provider adds no caching of its own, so
   * it builds or fetches a value on every get().
   *
   * Types that live in ProxyEllaRoComponent are reached through small delegating providers, and
   * every one of their results is null-checked on the way in.
   *
   * Application-level implementation. It owns no instances of its own for the bindings below; each
   * one is fetched from proxyEllaRoComponent on every get().
   */
  public static final class OmioAppComponentImpl implements OmioAppComponent {
    /**
     * Both logging interceptor providers are unscoped module factories and feed only
     * omioRemoteConfigServiceProvider, which is DoubleCheck-wrapped.
     */
    private Provider KibanaAssignmentLoggerInterceptorProvider;

    private Provider KibanaErrorLoggingInterceptorProvider;

    private Provider abProxyAPIProvider;

    /**
     * The fields ending in SubcomponentFactoryProvider are read only by the injector map; each
     * holds an anonymous Provider assigned in initialize.
     */
    private Provider accommodationHomeScreenFragmentRNSubcomponentFactoryProvider;

    private Provider accommodationTabFragmentRNSubcomponentFactoryProvider;

    private Provider accountAuthenticatorServiceSubcomponentFactoryProvider;

    private Provider accountViewModelProvider;

    private Provider airportTransferManagerProvider;

    private Provider airportTransferTrackerProvider;

    /**
     * Typed Provider of OmioLocale, DoubleCheck-wrapped, so the parent's apiLocale() result is
     * fetched once and reused.
     */
    private Provider<OmioLocale> apiLocaleProvider;

    private Provider apolloClientProvider;

    private Provider appDatabaseProvider;

    private Provider appRouterProvider;

    private Provider applicationProvider;

    /**
     * DoubleCheck-wrapped in initialize; every screen and helper reading it gets the same
     * OAuthTokenProvider.
     */
    private Provider<OAuthTokenProvider> authTokenProvider;

    private Provider<BigBrother> bigBrotherProvider;

    /**
     * Wraps accountViewModelProvider in DoubleCheck, making AccountViewModel one instance per
     * component; the view model map uses this field, not the unscoped one.
     */
    private Provider<ViewModel> bindAccountViewModel$omio_app_releaseProvider;

    private Provider<ViewModel> bindNavigationViewModel$omio_app_releaseProvider;

    private Provider bookingDeeplinkDialogSubcomponentFactoryProvider;

    /**
     * Unscoped: each get() builds a new BookingDeeplinkViewModel from the booking repository and
     * router providers.
     */
    private Provider<BookingDeeplinkViewModel> bookingDeeplinkViewModelProvider;

    private Provider bookingDetailActivitySubcomponentFactoryProvider;

    /**
     * Unscoped chain: each get() builds a BookingRepository with new data sources. Subcomponents
     * that scope their use cases with DoubleCheck therefore keep the repository their use case was
     * built with.
     */
    private Provider bookingRepositoryProvider;

    private Provider bookingSuccessModalSheetSubcomponentFactoryProvider;

    private Provider bookingWebViewActivitySubcomponentFactoryProvider;

    private Provider bookmarkedDestinasionsRepositoryProvider;

    private Provider bookmarkedDestinationsLocalSourceProvider;

    private Provider clusterRecommendationsRemoteSourceProvider;

    private Provider clusterRecommendationsRepositoryProvider;

    private Provider companionLocalDataSourceProvider;

    private Provider<CompanionLocalRoomSource> companionLocalRoomSourceProvider;

    private Provider companionRemoteDataSourceProvider;

    private Provider companionServiceProvider;

    private Provider<CompanionViewModel> companionViewModelProvider;

    /**
     * Reads the parent's configService() on every get(); many factories take it as a provider.
     */
    private Provider configServiceProvider;

    private Provider contextProvider;

    private Provider<CoroutinesSmartRetryRequestInterceptor> coroutinesSmartRetryRequestInterceptorProvider;

    private Provider currencyActivitySubcomponentFactoryProvider;

    private Provider currencyPreferencesProvider;

    private Provider defaultSharedPrefrencesProvider;

    private Provider destinationXRemoteDataSourceProvider;

    private Provider destinationXRepositoryProvider;

    private Provider destinationsAPIProvider;

    private Provider devModeActivitySubcomponentFactoryProvider;

    private Provider devModeEnvUrlsFragmentSubcomponentFactoryProvider;

    private Provider<DevModeEnvUrlsViewModel> devModeEnvUrlsViewModelProvider;

    private Provider downloadServiceProvider;

    private Provider<DownloadTicketViewModel> downloadTicketViewModelProvider;

    private Provider downloadWebServiceProvider;

    private Provider encryptedSharedPreferenceServiceProvider;

    /**
     * Typed Provider of EnvironmentURLsService, DoubleCheck-wrapped.
     */
    private Provider<EnvironmentURLsService> envURLsServiceProvider;

    private Provider eventsAwareProvider;

    private Provider<FirebaseConfig> firebaseConfigProvider;

    private Provider<GeoLocationFetcher> geoLocationFetcherProvider;

    private Provider getPositionActivitySubcomponentFactoryProvider;

    private Provider helpTabFragmentRNSubcomponentFactoryProvider;

    private Provider helpTabFragmentSubcomponentFactoryProvider;

    private Provider<HomeRemnantViewModel> homeRemnantViewModelProvider;

    private Provider journeyInformationUseCaseProvider;

    private Provider journeyTabFragmentRNSubcomponentFactoryProvider;

    private Provider liveJourneyTrackerHelperProvider;

    private Provider<LiveJourneysViewModel> liveJourneysViewModelProvider;

    private Provider liveUpdateRepositoryProvider;

    private Provider localeProvider;

    private Provider<LocationAwareService> locationAwareServiceProvider;

    private Provider loggerServiceProvider;

    private Provider mTicketDetailsFragmentSubcomponentFactoryProvider;

    private Provider mTicketFragmentSubcomponentFactoryProvider;

    private Provider mTicketRepositoryProvider;

    private Provider mTicketViewerActivitySubcomponentFactoryProvider;

    private Provider mTicketsLocalDataSourceProvider;

    private Provider<MTicketsLocalRoomSource> mTicketsLocalRoomSourceProvider;

    private Provider mTicketsRemoteDataSourceProvider;

    private Provider mobileTicketViewFragmentSubcomponentFactoryProvider;

    private Provider mobileTicketViewerActivitySubcomponentFactoryProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider notificationSegmentUseCaseProvider;

    private Provider notificationServiceProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider omioAccountAuthenticatorProvider;

    private Provider<OmioCookiesJar> omioCookiesJarProvider;

    private Provider<OmioReactHost> omioReactHostProvider;

    private Provider omioRemoteConfigProvider;

    private Provider<OmioRemoteConfigService> omioRemoteConfigServiceProvider;

    private Provider onBoardingDialogSubcomponentFactoryProvider;

    private Provider<OnwardJourneyRecommendationsViewModel> onwardJourneyRecommendationsViewModelProvider;

    private Provider passengerConfigLocalSourceProvider;

    private Provider passengerRepositoryProvider;

    private Provider playgroundActivitySubcomponentFactoryProvider;

    private Provider prefServiceProvider;

    private Provider profileFragmentSubcomponentFactoryProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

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

    private Provider<RecommendedDestinationsViewModel> recommendedDestinationsViewModelProvider;

    private Provider retrieveAnonymousTicketsActivitySubcomponentFactoryProvider;

    private Provider retrieveAnonymousTicketsFragmentSubcomponentFactoryProvider;

    private Provider<RetrieveAnonymousTicketsViewModel> retrieveAnonymousTicketsViewModelProvider;

    /**
     * Shares its name with the retrofitBuilderProvider() method. The field is an unscoped factory
     * for provider-based wiring; the method builds directly for the helper methods. Both yield a
     * new RetrofitBuilderProvider per use around the same cached OkHttpClient and interceptors.
     */
    private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    private Provider<RetryRequestInterceptor> retryRequestInterceptorProvider;

    private Provider rosieExternalRouterImplProvider;

    private Provider<SearchEditorViewModel> searchEditorViewModelProvider;

    private Provider settingsActivitySubcomponentFactoryProvider;

    private Provider signInActivitySubcomponentFactoryProvider;

    private Provider resetPasswordActivitySubcomponentFactoryProvider;

    private Provider chooseNewPasswordActivitySubcomponentFactoryProvider;

    private Provider settingsFragmentSubcomponentFactoryProvider;

    private Provider settingsServiceProvider;

    private Provider shellActivitySubcomponentFactoryProvider;

    private Provider signInViewModelProvider;

    private Provider<SmartRetryRequestInterceptor> smartRetryRequestInterceptorProvider;

    private Provider suggesterActivitySubcomponentFactoryProvider;

    private Provider suggesterProvider;

    private Provider suggesterRemoteDataSourceProvider;

    private Provider<SuggesterViewModel> suggesterViewModelProvider;

    private Provider suggestorRepositoryProvider;

    private Provider surveyManagerProvider;

    private Provider surveyPromptDialogSubcomponentFactoryProvider;

    private Provider appBoyBroadcastReceiverSubcomponentFactoryProvider;

    private Provider surveyTrackerProvider;

    private Provider syncBookingsUseCaseProvider;

    private Provider ticketOnAnotherDeviceDialogSubcomponentFactoryProvider;

    private Provider ticketRulesProvider;

    private Provider ticketTabFragmentRNSubcomponentFactoryProvider;

    private Provider ticketTabFragmentSubcomponentFactoryProvider;

    private Provider ticketsFragmentSubcomponentFactoryProvider;

    private Provider ticketsListFragmentSubcomponentFactoryProvider;

    private Provider ticketsLocalDataSourceProvider;

    private Provider<TicketsLocalRoomSource> ticketsLocalRoomSourceProvider;

    private Provider ticketsRemoteDataSourceProvider;

    private Provider ticketsRepositoryProvider;

    private Provider topLevelActivitySubcomponentFactoryProvider;

    private Provider tripDatePickerActivitySubcomponentFactoryProvider;

    private Provider<TripDatePickerViewModel> tripDatePickerViewModelProvider;

    private Provider voucherModalSheetSubcomponentFactoryProvider;

    private Provider webViewActivitySubcomponentFactoryProvider;

    private Provider webViewFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference captured by the anonymous factory providers in initialize, so each factory
     * they return is bound to this component.
     */
    private final OmioAppComponentImpl omioAppComponentImpl = this;

    /**
     * Parent-component bindings are not owned here; every call through this field goes through
     * checkNotNullFromComponent, so a null from the parent fails fast with a NullPointerException
     * at the point of use rather than later inside the created object.
     *
     * Parent graph that every provider and subcomponent below reads from. All nested classes reach
     * it through this field or their own copy of it.
     */
    private final ProxyEllaRoComponent proxyEllaRoComponent;

    /**
     * Module fields are kept after construction because helper methods such as oAuthService() and
     * mTicketsApi() call the module methods long after initialize has finished.
     */
    private final UserProfileModule userProfileModule;

    private final BdpDataModule bdpDataModule;

    /**
     * Supplied by the caller through Builder, unlike the other five modules, which build() creates
     * with new.
     */
    private final AppRouterModule appRouterModule;

    private final BookingsSuccessModule bookingsSuccessModule;

    private final RNBookingStorageModule rNBookingStorageModule;

    private final BdpModule bdpModule;

    /**
     * Takes eight arguments. The Application is not stored as a field; it lives on only inside
     * applicationProvider.
     */
    private OmioAppComponentImpl(UserProfileModule userProfileModuleParam,
        AppRouterModule appRouterModule, BdpModule bdpModuleParam, BdpDataModule bdpDataModule,
        BookingsSuccessModule bookingsSuccessModule,
        RNBookingStorageModule rNBookingStorageModuleParam, ProxyEllaRoComponent proxyEllaRoComponent,
        Application applicationParam) {
      // Fields are stored first so that any helper method reading them, such as
      // rosieExternalRouterImpl(), finds them set.
      this.proxyEllaRoComponent = proxyEllaRoComponent;
      this.userProfileModule = userProfileModuleParam;
      this.bdpDataModule = bdpDataModule;
      this.appRouterModule = appRouterModule;
      this.bookingsSuccessModule = bookingsSuccessModule;
      this.rNBookingStorageModule = rNBookingStorageModuleParam;
      this.bdpModule = bdpModuleParam;

      // initialize must run before initialize2: the second reads providers the first assigns, such
      // as provideCompanionV2ServiceProvider, bookingRepositoryProvider and
      // settingsServiceProvider. Swapping the two calls would pass null providers into factories.
      initialize(userProfileModuleParam, appRouterModule, bdpModuleParam, bdpDataModule, bookingsSuccessModule, rNBookingStorageModuleParam, proxyEllaRoComponent, applicationParam);
      initialize2(userProfileModuleParam, appRouterModule, bdpModuleParam, bdpDataModule, bookingsSuccessModule, rNBookingStorageModuleParam, proxyEllaRoComponent, applicationParam);

    }

    /**
     * Builds the class-to-factory map used by DispatchingAndroidInjector. It is rebuilt on every
     * call, but its values are this component's provider fields, so the contents are the same each
     * time.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The size argument only presizes the builder; build() keeps every entry put, here 45
      // classes, one per subcomponent factory provider. ImmutableMap rejects a duplicate key at
      // build(), so each class may appear once.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(43).put(SignInActivity.class, signInActivitySubcomponentFactoryProvider).put(ResetPasswordActivity.class, resetPasswordActivitySubcomponentFactoryProvider).put(ChooseNewPasswordActivity.class, chooseNewPasswordActivitySubcomponentFactoryProvider).put(BookingWebViewActivity.class, bookingWebViewActivitySubcomponentFactoryProvider).put(SettingsActivity.class, settingsActivitySubcomponentFactoryProvider).put(CurrencyActivity.class, currencyActivitySubcomponentFactoryProvider).put(MobileTicketViewerActivity.class, mobileTicketViewerActivitySubcomponentFactoryProvider).put(WebViewActivity.class, webViewActivitySubcomponentFactoryProvider).put(RetrieveAnonymousTicketsActivity.class, retrieveAnonymousTicketsActivitySubcomponentFactoryProvider).put(TopLevelActivity.class, topLevelActivitySubcomponentFactoryProvider).put(BookingDetailActivity.class, bookingDetailActivitySubcomponentFactoryProvider).put(MTicketViewerActivity.class, mTicketViewerActivitySubcomponentFactoryProvider).put(AccountAuthenticatorService.class, accountAuthenticatorServiceSubcomponentFactoryProvider).put(DevModeActivity.class, devModeActivitySubcomponentFactoryProvider).put(ReactSearchActivity.class, reactSearchActivitySubcomponentFactoryProvider).put(GetPositionActivity.class, getPositionActivitySubcomponentFactoryProvider).put(WebViewFragment.class, webViewFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, profileFragmentSubcomponentFactoryProvider).put(MTicketDetailsFragment.class, mTicketDetailsFragmentSubcomponentFactoryProvider).put(MTicketFragment.class, mTicketFragmentSubcomponentFactoryProvider).put(RetrieveAnonymousTicketsFragment.class, retrieveAnonymousTicketsFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider).put(MobileTicketViewFragment.class, mobileTicketViewFragmentSubcomponentFactoryProvider).put(TicketTabFragment.class, ticketTabFragmentSubcomponentFactoryProvider).put(HelpTabFragmentRN.class, helpTabFragmentRNSubcomponentFactoryProvider).put(TicketTabFragmentRN.class, ticketTabFragmentRNSubcomponentFactoryProvider).put(JourneyTabFragmentRN.class, journeyTabFragmentRNSubcomponentFactoryProvider).put(AccommodationHomeScreenFragmentRN.class, accommodationHomeScreenFragmentRNSubcomponentFactoryProvider).put(HelpTabFragment.class, helpTabFragmentSubcomponentFactoryProvider).put(AccommodationTabFragmentRN.class, accommodationTabFragmentRNSubcomponentFactoryProvider).put(DevModeEnvUrlsFragment.class, devModeEnvUrlsFragmentSubcomponentFactoryProvider).put(TicketOnAnotherDeviceDialog.class, ticketOnAnotherDeviceDialogSubcomponentFactoryProvider).put(BookingDeeplinkDialog.class, bookingDeeplinkDialogSubcomponentFactoryProvider).put(SurveyPromptDialog.class, surveyPromptDialogSubcomponentFactoryProvider).put(ReactFragment.class, reactFragmentSubcomponentFactoryProvider).put(SuggesterActivity.class, suggesterActivitySubcomponentFactoryProvider).put(TripDatePickerActivity.class, tripDatePickerActivitySubcomponentFactoryProvider).put(ShellActivity.class, shellActivitySubcomponentFactoryProvider).put(PlaygroundActivity.class, playgroundActivitySubcomponentFactoryProvider).put(OnBoardingDialog.class, onBoardingDialogSubcomponentFactoryProvider).put(TicketsFragment.class, ticketsFragmentSubcomponentFactoryProvider).put(TicketsListFragment.class, ticketsListFragmentSubcomponentFactoryProvider).put(BookingSuccessModalSheet.class, bookingSuccessModalSheetSubcomponentFactoryProvider).put(VoucherModalSheet.class, voucherModalSheetSubcomponentFactoryProvider)
          .put(AppBoyBroadcastReceiver.class, appBoyBroadcastReceiverSubcomponentFactoryProvider).build();
    }

    /**
     * A new injector and map per call. The second map, keyed by class name strings, is empty, so
     * lookups succeed only for the 45 classes above; inject() on this injector rejects any other
     * type.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * New CurrencyPreferences on each call, over the parent's prefService; callers that invoke it
     * twice get two objects.
     */
    private CurrencyPreferences currencyPreferences() {
      return new CurrencyPreferences(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService()));
    }

    /**
     * Used only by companionLaunchObserver(); wraps the config service and the tickets repository.
     */
    private PreviewCardManager previewCardManager() {
      return new PreviewCardManager(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()));
    }

    /**
     * Five inputs, including the cached LocationAwareService; new per call. It reads the parent
     * directly, while journeyInformationUseCaseProvider in initialize2 goes through unscoped
     * providers to the same values.
     */
    private JourneyInformationUseCase journeyInformationUseCase() {
      return new JourneyInformationUseCase(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locale()), locationAwareServiceProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase()));
    }

    /**
     * Thin use case over the parent's companion service; each call returns a new one.
     */
    private NotificationSegmentUseCase notificationSegmentUseCase() {
      return new NotificationSegmentUseCase(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()));
    }

    /**
     * Assembles the application's observer from the cached BigBrother, a new PreviewCardManager,
     * new journey and segment use cases, and the logger.
     */
    private CompanionLaunchObserver companionLaunchObserver() {
      return new CompanionLaunchObserver(bigBrotherProvider.get(), previewCardManager(), journeyInformationUseCase(), notificationSegmentUseCase(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()));
    }

    /**
     * This and the next initializer each wrap one parent value; FeedbackModuleInitializer in
     * setOfInitializer() takes none.
     */
    private DataModuleInitializer dataModuleInitializer() {
      return new DataModuleInitializer(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.defaultSharedPrefrences()));
    }

    private TrackingModuleInitializer trackingModuleInitializer() {
      return new TrackingModuleInitializer(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()));
    }

    /**
     * ImmutableSet keeps insertion order, so iteration yields the data, tracking and feedback
     * initializers in that order. All three are new objects per call.
     */
    private Set<Initializer> setOfInitializer() {
      return ImmutableSet.of(dataModuleInitializer(), trackingModuleInitializer(), new FeedbackModuleInitializer());
    }

    /**
     * A new builder provider per call, but its four inputs come from DoubleCheck providers, so
     * every API built from it shares one OkHttpClient and one instance of each retry interceptor.
     */
    private RetrofitBuilderProvider retrofitBuilderProvider() {
      return new RetrofitBuilderProvider(okHttpClientProvider.get(), retryRequestInterceptorProvider.get(), smartRetryRequestInterceptorProvider.get(), coroutinesSmartRetryRequestInterceptorProvider.get());
    }

    /**
     * Each of the five API helpers from here down calls its module method with a new
     * RetrofitBuilderProvider and the cached environment URLs; whether a module caches its result
     * is up to that module.
     */
    private OAuthService oAuthService() {
      return UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory.provideOAuthService$omio_profile_release(userProfileModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private UserProfileWebService userProfileWebService() {
      return UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory.provideUserProfileWebService$omio_profile_release(userProfileModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private MTicketsApi mTicketsApi() {
      return BdpDataModule_ProvideMTicketsApiServiceFactory.provideMTicketsApiService(bdpDataModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private TicketApi ticketApi() {
      return BdpDataModule_ProvideTicketApiFactory.provideTicketApi(bdpDataModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    private CompanionWebService companionWebService() {
      return BdpDataModule_ProvideCompanionV2ServiceFactory.provideCompanionV2Service(bdpDataModule, retrofitBuilderProvider(), envURLsServiceProvider.get());
    }

    /**
     * Sixteen view model classes, matching the size given. The raw casts let provider fields of
     * different declared types share one value type. AccountViewModel and NavigationViewModel map
     * to DoubleCheck providers; the other 14 build a new view model on each get().
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(16).put(TripDatePickerViewModel.class, (javax.inject.Provider) tripDatePickerViewModelProvider).put(SearchEditorViewModel.class, (javax.inject.Provider) searchEditorViewModelProvider).put(SuggesterViewModel.class, (javax.inject.Provider) suggesterViewModelProvider).put(RecommendedDestinationsViewModel.class, (javax.inject.Provider) recommendedDestinationsViewModelProvider).put(ProfileViewModel.class, (javax.inject.Provider) profileViewModelProvider).put(AccountViewModel.class, (javax.inject.Provider) bindAccountViewModel$omio_app_releaseProvider).put(LiveJourneysViewModel.class, (javax.inject.Provider) liveJourneysViewModelProvider).put(NotificationViewModel.class, (javax.inject.Provider) notificationViewModelProvider).put(DownloadTicketViewModel.class, (javax.inject.Provider) downloadTicketViewModelProvider).put(CompanionViewModel.class, (javax.inject.Provider) companionViewModelProvider).put(RetrieveAnonymousTicketsViewModel.class, (javax.inject.Provider) retrieveAnonymousTicketsViewModelProvider).put(DevModeEnvUrlsViewModel.class, (javax.inject.Provider) devModeEnvUrlsViewModelProvider).put(OnwardJourneyRecommendationsViewModel.class, (javax.inject.Provider) onwardJourneyRecommendationsViewModelProvider).put(HomeRemnantViewModel.class, (javax.inject.Provider) homeRemnantViewModelProvider).put(BookingDeeplinkViewModel.class, (javax.inject.Provider) bookingDeeplinkViewModelProvider).put(NavigationViewModel.class, (javax.inject.Provider) bindNavigationViewModel$omio_app_releaseProvider).build();
    }

    /**
     * A new factory and a new map on each call; the providers inside are the component's own, so
     * view model wiring is identical on every screen.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Asks appRouterModule for an AppRouter each time a router is built, then pairs it with the
     * parent's config. rosieExternalRouterImplProvider does the same through factories.
     */
    private RosieExternalRouterImpl rosieExternalRouterImpl() {
      return new RosieExternalRouterImpl(AppRouterModule_AppRouterFactory.appRouter(appRouterModule), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    private SurveyTracker surveyTracker() {
      return new SurveyTracker(bigBrotherProvider.get());
    }

    /**
     * SurveyManager with a new SurveyTracker around the cached BigBrother; both are new per call.
     */
    private SurveyManager surveyManager() {
      return new SurveyManager(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()), surveyTracker());
    }

    /**
     * Combines the parent's suggester API with the cached OmioLocale.
     */
    private SuggesterRemoteDataSource suggesterRemoteDataSource() {
      return new SuggesterRemoteDataSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.suggester()), apiLocaleProvider.get());
    }

    /**
     * A new repository over a new remote source on each call; the parsers and the position
     * activity use it.
     */
    private SuggestorRepository suggestorRepository() {
      return new SuggestorRepository(suggesterRemoteDataSource());
    }

    /**
     * Reads the parent's AppDatabase directly rather than through appDatabaseProvider.
     */
    private RecentSearchLocalRoomSource recentSearchLocalRoomSource() {
      return new RecentSearchLocalRoomSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase()));
    }

    /**
     * The room source is the DoubleCheck one, so every TicketsLocalDataSource built here shares
     * it; the IO dispatcher comes from DispatcherModule's static method.
     */
    private TicketsLocalDataSource ticketsLocalDataSource() {
      return new TicketsLocalDataSource(ticketsLocalRoomSourceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    /**
     * Four inputs; a new recent-search room source and a new tickets data source are built on each
     * call.
     */
    private AirportTransferManager airportTransferManager() {
      return new AirportTransferManager(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.defaultSharedPrefrences()), recentSearchLocalRoomSource(), ticketsLocalDataSource(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketRules()));
    }

    /**
     * Wraps the parent's download web service, context and logger plus the cached environment
     * URLs.
     */
    private DownloadService downloadService() {
      return new DownloadService(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.downloadWebService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), envURLsServiceProvider.get());
    }

    /**
     * Each call builds the MTickets API and the ticket API, so two new RetrofitBuilderProvider
     * objects, plus a new DownloadService.
     */
    private TicketsRemoteDataSource ticketsRemoteDataSource() {
      return new TicketsRemoteDataSource(mTicketsApi(), ticketApi(), downloadService(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    /**
     * Worked count per call: one TicketsLocalDataSource, one TicketsRemoteDataSource, and inside
     * that two API clients and one DownloadService. The token provider is the cached one.
     */
    private BookingRepository bookingRepository() {
      return new BookingRepository(ticketsLocalDataSource(), ticketsRemoteDataSource(), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Builds its own MTickets API and DownloadService on each call.
     */
    private MTicketsRemoteDataSource mTicketsRemoteDataSource() {
      return new MTicketsRemoteDataSource(mTicketsApi(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()), downloadService(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Takes the parent's AppDatabase and the shared MTicketsLocalRoomSource.
     */
    private MTicketsLocalDataSource mTicketsLocalDataSource() {
      return new MTicketsLocalDataSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase()), mTicketsLocalRoomSourceProvider.get());
    }

    /**
     * Combines new remote and local m-ticket sources with a new TicketsLocalDataSource; the room
     * sources underneath are shared.
     */
    private MTicketRepository mTicketRepository() {
      return new MTicketRepository(mTicketsRemoteDataSource(), mTicketsLocalDataSource(), ticketsLocalDataSource());
    }

    /**
     * Companion remote source over a newly built companion web service.
     */
    private CompanionRemoteDataSource companionRemoteDataSource() {
      return new CompanionRemoteDataSource(companionWebService());
    }

    /**
     * Settings from the parent and the shared CompanionLocalRoomSource.
     */
    private CompanionLocalDataSource companionLocalDataSource() {
      return new CompanionLocalDataSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), companionLocalRoomSourceProvider.get());
    }

    /**
     * Live updates from new companion remote and local sources, the config service and the cached
     * BigBrother.
     */
    private LiveUpdateRepository liveUpdateRepository() {
      return new LiveUpdateRepository(companionRemoteDataSource(), companionLocalDataSource(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()), bigBrotherProvider.get());
    }

    /**
     * Creates one BookingRepository, one MTicketRepository, one LiveUpdateRepository and one extra
     * DownloadService; traced, that is three DownloadService and two TicketsLocalDataSource
     * objects per call.
     */
    private SyncBookingsUseCase syncBookingsUseCase() {
      return new SyncBookingsUseCase(bookingRepository(), mTicketRepository(), liveUpdateRepository(), downloadService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Eight inputs: the AppRouter from the module, two cached values (token provider and
     * BigBrother) and five values read from the parent.
     */
    private ShellExternalRouterImpl shellExternalRouterImpl() {
      return new ShellExternalRouterImpl(AppRouterModule_AppRouterFactory.appRouter(appRouterModule), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    /**
     * The module receives 16 values; new ones among them are the MTickets API, a
     * RosieExternalRouterImpl and an AirportTransferManager.
     */
    private RNBookingInterceptor rNBookingInterceptor() {
      return BookingsSuccessModule_BookingInterceptorFactory.bookingInterceptor(bookingsSuccessModule, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.bookingAPIWebService()), mTicketsApi(), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.eventsAware()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), rosieExternalRouterImpl(), navigatorProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), omioReactHostProvider.get(), airportTransferManager(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.analyticsUtil()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService()));
    }

    /**
     * Reads the context from the parent on each call.
     */
    private PassengerConfigLocalSource passengerConfigLocalSource() {
      return new PassengerConfigLocalSource(Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context()));
    }

    /**
     * A new repository over a new config local source, with no caching.
     */
    private PassengerRepository passengerRepository() {
      return new PassengerRepository(passengerConfigLocalSource());
    }

    /**
     * Settings screen interceptor from the storage module with eight values, two of them cached.
     */
    private RNSettingsScreenInterceptor rNSettingsScreenInterceptor() {
      return RNBookingStorageModule_RnSettingsScreenInterceptorFactory.rnSettingsScreenInterceptor(rNBookingStorageModule, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()), authTokenProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()), bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService()), Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.notificationService()));
    }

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
      // Unscoped: the tracker is requested from the parent whenever one of its users is built. It
      // must be assigned before firebaseConfigProvider on the next line, which takes it.
      this.provideRemoteConfigTrackerProvider = new ProvideRemoteConfigTrackerProvider(proxyEllaRoComponentParam);
      // Cached with DoubleCheck, so every reader shares one FirebaseConfig built from the context
      // and tracker providers assigned just above.
      this.firebaseConfigProvider = DoubleCheck.provider(FirebaseConfig_Factory.create(contextProvider, provideRemoteConfigTrackerProvider));
      // OkHttpClient cached once for the component; every RetrofitBuilderProvider and the
      // application receive this same client.
      this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(proxyEllaRoComponentParam));
      this.locationAwareServiceProvider = DoubleCheck.provider(new LocationAwareServiceProvider(proxyEllaRoComponentParam));
      this.omioReactHostProvider = DoubleCheck.provider(new OmioReactHostProvider(proxyEllaRoComponentParam));
      this.apiLocaleProvider = DoubleCheck.provider(new ApiLocaleProvider(proxyEllaRoComponentParam));
      // The three retry interceptors take no inputs and are each cached, so every
      // RetrofitBuilderProvider gets the same three objects.
      this.retryRequestInterceptorProvider = DoubleCheck.provider(RetryRequestInterceptor_Factory.create());
      this.smartRetryRequestInterceptorProvider = DoubleCheck.provider(SmartRetryRequestInterceptor_Factory.create());
      this.coroutinesSmartRetryRequestInterceptorProvider = DoubleCheck.provider(CoroutinesSmartRetryRequestInterceptor_Factory.create());
      // Not wrapped in DoubleCheck: each get() builds a new RetrofitBuilderProvider, though from
      // the cached client and interceptors, which must be assigned above this line.
      this.retrofitBuilderProvider = RetrofitBuilderProvider_Factory.create(okHttpClientProvider, retryRequestInterceptorProvider, smartRetryRequestInterceptorProvider, coroutinesSmartRetryRequestInterceptorProvider);
      // Environment URLs are cached; nearly every API factory below takes this provider, so it
      // must come before them.
      this.envURLsServiceProvider = DoubleCheck.provider(new EnvURLsServiceProvider(proxyEllaRoComponentParam));
      this.provideUserProfileWebService$omio_profile_releaseProvider = UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory.create(userProfileModule, retrofitBuilderProvider, envURLsServiceProvider);
      // The token provider is cached; the parent's authTokenProvider() result is fetched once for
      // this component.
      this.authTokenProvider = DoubleCheck.provider(new AuthTokenProviderProvider(proxyEllaRoComponentParam));
      // Unscoped: each get() asks the parent for the database again. The three room sources below
      // are cached, so there is one of each per component.
      this.appDatabaseProvider = new AppDatabaseProvider(proxyEllaRoComponentParam);
      this.ticketsLocalRoomSourceProvider = DoubleCheck.provider(TicketsLocalRoomSource_Factory.create(appDatabaseProvider));
      this.mTicketsLocalRoomSourceProvider = DoubleCheck.provider(MTicketsLocalRoomSource_Factory.create(appDatabaseProvider));
      this.companionLocalRoomSourceProvider = DoubleCheck.provider(CompanionLocalRoomSource_Factory.create(appDatabaseProvider));
      // Navigator cached, shared by every screen that injects it.
      this.navigatorProvider = DoubleCheck.provider(new NavigatorProvider(proxyEllaRoComponentParam));
      this.omioRemoteConfigProvider = DoubleCheck.provider(new OmioRemoteConfigProvider(proxyEllaRoComponentParam));
      // Unscoped settings provider. It is passed to many factories here and in initialize2, and
      // twice each to NotificationLocalDataSource_Factory and BdpScopeViewModelFactory_Factory in
      // the booking detail subcomponent.
      this.settingsServiceProvider = new SettingsServiceProvider(proxyEllaRoComponentParam);
      // First view model provider: unscoped, so the map produces a new TripDatePickerViewModel on
      // each get().
      this.tripDatePickerViewModelProvider = TripDatePickerViewModel_Factory.create(settingsServiceProvider);
      this.passengerConfigLocalSourceProvider = PassengerConfigLocalSource_Factory.create(contextProvider);
      this.passengerRepositoryProvider = PassengerRepository_Factory.create(passengerConfigLocalSourceProvider);
      // Suggester API from the parent, unscoped; the remote data source and repository providers
      // below also build new objects per get().
      this.suggesterProvider = new SuggesterProvider(proxyEllaRoComponentParam);
      this.suggesterRemoteDataSourceProvider = SuggesterRemoteDataSource_Factory.create(suggesterProvider, apiLocaleProvider);
      this.suggestorRepositoryProvider = SuggestorRepository_Factory.create(suggesterRemoteDataSourceProvider);
      this.providePassengerServiceWebService$omio_profile_releaseProvider = UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory.create(userProfileModule, retrofitBuilderProvider, envURLsServiceProvider);
      this.defaultSharedPrefrencesProvider = new DefaultSharedPrefrencesProvider(proxyEllaRoComponentParam);
      // Seven inputs; the passenger service web service provider two lines above must exist before
      // this line.
      this.searchEditorViewModelProvider = SearchEditorViewModel_Factory.create(settingsServiceProvider, passengerRepositoryProvider, suggestorRepositoryProvider, bigBrotherProvider, providePassengerServiceWebService$omio_profile_releaseProvider, authTokenProvider, defaultSharedPrefrencesProvider);
      // Destination API from the parent, plus the cached environment URLs, feeds the destination
      // repository chain used by the suggester view model.
      this.destinationsAPIProvider = new DestinationsAPIProvider(proxyEllaRoComponentParam);
      this.destinationXRemoteDataSourceProvider = DestinationXRemoteDataSource_Factory.create(destinationsAPIProvider, envURLsServiceProvider);
      this.destinationXRepositoryProvider = DestinationXRepository_Factory.create(destinationXRemoteDataSourceProvider);
      // The logger, config and pref providers read the parent on each get(); they sit here because
      // the suggester view model and currency preferences below need them.
      this.loggerServiceProvider = new LoggerServiceProvider(proxyEllaRoComponentParam);
      this.configServiceProvider = new ConfigServiceProvider(proxyEllaRoComponentParam);
      this.prefServiceProvider = new PrefServiceProvider(proxyEllaRoComponentParam);
      this.currencyPreferencesProvider = CurrencyPreferences_Factory.create(prefServiceProvider);
      // ApolloClient cached; the cluster recommendations chain reads it through unscoped
      // factories.
      this.apolloClientProvider = DoubleCheck.provider(new ApolloClientProvider(proxyEllaRoComponentParam));
      this.clusterRecommendationsRemoteSourceProvider = ClusterRecommendationsRemoteSource_Factory.create(apolloClientProvider);
      this.clusterRecommendationsRepositoryProvider = ClusterRecommendationsRepository_Factory.create(clusterRecommendationsRemoteSourceProvider, provideRemoteConfigTrackerProvider);
      this.recentSearchesPositionLocalSourceProvider = RecentSearchesPositionLocalSource_Factory.create(appDatabaseProvider);
      this.recentSearchesPositionRepositoryProvider = RecentSearchesPositionRepository_Factory.create(recentSearchesPositionLocalSourceProvider);
      // Wraps the Application given to Builder, which build() has already checked is set;
      // InstanceFactory rejects null in any case.
      this.applicationProvider = InstanceFactory.create(application);
      // Eleven inputs, all assigned above; adding a dependency means placing its provider before
      // this line.
      this.suggesterViewModelProvider = SuggesterViewModel_Factory.create(suggestorRepositoryProvider, destinationXRepositoryProvider, settingsServiceProvider, loggerServiceProvider, configServiceProvider, currencyPreferencesProvider, envURLsServiceProvider, clusterRecommendationsRepositoryProvider, recentSearchesPositionRepositoryProvider, authTokenProvider, applicationProvider);
      // Five inputs: suggestor repository, logger, BigBrother, passenger repository and settings.
      this.recommendedDestinationsViewModelProvider = RecommendedDestinationsViewModel_Factory.create(suggestorRepositoryProvider, loggerServiceProvider, bigBrotherProvider, passengerRepositoryProvider, settingsServiceProvider);
      this.encryptedSharedPreferenceServiceProvider = new EncryptedSharedPreferenceServiceProvider(proxyEllaRoComponentParam);
      // The AppRouter factory calls appRouterModule on each get(); the router provider on the next
      // line wraps it without caching.
      this.appRouterProvider = AppRouterModule_AppRouterFactory.create(appRouterModule);
      this.rosieExternalRouterImplProvider = RosieExternalRouterImpl_Factory.create(appRouterProvider, configServiceProvider);
      // DispatcherModule_ProvidesIoDispatcherFactory.create() gives a provider for the IO
      // dispatcher; the direct helper methods call providesIoDispatcher() instead.
      this.ticketsLocalDataSourceProvider = TicketsLocalDataSource_Factory.create(ticketsLocalRoomSourceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), configServiceProvider);
      this.provideMTicketsApiServiceProvider = BdpDataModule_ProvideMTicketsApiServiceFactory.create(bdpDataModule, retrofitBuilderProvider, envURLsServiceProvider);
      this.provideTicketApiProvider = BdpDataModule_ProvideTicketApiFactory.create(bdpDataModule, retrofitBuilderProvider, envURLsServiceProvider);
      // Download web service from the parent; together with context, logger and URLs it feeds
      // downloadServiceProvider.
      this.downloadWebServiceProvider = new DownloadWebServiceProvider(proxyEllaRoComponentParam);
      this.downloadServiceProvider = DownloadService_Factory.create(downloadWebServiceProvider, contextProvider, loggerServiceProvider, envURLsServiceProvider);
      this.ticketsRemoteDataSourceProvider = TicketsRemoteDataSource_Factory.create(provideMTicketsApiServiceProvider, provideTicketApiProvider, downloadServiceProvider, loggerServiceProvider, contextProvider, configServiceProvider);
      // Six inputs, matching the bookingRepository() helper argument for argument, but through
      // providers.
      this.bookingRepositoryProvider = BookingRepository_Factory.create(ticketsLocalDataSourceProvider, ticketsRemoteDataSourceProvider, authTokenProvider, settingsServiceProvider, loggerServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      this.mTicketsRemoteDataSourceProvider = MTicketsRemoteDataSource_Factory.create(provideMTicketsApiServiceProvider, contextProvider, downloadServiceProvider, loggerServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      this.mTicketsLocalDataSourceProvider = MTicketsLocalDataSource_Factory.create(appDatabaseProvider, mTicketsLocalRoomSourceProvider);
      // Depends on the three m-ticket and tickets data source providers above; initialize2's sync
      // use case and the booking detail use cases read this field.
      this.mTicketRepositoryProvider = MTicketRepository_Factory.create(mTicketsRemoteDataSourceProvider, mTicketsLocalDataSourceProvider, ticketsLocalDataSourceProvider);
      // The last network provider in this method; initialize2 begins by wrapping it in the
      // companion remote data source.
      this.provideCompanionV2ServiceProvider = BdpDataModule_ProvideCompanionV2ServiceFactory.create(bdpDataModule, retrofitBuilderProvider, envURLsServiceProvider);
      // Each anonymous provider returns a new factory on every get(). The factories hold only
      // omioAppComponentImpl, so one per lookup costs little and keeps no state between
      // injections.
      this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory get() {
          return new WebViewActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.bookingWebViewActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent.Factory get() {
          return new BookingWebViewActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.signInActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory get() {
          return new SignInActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.resetPasswordActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory get() {
          return new ResetPasswordActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      this.chooseNewPasswordActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeChooseNewPasswordActivity.ChooseNewPasswordActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeChooseNewPasswordActivity.ChooseNewPasswordActivitySubcomponent.Factory get() {
          return new ChooseNewPasswordActivitySubcomponentFactory(omioAppComponentImpl);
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
      // The TopLevelActivity entry; like all of these, it is reached only through the injector
      // map.
      this.topLevelActivitySubcomponentFactoryProvider = new Provider<ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent.Factory>() {
        @Override
        public ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent.Factory get() {
          return new TopLevelActivitySubcomponentFactory(omioAppComponentImpl);
        }
      };
      // BookingDetailActivity's factory; its subcomponent wires 30 provider fields per activity in
      // its own initialize.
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
      // Non-activity types share this map; the injector looks up entries by class alone.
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
      this.mTicketFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ProvideMTicketFragment$omio_app_release.MTicketFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ProvideMTicketFragment$omio_app_release.MTicketFragmentSubcomponent.Factory get() {
          return new MTicketFragmentSubcomponentFactory(omioAppComponentImpl);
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
      // The broadcast receiver entry; its factory discards the receiver after the null check.
      this.appBoyBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver.AppBoyBroadcastReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver.AppBoyBroadcastReceiverSubcomponent.Factory get() {
          return new AppBoyBroadcastReceiverSubcomponentFactory(omioAppComponentImpl);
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
      // Last entry of initialize; initialize2 continues the wiring from here.
      this.voucherModalSheetSubcomponentFactoryProvider = new Provider<VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent.Factory>() {
        @Override
        public VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent.Factory get() {
          return new VoucherModalSheetSubcomponentFactory(omioAppComponentImpl);
        }
      };
    }

    /**
     * Builds a new AppInitializer over a new set of three initializers each call, so asking twice
     * gives two independent sets.
     */
    @Override
    public AppInitializer appInitializer() {
      return new AppInitializer(setOfInitializer());
    }

    /**
     * Public entry for the application object; delegates to injectOmioApplication.
     */
    public void inject(OmioApplication app) {
      injectOmioApplication(app);
    }

    private void initialize2(final UserProfileModule userProfileModule,
        final AppRouterModule appRouterModule, final BdpModule bdpModule,
        final BdpDataModule bdpDataModule, final BookingsSuccessModule bookingsSuccessModule,
        final RNBookingStorageModule rNBookingStorageModule,
        final ProxyEllaRoComponent proxyEllaRoComponent, final Application application) {
      // Every provider used here from initialize is already assigned, because the constructor runs
      // initialize first.
      this.companionRemoteDataSourceProvider = CompanionRemoteDataSource_Factory.create(provideCompanionV2ServiceProvider);
      this.companionLocalDataSourceProvider = CompanionLocalDataSource_Factory.create(settingsServiceProvider, companionLocalRoomSourceProvider);
      this.liveUpdateRepositoryProvider = LiveUpdateRepository_Factory.create(companionRemoteDataSourceProvider, companionLocalDataSourceProvider, configServiceProvider, bigBrotherProvider);
      // Unscoped sync use case provider; the profile, sign-in and account view models below each
      // receive it.
      this.syncBookingsUseCaseProvider = SyncBookingsUseCase_Factory.create(bookingRepositoryProvider, mTicketRepositoryProvider, liveUpdateRepositoryProvider, downloadServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      // Ten inputs, including syncBookingsUseCaseProvider from the line above.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(firebaseConfigProvider, provideUserProfileWebService$omio_profile_releaseProvider, encryptedSharedPreferenceServiceProvider, authTokenProvider, configServiceProvider, bigBrotherProvider, rosieExternalRouterImplProvider, syncBookingsUseCaseProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), navigatorProvider);
      this.provideOAuthService$omio_profile_releaseProvider = UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory.create(userProfileModule, retrofitBuilderProvider, envURLsServiceProvider);
      // The locale and events-aware providers are assigned here rather than in initialize, so only
      // factories created after this line may take them.
      this.localeProvider = new LocaleProvider(proxyEllaRoComponent);
      this.eventsAwareProvider = new EventsAwareProvider(proxyEllaRoComponent);
      // The sign-in view model provider is unscoped and is also passed into
      // AccountViewModel_Factory on the next line.
      this.signInViewModelProvider = SignInViewModel_Factory.create(provideOAuthService$omio_profile_releaseProvider, provideUserProfileWebService$omio_profile_releaseProvider, encryptedSharedPreferenceServiceProvider, eventsAwareProvider, localeProvider, authTokenProvider, bigBrotherProvider, syncBookingsUseCaseProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      // Fourteen inputs. This provider itself is unscoped; the next line wraps it.
      this.accountViewModelProvider = AccountViewModel_Factory.create(provideUserProfileWebService$omio_profile_releaseProvider, encryptedSharedPreferenceServiceProvider, loggerServiceProvider, apiLocaleProvider, configServiceProvider, settingsServiceProvider, provideOAuthService$omio_profile_releaseProvider, localeProvider, signInViewModelProvider, authTokenProvider, contextProvider, bigBrotherProvider, syncBookingsUseCaseProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      // From here on, every get() through the map returns the same AccountViewModel for the life
      // of this component.
      this.bindAccountViewModel$omio_app_releaseProvider = DoubleCheck.provider(accountViewModelProvider);
      this.companionServiceProvider = new CompanionServiceProvider(proxyEllaRoComponent);
      this.notificationServiceProvider = new NotificationServiceProvider(proxyEllaRoComponent);
      this.recentSearchLocalRoomSourceProvider = RecentSearchLocalRoomSource_Factory.create(appDatabaseProvider);
      this.ticketRulesProvider = new TicketRulesProvider(proxyEllaRoComponent);
      // Airport transfer manager provider, with four inputs drawn from both initialize methods.
      this.airportTransferManagerProvider = AirportTransferManager_Factory.create(defaultSharedPrefrencesProvider, recentSearchLocalRoomSourceProvider, ticketsLocalDataSourceProvider, ticketRulesProvider);
      this.ticketsRepositoryProvider = new TicketsRepositoryProvider(proxyEllaRoComponent);
      // The three progress-update providers are cached. The tracker takes the persistent store, so
      // the store must be assigned first; the collector comes from the parent.
      this.progressUpdatePersistentProvider = DoubleCheck.provider(ProgressUpdatePersistent_Factory.create(appDatabaseProvider));
      this.progressUpdateTrackerProvider = DoubleCheck.provider(ProgressUpdateTracker_Factory.create(progressUpdatePersistentProvider, loggerServiceProvider, settingsServiceProvider));
      this.progressUpdateCollectorProvider = DoubleCheck.provider(new ProgressUpdateCollectorProvider(proxyEllaRoComponent));
      // Provider form of journeyInformationUseCase(): the same five inputs, through providers.
      this.journeyInformationUseCaseProvider = JourneyInformationUseCase_Factory.create(localeProvider, locationAwareServiceProvider, encryptedSharedPreferenceServiceProvider, companionServiceProvider, appDatabaseProvider);
      this.notificationSegmentUseCaseProvider = NotificationSegmentUseCase_Factory.create(companionServiceProvider);
      this.liveJourneyTrackerHelperProvider = LiveJourneyTrackerHelper_Factory.create(bigBrotherProvider);
      this.airportTransferTrackerProvider = AirportTransferTracker_Factory.create(bigBrotherProvider);
      // Sixteen inputs; every provider named here must already be assigned, which is why this line
      // follows the progress, journey, segment and tracker providers.
      this.liveJourneysViewModelProvider = LiveJourneysViewModel_Factory.create(companionServiceProvider, notificationServiceProvider, encryptedSharedPreferenceServiceProvider, settingsServiceProvider, configServiceProvider, bigBrotherProvider, airportTransferManagerProvider, ticketsRepositoryProvider, progressUpdateTrackerProvider, progressUpdateCollectorProvider, progressUpdatePersistentProvider, locationAwareServiceProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider, liveJourneyTrackerHelperProvider, airportTransferTrackerProvider);
      this.notificationViewModelProvider = NotificationViewModel_Factory.create(applicationProvider, notificationServiceProvider, settingsServiceProvider, encryptedSharedPreferenceServiceProvider, bigBrotherProvider);
      this.downloadTicketViewModelProvider = DownloadTicketViewModel_Factory.create(downloadServiceProvider);
      this.companionViewModelProvider = CompanionViewModel_Factory.create(notificationServiceProvider, settingsServiceProvider, encryptedSharedPreferenceServiceProvider, ticketsRepositoryProvider);
      // Seven inputs; unscoped, so each get() builds a new view model.
      this.retrieveAnonymousTicketsViewModelProvider = RetrieveAnonymousTicketsViewModel_Factory.create(encryptedSharedPreferenceServiceProvider, authTokenProvider, configServiceProvider, ticketRulesProvider, companionServiceProvider, ticketsRepositoryProvider, bigBrotherProvider);
      this.devModeEnvUrlsViewModelProvider = DevModeEnvUrlsViewModel_Factory.create(configServiceProvider, envURLsServiceProvider);
      this.bookmarkedDestinationsLocalSourceProvider = BookmarkedDestinationsLocalSource_Factory.create(appDatabaseProvider);
      this.bookmarkedDestinasionsRepositoryProvider = BookmarkedDestinasionsRepository_Factory.create(bookmarkedDestinationsLocalSourceProvider);
      // Nine inputs, including the bookmarked destinations repository chain built on the two lines
      // above.
      this.onwardJourneyRecommendationsViewModelProvider = OnwardJourneyRecommendationsViewModel_Factory.create(ticketsRepositoryProvider, settingsServiceProvider, configServiceProvider, suggestorRepositoryProvider, passengerRepositoryProvider, currencyPreferencesProvider, bookmarkedDestinasionsRepositoryProvider, bigBrotherProvider, applicationProvider);
      this.surveyTrackerProvider = SurveyTracker_Factory.create(bigBrotherProvider);
      // Provider form of surveyManager(); both build a new tracker per manager.
      this.surveyManagerProvider = SurveyManager_Factory.create(configServiceProvider, surveyTrackerProvider);
      this.homeRemnantViewModelProvider = HomeRemnantViewModel_Factory.create(configServiceProvider, ticketsRepositoryProvider, settingsServiceProvider, surveyManagerProvider);
      this.bookingDeeplinkViewModelProvider = BookingDeeplinkViewModel_Factory.create(bookingRepositoryProvider, rosieExternalRouterImplProvider);
      // Cached navigation view model; the raw cast lets the DoubleCheck result fit the field's
      // Provider of ViewModel type.
      this.bindNavigationViewModel$omio_app_releaseProvider = (Provider) DoubleCheck.provider(NavigationViewModel_Factory.create());
      // AB proxy API cached; the remote config service below takes it.
      this.abProxyAPIProvider = DoubleCheck.provider(new AbProxyAPIProvider(proxyEllaRoComponent));
      this.KibanaErrorLoggingInterceptorProvider = RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory.create(rNBookingStorageModule, loggerServiceProvider);
      this.KibanaAssignmentLoggerInterceptorProvider = RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory.create(rNBookingStorageModule, loggerServiceProvider);
      // Six inputs, two of them the logging interceptors defined on the two lines above; cached
      // for the component.
      this.omioRemoteConfigServiceProvider = DoubleCheck.provider(OmioRemoteConfigService_Factory.create(abProxyAPIProvider, omioRemoteConfigProvider, prefServiceProvider, apiLocaleProvider, KibanaErrorLoggingInterceptorProvider, KibanaAssignmentLoggerInterceptorProvider));
      // One cookie jar for the component, built from context, URLs, remote config and preferences.
      this.omioCookiesJarProvider = DoubleCheck.provider(OmioCookiesJar_Factory.create(contextProvider, envURLsServiceProvider, omioRemoteConfigProvider, prefServiceProvider));
      // Cached authenticator; the authenticator service subcomponent reads it with a cast.
      this.omioAccountAuthenticatorProvider = DoubleCheck.provider(OmioAccountAuthenticator_Factory.create(contextProvider, provideOAuthService$omio_profile_releaseProvider, authTokenProvider));
      // Last provider wired; a cached fetcher shared by every SuggesterActivity instance.
      this.geoLocationFetcherProvider = DoubleCheck.provider(GeoLocationFetcher_Factory.create(contextProvider, bigBrotherProvider));
    }

    /**
     * Fills the application's fields in the order the injectors are called. All values are
     * resolved now, so the parent component must be able to answer every lookup at this point.
     */
    @CanIgnoreReturnValue
    private OmioApplication injectOmioApplication(OmioApplication instance) {
      // The application receives its own DispatchingAndroidInjector with the 45-class map.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      OmioApplication_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
      OmioApplication_MembersInjector.injectAppLocale(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locale()));
      OmioApplication_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.settingsService()));
      // currencyPreferences() runs here and again for injectCurrencyPreference below, giving the
      // application two distinct CurrencyPreferences objects over one prefService.
      OmioApplication_MembersInjector.injectCurrencyPreferences(instance, currencyPreferences());
      OmioApplication_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService()));
      // The cached FirebaseConfig; its first get() may well happen here.
      OmioApplication_MembersInjector.injectFirebaseConfig(instance, firebaseConfigProvider.get());
      // The same cached OkHttpClient the network stack uses.
      OmioApplication_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
      // companionLaunchObserver() assembles a new observer with its own use cases.
      OmioApplication_MembersInjector.injectCompanionLaunchObserver(instance, companionLaunchObserver());
      OmioApplication_MembersInjector.injectOmioReactHost(instance, omioReactHostProvider.get());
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
      /**
       * Holds the parent captured at construction; get() is the only method.
       */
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
     * Unscoped: many view model factories take this provider, so each view model build asks the
     * parent again.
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
     * Read by the airport transfer manager provider and the anonymous-ticket view model.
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
     * Feeds suggesterRemoteDataSourceProvider; unscoped.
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

    /**
     * Wrapped in DoubleCheck in initialize, so get() runs on the first request and its result is
     * reused after that.
     */
    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public OkHttpClientProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.okHttpClient());
      }
    }

    /**
     * Not scoped: each get() re-reads the parent's context.
     */
    public static final class ContextProvider implements Provider<Context> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ContextProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context());
      }
    }

    /**
     * Unscoped; the room sources wrap it but are themselves cached.
     */
    public static final class AppDatabaseProvider implements Provider<AppDatabase> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public AppDatabaseProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public AppDatabase get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase());
      }
    }

    /**
     * Unscoped logger provider; the direct helper methods skip it and read the parent.
     */
    public static final class LoggerServiceProvider implements Provider<LoggerService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public LoggerServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public LoggerService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService());
      }
    }

    /**
     * Cached by DoubleCheck in initialize.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public NavigatorProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.navigator());
      }
    }

    /**
     * Feeds downloadServiceProvider; unscoped.
     */
    public static final class DownloadWebServiceProvider implements Provider<DownloadWebService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public DownloadWebServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public DownloadWebService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.downloadWebService());
      }
    }

    /**
     * Destinations API from the parent, unscoped.
     */
    public static final class DestinationsAPIProvider implements Provider<DestinationXAPI> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public DestinationsAPIProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public DestinationXAPI get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.destinationsAPI());
      }
    }

    /**
     * Cached; supplies the OmioLocale, distinct from the java.util.Locale returned by
     * LocaleProvider.
     */
    public static final class ApiLocaleProvider implements Provider<OmioLocale> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ApiLocaleProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OmioLocale get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.apiLocale());
      }
    }

    /**
     * Cached environment URLs provider.
     */
    public static final class EnvURLsServiceProvider implements Provider<EnvironmentURLsService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public EnvURLsServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public EnvironmentURLsService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.envURLsService());
      }
    }

    /**
     * Cached in initialize.
     */
    public static final class LocationAwareServiceProvider implements Provider<LocationAwareService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public LocationAwareServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public LocationAwareService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locationAwareService());
      }
    }

    /**
     * Cached React host provider.
     */
    public static final class OmioReactHostProvider implements Provider<OmioReactHost> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public OmioReactHostProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OmioReactHost get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.omioReactHost());
      }
    }

    /**
     * Cached BigBrother: every tracker and screen in this file gets this one instance.
     */
    public static final class BigBrotherProvider implements Provider<BigBrother> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public BigBrotherProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public BigBrother get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.bigBrother());
      }
    }

    /**
     * Unscoped; feeds the companion-related view models and use cases.
     */
    public static final class CompanionServiceProvider implements Provider<CompanionService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public CompanionServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public CompanionService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService());
      }
    }

    /**
     * The class and method keep the spelling "Prefrences", which must match the accessor declared
     * on ProxyEllaRoComponent.
     */
    public static final class DefaultSharedPrefrencesProvider implements Provider<SharedPreferences> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public DefaultSharedPrefrencesProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.defaultSharedPrefrences());
      }
    }

    /**
     * Unscoped encrypted preferences provider, used by several view model factories.
     */
    public static final class EncryptedSharedPreferenceServiceProvider implements Provider<EncryptedSharedPreferenceService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public EncryptedSharedPreferenceServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public EncryptedSharedPreferenceService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService());
      }
    }

    /**
     * Cached in initialize2.
     */
    public static final class AbProxyAPIProvider implements Provider<ABProxyAPI> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public AbProxyAPIProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ABProxyAPI get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.abProxyAPI());
      }
    }

    /**
     * Returns a java.util.Locale; unscoped.
     */
    public static final class LocaleProvider implements Provider<Locale> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public LocaleProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public Locale get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locale());
      }
    }

    /**
     * Cached Apollo client provider.
     */
    public static final class ApolloClientProvider implements Provider<ApolloClient> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ApolloClientProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ApolloClient get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.apolloClient());
      }
    }

    /**
     * Cached remote config; the cookie helpers cast its result.
     */
    public static final class OmioRemoteConfigProvider implements Provider<OmioRemoteConfig> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public OmioRemoteConfigProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OmioRemoteConfig get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.omioRemoteConfig());
      }
    }

    /**
     * Named after the OAuthTokenProvider type it supplies; cached in initialize.
     */
    public static final class AuthTokenProviderProvider implements Provider<OAuthTokenProvider> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public AuthTokenProviderProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OAuthTokenProvider get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.authTokenProvider());
      }
    }

    /**
     * Unscoped config provider used by most factories.
     */
    public static final class ConfigServiceProvider implements Provider<ConfigService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ConfigServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ConfigService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService());
      }
    }

    /**
     * Unscoped; feeds the sign-in view model.
     */
    public static final class EventsAwareProvider implements Provider<EventsAware> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public EventsAwareProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public EventsAware get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.eventsAware());
      }
    }

    /**
     * Unscoped; feeds the notification and companion view models.
     */
    public static final class NotificationServiceProvider implements Provider<NotificationService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public NotificationServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public NotificationService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.notificationService());
      }
    }

    /**
     * Cached in initialize2.
     */
    public static final class ProgressUpdateCollectorProvider implements Provider<ProgressUpdateCollector> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ProgressUpdateCollectorProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ProgressUpdateCollector get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.progressUpdateCollector());
      }
    }

    /**
     * Unscoped; read by FirebaseConfig and the cluster recommendations repository.
     */
    public static final class ProvideRemoteConfigTrackerProvider implements Provider<RemoteConfigTracker> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ProvideRemoteConfigTrackerProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public RemoteConfigTracker get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.provideRemoteConfigTracker());
      }
    }

    /**
     * Unscoped plain preference service provider.
     */
    public static final class PrefServiceProvider implements Provider<SharedPreferencesService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public PrefServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public SharedPreferencesService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService());
      }
    }
  }

  /**
   * Factory for MobileTicketViewerActivity.
   */
  public static final class MobileTicketViewerActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewerActivitySubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent create(
        MobileTicketViewerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MobileTicketViewerActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Factory for MobileTicketViewFragment.
   */
  public static final class MobileTicketViewFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewFragmentSubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent create(
        MobileTicketViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MobileTicketViewFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for MTicketViewerActivity. The activity passed to the constructor is not stored;
   * only the app component is kept.
   *
   * Subcomponent that injects one MTicketViewerActivity. All of its dependencies are pulled from
   * the enclosing OmioAppComponentImpl.
   */
  public static final class MTicketViewerActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent {
    private final MTicketViewerActivitySubcomponentImpl mTicketViewerActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private MTicketViewerActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        MTicketViewerActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(MTicketViewerActivity activity) {
      injectMTicketViewerActivity(activity);
    }

    /**
     * Nine arguments, with the settings service filling both the second and third.
     * journeyInformationUseCase() and notificationSegmentUseCase() add fresh use cases, and
     * BigBrother is cached.
     */
    private MTicketsViewModelFactory mTicketsViewModelFactory() {
      return new MTicketsViewModelFactory(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.notificationService()), omioAppComponentImpl.bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.journeyInformationUseCase(), omioAppComponentImpl.notificationSegmentUseCase());
    }

    @CanIgnoreReturnValue
    private MTicketViewerActivity injectMTicketViewerActivity(MTicketViewerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // A factory built for this activity alone.
      MTicketViewerActivity_MembersInjector.injectMTicketsViewModelFactory(instance, mTicketsViewModelFactory());
      MTicketViewerActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // Cached location service, shared with the tab fragments.
      MTicketViewerActivity_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      MTicketViewerActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      // The tickets repository is read from the parent again for this field, separately from the
      // one passed into the view model factory.
      MTicketViewerActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      return instance;
    }
  }

  /**
   * Graph for MobileTicketViewFragment: base fields only.
   */
  public static final class MobileTicketViewFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent {
    private final MobileTicketViewFragmentSubcomponentImpl mobileTicketViewFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        MobileTicketViewFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(MobileTicketViewFragment fragment) {
      injectMobileTicketViewFragment(fragment);
    }

    @CanIgnoreReturnValue
    private MobileTicketViewFragment injectMobileTicketViewFragment(
        MobileTicketViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      return instance;
    }
  }

  /**
   * Graph for the mobile ticket viewer: tickets repository and a window config utility from the
   * parent.
   */
  public static final class MobileTicketViewerActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent {
    private final MobileTicketViewerActivitySubcomponentImpl mobileTicketViewerActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewerActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        MobileTicketViewerActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(MobileTicketViewerActivity activity) {
      injectMobileTicketViewerActivity(activity);
    }

    @CanIgnoreReturnValue
    private MobileTicketViewerActivity injectMobileTicketViewerActivity(
        MobileTicketViewerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      MobileTicketViewerActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      MobileTicketViewerActivity_MembersInjector.injectWindowConfigUtil(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.windowConfigUtil()));
      return instance;
    }
  }

  /**
   * Factory for MTicketViewerActivity.
   */
  public static final class MTicketViewerActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MTicketViewerActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent create(MTicketViewerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MTicketViewerActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Graph for the m-ticket details page: a view model factory built here and the locale.
   */
  public static final class MTicketDetailsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent {
    private final MTicketDetailsFragmentSubcomponentImpl mTicketDetailsFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private MTicketDetailsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
      MTicketDetailsFragment mTicketDetailsFragment) {

      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Nine arguments in the same order as MTicketViewerActivitySubcomponentImpl's factory.
     */
    private MTicketsViewModelFactory mTicketsViewModelFactory() {
      return new MTicketsViewModelFactory(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.notificationService()), omioAppComponentImpl.bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.journeyInformationUseCase(), omioAppComponentImpl.notificationSegmentUseCase());
    }

    @CanIgnoreReturnValue
    private MTicketDetailsFragment injectMTicketDetailsFragment(MTicketDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      MTicketDetailsFragment_MembersInjector.injectViewModelFactory(instance, mTicketsViewModelFactory());
      MTicketDetailsFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      return instance;
    }

    @Override
    public void inject(MTicketDetailsFragment instance) {
      injectMTicketDetailsFragment(instance);
    }
  }

  /**
   * Factory for MTicketDetailsFragment.
   */
  public static final class MTicketDetailsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MTicketDetailsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent create(MTicketDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MTicketDetailsFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for a single MTicketFragment, the ticket page of the m-ticket viewer. The
   * fragment passed to the constructor is not stored; only the parent component is kept.
   */
  public static final class MTicketFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideMTicketFragment$omio_app_release.MTicketFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MTicketFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
      MTicketFragment mTicketFragment) {

      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    private MTicketsViewModelFactory mTicketsViewModelFactory() {
      // The same arguments, in the same order, as the details page's factory.
      return new MTicketsViewModelFactory(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.notificationService()), omioAppComponentImpl.bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.journeyInformationUseCase(), omioAppComponentImpl.notificationSegmentUseCase());
    }

    @CanIgnoreReturnValue
    private MTicketFragment injectMTicketFragment(MTicketFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // A factory built per fragment, then the locale and the cached BigBrother.
      MTicketFragment_MembersInjector.injectViewModelFactory(instance, mTicketsViewModelFactory());
      MTicketFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      MTicketFragment_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      return instance;
    }

    @Override
    public void inject(MTicketFragment instance) {
      injectMTicketFragment(instance);
    }
  }

  /**
   * Factory for MTicketFragment.
   */
  public static final class MTicketFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideMTicketFragment$omio_app_release.MTicketFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MTicketFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideMTicketFragment$omio_app_release.MTicketFragmentSubcomponent create(MTicketFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MTicketFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Graph for the React journey tab: shell fields plus ShellTabFragment fields.
   */
  public static final class JourneyTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent {
    private final JourneyTabFragmentRNSubcomponentImpl journeyTabFragmentRNSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private JourneyTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
      JourneyTabFragmentRN journeyTabFragmentRN) {

      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Same two-step props creator as on the other shell screens.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    /**
     * ShellFragment's two fields first, then ShellTabFragment's three.
     */
    @CanIgnoreReturnValue
    private JourneyTabFragmentRN injectJourneyTabFragmentRN(JourneyTabFragmentRN instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }

    @Override
    public void inject(JourneyTabFragmentRN instance) {
      injectJourneyTabFragmentRN(instance);
    }
  }

  /**
   * Factory for the React journey tab.
   */
  public static final class JourneyTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private JourneyTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent create(JourneyTabFragmentRN instance) {
      Preconditions.checkNotNull(instance);
      return new JourneyTabFragmentRNSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Graph for the native help tab: base fields only.
   */
  public static final class HelpTabFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent {
    private final HelpTabFragmentSubcomponentImpl helpTabFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private HelpTabFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
      HelpTabFragment helpTabFragment) {

      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @CanIgnoreReturnValue
    private HelpTabFragment injectHelpTabFragment(HelpTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      return instance;
    }

    @Override
    public void inject(HelpTabFragment instance) {
      injectHelpTabFragment(instance);
    }
  }

  /**
   * Factory for the native help tab.
   */
  public static final class HelpTabFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private HelpTabFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent create(HelpTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HelpTabFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Graph for the React help tab: shell fields plus ShellTabFragment fields.
   */
  public static final class HelpTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent {
    private final HelpTabFragmentRNSubcomponentImpl helpTabFragmentRNSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private HelpTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
      HelpTabFragmentRN helpTabFragmentRN) {

      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Same two-step props creator as on the other shell screens.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    /**
     * Same injection steps as the journey and ticket tabs.
     */
    @CanIgnoreReturnValue
    private HelpTabFragmentRN injectHelpTabFragmentRN(HelpTabFragmentRN instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }

    @Override
    public void inject(HelpTabFragmentRN instance) {
      injectHelpTabFragmentRN(instance);
    }
  }

  /**
   * Factory for the React help tab.
   */
  public static final class HelpTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private HelpTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent create(HelpTabFragmentRN instance) {
      Preconditions.checkNotNull(instance);
      return new HelpTabFragmentRNSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for GetPositionActivity. Like the others, it keeps only the parent
   * component and not the activity passed to its constructor.
   *
   * Holds only the parent component. Each inject call resolves its dependencies at that moment, so
   * nothing is cached between activities.
   */
  public static final class GetPositionActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent {
    private final GetPositionActivitySubcomponentImpl getPositionActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private GetPositionActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
      GetPositionActivity getPositionActivity) {

      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(GetPositionActivity instance) {
      injectGetPositionActivity(instance);
    }

    @CanIgnoreReturnValue
    private GetPositionActivity injectGetPositionActivity(GetPositionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // passengerRepository() builds a new repository for this activity.
      GetPositionActivity_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
      // Values taken from ProxyEllaRoComponent are checked with checkNotNullFromComponent, which
      // throws if that component returns null instead of passing null into the activity.
      GetPositionActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      // suggesterRemoteDataSource() gives the activity a remote source directly, without the
      // repository wrapper the parsers use.
      GetPositionActivity_MembersInjector.injectSuggesterRemoteDataSource(instance, omioAppComponentImpl.suggesterRemoteDataSource());
      GetPositionActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // Cached Navigator shared with the other screens.
      GetPositionActivity_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Collects the three inputs the component cannot make itself. Each setter rejects null and
   * returns this for chaining; build() checks that all three were set.
   */
  public static final class Builder implements OmioAppComponent.Builder {
    private Application application;

    private AppRouterModule appRouterModule;

    private ProxyEllaRoComponent proxyEllaRoComponent;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on null and returns the argument, so check and
      // assignment happen in one step.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder ellaroComponent(ProxyEllaRoComponent component) {
      this.proxyEllaRoComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder appRouterModule(AppRouterModule router) {
      this.appRouterModule = Preconditions.checkNotNull(router);
      return this;
    }

    @Override
    public OmioAppComponent build() {
      // checkBuilderRequirement throws IllegalStateException if a setter was never called. The
      // order of the three checks decides which gap is reported: with none set, the Application
      // error is the one thrown.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(proxyEllaRoComponent, ProxyEllaRoComponent.class);
      Preconditions.checkBuilderRequirement(appRouterModule, AppRouterModule.class);
      // The other five modules are created fresh here, so each built component has its own module
      // objects.
      return new OmioAppComponentImpl(new UserProfileModule(), appRouterModule, new BdpModule(), new BdpDataModule(), new BookingsSuccessModule(), new RNBookingStorageModule(), proxyEllaRoComponent, application);
    }
  }

  /**
   * Factory for GetPositionActivity.
   */
  public static final class GetPositionActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private GetPositionActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent create(GetPositionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GetPositionActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Factory for DevModeEnvUrlsFragment.
   */
  public static final class DevModeEnvUrlsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private DevModeEnvUrlsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent create(DevModeEnvUrlsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DevModeEnvUrlsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Graph for the dev mode URLs fragment: base fields and the shared-map view model factory.
   */
  public static final class DevModeEnvUrlsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final DevModeEnvUrlsFragmentSubcomponentImpl devModeEnvUrlsFragmentSubcomponentImpl = this;

    private DevModeEnvUrlsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        DevModeEnvUrlsFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(DevModeEnvUrlsFragment fragment) {
      injectDevModeEnvUrlsFragment(fragment);
    }

    @CanIgnoreReturnValue
    private DevModeEnvUrlsFragment injectDevModeEnvUrlsFragment(DevModeEnvUrlsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // The dev mode view model reached through this factory is unscoped, built new on each get().
      DevModeEnvUrlsFragment_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for DevModeActivity.
   */
  public static final class DevModeActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private DevModeActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent create(DevModeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DevModeActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for DevModeActivity: base fields only.
   */
  public static final class DevModeActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final DevModeActivitySubcomponentImpl devModeActivitySubcomponentImpl = this;

    private DevModeActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        DevModeActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(DevModeActivity activity) {
      injectDevModeActivity(activity);
    }

    @CanIgnoreReturnValue
    private DevModeActivity injectDevModeActivity(DevModeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      return instance;
    }
  }

  /**
   * Factory for CurrencyActivity.
   */
  public static final class CurrencyActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private CurrencyActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent create(CurrencyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CurrencyActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Graph for CurrencyActivity: locale, tracking, settings, events, currency preferences and React
   * host.
   */
  public static final class CurrencyActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final CurrencyActivitySubcomponentImpl currencyActivitySubcomponentImpl = this;

    private CurrencyActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        CurrencyActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(CurrencyActivity activity) {
      injectCurrencyActivity(activity);
    }

    @CanIgnoreReturnValue
    private CurrencyActivity injectCurrencyActivity(CurrencyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // The preferred currency locale is the locale provided by ProxyEllaRoComponent. It is
      // checked for null like the other values from that component.
      CurrencyActivity_MembersInjector.injectPreferredCurrencyLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      CurrencyActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      CurrencyActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      CurrencyActivity_MembersInjector.injectEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      // A new CurrencyPreferences for this activity.
      CurrencyActivity_MembersInjector.injectCurrencyPreferences(instance, omioAppComponentImpl.currencyPreferences());
      // Cached React host.
      CurrencyActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      return instance;
    }
  }

  /**
   * This class has no Factory shown in this file. It keeps the activity as arg0 because
   * adyenInterceptor() passes it on to AdyenInterceptor.
   *
   * Injects a BookingWebViewActivity field by field from the parent component. Bindings fetched
   * through a Provider.get() may be cached by the parent, while helpers such as
   * webViewCookieHelper() build a new object on each call.
   */
  public static final class BookingWebViewActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent {
    private final BookingWebViewActivitySubcomponentImpl bookingWebViewActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * Final field set from the constructor; the factory passes in the same activity it was given.
     */
    private final BookingWebViewActivity arg0;

    private BookingWebViewActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        BookingWebViewActivity arg0) {
      this.omioAppComponentImpl = omioAppComponentImpl;
      this.arg0 = arg0;
    }

    /**
     * These helpers repeat the parent's private ones locally, building the same objects with the
     * same arguments; the parent's room sources and cached providers are still shared.
     */
    private TicketsLocalDataSource ticketsLocalDataSource() {
      return new TicketsLocalDataSource(omioAppComponentImpl.ticketsLocalRoomSourceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
    }

    private DownloadService downloadService() {
      return new DownloadService(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.downloadWebService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.envURLsServiceProvider.get());
    }

    private TicketsRemoteDataSource ticketsRemoteDataSource() {
      return new TicketsRemoteDataSource(omioAppComponentImpl.mTicketsApi(), omioAppComponentImpl.ticketApi(), downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
    }

    /**
     * Per call: one local and one remote tickets data source, two API clients and one
     * DownloadService.
     */
    private BookingRepository bookingRepository() {
      return new BookingRepository(ticketsLocalDataSource(), ticketsRemoteDataSource(), omioAppComponentImpl.authTokenProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private MTicketsRemoteDataSource mTicketsRemoteDataSource() {
      return new MTicketsRemoteDataSource(omioAppComponentImpl.mTicketsApi(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private MTicketsLocalDataSource mTicketsLocalDataSource() {
      return new MTicketsLocalDataSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.appDatabase()), omioAppComponentImpl.mTicketsLocalRoomSourceProvider.get());
    }

    private MTicketRepository mTicketRepository() {
      return new MTicketRepository(mTicketsRemoteDataSource(), mTicketsLocalDataSource(), ticketsLocalDataSource());
    }

    private CompanionRemoteDataSource companionRemoteDataSource() {
      return new CompanionRemoteDataSource(omioAppComponentImpl.companionWebService());
    }

    private CompanionLocalDataSource companionLocalDataSource() {
      return new CompanionLocalDataSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), omioAppComponentImpl.companionLocalRoomSourceProvider.get());
    }

    private LiveUpdateRepository liveUpdateRepository() {
      return new LiveUpdateRepository(companionRemoteDataSource(), companionLocalDataSource(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()), omioAppComponentImpl.bigBrotherProvider.get());
    }

    /**
     * Traced as in the parent: three DownloadService and two TicketsLocalDataSource objects per
     * call.
     */
    private SyncBookingsUseCase syncBookingsUseCase() {
      return new SyncBookingsUseCase(bookingRepository(), mTicketRepository(), liveUpdateRepository(), downloadService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * The sign-in view model is built with new and nine arguments, including a full sync use case;
     * it is not the provider-based one from the component.
     */
    private SignInViewModel signInViewModel() {
      return new SignInViewModel(omioAppComponentImpl.oAuthService(), omioAppComponentImpl.userProfileWebService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), omioAppComponentImpl.authTokenProvider.get(), omioAppComponentImpl.bigBrotherProvider.get(), syncBookingsUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * The interceptor receives the activity being injected plus the parent's logger.
     */
    private AdyenInterceptor adyenInterceptor() {
      return new AdyenInterceptor(arg0, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
    }

    private RecentSearchLocalRoomSource recentSearchLocalRoomSource() {
      return new RecentSearchLocalRoomSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.appDatabase()));
    }

    /**
     * Airport transfer manager with a new recent-search room source and a new tickets data source.
     */
    private AirportTransferManager airportTransferManager() {
      return new AirportTransferManager(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()), recentSearchLocalRoomSource(), ticketsLocalDataSource(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketRules()));
    }

    @Override
    public void inject(BookingWebViewActivity activity) {
      injectBookingWebViewActivity(activity);
    }

    /**
     * Same construction as WebViewFragmentSubcomponentImpl's helper.
     */
    private WebViewCookieHelper webViewCookieHelper() {
      return new WebViewCookieHelper(
        (OmioRemoteConfig) omioAppComponentImpl.omioRemoteConfigProvider.get(),
        Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
    }

    @CanIgnoreReturnValue
    private BookingWebViewActivity injectBookingWebViewActivity(BookingWebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // Each parent value is looked up separately, so the ticket rules, locale and settings come
      // from distinct calls.
      BookingWebViewActivity_MembersInjector.injectDeeplinkService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.deeplinkService()));
      BookingWebViewActivity_MembersInjector.injectCurrency(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.currency()));
      BookingWebViewActivity_MembersInjector.injectMEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      BookingWebViewActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      BookingWebViewActivity_MembersInjector.injectMLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      BookingWebViewActivity_MembersInjector.injectApiLocale(instance, omioAppComponentImpl.apiLocaleProvider.get());
      BookingWebViewActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      // This field gets the provider itself, not a value: the activity resolves the user profile
      // web service when it calls get(), and since the provider is unscoped each call can build a
      // new service.
      BookingWebViewActivity_MembersInjector.injectUserProfileService(instance, omioAppComponentImpl.provideUserProfileWebService$omio_profile_releaseProvider);
      BookingWebViewActivity_MembersInjector.injectBookingTransactionService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.bookingAPIWebService()));
      BookingWebViewActivity_MembersInjector.injectCookies(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.cookies()));
      BookingWebViewActivity_MembersInjector.injectPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      BookingWebViewActivity_MembersInjector.injectTicketRules(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketRules()));
      BookingWebViewActivity_MembersInjector.injectFirebaseConfig(instance, omioAppComponentImpl.firebaseConfigProvider.get());
      BookingWebViewActivity_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      // signInViewModel() builds the full sign-in chain for this activity.
      BookingWebViewActivity_MembersInjector.injectSignInViewModel(instance, signInViewModel());
      BookingWebViewActivity_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      BookingWebViewActivity_MembersInjector.injectAdyenInterceptor(instance, adyenInterceptor());
      BookingWebViewActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      BookingWebViewActivity_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      BookingWebViewActivity_MembersInjector.injectAnalyticsUtil(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.analyticsUtil()));
      BookingWebViewActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      BookingWebViewActivity_MembersInjector.injectEnvRLsService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      BookingWebViewActivity_MembersInjector.injectAirportTransferManager(instance, airportTransferManager());
      BookingWebViewActivity_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      // A new RosieExternalRouterImpl per activity.
      BookingWebViewActivity_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      BookingWebViewActivity_MembersInjector.injectWebViewCookieHelper(instance, webViewCookieHelper());
      BookingWebViewActivity_MembersInjector.injectOmioReactHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      return instance;
    }
  }

  /**
   * Factory that passes the activity on; its subcomponent keeps it as arg0.
   */
  public static final class BookingWebViewActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingWebViewActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent create(
      BookingWebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BookingWebViewActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Factory for the booking success sheet; a new BookingSuccessModalSheetModule per sheet.
   */
  public static final class BookingSuccessModalSheetSubcomponentFactory implements BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingSuccessModalSheetSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent create(
      BookingSuccessModalSheet sheet) {
      Preconditions.checkNotNull(sheet);
      return new BookingSuccessModalSheetSubcomponentImpl(omioAppComponentImpl, new BookingSuccessModalSheetModule(), sheet);
    }
  }

  /**
   * Graph for one booking success sheet; provider fields are declared first and wired by
   * initialize from the constructor at the end of the class.
   */
  public static final class BookingSuccessModalSheetSubcomponentImpl implements BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent {
    /**
     * Wraps the sheet for the module's key factories.
     */
    private Provider arg0Provider;

    private Provider bookingIdKeyProvider;

    private Provider bookingSourceKeyProvider;

    /**
     * Raw type, hence the cast in injectBookingSuccessModalSheet.
     */
    private Provider bookingsSuccessModelFactoryProvider;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private final BookingSuccessModalSheetSubcomponentImpl bookingSuccessModalSheetSubcomponentImpl = this;

    @Override
    public void inject(BookingSuccessModalSheet sheet) {
      injectBookingSuccessModalSheet(sheet);
    }

    /**
     * Two-step parser build, as in the other subcomponents.
     */
    private SearchDeeplinkParser searchDeeplinkParser() {
      return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BookingSuccessModalSheetModule module,
      final BookingSuccessModalSheet sheet) {
      // arg0Provider before the two key providers, and both before the view model factory;
      // otherwise null would be passed.
      this.arg0Provider = InstanceFactory.create(sheet);
      this.bookingIdKeyProvider = BookingSuccessModalSheetModule_BookingIdKeyFactory.create(module, arg0Provider);
      this.bookingSourceKeyProvider = BookingSuccessModalSheetModule_BookingSourceKeyFactory.create(module, arg0Provider);
      // Six inputs: four unscoped parent providers and two sheet keys. DoubleCheck makes one
      // factory per sheet.
      this.bookingsSuccessModelFactoryProvider = DoubleCheck.provider(BookingsSuccessModelFactory_Factory.create(omioAppComponentImpl.rosieExternalRouterImplProvider, omioAppComponentImpl.configServiceProvider, omioAppComponentImpl.bigBrotherProvider, omioAppComponentImpl.bookingRepositoryProvider, bookingIdKeyProvider, bookingSourceKeyProvider));
    }

    @CanIgnoreReturnValue
    private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser instance) {
      SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(instance, omioAppComponentImpl.suggestorRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookingSuccessModalSheet injectBookingSuccessModalSheet(BookingSuccessModalSheet instance) {
      BookingSuccessModalSheet_MembersInjector.injectViewModelFactory(instance, (BookingsSuccessModelFactory) bookingsSuccessModelFactoryProvider.get());
      // The parser goes into the field whose injector is named injectSearchDeeplinkParameterName.
      BookingSuccessModalSheet_MembersInjector.injectSearchDeeplinkParameterName(instance, searchDeeplinkParser());
      BookingSuccessModalSheet_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      BookingSuccessModalSheet_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
      BookingSuccessModalSheet_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      BookingSuccessModalSheet_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      return instance;
    }

    /**
     * Position in the class has no effect. The parent is stored before initialize reads from it.
     */
    private BookingSuccessModalSheetSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        BookingSuccessModalSheetModule module, BookingSuccessModalSheet sheet) {
      this.omioAppComponentImpl = omioAppComponentImpl;

      initialize(module, sheet);

    }
  }

  /**
   * Per-activity graph for BookingDetailActivity. Each use-case and repository Provider field is
   * wired once, in initialize(activity).
   *
   * Providers wrapped in DoubleCheck hand out one instance for the life of this subcomponent. The
   * bare factories build a new object on every get(). Scoped and unscoped dependencies therefore
   * differ in lifetime even though they share field types.
   */
  public static final class BookingDetailActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent {
    /**
     * Wraps the activity for the four BdpModule key factories.
     */
    private Provider arg0Provider;

    /**
     * Built last in initialize from 44 providers; cached per activity.
     */
    private Provider bdpScopeViewModelFactoryProvider;

    private Provider bookingCompositeKeyProvider;

    private Provider bookingJustBookedProvider;

    private Provider bookingSourceProvider;

    private Provider bookingSourceTypeProvider;

    private Provider canShowNPSPostBookingSurveyUseCaseProvider;

    private Provider downloadMTicketUseCaseProvider;

    private Provider fetchBookingFileUseCaseProvider;

    private Provider getBookingCancellationStatusUseCaseProvider;

    private Provider getBookingDetailsUseCaseProvider;

    private Provider getLiveJourneyUseCaseProvider;

    private Provider getMTicketUseCaseProvider;

    private Provider getOnwardJourneySuggestionUseCaseProvider;

    private Provider getPartnersUseCaseProvider;

    /**
     * The three notification providers form a chain: local and remote sources into one cached
     * repository.
     */
    private Provider notificationLocalDataSourceProvider;

    private Provider notificationRemoteDataSourceProvider;

    private Provider notificationRepositoryProvider;

    private Provider partnerRemoteDataSourceProvider;

    private Provider partnerRepositoryProvider;

    private Provider postBookingSurveyPreferencesProvider;

    private Provider provideNotificationWebService$rosie_lib_releaseProvider;

    private Provider providePartnerApiProvider;

    private Provider registerNotificationUseCaseProvider;

    private Provider releaseMTicketUseCaseProvider;

    private Provider resendBookingConfirmationEmailUseCaseProvider;

    private Provider subscribeBookingUseCaseProvider;

    /**
     * Unscoped: each get() makes a new SystemLocationListener from the context.
     */
    private Provider systemLocationListenerProvider;

    private Provider unSubscribeBookingUseCaseProvider;

    private Provider updateBookingUseCaseProvider;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private final BookingDetailActivitySubcomponentImpl bookingDetailActivitySubcomponentImpl = this;

    private BookingDetailActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        BookingDetailActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
      // initialize runs in the constructor, so all 30 provider fields are set before inject.
      initialize(activity);
    }

    private void initialize(final BookingDetailActivity activity) {
      // Most use cases are DoubleCheck-wrapped, one instance per activity; the unscoped location
      // listener, get m-ticket and update booking providers build anew on each get().
      this.getOnwardJourneySuggestionUseCaseProvider = DoubleCheck.provider(GetOnwardJourneySuggestionUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider, omioAppComponentImpl.currencyPreferencesProvider));

      this.systemLocationListenerProvider = SystemLocationListener_Factory.create(omioAppComponentImpl.contextProvider);

      this.getMTicketUseCaseProvider = GetMTicketUseCase_Factory.create(omioAppComponentImpl.mTicketRepositoryProvider);

      // Each cached use case is built once, from whatever the unscoped parent providers return at
      // that moment.
      this.getBookingDetailsUseCaseProvider = DoubleCheck.provider(GetBookingDetailsUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider));

      this.getLiveJourneyUseCaseProvider = DoubleCheck.provider(GetLiveJourneyUseCase_Factory.create(omioAppComponentImpl.liveUpdateRepositoryProvider));

      this.getBookingCancellationStatusUseCaseProvider = DoubleCheck.provider(GetBookingCancellationStatusUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider, DispatcherModule_ProvidesIoDispatcherFactory.create()));

      this.subscribeBookingUseCaseProvider = DoubleCheck.provider(SubscribeBookingUseCase_Factory.create(omioAppComponentImpl.liveUpdateRepositoryProvider));

      this.unSubscribeBookingUseCaseProvider = DoubleCheck.provider(UnSubscribeBookingUseCase_Factory.create(omioAppComponentImpl.liveUpdateRepositoryProvider));

      this.resendBookingConfirmationEmailUseCaseProvider = DoubleCheck.provider(ResendBookingConfirmationEmailUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider));

      // The settings provider fills both parameters of the local notification source.
      this.notificationLocalDataSourceProvider = NotificationLocalDataSource_Factory.create(omioAppComponentImpl.settingsServiceProvider, omioAppComponentImpl.settingsServiceProvider);

      // Notification web service through the parent's bdpDataModule, Retrofit builder and URL
      // providers.
      this.provideNotificationWebService$rosie_lib_releaseProvider = BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory.create(omioAppComponentImpl.bdpDataModule, omioAppComponentImpl.retrofitBuilderProvider, omioAppComponentImpl.envURLsServiceProvider);

      this.notificationRemoteDataSourceProvider = NotificationRemoteDataSource_Factory.create(provideNotificationWebService$rosie_lib_releaseProvider);

      // Cached: one notification repository per activity.
      this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(notificationLocalDataSourceProvider, notificationRemoteDataSourceProvider));

      this.registerNotificationUseCaseProvider = DoubleCheck.provider(RegisterNotificationUseCase_Factory.create(notificationRepositoryProvider));

      this.fetchBookingFileUseCaseProvider = DoubleCheck.provider(FetchBookingFileUseCase_Factory.create(omioAppComponentImpl.downloadServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create()));

      this.updateBookingUseCaseProvider = UpdateBookingUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider);

      // Unscoped preferences provider; only the cached NPS use case below takes it.
      this.postBookingSurveyPreferencesProvider = PostBookingSurveyPreferences_Factory.create(omioAppComponentImpl.prefServiceProvider);

      this.canShowNPSPostBookingSurveyUseCaseProvider = DoubleCheck.provider(CanShowNPSPostBookingSurveyUseCase_Factory.create(omioAppComponentImpl.ticketsLocalDataSourceProvider, postBookingSurveyPreferencesProvider));

      this.providePartnerApiProvider = BdpDataModule_ProvidePartnerApiFactory.create(omioAppComponentImpl.bdpDataModule, omioAppComponentImpl.retrofitBuilderProvider, omioAppComponentImpl.envURLsServiceProvider);

      this.partnerRemoteDataSourceProvider = PartnerRemoteDataSource_Factory.create(providePartnerApiProvider);

      // Partner repository and use case are cached per activity; the use case also takes the
      // java.util.Locale provider.
      this.partnerRepositoryProvider = DoubleCheck.provider(PartnerRepository_Factory.create(partnerRemoteDataSourceProvider));

      this.getPartnersUseCaseProvider = DoubleCheck.provider(GetPartnersUseCase_Factory.create(partnerRepositoryProvider, omioAppComponentImpl.localeProvider));

      this.downloadMTicketUseCaseProvider = DoubleCheck.provider(DownloadMTicketUseCase_Factory.create(omioAppComponentImpl.mTicketRepositoryProvider));

      this.releaseMTicketUseCaseProvider = DoubleCheck.provider(ReleaseMTicketUseCase_Factory.create(omioAppComponentImpl.mTicketRepositoryProvider, DispatcherModule_ProvidesIoDispatcherFactory.create()));

      // The activity provider is created late, but before the four key factories that read it;
      // that order is required.
      this.arg0Provider = InstanceFactory.create(activity);

      this.bookingCompositeKeyProvider = BdpModule_BookingCompositeKeyFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      this.bookingJustBookedProvider = BdpModule_BookingJustBookedFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      this.bookingSourceProvider = BdpModule_BookingSourceFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      this.bookingSourceTypeProvider = BdpModule_BookingSourceTypeFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      // Forty-four inputs. The voucher repository at the end is built inline with a new
      // VoucherModule each time initialize runs, so once per activity, and its factory is
      // unscoped.
      this.bdpScopeViewModelFactoryProvider = DoubleCheck.provider(BdpScopeViewModelFactory_Factory.create(omioAppComponentImpl.applicationProvider, omioAppComponentImpl.companionServiceProvider, omioAppComponentImpl.configServiceProvider, omioAppComponentImpl.settingsServiceProvider, omioAppComponentImpl.progressUpdateCollectorProvider, omioAppComponentImpl.progressUpdateTrackerProvider, omioAppComponentImpl.progressUpdatePersistentProvider, omioAppComponentImpl.ticketsRepositoryProvider, omioAppComponentImpl.bookingRepositoryProvider, omioAppComponentImpl.airportTransferManagerProvider, omioAppComponentImpl.locationAwareServiceProvider, omioAppComponentImpl.localeProvider, omioAppComponentImpl.mTicketRepositoryProvider, omioAppComponentImpl.envURLsServiceProvider, omioAppComponentImpl.journeyInformationUseCaseProvider, omioAppComponentImpl.notificationSegmentUseCaseProvider, omioAppComponentImpl.bigBrotherProvider, omioAppComponentImpl.notificationServiceProvider, omioAppComponentImpl.settingsServiceProvider, getOnwardJourneySuggestionUseCaseProvider, systemLocationListenerProvider, getMTicketUseCaseProvider, getBookingDetailsUseCaseProvider, getLiveJourneyUseCaseProvider, getBookingCancellationStatusUseCaseProvider, subscribeBookingUseCaseProvider, unSubscribeBookingUseCaseProvider, resendBookingConfirmationEmailUseCaseProvider, registerNotificationUseCaseProvider, fetchBookingFileUseCaseProvider, updateBookingUseCaseProvider, omioAppComponentImpl.currencyPreferencesProvider, canShowNPSPostBookingSurveyUseCaseProvider, getPartnersUseCaseProvider, downloadMTicketUseCaseProvider, releaseMTicketUseCaseProvider, omioAppComponentImpl.rosieExternalRouterImplProvider, omioAppComponentImpl.loggerServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), bookingCompositeKeyProvider, bookingJustBookedProvider, bookingSourceProvider, bookingSourceTypeProvider, com.ellaro.rosie.home.voucher.VoucherRepository_Factory.create(com.ellaro.rosie.home.voucher.di.VoucherModule_ProvideVoucherApiFactory.create(new com.ellaro.rosie.home.voucher.di.VoucherModule(), omioAppComponentImpl.retrofitBuilderProvider, omioAppComponentImpl.envURLsServiceProvider))));
    }

    @Override
    public void inject(BookingDetailActivity activity) {
      injectBookingDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    private BookingDetailActivity injectBookingDetailActivity(BookingDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      // Cast needed because the provider field is raw. The first get() builds the cached factory.
      BookingDetailActivity_MembersInjector.injectBdpScopeViewModelFactory(instance, (BdpScopeViewModelFactory) bdpScopeViewModelFactoryProvider.get());
      BookingDetailActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      BookingDetailActivity_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      // surveyManager() builds a new manager for this activity.
      BookingDetailActivity_MembersInjector.injectSurveyManager(instance, omioAppComponentImpl.surveyManager());
      // A new shell router per activity.
      BookingDetailActivity_MembersInjector.injectExternalRouter(instance, omioAppComponentImpl.shellExternalRouterImpl());
      return instance;
    }
  }

  /**
   * Factory for BookingDetailActivity.
   */
  public static final class BookingDetailActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingDetailActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent create(BookingDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BookingDetailActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Factory for the booking deeplink dialog.
   */
  public static final class BookingDeeplinkDialogSubcomponentFactory implements FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingDeeplinkDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent create(BookingDeeplinkDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new BookingDeeplinkDialogSubcomponentImpl(omioAppComponentImpl, dialog);
    }
  }

  /**
   * Graph for the booking deeplink dialog: tracking, a router and the shared-map view model
   * factory, which includes BookingDeeplinkViewModel.
   */
  public static final class BookingDeeplinkDialogSubcomponentImpl implements FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent {
    private final BookingDeeplinkDialogSubcomponentImpl bookingDeeplinkDialogSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingDeeplinkDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        BookingDeeplinkDialog dialog) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(BookingDeeplinkDialog dialog) {
      injectBookingDeeplinkDialog(dialog);
    }

    @CanIgnoreReturnValue
    private BookingDeeplinkDialog injectBookingDeeplinkDialog(BookingDeeplinkDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BookingDeeplinkDialog_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      BookingDeeplinkDialog_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      BookingDeeplinkDialog_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for AccountAuthenticatorService.
   */
  public static final class AccountAuthenticatorServiceSubcomponentFactory implements ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccountAuthenticatorServiceSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent create(AccountAuthenticatorService service) {
      Preconditions.checkNotNull(service);
      return new AccountAuthenticatorServiceSubcomponentImpl(omioAppComponentImpl, service);
    }
  }

  /**
   * Service graph with a single field.
   */
  public static final class AccountAuthenticatorServiceSubcomponentImpl implements ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent {
    private final AccountAuthenticatorServiceSubcomponentImpl accountAuthenticatorServiceSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccountAuthenticatorServiceSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        AccountAuthenticatorService service) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(AccountAuthenticatorService service) {
      injectAccountAuthenticatorService(service);
    }

    @CanIgnoreReturnValue
    private AccountAuthenticatorService injectAccountAuthenticatorService(
        AccountAuthenticatorService instance) {
      // Cast from the raw provider; the authenticator is cached, so every service instance shares
      // it.
      AccountAuthenticatorService_MembersInjector.injectAuthenticator(instance, (OmioAccountAuthenticator) omioAppComponentImpl.omioAccountAuthenticatorProvider.get());
      return instance;
    }
  }

  /**
   * Receives the fragment in the constructor but does not store it. There is no create factory or
   * inject method for this subcomponent.
   *
   * Performs member injection for AccommodationTabFragmentRN. The tab fragment additionally
   * receives a locale, a location-aware service and encrypted preferences on top of the shell
   * fields.
   */
  public static final class AccommodationTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent {
    private final AccommodationTabFragmentRNSubcomponentImpl accommodationTabFragmentRNSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccommodationTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        AccommodationTabFragmentRN rn) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Same two-step props creator as on the other shell screens.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    /**
     * Entry called by the injector; delegates to the private helper below.
     */
    @Override
    public void inject(AccommodationTabFragmentRN fragment) {
      injectAccommodationTabFragmentRN(fragment);
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(
        ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AccommodationTabFragmentRN injectAccommodationTabFragmentRN(
        AccommodationTabFragmentRN instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      // ShellTabFragment's three fields follow ShellFragment's two.
      ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }
  }

  /**
   * Factory for AccommodationTabFragmentRN.
   */
  public static final class AccommodationTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccommodationTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent create(
        AccommodationTabFragmentRN fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccommodationTabFragmentRNSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Factory for the accommodation home screen fragment.
   */
  public static final class AccommodationHomeScreenFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccommodationHomeScreenFragmentRNSubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent create(
        AccommodationHomeScreenFragmentRN fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccommodationHomeScreenFragmentRNSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Graph for the accommodation home screen: shell fields only.
   */
  public static final class AccommodationHomeScreenFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final AccommodationHomeScreenFragmentRNSubcomponentImpl accommodationHomeScreenFragmentRNSubcomponentImpl = this;

    private AccommodationHomeScreenFragmentRNSubcomponentImpl(
        OmioAppComponentImpl omioAppComponentImpl,
        AccommodationHomeScreenFragmentRN accommodationHomeScreenFragmentRNParam) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Same two-step props creator as on the other shell screens.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    @Override
    public void inject(AccommodationHomeScreenFragmentRN fragment) {
      injectAccommodationHomeScreenFragmentRN(fragment);
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(
        ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AccommodationHomeScreenFragmentRN injectAccommodationHomeScreenFragmentRN(
        AccommodationHomeScreenFragmentRN instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      // Injection ends after the two ShellFragment fields; unlike the tab fragments, nothing from
      // ShellTabFragment is set.
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      return instance;
    }
  }
}
