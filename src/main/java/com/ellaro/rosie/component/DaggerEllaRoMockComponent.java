/*
 * Builds and holds the object graph for the app's dependency injection. A Builder collects six
 * module instances, initialize wires them into providers, and each inject method fills the
 * injectable fields of one activity, fragment, view, view model or service. Values meant to be
 * shared are held in DoubleCheck providers, which create the object on the first get() and return
 * that same object for the life of this component. Everything else is asked of the modules again
 * on every call, either by the private getX methods or by direct proxy calls, so those values are
 * fetched afresh per injection. The calls must come in a fixed order: Builder setters, then
 * build(), then any inject call, because inject reads providers that only initialize assigns.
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
 * Implements EllaRoMockComponent by calling each MembersInjector's static inject methods with
 * values from the providers and getters below. It is final and has a private constructor, so the
 * only way to get one is builder() followed by build(). Each component instance has its own set of
 * cached singletons, so two components built from the same modules do not share a session, an
 * event bus or a database.
 */
@SuppressWarnings("unchecked")
public final class DaggerEllaRoMockComponent implements EllaRoMockComponent {
  /**
   * Set from the builder inside initialize. Private getters and inject helpers read it to call
   * ActivityModule's proxy methods directly, for example the config service, position lookup and
   * view model factory. None of those results is cached in this class. build() rejects a null
   * module, so the field is non-null once the constructor returns.
   */
  private ActivityModule activityModule;

  /**
   * Read at call time for the currency, the currency locale, the logger service and the download
   * service. This class keeps none of those results, so each injection that needs one asks the
   * module again.
   */
  private AndroidModule androidModule;

  /**
   * Receiver for every Retrofit web-service proxy call in the getters. Each such getter pairs it
   * with a fresh getRetrofitBuilderProvider call, so no web-service interface is cached here.
   */
  private RetrofitModule retrofitModule;

  /**
   * Passed to proxyProvideRetrofitBuilderProvider on every getRetrofitBuilderProvider call,
   * together with the four cached interceptors and the cached FirebaseHelper.
   */
  private RetrofitBuilderModule retrofitBuilderModule;

  /**
   * Application context, cached. It feeds the bot-killer token provider and ConfigServiceImpl
   * injection. It is separate from provideActivityContextProvider, which comes from ActivityModule
   * rather than from AndroidModule.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Cached token provider built from the application context. In this class its only consumer is
   * the headers interceptor.
   */
  private Provider<BotKillerTokenProvider> providesBotKillerTokenProvider;

  /**
   * One cached headers interceptor. Every Retrofit builder lookup in this component receives the
   * same instance, whether it goes through getRetrofitBuilderProvider or through the unscoped
   * builder factory.
   */
  private Provider<EllaRoHeadersInterceptor> provideEllaRoHeadersInterceptorProvider;

  /**
   * Cached retry interceptor, built from RetrofitBuilderModule alone. It is shared by every
   * Retrofit builder lookup.
   */
  private Provider<RetryRequestInterceptor> provideRetryRequestInterceptorProvider;

  /**
   * Cached content-type interceptor, built from RetrofitBuilderModule alone. Like the other
   * interceptors, it is handed to both Retrofit builder paths.
   */
  private Provider<ContentTypeAcceptsRequestInterceptor>
      provideContentTypeAcceptsRequestInterceptorProvider;

  /**
   * Cached OkHttp logging interceptor, the fourth interceptor given to every Retrofit builder
   * lookup.
   */
  private Provider<HttpLoggingInterceptor> provideHTTPLoggingInterceptorProvider;

  /**
   * Kept so getSearchService can ask it for the application object each time it constructs a
   * SearchService. It is assigned late in initialize, but no provider created in initialize reads
   * this field.
   */
  private DatabaseModule databaseModule;

  /**
   * The single default SharedPreferences for this component. FirebaseHelper and PersistentData are
   * built from it, so it must be assigned before them in initialize.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Cached FirebaseHelper built from the default SharedPreferences. EventsAware and TicketRules
   * are derived from it, and both Retrofit builder paths receive it as well.
   */
  private Provider<FirebaseHelper> provideFirebaseHelperProvider;

  /**
   * Cached event bus. Activities, search views, pickers and buttons all receive this one instance,
   * so anything posted on it reaches the same bus everywhere in the component.
   */
  private Provider<DefaultEventBus> provideEventBusProvider;

  /**
   * SettingsService from ActivityModule's ProvideSettingsService method, cached. A few classes
   * receive instead the uncached result of ProvideSettingService, a separate module method.
   */
  private Provider<SettingsService> provideSettingsServiceProvider;

  /**
   * Cached Resources from AndroidModule. Its only consumer here is PersistentData.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * Cached PersistentData built from Resources and the default SharedPreferences. The session and
   * every TicketsLocalDataSource are built on this one object.
   */
  private Provider<PersistentData> providePersistentDataProvider;

  /**
   * Cached Session built from PersistentData. Most activity, fragment and view injections receive
   * this same instance, and the library BaseSession is derived from it.
   */
  private Provider<Session> provideShopNowSessionProvider;

  /**
   * Cached EventsAware built from FirebaseHelper. It is the most widely shared object after the
   * SharedPreferenceService, and some classes receive it through two different injectors.
   */
  private Provider<EventsAware> provideEventsAwareProvider;

  /**
   * Cached BaseHelloJni. Both the obscured preferences and the SharedPreferenceService take it,
   * and so do every BaseFragment and the application.
   */
  private Provider<BaseHelloJni> provideJniSupportProvider;

  /**
   * Cached ObscuredSharedPreferences built with the JNI support object. The
   * SharedPreferenceService and the BaseObscuredSharedPreferences wrapper both sit on top of it.
   */
  private Provider<ObscuredSharedPreferences> provideObscureSharedPrefProvider;

  /**
   * Cached SharedPreferenceService built from the obscured preferences and JNI support. Nearly
   * every inject helper hands out this same instance.
   */
  private Provider<SharedPreferenceService> provideSharedPreferenceServiceProvider;

  /**
   * Cached TicketRules built from FirebaseHelper. ActivityUtil depends on it, so it must be
   * assigned before that provider.
   */
  private Provider<TicketRules> ticketRulesProvider;

  /**
   * Cached BaseSession derived from the Session provider. Only CompanionActivity and
   * NavigationFragment receive it; most other classes get the Session itself.
   */
  private Provider<BaseSession> provideLibrarySessionProvider;

  /**
   * Cached AnalyticsUtil, built from ActivityModule with no other inputs.
   */
  private Provider<AnalyticsUtil> provideAnalyticsUtilProvider;

  /**
   * Cached CompanionService from ActivityModule. Classes that depend on a CompanionService receive
   * this instance; inject(CompanionService) works only on the object passed to it.
   */
  private Provider<CompanionService> provideCompanionServiceProvider;

  /**
   * Cached ActivityUtil built from TicketRules.
   */
  private Provider<ActivityUtil> provideActivityUtilProvider;

  /**
   * Cached default Locale. The API locale and the CountryRepository are derived from it.
   */
  private Provider<Locale> provideDefaultLocaleProvider;

  /**
   * Declared with its concrete factory type and not wrapped in DoubleCheck, so every get() asks
   * ActivityModule again. Within this class only the API locale provider reads it; the inject
   * helpers call the proxy method directly instead.
   */
  private ActivityModule_ProvideConfigServiceFactory provideConfigServiceProvider;

  /**
   * Cached API locale string, computed on the first get() from the default Locale and the config
   * service. After that it stays fixed for the life of this component.
   */
  private Provider<String> provideApiLocaleProvider;

  /**
   * Unscoped factory that returns the application object from DatabaseModule. Its only use is as
   * input to the database provider.
   */
  private DatabaseModule_ProvideEllaRoApplicationFactory provideEllaRoApplicationProvider;

  /**
   * Cached AppDatabase. The first get() asks DatabaseModule for the application through the
   * unscoped factory; later calls return the stored database.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Cached NotificationService from ActivityModule, shared by MainActivity, CompanionActivity and
   * EllaRoSettingsFragment.
   */
  private Provider<NotificationService> provideNotificationServiceProvider;

  /**
   * Cached LocationAwareService from ActivityModule, shared by the companion activity, the
   * companion service and the messaging service.
   */
  private Provider<LocationAwareService> providerLocationAwareServiceProvider;

  /**
   * Cached BaseObscuredSharedPreferences wrapped around the obscured preferences. Every
   * BaseFragment receives it, and so does ConfigServiceImpl as its encrypted preferences.
   */
  private Provider<BaseObscuredSharedPreferences> provideBaseObscureSharedPrefProvider;

  /**
   * Cached CountryRepository built from the default Locale, shared by the country picker and both
   * profile-details classes.
   */
  private Provider<CountryRepository> provideCountryRepositoryProvider;

  /**
   * Cached activity context from ActivityModule. Only MainSearchFragment receives it.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Unscoped factory that runs the same Retrofit builder module method with the same cached
   * interceptors as getRetrofitBuilderProvider. It exists to feed the four unscoped web-service
   * factories below, so each of their get() calls triggers a new builder lookup.
   */
  private RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory
      provideRetrofitBuilderProvider;

  /**
   * Handed to BookingWebViewActivity, SignUpActivity and SignInFragment as a Provider rather than
   * as an instance. Each get() they make goes through a fresh Retrofit builder lookup at that
   * moment.
   */
  private RetrofitModule_ProviderUserProfileServiceFactory providerUserProfileServiceProvider;

  /**
   * Kept so BookingWebViewActivity injection can ask it for the cookies each time.
   */
  private SetCookiesJarModule setCookiesJarModule;

  /**
   * OAuth web-service factory, handed as a Provider to SignUpActivity, SignInFragment and
   * PaymentDetailsFragment. No lookup happens until they call get().
   */
  private RetrofitModule_ProvideOAuthServiceFactory provideOAuthServiceProvider;

  /**
   * Logger web-service factory, handed as a Provider to three fragments. BaseActivity loggers
   * instead get a LoggerService through getLoggerService at injection time.
   */
  private BaseRetrofitModule_ProvideLoggerWebServiceFactory provideLoggerWebServiceProvider;

  /**
   * Booking web-service factory, handed as a Provider to PaymentDetailsFragment and
   * EditCardFragment. It is separate from getBookingAPIWebService, which uses a different module
   * method.
   */
  private RetrofitModule_ProvideBookingServiceFactory provideBookingServiceProvider;

  /**
   * Only Builder.build calls this, after it has checked that all six modules are non-null. All
   * wiring happens in initialize, so a component is fully usable as soon as it is constructed.
   */
  private DaggerEllaRoMockComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time. Every module must be set on it before build(), or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call runs the module method again with the four cached interceptors and the
   * cached FirebaseHelper. It is the common root of every private web-service getter. One
   * getTicketsRepository call, for example, reaches it twice, once through getTicketsApi and once
   * through getDownloadWebService.
   */
  private RetrofitBuilderProvider getRetrofitBuilderProvider() {
    return RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory
        .proxyProvideRetrofitBuilderProvider(retrofitBuilderModule,
            provideEllaRoHeadersInterceptorProvider.get(),
            provideRetryRequestInterceptorProvider.get(),
            provideContentTypeAcceptsRequestInterceptorProvider.get(),
            provideHTTPLoggingInterceptorProvider.get(),
            provideFirebaseHelperProvider.get());
  }

  /**
   * Obtained through a new Retrofit builder lookup on each call. Its callers are getLoggerService
   * and nothing else.
   */
  private LoggerWebService getLoggerWebService() {
    return BaseRetrofitModule_ProvideLoggerWebServiceFactory.proxyProvideLoggerWebService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Wraps a freshly obtained LoggerWebService using AndroidModule. Every BaseActivity injection
   * calls this once, so each activity's logger costs one Retrofit builder lookup.
   */
  private LoggerService getLoggerService() {
    return LibraryModule_ProvideLoggerServiceFactory.proxyProvideLoggerService(androidModule,
        getLoggerWebService());
  }

  /**
   * One Retrofit builder lookup per call. Its only caller is getDownloadService.
   */
  private DownloadWebService getDownloadWebService() {
    return BaseRetrofitModule_ProvideDownloadWebServiceFactory.proxyProvideDownloadWebService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Wraps a fresh DownloadWebService using AndroidModule. MobileTicketViewerActivity and
   * CompanionActivity call it directly, and every getTicketsRepository call calls it again, so the
   * download service given to an activity is a different object from the one inside its
   * repository.
   */
  private DownloadService getDownloadService() {
    return LibraryModule_ProvideDownloadServiceFactory.proxyProvideDownloadService(androidModule,
        getDownloadWebService());
  }

  /**
   * One Retrofit builder lookup per call, used only by getTicketsRemoteDataSource.
   */
  private TicketsApi getTicketsApi() {
    return BaseRetrofitModule_ProvideTicketsApiServiceFactory.proxyProvideTicketsApiService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Always constructs a new data source around a freshly obtained TicketsApi, so no two
   * repositories share a remote data source.
   */
  private TicketsRemoteDataSource getTicketsRemoteDataSource() {
    return new TicketsRemoteDataSource(getTicketsApi());
  }

  /**
   * A new local data source on each call, but every one of them wraps the single cached
   * PersistentData. Whatever they store through it is therefore shared across repositories.
   */
  private TicketsLocalDataSource getTicketsLocalDataSource() {
    return new TicketsLocalDataSource(providePersistentDataProvider.get());
  }

  /**
   * Builds a new repository from two new data sources, the cached SharedPreferenceService and
   * TicketRules, and a new DownloadService. Trace of one call: getTicketsApi makes 1 builder
   * lookup and getDownloadService makes 1, so there are 2 lookups and 3 objects made with new
   * (remote source, local source, repository). A class that receives a repository in two inject
   * steps ends up holding two different repositories.
   */
  private TicketsRepository getTicketsRepository() {
    return new TicketsRepository(
        getTicketsRemoteDataSource(),
        getTicketsLocalDataSource(),
        provideSharedPreferenceServiceProvider.get(),
        ticketRulesProvider.get(),
        getDownloadService());
  }

  /**
   * One Retrofit builder lookup per call. CompanionActivity is its only user.
   */
  private CompanionCancellationWebService getCompanionCancellationWebService() {
    return BaseRetrofitModule_ProvideCompanionCancellationWebServiceFactory
        .proxyProvideCompanionCancellationWebService(
            retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * One Retrofit builder lookup per call, used when a NotificationService instance is injected.
   */
  private NotificationWebService getNotificationWebService() {
    return BaseRetrofitModule_ProvideNotificationWebServiceFactory
        .proxyProvideNotificationWebService(
            retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * One Retrofit builder lookup per call. It is used by CompanionService and
   * BookingCommunicationInterceptor injection, and each gets its own result.
   */
  private CompanionWebService getCompanionWebService() {
    return BaseRetrofitModule_ProvideCompanionV2ServiceFactory
        .proxyProvideCompanionV2Service(
            retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * A new factory on each call, wrapping a new TicketsRepository along with the cached default
   * Locale, TicketRules and SharedPreferenceService. Each call costs 2 Retrofit builder lookups
   * through the repository; TicketListingFragment and TicketsActivity each get their own factory.
   */
  private TicketsViewModelFactory getTicketsViewModelFactory() {
    return new TicketsViewModelFactory(
        getTicketsRepository(),
        provideDefaultLocaleProvider.get(),
        ticketRulesProvider.get(),
        provideSharedPreferenceServiceProvider.get());
  }

  /**
   * One Retrofit builder lookup per call. It is used when filling a SearchService and by
   * SplitFareRadioSelection.
   */
  private SearchWebService getSearchWebService() {
    return RetrofitModule_ProvideSearchWebServiceFactory.proxyProvideSearchWebService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Constructs a new SearchService from the application object that DatabaseModule returns, then
   * passes it through injectSearchService to fill its other fields. A SearchService from here is
   * therefore set up exactly like one handed to inject(SearchService). Each call costs one
   * Retrofit builder lookup, for the search web service.
   */
  private SearchService getSearchService() {
    return injectSearchService(
        SearchService_Factory.newSearchService(
            DatabaseModule_ProvideEllaRoApplicationFactory.proxyProvideEllaRoApplication(
                databaseModule)));
  }

  /**
   * One Retrofit builder lookup per call, given as an instance to MainActivity and
   * ProfileDetailsViewModel. The sign-in paths receive the unscoped provider field instead.
   */
  private UserProfileWebService getUserProfileWebService() {
    return RetrofitModule_ProviderUserProfileServiceFactory.proxyProviderUserProfileService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * One Retrofit builder lookup per call. Its only caller is getRebateService.
   */
  private RebateWebService getRebateWebService() {
    return RetrofitModule_ProvideRebateWebServiceFactory.proxyProvideRebateWebService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Asks AndroidModule for the currency at call time rather than caching it, so each RebateService
   * receives whatever the module returns at that injection. Each call also costs one Retrofit
   * builder lookup, through getRebateWebService.
   */
  private RebateService getRebateService() {
    return ActivityModule_ProvideRebateServiceFactory.proxyProvideRebateService(
        activityModule,
        AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule),
        getRebateWebService());
  }

  /**
   * One Retrofit builder lookup per call. BookingWebViewActivity is its only user.
   */
  private DeeplinkService getDeeplinkService() {
    return RetrofitModule_ProvideDeeplinkServiceFactory.proxyProvideDeeplinkService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Uses the module's new-booking method, which is distinct from the booking service provider
   * field. It is given as an instance to BookingWebViewActivity, BookingTransactionFetcher and
   * BookingCommunicationInterceptor, with one Retrofit builder lookup each time.
   */
  private BookingAPIWebService getBookingAPIWebService() {
    return RetrofitModule_ProvideNewBookingServiceFactory.proxyProvideNewBookingService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * One Retrofit builder lookup per call. SplashScreenActivity is its only user.
   */
  private GrowthWebService getGrowthWebService() {
    return RetrofitModule_ProvideGrowthWebServiceFactory.proxyProvideGrowthWebService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Built from a PositionLookupService taken straight from ActivityModule and from the cached
   * Session. Only ChooseALocationView uses it, and that view also receives a separate
   * position-lookup result of its own.
   */
  private SearchHistoryService getSearchHistoryService() {
    return ActivityModule_ProvideSearchHistoryServiceFactory.proxyProvideSearchHistoryService(
        activityModule,
        ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(
            activityModule),
        provideShopNowSessionProvider.get());
  }

  /**
   * One Retrofit builder lookup per call, used when a PositionLookupService instance is injected.
   */
  private LookupWebService getLookupWebService() {
    return RetrofitModule_ProvideLookupWebServiceFactory.proxyProvideLookupWebService(
        retrofitModule, getRetrofitBuilderProvider());
  }

  /**
   * Runs once from the constructor. Each create() call captures the current value of the provider
   * fields passed to it, so a provider must be assigned before any provider built from it. Moving
   * the token provider above the application context, for example, would hand its factory a null
   * provider. Module fields are copied here so the private getters can use them afterwards.
   */
  private void initialize(final Builder builder) {
    // These three module fields are plain copies and create nothing. The getters and inject
    // helpers read them later.
    this.androidModule = builder.androidModule;
    this.retrofitModule = builder.retrofitModule;
    this.retrofitBuilderModule = builder.retrofitBuilderModule;
    // First in a three-step chain: application context, then token provider, then headers
    // interceptor.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(LibraryModule_ProvideApplicationContextFactory
            .create(builder.androidModule));
    // Needs the context provider assigned just above. Wrapping it in DoubleCheck means the token
    // provider is created once, on the first request for headers.
    this.providesBotKillerTokenProvider =
        DoubleCheck.provider(
            RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory.create(
                builder.retrofitBuilderModule, provideApplicationContextProvider));
    // Needs the token provider assigned just above. As one cached instance it is shared by every
    // Retrofit builder lookup in the component.
    this.provideEllaRoHeadersInterceptorProvider =
        DoubleCheck.provider(RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory.create(
                builder.retrofitBuilderModule, providesBotKillerTokenProvider));
    // Has no dependency other than the module, so its position only needs to come before the
    // builder provider factory further down.
    this.provideRetryRequestInterceptorProvider =
        DoubleCheck.provider(RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory.create(
                builder.retrofitBuilderModule));
    // Module-only dependency, cached. It must still be assigned before the builder provider
    // factory captures it.
    this.provideContentTypeAcceptsRequestInterceptorProvider =
        DoubleCheck.provider(
            RetrofitBuilderModule_ProvideContentTypeAcceptsRequestInterceptorFactory.create(
                builder.retrofitBuilderModule));
    // Module-only dependency, cached. It is the last of the four interceptors that both Retrofit
    // builder paths use.
    this.provideHTTPLoggingInterceptorProvider =
        DoubleCheck.provider(RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory.create(
                builder.retrofitBuilderModule));
    // Must come before FirebaseHelper and PersistentData, which both capture this provider.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            LibraryModule_ProvideSharedPreferencesFactory.create(builder.androidModule));
    // Reads builder.activityModule rather than the activityModule field, because that field is
    // only assigned a few steps later. The same holds for every ActivityModule provider created
    // before that assignment.
    this.provideFirebaseHelperProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFirebaseHelperFactory.create(
                builder.activityModule, provideSharedPreferencesProvider));
    // Module-only dependency. Caching it means all injected classes share one bus.
    this.provideEventBusProvider =
        DoubleCheck.provider(LibraryModule_ProvideEventBusFactory.create(builder.androidModule));
    // Assigned here for the getters and inject helpers. No provider created in initialize reads
    // this field, since all of them take builder.activityModule.
    this.activityModule = builder.activityModule;
    // Cached result of ProvideSettingsService. Note that it is a different module method from
    // ProvideSettingService, which some inject helpers call directly.
    this.provideSettingsServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSettingsServiceFactory.create(builder.activityModule));
    // Must precede PersistentData, which captures it.
    this.provideResourcesProvider =
        DoubleCheck.provider(LibraryModule_ProvideResourcesFactory.create(builder.androidModule));
    // Captures both Resources and the default SharedPreferences, so both must already be assigned.
    this.providePersistentDataProvider =
        DoubleCheck.provider(
            LibraryModule_ProvidePersistentDataFactory.create(
                builder.androidModule, provideResourcesProvider, provideSharedPreferencesProvider));
    // The session depends on PersistentData. Because it is cached, the session state lives as long
    // as this component.
    this.provideShopNowSessionProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideShopNowSessionFactory.create(
                builder.activityModule, providePersistentDataProvider));
    // Depends on FirebaseHelper, which is already assigned above.
    this.provideEventsAwareProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEventsAwareFactory.create(
                builder.activityModule, provideFirebaseHelperProvider));
    // Must come before the obscured preferences and the SharedPreferenceService, which both
    // capture it.
    this.provideJniSupportProvider =
        DoubleCheck.provider(ActivityModule_ProvideJniSupportFactory.create(builder.activityModule));
    // Built with the JNI support provider. It is the base of both the SharedPreferenceService and
    // the BaseObscuredSharedPreferences wrapper.
    this.provideObscureSharedPrefProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideObscureSharedPrefFactory.create(
                builder.activityModule, provideJniSupportProvider));
    // Captures two providers, so both the obscured preferences and the JNI support provider must
    // already exist at this point.
    this.provideSharedPreferenceServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSharedPreferenceServiceFactory.create(
                builder.activityModule, provideObscureSharedPrefProvider, provideJniSupportProvider));
    // Depends on FirebaseHelper and must come before ActivityUtil, which captures it.
    this.ticketRulesProvider =
        DoubleCheck.provider(
            ActivityModule_TicketRulesFactory.create(
                builder.activityModule, provideFirebaseHelperProvider));
    // Wraps the Session provider. The library session is only created when first requested, after
    // the session itself exists.
    this.provideLibrarySessionProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLibrarySessionFactory.create(
                builder.activityModule, provideShopNowSessionProvider));
    // Module-only dependency, cached. Every BaseFragment injection receives this same instance.
    this.provideAnalyticsUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAnalyticsUtilFactory.create(builder.activityModule));
    // Built from ActivityModule alone, with no other provider as input.
    this.provideCompanionServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCompanionServiceFactory.create(builder.activityModule));
    // Depends on TicketRules, which is already assigned above.
    this.provideActivityUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityUtilFactory.create(
                builder.activityModule, ticketRulesProvider));
    // Must precede the API locale and CountryRepository providers, which capture it.
    this.provideDefaultLocaleProvider =
        DoubleCheck.provider(
            LibraryModule_ProvideDefaultLocaleFactory.create(builder.androidModule));
    // Left unwrapped, so every get() asks ActivityModule again. It is assigned here because the
    // API locale provider on the next step captures it.
    this.provideConfigServiceProvider =
        ActivityModule_ProvideConfigServiceFactory.create(builder.activityModule);
    // Wrapped in DoubleCheck, so the default Locale and the config service are consulted only on
    // the first get(). The resulting string does not change for the rest of this component's life.
    this.provideApiLocaleProvider =
        DoubleCheck.provider(
            LibraryModule_ProvideApiLocaleFactory.create(
                builder.androidModule, provideDefaultLocaleProvider, provideConfigServiceProvider));
    // Unwrapped: each get() asks DatabaseModule again. The database provider below is its only
    // reader.
    this.provideEllaRoApplicationProvider =
        DatabaseModule_ProvideEllaRoApplicationFactory.create(builder.databaseModule);
    // Cached, so the application lookup above runs only for the first get() of the database.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDatabaseFactory.create(provideEllaRoApplicationProvider));
    // Module-only dependency, cached for the life of the component.
    this.provideNotificationServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNotificationServiceFactory.create(builder.activityModule));
    // Module-only dependency, cached and shared by three injected classes.
    this.providerLocationAwareServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProviderLocationAwareServiceFactory.create(builder.activityModule));
    // Wraps the obscured preferences provider, which must already be assigned.
    this.provideBaseObscureSharedPrefProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBaseObscureSharedPrefFactory.create(
                builder.activityModule, provideObscureSharedPrefProvider));
    // Assigned here for getSearchService. No provider in initialize reads it.
    this.databaseModule = builder.databaseModule;
    // Captures the default Locale provider, which is assigned above.
    this.provideCountryRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCountryRepositoryFactory.create(
                builder.activityModule, provideDefaultLocaleProvider));
    // Unscoped factory over the same inputs that getRetrofitBuilderProvider uses. It must come
    // after all four interceptors and FirebaseHelper, whose providers it captures.
    this.provideRetrofitBuilderProvider =
        RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory.create(
            builder.retrofitBuilderModule,
            provideEllaRoHeadersInterceptorProvider,
            provideRetryRequestInterceptorProvider,
            provideContentTypeAcceptsRequestInterceptorProvider,
            provideHTTPLoggingInterceptorProvider,
            provideFirebaseHelperProvider);
    // Unscoped: each get() calls the builder factory's get() and then asks RetrofitModule for the
    // user profile service.
    this.providerUserProfileServiceProvider =
        RetrofitModule_ProviderUserProfileServiceFactory.create(
            builder.retrofitModule, provideRetrofitBuilderProvider);
    // Assigned for BookingWebViewActivity's cookie lookup. build() guarantees it is non-null.
    this.setCookiesJarModule = builder.setCookiesJarModule;
    // Unscoped OAuth factory. Every get() triggers a new builder lookup.
    this.provideOAuthServiceProvider =
        RetrofitModule_ProvideOAuthServiceFactory.create(
            builder.retrofitModule, provideRetrofitBuilderProvider);
    // Cached activity context from ActivityModule, separate from the cached application context.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Unscoped logger web-service factory, handed as a Provider to fragments that need to look it
    // up later.
    this.provideLoggerWebServiceProvider =
        BaseRetrofitModule_ProvideLoggerWebServiceFactory.create(
            builder.retrofitModule, provideRetrofitBuilderProvider);
    // Unscoped booking factory from RetrofitModule. It is the last wiring step, and nothing in
    // initialize depends on it.
    this.provideBookingServiceProvider =
        RetrofitModule_ProvideBookingServiceFactory.create(
            builder.retrofitModule, provideRetrofitBuilderProvider);
  }

  /**
   * Each public inject overload forwards to a private helper of the same type. The helper returns
   * the instance for chaining, and that return value is dropped here.
   */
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
  public void inject(TicketHeaderView ticketHeaderView) {
    injectTicketHeaderView(ticketHeaderView);
  }

  @Override
  public void inject(Grid grid) {
    injectGrid(grid);
  }

  /**
   * Works only on the object passed in, filling it with a new notification web service, the cached
   * SharedPreferenceService and the default Locale.
   */
  @Override
  public void inject(NotificationService notificationService) {
    injectNotificationService(notificationService);
  }

  @Override
  public void inject(LocationAwareService locationAwareService) {}

  @Override
  public void inject(CompanionService companionService) {
    // Works only on the object passed in. The cached CompanionService that other classes receive
    // is obtained separately from ActivityModule.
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
  public void inject(EllaRoApplication ellaRoApplication) {
    // Called with the application object so that its fields are filled from the same cached
    // singletons the activities use.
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
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SrpActivity srpActivity) {
    injectSrpActivity(srpActivity);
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
  public void inject(RosiePreferenceActivity rosiePreferenceActivity) {
    injectRosiePreferenceActivity(rosiePreferenceActivity);
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    injectSignUpActivity(signUpActivity);
  }

  @Override
  public void inject(SignInEmailActivity signInEmailActivity) {
    injectSignInEmailActivity(signInEmailActivity);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(CountryPickerActivity countryPickerActivity) {
    injectCountryPickerActivity(countryPickerActivity);
  }

  @Override
  public void inject(TicketsActivity ticketsActivity) {
    injectTicketsActivity(ticketsActivity);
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
  public void inject(ProfileContentsActivity profileContentsActivity) {
    injectProfileContentsActivity(profileContentsActivity);
  }

  @Override
  public void inject(RetrieveAnonymousTicketsActivity retrieveAnonymousTicketsActivity) {
    injectRetrieveAnonymousTicketsActivity(retrieveAnonymousTicketsActivity);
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
  public void inject(EllaRoSettingsFragment ellaRoSettingsFragment) {
    injectEllaRoSettingsFragment(ellaRoSettingsFragment);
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
  public void inject(PassengersPickerFragment passengersPickerFragment) {
    injectPassengersPickerFragment(passengersPickerFragment);
  }

  @Override
  public void inject(MainSearchFragment mainSearchFragment) {
    injectMainSearchFragment(mainSearchFragment);
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    injectSignInFragment(signInFragment);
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
  public void inject(NavigationFragment navigationFragment) {
    injectNavigationFragment(navigationFragment);
  }

  @Override
  public void inject(AnonymousPlaceholderFragment anonymousPlaceholderFragment) {
    injectAnonymousPlaceholderFragment(anonymousPlaceholderFragment);
  }

  @Override
  public void inject(DevModeFragment devModeFragment) {
    injectDevModeFragment(devModeFragment);
  }

  @Override
  public void inject(DevModeFeatureToggleFragment devModeFeatureToggleFragment) {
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
  public void inject(DiscountCardSelectedFragment discountCardSelectedFragment) {
    injectDiscountCardSelectedFragment(discountCardSelectedFragment);
  }

  @Override
  public void inject(DiscountCardsFragment discountCardsFragment) {
    injectDiscountCardsFragment(discountCardsFragment);
  }

  @Override
  public void inject(IconLeftEditSearchView iconLeftEditSearchView) {
    injectIconLeftEditSearchView(iconLeftEditSearchView);
  }

  @Override
  public void inject(SplashLogoAnimationView splashLogoAnimationView) {
    injectSplashLogoAnimationView(splashLogoAnimationView);
  }

  /**
   * Separate from the MainSearchComponentImplementation overload. Each uses its own
   * MembersInjector and receives a different set of values.
   */
  @Override
  public void inject(MainSearchComponent mainSearchComponent) {
    injectMainSearchComponent(mainSearchComponent);
  }

  @Override
  public void inject(IconLeftDateView iconLeftDateView) {
    injectIconLeftDateView(iconLeftDateView);
  }

  @Override
  public void inject(IconLeftTextSearchView iconLeftTextSearchView) {
    injectIconLeftTextSearchView(iconLeftTextSearchView);
  }

  @Override
  public void inject(PassengersPickerView passengersPickerView) {
    injectPassengersPickerView(passengersPickerView);
  }

  @Override
  public void inject(ChooseALocationView chooseALocationView) {
    injectChooseALocationView(chooseALocationView);
  }

  @Override
  public void inject(EarlierLaterWheelView earlierLaterWheelView) {
    injectEarlierLaterWheelView(earlierLaterWheelView);
  }

  @Override
  public void inject(PositionLookupService positionLookupService) {
    // Fills the given service with a fresh lookup web service, the cached API locale and the
    // session. MainActivity, SplashScreenActivity and ChooseALocationView instead receive a
    // position lookup service straight from ActivityModule, with no call to this method.
    injectPositionLookupService(positionLookupService);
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

  @Override
  public void inject(SearchService searchService) {
    // Shares injectSearchService with getSearchService, so a SearchService filled here matches one
    // built inside the component.
    injectSearchService(searchService);
  }

  @Override
  public void inject(MainSearchComponentImplementation mainSearchComponentImplementation) {
    injectMainSearchComponentImplementation(mainSearchComponentImplementation);
  }

  @Override
  public void inject(ConfigServiceImpl configServiceImpl) {
    // Fills a ConfigServiceImpl instance with the application context and three kinds of
    // preferences. The config service that injected classes receive comes from ActivityModule's
    // proxy method instead.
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
  public void inject(PrivacyPolicyDialogFragment privacyPolicyDialogFragment) {
    injectPrivacyPolicyDialogFragment(privacyPolicyDialogFragment);
  }

  /**
   * Fills the eight BaseActivity fields, then the download service, a tickets repository and the
   * window config util. Trace of Retrofit builder lookups: logger 1, download service 1,
   * repository 2, for 4 in total. The directly injected download service is a different object
   * from the one inside the repository.
   */
  @CanIgnoreReturnValue
  private MobileTicketViewerActivity injectMobileTicketViewerActivity(
      MobileTicketViewerActivity instance) {
    // Start of the BaseActivity field set. The logger is obtained fresh through getLoggerService;
    // the event bus, settings service, session, events aware, preference service and default
    // preferences are cached singletons.
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    // The config service comes straight from ActivityModule here rather than through
    // provideConfigServiceProvider. Neither path caches it in this class.
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    // A new DownloadService, made with its own builder lookup.
    MobileTicketViewerActivity_MembersInjector.injectDownloadService(instance, getDownloadService());
    // A new repository, costing 2 more builder lookups.
    MobileTicketViewerActivity_MembersInjector.injectTicketsRepository(
        instance, getTicketsRepository());
    // Taken from ActivityModule at each injection, not cached.
    MobileTicketViewerActivity_MembersInjector.injectWindowConfigUtil(
        instance,
        ActivityModule_ProvideWindowConfigUtilFactory.proxyProvideWindowConfigUtil(
            activityModule));
    return instance;
  }

  /**
   * Receives only the BaseActivity field set, so one Retrofit builder lookup for the logger is all
   * it costs.
   */
  @CanIgnoreReturnValue
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The largest activity injection. After the BaseActivity set it adds companion, session,
   * download, location and database dependencies. Builder lookups: logger 1, download service 1,
   * cancellation web service 1, repository 2, for 5 in total.
   */
  @CanIgnoreReturnValue
  private CompanionActivity injectCompanionActivity(CompanionActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    // Runs after the BaseActivity injector and passes the same cached EventsAware again. Whatever
    // fields the two injectors set, both end up pointing to one object.
    CompanionActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    // A second config-service request to ActivityModule for the same activity, separate from the
    // BaseActivity one.
    CompanionActivity_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    // Both this session and the MSession below receive the cached BaseSession. The BaseActivity
    // step earlier gave the activity the Session it is derived from.
    CompanionActivity_MembersInjector.injectSession(instance, provideLibrarySessionProvider.get());
    CompanionActivity_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    CompanionActivity_MembersInjector.injectCompanionService(instance, provideCompanionServiceProvider.get());
    CompanionActivity_MembersInjector.injectMSession(instance, provideLibrarySessionProvider.get());
    CompanionActivity_MembersInjector.injectDownloadService(instance, getDownloadService());
    CompanionActivity_MembersInjector.injectSharedPreferenceService(
        instance, provideSharedPreferenceServiceProvider.get());
    CompanionActivity_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    // A third injection of the same cached EventsAware into this activity.
    CompanionActivity_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
    // A new cancellation web service, costing one builder lookup.
    CompanionActivity_MembersInjector.injectCompanionCancellationWebService(
        instance, getCompanionCancellationWebService());
    CompanionActivity_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    // The cached API locale string, as distinct from the default Locale on the line above.
    CompanionActivity_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
    CompanionActivity_MembersInjector.injectFirebaseHelper(
        instance, provideFirebaseHelperProvider.get());
    // A new repository, costing 2 builder lookups.
    CompanionActivity_MembersInjector.injectTicketsRepository(
        instance, getTicketsRepository());
    CompanionActivity_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    // If no earlier injection needed the database, this get() creates it.
    CompanionActivity_MembersInjector.injectAppDatabase(
        instance, provideDatabaseProvider.get());
    CompanionActivity_MembersInjector.injectNotificationService(
        instance, provideNotificationServiceProvider.get());
    CompanionActivity_MembersInjector.injectLocationAwareService(
        instance, providerLocationAwareServiceProvider.get());
    return instance;
  }

  /**
   * Uses no cached provider at all: the currency locale comes from AndroidModule and the config
   * service from ActivityModule, both at injection time.
   */
  @CanIgnoreReturnValue
  private MoneyTextView injectMoneyTextView(MoneyTextView instance) {
    MoneyTextView_MembersInjector.injectCurrencyLocale(
        instance,
        LibraryModule_ProvideCurrencyLocaleFactory.proxyProvideCurrencyLocale(androidModule));
    MoneyTextView_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * Needs only the cached default Locale, so injecting it creates nothing new.
   */
  @CanIgnoreReturnValue
  private TicketHeaderView injectTicketHeaderView(TicketHeaderView instance) {
    TicketHeaderView_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    return instance;
  }

  /**
   * The EventsAware is cached, while the config service is asked of ActivityModule on each
   * injection.
   */
  @CanIgnoreReturnValue
  private Grid injectGrid(Grid instance) {
    Grid_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    Grid_MembersInjector.injectConfigService(instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * One builder lookup for the notification web service. The SharedPreferenceService and Locale
   * are cached.
   */
  @CanIgnoreReturnValue
  private NotificationService injectNotificationService(NotificationService instance) {
    NotificationService_MembersInjector.injectNotificationWebService(instance, getNotificationWebService());
    NotificationService_MembersInjector.injectSharedPreferencesService(instance, provideSharedPreferenceServiceProvider.get());
    NotificationService_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    return instance;
  }

  /**
   * One builder lookup for the companion web service. The database, TicketRules, EventsAware and
   * LocationAwareService are cached singletons.
   */
  @CanIgnoreReturnValue
  private CompanionService injectCompanionService(CompanionService instance) {
    CompanionService_MembersInjector.injectCompanionWebService(
        instance, getCompanionWebService());
    CompanionService_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    CompanionService_MembersInjector.injectAppDatabase(
        instance, provideDatabaseProvider.get());
    CompanionService_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    CompanionService_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
    CompanionService_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
    CompanionService_MembersInjector.injectLocationAwareService(
        instance, providerLocationAwareServiceProvider.get());
    return instance;
  }

  /**
   * Fills the BaseFragment field set, then locale, ActivityUtil, a view model factory and
   * FirebaseHelper. The factory brings a new repository and therefore 2 builder lookups.
   */
  @CanIgnoreReturnValue
  private TicketListingFragment injectTicketListingFragment(TicketListingFragment instance) {
    // Start of the BaseFragment field set. Its preferences slot receives the
    // BaseObscuredSharedPreferences wrapper, not the default SharedPreferences, and all five
    // values in the set are cached.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    TicketListingFragment_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    TicketListingFragment_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    // A new TicketsViewModelFactory, built around its own repository.
    TicketListingFragment_MembersInjector.injectTicketsViewModelFactory(
        instance, getTicketsViewModelFactory());
    TicketListingFragment_MembersInjector.injectFirebaseHelper(
        instance, provideFirebaseHelperProvider.get());
    return instance;
  }

  /**
   * Beyond the cached BaseFragment set it takes only ActivityUtil, so it triggers no Retrofit
   * builder lookup.
   */
  @CanIgnoreReturnValue
  private RetrieveAnonymousTicketsFragment injectRetrieveAnonymousTicketsFragment(
      RetrieveAnonymousTicketsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    RetrieveAnonymousTicketsFragment_MembersInjector.injectActivityUtil(
        instance, provideActivityUtilProvider.get());
    return instance;
  }

  /**
   * Takes cached preference, rule, util and companion objects, a config service from
   * ActivityModule and a new repository that costs 2 builder lookups.
   */
  @CanIgnoreReturnValue
  private RetrieveAnonymousTicketsViewModel injectRetrieveAnonymousTicketsViewModel(
      RetrieveAnonymousTicketsViewModel instance) {
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectSharedPreferenceService(
        instance, provideSharedPreferenceServiceProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectActivityUtil(
        instance, provideActivityUtilProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectCompanionService(
        instance, provideCompanionServiceProvider.get());
    RetrieveAnonymousTicketsViewModel_MembersInjector.injectTicketRepository(
        instance, getTicketsRepository());
    return instance;
  }

  /**
   * Fills the application object. Its logger costs one builder lookup; every other value comes
   * from a cached provider or from ActivityModule.
   */
  @CanIgnoreReturnValue
  private EllaRoApplication injectEllaRoApplication(EllaRoApplication instance) {
    // Its injectSharedPreferences slot receives the SharedPreferenceService, not Android's
    // SharedPreferences.
    EllaRoApplication_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferenceServiceProvider.get());
    EllaRoApplication_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    EllaRoApplication_MembersInjector.injectLogger(instance, getLoggerService());
    EllaRoApplication_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    EllaRoApplication_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    EllaRoApplication_MembersInjector.injectFirebaseHelper(instance, provideFirebaseHelperProvider.get());
    EllaRoApplication_MembersInjector.injectSession(instance, provideShopNowSessionProvider.get());
    return instance;
  }

  /**
   * The view model factory and the config service are both asked of ActivityModule on each
   * injection; only EventsAware is cached.
   */
  @CanIgnoreReturnValue
  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    BaseViewModel_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    return instance;
  }

  /**
   * Mixes cached values with a new repository, so injecting it costs 2 builder lookups.
   */
  @CanIgnoreReturnValue
  private BookingOverlay injectBookingOverlay(BookingOverlay instance) {
    BookingOverlay_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BookingOverlay_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BookingOverlay_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BookingOverlay_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BookingOverlay_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
    BookingOverlay_MembersInjector.injectFirebaseHelper(instance, provideFirebaseHelperProvider.get());
    BookingOverlay_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
    return instance;
  }

  /**
   * Fills the three BaseViewModel fields and then its own. Its search service comes from
   * ActivityModule's ProvideSearchService, unlike SearchResultsViewModel, which gets one from
   * getSearchService.
   */
  @CanIgnoreReturnValue
  private SearchMetadataViewModel injectSearchMetadataViewModel(SearchMetadataViewModel instance) {
    BaseViewModel_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    SearchMetadataViewModel_MembersInjector.injectSearchServiceV5(
        instance, ActivityModule_ProvideSearchServiceFactory.proxyProvideSearchService(activityModule));
    // The same cached EventsAware already set by the BaseViewModel injector.
    SearchMetadataViewModel_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SearchMetadataViewModel_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    SearchMetadataViewModel_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    SearchMetadataViewModel_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Shared by getSearchService and inject(SearchService). The API locale and EventsAware are
   * cached, the currency is asked of AndroidModule, and the web service costs one builder lookup.
   */
  @CanIgnoreReturnValue
  private SearchService injectSearchService(SearchService instance) {
    SearchService_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
    SearchService_MembersInjector.injectCurrency(
        instance, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    SearchService_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SearchService_MembersInjector.injectSearchWebService(instance, getSearchWebService());
    return instance;
  }

  /**
   * After the BaseViewModel fields it adds a search service built through getSearchService (1
   * builder lookup), a second view model factory and the Session.
   */
  @CanIgnoreReturnValue
  private SearchResultsViewModel injectSearchResultsViewModel(SearchResultsViewModel instance) {
    BaseViewModel_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseViewModel_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    SearchResultsViewModel_MembersInjector.injectSearchService(instance, getSearchService());
    // A separate ActivityModule call from the BaseViewModel one above, made for this class's own
    // factory field.
    SearchResultsViewModel_MembersInjector.injectViewModelFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    SearchResultsViewModel_MembersInjector.injectSession(instance, provideShopNowSessionProvider.get());
    return instance;
  }

  /**
   * The user profile web service costs one builder lookup. The country repository and the
   * remaining values are cached.
   */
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
    ProfileDetailsViewModel_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    return instance;
  }

  /**
   * Fills the BaseActivity set, then the TopLevelActivity set, then MainActivity's own fields.
   * Trace of builder lookups: logger 1, TopLevel repository 2, rebate service 1, user profile
   * service 1, second repository 2, for 7 in total. The two repositories are different objects.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    // Start of the TopLevelActivity field set, which runs after the BaseActivity set.
    TopLevelActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    TopLevelActivity_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    TopLevelActivity_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    // The first of two repositories this activity receives.
    TopLevelActivity_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
    TopLevelActivity_MembersInjector.injectCompanionService(instance, provideCompanionServiceProvider.get());
    // Asks AndroidModule for the currency and makes one builder lookup for the rebate web service.
    MainActivity_MembersInjector.injectRebateService(instance, getRebateService());
    // Receives the cached default SharedPreferences under this slot name.
    MainActivity_MembersInjector.injectMPrefernces(instance, provideSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectMUserProfileWebService(
        instance, getUserProfileWebService());
    // Taken straight from ActivityModule; this method does not run injectPositionLookupService on
    // it.
    MainActivity_MembersInjector.injectPositionLookupService(
        instance,
        ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(
            activityModule));
    // The third config-service request to ActivityModule for this activity, after the BaseActivity
    // and TopLevelActivity ones.
    MainActivity_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    MainActivity_MembersInjector.injectFirebaseHelper(instance, provideFirebaseHelperProvider.get());
    // A second new repository, costing another 2 builder lookups.
    MainActivity_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
    MainActivity_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    MainActivity_MembersInjector.injectNotificationService(
        instance, provideNotificationServiceProvider.get());
    MainActivity_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
    // The same cached CompanionService that the TopLevelActivity step already set.
    MainActivity_MembersInjector.injectCompanionService(instance, provideCompanionServiceProvider.get());
    return instance;
  }

  /**
   * Beyond the BaseActivity set it takes a view model factory from ActivityModule and the cached
   * Locale, so it costs one builder lookup, for the logger.
   */
  @CanIgnoreReturnValue
  private SrpActivity injectSrpActivity(SrpActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    SrpActivity_MembersInjector.injectFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    SrpActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    return instance;
  }

  /**
   * Only the BaseActivity field set is filled here, so the logger is its single builder lookup.
   */
  @CanIgnoreReturnValue
  private EditCardActivity injectEditCardActivity(EditCardActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Uses the common BaseActivity fields alone. Any booking or logger web services it needs come
   * from elsewhere, not from this method.
   */
  @CanIgnoreReturnValue
  private PaymentDetailsActivity injectPaymentDetailsActivity(PaymentDetailsActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Base set only. The profile view model and country repository are injected through other
   * overloads, not here.
   */
  @CanIgnoreReturnValue
  private ProfileDetailsActivity injectProfileDetailsActivity(ProfileDetailsActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Mixes instances with Providers. Instances cost builder lookups now (logger 1, deeplink 1,
   * repository 2, booking API 1, for 5), while the user profile service is passed as a Provider
   * and only looks itself up when the activity calls get().
   */
  @CanIgnoreReturnValue
  private BookingWebViewActivity injectBookingWebViewActivity(BookingWebViewActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    // A new deeplink service, costing one builder lookup.
    BookingWebViewActivity_MembersInjector.injectDeeplinkService(instance, getDeeplinkService());
    BookingWebViewActivity_MembersInjector.injectCurrency(
        instance, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    BookingWebViewActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BookingWebViewActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    BookingWebViewActivity_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
    BookingWebViewActivity_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BookingWebViewActivity_MembersInjector.injectTicketsRepository(
        instance, getTicketsRepository());
    // A Provider, not an instance, so each get() the activity makes builds the service again.
    BookingWebViewActivity_MembersInjector.injectUserProfileService(
        instance, providerUserProfileServiceProvider);
    BookingWebViewActivity_MembersInjector.injectBookingTransactionService(
        instance, getBookingAPIWebService());
    // Asks SetCookiesJarModule at each injection; the cookies are not cached in this class.
    BookingWebViewActivity_MembersInjector.injectCookies(
        instance, SetCookiesJarModule_GetCookiesFactory.proxyGetCookies(setCookiesJarModule));
    // Comes from ProvideSettingService and not from the cached ProvideSettingsService value that
    // the BaseActivity step injected.
    BookingWebViewActivity_MembersInjector.injectSettingsService(
        instance,
        ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    BookingWebViewActivity_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
    BookingWebViewActivity_MembersInjector.injectActivityUtil(
        instance, provideActivityUtilProvider.get());
    BookingWebViewActivity_MembersInjector.injectFirebaseHelper(
        instance, provideFirebaseHelperProvider.get());
    return instance;
  }

  /**
   * Receives the BaseActivity field set and nothing else.
   */
  @CanIgnoreReturnValue
  private RosiePreferenceActivity injectRosiePreferenceActivity(RosiePreferenceActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * After the base set it takes the Locale, the SharedPreferenceService again (the same cached
   * object) and two web services as Providers. Injecting it costs only the logger's builder
   * lookup.
   */
  @CanIgnoreReturnValue
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    SignUpActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    SignUpActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    // A Provider, so the OAuth service is looked up only when the activity calls get().
    SignUpActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider);
    SignUpActivity_MembersInjector.injectUserProfileService(
        instance, providerUserProfileServiceProvider);
    return instance;
  }

  /**
   * Base set only, with the logger as its one builder lookup.
   */
  @CanIgnoreReturnValue
  private SignInEmailActivity injectSignInEmailActivity(SignInEmailActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Does not go through BaseActivity_MembersInjector, so it gets no logger or event bus here.
   * Builder lookups: repository 2 and growth web service 1, for 3 in total.
   */
  @CanIgnoreReturnValue
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    SplashScreenActivity_MembersInjector.injectTicketsRepository(
        instance, getTicketsRepository());
    SplashScreenActivity_MembersInjector.injectGrowthWebService(
        instance, getGrowthWebService());
    // Taken directly from ActivityModule, without injectPositionLookupService.
    SplashScreenActivity_MembersInjector.injectPositionLookupService(
        instance,
        ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(
            activityModule));
    SplashScreenActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    // This slot receives the SharedPreferenceService, not the default SharedPreferences.
    SplashScreenActivity_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferenceServiceProvider.get());
    SplashScreenActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SplashScreenActivity_MembersInjector.injectFirebaseHelper(
        instance, provideFirebaseHelperProvider.get());
    SplashScreenActivity_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    SplashScreenActivity_MembersInjector.injectCompanionService(
        instance, provideCompanionServiceProvider.get());
    return instance;
  }

  /**
   * Adds the cached CountryRepository, which is the same instance the profile-details classes get.
   */
  @CanIgnoreReturnValue
  private CountryPickerActivity injectCountryPickerActivity(CountryPickerActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    CountryPickerActivity_MembersInjector.injectCountryRepository(
        instance, provideCountryRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseActivity set, TopLevelActivity set and a view model factory. Builder lookups: logger 1,
   * TopLevel repository 2, the factory's repository 2, for 5 in total.
   */
  @CanIgnoreReturnValue
  private TicketsActivity injectTicketsActivity(TicketsActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    TopLevelActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    TopLevelActivity_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    TopLevelActivity_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    TopLevelActivity_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
    TopLevelActivity_MembersInjector.injectCompanionService(instance, provideCompanionServiceProvider.get());
    TicketsActivity_MembersInjector.injectTicketsViewModelFactory(
        instance, getTicketsViewModelFactory());
    return instance;
  }

  /**
   * Base set only; the logger is the only value built through Retrofit.
   */
  @CanIgnoreReturnValue
  private SeatPreferencesSelectionActivity injectSeatPreferencesSelectionActivity(
      SeatPreferencesSelectionActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * After the base set it adds a settings object from ProvideSettingService and the Locale. That
   * settings object differs from the cached one the base step set.
   */
  @CanIgnoreReturnValue
  private CurrencyActivity injectCurrencyActivity(CurrencyActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    CurrencyActivity_MembersInjector.injectSettingsService(
        instance,
        ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    CurrencyActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    return instance;
  }

  /**
   * Only the BaseActivity field set; the discount-card fragment is injected separately.
   */
  @CanIgnoreReturnValue
  private DiscountCardsActivity injectDiscountCardsActivity(DiscountCardsActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * BaseActivity and TopLevelActivity sets with nothing of its own. Builder lookups: logger 1 and
   * repository 2, for 3 in total.
   */
  @CanIgnoreReturnValue
  private ProfileContentsActivity injectProfileContentsActivity(ProfileContentsActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    TopLevelActivity_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    TopLevelActivity_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    TopLevelActivity_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    TopLevelActivity_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
    TopLevelActivity_MembersInjector.injectCompanionService(instance, provideCompanionServiceProvider.get());
    return instance;
  }

  /**
   * Base set only. Its fragment and view model are filled through their own overloads.
   */
  @CanIgnoreReturnValue
  private RetrieveAnonymousTicketsActivity injectRetrieveAnonymousTicketsActivity(
      RetrieveAnonymousTicketsActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, getLoggerService());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseActivity_MembersInjector.injectSettingsService(instance, provideSettingsServiceProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    BaseActivity_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Beyond the cached BaseFragment set it takes the Session and the Locale, both cached, so it
   * creates nothing new.
   */
  @CanIgnoreReturnValue
  private RebateSelectionFragment injectRebateSelectionFragment(RebateSelectionFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    RebateSelectionFragment_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    RebateSelectionFragment_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    return instance;
  }

  /**
   * Both this class's EventsAware and the BaseFragment one receive the same cached instance.
   */
  @CanIgnoreReturnValue
  private SrpFragment injectSrpFragment(SrpFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SrpFragment_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
    return instance;
  }

  /**
   * The currency locale is asked of AndroidModule and the config service of ActivityModule; the
   * Session is cached.
   */
  @CanIgnoreReturnValue
  private SrpCustomPageIndicator injectSrpCustomPageIndicator(SrpCustomPageIndicator instance) {
    SrpCustomPageIndicator_MembersInjector.injectCurrencyLocale(
        instance,
        LibraryModule_ProvideCurrencyLocaleFactory.proxyProvideCurrencyLocale(androidModule));
    SrpCustomPageIndicator_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    SrpCustomPageIndicator_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * Adds a view model factory and a config service, both taken from ActivityModule at injection
   * time.
   */
  @CanIgnoreReturnValue
  private SrpFiltersFragment injectSrpFiltersFragment(SrpFiltersFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SrpFiltersFragment_MembersInjector.injectFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    SrpFiltersFragment_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * After the base set it adds ProvideSettingService's result, cached session, locale,
   * notification, FirebaseHelper and companion objects, and a new repository that costs 2 builder
   * lookups.
   */
  @CanIgnoreReturnValue
  private EllaRoSettingsFragment injectEllaRoSettingsFragment(
      EllaRoSettingsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectSettingsService(
        instance,
        ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    EllaRoSettingsFragment_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectNotificationService(
        instance, provideNotificationServiceProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    EllaRoSettingsFragment_MembersInjector.injectTicketsRepository(
        instance, getTicketsRepository());
    EllaRoSettingsFragment_MembersInjector.injectFirebaseHelper(
        instance, provideFirebaseHelperProvider.get());
    EllaRoSettingsFragment_MembersInjector.injectCompanionService(
        instance, provideCompanionServiceProvider.get());
    return instance;
  }

  /**
   * Factory and config service from ActivityModule, plus the cached Session. It makes no builder
   * lookups.
   */
  @CanIgnoreReturnValue
  private SrpSortFragment injectSrpSortFragment(SrpSortFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SrpSortFragment_MembersInjector.injectFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    SrpSortFragment_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    SrpSortFragment_MembersInjector.injectSession(instance, provideShopNowSessionProvider.get());
    return instance;
  }

  /**
   * Builder lookups: logger 1 and the SearchService from getSearchService 1, for 2 in total. The
   * currency is asked of AndroidModule at injection time.
   */
  @CanIgnoreReturnValue
  private BaseLegDetailsFragment injectBaseLegDetailsFragment(BaseLegDetailsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BaseLegDetailsFragment_MembersInjector.injectCurrency(
        instance, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    BaseLegDetailsFragment_MembersInjector.injectLogger(instance, getLoggerService());
    BaseLegDetailsFragment_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BaseLegDetailsFragment_MembersInjector.injectSearchService(instance, getSearchService());
    BaseLegDetailsFragment_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    return instance;
  }

  /**
   * Only the cached BaseFragment set, so injecting it creates no objects.
   */
  @CanIgnoreReturnValue
  private PassengersPickerFragment injectPassengersPickerFragment(
      PassengersPickerFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    return instance;
  }

  /**
   * The only class given the activity context. Everything else it gets is cached, apart from the
   * config service.
   */
  @CanIgnoreReturnValue
  private MainSearchFragment injectMainSearchFragment(MainSearchFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    MainSearchFragment_MembersInjector.injectContext(instance, provideActivityContextProvider.get());
    MainSearchFragment_MembersInjector.injectSettingsService(
        instance, provideSettingsServiceProvider.get());
    MainSearchFragment_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    MainSearchFragment_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    MainSearchFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    MainSearchFragment_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * Its three web services arrive as Providers, so injection itself makes no builder lookup; each
   * later get() makes one.
   */
  @CanIgnoreReturnValue
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SignInFragment_MembersInjector.injectMLocale(instance, provideDefaultLocaleProvider.get());
    SignInFragment_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
    SignInFragment_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    SignInFragment_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider);
    SignInFragment_MembersInjector.injectUserProfileService(
        instance, providerUserProfileServiceProvider);
    SignInFragment_MembersInjector.injectLoggerServiceProvider(
        instance, provideLoggerWebServiceProvider);
    return instance;
  }

  /**
   * The OAuth, booking and logger services are all Providers and are only looked up when the
   * fragment calls get().
   */
  @CanIgnoreReturnValue
  private PaymentDetailsFragment injectPaymentDetailsFragment(PaymentDetailsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    PaymentDetailsFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    PaymentDetailsFragment_MembersInjector.injectOAuthService(
        instance, provideOAuthServiceProvider);
    PaymentDetailsFragment_MembersInjector.injectBookingServiceProvider(
        instance, provideBookingServiceProvider);
    PaymentDetailsFragment_MembersInjector.injectLoggerServiceProvider(
        instance, provideLoggerWebServiceProvider);
    PaymentDetailsFragment_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * The view model factory comes from ActivityModule; the locale and country repository are
   * cached.
   */
  @CanIgnoreReturnValue
  private ProfileDetailsFragment injectProfileDetailsFragment(ProfileDetailsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    ProfileDetailsFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    ProfileDetailsFragment_MembersInjector.injectViewModelFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    ProfileDetailsFragment_MembersInjector.injectCountryRepository(
        instance, provideCountryRepositoryProvider.get());
    return instance;
  }

  /**
   * Two Providers and the BaseFragment set; no lookup happens during injection.
   */
  @CanIgnoreReturnValue
  private EditCardFragment injectEditCardFragment(EditCardFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    EditCardFragment_MembersInjector.injectBookingServiceProvider(
        instance, provideBookingServiceProvider);
    EditCardFragment_MembersInjector.injectLoggerServiceProvider(
        instance, provideLoggerWebServiceProvider);
    return instance;
  }

  /**
   * Receives the library BaseSession rather than the Session most fragments get, and also a new
   * repository that costs 2 builder lookups.
   */
  @CanIgnoreReturnValue
  private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    NavigationFragment_MembersInjector.injectMSession(
        instance, provideLibrarySessionProvider.get());
    NavigationFragment_MembersInjector.injectTicketsRepository(
        instance, getTicketsRepository());
    NavigationFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    NavigationFragment_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    // Set alongside the BaseFragment preferences slot, which held the obscured wrapper. This one
    // is the default SharedPreferences.
    NavigationFragment_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    NavigationFragment_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
    return instance;
  }

  /**
   * Adds the cached FirebaseHelper to the BaseFragment set.
   */
  @CanIgnoreReturnValue
  private AnonymousPlaceholderFragment injectAnonymousPlaceholderFragment(
      AnonymousPlaceholderFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    AnonymousPlaceholderFragment_MembersInjector.injectFirebaseHelper(
        instance, provideFirebaseHelperProvider.get());
    return instance;
  }

  /**
   * Skips BaseFragment_MembersInjector entirely and sets only the config service.
   */
  @CanIgnoreReturnValue
  private DevModeFragment injectDevModeFragment(DevModeFragment instance) {
    DevModeFragment_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * Skips the BaseFragment set; it takes the config service and the cached default
   * SharedPreferences.
   */
  @CanIgnoreReturnValue
  private DevModeFeatureToggleFragment injectDevModeFeatureToggleFragment(
      DevModeFeatureToggleFragment instance) {
    DevModeFeatureToggleFragment_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    DevModeFeatureToggleFragment_MembersInjector.injectDefaultPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Skips the BaseFragment set; the cached SharedPreferenceService is its only dependency.
   */
  @CanIgnoreReturnValue
  private ClearPreferencesFragment injectClearPreferencesFragment(
      ClearPreferencesFragment instance) {
    ClearPreferencesFragment_MembersInjector.injectPreferenceService(
        instance, provideSharedPreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Its EventsAware is the same cached instance the BaseFragment step already set. The factory
   * comes from ActivityModule.
   */
  @CanIgnoreReturnValue
  private SrpRouteDetailsFragment injectSrpRouteDetailsFragment(SrpRouteDetailsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    SrpRouteDetailsFragment_MembersInjector.injectMLocale(
        instance, provideDefaultLocaleProvider.get());
    SrpRouteDetailsFragment_MembersInjector.injectFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    SrpRouteDetailsFragment_MembersInjector.injectMEventsAware(
        instance, provideEventsAwareProvider.get());
    return instance;
  }

  /**
   * Adds one view model factory from ActivityModule to the BaseFragment set.
   */
  @CanIgnoreReturnValue
  private DiscountCardSelectedFragment injectDiscountCardSelectedFragment(
      DiscountCardSelectedFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    DiscountCardSelectedFragment_MembersInjector.injectFactory(
        instance,
        ActivityModule_ProvideBaseViewModelFactoryFactory.proxyProvideBaseViewModelFactory(
            activityModule));
    return instance;
  }

  /**
   * Adds the cached Locale and Session to the BaseFragment set.
   */
  @CanIgnoreReturnValue
  private DiscountCardsFragment injectDiscountCardsFragment(DiscountCardsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, provideJniSupportProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesService(
        instance, provideSharedPreferenceServiceProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, provideAnalyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    DiscountCardsFragment_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    DiscountCardsFragment_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    return instance;
  }

  /**
   * Needs only the shared event bus.
   */
  @CanIgnoreReturnValue
  private IconLeftEditSearchView injectIconLeftEditSearchView(IconLeftEditSearchView instance) {
    IconLeftEditSearchView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Its injectSharedPreferences slot receives the SharedPreferenceService, and the rest are cached
   * values plus the config service.
   */
  @CanIgnoreReturnValue
  private SplashLogoAnimationView injectSplashLogoAnimationView(SplashLogoAnimationView instance) {
    SplashLogoAnimationView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SplashLogoAnimationView_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferenceServiceProvider.get());
    SplashLogoAnimationView_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    SplashLogoAnimationView_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    SplashLogoAnimationView_MembersInjector.injectFirebaseHelper(
        instance, provideFirebaseHelperProvider.get());
    return instance;
  }

  /**
   * The bus, EventsAware and Locale are cached; the config service is asked of ActivityModule.
   */
  @CanIgnoreReturnValue
  private MainSearchComponent injectMainSearchComponent(MainSearchComponent instance) {
    MainSearchComponent_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    MainSearchComponent_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    MainSearchComponent_MembersInjector.injectLocale(instance, provideDefaultLocaleProvider.get());
    MainSearchComponent_MembersInjector.injectConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * Gets ProvideSettingService's result rather than the cached SettingsService, together with the
   * shared bus and EventsAware.
   */
  @CanIgnoreReturnValue
  private IconLeftDateView injectIconLeftDateView(IconLeftDateView instance) {
    IconLeftDateView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    IconLeftDateView_MembersInjector.injectSettingsService(
        instance,
        ActivityModule_ProvideSettingServiceFactory.proxyProvideSettingService(activityModule));
    IconLeftDateView_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    return instance;
  }

  /**
   * Needs only the shared event bus, the same instance every bus consumer gets.
   */
  @CanIgnoreReturnValue
  private IconLeftTextSearchView injectIconLeftTextSearchView(IconLeftTextSearchView instance) {
    IconLeftTextSearchView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Injects just the event bus.
   */
  @CanIgnoreReturnValue
  private PassengersPickerView injectPassengersPickerView(PassengersPickerView instance) {
    PassengersPickerView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * injectPls gets one PositionLookupService from ActivityModule, and getSearchHistoryService asks
   * ActivityModule for another. The view therefore triggers two position-lookup requests.
   */
  @CanIgnoreReturnValue
  private ChooseALocationView injectChooseALocationView(ChooseALocationView instance) {
    ChooseALocationView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ChooseALocationView_MembersInjector.injectPls(
        instance,
        ActivityModule_ProvidePositionLookupServiceFactory.proxyProvidePositionLookupService(
            activityModule));
    ChooseALocationView_MembersInjector.injectShs(instance, getSearchHistoryService());
    ChooseALocationView_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    ChooseALocationView_MembersInjector.injectSession(instance, provideShopNowSessionProvider.get());
    ChooseALocationView_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    return instance;
  }

  /**
   * The config service is its only dependency.
   */
  @CanIgnoreReturnValue
  private EarlierLaterWheelView injectEarlierLaterWheelView(EarlierLaterWheelView instance) {
    EarlierLaterWheelView_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * One builder lookup for the lookup web service; the API locale and Session are cached.
   */
  @CanIgnoreReturnValue
  private PositionLookupService injectPositionLookupService(PositionLookupService instance) {
    PositionLookupService_MembersInjector.injectWebService(instance, getLookupWebService());
    PositionLookupService_MembersInjector.injectApiLocale(instance, provideApiLocaleProvider.get());
    PositionLookupService_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    return instance;
  }

  /**
   * One builder lookup for the search web service, plus the cached Session and bus.
   */
  @CanIgnoreReturnValue
  private SplitFareRadioSelection injectSplitFareRadioSelection(
      SplitFareRadioSelection instance) {
    SplitFareRadioSelection_MembersInjector.injectMSession(instance, provideShopNowSessionProvider.get());
    SplitFareRadioSelection_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SplitFareRadioSelection_MembersInjector.injectWebService(
        instance, getSearchWebService());
    SplitFareRadioSelection_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * The shared bus and a config service from ActivityModule.
   */
  @CanIgnoreReturnValue
  private StickyBookButton injectStickyBookButton(StickyBookButton instance) {
    StickyBookButton_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    StickyBookButton_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * Only a config service, asked of ActivityModule at injection time.
   */
  @CanIgnoreReturnValue
  private FareTypeItem injectFareTypeItem(FareTypeItem instance) {
    FareTypeItem_MembersInjector.injectMConfigService(
        instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    return instance;
  }

  /**
   * Builder lookups: rebate service 1 and search service 1, for 2 in total. The currency is asked
   * of AndroidModule twice over, once directly and once inside getRebateService.
   */
  @CanIgnoreReturnValue
  private MainSearchComponentImplementation injectMainSearchComponentImplementation(
      MainSearchComponentImplementation instance) {
    MainSearchComponentImplementation_MembersInjector.injectApiLocale(
        instance, provideApiLocaleProvider.get());
    MainSearchComponentImplementation_MembersInjector.injectSession(
        instance, provideShopNowSessionProvider.get());
    MainSearchComponentImplementation_MembersInjector.injectCurrency(
        instance, AndroidModule_ProvideCurrencyFactory.proxyProvideCurrency(androidModule));
    MainSearchComponentImplementation_MembersInjector.injectRebateService(
        instance, getRebateService());
    MainSearchComponentImplementation_MembersInjector.injectSearchServiceV5(
        instance, getSearchService());
    MainSearchComponentImplementation_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The application context, the obscured wrapper used as encrypted preferences, the default
   * preferences, the preference service and FirebaseHelper are all cached singletons.
   */
  @CanIgnoreReturnValue
  private ConfigServiceImpl injectConfigServiceImpl(ConfigServiceImpl instance) {
    ConfigServiceImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ConfigServiceImpl_MembersInjector.injectEncryptedSharedPreferences(instance, provideBaseObscureSharedPrefProvider.get());
    ConfigServiceImpl_MembersInjector.injectDefaultSharedPreferences(instance, provideSharedPreferencesProvider.get());
    ConfigServiceImpl_MembersInjector.injectSharedPreferencesService(instance, provideSharedPreferenceServiceProvider.get());
    ConfigServiceImpl_MembersInjector.injectFirebaseHelper(instance, provideFirebaseHelperProvider.get());
    return instance;
  }

  /**
   * Its locale slot receives the API locale string, not the default Locale. The booking web
   * service costs one builder lookup.
   */
  @CanIgnoreReturnValue
  private BookingTransactionFetcher injectBookingTransactionFetcher(BookingTransactionFetcher instance) {
    BookingTransactionFetcher_MembersInjector.injectBookingTransactionService(instance, getBookingAPIWebService());
    BookingTransactionFetcher_MembersInjector.injectLocale(instance, provideApiLocaleProvider.get());
    BookingTransactionFetcher_MembersInjector.injectSharedPreferencesService(instance, provideSharedPreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Every value is cached except the config service, which comes from ActivityModule.
   */
  @CanIgnoreReturnValue
  private LiveJourneyView injectLiveJourneyView(LiveJourneyView instance) {
    LiveJourneyView_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    LiveJourneyView_MembersInjector.injectConfigService(instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    LiveJourneyView_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    LiveJourneyView_MembersInjector.injectSharedPreferenceService(instance, provideSharedPreferenceServiceProvider.get());
    LiveJourneyView_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Builder lookups: companion web service 1, repository 2 and booking API service 1, for 4 in
   * total. The database is cached, so the first injection that needs it creates it.
   */
  @CanIgnoreReturnValue
  private BookingCommunicationInterceptor injectBookingCommunicationInterceptor(BookingCommunicationInterceptor instance) {
    BookingCommunicationInterceptor_MembersInjector.injectDefaultLocale(instance, provideDefaultLocaleProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectSharedPreferenceService(instance, provideSharedPreferenceServiceProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectCompanionWebService(instance, getCompanionWebService());
    BookingCommunicationInterceptor_MembersInjector.injectAppDatabase(instance, provideDatabaseProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectTicketsRepository(instance, getTicketsRepository());
    BookingCommunicationInterceptor_MembersInjector.injectConfigService(instance,
        ActivityModule_ProvideConfigServiceFactory.proxyProvideConfigService(activityModule));
    BookingCommunicationInterceptor_MembersInjector.injectMEventsAware(instance, provideEventsAwareProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectActivityUtil(instance, provideActivityUtilProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectCompanionService(instance, provideCompanionServiceProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectTicketRules(instance, ticketRulesProvider.get());
    BookingCommunicationInterceptor_MembersInjector.injectBookingTransactionService(instance, getBookingAPIWebService());
    return instance;
  }

  /**
   * All three values are cached, so injecting it creates nothing new.
   */
  @CanIgnoreReturnValue
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectEventsAware(instance, provideEventsAwareProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectLocationAwareService(instance, providerLocationAwareServiceProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectSharedPreferenceService(instance, provideSharedPreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Needs only the cached SharedPreferenceService.
   */
  @CanIgnoreReturnValue
  private PrivacyPolicyDialogFragment injectPrivacyPolicyDialogFragment(PrivacyPolicyDialogFragment instance) {
    PrivacyPolicyDialogFragment_MembersInjector.injectSharedPreferenceService(instance, provideSharedPreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Collects the six modules before build(). Each setter rejects null at once, and build() rejects
   * any module that was never set.
   */
  public static final class Builder {
    /**
     * Unset until retrofitBuilderModule() is called, and required by build().
     */
    private RetrofitBuilderModule retrofitBuilderModule;

    private ActivityModule activityModule;

    private RetrofitModule retrofitModule;

    private AndroidModule androidModule;

    private DatabaseModule databaseModule;

    private SetCookiesJarModule setCookiesJarModule;

    /**
     * Private, so a Builder can only be had from DaggerEllaRoMockComponent.builder().
     */
    private Builder() {}

    /**
     * Checks the modules in a fixed order and throws IllegalStateException naming only the first
     * missing one. For example, a Builder with only activityModule set fails on AndroidModule,
     * even though four other modules are also missing.
     */
    public EllaRoMockComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitBuilderModule == null) {
        throw new IllegalStateException(
            RetrofitBuilderModule.class.getCanonicalName() + " must be set");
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
        throw new IllegalStateException(
            SetCookiesJarModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when all six modules are set, so initialize never sees a null module.
      return new DaggerEllaRoMockComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. Calling a setter again
     * replaces the earlier module, and returning this lets the calls chain.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Non-null check, then replaces any earlier value and returns this for chaining.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Same pattern as the other setters; required before build().
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Required; getSearchService and the database provider both rely on it.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Required even though only BookingWebViewActivity injection reads it.
     */
    public Builder setCookiesJarModule(SetCookiesJarModule setCookiesJarModule) {
      this.setCookiesJarModule = Preconditions.checkNotNull(setCookiesJarModule);
      return this;
    }

    /**
     * Required; both Retrofit builder paths and all four interceptors come from this module.
     */
    public Builder retrofitBuilderModule(RetrofitBuilderModule retrofitBuilderModule) {
      this.retrofitBuilderModule = Preconditions.checkNotNull(retrofitBuilderModule);
      return this;
    }
  }
}
