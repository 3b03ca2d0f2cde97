/*
 * Wires the app's object graph. A Builder collects six module instances, build() rejects any that
 * are unset, and the private constructor passes them to initialize. initialize turns module
 * factories into provider fields, most wrapped so that one instance is made on first use and then
 * reused. Each public inject overload forwards to a private method that writes dependencies into
 * the given activity, fragment, view, view model or service through its members injector, then
 * returns it. Values not held in a cached provider are rebuilt by the private get methods on every
 * call, so each injection receives its own web services, repositories and factories.
 */
package com.ellaro.rosie.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ellaro.BaseSession;
import com.ellaro.Session;
import com.ellaro.db.AppDatabase;
import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.EllaRoApplication_MembersInjector;
import com.ellaro.rosie.MyFirebaseMessagingService;
import com.ellaro.rosie.MyFirebaseMessagingService_MembersInjector;
import com.ellaro.rosie.activity.BaseActivity_MembersInjector;
import com.ellaro.rosie.activity.CurrencyActivity;
import com.ellaro.rosie.activity.CurrencyActivity_MembersInjector;
import com.ellaro.rosie.activity.EditCardActivity;
import com.ellaro.rosie.activity.MainActivity;
import com.ellaro.rosie.activity.MainActivity_MembersInjector;
import com.ellaro.rosie.activity.PaymentDetailsActivity;
import com.ellaro.rosie.activity.ProfileContentsActivity;
import com.ellaro.rosie.activity.RosiePreferenceActivity;
import com.ellaro.rosie.activity.SeatPreferencesSelectionActivity;
import com.ellaro.rosie.activity.SplashScreenActivity;
import com.ellaro.rosie.activity.SplashScreenActivity_MembersInjector;
import com.ellaro.rosie.activity.TopLevelActivity_MembersInjector;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.SetCookiesJarModule;
import com.ellaro.rosie.analytics.SetCookiesJarModule_GetCookiesFactory;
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
import com.ellaro.rosie.devmode.ClearPreferencesFragment;
import com.ellaro.rosie.devmode.ClearPreferencesFragment_MembersInjector;
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment;
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment_MembersInjector;
import com.ellaro.rosie.devmode.DevModeFragment;
import com.ellaro.rosie.devmode.DevModeFragment_MembersInjector;
import com.ellaro.rosie.discountcards.DiscountCardsActivity;
import com.ellaro.rosie.discountcards.DiscountCardsFragment;
import com.ellaro.rosie.discountcards.DiscountCardsFragment_MembersInjector;
import com.ellaro.rosie.editpaymentinformation.EditCardFragment;
import com.ellaro.rosie.editpaymentinformation.EditCardFragment_MembersInjector;
import com.ellaro.rosie.error.ContentTypeAcceptsRequestInterceptor;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.fragment.BaseFragment_MembersInjector;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment_MembersInjector;
import com.ellaro.rosie.fragment.EllaRoSettingsFragment;
import com.ellaro.rosie.fragment.EllaRoSettingsFragment_MembersInjector;
import com.ellaro.rosie.fragment.NavigationFragment;
import com.ellaro.rosie.fragment.NavigationFragment_MembersInjector;
import com.ellaro.rosie.fragment.PassengersPickerFragment;
import com.ellaro.rosie.module.ActivityModule;
import com.ellaro.rosie.module.ActivityModule_ProvideActivityContextFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideActivityUtilFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideAnalyticsUtilFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideBaseObscureSharedPrefFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideBaseViewModelFactoryFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideCompanionServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideConfigServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideCountryRepositoryFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideEventsAwareFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideFirebaseHelperFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideJniSupportFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideLibrarySessionFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideNotificationServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideObscureSharedPrefFactory;
import com.ellaro.rosie.module.ActivityModule_ProvidePositionLookupServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideRebateServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideSearchHistoryServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideSearchServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideSettingServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideSettingsServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideSharedPreferenceServiceFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideShopNowSessionFactory;
import com.ellaro.rosie.module.ActivityModule_ProvideWindowConfigUtilFactory;
import com.ellaro.rosie.module.ActivityModule_ProviderLocationAwareServiceFactory;
import com.ellaro.rosie.module.ActivityModule_TicketRulesFactory;
import com.ellaro.rosie.module.AndroidModule;
import com.ellaro.rosie.module.AndroidModule_ProvideCurrencyFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideCompanionCancellationWebServiceFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideCompanionV2ServiceFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideDownloadWebServiceFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideLoggerWebServiceFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideNotificationWebServiceFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideTicketsApiServiceFactory;
import com.ellaro.rosie.module.BotKillerTokenProvider;
import com.ellaro.rosie.module.DatabaseModule;
import com.ellaro.rosie.module.DatabaseModule_ProvideDatabaseFactory;
import com.ellaro.rosie.module.DatabaseModule_ProvideEllaRoApplicationFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideApiLocaleFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideApplicationContextFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideCurrencyLocaleFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideDefaultLocaleFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideDownloadServiceFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideEventBusFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideLoggerServiceFactory;
import com.ellaro.rosie.module.LibraryModule_ProvidePersistentDataFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideResourcesFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideSharedPreferencesFactory;
import com.ellaro.rosie.module.RetrofitBuilderModule;
import com.ellaro.rosie.module.RetrofitBuilderModule_ProvideContentTypeAcceptsRequestInterceptorFactory;
import com.ellaro.rosie.module.RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory;
import com.ellaro.rosie.module.RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory;
import com.ellaro.rosie.module.RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory;
import com.ellaro.rosie.module.RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory;
import com.ellaro.rosie.module.RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory;
import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.module.RetrofitModule;
import com.ellaro.rosie.module.RetrofitModule_ProvideBookingServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProvideDeeplinkServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProvideGrowthWebServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProvideLookupWebServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProvideNewBookingServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProvideOAuthServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProvideRebateWebServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProvideSearchWebServiceFactory;
import com.ellaro.rosie.module.RetrofitModule_ProviderUserProfileServiceFactory;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;
import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.notifications.service.NotificationService_MembersInjector;
import com.ellaro.rosie.notifications.service.NotificationWebService;
import com.ellaro.rosie.paymentdetails.PaymentDetailsFragment;
import com.ellaro.rosie.paymentdetails.PaymentDetailsFragment_MembersInjector;
import com.ellaro.rosie.profiledetails.CountryPickerActivity;
import com.ellaro.rosie.profiledetails.CountryPickerActivity_MembersInjector;
import com.ellaro.rosie.profiledetails.CountryRepository;
import com.ellaro.rosie.profiledetails.ProfileDetailsActivity;
import com.ellaro.rosie.profiledetails.ProfileDetailsFragment;
import com.ellaro.rosie.profiledetails.ProfileDetailsFragment_MembersInjector;
import com.ellaro.rosie.profiledetails.ProfileDetailsViewModel;
import com.ellaro.rosie.profiledetails.ProfileDetailsViewModel_MembersInjector;
import com.ellaro.rosie.rebateCards.RebateSelectionFragment;
import com.ellaro.rosie.rebateCards.RebateSelectionFragment_MembersInjector;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.rebateCards.RebateWebService;
import com.ellaro.rosie.search.MainSearchComponent;
import com.ellaro.rosie.search.MainSearchComponentImplementation;
import com.ellaro.rosie.search.MainSearchComponentImplementation_MembersInjector;
import com.ellaro.rosie.search.MainSearchComponent_MembersInjector;
import com.ellaro.rosie.search.MainSearchFragment;
import com.ellaro.rosie.search.MainSearchFragment_MembersInjector;
import com.ellaro.rosie.service.CompanionCancellationWebService;
import com.ellaro.rosie.service.ConfigServiceImpl;
import com.ellaro.rosie.service.ConfigServiceImpl_MembersInjector;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.GrowthWebService;
import com.ellaro.rosie.service.LocationAwareService;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.service.PositionLookupService_MembersInjector;
import com.ellaro.rosie.service.SearchHistoryService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.signin.SignInEmailActivity;
import com.ellaro.rosie.signin.SignInFragment;
import com.ellaro.rosie.signin.SignInFragment_MembersInjector;
import com.ellaro.rosie.signin.SignUpActivity;
import com.ellaro.rosie.signin.SignUpActivity_MembersInjector;
import com.ellaro.rosie.srp.SrpRouteDetailsFragment;
import com.ellaro.rosie.srp.SrpRouteDetailsFragment_MembersInjector;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.api.SearchService_Factory;
import com.ellaro.rosie.srp.api.SearchService_MembersInjector;
import com.ellaro.rosie.srp.api.SearchWebService;
import com.ellaro.rosie.srp.ui.DiscountCardSelectedFragment;
import com.ellaro.rosie.srp.ui.DiscountCardSelectedFragment_MembersInjector;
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
import com.ellaro.rosie.tickets.AnonymousPlaceholderFragment;
import com.ellaro.rosie.tickets.AnonymousPlaceholderFragment_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel_MembersInjector;
import com.ellaro.rosie.tickets.TicketListingFragment;
import com.ellaro.rosie.tickets.TicketListingFragment_MembersInjector;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.TicketsActivity;
import com.ellaro.rosie.tickets.TicketsActivity_MembersInjector;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.api.TicketsApi;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity_MembersInjector;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.ellaro.rosie.tickets.views.TicketHeaderView;
import com.ellaro.rosie.tickets.views.TicketHeaderView_MembersInjector;
import com.ellaro.rosie.ui.dialog.PrivacyPolicyDialogFragment;
import com.ellaro.rosie.ui.dialog.PrivacyPolicyDialogFragment_MembersInjector;
import com.ellaro.rosie.ui.view.ChooseALocationView;
import com.ellaro.rosie.ui.view.ChooseALocationView_MembersInjector;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView_MembersInjector;
import com.ellaro.rosie.ui.view.FareTypeItem;
import com.ellaro.rosie.ui.view.FareTypeItem_MembersInjector;
import com.ellaro.rosie.ui.view.IconLeftDateView;
import com.ellaro.rosie.ui.view.IconLeftDateView_MembersInjector;
import com.ellaro.rosie.ui.view.IconLeftEditSearchView;
import com.ellaro.rosie.ui.view.IconLeftEditSearchView_MembersInjector;
import com.ellaro.rosie.ui.view.IconLeftTextSearchView;
import com.ellaro.rosie.ui.view.IconLeftTextSearchView_MembersInjector;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.ui.view.MoneyTextView_MembersInjector;
import com.ellaro.rosie.ui.view.PassengersPickerView;
import com.ellaro.rosie.ui.view.PassengersPickerView_MembersInjector;
import com.ellaro.rosie.ui.view.SplashLogoAnimationView;
import com.ellaro.rosie.ui.view.SplashLogoAnimationView_MembersInjector;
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
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.viewmodel.BaseViewModel;
import com.ellaro.rosie.viewmodel.BaseViewModel_MembersInjector;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.LookupWebService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Keeps every cached provider and module reference as instance state, and builder() is the only
 * static member. Each component built from its own Builder therefore keeps its own caches. Fields
 * are written only inside initialize, which the constructor runs, so any inject call sees a fully
 * wired component. Every inject path reads these fields and never writes them.
 */
public final class DaggerEllaRoComponent implements EllaRoComponent {
  /**
   * Module references stay after initialize because the private get methods and many inject
   * methods call module proxies directly at injection time. Examples are the config service,
   * position lookup, view model factory, currency and currency locale. Each such proxy call asks
   * the module again, because no cached provider stands between the call and the module.
   */
  private ActivityModule activityModule;

  private AndroidModule androidModule;

  private DatabaseModule databaseModule;

  /**
   * Cached through DoubleCheck, so the first get creates the activity context through the activity
   * module and every later get returns that same object. Only injectMainSearchFragment reads it.
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<ActivityUtil> provideActivityUtilProvider;

  private Provider<AnalyticsUtil> provideAnalyticsUtilProvider;

  /**
   * Cached, so the api locale string is computed once, from the default locale and config service
   * factories, at the first get. The value is kept for the life of this component even if what the
   * config service reports later changes.
   */
  private Provider<String> provideApiLocaleProvider;

  private Provider<Context> provideApplicationContextProvider;

  /**
   * Cached wrapper built from provideObscureSharedPrefProvider. Every BaseFragment injection gets
   * it as its SharedPreferences member, and ConfigServiceImpl gets it as its encrypted
   * preferences.
   */
  private Provider<BaseObscuredSharedPreferences> provideBaseObscureSharedPrefProvider;

  /**
   * A raw factory kept by its concrete type and never wrapped in DoubleCheck.
   * PaymentDetailsFragment and EditCardFragment receive the factory itself as a Provider. Each get
   * they make runs the retrofit module method again over a freshly assembled builder provider.
   */
  private RetrofitModule_ProvideBookingServiceFactory provideBookingServiceProvider;

  /**
   * Cached companion service shared by CompanionActivity, the top-level activities, MainActivity,
   * SplashScreenActivity, the settings fragment, the anonymous tickets view model and the booking
   * interceptor.
   */
  private Provider<CompanionService> provideCompanionServiceProvider;

  /**
   * Raw factory used only as an input to provideApiLocaleProvider. The inject methods call
   * ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService directly instead, so they
   * never read this field.
   */
  private ActivityModule_ProvideConfigServiceFactory provideConfigServiceProvider;

  private Provider<ContentTypeAcceptsRequestInterceptor> provideContentTypeAcceptsRequestInterceptorProvider;

  private Provider<CountryRepository> provideCountryRepositoryProvider;

  /**
   * Cached, so the database module creates the AppDatabase on first get. CompanionActivity,
   * CompanionService and BookingCommunicationInterceptor then all receive that one object.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Locale> provideDefaultLocaleProvider;

  /**
   * Cached event bus; every activity, fragment and view injected here receives the same bus
   * instance from this component.
   */
  private Provider<DefaultEventBus> provideEventBusProvider;

  private Provider<EventsAware> provideEventsAwareProvider;

  /**
   * Cached helper built from the plain SharedPreferences. It feeds the events-aware service, the
   * ticket rules and every retrofit builder provider, so all of them share one helper.
   */
  private Provider<FirebaseHelper> provideFirebaseHelperProvider;

  /**
   * Raw factory for the application object, read in initialize only by the database provider.
   * getSearchService calls the static proxy on the databaseModule field instead of using this
   * field.
   */
  private DatabaseModule_ProvideEllaRoApplicationFactory provideEllaRoApplicationProvider;

  /**
   * Cached headers interceptor built from the bot-killer token provider. The same instance goes
   * into every retrofit builder provider, whichever path builds it.
   */
  private Provider<EllaRoHeadersInterceptor> provideEllaRoHeadersInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHTTPLoggingInterceptorProvider;

  /**
   * Cached JNI support object. The obscured preferences, the shared preference service, the
   * application and every BaseFragment receive this same instance.
   */
  private Provider<BaseHelloJni> provideJniSupportProvider;

  /**
   * Cached BaseSession that the activity module builds from the shop-now session provider. Only
   * CompanionActivity and NavigationFragment receive it; the other classes take the Session from
   * provideShopNowSessionProvider.
   */
  private Provider<BaseSession> provideLibrarySessionProvider;

  /**
   * Raw factory handed as a Provider to SignInFragment, PaymentDetailsFragment and
   * EditCardFragment. LoggerService instances are built from getLoggerWebService instead, so the
   * two paths never share a web service object in this class.
   */
  private BaseRetrofitModule_ProvideLoggerWebServiceFactory provideLoggerWebServiceProvider;

  private Provider<NotificationService> provideNotificationServiceProvider;

  /**
   * Raw factory passed as a Provider to SignUpActivity, SignInFragment and PaymentDetailsFragment.
   * They decide when, and how often, an OAuth service is built.
   */
  private RetrofitModule_ProvideOAuthServiceFactory provideOAuthServiceProvider;

  /**
   * Cached obscured preferences built with the JNI support object. They are an input to both
   * provideBaseObscureSharedPrefProvider and provideSharedPreferenceServiceProvider.
   */
  private Provider<ObscuredSharedPreferences> provideObscureSharedPrefProvider;

  /**
   * Cached persistent data built from resources and plain shared preferences. It backs the
   * shop-now session and every TicketsLocalDataSource that getTicketsLocalDataSource creates.
   */
  private Provider<PersistentData> providePersistentDataProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * Not cached. Each get assembles a builder provider from the five cached inputs, the same ones
   * getRetrofitBuilderProvider reads. It is the shared input of the user profile, OAuth, logger
   * and booking factories.
   */
  private RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory provideRetrofitBuilderProvider;

  private Provider<RetryRequestInterceptor> provideRetryRequestInterceptorProvider;

  private Provider<SettingsService> provideSettingsServiceProvider;

  /**
   * Cached shared preference service built from the obscured preferences and JNI support.
   * Activities, fragments, view models, services and views all receive this one instance.
   */
  private Provider<SharedPreferenceService> provideSharedPreferenceServiceProvider;

  /**
   * Cached plain SharedPreferences from the android module. It is separate from the obscured
   * preferences, and it feeds the firebase helper and persistent data before it is injected
   * anywhere.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Cached Session built from persistent data. It is the session most classes receive, and the
   * source of both the library session and each search history service.
   */
  private Provider<Session> provideShopNowSessionProvider;

  private Provider<LocationAwareService> providerLocationAwareServiceProvider;

  /**
   * Raw factory passed as a Provider to BookingWebViewActivity, SignUpActivity and SignInFragment.
   * MainActivity and ProfileDetailsViewModel instead receive a ready instance from
   * getUserProfileWebService, built through the same module method.
   */
  private RetrofitModule_ProviderUserProfileServiceFactory providerUserProfileServiceProvider;

  /**
   * Cached token provider built from the application context. The headers interceptor is its only
   * consumer here.
   */
  private Provider<BotKillerTokenProvider> providesBotKillerTokenProvider;

  private RetrofitBuilderModule retrofitBuilderModule;

  private RetrofitModule retrofitModule;

  /**
   * Read only by injectBookingWebViewActivity, for the cookies member.
   */
  private SetCookiesJarModule setCookiesJarModule;

  /**
   * Cached ticket rules built from the firebase helper. They are also the input of
   * provideActivityUtilProvider, so the activity util and every injected class share one rules
   * object.
   */
  private Provider<TicketRules> ticketRulesProvider;

  /**
   * Private, and called only from Builder.build after all six modules have been checked.
   * initialize completes before any reference to the new component escapes.
   */
  private DaggerEllaRoComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component. Set all six modules on the returned Builder and then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the five cached inputs and asks the retrofit builder module for a builder provider on
   * every call, keeping nothing. Every web service getter below calls this, so one
   * getTicketsRepository call runs it twice. The argument list must stay in step with the factory
   * created for provideRetrofitBuilderProvider in initialize, which passes the same five
   * providers.
   */
  private RetrofitBuilderProvider getRetrofitBuilderProvider() {
    return RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory.proxyProvideRetrofitBuilderProvider(retrofitBuilderModule, provideEllaRoHeadersInterceptorProvider.get(), provideRetryRequestInterceptorProvider.get(), provideContentTypeAcceptsRequestInterceptorProvider.get(), provideHTTPLoggingInterceptorProvider.get(), provideFirebaseHelperProvider.get());
  }

  /**
   * Builds a logger web service through the retrofit module over a builder provider assembled just
   * for this call.
   */
  private LoggerWebService getLoggerWebService() {
    return BaseRetrofitModule_ProvideLoggerWebServiceFactory.proxyProvideLoggerWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Builds a LoggerService on each call through the android module's library method, from a logger
   * web service built just for it. Every BaseActivity injection, the application and
   * BaseLegDetailsFragment each run this whole chain once.
   */
  private LoggerService getLoggerService() {
    return LibraryModule_ProvideLoggerServiceFactory.proxyProvideLoggerService(androidModule, getLoggerWebService());
  }

  /**
   * Download web service built through the retrofit module on each call; getDownloadService is its
   * only caller.
   */
  private DownloadWebService getDownloadWebService() {
    return BaseRetrofitModule_ProvideDownloadWebServiceFactory.proxyProvideDownloadWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Builds the download service on each call through the android module from a newly requested
   * download web service. MobileTicketViewerActivity, CompanionActivity and every
   * getTicketsRepository call each trigger this chain.
   */
  private DownloadService getDownloadService() {
    return LibraryModule_ProvideDownloadServiceFactory.proxyProvideDownloadService(androidModule, getDownloadWebService());
  }

  /**
   * Tickets API built through the retrofit module on each call; only the remote data source uses
   * it.
   */
  private TicketsApi getTicketsApi() {
    return BaseRetrofitModule_ProvideTicketsApiServiceFactory.proxyProvideTicketsApiService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Creates a new remote data source with `new` around a newly requested tickets API, so no two
   * repositories share one.
   */
  private TicketsRemoteDataSource getTicketsRemoteDataSource() {
    return new TicketsRemoteDataSource(getTicketsApi());
  }

  /**
   * Creates a new local data source with `new` around the cached persistent data. Every local
   * source therefore reads and writes through the same PersistentData object.
   */
  private TicketsLocalDataSource getTicketsLocalDataSource() {
    return new TicketsLocalDataSource(providePersistentDataProvider.get());
  }

  /**
   * Creates a new repository with `new` on each call. Example: one call makes one repository, one
   * remote source, one local source, one download service and two retrofit builder providers (one
   * for the tickets API, one for the download web service). The shared preference service and
   * ticket rules come from cached providers, so all repositories share those.
   */
  private TicketsRepository getTicketsRepository() {
    return new TicketsRepository(getTicketsRemoteDataSource(), getTicketsLocalDataSource(), provideSharedPreferenceServiceProvider.get(), ticketRulesProvider.get(), getDownloadService());
  }

  /**
   * Cancellation web service built through the retrofit module on each call; only
   * CompanionActivity uses it.
   */
  private CompanionCancellationWebService getCompanionCancellationWebService() {
    return BaseRetrofitModule_ProvideCompanionCancellationWebServiceFactory.proxyProvideCompanionCancellationWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Notification web service built on each call; only injectNotificationService uses it.
   */
  private NotificationWebService getNotificationWebService() {
    return BaseRetrofitModule_ProvideNotificationWebServiceFactory.proxyProvideNotificationWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Companion v2 web service built on each call; CompanionService and
   * BookingCommunicationInterceptor each get their own.
   */
  private CompanionWebService getCompanionWebService() {
    return BaseRetrofitModule_ProvideCompanionV2ServiceFactory.proxyProvideCompanionV2Service(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Creates a new view model factory with `new`, including a new repository from
   * getTicketsRepository. A TicketsActivity injection therefore ends up with two repositories: one
   * from the top-level stage and one inside this factory.
   */
  private TicketsViewModelFactory getTicketsViewModelFactory() {
    return new TicketsViewModelFactory(getTicketsRepository(), provideDefaultLocaleProvider.get(), ticketRulesProvider.get(), provideSharedPreferenceServiceProvider.get());
  }

  /**
   * Search web service built on each call; SearchService and SplitFareRadioSelection each get
   * their own.
   */
  private SearchWebService getSearchWebService() {
    return RetrofitModule_ProvideSearchWebServiceFactory.proxyProvideSearchWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Two steps. The service is first constructed through SearchService_Factory with the application
   * from the databaseModule field. It then goes through injectSearchService, so it already holds
   * the api locale, currency, events-aware service and a search web service when returned. The
   * public inject(SearchService) runs that same second step on an instance the caller supplies.
   */
  private SearchService getSearchService() {
    return injectSearchService(SearchService_Factory.newSearchService(DatabaseModule_ProvideEllaRoApplicationFactory.proxyProvideEllaRoApplication(databaseModule)));
  }

  /**
   * Returns a ready instance rather than a Provider. It uses the same module method as
   * providerUserProfileServiceProvider, but over a builder provider assembled for this call.
   */
  private UserProfileWebService getUserProfileWebService() {
    return RetrofitModule_ProviderUserProfileServiceFactory.proxyProviderUserProfileService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Rebate web service built through the retrofit module on each call; getRebateService is its
   * only caller.
   */
  private RebateWebService getRebateWebService() {
    return RetrofitModule_ProvideRebateWebServiceFactory.proxyProvideRebateWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Builds a rebate service on each call from a currency value requested from the android module
   * and a rebate web service built just for it. MainActivity and MainSearchComponentImplementation
   * each receive their own.
   */
  private RebateService getRebateService() {
    return ActivityModule_ProvideRebateServiceFactory.proxyProvideRebateService(activityModule, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule), getRebateWebService());
  }

  /**
   * Deeplink service built on each call; only BookingWebViewActivity uses it.
   */
  private DeeplinkService getDeeplinkService() {
    return RetrofitModule_ProvideDeeplinkServiceFactory.proxyProvideDeeplinkService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Booking API web service built on each call. BookingWebViewActivity, BookingTransactionFetcher
   * and BookingCommunicationInterceptor each get their own.
   */
  private BookingAPIWebService getBookingAPIWebService() {
    return RetrofitModule_ProvideNewBookingServiceFactory.proxyProvideNewBookingService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Growth web service built on each call; only SplashScreenActivity uses it.
   */
  private GrowthWebService getGrowthWebService() {
    return RetrofitModule_ProvideGrowthWebServiceFactory.proxyProvideGrowthWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Builds a search history service on each call from a position lookup service requested directly
   * from the activity module and the cached Session.
   */
  private SearchHistoryService getSearchHistoryService() {
    return ActivityModule_ProvideSearchHistoryServiceFactory.proxyProvideSearchHistoryService(activityModule, ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(activityModule), provideShopNowSessionProvider.get());
  }

  /**
   * Lookup web service built on each call; only injectPositionLookupService uses it.
   */
  private LookupWebService getLookupWebService() {
    return RetrofitModule_ProvideLookupWebServiceFactory.proxyProvideLookupWebService(retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * The order of these assignments matters. Each factory captures the provider fields it is given
   * at that moment, and a field not yet assigned is still null. Moving a line above one it depends
   * on (for example 463 above 462) hands the factory null, and the failure only appears at its
   * first get. Module fields can sit anywhere in this method because the factory calls read
   * builder fields directly, but every module field must be set before initialize returns.
   */
  private void initialize(final Builder builder) {
    // The module fields are set first because the getters and inject methods read them, not the
    // builder.
    this.androidModule = builder.androidModule;
    this.retrofitModule = builder.retrofitModule;
    this.retrofitBuilderModule = builder.retrofitBuilderModule;
    // Root of the interceptor chain: the application context feeds the bot-killer token provider
    // on the next line, and ConfigServiceImpl.
    this.provideApplicationContextProvider = DoubleCheck.provider(LibraryModule_ProvideApplicationContextFactory.create(builder.androidModule));
    this.providesBotKillerTokenProvider = DoubleCheck.provider(RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory.create(builder.retrofitBuilderModule, provideApplicationContextProvider));
    this.provideEllaRoHeadersInterceptorProvider = DoubleCheck.provider(RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory.create(builder.retrofitBuilderModule, providesBotKillerTokenProvider));
    // The retry, content-type and logging interceptors on this line and the next two depend only
    // on the retrofit builder module, so they can go in any order among themselves.
    this.provideRetryRequestInterceptorProvider = DoubleCheck.provider(RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory.create(builder.retrofitBuilderModule));
    this.provideContentTypeAcceptsRequestInterceptorProvider = DoubleCheck.provider(RetrofitBuilderModule_ProvideContentTypeAcceptsRequestInterceptorFactory.create(builder.retrofitBuilderModule));
    this.provideHTTPLoggingInterceptorProvider = DoubleCheck.provider(RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory.create(builder.retrofitBuilderModule));
    // Assigned before the firebase helper on the next line and before persistent data, both of
    // which capture this field.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(LibraryModule_ProvideSharedPreferencesFactory.create(builder.androidModule));
    this.provideFirebaseHelperProvider = DoubleCheck.provider(ActivityModule_ProvideFirebaseHelperFactory.create(builder.activityModule, provideSharedPreferencesProvider));
    this.provideEventBusProvider = DoubleCheck.provider(LibraryModule_ProvideEventBusFactory.create(builder.androidModule));
    // The activity module field is assigned here although earlier factories already used it; they
    // read builder.activityModule, so the position of this line does not affect them.
    this.activityModule = builder.activityModule;
    this.provideSettingsServiceProvider = DoubleCheck.provider(ActivityModule_ProvideSettingsServiceFactory.create(builder.activityModule));
    this.provideResourcesProvider = DoubleCheck.provider(LibraryModule_ProvideResourcesFactory.create(builder.androidModule));
    // Needs both resources and shared preferences assigned above it; the session on the next line
    // then captures this provider.
    this.providePersistentDataProvider = DoubleCheck.provider(LibraryModule_ProvidePersistentDataFactory.create(builder.androidModule, provideResourcesProvider, provideSharedPreferencesProvider));
    this.provideShopNowSessionProvider = DoubleCheck.provider(ActivityModule_ProvideShopNowSessionFactory.create(builder.activityModule, providePersistentDataProvider));
    this.provideEventsAwareProvider = DoubleCheck.provider(ActivityModule_ProvideEventsAwareFactory.create(builder.activityModule, provideFirebaseHelperProvider));
    // The JNI support object comes first in the chain of the next two lines: obscured preferences
    // need it, and the shared preference service needs both.
    this.provideJniSupportProvider = DoubleCheck.provider(ActivityModule_ProvideJniSupportFactory.create(builder.activityModule));
    this.provideObscureSharedPrefProvider = DoubleCheck.provider(ActivityModule_ProvideObscureSharedPrefFactory.create(builder.activityModule, provideJniSupportProvider));
    this.provideSharedPreferenceServiceProvider = DoubleCheck.provider(ActivityModule_ProvideSharedPreferenceServiceFactory.create(builder.activityModule, provideObscureSharedPrefProvider, provideJniSupportProvider));
    this.ticketRulesProvider = DoubleCheck.provider(ActivityModule_TicketRulesFactory.create(builder.activityModule, provideFirebaseHelperProvider));
    // Both providers are cached, so the library session is built once from the single shop-now
    // session instance.
    this.provideLibrarySessionProvider = DoubleCheck.provider(ActivityModule_ProvideLibrarySessionFactory.create(builder.activityModule, provideShopNowSessionProvider));
    this.provideAnalyticsUtilProvider = DoubleCheck.provider(ActivityModule_ProvideAnalyticsUtilFactory.create(builder.activityModule));
    this.provideCompanionServiceProvider = DoubleCheck.provider(ActivityModule_ProvideCompanionServiceFactory.create(builder.activityModule));
    this.provideActivityUtilProvider = DoubleCheck.provider(ActivityModule_ProvideActivityUtilFactory.create(builder.activityModule, ticketRulesProvider));
    this.provideDefaultLocaleProvider = DoubleCheck.provider(LibraryModule_ProvideDefaultLocaleFactory.create(builder.androidModule));
    // Deliberately left uncached; it is only wrapped through the api locale provider on the next
    // line, which caches the derived string instead.
    this.provideConfigServiceProvider = ActivityModule_ProvideConfigServiceFactory.create(builder.activityModule);
    this.provideApiLocaleProvider = DoubleCheck.provider(LibraryModule_ProvideApiLocaleFactory.create(builder.androidModule, provideDefaultLocaleProvider, provideConfigServiceProvider));
    this.provideEllaRoApplicationProvider = DatabaseModule_ProvideEllaRoApplicationFactory.create(builder.databaseModule);
    // The database provider is cached over an uncached application factory, so the application is
    // fetched only once, when the database is first created.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideEllaRoApplicationProvider));
    this.provideNotificationServiceProvider = DoubleCheck.provider(ActivityModule_ProvideNotificationServiceFactory.create(builder.activityModule));
    this.providerLocationAwareServiceProvider = DoubleCheck.provider(ActivityModule_ProviderLocationAwareServiceFactory.create(builder.activityModule));
    this.provideBaseObscureSharedPrefProvider = DoubleCheck.provider(ActivityModule_ProvideBaseObscureSharedPrefFactory.create(builder.activityModule, provideObscureSharedPrefProvider));
    // getSearchService reads this field, so it must be set before any injection that builds a
    // search service.
    this.databaseModule = builder.databaseModule;
    // Country repository cached from the default locale; CountryPickerActivity,
    // ProfileDetailsFragment and ProfileDetailsViewModel share it.
    this.provideCountryRepositoryProvider = DoubleCheck.provider(ActivityModule_ProvideCountryRepositoryFactory.create(builder.activityModule, provideDefaultLocaleProvider));
    // Left uncached and built from the same five providers as getRetrofitBuilderProvider. Changing
    // the inputs of one path without the other would let Provider-based consumers and getter-based
    // consumers talk to differently configured clients.
    this.provideRetrofitBuilderProvider = RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory.create(builder.retrofitBuilderModule, provideEllaRoHeadersInterceptorProvider, provideRetryRequestInterceptorProvider, provideContentTypeAcceptsRequestInterceptorProvider, provideHTTPLoggingInterceptorProvider, provideFirebaseHelperProvider);
    this.providerUserProfileServiceProvider = RetrofitModule_ProviderUserProfileServiceFactory.create(builder.retrofitModule, provideRetrofitBuilderProvider);
    this.setCookiesJarModule = builder.setCookiesJarModule;
    this.provideOAuthServiceProvider = RetrofitModule_ProvideOAuthServiceFactory.create(builder.retrofitModule, provideRetrofitBuilderProvider);
    // Activity context is cached, so every MainSearchFragment injected by this component receives
    // the same context object.
    this.provideActivityContextProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    this.provideLoggerWebServiceProvider = BaseRetrofitModule_ProvideLoggerWebServiceFactory.create(builder.retrofitModule, provideRetrofitBuilderProvider);
    this.provideBookingServiceProvider = RetrofitModule_ProvideBookingServiceFactory.create(builder.retrofitModule, provideRetrofitBuilderProvider);
  }

  /**
   * Each public overload forwards to its private counterpart and drops the returned reference,
   * which is the same object the caller passed in.
   */
  @Override
  public void inject(MobileTicketViewerActivity activity) {
    injectMobileTicketViewerActivity(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  @Override
  public void inject(CompanionActivity activity) {
    injectCompanionActivity(activity);
  }

  @Override
  public void inject(MoneyTextView view) {
    injectMoneyTextView(view);
  }

  @Override
  public void inject(TicketHeaderView view) {
    injectTicketHeaderView(view);
  }

  @Override
  public void inject(Grid grid) {
    injectGrid(grid);
  }

  @Override
  public void inject(NotificationService service) {
    injectNotificationService(service);
  }

  @Override
  public void inject(CompanionService service) {
    injectCompanionService(service);
  }

  @Override
  public void inject(TicketListingFragment fragment) {
    injectTicketListingFragment(fragment);
  }

  @Override
  public void inject(RetrieveAnonymousTicketsFragment fragment) {
    injectRetrieveAnonymousTicketsFragment(fragment);
  }

  @Override
  public void inject(RetrieveAnonymousTicketsViewModel model) {
    injectRetrieveAnonymousTicketsViewModel(model);
  }

  @Override
  public void inject(EllaRoApplication application) {
    injectEllaRoApplication(application);
  }

  /**
   * Java picks the overload from the argument's declared type. A view model held through a
   * BaseViewModel reference therefore comes here and receives only the three base members, even if
   * its runtime class has its own overload.
   */
  @Override
  public void inject(BaseViewModel model) {
    injectBaseViewModel(model);
  }

  @Override
  public void inject(BookingOverlay overlay) {
    injectBookingOverlay(overlay);
  }

  @Override
  public void inject(SearchMetadataViewModel model) {
    injectSearchMetadataViewModel(model);
  }

  @Override
  public void inject(SearchResultsViewModel model) {
    injectSearchResultsViewModel(model);
  }

  @Override
  public void inject(ProfileDetailsViewModel model) {
    injectProfileDetailsViewModel(model);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SrpActivity activity) {
    injectSrpActivity(activity);
  }

  @Override
  public void inject(EditCardActivity activity) {
    injectEditCardActivity(activity);
  }

  @Override
  public void inject(PaymentDetailsActivity activity) {
    injectPaymentDetailsActivity(activity);
  }

  @Override
  public void inject(ProfileDetailsActivity activity) {
    injectProfileDetailsActivity(activity);
  }

  @Override
  public void inject(BookingWebViewActivity activity) {
    injectBookingWebViewActivity(activity);
  }

  @Override
  public void inject(RosiePreferenceActivity activity) {
    injectRosiePreferenceActivity(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    injectSignUpActivity(activity);
  }

  @Override
  public void inject(SignInEmailActivity activity) {
    injectSignInEmailActivity(activity);
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    injectSplashScreenActivity(activity);
  }

  @Override
  public void inject(CountryPickerActivity activity) {
    injectCountryPickerActivity(activity);
  }

  @Override
  public void inject(TicketsActivity activity) {
    injectTicketsActivity(activity);
  }

  @Override
  public void inject(SeatPreferencesSelectionActivity activity) {
    injectSeatPreferencesSelectionActivity(activity);
  }

  @Override
  public void inject(CurrencyActivity activity) {
    injectCurrencyActivity(activity);
  }

  @Override
  public void inject(DiscountCardsActivity activity) {
    injectDiscountCardsActivity(activity);
  }

  @Override
  public void inject(ProfileContentsActivity activity) {
    injectProfileContentsActivity(activity);
  }

  @Override
  public void inject(RetrieveAnonymousTicketsActivity activity) {
    injectRetrieveAnonymousTicketsActivity(activity);
  }

  @Override
  public void inject(RebateSelectionFragment fragment) {
    injectRebateSelectionFragment(fragment);
  }

  @Override
  public void inject(SrpFragment fragment) {
    injectSrpFragment(fragment);
  }

  @Override
  public void inject(SrpCustomPageIndicator indicator) {
    injectSrpCustomPageIndicator(indicator);
  }

  @Override
  public void inject(SrpFiltersFragment fragment) {
    injectSrpFiltersFragment(fragment);
  }

  @Override
  public void inject(EllaRoSettingsFragment fragment) {
    injectEllaRoSettingsFragment(fragment);
  }

  @Override
  public void inject(SrpSortFragment fragment) {
    injectSrpSortFragment(fragment);
  }

  @Override
  public void inject(BaseLegDetailsFragment fragment) {
    injectBaseLegDetailsFragment(fragment);
  }

  @Override
  public void inject(PassengersPickerFragment fragment) {
    injectPassengersPickerFragment(fragment);
  }

  @Override
  public void inject(MainSearchFragment fragment) {
    injectMainSearchFragment(fragment);
  }

  @Override
  public void inject(SignInFragment fragment) {
    injectSignInFragment(fragment);
  }

  @Override
  public void inject(PaymentDetailsFragment fragment) {
    injectPaymentDetailsFragment(fragment);
  }

  @Override
  public void inject(ProfileDetailsFragment fragment) {
    injectProfileDetailsFragment(fragment);
  }

  @Override
  public void inject(EditCardFragment fragment) {
    injectEditCardFragment(fragment);
  }

  @Override
  public void inject(NavigationFragment fragment) {
    injectNavigationFragment(fragment);
  }

  @Override
  public void inject(AnonymousPlaceholderFragment fragment) {
    injectAnonymousPlaceholderFragment(fragment);
  }

  @Override
  public void inject(DevModeFragment fragment) {
    injectDevModeFragment(fragment);
  }

  @Override
  public void inject(DevModeFeatureToggleFragment fragment) {
    injectDevModeFeatureToggleFragment(fragment);
  }

  @Override
  public void inject(ClearPreferencesFragment fragment) {
    injectClearPreferencesFragment(fragment);
  }

  @Override
  public void inject(SrpRouteDetailsFragment fragment) {
    injectSrpRouteDetailsFragment(fragment);
  }

  @Override
  public void inject(DiscountCardSelectedFragment fragment) {
    injectDiscountCardSelectedFragment(fragment);
  }

  @Override
  public void inject(DiscountCardsFragment fragment) {
    injectDiscountCardsFragment(fragment);
  }

  /**
   * The body is empty, so calling this overload sets no members on the service.
   */
  @Override
  public void inject(IconLeftEditSearchView view) {
    injectIconLeftEditSearchView(view);
  }

  @Override
  public void inject(SplashLogoAnimationView view) {
    injectSplashLogoAnimationView(view);
  }

  @Override
  public void inject(MainSearchComponent component) {
    injectMainSearchComponent(component);
  }

  @Override
  public void inject(IconLeftDateView view) {
    injectIconLeftDateView(view);
  }

  @Override
  public void inject(IconLeftTextSearchView view) {
    injectIconLeftTextSearchView(view);
  }

  @Override
  public void inject(PassengersPickerView view) {
    injectPassengersPickerView(view);
  }

  @Override
  public void inject(ChooseALocationView view) {
    injectChooseALocationView(view);
  }

  @Override
  public void inject(EarlierLaterWheelView view) {
    injectEarlierLaterWheelView(view);
  }

  @Override
  public void inject(PositionLookupService service) {
    injectPositionLookupService(service);
  }

  @Override
  public void inject(SplitFareRadioSelection selection) {
    injectSplitFareRadioSelection(selection);
  }

  @Override
  public void inject(StickyBookButton button) {
    injectStickyBookButton(button);
  }

  @Override
  public void inject(FareTypeItem item) {
    injectFareTypeItem(item);
  }

  @Override
  public void inject(SearchService service) {
    injectSearchService(service);
  }

  @Override
  public void inject(MainSearchComponentImplementation implementation) {
    injectMainSearchComponentImplementation(implementation);
  }

  @Override
  public void inject(ConfigServiceImpl impl) {
    injectConfigServiceImpl(impl);
  }

  @Override
  public void inject(BookingTransactionFetcher fetcher) {
    injectBookingTransactionFetcher(fetcher);
  }

  @Override
  public void inject(LiveJourneyView view) {
    injectLiveJourneyView(view);
  }

  @Override
  public void inject(BookingCommunicationInterceptor interceptor) {
    injectBookingCommunicationInterceptor(interceptor);
  }

  @Override
  public void inject(MyFirebaseMessagingService service) {
    injectMyFirebaseMessagingService(service);
  }

  @Override
  public void inject(PrivacyPolicyDialogFragment fragment) {
    injectPrivacyPolicyDialogFragment(fragment);
  }

  /**
   * Fills a ticket viewer activity in two stages: first the eight members every BaseActivity
   * injection shares, then its own download service, tickets repository and window config util.
   * Returns the same activity, which is why the public inject can ignore the result.
   */
  @CanIgnoreReturnValue
  private MobileTicketViewerActivity injectMobileTicketViewerActivity(MobileTicketViewerActivity activity) {
    // Of the eight base members, the logger is built anew on each injection and the config service
    // comes from a direct module proxy call. The event bus, settings service, session,
    // events-aware service, shared preference service and plain preferences come from cached
    // providers.
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    // The download service set here and the one built inside the repository on the next line come
    // from separate getDownloadService calls; nothing in this class makes them share one.
    MobileTicketViewerActivity_MembersInjector.injectDownloadService(activity, getDownloadService());
    MobileTicketViewerActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    // Window config util is requested directly from the activity module; this is its only consumer
    // here.
    MobileTicketViewerActivity_MembersInjector.injectWindowConfigUtil(activity, ActivityModule_ProvideWindowConfigUtilFactory.proxyProvideWindowConfigUtil(activityModule));
    return activity;
  }

  /**
   * Receives only the eight shared BaseActivity members; no members of its own are set.
   */
  @CanIgnoreReturnValue
  private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * Runs the eight shared base members, then nineteen companion-specific calls. Several inject the
   * same kind of object more than once: events-aware three times in all, session twice, shared
   * preferences twice and config service twice. The cached ones are the same instance each time.
   * The config service is requested anew on each proxy call.
   */
  @CanIgnoreReturnValue
  private CompanionActivity injectCompanionActivity(CompanionActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    // Events-aware goes in here and again below, after the base block already set it. All three
    // come from the cached provider, so they hold the same object.
    CompanionActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    CompanionActivity_MembersInjector.injectConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    // Both companion session members receive the BaseSession from the library session provider,
    // while the base block set the Session from the shop-now provider.
    CompanionActivity_MembersInjector.injectSession(activity, provideLibrarySessionProvider.get());
    CompanionActivity_MembersInjector.injectAnalyticsUtil(activity, provideAnalyticsUtilProvider.get());
    CompanionActivity_MembersInjector.injectCompanionService(activity, provideCompanionServiceProvider.get());
    CompanionActivity_MembersInjector.injectMSession(activity, provideLibrarySessionProvider.get());
    // This injection's download service and the one inside the repository below come from two
    // separate download chains.
    CompanionActivity_MembersInjector.injectDownloadService(activity, getDownloadService());
    CompanionActivity_MembersInjector.injectSharedPreferenceService(activity, provideSharedPreferenceServiceProvider.get());
    CompanionActivity_MembersInjector.injectActivityUtil(activity, provideActivityUtilProvider.get());
    CompanionActivity_MembersInjector.injectEventsAware(activity, provideEventsAwareProvider.get());
    // Cancellation web service built just for this activity; no other class here receives one.
    CompanionActivity_MembersInjector.injectCompanionCancellationWebService(activity, getCompanionCancellationWebService());
    // Two locale members: the cached default Locale here, and on the next line the cached api
    // locale string derived from it.
    CompanionActivity_MembersInjector.injectLocale(activity, provideDefaultLocaleProvider.get());
    CompanionActivity_MembersInjector.injectApiLocale(activity, provideApiLocaleProvider.get());
    CompanionActivity_MembersInjector.injectFirebaseHelper(activity, provideFirebaseHelperProvider.get());
    CompanionActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    CompanionActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    // Shared database from the cached provider, the same object CompanionService and the booking
    // interceptor receive.
    CompanionActivity_MembersInjector.injectAppDatabase(activity, provideDatabaseProvider.get());
    CompanionActivity_MembersInjector.injectNotificationService(activity, provideNotificationServiceProvider.get());
    // Location-aware service from the cached provider, shared with CompanionService and the
    // messaging service.
    CompanionActivity_MembersInjector.injectLocationAwareService(activity, providerLocationAwareServiceProvider.get());
    return activity;
  }

  /**
   * Both members come from direct module proxy calls, not cached providers: the currency locale
   * from the android module and the config service from the activity module. Each view injection
   * asks the modules again.
   */
  @CanIgnoreReturnValue
  private MoneyTextView injectMoneyTextView(MoneyTextView view) {
    MoneyTextView_MembersInjector.injectCurrencyLocale(view, LibraryModule_ProvideCurrencyLocaleFactory.proxyProvideCurrencyLocale(androidModule));
    MoneyTextView_MembersInjector.injectConfigService(view, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return view;
  }

  /**
   * Only the cached default locale is set on this view.
   */
  @CanIgnoreReturnValue
  private TicketHeaderView injectTicketHeaderView(TicketHeaderView view) {
    TicketHeaderView_MembersInjector.injectLocale(view, provideDefaultLocaleProvider.get());
    return view;
  }

  /**
   * Events-aware comes from the cached provider; the config service is requested anew for each
   * grid.
   */
  @CanIgnoreReturnValue
  private Grid injectGrid(Grid grid) {
    Grid_MembersInjector.injectMEventsAware(grid, provideEventsAwareProvider.get());
    Grid_MembersInjector.injectConfigService(grid, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return grid;
  }

  /**
   * Fills a NotificationService supplied by the caller. The instance cached in
   * provideNotificationServiceProvider comes from the activity module and is never passed through
   * this method in this class. Each call builds a notification web service for this service alone.
   */
  @CanIgnoreReturnValue
  private NotificationService injectNotificationService(NotificationService service) {
    NotificationService_MembersInjector.injectNotificationWebService(service, getNotificationWebService());
    NotificationService_MembersInjector.injectSharedPreferencesService(service, provideSharedPreferenceServiceProvider.get());
    NotificationService_MembersInjector.injectLocale(service, provideDefaultLocaleProvider.get());
    return service;
  }

  /**
   * Fills a CompanionService supplied by the caller with a companion web service built for it
   * alone, plus shared cached objects: preferences service, database, ticket rules, events-aware
   * and location-aware.
   */
  @CanIgnoreReturnValue
  private CompanionService injectCompanionService(CompanionService service) {
    CompanionService_MembersInjector.injectCompanionWebService(service, getCompanionWebService());
    CompanionService_MembersInjector.injectSharedPreferencesService(service, provideSharedPreferenceServiceProvider.get());
    CompanionService_MembersInjector.injectAppDatabase(service, provideDatabaseProvider.get());
    CompanionService_MembersInjector.injectConfigService(service, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    CompanionService_MembersInjector.injectTicketRules(service, ticketRulesProvider.get());
    CompanionService_MembersInjector.injectEventsAware(service, provideEventsAwareProvider.get());
    CompanionService_MembersInjector.injectLocationAwareService(service, providerLocationAwareServiceProvider.get());
    return service;
  }

  /**
   * Fragments extending the base fragment first get five shared members, all from cached
   * providers: obscured preferences, JNI support, shared preference service, analytics util and
   * events-aware. The fragment's own members follow.
   */
  @CanIgnoreReturnValue
  private TicketListingFragment injectTicketListingFragment(TicketListingFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    TicketListingFragment_MembersInjector.injectMLocale(fragment, provideDefaultLocaleProvider.get());
    TicketListingFragment_MembersInjector.injectActivityUtil(fragment, provideActivityUtilProvider.get());
    // The view model factory is created anew, with a repository of its own, for each listing
    // fragment injected.
    TicketListingFragment_MembersInjector.injectTicketsViewModelFactory(fragment, getTicketsViewModelFactory());
    TicketListingFragment_MembersInjector.injectFirebaseHelper(fragment, provideFirebaseHelperProvider.get());
    return fragment;
  }

  /**
   * After the five shared fragment members, only the cached activity util is added.
   */
  @CanIgnoreReturnValue
  private RetrieveAnonymousTicketsFragment injectRetrieveAnonymousTicketsFragment(RetrieveAnonymousTicketsFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    RetrieveAnonymousTicketsFragment_MembersInjector.injectActivityUtil(fragment, provideActivityUtilProvider.get());
    return fragment;
  }

  /**
   * A view model that does not use the base view-model injector. The ticket repository is built
   * anew for it, while the rest come from cached providers or a direct config proxy call.
   */
  @CanIgnoreReturnValue
  private RetrieveAnonymousTicketsViewModel injectRetrieveAnonymousTicketsViewModel(RetrieveAnonymousTicketsViewModel model) {
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectSharedPreferenceService(model, provideSharedPreferenceServiceProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectActivityUtil(model, provideActivityUtilProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectConfigService(model, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectTicketRules(model, ticketRulesProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectCompanionService(model, provideCompanionServiceProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectTicketRepository(model, getTicketsRepository());
    return model;
  }

  /**
   * Fills the application object. The member named shared preferences receives the shared
   * preference service, not plain SharedPreferences. A LoggerService chain is built just for it.
   */
  @CanIgnoreReturnValue
  private EllaRoApplication injectEllaRoApplication(EllaRoApplication application) {
    EllaRoApplication_MembersInjector.injectSharedPreferences(application, provideSharedPreferenceServiceProvider.get());
    EllaRoApplication_MembersInjector.injectJniSupport(application, provideJniSupportProvider.get());
    EllaRoApplication_MembersInjector.injectLogger(application, getLoggerService());
    EllaRoApplication_MembersInjector.injectMConfigService(application, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    EllaRoApplication_MembersInjector.injectMEventsAware(application, provideEventsAwareProvider.get());
    EllaRoApplication_MembersInjector.injectFirebaseHelper(application, provideFirebaseHelperProvider.get());
    EllaRoApplication_MembersInjector.injectSession(application, provideShopNowSessionProvider.get());
    return application;
  }

  /**
   * Sets the three base view-model members: a config service and a view model factory, each
   * requested directly from the activity module, and the cached events-aware service.
   */
  @CanIgnoreReturnValue
  private BaseViewModel injectBaseViewModel(BaseViewModel model) {
    BaseViewModel_MembersInjector.injectConfigService(model, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseViewModel_MembersInjector.injectEventsAware(model, provideEventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(model, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    return model;
  }

  /**
   * The overlay gets the cached settings service from provideSettingsServiceProvider and a
   * repository built just for it.
   */
  @CanIgnoreReturnValue
  private BookingOverlay injectBookingOverlay(BookingOverlay overlay) {
    BookingOverlay_MembersInjector.injectMConfigService(overlay, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BookingOverlay_MembersInjector.injectMEventsAware(overlay, provideEventsAwareProvider.get());
    BookingOverlay_MembersInjector.injectSettingsService(overlay, provideSettingsServiceProvider.get());
    BookingOverlay_MembersInjector.injectSharedPreferencesService(overlay, provideSharedPreferenceServiceProvider.get());
    BookingOverlay_MembersInjector.injectTicketRules(overlay, ticketRulesProvider.get());
    BookingOverlay_MembersInjector.injectFirebaseHelper(overlay, provideFirebaseHelperProvider.get());
    BookingOverlay_MembersInjector.injectTicketsRepository(overlay, getTicketsRepository());
    return overlay;
  }

  /**
   * Runs the three base view-model members and then its own. Its search service comes from the
   * activity module's search service method, not from getSearchService, so it is not
   * field-injected by this component. Events-aware is set twice, both times the cached instance.
   */
  @CanIgnoreReturnValue
  private SearchMetadataViewModel injectSearchMetadataViewModel(SearchMetadataViewModel model) {
    BaseViewModel_MembersInjector.injectConfigService(model, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseViewModel_MembersInjector.injectEventsAware(model, provideEventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(model, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    // Here the V5 search service is a direct module call. MainSearchComponentImplementation
    // instead receives a field-injected SearchService from getSearchService.
    SearchMetadataViewModel_MembersInjector.injectSearchServiceV5(model, ActivityModule_ProvideSearchServiceFactory.proxyProvideSearchService(activityModule));
    SearchMetadataViewModel_MembersInjector.injectMEventsAware(model, provideEventsAwareProvider.get());
    SearchMetadataViewModel_MembersInjector.injectLocale(model, provideDefaultLocaleProvider.get());
    SearchMetadataViewModel_MembersInjector.injectSharedPreferencesService(model, provideSharedPreferenceServiceProvider.get());
    SearchMetadataViewModel_MembersInjector.injectSharedPreferences(model, provideSharedPreferencesProvider.get());
    return model;
  }

  /**
   * Shared by the public inject(SearchService) and getSearchService. It sets the cached api
   * locale, a currency value requested from the android module, the cached events-aware service
   * and a search web service built for this call.
   */
  @CanIgnoreReturnValue
  private SearchService injectSearchService(SearchService service) {
    SearchService_MembersInjector.injectApiLocale(service, provideApiLocaleProvider.get());
    SearchService_MembersInjector.injectCurrency(service, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    SearchService_MembersInjector.injectMEventsAware(service, provideEventsAwareProvider.get());
    SearchService_MembersInjector.injectSearchWebService(service, getSearchWebService());
    return service;
  }

  /**
   * Runs the three base view-model members, then its own. It gets a SearchService already
   * field-injected by getSearchService, and a second view model factory member filled by a
   * separate activity-module proxy call.
   */
  @CanIgnoreReturnValue
  private SearchResultsViewModel injectSearchResultsViewModel(SearchResultsViewModel model) {
    BaseViewModel_MembersInjector.injectConfigService(model, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseViewModel_MembersInjector.injectEventsAware(model, provideEventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(model, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    SearchResultsViewModel_MembersInjector.injectSearchService(model, getSearchService());
    SearchResultsViewModel_MembersInjector.injectViewModelFactory(model, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    SearchResultsViewModel_MembersInjector.injectSession(model, provideShopNowSessionProvider.get());
    return model;
  }

  /**
   * Receives a user profile web service instance, not a Provider, plus the cached country
   * repository shared with the profile fragment and country picker.
   */
  @CanIgnoreReturnValue
  private ProfileDetailsViewModel injectProfileDetailsViewModel(ProfileDetailsViewModel model) {
    ProfileDetailsViewModel_MembersInjector.injectUserProfileWebService(model, getUserProfileWebService());
    ProfileDetailsViewModel_MembersInjector.injectEventsAware(model, provideEventsAwareProvider.get());
    ProfileDetailsViewModel_MembersInjector.injectLocale(model, provideDefaultLocaleProvider.get());
    ProfileDetailsViewModel_MembersInjector.injectCountryRepository(model, provideCountryRepositoryProvider.get());
    ProfileDetailsViewModel_MembersInjector.injectSharedPreferencesService(model, provideSharedPreferenceServiceProvider.get());
    ProfileDetailsViewModel_MembersInjector.injectAnalyticsUtil(model, provideAnalyticsUtilProvider.get());
    return model;
  }

  /**
   * Three stages: the eight BaseActivity members, five TopLevelActivity members, then thirteen
   * MainActivity members. Two repository members are filled by separate getTicketsRepository
   * calls, so one injection creates two TicketsRepository objects, with two remote and two local
   * data sources. The config service is requested three times, once per stage.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    // The top-level stage is shared with TicketsActivity and ProfileContentsActivity: default
    // locale, activity util, config service, a new tickets repository and the cached companion
    // service.
    TopLevelActivity_MembersInjector.injectMLocale(activity, provideDefaultLocaleProvider.get());
    TopLevelActivity_MembersInjector.injectActivityUtil(activity, provideActivityUtilProvider.get());
    TopLevelActivity_MembersInjector.injectConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    TopLevelActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    TopLevelActivity_MembersInjector.injectCompanionService(activity, provideCompanionServiceProvider.get());
    // Rebate service and user profile web service on these lines are built for this activity
    // alone. The preferences member on the next line gets the cached plain SharedPreferences.
    MainActivity_MembersInjector.injectRebateService(activity, getRebateService());
    MainActivity_MembersInjector.injectMPrefernces(activity, provideSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectMUserProfileWebService(activity, getUserProfileWebService());
    MainActivity_MembersInjector.injectPositionLookupService(activity, ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(activityModule));
    MainActivity_MembersInjector.injectConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    MainActivity_MembersInjector.injectFirebaseHelper(activity, provideFirebaseHelperProvider.get());
    // A second, separate repository; the one set by the top-level stage above is a different
    // object.
    MainActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    MainActivity_MembersInjector.injectActivityUtil(activity, provideActivityUtilProvider.get());
    MainActivity_MembersInjector.injectNotificationService(activity, provideNotificationServiceProvider.get());
    MainActivity_MembersInjector.injectTicketRules(activity, ticketRulesProvider.get());
    // The companion service is set again here. It is the same cached instance the top-level stage
    // already injected.
    MainActivity_MembersInjector.injectCompanionService(activity, provideCompanionServiceProvider.get());
    return activity;
  }

  /**
   * After the eight shared base members, the activity gets a view model factory requested directly
   * from the activity module and the cached default locale.
   */
  @CanIgnoreReturnValue
  private SrpActivity injectSrpActivity(SrpActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    SrpActivity_MembersInjector.injectFactory(activity, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    SrpActivity_MembersInjector.injectMLocale(activity, provideDefaultLocaleProvider.get());
    return activity;
  }

  /**
   * Receives only the eight shared BaseActivity members.
   */
  @CanIgnoreReturnValue
  private EditCardActivity injectEditCardActivity(EditCardActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * Like the edit-card activity, only the eight base members are filled.
   */
  @CanIgnoreReturnValue
  private PaymentDetailsActivity injectPaymentDetailsActivity(PaymentDetailsActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * Only the base block runs. Profile fields are filled when ProfileDetailsFragment and
   * ProfileDetailsViewModel are injected.
   */
  @CanIgnoreReturnValue
  private ProfileDetailsActivity injectProfileDetailsActivity(ProfileDetailsActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * After the base block it sets fifteen booking members. Some duplicate base values: events-aware
   * (the same cached object) and config service (a separate proxy call). The settings service here
   * comes from a different module method than the base one.
   */
  @CanIgnoreReturnValue
  private BookingWebViewActivity injectBookingWebViewActivity(BookingWebViewActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    // Deeplink service built for this activity alone.
    BookingWebViewActivity_MembersInjector.injectDeeplinkService(activity, getDeeplinkService());
    // Currency is requested directly from the android module for each injection.
    BookingWebViewActivity_MembersInjector.injectCurrency(activity, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    BookingWebViewActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BookingWebViewActivity_MembersInjector.injectMLocale(activity, provideDefaultLocaleProvider.get());
    BookingWebViewActivity_MembersInjector.injectApiLocale(activity, provideApiLocaleProvider.get());
    BookingWebViewActivity_MembersInjector.injectConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BookingWebViewActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    // Passes the factory itself, so the activity controls when a user profile service is created.
    // Each get on it assembles a new retrofit builder provider before asking the module.
    BookingWebViewActivity_MembersInjector.injectUserProfileService(activity, providerUserProfileServiceProvider);
    // Booking API web service built for this activity alone, separate from the fetcher's and the
    // interceptor's.
    BookingWebViewActivity_MembersInjector.injectBookingTransactionService(activity, getBookingAPIWebService());
    // Cookies are requested from the cookies module, the only use of that module in this class.
    BookingWebViewActivity_MembersInjector.injectCookies(activity, SetCookiesJarModule_GetCookiesFactory.proxyGetCookies(setCookiesJarModule));
    // Comes from the activity module's ProvideSettingService method, called afresh. The base
    // block's settings service came from the cached ProvideSettingsService provider, so the two
    // members need not hold the same object.
    BookingWebViewActivity_MembersInjector.injectSettingsService(activity, ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    BookingWebViewActivity_MembersInjector.injectTicketRules(activity, ticketRulesProvider.get());
    BookingWebViewActivity_MembersInjector.injectActivityUtil(activity, provideActivityUtilProvider.get());
    BookingWebViewActivity_MembersInjector.injectFirebaseHelper(activity, provideFirebaseHelperProvider.get());
    return activity;
  }

  /**
   * A preferences screen that needs nothing beyond the shared base members.
   */
  @CanIgnoreReturnValue
  private RosiePreferenceActivity injectRosiePreferenceActivity(RosiePreferenceActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * After the base block, the sign-up activity gets the default locale, the shared preference
   * service again (the cached instance, as in the base block), and the OAuth and user profile
   * factories as Providers it can call when it needs a service.
   */
  @CanIgnoreReturnValue
  private SignUpActivity injectSignUpActivity(SignUpActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    SignUpActivity_MembersInjector.injectMLocale(activity, provideDefaultLocaleProvider.get());
    SignUpActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    SignUpActivity_MembersInjector.injectOAuthService(activity, provideOAuthServiceProvider);
    SignUpActivity_MembersInjector.injectUserProfileService(activity, providerUserProfileServiceProvider);
    return activity;
  }

  /**
   * Sign-in by e-mail gets only the eight base members here; the sign-in fragment gets its OAuth
   * and profile providers separately.
   */
  @CanIgnoreReturnValue
  private SignInEmailActivity injectSignInEmailActivity(SignInEmailActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * Does not run the BaseActivity block, so this activity gets no logger, event bus or plain
   * SharedPreferences from this method. Its shared preferences member receives the shared
   * preference service object.
   */
  @CanIgnoreReturnValue
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity activity) {
    SplashScreenActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    // The repository and growth web service are built for this launch screen alone; the position
    // lookup service and config service are requested directly from the activity module.
    SplashScreenActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    SplashScreenActivity_MembersInjector.injectGrowthWebService(activity, getGrowthWebService());
    SplashScreenActivity_MembersInjector.injectPositionLookupService(activity, ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(activityModule));
    SplashScreenActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    SplashScreenActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferenceServiceProvider.get());
    SplashScreenActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    SplashScreenActivity_MembersInjector.injectFirebaseHelper(activity, provideFirebaseHelperProvider.get());
    SplashScreenActivity_MembersInjector.injectActivityUtil(activity, provideActivityUtilProvider.get());
    SplashScreenActivity_MembersInjector.injectCompanionService(activity, provideCompanionServiceProvider.get());
    return activity;
  }

  /**
   * Besides the base members, only the cached country repository is set, the same one the profile
   * screens use.
   */
  @CanIgnoreReturnValue
  private CountryPickerActivity injectCountryPickerActivity(CountryPickerActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    CountryPickerActivity_MembersInjector.injectCountryRepository(activity, provideCountryRepositoryProvider.get());
    return activity;
  }

  /**
   * Runs the base and top-level stages, then a view model factory. Both the top-level stage and
   * getTicketsViewModelFactory create a repository, so one injection makes two repositories.
   */
  @CanIgnoreReturnValue
  private TicketsActivity injectTicketsActivity(TicketsActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    TopLevelActivity_MembersInjector.injectMLocale(activity, provideDefaultLocaleProvider.get());
    TopLevelActivity_MembersInjector.injectActivityUtil(activity, provideActivityUtilProvider.get());
    TopLevelActivity_MembersInjector.injectConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    TopLevelActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    TopLevelActivity_MembersInjector.injectCompanionService(activity, provideCompanionServiceProvider.get());
    TicketsActivity_MembersInjector.injectTicketsViewModelFactory(activity, getTicketsViewModelFactory());
    return activity;
  }

  /**
   * Seat preference selection receives only the shared base members.
   */
  @CanIgnoreReturnValue
  private SeatPreferencesSelectionActivity injectSeatPreferencesSelectionActivity(SeatPreferencesSelectionActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * Its own settings member comes from the direct ProvideSettingService call, next to the cached
   * settings service the base block set. The default locale is the cached one.
   */
  @CanIgnoreReturnValue
  private CurrencyActivity injectCurrencyActivity(CurrencyActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    CurrencyActivity_MembersInjector.injectSettingsService(activity, ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    CurrencyActivity_MembersInjector.injectMLocale(activity, provideDefaultLocaleProvider.get());
    return activity;
  }

  /**
   * Only the eight base members; the discount cards fragment receives its own locale and session.
   */
  @CanIgnoreReturnValue
  private DiscountCardsActivity injectDiscountCardsActivity(DiscountCardsActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * Runs the base and top-level stages only, the same two stages MainActivity runs before its own
   * members.
   */
  @CanIgnoreReturnValue
  private ProfileContentsActivity injectProfileContentsActivity(ProfileContentsActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    TopLevelActivity_MembersInjector.injectMLocale(activity, provideDefaultLocaleProvider.get());
    TopLevelActivity_MembersInjector.injectActivityUtil(activity, provideActivityUtilProvider.get());
    TopLevelActivity_MembersInjector.injectConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    TopLevelActivity_MembersInjector.injectTicketsRepository(activity, getTicketsRepository());
    TopLevelActivity_MembersInjector.injectCompanionService(activity, provideCompanionServiceProvider.get());
    return activity;
  }

  /**
   * Only the base members; the anonymous tickets fragment and view model are filled by their own
   * inject overloads.
   */
  @CanIgnoreReturnValue
  private RetrieveAnonymousTicketsActivity injectRetrieveAnonymousTicketsActivity(RetrieveAnonymousTicketsActivity activity) {
    BaseActivity_MembersInjector.injectLogger(activity, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(activity, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(activity, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(activity, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(activity, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(activity, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(activity, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
    return activity;
  }

  /**
   * After the five shared fragment members, it gets the cached shop-now Session and default
   * locale.
   */
  @CanIgnoreReturnValue
  private RebateSelectionFragment injectRebateSelectionFragment(RebateSelectionFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    RebateSelectionFragment_MembersInjector.injectMSession(fragment, provideShopNowSessionProvider.get());
    RebateSelectionFragment_MembersInjector.injectMLocale(fragment, provideDefaultLocaleProvider.get());
    return fragment;
  }

  /**
   * Events-aware is set twice, by the base fragment injector and by the fragment's own, both from
   * the cached provider.
   */
  @CanIgnoreReturnValue
  private SrpFragment injectSrpFragment(SrpFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    SrpFragment_MembersInjector.injectEventsAware(fragment, provideEventsAwareProvider.get());
    return fragment;
  }

  /**
   * A view with no base injector. The currency locale and config service are direct module calls
   * per injection; the session is cached.
   */
  @CanIgnoreReturnValue
  private SrpCustomPageIndicator injectSrpCustomPageIndicator(SrpCustomPageIndicator indicator) {
    SrpCustomPageIndicator_MembersInjector.injectCurrencyLocale(indicator, LibraryModule_ProvideCurrencyLocaleFactory.proxyProvideCurrencyLocale(androidModule));
    SrpCustomPageIndicator_MembersInjector.injectMSession(indicator, provideShopNowSessionProvider.get());
    SrpCustomPageIndicator_MembersInjector.injectConfigService(indicator, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return indicator;
  }

  /**
   * Filters fragment: a view model factory and config service, both requested directly from the
   * activity module.
   */
  @CanIgnoreReturnValue
  private SrpFiltersFragment injectSrpFiltersFragment(SrpFiltersFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    SrpFiltersFragment_MembersInjector.injectFactory(fragment, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    SrpFiltersFragment_MembersInjector.injectConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return fragment;
  }

  /**
   * Settings fragment: its settings service comes from the direct ProvideSettingService call. It
   * also gets a repository built for it alone, and cached notification, firebase and companion
   * services.
   */
  @CanIgnoreReturnValue
  private EllaRoSettingsFragment injectEllaRoSettingsFragment(EllaRoSettingsFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectSettingsService(fragment, ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    EllaRoSettingsFragment_MembersInjector.injectMSession(fragment, provideShopNowSessionProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectLocale(fragment, provideDefaultLocaleProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectNotificationService(fragment, provideNotificationServiceProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectMConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    EllaRoSettingsFragment_MembersInjector.injectTicketsRepository(fragment, getTicketsRepository());
    EllaRoSettingsFragment_MembersInjector.injectFirebaseHelper(fragment, provideFirebaseHelperProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectCompanionService(fragment, provideCompanionServiceProvider.get());
    return fragment;
  }

  /**
   * Like the filters fragment, but it also receives the cached shop-now Session.
   */
  @CanIgnoreReturnValue
  private SrpSortFragment injectSrpSortFragment(SrpSortFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    SrpSortFragment_MembersInjector.injectFactory(fragment, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    SrpSortFragment_MembersInjector.injectConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    SrpSortFragment_MembersInjector.injectSession(fragment, provideShopNowSessionProvider.get());
    return fragment;
  }

  /**
   * Builds a logger chain and a field-injected SearchService for each leg-details fragment. The
   * currency value and config service are requested directly from modules.
   */
  @CanIgnoreReturnValue
  private BaseLegDetailsFragment injectBaseLegDetailsFragment(BaseLegDetailsFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    BaseLegDetailsFragment_MembersInjector.injectCurrency(fragment, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    BaseLegDetailsFragment_MembersInjector.injectLogger(fragment, getLoggerService());
    BaseLegDetailsFragment_MembersInjector.injectMConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseLegDetailsFragment_MembersInjector.injectSearchService(fragment, getSearchService());
    BaseLegDetailsFragment_MembersInjector.injectMLocale(fragment, provideDefaultLocaleProvider.get());
    return fragment;
  }

  /**
   * Receives only the five shared fragment members.
   */
  @CanIgnoreReturnValue
  private PassengersPickerFragment injectPassengersPickerFragment(PassengersPickerFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    return fragment;
  }

  /**
   * Takes the cached activity context, which means every MainSearchFragment injected by this
   * component shares the first context the module created.
   */
  @CanIgnoreReturnValue
  private MainSearchFragment injectMainSearchFragment(MainSearchFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    MainSearchFragment_MembersInjector.injectContext(fragment, provideActivityContextProvider.get());
    MainSearchFragment_MembersInjector.injectSettingsService(fragment, provideSettingsServiceProvider.get());
    MainSearchFragment_MembersInjector.injectMSession(fragment, provideShopNowSessionProvider.get());
    MainSearchFragment_MembersInjector.injectMLocale(fragment, provideDefaultLocaleProvider.get());
    MainSearchFragment_MembersInjector.injectEventBus(fragment, provideEventBusProvider.get());
    MainSearchFragment_MembersInjector.injectConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return fragment;
  }

  /**
   * Gets the OAuth, user profile and logger web service factories as Providers. Each get by the
   * fragment builds a new service through a newly assembled retrofit builder provider.
   */
  @CanIgnoreReturnValue
  private SignInFragment injectSignInFragment(SignInFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    SignInFragment_MembersInjector.injectMLocale(fragment, provideDefaultLocaleProvider.get());
    SignInFragment_MembersInjector.injectApiLocale(fragment, provideApiLocaleProvider.get());
    SignInFragment_MembersInjector.injectMConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    SignInFragment_MembersInjector.injectOAuthService(fragment, provideOAuthServiceProvider);
    SignInFragment_MembersInjector.injectUserProfileService(fragment, providerUserProfileServiceProvider);
    SignInFragment_MembersInjector.injectLoggerServiceProvider(fragment, provideLoggerWebServiceProvider);
    return fragment;
  }

  /**
   * Payment fragment: OAuth, booking and logger factories go in as Providers, next to a directly
   * requested config service and the cached default locale.
   */
  @CanIgnoreReturnValue
  private PaymentDetailsFragment injectPaymentDetailsFragment(PaymentDetailsFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    PaymentDetailsFragment_MembersInjector.injectLocale(fragment, provideDefaultLocaleProvider.get());
    PaymentDetailsFragment_MembersInjector.injectOAuthService(fragment, provideOAuthServiceProvider);
    PaymentDetailsFragment_MembersInjector.injectBookingServiceProvider(fragment, provideBookingServiceProvider);
    PaymentDetailsFragment_MembersInjector.injectLoggerServiceProvider(fragment, provideLoggerWebServiceProvider);
    PaymentDetailsFragment_MembersInjector.injectConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return fragment;
  }

  /**
   * Profile fragment: a view model factory from the activity module and the cached country
   * repository shared with the view model.
   */
  @CanIgnoreReturnValue
  private ProfileDetailsFragment injectProfileDetailsFragment(ProfileDetailsFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    ProfileDetailsFragment_MembersInjector.injectLocale(fragment, provideDefaultLocaleProvider.get());
    ProfileDetailsFragment_MembersInjector.injectViewModelFactory(fragment, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    ProfileDetailsFragment_MembersInjector.injectCountryRepository(fragment, provideCountryRepositoryProvider.get());
    return fragment;
  }

  /**
   * Card editing uses only the booking and logger factories, passed as Providers, beyond the
   * shared members.
   */
  @CanIgnoreReturnValue
  private EditCardFragment injectEditCardFragment(EditCardFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    EditCardFragment_MembersInjector.injectBookingServiceProvider(fragment, provideBookingServiceProvider);
    EditCardFragment_MembersInjector.injectLoggerServiceProvider(fragment, provideLoggerWebServiceProvider);
    return fragment;
  }

  /**
   * Holds two preference objects: the obscured wrapper from the base block and the plain
   * SharedPreferences set below. Its session is the library BaseSession, and its repository is
   * built for it alone.
   */
  @CanIgnoreReturnValue
  private NavigationFragment injectNavigationFragment(NavigationFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    NavigationFragment_MembersInjector.injectMSession(fragment, provideLibrarySessionProvider.get());
    NavigationFragment_MembersInjector.injectTicketsRepository(fragment, getTicketsRepository());
    NavigationFragment_MembersInjector.injectLocale(fragment, provideDefaultLocaleProvider.get());
    NavigationFragment_MembersInjector.injectConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    NavigationFragment_MembersInjector.injectSharedPreferences(fragment, provideSharedPreferencesProvider.get());
    NavigationFragment_MembersInjector.injectTicketRules(fragment, ticketRulesProvider.get());
    return fragment;
  }

  /**
   * Adds only the cached firebase helper to the five shared fragment members.
   */
  @CanIgnoreReturnValue
  private AnonymousPlaceholderFragment injectAnonymousPlaceholderFragment(AnonymousPlaceholderFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    AnonymousPlaceholderFragment_MembersInjector.injectFirebaseHelper(fragment, provideFirebaseHelperProvider.get());
    return fragment;
  }

  /**
   * Skips the base fragment block; only a config service, requested directly from the activity
   * module, is set.
   */
  @CanIgnoreReturnValue
  private DevModeFragment injectDevModeFragment(DevModeFragment fragment) {
    DevModeFragment_MembersInjector.injectConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return fragment;
  }

  /**
   * Also skips the base block; it receives the config service and the cached plain
   * SharedPreferences as its default preferences.
   */
  @CanIgnoreReturnValue
  private DevModeFeatureToggleFragment injectDevModeFeatureToggleFragment(DevModeFeatureToggleFragment fragment) {
    DevModeFeatureToggleFragment_MembersInjector.injectConfigService(fragment, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    DevModeFeatureToggleFragment_MembersInjector.injectDefaultPreferences(fragment, provideSharedPreferencesProvider.get());
    return fragment;
  }

  /**
   * Gets only the cached shared preference service, so what it clears goes through the same object
   * every other class uses.
   */
  @CanIgnoreReturnValue
  private ClearPreferencesFragment injectClearPreferencesFragment(ClearPreferencesFragment fragment) {
    ClearPreferencesFragment_MembersInjector.injectPreferenceService(fragment, provideSharedPreferenceServiceProvider.get());
    return fragment;
  }

  /**
   * Events-aware is set twice here as well, both times the cached instance.
   */
  @CanIgnoreReturnValue
  private SrpRouteDetailsFragment injectSrpRouteDetailsFragment(SrpRouteDetailsFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    SrpRouteDetailsFragment_MembersInjector.injectMLocale(fragment, provideDefaultLocaleProvider.get());
    SrpRouteDetailsFragment_MembersInjector.injectFactory(fragment, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    SrpRouteDetailsFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    return fragment;
  }

  /**
   * Adds only a view model factory requested directly from the activity module.
   */
  @CanIgnoreReturnValue
  private DiscountCardSelectedFragment injectDiscountCardSelectedFragment(DiscountCardSelectedFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    DiscountCardSelectedFragment_MembersInjector.injectFactory(fragment, ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(activityModule));
    return fragment;
  }

  /**
   * Adds the cached default locale and shop-now Session.
   */
  @CanIgnoreReturnValue
  private DiscountCardsFragment injectDiscountCardsFragment(DiscountCardsFragment fragment) {
    BaseFragment_MembersInjector.injectSharedPreferences(fragment, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(fragment, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(fragment, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(fragment, provideEventsAwareProvider.get());
    DiscountCardsFragment_MembersInjector.injectLocale(fragment, provideDefaultLocaleProvider.get());
    DiscountCardsFragment_MembersInjector.injectMSession(fragment, provideShopNowSessionProvider.get());
    return fragment;
  }

  /**
   * The edit search view, the text search view and the passengers picker view each receive only
   * the cached event bus.
   */
  @CanIgnoreReturnValue
  private IconLeftEditSearchView injectIconLeftEditSearchView(IconLeftEditSearchView view) {
    IconLeftEditSearchView_MembersInjector.injectEventBus(view, provideEventBusProvider.get());
    return view;
  }

  /**
   * Its shared preferences member gets the shared preference service. The session and firebase
   * helper are cached, and the config service is requested anew.
   */
  @CanIgnoreReturnValue
  private SplashLogoAnimationView injectSplashLogoAnimationView(SplashLogoAnimationView view) {
    SplashLogoAnimationView_MembersInjector.injectEventBus(view, provideEventBusProvider.get());
    SplashLogoAnimationView_MembersInjector.injectSharedPreferences(view, provideSharedPreferenceServiceProvider.get());
    SplashLogoAnimationView_MembersInjector.injectMSession(view, provideShopNowSessionProvider.get());
    SplashLogoAnimationView_MembersInjector.injectConfigService(view, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    SplashLogoAnimationView_MembersInjector.injectFirebaseHelper(view, provideFirebaseHelperProvider.get());
    return view;
  }

  /**
   * Fills a MainSearchComponent with the cached bus, events-aware and locale, plus a config
   * service requested anew.
   */
  @CanIgnoreReturnValue
  private MainSearchComponent injectMainSearchComponent(MainSearchComponent component) {
    MainSearchComponent_MembersInjector.injectEventBus(component, provideEventBusProvider.get());
    MainSearchComponent_MembersInjector.injectMEventsAware(component, provideEventsAwareProvider.get());
    MainSearchComponent_MembersInjector.injectLocale(component, provideDefaultLocaleProvider.get());
    MainSearchComponent_MembersInjector.injectConfigService(component, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return component;
  }

  /**
   * Its settings service comes from the direct ProvideSettingService call, not the cached settings
   * provider.
   */
  @CanIgnoreReturnValue
  private IconLeftDateView injectIconLeftDateView(IconLeftDateView view) {
    IconLeftDateView_MembersInjector.injectEventBus(view, provideEventBusProvider.get());
    IconLeftDateView_MembersInjector.injectSettingsService(view, ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    IconLeftDateView_MembersInjector.injectMEventsAware(view, provideEventsAwareProvider.get());
    return view;
  }

  @CanIgnoreReturnValue
  private IconLeftTextSearchView injectIconLeftTextSearchView(IconLeftTextSearchView view) {
    IconLeftTextSearchView_MembersInjector.injectEventBus(view, provideEventBusProvider.get());
    return view;
  }

  @CanIgnoreReturnValue
  private PassengersPickerView injectPassengersPickerView(PassengersPickerView view) {
    PassengersPickerView_MembersInjector.injectEventBus(view, provideEventBusProvider.get());
    return view;
  }

  /**
   * Requests a position lookup service from the activity module twice per injection: once for its
   * own member and once inside getSearchHistoryService.
   */
  @CanIgnoreReturnValue
  private ChooseALocationView injectChooseALocationView(ChooseALocationView view) {
    ChooseALocationView_MembersInjector.injectEventBus(view, provideEventBusProvider.get());
    ChooseALocationView_MembersInjector.injectPls(view, ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(activityModule));
    ChooseALocationView_MembersInjector.injectShs(view, getSearchHistoryService());
    ChooseALocationView_MembersInjector.injectMConfigService(view, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    ChooseALocationView_MembersInjector.injectSession(view, provideShopNowSessionProvider.get());
    ChooseALocationView_MembersInjector.injectMEventsAware(view, provideEventsAwareProvider.get());
    return view;
  }

  /**
   * The wheel view needs only a config service, requested directly from the activity module.
   */
  @CanIgnoreReturnValue
  private EarlierLaterWheelView injectEarlierLaterWheelView(EarlierLaterWheelView view) {
    EarlierLaterWheelView_MembersInjector.injectMConfigService(view, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return view;
  }

  /**
   * Fills a PositionLookupService supplied by the caller with a lookup web service built for it,
   * the cached api locale and the cached Session. The instances the activity module returns
   * through the proxy elsewhere are not passed through this method in this class.
   */
  @CanIgnoreReturnValue
  private PositionLookupService injectPositionLookupService(PositionLookupService instance) {
    PositionLookupService_MembersInjector.injectWebService(instance, getLookupWebService());
    PositionLookupService_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
    PositionLookupService_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    return instance;
  }

  /**
   * Builds a search web service just for this selection control; the session and event bus are
   * cached.
   */
  @CanIgnoreReturnValue
  private SplitFareRadioSelection injectSplitFareRadioSelection(SplitFareRadioSelection selection) {
    SplitFareRadioSelection_MembersInjector.injectMSession(selection, provideShopNowSessionProvider.get());
    SplitFareRadioSelection_MembersInjector.injectEventBus(selection, provideEventBusProvider.get());
    SplitFareRadioSelection_MembersInjector.injectWebService(selection, getSearchWebService());
    SplitFareRadioSelection_MembersInjector.injectMConfigService(selection, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return selection;
  }

  /**
   * The sticky book button gets the cached bus and a config service requested anew.
   */
  @CanIgnoreReturnValue
  private StickyBookButton injectStickyBookButton(StickyBookButton button) {
    StickyBookButton_MembersInjector.injectEventBus(button, provideEventBusProvider.get());
    StickyBookButton_MembersInjector.injectMConfigService(button, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return button;
  }

  /**
   * A fare type item needs only the config service.
   */
  @CanIgnoreReturnValue
  private FareTypeItem injectFareTypeItem(FareTypeItem item) {
    FareTypeItem_MembersInjector.injectMConfigService(item, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return item;
  }

  /**
   * Currency is requested from the android module twice per injection: once for the currency
   * member and once inside getRebateService. The search service is field-injected by
   * getSearchService before it is set.
   */
  @CanIgnoreReturnValue
  private MainSearchComponentImplementation injectMainSearchComponentImplementation(MainSearchComponentImplementation implementation) {
    MainSearchComponentImplementation_MembersInjector.injectApiLocale(implementation, provideApiLocaleProvider.get());
    MainSearchComponentImplementation_MembersInjector.injectSession(implementation, provideShopNowSessionProvider.get());
    MainSearchComponentImplementation_MembersInjector.injectCurrency(implementation, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    MainSearchComponentImplementation_MembersInjector.injectRebateService(implementation, getRebateService());
    MainSearchComponentImplementation_MembersInjector.injectSearchServiceV5(implementation, getSearchService());
    MainSearchComponentImplementation_MembersInjector.injectSharedPreferences(implementation, provideSharedPreferencesProvider.get());
    return implementation;
  }

  /**
   * Gets two kinds of preferences: the obscured wrapper as encrypted preferences and the plain
   * SharedPreferences as default preferences. It also receives the cached application context.
   */
  @CanIgnoreReturnValue
  private ConfigServiceImpl injectConfigServiceImpl(ConfigServiceImpl impl) {
    ConfigServiceImpl_MembersInjector.injectContext(impl, provideApplicationContextProvider.get());
    ConfigServiceImpl_MembersInjector.injectEncryptedSharedPreferences(impl, provideBaseObscureSharedPrefProvider.get());
    ConfigServiceImpl_MembersInjector.injectDefaultSharedPreferences(impl, provideSharedPreferencesProvider.get());
    ConfigServiceImpl_MembersInjector.injectSharedPreferencesService(impl, provideSharedPreferenceServiceProvider.get());
    ConfigServiceImpl_MembersInjector.injectFirebaseHelper(impl, provideFirebaseHelperProvider.get());
    return impl;
  }

  /**
   * Its locale member receives the api locale string from the cached provider, not the default
   * Locale object.
   */
  @CanIgnoreReturnValue
  private BookingTransactionFetcher injectBookingTransactionFetcher(BookingTransactionFetcher fetcher) {
    BookingTransactionFetcher_MembersInjector.injectBookingTransactionService(fetcher, getBookingAPIWebService());
    BookingTransactionFetcher_MembersInjector.injectLocale(fetcher, provideApiLocaleProvider.get());
    BookingTransactionFetcher_MembersInjector.injectSharedPreferencesService(fetcher, provideSharedPreferenceServiceProvider.get());
    return fetcher;
  }

  /**
   * The live journey view gets both the shared preference service and the plain SharedPreferences,
   * each from its cached provider.
   */
  @CanIgnoreReturnValue
  private LiveJourneyView injectLiveJourneyView(LiveJourneyView view) {
    LiveJourneyView_MembersInjector.injectActivityUtil(view, provideActivityUtilProvider.get());
    LiveJourneyView_MembersInjector.injectConfigService(view, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    LiveJourneyView_MembersInjector.injectMEventsAware(view, provideEventsAwareProvider.get());
    LiveJourneyView_MembersInjector.injectSharedPreferenceService(view, provideSharedPreferenceServiceProvider.get());
    LiveJourneyView_MembersInjector.injectSharedPreferences(view, provideSharedPreferencesProvider.get());
    return view;
  }

  /**
   * Builds a companion web service, a tickets repository and a booking API web service just for
   * this interceptor. Everything else comes from cached providers except the config service, which
   * is requested anew.
   */
  @CanIgnoreReturnValue
  private BookingCommunicationInterceptor injectBookingCommunicationInterceptor(BookingCommunicationInterceptor interceptor) {
    BookingCommunicationInterceptor_MembersInjector.injectDefaultLocale(interceptor, provideDefaultLocaleProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectSharedPreferenceService(interceptor, provideSharedPreferenceServiceProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectCompanionWebService(interceptor, getCompanionWebService());
    BookingCommunicationInterceptor_MembersInjector.injectAppDatabase(interceptor, provideDatabaseProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectTicketsRepository(interceptor, getTicketsRepository());
    BookingCommunicationInterceptor_MembersInjector.injectConfigService(interceptor, ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BookingCommunicationInterceptor_MembersInjector.injectMEventsAware(interceptor, provideEventsAwareProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectActivityUtil(interceptor, provideActivityUtilProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectCompanionService(interceptor, provideCompanionServiceProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectTicketRules(interceptor, ticketRulesProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectBookingTransactionService(interceptor, getBookingAPIWebService());
    return interceptor;
  }

  /**
   * The messaging service receives the cached events-aware service, location-aware service and
   * shared preference service.
   */
  @CanIgnoreReturnValue
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
    MyFirebaseMessagingService_MembersInjector.injectEventsAware(service, provideEventsAwareProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectLocationAwareService(service, providerLocationAwareServiceProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectSharedPreferenceService(service, provideSharedPreferenceServiceProvider.get());
    return service;
  }

  /**
   * The dialog receives only the cached shared preference service.
   */
  @CanIgnoreReturnValue
  private PrivacyPolicyDialogFragment injectPrivacyPolicyDialogFragment(PrivacyPolicyDialogFragment fragment) {
    PrivacyPolicyDialogFragment_MembersInjector.injectSharedPreferenceService(fragment, provideSharedPreferenceServiceProvider.get());
    return fragment;
  }

  @Override
  public void inject(LocationAwareService service) {
  }

  /**
   * Collects the six modules. Each setter returns the same Builder, so calls can be chained, and a
   * later call for the same module replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AndroidModule androidModule;

    private DatabaseModule databaseModule;

    private RetrofitBuilderModule retrofitBuilderModule;

    private RetrofitModule retrofitModule;

    private SetCookiesJarModule setCookiesJarModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Checks the modules in a fixed order and throws on the first unset one. Example: with both
     * androidModule and retrofitModule unset, the message names AndroidModule. All six are
     * required, even setCookiesJarModule, which only one injection reads.
     */
    public EllaRoComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitBuilderModule == null) {
        throw new IllegalStateException(RetrofitBuilderModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      if (setCookiesJarModule == null) {
        throw new IllegalStateException(SetCookiesJarModule.class.getCanonicalName() + " must be set");
      }
      // The only place a component is constructed; initialize runs inside this constructor call.
      return new DaggerEllaRoComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * is rejected here rather than at build().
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
