/*
 * Builds and holds the app's object graph behind the EllaRoMockComponent interface. The nested
 * Builder collects the modules, build() checks six of them and supplies a default
 * ApplicationModule, and the private constructor runs initialize() once to turn module factories
 * into Provider fields. Providers wrapped in Dagger's DoubleCheck create their object on the first
 * get() and return that same object for the rest of this component's life. The private get...
 * helpers and the bare factory fields build a new object on every call. Each public inject(...)
 * overload hands an existing instance to a private inject... helper, which sets its fields through
 * MembersInjector calls, base-class fields first.
 */
package com.ellaro.rosie.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.ellaro.Session;
import com.ellaro.db.AppDatabase;
import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.EllaRoApplication_MembersInjector;
import com.ellaro.rosie.MyFirebaseMessagingService;
import com.ellaro.rosie.MyFirebaseMessagingService_MembersInjector;
import com.ellaro.rosie.activity.SeatPreferencesSelectionActivity;
import com.ellaro.rosie.activity.SplashScreenActivity;
import com.ellaro.rosie.activity.SplashScreenActivity_MembersInjector;
import com.ellaro.rosie.activity.TopLevelActivity;
import com.ellaro.rosie.activity.TopLevelActivity_MembersInjector;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.SetCookiesJarModule;
import com.ellaro.rosie.analytics.SetCookiesJarModule_GetCookiesFactory;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.BookingWebViewActivity_MembersInjector;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher_MembersInjector;
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor;
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor_MembersInjector;
import com.ellaro.rosie.booking.service.DeeplinkService;
import com.ellaro.rosie.booking.view.BookingOverlay;
import com.ellaro.rosie.booking.view.BookingOverlay_MembersInjector;
import com.ellaro.rosie.companion.CompanionActivity;
import com.ellaro.rosie.companion.CompanionActivity_MembersInjector;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.companion.v2.service.CompanionService_MembersInjector;
import com.ellaro.rosie.companion.v2.service.CompanionWebService;
import com.ellaro.rosie.currency.CurrencyActivity;
import com.ellaro.rosie.currency.CurrencyActivity_MembersInjector;
import com.ellaro.rosie.datepicker.TripDatePickerActivity;
import com.ellaro.rosie.datepicker.TripDatePickerActivity_MembersInjector;
import com.ellaro.rosie.datepicker.TripDatePickerViewModel;
import com.ellaro.rosie.datepicker.TripDatePickerViewModel_Factory;
import com.ellaro.rosie.deeplink.BlackListUrl;
import com.ellaro.rosie.devmode.ClearPreferencesFragment;
import com.ellaro.rosie.devmode.ClearPreferencesFragment_MembersInjector;
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment;
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment_MembersInjector;
import com.ellaro.rosie.devmode.DevModeFragment;
import com.ellaro.rosie.devmode.DevModeFragment_MembersInjector;
import com.ellaro.rosie.di.module.ActivityModule;
import com.ellaro.rosie.di.module.ActivityModule_ProvideActivityUtilFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideAnalyticsUtilFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideBaseObscureSharedPrefFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideBaseViewModelFactoryFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideCompanionServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideConfigServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideCountryRepositoryFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideEventsAwareFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideFirebaseHelperFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideJniSupportFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideNotificationServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideObscureSharedPrefFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideRebateServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideSearchServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideSettingServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideSharedPreferenceServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideShopNowSessionFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProvideWindowConfigUtilFactory;
import com.ellaro.rosie.di.module.ActivityModule_ProviderLocationAwareServiceFactory;
import com.ellaro.rosie.di.module.ActivityModule_TicketRulesFactory;
import com.ellaro.rosie.di.module.AndroidModule;
import com.ellaro.rosie.di.module.AndroidModule_ProvideCurrencyFactory;
import com.ellaro.rosie.di.module.ApplicationModule;
import com.ellaro.rosie.di.module.ApplicationModule_ProvideBlackListUrlFactory;
import com.ellaro.rosie.di.module.BaseRetrofitModule_ProvideCompanionCancellationWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.BaseRetrofitModule_ProvideCompanionV2Service$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.BaseRetrofitModule_ProvideDownloadWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.BaseRetrofitModule_ProvideNotificationWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.BaseRetrofitModule_ProvideTicketsApiService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.DatabaseModule;
import com.ellaro.rosie.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.ellaro.rosie.di.module.DatabaseModule_ProvideEllaRoApplicationFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideApiLocaleFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideApplicationContextFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideCurrencyLocaleFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideDefaultLocaleFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideDownloadServiceFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideLoggerServiceFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvidePersistentDataFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideResourcesFactory;
import com.ellaro.rosie.di.module.LibraryModule_ProvideSharedPreferencesFactory;
import com.ellaro.rosie.di.module.RetrofitBuilderModule;
import com.ellaro.rosie.di.module.RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory;
import com.ellaro.rosie.di.module.RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory;
import com.ellaro.rosie.di.module.RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory;
import com.ellaro.rosie.di.module.RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory;
import com.ellaro.rosie.di.module.RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory;
import com.ellaro.rosie.di.module.RetrofitModule;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideBookingService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideDeeplinkService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideGrowthWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideLookupWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideNewBookingService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideOAuthService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideRebateWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.di.module.RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory;
import com.ellaro.rosie.discountcards.DiscountCardsActivity;
import com.ellaro.rosie.discountcards.DiscountCardsFragment;
import com.ellaro.rosie.discountcards.DiscountCardsFragment_MembersInjector;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment_MembersInjector;
import com.ellaro.rosie.home.HomeFragment;
import com.ellaro.rosie.home.HomeFragment_MembersInjector;
import com.ellaro.rosie.home.PopularDestinationsFragment;
import com.ellaro.rosie.home.RecentSearchesFragment;
import com.ellaro.rosie.home.USPBottomSheetDialogFragment;
import com.ellaro.rosie.home.USPBottomSheetDialogFragment_MembersInjector;
import com.ellaro.rosie.module.BotKillerTokenProvider;
import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;
import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.notifications.service.NotificationService_MembersInjector;
import com.ellaro.rosie.notifications.service.NotificationWebService;
import com.ellaro.rosie.paymentdetails.PaymentDetailsActivity;
import com.ellaro.rosie.paymentdetails.PaymentDetailsFragment;
import com.ellaro.rosie.paymentdetails.PaymentDetailsFragment_MembersInjector;
import com.ellaro.rosie.paymentdetails.card.EditCardActivity;
import com.ellaro.rosie.paymentdetails.card.EditCardFragment;
import com.ellaro.rosie.paymentdetails.card.EditCardFragment_MembersInjector;
import com.ellaro.rosie.paymentdetails.card.SecurePaymentInfoSheet;
import com.ellaro.rosie.profile.ProfileFragment;
import com.ellaro.rosie.profile.ProfileFragment_MembersInjector;
import com.ellaro.rosie.profile.ProfileViewModel;
import com.ellaro.rosie.profile.ProfileViewModel_Factory;
import com.ellaro.rosie.profile.account.AccountCreatedActivity;
import com.ellaro.rosie.profile.account.AccountCreatedActivity_MembersInjector;
import com.ellaro.rosie.profile.account.AccountViewModel;
import com.ellaro.rosie.profile.account.AccountViewModel_Factory;
import com.ellaro.rosie.profile.account.ChooseNewPasswordActivity;
import com.ellaro.rosie.profile.account.ChooseNewPasswordActivity_MembersInjector;
import com.ellaro.rosie.profile.account.ResetPasswordActivity;
import com.ellaro.rosie.profile.account.ResetPasswordActivity_MembersInjector;
import com.ellaro.rosie.profile.account.SignInActivity;
import com.ellaro.rosie.profile.account.SignInActivity_MembersInjector;
import com.ellaro.rosie.profile.account.SignInSheet;
import com.ellaro.rosie.profile.account.SignInSheet_MembersInjector;
import com.ellaro.rosie.profile.account.SignInViewModel;
import com.ellaro.rosie.profile.account.SignInViewModel_Factory;
import com.ellaro.rosie.profile.account.SignInViewModel_MembersInjector;
import com.ellaro.rosie.profile.account.SignUpActivity;
import com.ellaro.rosie.profile.account.SignUpActivity_MembersInjector;
import com.ellaro.rosie.profiledetails.CountrySelectionDialogFragment;
import com.ellaro.rosie.profiledetails.CountrySelectionDialogFragment_MembersInjector;
import com.ellaro.rosie.profiledetails.ProfileDetailsActivity;
import com.ellaro.rosie.profiledetails.ProfileDetailsFragment;
import com.ellaro.rosie.profiledetails.ProfileDetailsFragment_MembersInjector;
import com.ellaro.rosie.profiledetails.ProfileDetailsViewModel;
import com.ellaro.rosie.profiledetails.ProfileDetailsViewModel_MembersInjector;
import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository;
import com.ellaro.rosie.rebateCards.RebateSelectionFragment;
import com.ellaro.rosie.rebateCards.RebateSelectionFragment_MembersInjector;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.rebateCards.RebateWebService;
import com.ellaro.rosie.searcheditor.PassengerPickerFragment;
import com.ellaro.rosie.searcheditor.PassengerPickerFragment_MembersInjector;
import com.ellaro.rosie.searcheditor.SearchEditorFragment;
import com.ellaro.rosie.searcheditor.SearchEditorFragment_MembersInjector;
import com.ellaro.rosie.searcheditor.SearchEditorViewModel;
import com.ellaro.rosie.searcheditor.SearchEditorViewModel_Factory;
import com.ellaro.rosie.service.CompanionCancellationWebService;
import com.ellaro.rosie.service.ConfigServiceImpl;
import com.ellaro.rosie.service.ConfigServiceImpl_MembersInjector;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.GrowthWebService;
import com.ellaro.rosie.service.LocationAwareService;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.settings.NotificationActivity;
import com.ellaro.rosie.settings.NotificationActivity_MembersInjector;
import com.ellaro.rosie.settings.SettingsActivity;
import com.ellaro.rosie.settings.SettingsFragment;
import com.ellaro.rosie.settings.SettingsFragment_MembersInjector;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.api.SearchService_Factory;
import com.ellaro.rosie.srp.api.SearchService_MembersInjector;
import com.ellaro.rosie.srp.api.SearchWebService;
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsFragment;
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsFragment_MembersInjector;
import com.ellaro.rosie.srp.ui.SrpActivity;
import com.ellaro.rosie.srp.ui.SrpActivity_MembersInjector;
import com.ellaro.rosie.srp.ui.SrpCustomPageIndicator;
import com.ellaro.rosie.srp.ui.SrpCustomPageIndicator_MembersInjector;
import com.ellaro.rosie.srp.ui.SrpFiltersFragment;
import com.ellaro.rosie.srp.ui.SrpFiltersFragment_MembersInjector;
import com.ellaro.rosie.srp.ui.SrpFragment;
import com.ellaro.rosie.srp.ui.SrpFragment_MembersInjector;
import com.ellaro.rosie.srp.ui.SrpSortFragment;
import com.ellaro.rosie.srp.ui.SrpSortFragment_MembersInjector;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel_MembersInjector;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel_MembersInjector;
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel;
import com.ellaro.rosie.suggestor.GPSLocationUtil;
import com.ellaro.rosie.suggestor.GPSLocationUtil_Factory;
import com.ellaro.rosie.suggestor.SuggesterAPI;
import com.ellaro.rosie.suggestor.SuggesterActivity;
import com.ellaro.rosie.suggestor.SuggesterActivity_MembersInjector;
import com.ellaro.rosie.suggestor.SuggesterRemoteDataSource;
import com.ellaro.rosie.suggestor.SuggesterViewModel;
import com.ellaro.rosie.suggestor.SuggesterViewModel_Factory;
import com.ellaro.rosie.suggestor.SuggesterViewModel_MembersInjector;
import com.ellaro.rosie.suggestor.SuggestorLocalDataSource;
import com.ellaro.rosie.suggestor.SuggestorRepository;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel_MembersInjector;
import com.ellaro.rosie.tickets.TicketListingFragment;
import com.ellaro.rosie.tickets.TicketListingFragment_MembersInjector;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.TicketsFragment;
import com.ellaro.rosie.tickets.TicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.api.TicketsApi;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity_MembersInjector;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView_MembersInjector;
import com.ellaro.rosie.ui.view.FareTypeItem;
import com.ellaro.rosie.ui.view.FareTypeItem_MembersInjector;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.ui.view.MoneyTextView_MembersInjector;
import com.ellaro.rosie.ui.view.SplitFareRadioSelection;
import com.ellaro.rosie.ui.view.SplitFareRadioSelection_MembersInjector;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.StickyBookButton_MembersInjector;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.ui.view.journeydetail.Grid_MembersInjector;
import com.ellaro.rosie.ui.view.livejourney.LiveJourneyView;
import com.ellaro.rosie.ui.view.livejourney.LiveJourneyView_MembersInjector;
import com.ellaro.rosie.util.ActivityUtil;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.util.BaseObscuredSharedPreferences;
import com.ellaro.rosie.util.ObscuredSharedPreferences;
import com.ellaro.rosie.viewmodel.BaseViewModel;
import com.ellaro.rosie.viewmodel.BaseViewModel_MembersInjector;
import com.ellaro.rosie.viewmodel.ViewModelFactory;
import com.ellaro.rosie.viewmodel.ViewModelFactory_Factory;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Unchecked and raw-type warnings are silenced because initialize() casts typed view-model
 * factories to a raw Provider, both when filling the view-model map and when wrapping the account
 * view-model factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerEllaRoMockComponent implements EllaRoMockComponent {
    // Unscoped factory for AccountViewModel with eight provider inputs, none resolved until a view
    // model is made. It is kept as a field so initialize() can wrap it in DoubleCheck before it
    // goes into the view-model map.
    private AccountViewModel_Factory accountViewModelProvider;

    // Module kept for the direct proxy calls in helpers and inject methods, chiefly config
    // service, view-model factory, search service and window config lookups. Each of those calls
    // asks the module again, because nothing here stores the result.
    private ActivityModule activityModule;

    // Used directly for currency, currency locale, logger service and download service. Each of
    // these is requested from the module at the moment of use, so two injections can each trigger
    // a separate module call.
    private AndroidModule androidModule;

    // DoubleCheck wrapper over accountViewModelProvider. Every map lookup of AccountViewModel in
    // this component returns one shared instance, unlike the other three map entries.
    private Provider<ViewModel> bindAccountViewModel$rosie_lib_huaweiProvider;

    // Only source of the EllaRoApplication passed to each new SearchService in getSearchService().
    private DatabaseModule databaseModule;

    // One GPSLocationUtil per component, created on first use and shared by SuggesterActivity and
    // HomeFragment.
    private Provider<GPSLocationUtil> gPSLocationUtilProvider;

    // Provider of the class-to-provider map behind ViewModelFactory; initialize() fills it with
    // four entries.
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    // Unscoped, so each get() through the map builds a new ProfileViewModel from the
    // FirebaseHelper, user profile service, encrypted preference and config service providers.
    private ProfileViewModel_Factory profileViewModelProvider;

    private Provider<ActivityUtil> provideActivityUtilProvider;

    private Provider<AnalyticsUtil> provideAnalyticsUtilProvider;

    // Holds the API locale string, computed on the first get() and then returned unchanged.
    private Provider<String> provideApiLocaleProvider;

    private Provider<Context> provideApplicationContextProvider;

    // Wrapper over the ObscuredSharedPreferences singleton; only ConfigServiceImpl receives it.
    private Provider<BaseObscuredSharedPreferences> provideBaseObscureSharedPrefProvider;

    // Singleton BlackListUrl, injected only into SplashScreenActivity.
    private Provider<BlackListUrl> provideBlackListUrlProvider;

    // Not wrapped in DoubleCheck. PaymentDetailsFragment and EditCardFragment receive the factory
    // itself, so each get() they make builds a booking service over a new RetrofitBuilderProvider.
    private RetrofitModule_ProvideBookingService$rosie_lib_huaweiFactory
            provideBookingService$rosie_lib_huaweiProvider;

    private Provider<CompanionService> provideCompanionServiceProvider;

    // Unscoped config service factory, held only for the API locale and view-model factories that
    // need a Provider. Direct injections call the module's proxy instead.
    private ActivityModule_ProvideConfigServiceFactory provideConfigServiceProvider;

    private Provider<CountryRepository> provideCountryRepositoryProvider;

    // One AppDatabase per component, shared by CompanionActivity, CompanionService and
    // BookingCommunicationInterceptor.
    private Provider<AppDatabase> provideDatabaseProvider;
    private Provider<Locale> provideDefaultLocaleProvider;
    private Provider<EventsAware> provideEventsAwareProvider;
    private Provider<FirebaseHelper> provideFirebaseHelperProvider;
    // Unscoped and read only by the database factory. Because that factory is wrapped in
    // DoubleCheck, it is normally asked just once.
    private DatabaseModule_ProvideEllaRoApplicationFactory provideEllaRoApplicationProvider;
    private Provider<EllaRoHeadersInterceptor> provideEllaRoHeadersInterceptorProvider;
    private Provider<HttpLoggingInterceptor> provideHTTPLoggingInterceptorProvider;
    private Provider<BaseHelloJni> provideJniSupportProvider;
    // Lazily builds a LoggerService over a new logger web service on each get(). Only
    // AccountViewModel takes its logger this way; activities call getLoggerService() instead.
    private LibraryModule_ProvideLoggerServiceFactory provideLoggerServiceProvider;
    // Passed as a Provider to PaymentDetailsFragment and EditCardFragment, and to the logger
    // service factory above.
    private BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory provideLoggerWebService$rosie_lib_huaweiProvider;
    private Provider<NotificationService> provideNotificationServiceProvider;
    private RetrofitModule_ProvideOAuthService$rosie_lib_huaweiFactory provideOAuthService$rosie_lib_huaweiProvider;
    private Provider<ObscuredSharedPreferences> provideObscureSharedPrefProvider;
    private Provider<PersistentData> providePersistentDataProvider;
    private Provider<Resources> provideResourcesProvider;
    // Unscoped builder factory taking the same inputs as getRetrofitBuilderProvider().
    // Provider-based services therefore also get a new builder object on every get().
    private RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory provideRetrofitBuilderProvider;
    private Provider<RetryRequestInterceptor> provideRetryRequestInterceptorProvider;
    private Provider<SettingsService> provideSettingServiceProvider;
    // The encrypted preference service singleton, the most widely injected object in this graph;
    // activities, fragments, view models and services all hold this one instance.
    private Provider<EncryptedSharedPreferenceService> provideSharedPreferenceServiceProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    // Session singleton built from PersistentData; every holder of a Session in this component
    // sees the same object.
    private Provider<Session> provideShopNowSessionProvider;
    private Provider<LocationAwareService> providerLocationAwareServiceProvider;
    // Unscoped factory used three ways: as input to the ProfileViewModel and AccountViewModel
    // factories, and passed as a raw Provider to BookingWebViewActivity.
    private RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory providerUserProfileService$rosie_lib_huaweiProvider;
    // Singleton BotKillerTokenProvider. It is the only input to the headers interceptor besides
    // the module, so all network traffic built here goes through one token provider.
    private Provider<BotKillerTokenProvider> providesBotKillerTokenProvider;
    // Module used by getRetrofitBuilderProvider() at call time, after initialize() has stored it.
    private RetrofitBuilderModule retrofitBuilderModule;
    // Receives every BaseRetrofitModule and RetrofitModule proxy call, so web-service factories
    // named after either class are all passed this one module.
    private RetrofitModule retrofitModule;
    private SearchEditorViewModel_Factory searchEditorViewModelProvider;
    // Queried for cookies each time a BookingWebViewActivity is injected.
    private SetCookiesJarModule setCookiesJarModule;
    // One TicketRules per component, built from FirebaseHelper and shared by repositories,
    // activities and services.
    private Provider<TicketRules> ticketRulesProvider;
    private TripDatePickerViewModel_Factory tripDatePickerViewModelProvider;
    // Singleton ViewModelFactory over the four-entry map; screens that inject it share the
    // factory, not necessarily the view models.
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    // Only Builder.build() reaches this constructor, so a component never exists without its
    // required modules. All wiring happens in initialize(), before any public method can be
    // called.
    private DaggerEllaRoMockComponent(Builder builder) {
        initialize(builder);
    }

    // Entry point for creating the component. The returned Builder is empty, and build() throws
    // until the six required modules are set.
    public static Builder builder() {
        return new Builder();
    }

    // Builds a new RetrofitBuilderProvider on every call from the module and four singletons.
    // Every web service below therefore gets its own builder object but the same headers, retry
    // and logging interceptors and the same FirebaseHelper. The fields read here are set in
    // initialize(), which the constructor runs before this can be reached.
    private RetrofitBuilderProvider getRetrofitBuilderProvider() {
        return RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory
                .proxyProvideRetrofitBuilderProvider(
                        retrofitBuilderModule,
                        provideEllaRoHeadersInterceptorProvider.get(),
                        provideRetryRequestInterceptorProvider.get(),
                        provideHTTPLoggingInterceptorProvider.get(),
                        provideFirebaseHelperProvider.get());
    }

    // New LoggerWebService per call, built from retrofitModule and a fresh builder.
    private LoggerWebService getLoggerWebService() {
        return BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory
                .proxyProvideLoggerWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // Called once per activity injection, so each activity gets its own LoggerService over its own
    // LoggerWebService. That is one builder build per activity for logging alone.
    private LoggerService getLoggerService() {
        return LibraryModule_ProvideLoggerServiceFactory.proxyProvideLoggerService(
                androidModule, getLoggerWebService());
    }

    // New RebateWebService per call over a fresh builder; only getRebateService() uses it.
    private RebateWebService getRebateWebService() {
        return RetrofitModule_ProvideRebateWebService$rosie_lib_huaweiFactory
                .proxyProvideRebateWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // Combines a currency value asked from AndroidModule at call time with a new RebateWebService.
    // It is called for EllaRoApplication and for each SearchService, so those never share a
    // RebateService.
    private RebateService getRebateService() {
        return ActivityModule_ProvideRebateServiceFactory.proxyProvideRebateService(
                activityModule,
                AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule),
                getRebateWebService());
    }

    // New TicketsApi per call; its only consumer is getTicketsRemoteDataSource().
    private TicketsApi getTicketsApi() {
        return BaseRetrofitModule_ProvideTicketsApiService$rosie_lib_huaweiFactory
                .proxyProvideTicketsApiService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // Wraps a new TicketsApi, so each tickets repository talks through its own API object.
    private TicketsRemoteDataSource getTicketsRemoteDataSource() {
        return new TicketsRemoteDataSource(getTicketsApi());
    }

    // Each call makes a new local data source, but all of them hold the same PersistentData
    // singleton.
    private TicketsLocalDataSource getTicketsLocalDataSource() {
        return new TicketsLocalDataSource(providePersistentDataProvider.get());
    }

    // New DownloadWebService per call over a fresh builder.
    private DownloadWebService getDownloadWebService() {
        return BaseRetrofitModule_ProvideDownloadWebService$rosie_lib_huaweiFactory
                .proxyProvideDownloadWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // Asks AndroidModule for a download service wrapping a new DownloadWebService. It is called
    // both directly by some activities and inside every tickets repository.
    private DownloadService getDownloadService() {
        return LibraryModule_ProvideDownloadServiceFactory.proxyProvideDownloadService(
                androidModule, getDownloadWebService());
    }

    // Assembles a new repository on each call. The remote source, local source and download
    // service are new; the encrypted preference service and TicketRules are component singletons.
    // One call builds two RetrofitBuilderProviders, one for TicketsApi and one for
    // DownloadWebService, and any state held inside a repository is not shared between screens
    // such as SplashScreenActivity and ProfileFragment.
    private TicketsRepository getTicketsRepository() {
        return new TicketsRepository(
                getTicketsRemoteDataSource(),
                getTicketsLocalDataSource(),
                provideSharedPreferenceServiceProvider.get(),
                ticketRulesProvider.get(),
                getDownloadService());
    }

    // New NotificationWebService per call; only injectNotificationService uses it.
    private NotificationWebService getNotificationWebService() {
        return BaseRetrofitModule_ProvideNotificationWebService$rosie_lib_huaweiFactory
                .proxyProvideNotificationWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // New CompanionWebService per call, used by CompanionService and
    // BookingCommunicationInterceptor, which therefore never share one.
    private CompanionWebService getCompanionWebService() {
        return BaseRetrofitModule_ProvideCompanionV2Service$rosie_lib_huaweiFactory
                .proxyProvideCompanionV2Service$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // New cancellation web service per call; only CompanionService receives it.
    private CompanionCancellationWebService getCompanionCancellationWebService() {
        return BaseRetrofitModule_ProvideCompanionCancellationWebService$rosie_lib_huaweiFactory
                .proxyProvideCompanionCancellationWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // Each call yields a new factory over a new repository. TicketListingFragment and
    // TicketsFragment each get their own factory, and so their own repositories, even though the
    // locale, TicketRules and preference service inside are shared.
    private TicketsViewModelFactory getTicketsViewModelFactory() {
        return new TicketsViewModelFactory(
                getTicketsRepository(),
                provideDefaultLocaleProvider.get(),
                ticketRulesProvider.get(),
                provideSharedPreferenceServiceProvider.get());
    }

    // The suggester API comes from the lookup web-service factory of RetrofitModule, over a fresh
    // builder.
    private SuggesterAPI getSuggesterAPI() {
        return RetrofitModule_ProvideLookupWebService$rosie_lib_huaweiFactory
                .proxyProvideLookupWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // Pairs a new SuggesterAPI with the cached API locale string, so every remote source uses the
    // locale computed at the first get().
    private SuggesterRemoteDataSource getSuggesterRemoteDataSource() {
        return new SuggesterRemoteDataSource(getSuggesterAPI(), provideApiLocaleProvider.get());
    }

    // New local source over the shared PersistentData, as with the tickets local source.
    private SuggestorLocalDataSource getSuggestorLocalDataSource() {
        return new SuggestorLocalDataSource(providePersistentDataProvider.get());
    }

    // New repository per call. SplashScreenActivity and each SuggesterViewModel get separate
    // instances, built from separate remote and local sources.
    private SuggestorRepository getSuggestorRepository() {
        return new SuggestorRepository(
                getSuggesterRemoteDataSource(), getSuggestorLocalDataSource());
    }

    // Construction first, then field injection. The repository goes into the constructor, and
    // injectSuggesterViewModel then sets EventsAware and SettingsService. It bypasses the
    // view-model map, so each SuggesterActivity injection gets a brand-new view model.
    private SuggesterViewModel getSuggesterViewModel() {
        return injectSuggesterViewModel(
                SuggesterViewModel_Factory.newSuggesterViewModel(getSuggestorRepository()));
    }

    // New SearchWebService per call, used by each new SearchService and by
    // SplitFareRadioSelection.
    private SearchWebService getSearchWebService() {
        return RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory
                .proxyProvideSearchWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // Two-phase build. The constructor gets the EllaRoApplication that DatabaseModule returns, and
    // injectSearchService then sets six fields, including a new SearchWebService and a new
    // RebateService. Each call therefore costs two builder builds; SearchResultsViewModel and
    // BaseLegDetailsFragment each get their own SearchService.
    private SearchService getSearchService() {
        return injectSearchService(
                SearchService_Factory.newSearchService(
                        DatabaseModule_ProvideEllaRoApplicationFactory.proxyProvideEllaRoApplication(
                                databaseModule)));
    }

    // New UserProfileWebService per call, for ProfileDetailsViewModel and SignInViewModel. It goes
    // through the same module path as providerUserProfileService but produces a separate object.
    private UserProfileWebService getUserProfileWebService() {
        return RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory
                .proxyProviderUserProfileService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // New DeeplinkService per call; only BookingWebViewActivity receives it.
    private DeeplinkService getDeeplinkService() {
        return RetrofitModule_ProvideDeeplinkService$rosie_lib_huaweiFactory
                .proxyProvideDeeplinkService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // New BookingAPIWebService per call. BookingWebViewActivity, BookingTransactionFetcher and
    // BookingCommunicationInterceptor each get a separate one.
    private BookingAPIWebService getBookingAPIWebService() {
        return RetrofitModule_ProvideNewBookingService$rosie_lib_huaweiFactory
                .proxyProvideNewBookingService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // New GrowthWebService per call; only SplashScreenActivity receives it.
    private GrowthWebService getGrowthWebService() {
        return RetrofitModule_ProvideGrowthWebService$rosie_lib_huaweiFactory
                .proxyProvideGrowthWebService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // New OAuthService per call for SignInViewModel. PaymentDetailsFragment receives the OAuth
    // factory field instead.
    private OAuthService getOAuthService() {
        return RetrofitModule_ProvideOAuthService$rosie_lib_huaweiFactory
                .proxyProvideOAuthService$rosie_lib_huawei(
                        retrofitModule, getRetrofitBuilderProvider());
    }

    // The view model is made with no constructor arguments, and all five dependencies are set by
    // injectSignInViewModel. Its fields stay unset until that call returns.
    private SignInViewModel getSignInViewModel() {
        return injectSignInViewModel(SignInViewModel_Factory.newSignInViewModel());
    }

    // Runs once from the constructor. The order matters because each factory captures the Provider
    // objects it is given at create time, and a provider field passed before its own assignment
    // would be null and fail on the first get(). For example, provideJniSupportProvider is set
    // first because both the obscured preferences and the encrypted preference service take it.
    private void initialize(final Builder builder) {
        // JniSupport singleton. The preference wrappers, EllaRoApplication and every BaseFragment
        // share this instance.
        this.provideJniSupportProvider =
                DoubleCheck.provider(ActivityModule_ProvideJniSupportFactory.create(builder.activityModule));

        // ObscuredSharedPreferences singleton built over JniSupport. It is wrapped again at the
        // end of this method for ConfigServiceImpl.
        this.provideObscureSharedPrefProvider =
                DoubleCheck.provider(ActivityModule_ProvideObscureSharedPrefFactory.create(
                        builder.activityModule, provideJniSupportProvider));

        // The encrypted preference service takes the two providers set just above, which is why it
        // comes third.
        this.provideSharedPreferenceServiceProvider =
                DoubleCheck.provider(ActivityModule_ProvideSharedPreferenceServiceFactory.create(
                        builder.activityModule, provideObscureSharedPrefProvider, provideJniSupportProvider));

        // Module references needed by the direct proxy calls. Three are stored here,
        // activityModule at the EventsAware step, and databaseModule and setCookiesJarModule near
        // the end. All of them are set before the constructor returns, so every helper sees them.
        this.androidModule = builder.androidModule;
        this.retrofitModule = builder.retrofitModule;
        this.retrofitBuilderModule = builder.retrofitBuilderModule;

        // Application context singleton, the input for BotKillerTokenProvider, GPSLocationUtil and
        // ConfigServiceImpl.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(LibraryModule_ProvideApplicationContextFactory.create(builder.androidModule));

        // Token provider built from the context. It must exist before the headers interceptor,
        // which takes it.
        this.providesBotKillerTokenProvider =
                DoubleCheck.provider(
                        RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory.create(
                                builder.retrofitBuilderModule, provideApplicationContextProvider));

        // Headers interceptor over the token provider. It is one of four singletons fed into every
        // RetrofitBuilderProvider.
        this.provideEllaRoHeadersInterceptorProvider =
                DoubleCheck.provider(
                        RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory.create(
                                builder.retrofitBuilderModule, providesBotKillerTokenProvider));

        // Retry interceptor built from the module alone and shared by every builder.
        this.provideRetryRequestInterceptorProvider =
                DoubleCheck.provider(
                        RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory.create(
                                builder.retrofitBuilderModule));

        // HttpLoggingInterceptor singleton, shared by every builder for the life of the component.
        this.provideHTTPLoggingInterceptorProvider =
                DoubleCheck.provider(
                        RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory.create(
                                builder.retrofitBuilderModule));

        // Default SharedPreferences singleton. It must come before FirebaseHelper, PersistentData
        // and SettingsService, which all take it.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(LibraryModule_ProvideSharedPreferencesFactory.create(builder.androidModule));

        // FirebaseHelper built from SharedPreferences. EventsAware, TicketRules, ProfileViewModel
        // and every RetrofitBuilderProvider depend on it, so it is set before all of them.
        this.provideFirebaseHelperProvider =
                DoubleCheck.provider(ActivityModule_ProvideFirebaseHelperFactory.create(
                        builder.activityModule, provideSharedPreferencesProvider));

        // NotificationService from the module with no other inputs. EllaRoApplication,
        // CompanionActivity and NotificationActivity receive this same instance.
        this.provideNotificationServiceProvider =
                DoubleCheck.provider(ActivityModule_ProvideNotificationServiceFactory.create(builder.activityModule));

        // The stored module is first read by helpers only after construction, so assigning it
        // here, midway, is enough.
        this.activityModule = builder.activityModule;
        // EventsAware singleton over FirebaseHelper. It is the object most often injected twice
        // into one instance, once by a base class and once by a subclass.
        this.provideEventsAwareProvider =
                DoubleCheck.provider(ActivityModule_ProvideEventsAwareFactory.create(
                        builder.activityModule, provideFirebaseHelperProvider));

        // Resources singleton; its only consumer here is PersistentData.
        this.provideResourcesProvider =
                DoubleCheck.provider(LibraryModule_ProvideResourcesFactory.create(builder.androidModule));

        // PersistentData over Resources and SharedPreferences. It backs the Session and every
        // tickets and suggester local data source.
        this.providePersistentDataProvider =
                DoubleCheck.provider(LibraryModule_ProvidePersistentDataFactory.create(
                        builder.androidModule, provideResourcesProvider, provideSharedPreferencesProvider));

        // Session singleton built from PersistentData; it has to follow that provider.
        this.provideShopNowSessionProvider =
                DoubleCheck.provider(ActivityModule_ProvideShopNowSessionFactory.create(
                        builder.activityModule, providePersistentDataProvider));

        // SettingsService singleton over the default SharedPreferences.
        this.provideSettingServiceProvider =
                DoubleCheck.provider(ActivityModule_ProvideSettingServiceFactory.create(
                        builder.activityModule, provideSharedPreferencesProvider));

        // TicketRules from FirebaseHelper. It has to precede ActivityUtil, which takes it.
        this.ticketRulesProvider =
                DoubleCheck.provider(ActivityModule_TicketRulesFactory.create(
                        builder.activityModule, provideFirebaseHelperProvider));

        // AnalyticsUtil over the encrypted preference service, shared by every BaseActivity and
        // BaseFragment.
        this.provideAnalyticsUtilProvider =
                DoubleCheck.provider(ActivityModule_ProvideAnalyticsUtilFactory.create(
                        builder.activityModule, provideSharedPreferenceServiceProvider));

        // CompanionService singleton from the module. The separate inject(CompanionService)
        // overload fills fields on whatever instance it is given.
        this.provideCompanionServiceProvider =
                DoubleCheck.provider(ActivityModule_ProvideCompanionServiceFactory.create(builder.activityModule));

        // ActivityUtil built from TicketRules, shared by activities, views and view models.
        this.provideActivityUtilProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityUtilFactory.create(
                        builder.activityModule, ticketRulesProvider));

        // Default Locale singleton, computed once. A later change to the device locale is not seen
        // through this provider.
        this.provideDefaultLocaleProvider =
                DoubleCheck.provider(LibraryModule_ProvideDefaultLocaleFactory.create(builder.androidModule));

        // Unscoped: each get() asks DatabaseModule again. Its only reader is the database factory
        // below.
        this.provideEllaRoApplicationProvider =
                DatabaseModule_ProvideEllaRoApplicationFactory.create(builder.databaseModule);

        // AppDatabase singleton. The first get() builds it from the application the module
        // returns; later calls reuse it.
        this.provideDatabaseProvider =
                DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideEllaRoApplicationProvider));

        // LocationAwareService singleton from the module. Passing an instance to
        // inject(LocationAwareService) does nothing to it.
        this.providerLocationAwareServiceProvider =
                DoubleCheck.provider(ActivityModule_ProviderLocationAwareServiceFactory.create(builder.activityModule));

        // Left unscoped on purpose, so each get() asks ActivityModule afresh.
        this.provideConfigServiceProvider = ActivityModule_ProvideConfigServiceFactory.create(builder.activityModule);

        // The API locale is computed once, at first get(), from the default locale and a config
        // service. Later calls return the stored string even if the config service would now give
        // a different answer. The first SearchService, CompanionService or BookingWebViewActivity
        // injection can fix the value for the whole component.
        this.provideApiLocaleProvider =
                DoubleCheck.provider(
                        LibraryModule_ProvideApiLocaleFactory.create(
                                builder.androidModule, provideDefaultLocaleProvider, provideConfigServiceProvider));

        // GPSLocationUtil built through its own factory from the application context and cached
        // here.
        this.gPSLocationUtilProvider =
                DoubleCheck.provider(GPSLocationUtil_Factory.create(provideApplicationContextProvider));

        // Unscoped builder factory over the same four singletons as getRetrofitBuilderProvider().
        // The factory fields below that take it create a fresh builder on every get().
        this.provideRetrofitBuilderProvider =
                RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory.create(
                        builder.retrofitBuilderModule,
                        provideEllaRoHeadersInterceptorProvider,
                        provideRetryRequestInterceptorProvider,
                        provideHTTPLoggingInterceptorProvider,
                        provideFirebaseHelperProvider);

        // User profile service factory over the unscoped builder; it is passed on as a Provider
        // rather than resolved here.
        this.providerUserProfileService$rosie_lib_huaweiProvider =
                RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory.create(
                        builder.retrofitModule, provideRetrofitBuilderProvider);

        // ProfileViewModel factory over four providers. It stays unscoped, so each map lookup
        // yields a new view model.
        this.profileViewModelProvider =
                ProfileViewModel_Factory.create(
                        provideFirebaseHelperProvider,
                        providerUserProfileService$rosie_lib_huaweiProvider,
                        provideSharedPreferenceServiceProvider,
                        provideConfigServiceProvider);

        // TripDatePickerViewModel needs only SettingsService; unscoped like the other map entries.
        this.tripDatePickerViewModelProvider =
                TripDatePickerViewModel_Factory.create(provideSettingServiceProvider);

        // SearchEditorViewModel factory over Session, SharedPreferences, Locale and
        // SettingsService providers.
        this.searchEditorViewModelProvider =
                SearchEditorViewModel_Factory.create(
                        provideShopNowSessionProvider,
                        provideSharedPreferencesProvider,
                        provideDefaultLocaleProvider,
                        provideSettingServiceProvider);

        // OAuth service factory, needed both by AccountViewModel and as a raw Provider in
        // PaymentDetailsFragment.
        this.provideOAuthService$rosie_lib_huaweiProvider =
                RetrofitModule_ProvideOAuthService$rosie_lib_huaweiFactory.create(
                        builder.retrofitModule, provideRetrofitBuilderProvider);

        // Logger web service factory. It must precede the logger service factory, which wraps it.
        this.provideLoggerWebService$rosie_lib_huaweiProvider =
                BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory.create(
                        builder.retrofitModule, provideRetrofitBuilderProvider);

        // Logger service factory, set here because AccountViewModel_Factory on the next step takes
        // it.
        this.provideLoggerServiceProvider =
                LibraryModule_ProvideLoggerServiceFactory.create(
                        builder.androidModule, provideLoggerWebService$rosie_lib_huaweiProvider);

        // AccountViewModel factory over eight providers, so it can only be created after all of
        // them exist. Nothing is resolved until a view model is made.
        this.accountViewModelProvider =
                AccountViewModel_Factory.create(
                        providerUserProfileService$rosie_lib_huaweiProvider,
                        provideOAuthService$rosie_lib_huaweiProvider,
                        provideSharedPreferenceServiceProvider,
                        provideEventsAwareProvider,
                        provideLoggerServiceProvider,
                        provideApiLocaleProvider,
                        provideConfigServiceProvider,
                        provideDefaultLocaleProvider);

        // The raw cast lets the typed factory stand in as a Provider of ViewModel. DoubleCheck
        // then makes AccountViewModel a singleton within this component.
        this.bindAccountViewModel$rosie_lib_huaweiProvider =
                DoubleCheck.provider((Provider) accountViewModelProvider);

        // Map capacity 4 matches the four put calls. ProfileViewModel, TripDatePickerViewModel and
        // SearchEditorViewModel are unscoped and give a new instance per lookup, while the
        // AccountViewModel entry always returns the shared one. Classes not put here, such as
        // SignInViewModel, cannot come from this map.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
                        .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                        .put(TripDatePickerViewModel.class, (Provider) tripDatePickerViewModelProvider)
                        .put(SearchEditorViewModel.class, (Provider) searchEditorViewModelProvider)
                        .put(AccountViewModel.class, bindAccountViewModel$rosie_lib_huaweiProvider)
                        .build();

        // ViewModelFactory singleton over the map, set after the map so its provider is non-null.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

        // CountryRepository singleton built from the default locale.
        this.provideCountryRepositoryProvider =
                DoubleCheck.provider(ActivityModule_ProvideCountryRepositoryFactory.create(
                        builder.activityModule, provideDefaultLocaleProvider));

        // Stored so that getSearchService() can ask the module for the application.
        this.databaseModule = builder.databaseModule;

        // Stored for the cookie lookup in injectBookingWebViewActivity.
        this.setCookiesJarModule = builder.setCookiesJarModule;

        // ApplicationModule is never kept as a field; this provider is its only use, and the
        // module is always the default instance build() created.
        this.provideBlackListUrlProvider =
                DoubleCheck.provider(ApplicationModule_ProvideBlackListUrlFactory.create(builder.applicationModule));

        // Booking service factory, resolved only by the fragments that receive it as a Provider.
        this.provideBookingService$rosie_lib_huaweiProvider =
                RetrofitModule_ProvideBookingService$rosie_lib_huaweiFactory.create(
                        builder.retrofitModule, provideRetrofitBuilderProvider);

        // Wraps the same ObscuredSharedPreferences singleton made at the start; it comes last
        // because nothing else depends on it.
        this.provideBaseObscureSharedPrefProvider =
                DoubleCheck.provider(ActivityModule_ProvideBaseObscureSharedPrefFactory.create(
                        builder.activityModule, provideObscureSharedPrefProvider));
    }

    // Each public inject overload forwards to its private helper and drops the returned instance.
    // These methods never construct the target, so the caller must pass an existing object, and
    // the fields are set at the moment of the call.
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

    @Override
    public void inject(MobileTicketViewerActivity mobileTicketViewerActivity) {
        injectMobileTicketViewerActivity(mobileTicketViewerActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(CompanionActivity companionActivity) {
        injectCompanionActivity(companionActivity);
    }

    @Override
    public void inject(MoneyTextView moneyTextView) {
        injectMoneyTextView(moneyTextView);
    }

    @Override
    public void inject(Grid grid) {
        injectGrid(grid);
    }

    // Fills fields on the instance passed in, which is separate from asking
    // provideNotificationServiceProvider for one.
    @Override
    public void inject(NotificationService notificationService) {
        injectNotificationService(notificationService);
    }

    // Fills fields on the given CompanionService; the singleton from
    // provideCompanionServiceProvider is only touched if that same object is passed.
    @Override
    public void inject(CompanionService companionService) {
        injectCompanionService(companionService);
    }

    @Override
    public void inject(TicketListingFragment ticketListingFragment) {
        injectTicketListingFragment(ticketListingFragment);
    }

    @Override
    public void inject(RetrieveAnonymousTicketsFragment retrieveAnonymousTicketsFragment) {
        injectRetrieveAnonymousTicketsFragment(retrieveAnonymousTicketsFragment);
    }

    @Override
    public void inject(RetrieveAnonymousTicketsViewModel retrieveAnonymousTicketsViewModel) {
        injectRetrieveAnonymousTicketsViewModel(retrieveAnonymousTicketsViewModel);
    }

    @Override
    public void inject(SuggesterActivity suggesterActivity) {
        injectSuggesterActivity(suggesterActivity);
    }

    @Override
    public void inject(CountrySelectionDialogFragment countrySelectionDialogFragment) {
        injectCountrySelectionDialogFragment(countrySelectionDialogFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(RecentSearchesFragment recentSearchesFragment) {
        injectRecentSearchesFragment(recentSearchesFragment);
    }

    @Override
    public void inject(PopularDestinationsFragment popularDestinationsFragment) {
        injectPopularDestinationsFragment(popularDestinationsFragment);
    }

    @Override
    public void inject(SearchMetadataViewModel searchMetadataViewModel) {
        injectSearchMetadataViewModel(searchMetadataViewModel);
    }

    @Override
    public void inject(SearchResultsViewModel searchResultsViewModel) {
        injectSearchResultsViewModel(searchResultsViewModel);
    }

    @Override
    public void inject(ProfileDetailsViewModel profileDetailsViewModel) {
        injectProfileDetailsViewModel(profileDetailsViewModel);
    }

    @Override
    public void inject(SrpActivity srpActivity) {
        injectSrpActivity(srpActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(NotificationActivity notificationActivity) {
        injectNotificationActivity(notificationActivity);
    }

    @Override
    public void inject(EditCardActivity editCardActivity) {
        injectEditCardActivity(editCardActivity);
    }

    @Override
    public void inject(PaymentDetailsActivity paymentDetailsActivity) {
        injectPaymentDetailsActivity(paymentDetailsActivity);
    }

    @Override
    public void inject(ProfileDetailsActivity profileDetailsActivity) {
        injectProfileDetailsActivity(profileDetailsActivity);
    }

    @Override
    public void inject(BookingWebViewActivity bookingWebViewActivity) {
        injectBookingWebViewActivity(bookingWebViewActivity);
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
        injectSplashScreenActivity(splashScreenActivity);
    }

    @Override
    public void inject(TicketsFragment ticketsFragment) {
        injectTicketsFragment(ticketsFragment);
    }

    @Override
    public void inject(SeatPreferencesSelectionActivity seatPreferencesSelectionActivity) {
        injectSeatPreferencesSelectionActivity(seatPreferencesSelectionActivity);
    }

    @Override
    public void inject(CurrencyActivity currencyActivity) {
        injectCurrencyActivity(currencyActivity);
    }

    @Override
    public void inject(DiscountCardsActivity discountCardsActivity) {
        injectDiscountCardsActivity(discountCardsActivity);
    }

    @Override
    public void inject(RetrieveAnonymousTicketsActivity retrieveAnonymousTicketsActivity) {
        injectRetrieveAnonymousTicketsActivity(retrieveAnonymousTicketsActivity);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(TripDatePickerActivity tripDatePickerActivity) {
        injectTripDatePickerActivity(tripDatePickerActivity);
    }

    @Override
    public void inject(RebateSelectionFragment rebateSelectionFragment) {
        injectRebateSelectionFragment(rebateSelectionFragment);
    }

    @Override
    public void inject(SrpFragment srpFragment) {
        injectSrpFragment(srpFragment);
    }

    @Override
    public void inject(SrpCustomPageIndicator srpCustomPageIndicator) {
        injectSrpCustomPageIndicator(srpCustomPageIndicator);
    }

    @Override
    public void inject(SrpFiltersFragment srpFiltersFragment) {
        injectSrpFiltersFragment(srpFiltersFragment);
    }

    @Override
    public void inject(SrpSortFragment srpSortFragment) {
        injectSrpSortFragment(srpSortFragment);
    }

    @Override
    public void inject(BaseLegDetailsFragment baseLegDetailsFragment) {
        injectBaseLegDetailsFragment(baseLegDetailsFragment);
    }

    @Override
    public void inject(PaymentDetailsFragment paymentDetailsFragment) {
        injectPaymentDetailsFragment(paymentDetailsFragment);
    }

    @Override
    public void inject(ProfileDetailsFragment profileDetailsFragment) {
        injectProfileDetailsFragment(profileDetailsFragment);
    }

    @Override
    public void inject(EditCardFragment editCardFragment) {
        injectEditCardFragment(editCardFragment);
    }

    @Override
    public void inject(DevModeFragment devModeFragment) {
        injectDevModeFragment(devModeFragment);
    }

    @Override
    public void inject(
            DevModeFeatureToggleFragment devModeFeatureToggleFragment) {
        injectDevModeFeatureToggleFragment(devModeFeatureToggleFragment);
    }

    @Override
    public void inject(ClearPreferencesFragment clearPreferencesFragment) {
        injectClearPreferencesFragment(clearPreferencesFragment);
    }

    @Override
    public void inject(SrpRouteDetailsFragment srpRouteDetailsFragment) {
        injectSrpRouteDetailsFragment(srpRouteDetailsFragment);
    }

    @Override
    public void inject(DiscountCardsFragment discountCardsFragment) {
        injectDiscountCardsFragment(discountCardsFragment);
    }

    @Override
    public void inject(EarlierLaterWheelView earlierLaterWheelView) {
        injectEarlierLaterWheelView(earlierLaterWheelView);
    }

    @Override
    public void inject(SplitFareRadioSelection splitFareRadioSelection) {
        injectSplitFareRadioSelection(splitFareRadioSelection);
    }

    @Override
    public void inject(StickyBookButton stickyBookButton) {
        injectStickyBookButton(stickyBookButton);
    }

    @Override
    public void inject(FareTypeItem fareTypeItem) {
        injectFareTypeItem(fareTypeItem);
    }

    // Uses the same helper that getSearchService() calls after construction, so an externally
    // created SearchService gets the same six fields.
    @Override
    public void inject(SearchService searchService) {
        injectSearchService(searchService);
    }

    @Override
    public void inject(ConfigServiceImpl configServiceImpl) {
        injectConfigServiceImpl(configServiceImpl);
    }

    @Override
    public void inject(BookingTransactionFetcher bookingTransactionFetcher) {
        injectBookingTransactionFetcher(bookingTransactionFetcher);
    }

    @Override
    public void inject(LiveJourneyView liveJourneyView) {
        injectLiveJourneyView(liveJourneyView);
    }

    @Override
    public void inject(BookingCommunicationInterceptor bookingCommunicationInterceptor) {
        injectBookingCommunicationInterceptor(bookingCommunicationInterceptor);
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    @Override
    public void inject(PassengerPickerFragment passengerPickerFragment) {
        injectPassengerPickerFragment(passengerPickerFragment);
    }

    @Override
    public void inject(SearchEditorFragment searchEditorFragment) {
        injectSearchEditorFragment(searchEditorFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(
            USPBottomSheetDialogFragment
                    uSPBottomSheetDialogFragment) {
        injectUSPBottomSheetDialogFragment(uSPBottomSheetDialogFragment);
    }

    @Override
    public void inject(SignInSheet signInSheet) {
        injectSignInSheet(signInSheet);
    }

    @Override
    public void inject(SecurePaymentInfoSheet securePaymentInfoSheet) {
        injectSecurePaymentInfoSheet(securePaymentInfoSheet);
    }

    @Override
    public void inject(SrpFiltersViewModel srpFiltersViewModel) {
        injectSrpFiltersViewModel(srpFiltersViewModel);
    }

    @Override
    public void inject(TopLevelActivity topLevelActivity) {
        injectTopLevelActivity(topLevelActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
        injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
        injectResetPasswordActivity(resetPasswordActivity);
    }

    @Override
    public void inject(ChooseNewPasswordActivity chooseNewPasswordActivity) {
        injectChooseNewPasswordActivity(chooseNewPasswordActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
        injectSignUpActivity(signUpActivity);
    }

    @Override
    public void inject(AccountCreatedActivity accountCreatedActivity) {
        injectAccountCreatedActivity(accountCreatedActivity);
    }

    // The body is empty, so the LocationAwareService passed in is returned to the caller with none
    // of its fields changed.
    @Override
    public void inject(LocationAwareService locationAwareService) {}

    // Sets nine fields on the application. The logger and RebateService are built fresh, costing
    // two builder builds, and the config service is asked from ActivityModule; the other six are
    // component singletons. Activities injected later share the same Session, FirebaseHelper and
    // EventsAware that the application holds. The instance is returned only for chaining, which
    // the annotation allows callers to ignore.
    @CanIgnoreReturnValue
    private EllaRoApplication injectEllaRoApplication(
            EllaRoApplication instance) {
        EllaRoApplication_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        EllaRoApplication_MembersInjector.injectJniSupport(
                instance, provideJniSupportProvider.get());
        EllaRoApplication_MembersInjector.injectLogger(instance, getLoggerService());
        EllaRoApplication_MembersInjector.injectNotificationService(
                instance, provideNotificationServiceProvider.get());
        // The config service is asked from the module directly; nothing here caches it.
        EllaRoApplication_MembersInjector.injectMConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        EllaRoApplication_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        EllaRoApplication_MembersInjector.injectFirebaseHelper(
                instance, provideFirebaseHelperProvider.get());
        EllaRoApplication_MembersInjector.injectSession(instance, provideShopNowSessionProvider.get());
        EllaRoApplication_MembersInjector.injectRebateService(instance, getRebateService());
        return instance;
    }

    // Sets the three BaseViewModel fields. The same three calls open the helpers for
    // SearchMetadataViewModel, SearchResultsViewModel and SrpFiltersViewModel.
    @CanIgnoreReturnValue
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
        BaseViewModel_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        // This view-model factory comes from ActivityModule, not from the map-backed
        // viewModelFactoryProvider; the two are separate factories.
        BaseViewModel_MembersInjector.injectViewModelFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        return instance;
    }

    // Sets seven fields on the overlay. The tickets repository is new, while settings, preference
    // service, TicketRules and FirebaseHelper are shared singletons.
    @CanIgnoreReturnValue
    private BookingOverlay injectBookingOverlay(BookingOverlay instance) {
        BookingOverlay_MembersInjector.injectMConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BookingOverlay_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        BookingOverlay_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BookingOverlay_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BookingOverlay_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
        BookingOverlay_MembersInjector.injectFirebaseHelper(
                instance, provideFirebaseHelperProvider.get());
        // A new repository costs two builder builds per overlay injection.
        BookingOverlay_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
        return instance;
    }

    // After the seven BaseActivity fields come three own fields. getDownloadService() runs twice
    // here, once directly and once inside the repository, so the activity's DownloadService and
    // its repository's are different objects.
    @CanIgnoreReturnValue
    private MobileTicketViewerActivity injectMobileTicketViewerActivity(
            MobileTicketViewerActivity instance) {
        // BaseActivity fields are set before the subclass fields; every activity helper below
        // opens with this same seven-call block, which includes one new LoggerService.
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        MobileTicketViewerActivity_MembersInjector.injectDownloadService(
                instance, getDownloadService());
        MobileTicketViewerActivity_MembersInjector.injectTicketsRepository(
                instance, getTicketsRepository());
        // The window config util comes straight from ActivityModule on each injection.
        MobileTicketViewerActivity_MembersInjector.injectWindowConfigUtil(
                instance, ActivityModule_ProvideWindowConfigUtilFactory.proxyProvideWindowConfigUtil(activityModule));
        return instance;
    }

    // Only the BaseActivity block applies here; the activity has no own injected fields.
    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Seven BaseActivity fields plus ten own fields. As in the ticket viewer, the direct
    // DownloadService and the repository's DownloadService are separate objects. Logger, download
    // and repository together cost four builder builds.
    @CanIgnoreReturnValue
    private CompanionActivity injectCompanionActivity(
            CompanionActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        CompanionActivity_MembersInjector.injectCompanionService(
                instance, provideCompanionServiceProvider.get());
        CompanionActivity_MembersInjector.injectDownloadService(instance, getDownloadService());
        CompanionActivity_MembersInjector.injectActivityUtil(
                instance, provideActivityUtilProvider.get());
        CompanionActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        CompanionActivity_MembersInjector.injectFirebaseHelper(
                instance, provideFirebaseHelperProvider.get());
        CompanionActivity_MembersInjector.injectTicketsRepository(
                instance, getTicketsRepository());
        // Takes the plain SharedPreferences singleton, in addition to the encrypted preference
        // service already set by the base block.
        CompanionActivity_MembersInjector.injectDefaultSharedPRefrences(
                instance, provideSharedPreferencesProvider.get());
        // Receives the shared AppDatabase, the same one CompanionService and
        // BookingCommunicationInterceptor hold.
        CompanionActivity_MembersInjector.injectAppDatabase(instance, provideDatabaseProvider.get());
        CompanionActivity_MembersInjector.injectNotificationService(
                instance, provideNotificationServiceProvider.get());
        CompanionActivity_MembersInjector.injectLocationAwareService(
                instance, providerLocationAwareServiceProvider.get());
        return instance;
    }

    // The currency locale is asked from AndroidModule for each view, so a screen with many money
    // views makes one module call per view.
    @CanIgnoreReturnValue
    private MoneyTextView injectMoneyTextView(MoneyTextView instance) {
        MoneyTextView_MembersInjector.injectCurrencyLocale(
                instance, LibraryModule_ProvideCurrencyLocaleFactory.proxyProvideCurrencyLocale(androidModule));
        MoneyTextView_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // Two fields: the shared EventsAware and a config service asked from the module.
    @CanIgnoreReturnValue
    private Grid injectGrid(Grid instance) {
        Grid_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        Grid_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // Three fields; the web service is new on each injection, while the preference service and
    // locale are shared.
    @CanIgnoreReturnValue
    private NotificationService injectNotificationService(
            NotificationService instance) {
        NotificationService_MembersInjector.injectNotificationWebService(
                instance, getNotificationWebService());
        NotificationService_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        NotificationService_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // Nine fields. Two web services are built fresh, the companion service and the cancellation
    // service, so two builder builds happen per call.
    @CanIgnoreReturnValue
    private CompanionService injectCompanionService(
            CompanionService instance) {
        CompanionService_MembersInjector.injectCompanionWebService(instance, getCompanionWebService());
        CompanionService_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        CompanionService_MembersInjector.injectAppDatabase(instance, provideDatabaseProvider.get());
        CompanionService_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        CompanionService_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
        CompanionService_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        CompanionService_MembersInjector.injectLocationAwareService(
                instance, providerLocationAwareServiceProvider.get());
        // Receives the cached API locale; if this is the first request, the locale is computed
        // now.
        CompanionService_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
        CompanionService_MembersInjector.injectCompanionCancellationWebService(
                instance, getCompanionCancellationWebService());
        return instance;
    }

    // Four BaseFragment fields, then four own. The view-model factory carries its own new
    // repository.
    @CanIgnoreReturnValue
    private TicketListingFragment injectTicketListingFragment(
            TicketListingFragment instance) {
        // Opens with the four BaseFragment fields; the same block starts every BaseFragment helper
        // below.
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        TicketListingFragment_MembersInjector.injectMLocale(
                instance, provideDefaultLocaleProvider.get());
        TicketListingFragment_MembersInjector.injectActivityUtil(
                instance, provideActivityUtilProvider.get());
        TicketListingFragment_MembersInjector.injectTicketsViewModelFactory(
                instance, getTicketsViewModelFactory());
        TicketListingFragment_MembersInjector.injectFirebaseHelper(
                instance, provideFirebaseHelperProvider.get());
        return instance;
    }

    // BaseFragment fields plus only the default locale.
    @CanIgnoreReturnValue
    private RetrieveAnonymousTicketsFragment injectRetrieveAnonymousTicketsFragment(
            RetrieveAnonymousTicketsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        RetrieveAnonymousTicketsFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // Six fields, including a new tickets repository and the shared CompanionService and
    // TicketRules.
    @CanIgnoreReturnValue
    private RetrieveAnonymousTicketsViewModel injectRetrieveAnonymousTicketsViewModel(
            RetrieveAnonymousTicketsViewModel instance) {
        RetrieveAnonymousTicketsViewModel_MembersInjector.injectEncryptedSharedPreferenceService(
                instance, provideSharedPreferenceServiceProvider.get());
        RetrieveAnonymousTicketsViewModel_MembersInjector.injectActivityUtil(
                instance, provideActivityUtilProvider.get());
        RetrieveAnonymousTicketsViewModel_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        RetrieveAnonymousTicketsViewModel_MembersInjector.injectTicketRules(
                instance, ticketRulesProvider.get());
        RetrieveAnonymousTicketsViewModel_MembersInjector.injectCompanionService(
                instance, provideCompanionServiceProvider.get());
        RetrieveAnonymousTicketsViewModel_MembersInjector.injectTicketRepository(
                instance, getTicketsRepository());
        return instance;
    }

    // Called only from getSuggesterViewModel(), after the constructor has supplied the repository.
    @CanIgnoreReturnValue
    private SuggesterViewModel injectSuggesterViewModel(
            SuggesterViewModel instance) {
        SuggesterViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        SuggesterViewModel_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        return instance;
    }

    // Seven BaseActivity fields plus six own. The SuggesterViewModel is made directly, not through
    // the factory injected last, so the activity holds a view model unrelated to anything
    // ViewModelFactory would create.
    @CanIgnoreReturnValue
    private SuggesterActivity injectSuggesterActivity(
            SuggesterActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        SuggesterActivity_MembersInjector.injectSuggesterViewModel(
                instance, getSuggesterViewModel());
        SuggesterActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        SuggesterActivity_MembersInjector.injectSession(
                instance, provideShopNowSessionProvider.get());
        SuggesterActivity_MembersInjector.injectLocationAwareService(
                instance, providerLocationAwareServiceProvider.get());
        SuggesterActivity_MembersInjector.injectGpsLocationUtil(
                instance, gPSLocationUtilProvider.get());
        // The map-backed ViewModelFactory singleton; it does not supply the SuggesterViewModel set
        // above.
        SuggesterActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // One field: the shared CountryRepository built from the default locale.
    @CanIgnoreReturnValue
    private CountrySelectionDialogFragment injectCountrySelectionDialogFragment(
            CountrySelectionDialogFragment instance) {
        CountrySelectionDialogFragment_MembersInjector.injectCountryRepository(
                instance, provideCountryRepositoryProvider.get());
        return instance;
    }

    // BaseFragment fields plus five own, including the GPSLocationUtil shared with
    // SuggesterActivity.
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        HomeFragment_MembersInjector.injectGpsLocationUtil(
                instance, gPSLocationUtilProvider.get());
        HomeFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        HomeFragment_MembersInjector.injectFirebaseHelper(instance, provideFirebaseHelperProvider.get());
        HomeFragment_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        HomeFragment_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // Only the four BaseFragment fields are set.
    @CanIgnoreReturnValue
    private RecentSearchesFragment injectRecentSearchesFragment(
            RecentSearchesFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        return instance;
    }

    // Same four BaseFragment fields and nothing else.
    @CanIgnoreReturnValue
    private PopularDestinationsFragment injectPopularDestinationsFragment(
            PopularDestinationsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        return instance;
    }

    // Three BaseViewModel fields, then six own. EventsAware is set through both injectors, and
    // both fields receive the same singleton.
    @CanIgnoreReturnValue
    private SearchMetadataViewModel injectSearchMetadataViewModel(
            SearchMetadataViewModel instance) {
        BaseViewModel_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseViewModel_MembersInjector.injectViewModelFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        // This search service comes from ActivityModule, not from getSearchService(), so it is not
        // the SearchService type built above.
        SearchMetadataViewModel_MembersInjector.injectSearchServiceV5(
                instance, ActivityModule_ProvideSearchServiceFactory.proxyProvideSearchService(activityModule));
        SearchMetadataViewModel_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        SearchMetadataViewModel_MembersInjector.injectLocale(
                instance, provideDefaultLocaleProvider.get());
        SearchMetadataViewModel_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        SearchMetadataViewModel_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferencesProvider.get());
        SearchMetadataViewModel_MembersInjector.injectSession(
                instance, provideShopNowSessionProvider.get());
        return instance;
    }

    // Sets six fields, two of them new per call: a SearchWebService and a RebateService, for two
    // builder builds. Both getSearchService() and the public inject(SearchService) reach this
    // helper.
    @CanIgnoreReturnValue
    private SearchService injectSearchService(SearchService instance) {
        SearchService_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
        SearchService_MembersInjector.injectCurrency(
                instance, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
        SearchService_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        SearchService_MembersInjector.injectSearchWebService(instance, getSearchWebService());
        SearchService_MembersInjector.injectRebateService(instance, getRebateService());
        SearchService_MembersInjector.injectSession(
                instance, provideShopNowSessionProvider.get());
        return instance;
    }

    // Base fields plus three own. The view-model factory is requested from the module twice, once
    // for each injector, and each request is a separate module call.
    @CanIgnoreReturnValue
    private SearchResultsViewModel injectSearchResultsViewModel(
            SearchResultsViewModel instance) {
        BaseViewModel_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseViewModel_MembersInjector.injectViewModelFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        // A new SearchService per view model, with its own search and rebate web services.
        SearchResultsViewModel_MembersInjector.injectSearchService(
                instance, getSearchService());
        SearchResultsViewModel_MembersInjector.injectViewModelFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        SearchResultsViewModel_MembersInjector.injectSession(
                instance, provideShopNowSessionProvider.get());
        return instance;
    }

    // Six fields, with a new UserProfileWebService and the shared CountryRepository and analytics
    // util.
    @CanIgnoreReturnValue
    private ProfileDetailsViewModel injectProfileDetailsViewModel(
            ProfileDetailsViewModel instance) {
        ProfileDetailsViewModel_MembersInjector.injectUserProfileWebService(
                instance, getUserProfileWebService());
        ProfileDetailsViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        ProfileDetailsViewModel_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        ProfileDetailsViewModel_MembersInjector.injectCountryRepository(
                instance, provideCountryRepositoryProvider.get());
        ProfileDetailsViewModel_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        ProfileDetailsViewModel_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Besides the base block, the view-model factory comes from ActivityModule rather than the
    // map, plus the default locale.
    @CanIgnoreReturnValue
    private SrpActivity injectSrpActivity(SrpActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        SrpActivity_MembersInjector.injectFactory(instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        SrpActivity_MembersInjector.injectMLocale(
                instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // Base block only; no settings-specific fields are injected.
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(
            SettingsActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Base block plus the default locale and the NotificationService singleton.
    @CanIgnoreReturnValue
    private NotificationActivity injectNotificationActivity(
            NotificationActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        NotificationActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        NotificationActivity_MembersInjector.injectNotificationService(
                instance, provideNotificationServiceProvider.get());
        return instance;
    }

    // Only the seven BaseActivity fields.
    @CanIgnoreReturnValue
    private EditCardActivity injectEditCardActivity(
            EditCardActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Only the seven BaseActivity fields, with one new LoggerService.
    @CanIgnoreReturnValue
    private PaymentDetailsActivity injectPaymentDetailsActivity(
            PaymentDetailsActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Only the seven BaseActivity fields; its profile data comes from elsewhere.
    @CanIgnoreReturnValue
    private ProfileDetailsActivity injectProfileDetailsActivity(
            ProfileDetailsActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Seven base fields plus thirteen own. Logger, deeplink, tickets repository and booking API
    // together cost five builder builds per injection. Default locale and API locale go into
    // separate fields.
    @CanIgnoreReturnValue
    private BookingWebViewActivity injectBookingWebViewActivity(
            BookingWebViewActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        BookingWebViewActivity_MembersInjector.injectDeeplinkService(
                instance, getDeeplinkService());
        BookingWebViewActivity_MembersInjector.injectCurrency(
                instance, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
        BookingWebViewActivity_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        BookingWebViewActivity_MembersInjector.injectMLocale(
                instance, provideDefaultLocaleProvider.get());
        BookingWebViewActivity_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
        BookingWebViewActivity_MembersInjector.injectTicketsRepository(
                instance, getTicketsRepository());
        // The factory is passed, not an instance, so every get() the activity makes builds a new
        // UserProfileWebService over a new builder.
        BookingWebViewActivity_MembersInjector.injectUserProfileService(
                instance, providerUserProfileService$rosie_lib_huaweiProvider);
        BookingWebViewActivity_MembersInjector.injectBookingTransactionService(
                instance, getBookingAPIWebService());
        // Cookies are asked from SetCookiesJarModule on each injection.
        BookingWebViewActivity_MembersInjector.injectCookies(
                instance, SetCookiesJarModule_GetCookiesFactory.proxyGetCookies(setCookiesJarModule));
        BookingWebViewActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BookingWebViewActivity_MembersInjector.injectTicketRules(
                instance, ticketRulesProvider.get());
        BookingWebViewActivity_MembersInjector.injectActivityUtil(
                instance, provideActivityUtilProvider.get());
        BookingWebViewActivity_MembersInjector.injectFirebaseHelper(
                instance, provideFirebaseHelperProvider.get());
        return instance;
    }

    // Eleven fields and no base block. Tickets repository, growth web service and suggestor
    // repository are all new, for four builder builds in all.
    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity(
            SplashScreenActivity instance) {
        SplashScreenActivity_MembersInjector.injectMSession(
                instance, provideShopNowSessionProvider.get());
        SplashScreenActivity_MembersInjector.injectTicketsRepository(
                instance, getTicketsRepository());
        SplashScreenActivity_MembersInjector.injectGrowthWebService(
                instance, getGrowthWebService());
        SplashScreenActivity_MembersInjector.injectSuggestorRepository(
                instance, getSuggestorRepository());
        SplashScreenActivity_MembersInjector.injectMConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        SplashScreenActivity_MembersInjector.injectEncryptedSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        SplashScreenActivity_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        SplashScreenActivity_MembersInjector.injectFirebaseHelper(
                instance, provideFirebaseHelperProvider.get());
        SplashScreenActivity_MembersInjector.injectActivityUtil(
                instance, provideActivityUtilProvider.get());
        SplashScreenActivity_MembersInjector.injectCompanionService(
                instance, provideCompanionServiceProvider.get());
        // The BlackListUrl singleton from the default ApplicationModule.
        SplashScreenActivity_MembersInjector.injectBlackListUrl(
                instance, provideBlackListUrlProvider.get());
        return instance;
    }

    // BaseFragment fields plus a new tickets view-model factory with its own repository.
    @CanIgnoreReturnValue
    private TicketsFragment injectTicketsFragment(TicketsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        TicketsFragment_MembersInjector.injectTicketsViewModelFactory(
                instance, getTicketsViewModelFactory());
        return instance;
    }

    // Only the BaseActivity block.
    @CanIgnoreReturnValue
    private SeatPreferencesSelectionActivity injectSeatPreferencesSelectionActivity(
            SeatPreferencesSelectionActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Base block plus the default locale.
    @CanIgnoreReturnValue
    private CurrencyActivity injectCurrencyActivity(CurrencyActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        CurrencyActivity_MembersInjector.injectMLocale(
                instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // Base block only; discount card data is injected into DiscountCardsFragment instead.
    @CanIgnoreReturnValue
    private DiscountCardsActivity injectDiscountCardsActivity(
            DiscountCardsActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // Base block only; the related fragment and view model have their own helpers.
    @CanIgnoreReturnValue
    private RetrieveAnonymousTicketsActivity injectRetrieveAnonymousTicketsActivity(
            RetrieveAnonymousTicketsActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        return instance;
    }

    // BaseFragment fields plus seven own. The map-backed factory serves ProfileViewModel, which is
    // new per lookup, and the repository is new.
    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        ProfileFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        ProfileFragment_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        ProfileFragment_MembersInjector.injectDefaultSharedPreferences(
                instance, provideSharedPreferencesProvider.get());
        ProfileFragment_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        ProfileFragment_MembersInjector.injectCompanionService(
                instance, provideCompanionServiceProvider.get());
        ProfileFragment_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
        return instance;
    }

    // Base block, locale, and the map-backed factory, whose TripDatePickerViewModel entry is
    // unscoped.
    @CanIgnoreReturnValue
    private TripDatePickerActivity injectTripDatePickerActivity(
            TripDatePickerActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        TripDatePickerActivity_MembersInjector.injectLocale(
                instance, provideDefaultLocaleProvider.get());
        TripDatePickerActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // BaseFragment fields plus Session and locale.
    @CanIgnoreReturnValue
    private RebateSelectionFragment injectRebateSelectionFragment(
            RebateSelectionFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        RebateSelectionFragment_MembersInjector.injectMSession(
                instance, provideShopNowSessionProvider.get());
        RebateSelectionFragment_MembersInjector.injectMLocale(
                instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // The subclass's own EventsAware field gets the same singleton the base block just set.
    @CanIgnoreReturnValue
    private SrpFragment injectSrpFragment(SrpFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        SrpFragment_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        return instance;
    }

    // Three fields, with the currency locale asked from AndroidModule for each indicator.
    @CanIgnoreReturnValue
    private SrpCustomPageIndicator injectSrpCustomPageIndicator(
            SrpCustomPageIndicator instance) {
        SrpCustomPageIndicator_MembersInjector.injectCurrencyLocale(
                instance, LibraryModule_ProvideCurrencyLocaleFactory.proxyProvideCurrencyLocale(androidModule));
        SrpCustomPageIndicator_MembersInjector.injectMSession(
                instance, provideShopNowSessionProvider.get());
        SrpCustomPageIndicator_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // No base block: three own fields, the view-model factory coming from ActivityModule.
    @CanIgnoreReturnValue
    private SrpFiltersFragment injectSrpFiltersFragment(
            SrpFiltersFragment instance) {
        SrpFiltersFragment_MembersInjector.injectViewModelFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        SrpFiltersFragment_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        SrpFiltersFragment_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        return instance;
    }

    // One BaseBottomSheetDialogFragment field, then factory, config service and Session.
    @CanIgnoreReturnValue
    private SrpSortFragment injectSrpSortFragment(SrpSortFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectEncryptedSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        SrpSortFragment_MembersInjector.injectFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        SrpSortFragment_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        SrpSortFragment_MembersInjector.injectSession(instance, provideShopNowSessionProvider.get());
        return instance;
    }

    // BaseFragment fields plus seven own. The logger and the SearchService are new, for three
    // builder builds: one for logging and two inside the search service.
    @CanIgnoreReturnValue
    private BaseLegDetailsFragment injectBaseLegDetailsFragment(
            BaseLegDetailsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        BaseLegDetailsFragment_MembersInjector.injectCurrency(
                instance, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
        BaseLegDetailsFragment_MembersInjector.injectLogger(instance, getLoggerService());
        BaseLegDetailsFragment_MembersInjector.injectMConfigService(instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseLegDetailsFragment_MembersInjector.injectSearchService(instance, getSearchService());
        BaseLegDetailsFragment_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseLegDetailsFragment_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // BaseFragment fields plus six own. Three of them are unscoped factories, each building a new
    // service over a new builder whenever the fragment calls get().
    @CanIgnoreReturnValue
    private PaymentDetailsFragment injectPaymentDetailsFragment(
            PaymentDetailsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        PaymentDetailsFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        // Passes the OAuth factory, not an OAuthService; the fragment decides when to build one.
        PaymentDetailsFragment_MembersInjector.injectOAuthService(
                instance, provideOAuthService$rosie_lib_huaweiProvider);
        PaymentDetailsFragment_MembersInjector.injectBookingServiceProvider(
                instance, provideBookingService$rosie_lib_huaweiProvider);
        PaymentDetailsFragment_MembersInjector.injectLoggerServiceProvider(
                instance, provideLoggerWebService$rosie_lib_huaweiProvider);
        PaymentDetailsFragment_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // BaseFragment fields plus three own; the view-model factory is ActivityModule's, not the map.
    @CanIgnoreReturnValue
    private ProfileDetailsFragment injectProfileDetailsFragment(
            ProfileDetailsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        ProfileDetailsFragment_MembersInjector.injectViewModelFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        ProfileDetailsFragment_MembersInjector.injectCountryRepository(
                instance, provideCountryRepositoryProvider.get());
        ProfileDetailsFragment_MembersInjector.injectLocale(
                instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // BaseFragment fields plus two factories, booking service and logger web service, resolved
    // lazily by the fragment.
    @CanIgnoreReturnValue
    private EditCardFragment injectEditCardFragment(EditCardFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        EditCardFragment_MembersInjector.injectBookingServiceProvider(
                instance, provideBookingService$rosie_lib_huaweiProvider);
        EditCardFragment_MembersInjector.injectLoggerServiceProvider(
                instance, provideLoggerWebService$rosie_lib_huaweiProvider);
        return instance;
    }

    // Only a config service from the module.
    @CanIgnoreReturnValue
    private DevModeFragment injectDevModeFragment(DevModeFragment instance) {
        DevModeFragment_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // Config service plus the default SharedPreferences singleton.
    @CanIgnoreReturnValue
    private DevModeFeatureToggleFragment injectDevModeFeatureToggleFragment(
            DevModeFeatureToggleFragment instance) {
        DevModeFeatureToggleFragment_MembersInjector.injectConfigService(instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        DevModeFeatureToggleFragment_MembersInjector.injectDefaultPreferences(
                instance, provideSharedPreferencesProvider.get());
        return instance;
    }

    // One field: the encrypted preference service.
    @CanIgnoreReturnValue
    private ClearPreferencesFragment injectClearPreferencesFragment(
            ClearPreferencesFragment instance) {
        ClearPreferencesFragment_MembersInjector.injectPreferenceService(
                instance, provideSharedPreferenceServiceProvider.get());
        return instance;
    }

    // Bottom-sheet base field plus locale, module view-model factory and EventsAware.
    @CanIgnoreReturnValue
    private SrpRouteDetailsFragment injectSrpRouteDetailsFragment(
            SrpRouteDetailsFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectEncryptedSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        SrpRouteDetailsFragment_MembersInjector.injectMLocale(
                instance, provideDefaultLocaleProvider.get());
        SrpRouteDetailsFragment_MembersInjector.injectFactory(instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        SrpRouteDetailsFragment_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        return instance;
    }

    // BaseFragment fields plus locale and Session.
    @CanIgnoreReturnValue
    private DiscountCardsFragment injectDiscountCardsFragment(
            DiscountCardsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        DiscountCardsFragment_MembersInjector.injectLocale(
                instance, provideDefaultLocaleProvider.get());
        DiscountCardsFragment_MembersInjector.injectMSession(
                instance, provideShopNowSessionProvider.get());
        return instance;
    }

    // A single field, the config service, asked from the module per view.
    @CanIgnoreReturnValue
    private EarlierLaterWheelView injectEarlierLaterWheelView(
            EarlierLaterWheelView instance) {
        EarlierLaterWheelView_MembersInjector.injectMConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // Three fields. A new SearchWebService is built for each selection view, one builder build
    // each.
    @CanIgnoreReturnValue
    private SplitFareRadioSelection injectSplitFareRadioSelection(
            SplitFareRadioSelection instance) {
        SplitFareRadioSelection_MembersInjector.injectMSession(
                instance, provideShopNowSessionProvider.get());
        SplitFareRadioSelection_MembersInjector.injectWebService(
                instance, getSearchWebService());
        SplitFareRadioSelection_MembersInjector.injectMConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // One field, the config service from ActivityModule.
    @CanIgnoreReturnValue
    private StickyBookButton injectStickyBookButton(
            StickyBookButton instance) {
        StickyBookButton_MembersInjector.injectMConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // One field, the config service, asked again for each item.
    @CanIgnoreReturnValue
    private FareTypeItem injectFareTypeItem(FareTypeItem instance) {
        FareTypeItem_MembersInjector.injectMConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        return instance;
    }

    // Five fields. The encrypted preferences field takes the base obscured wrapper, while the
    // preference service field takes the encrypted preference service, so both preference layers
    // reach ConfigServiceImpl.
    @CanIgnoreReturnValue
    private ConfigServiceImpl injectConfigServiceImpl(
            ConfigServiceImpl instance) {
        ConfigServiceImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ConfigServiceImpl_MembersInjector.injectEncryptedSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
        ConfigServiceImpl_MembersInjector.injectDefaultSharedPreferences(instance, provideSharedPreferencesProvider.get());
        ConfigServiceImpl_MembersInjector.injectSharedPreferencesService(instance, provideSharedPreferenceServiceProvider.get());
        ConfigServiceImpl_MembersInjector.injectFirebaseHelper(instance, provideFirebaseHelperProvider.get());
        return instance;
    }

    // Three fields. The field named locale receives the API locale string, not the default Locale
    // object.
    @CanIgnoreReturnValue
    private BookingTransactionFetcher injectBookingTransactionFetcher(
            BookingTransactionFetcher instance) {
        BookingTransactionFetcher_MembersInjector.injectBookingTransactionService(instance, getBookingAPIWebService());
        BookingTransactionFetcher_MembersInjector.injectLocale(instance, provideApiLocaleProvider.get());
        BookingTransactionFetcher_MembersInjector.injectSharedPreferencesService(instance, provideSharedPreferenceServiceProvider.get());
        return instance;
    }

    // Five fields, both preference objects among them: the encrypted service and the default
    // SharedPreferences.
    @CanIgnoreReturnValue
    private LiveJourneyView injectLiveJourneyView(LiveJourneyView instance) {
        LiveJourneyView_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
        LiveJourneyView_MembersInjector.injectConfigService(instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        LiveJourneyView_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        LiveJourneyView_MembersInjector.injectEncryptedSharedPreferenceService(instance, provideSharedPreferenceServiceProvider.get());
        LiveJourneyView_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());

        return instance;
    }

    // Eleven fields. Companion web service, tickets repository and booking API are new, for four
    // builder builds per call, while the database, CompanionService and TicketRules are the shared
    // singletons.
    @CanIgnoreReturnValue
    private BookingCommunicationInterceptor injectBookingCommunicationInterceptor(
            BookingCommunicationInterceptor instance) {
        BookingCommunicationInterceptor_MembersInjector.injectDefaultLocale(instance, provideDefaultLocaleProvider.get());
        BookingCommunicationInterceptor_MembersInjector.injectEncryptedSharedPreferenceService(instance, provideSharedPreferenceServiceProvider.get());
        BookingCommunicationInterceptor_MembersInjector.injectCompanionWebService(instance, getCompanionWebService());
        BookingCommunicationInterceptor_MembersInjector.injectAppDatabase(instance, provideDatabaseProvider.get());
        BookingCommunicationInterceptor_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
        BookingCommunicationInterceptor_MembersInjector.injectConfigService(instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BookingCommunicationInterceptor_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        BookingCommunicationInterceptor_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
        BookingCommunicationInterceptor_MembersInjector.injectCompanionService(instance, provideCompanionServiceProvider.get());
        BookingCommunicationInterceptor_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
        BookingCommunicationInterceptor_MembersInjector.injectBookingTransactionService(instance, getBookingAPIWebService());
        return instance;
    }

    // Three singleton fields and no new network objects.
    @CanIgnoreReturnValue
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
            MyFirebaseMessagingService instance) {
        MyFirebaseMessagingService_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectLocationAwareService(instance, providerLocationAwareServiceProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectEncryptedSharedPreferenceService(instance, provideSharedPreferenceServiceProvider.get());
        return instance;
    }

    // The bottom-sheet base field plus the map-backed ViewModelFactory.
    @CanIgnoreReturnValue
    private PassengerPickerFragment injectPassengerPickerFragment(
            PassengerPickerFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectEncryptedSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        PassengerPickerFragment_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // BaseFragment fields plus three own. The map-backed factory serves SearchEditorViewModel,
    // which is unscoped and new per lookup.
    @CanIgnoreReturnValue
    private SearchEditorFragment injectSearchEditorFragment(
            SearchEditorFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        SearchEditorFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        SearchEditorFragment_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        SearchEditorFragment_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // BaseFragment fields plus five own, including a new tickets repository and the shared
    // CompanionService.
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        SettingsFragment_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        SettingsFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        SettingsFragment_MembersInjector.injectTicketsRepository(
                instance, getTicketsRepository());
        SettingsFragment_MembersInjector.injectFirebaseHelper(instance, provideFirebaseHelperProvider.get());
        SettingsFragment_MembersInjector.injectCompanionService(
                instance, provideCompanionServiceProvider.get());
        return instance;
    }

    // Uses the BaseFragment block, not the bottom-sheet one, then adds a new repository and
    // SettingsService.
    @CanIgnoreReturnValue
    private USPBottomSheetDialogFragment injectUSPBottomSheetDialogFragment(
            USPBottomSheetDialogFragment instance) {
        BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
        BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        USPBottomSheetDialogFragment_MembersInjector.injectTicketsRepository(
                instance, getTicketsRepository());
        USPBottomSheetDialogFragment_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        return instance;
    }

    // Reached only through getSignInViewModel(). Five fields: a new OAuthService and a new
    // UserProfileWebService, two builder builds, plus three singletons.
    @CanIgnoreReturnValue
    private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
        SignInViewModel_MembersInjector.injectOAuthServiceProvider(instance, getOAuthService());
        SignInViewModel_MembersInjector.injectMUserProfileWebService(
                instance, getUserProfileWebService());
        SignInViewModel_MembersInjector.injectPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        SignInViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        SignInViewModel_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        return instance;
    }

    // Bottom-sheet base field, then EventsAware, locale and a freshly built SignInViewModel with
    // its own services.
    @CanIgnoreReturnValue
    private SignInSheet injectSignInSheet(SignInSheet instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectEncryptedSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        SignInSheet_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        SignInSheet_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        SignInSheet_MembersInjector.injectSignInViewModel(instance, getSignInViewModel());
        return instance;
    }

    // Only the bottom-sheet base field.
    @CanIgnoreReturnValue
    private SecurePaymentInfoSheet injectSecurePaymentInfoSheet(
            SecurePaymentInfoSheet instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectEncryptedSharedPreferencesService(
                instance, provideSharedPreferenceServiceProvider.get());
        return instance;
    }

    // Only the three BaseViewModel fields; SrpFiltersViewModel adds none of its own here.
    @CanIgnoreReturnValue
    private SrpFiltersViewModel injectSrpFiltersViewModel(
            SrpFiltersViewModel instance) {
        BaseViewModel_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseViewModel_MembersInjector.injectViewModelFactory(
                instance, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
        return instance;
    }

    // Base block plus locale and ActivityUtil.
    @CanIgnoreReturnValue
    private TopLevelActivity injectTopLevelActivity(TopLevelActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        TopLevelActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
        TopLevelActivity_MembersInjector.injectActivityUtil(
                instance, provideActivityUtilProvider.get());
        return instance;
    }

    // Base block plus three own. EventsAware is set again through the subclass injector, and both
    // fields hold the same singleton.
    @CanIgnoreReturnValue
    private SignInActivity injectSignInActivity(SignInActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        SignInActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
        SignInActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        SignInActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // Same shape as SignInActivity: base block, EventsAware again, locale and the map-backed
    // factory.
    @CanIgnoreReturnValue
    private ResetPasswordActivity injectResetPasswordActivity(
            ResetPasswordActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        ResetPasswordActivity_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        ResetPasswordActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        ResetPasswordActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // Base block plus EventsAware, locale and the map-backed factory; the AccountViewModel it
    // serves is shared.
    @CanIgnoreReturnValue
    private ChooseNewPasswordActivity injectChooseNewPasswordActivity(
            ChooseNewPasswordActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        ChooseNewPasswordActivity_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        ChooseNewPasswordActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        ChooseNewPasswordActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // Base block plus EventsAware, locale and the shared ViewModelFactory.
    @CanIgnoreReturnValue
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        SignUpActivity_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        SignUpActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
        SignUpActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // Base block plus EventsAware, locale and the map-backed ViewModelFactory.
    @CanIgnoreReturnValue
    private AccountCreatedActivity injectAccountCreatedActivity(
            AccountCreatedActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
        BaseActivity_MembersInjector.injectConfigService(
                instance, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
        BaseActivity_MembersInjector.injectSettingsService(
                instance, provideSettingServiceProvider.get());
        BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
        BaseActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(
                instance, provideSharedPreferenceServiceProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(
                instance, provideAnalyticsUtilProvider.get());
        AccountCreatedActivity_MembersInjector.injectMEventsAware(
                instance, provideEventsAwareProvider.get());
        AccountCreatedActivity_MembersInjector.injectLocale(
                instance, provideDefaultLocaleProvider.get());
        AccountCreatedActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        return instance;
    }

    // Collects modules before building. Each setter rejects null at once, and build() checks that
    // the six required ones are present.
    public static final class Builder {
        private ActivityModule activityModule;

        private AndroidModule androidModule;

        /**
         * There is no setter for this module, so build() always supplies a new default one.
         */
        private ApplicationModule applicationModule;

        private DatabaseModule databaseModule;

        private RetrofitBuilderModule retrofitBuilderModule;

        private RetrofitModule retrofitModule;

        private SetCookiesJarModule setCookiesJarModule;

        /**
         * Private, so a Builder can only come from DaggerEllaRoMockComponent.builder().
         */
        private Builder() {
        }

        /**
         * Checks the required modules in a fixed order and reports only the first missing one. For
         * example, with only activityModule set, the message names AndroidModule, using its
         * canonical class name followed by " must be set". Calling build() twice gives two
         * independent components with separate singletons.
         */
        public EllaRoMockComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (androidModule == null) {
                throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
            }
            if (retrofitModule == null) {
                throw new IllegalStateException(
                        RetrofitModule.class.getCanonicalName() + " must be set");
            }
            if (retrofitBuilderModule == null) {
                throw new IllegalStateException(
                        RetrofitBuilderModule.class.getCanonicalName() + " must be set");
            }
            if (databaseModule == null) {
                throw new IllegalStateException(
                        DatabaseModule.class.getCanonicalName() + " must be set");
            }
            if (setCookiesJarModule == null) {
                throw new IllegalStateException(
                        SetCookiesJarModule.class.getCanonicalName() + " must be set");
            }
            // Fills the one optional module, so initialize() never reads a null ApplicationModule.
            if (applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            // The component copies the module references it needs in initialize(), so changing the
            // Builder later does not alter a component already built.
            return new DaggerEllaRoMockComponent(this);
        }

        /**
         * A null argument fails here with an exception from Preconditions instead of at build();
         * calling a setter again replaces the earlier module. The other setters below behave the
         * same way.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        public Builder retrofitBuilderModule(RetrofitBuilderModule retrofitBuilderModule) {
            this.retrofitBuilderModule = Preconditions.checkNotNull(retrofitBuilderModule);
            return this;
        }

        public Builder androidModule(AndroidModule androidModule) {
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder setCookiesJarModule(SetCookiesJarModule setCookiesJarModule) {
            this.setCookiesJarModule = Preconditions.checkNotNull(setCookiesJarModule);
            return this;
        }
    }
}
