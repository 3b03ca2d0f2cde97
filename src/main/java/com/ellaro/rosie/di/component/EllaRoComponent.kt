/*
 * Declares the app-wide Dagger graph, from which DaggerEllaRoComponent is generated. The graph
 * joins six modules and exposes three kinds of entry point: provision methods that hand shared
 * objects to callers, inject overloads that fill fields of objects built outside the graph, and a
 * factory for a results subcomponent. Control enters through create, which binds the Application,
 * wraps it with the Navigator in ActivityModule, and builds. The component must exist before any
 * inject call, because injected objects depend on it for their @Inject members.
 */
package com.ellaro.rosie.di.component

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.apollographql.apollo.ApolloClient
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.MyFirebaseMessagingService
import com.ellaro.rosie.PushNotificationHandler
import com.ellaro.rosie.Session
import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor
import com.ellaro.rosie.booking.service.DeeplinkService
import com.ellaro.rosie.booking.view.BookingOverlay
import com.ellaro.rosie.companion.GeofenceBroadcastReceiver
import com.ellaro.rosie.companion.LiveJourneyPermissionsController
import com.ellaro.rosie.companion.StrikeTrainsTextView
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.ConfigServiceImpl
import com.ellaro.rosie.data.config.RemoteConfigTracker
import com.ellaro.rosie.data.flagr.ABProxyAPI
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.networking.RetrofitBuilderModule
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceServiceImpl
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.GlobalState
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.DatabaseModule
import com.ellaro.rosie.devmode.ClearPreferencesFragment
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment
import com.ellaro.rosie.di.module.ActivityModule
import com.ellaro.rosie.di.module.LibraryModule
import com.ellaro.rosie.di.module.RetrofitModule
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.UserInstallStatus
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.notifications.DeleteNotificationReceiver
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.di.ReactRealmModule
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor
import com.ellaro.rosie.rebate.service.RebateWebService
import com.ellaro.rosie.recommendations.data.api.RecommendationsApi
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXAPI
import com.ellaro.rosie.service.BookingServiceHelper
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.service.PersistentData
import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel
import com.ellaro.rosie.tickets.TicketRules
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.mticket.ui.MoveMticketDialog
import com.ellaro.rosie.tickets.service.DownloadWebService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.ui.view.MoneyTextView
import com.ellaro.rosie.util.AnalyticsUtil
import com.ellaro.rosie.util.WindowConfigUtil
import com.ellaro.rosie.viewmodel.BaseViewModel
import com.ellaro.rosie.viewmodel.BaseViewModelFactory
import com.ellaro.rosie.voucher.NotificationReceiver
import com.ellaro.rosie.wsclient.ws.BookingWebService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient

import dagger.BindsInstance
import dagger.Component

import java.util.Locale

import okhttp3.Cookie
import okhttp3.OkHttpClient

/**
 * Application-wide dependency graph.
 */
@Component(
    modules = [
        LibraryModule::class, RetrofitModule::class, RetrofitBuilderModule::class,
        DatabaseModule::class, ActivityModule::class, ReactRealmModule::class,
    ],
)
/**
 * Dagger graph for the app. Every accessor below must be bound by one of the listed modules or by
 * an injectable constructor, or the generated DaggerEllaRoComponent fails to compile.
 */
interface EllaRoComponent {
    /**
     * Builds the single graph instance from the Application and Navigator. The Application is
     * given twice: once as a bound instance, and once inside ActivityModule and LibraryModule for
     * their own use. The Navigator reaches the graph only through ActivityModule.
     */
    companion object {
        fun create(application: Application, navigator: Navigator): EllaRoComponent {
            // The order of the setter calls does not matter, but build must come last. The
            // no-argument modules could be created by Dagger itself. Passing them here makes the
            // chosen instances explicit, and a subclass such as one of the open RetrofitModule
            // could be passed in their place.
            return DaggerEllaRoComponent.builder()
                .application(application)
                .activityModule(ActivityModule(application, navigator))
                .retrofitBuilderModule(RetrofitBuilderModule())
                .retrofitModule(RetrofitModule())
                .databaseModule(DatabaseModule())
                .reactRealmModule(ReactRealmModule())
                .libraryModule(LibraryModule(application))
                .build()
        }
    }

    /**
     * Dagger matches each provision method by its exact return type, not by its name. Names such
     * as defaultSharedPrefrences or provideRemoteConfigTracker are therefore free-form. A scoped
     * binding returns the same instance on every call, and an unscoped one returns a new instance.
     */
    fun navigator(): Navigator
    fun encryptedSharedPreferenceService(): EncryptedSharedPreferenceService
    fun apolloClient(): ApolloClient
    fun settingsService(): SettingsService
    fun suggester(): SuggesterAPI
    fun destinationsAPI(): DestinationXAPI
    fun bigBrother(): BigBrother
    fun analyticsUtil(): AnalyticsUtil
    fun context(): Context
    fun omioRemoteConfig(): OmioRemoteConfig
    fun apiLocale(): OmioLocale
    fun eventsAware(): EventsAware
    fun session(): Session
    fun userInstallStatus(): UserInstallStatus
    fun appDatabase(): AppDatabase
    fun bookingAPIWebService(): BookingAPIWebService
    fun deeplinkService(): DeeplinkService
    fun bookingWebService(): BookingWebService
    fun persistentData(): PersistentData
    fun recommendationsAPI(): RecommendationsApi
    /**
     * The key here has no qualifier, so the graph can hold only one unqualified SharedPreferences
     * binding. A second unqualified one would fail as a duplicate binding.
     */
    fun defaultSharedPrefrences(): SharedPreferences
    fun progressUpdateCollector(): ProgressUpdateCollector
    fun prefService(): SharedPreferencesService
    fun authTokenProvider(): OAuthTokenProvider
    fun baseViewModelFactory(): BaseViewModelFactory
    fun locationAwareService(): LocationAwareService
    /**
     * Returns the app's own model Currency, not java.util.Currency. The two are separate keys.
     */
    fun currency(): Currency
    fun fusedLocationProviderClient(): FusedLocationProviderClient
    fun geofencingClient(): GeofencingClient
    fun loggerService(): LoggerService
    fun companionService(): CompanionService
    fun ticketRules(): TicketRules
    fun configService(): ConfigService
    fun envURLsService(): EnvironmentURLsService
    fun windowConfigUtil(): WindowConfigUtil
    fun omioReactHost(): OmioReactHost
    fun rebateService(): RebateWebService
    fun ticketsRepository(): TicketsRepository
    /**
     * java.util.Locale is a separate key from the type returned by apiLocale(), so each needs its
     * own binding.
     */
    fun locale(): Locale
    fun baseHelloJni(): BaseHelloJni
    fun notificationService(): NotificationService
    fun globalState(): GlobalState
    /**
     * The key is the full generic type, so a binding must exist for exactly List<Cookie>. A list
     * of another element type does not satisfy it.
     */
    fun cookies(): List<Cookie>
    fun downloadWebService(): DownloadWebService
    fun okHttpClient(): OkHttpClient
    fun abProxyAPI(): ABProxyAPI
    fun provideRemoteConfigTracker(): RemoteConfigTracker

    /*
     * Custom  Builder to generate the component.
     * */
    @Component.Builder
    interface Builder {
        /**
         * The generated build checks that the application and every module Dagger cannot construct
         * on its own were set. If any is missing, it throws IllegalStateException.
         */
        fun build(): EllaRoComponent

        /**
         * Binds this exact Application object into the graph, and the generated setter rejects
         * null. Within this graph, any binding of type Application resolves to this object.
         */
        @BindsInstance
        fun application(application: Application): Builder
        fun activityModule(module: ActivityModule): Builder
        fun retrofitBuilderModule(module: RetrofitBuilderModule): Builder
        fun retrofitModule(module: RetrofitModule): Builder
        fun databaseModule(module: DatabaseModule): Builder
        fun reactRealmModule(module: ReactRealmModule): Builder
        fun libraryModule(module: LibraryModule): Builder
    }

    /*
     * Custom injections
     */

    fun inject(app: EllaRoApplication)
    fun inject(pushNotificationHandler: PushNotificationHandler)
    fun inject(myFirebaseMessagingService: MyFirebaseMessagingService)
    fun inject(bookingCommunicationInterceptor: BookingCommunicationInterceptor)
    fun inject(service: BookingOverlay)
    fun inject(geofenceBroadcastReceiver: GeofenceBroadcastReceiver)
    fun inject(liveJourneyPermissionsController: LiveJourneyPermissionsController)
    fun inject(view: StrikeTrainsTextView)

    // Older views and sheets that inject themselves through this graph
    fun inject(view: com.ellaro.rosie.ui.view.FareTypeItem)
    fun inject(view: com.ellaro.rosie.ui.view.StickyBookButton)
    fun inject(dialog: com.ellaro.rosie.ui.dialog.PrivacyPolicyDialogFragment)
    fun inject(fragment: com.ellaro.rosie.home.RecentSearchesFragment)
    fun inject(view: com.ellaro.rosie.ui.view.IconLeftDateView)
    fun inject(view: com.ellaro.rosie.ui.view.IconLeftTextSearchView)
    fun inject(view: com.ellaro.rosie.ui.view.IconLeftEditSearchView)
    fun inject(view: com.ellaro.rosie.ui.view.PassengersPickerView)
    fun inject(fragment: com.ellaro.rosie.home.USPBottomSheetDialogFragment)
    fun inject(fragment: com.ellaro.rosie.discountcards.DiscountCardsFragment)
    fun inject(fragment: com.ellaro.rosie.rebateCards.RebateSelectionFragment)
    fun inject(fragment: com.ellaro.rosie.searcheditor.PassengerPickerFragment)
    fun inject(view: com.ellaro.rosie.customview.ticket.AirportTransferCardView)
    fun inject(view: com.ellaro.rosie.ui.view.journeydetail.Grid)
    fun inject(view: com.ellaro.rosie.ui.button.SortByButton)
    fun inject(behaviour: com.ellaro.rosie.ui.view.FilterBar.DimBehaviour)
    fun inject(view: com.ellaro.rosie.ui.view.SplitFareRadioSelection)
    fun inject(view: com.ellaro.rosie.ui.view.SplashLogoAnimationView)
    fun inject(view: com.ellaro.rosie.ui.view.ChooseALocationView)
    fun inject(view: com.ellaro.rosie.ui.view.OfferCellHeader)
    fun inject(view: com.ellaro.rosie.ui.view.CustomPageIndicator)

    // Older services that inject themselves through this graph
    fun inject(service: com.ellaro.rosie.service.ConfigurationService)
    fun inject(service: com.ellaro.rosie.service.PositionLookupService)
    fun inject(service: com.ellaro.rosie.service.SearchServiceV5)
    fun inject(fetcher: com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher)
    /**
     * CompanionService also has a provision method above. An instance the graph creates comes from
     * that accessor, while an instance created elsewhere can have its fields filled through this
     * overload. NotificationService, GlobalState and ConfigService are paired in the same way.
     */
    fun inject(notificationService: CompanionService)
    /**
     * A call such as inject(this) from inside ConfigServiceImpl resolves to the ConfigServiceImpl
     * overload below, because Kotlin picks the most specific parameter type. A reference typed as
     * ConfigService lands here and gets only members visible on ConfigService.
     */
    fun inject(service: ConfigService)
    fun inject(impl: ConfigServiceImpl)
    fun inject(sharedPreferenceService: EncryptedSharedPreferenceServiceImpl)
    fun inject(globalState: GlobalState)
    fun inject(fragment: ClearPreferencesFragment)
    fun inject(fragment: DevModeFeatureToggleFragment)
    fun inject(deleteNotificationReceiver: DeleteNotificationReceiver)
    fun inject(notificationService: NotificationService)
    fun inject(rnSettingsScreenInterceptor: RNSettingsScreenInterceptor)
    fun inject(rnGetBookingsInterceptor: RNGetBookingsInterceptor)
    fun inject(rnOpenTicketFallBackInterceptor: RNOpenTicketFallBackInterceptor)
    fun inject(service: BookingServiceHelper)
    fun inject(kibanaAssignmentLoggerInterceptor: KibanaAssignmentLoggerInterceptor)
    fun inject(kibanaErrorLoggingInterceptor: KibanaErrorLoggingInterceptor)
    fun inject(viewModel: RetrieveAnonymousTicketsViewModel)
    fun inject(fragment: com.ellaro.rosie.tickets.AnonymousPlaceholderFragment)
    fun inject(view: com.ellaro.rosie.tickets.views.TicketHeaderView)
    fun inject(presenter: com.ellaro.rosie.tickets.TicketsActivityPresenterImpl)
    fun inject(moveMticketDialog: MoveMticketDialog)
    fun inject(dialog: com.ellaro.rosie.tickets.mticket.ui.ActivateTicketConfirmationDialog)
    fun inject(view: MoneyTextView)
    fun inject(baseViewModel: BaseViewModel)
    fun inject(notificationReceiver: NotificationReceiver)

    // Older account and payment screens that inject themselves through this graph
    fun inject(sheet: com.ellaro.rosie.profile.account.SignInSheet)
    fun inject(sheet: com.ellaro.rosie.paymentdetails.card.SecurePaymentInfoSheet)
    fun inject(fragment: com.ellaro.rosie.devmode.DevModeFragment)

    // Older search-flow screens that inject themselves through this graph
    fun inject(activity: com.ellaro.rosie.activity.BasePreferenceActivity)
    fun inject(fragment: com.ellaro.rosie.fragment.CurrencyFragment)
    fun inject(fragment: com.ellaro.rosie.fragment.EllaRoSettingsFragment)
    fun inject(activity: com.ellaro.rosie.activity.SplashScreenActivity)
    fun inject(fragment: com.ellaro.rosie.fragment.SideMenuFragment)
    fun inject(fragment: com.ellaro.rosie.fragment.BaseLegDetailsFragment)
    /**
     * Two different classes named SrpRouteDetailsFragment exist, this one and the one in
     * srp.routedetails. The fully qualified types keep the overloads distinct, and each call binds
     * by its argument's static type.
     */
    fun inject(fragment: com.ellaro.rosie.srp.SrpRouteDetailsFragment)
    fun inject(fragment: com.ellaro.rosie.signin.SignInFragment)
    fun inject(fragment: com.ellaro.rosie.signup.SignUpFragment)
    /**
     * The same applies to the two ProfileDetailsFragment classes, in profiledetailsstatic and in
     * profiledetails.
     */
    fun inject(fragment: com.ellaro.rosie.profiledetailsstatic.ProfileDetailsFragment)
    fun inject(fragment: com.ellaro.rosie.profiledetails.ProfileDetailsFragment)
    fun inject(fragment: com.ellaro.rosie.profiledetails.CountrySelectionDialogFragment)
    fun inject(viewModel: com.ellaro.rosie.profiledetails.ProfileDetailsViewModel)

    // Older search-results sheets that inject themselves through this graph
    fun inject(fragment: com.ellaro.rosie.srp.ui.SrpSortFragment)
    fun inject(fragment: com.ellaro.rosie.srp.ui.SrpFiltersFragment)
    fun inject(fragment: com.ellaro.rosie.srp.routedetails.SrpRouteDetailsFragment)
    fun inject(view: com.ellaro.rosie.srp.ui.SrpCustomPageIndicator)
    fun inject(view: com.ellaro.rosie.ui.view.EarlierLaterWheelView)

    // Older results cells that inject themselves through this graph
    fun inject(view: com.ellaro.rosie.ui.cell.JourneyOverviewCell)
    fun inject(view: com.ellaro.rosie.ui.cell.JourneyOverviewCellTemp)
    fun inject(viewModel: com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel)
    fun inject(viewModel: com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel)

    // The older results screen's lists, sheets and presenters (activity.SearchResultsActivity)
    fun inject(fragment: com.ellaro.rosie.fragment.OutboundSearchResultsFragment)
    fun inject(fragment: com.ellaro.rosie.fragment.InboundSearchResultsFragment)
    fun inject(fragment: com.ellaro.rosie.fragment.FiltersFragment)
    fun inject(fragment: com.ellaro.rosie.fragment.RouteDetailsFragment)
    fun inject(presenter: com.ellaro.rosie.ui.results_lists.OutboundResultListPresenterImpl)
    fun inject(presenter: com.ellaro.rosie.ui.inbound_results_list.InboundResultsPresenterImpl)
    fun inject(fragment: com.ellaro.rosie.fragment.BookedJourneysListFragment)
    fun inject(fragment: com.ellaro.rosie.search.MainSearchFragment)
    fun inject(view: com.ellaro.rosie.search.MainSearchComponent)
    fun inject(implementation: com.ellaro.rosie.search.MainSearchComponentImplementation)
    /**
     * Dagger accepts a method of this shape only as a subcomponent factory. Each call creates a
     * new ResultsComponent from the given ResultsModule, and that component can also resolve
     * bindings from this graph.
     */
    fun newResultsComponent(module: com.ellaro.rosie.module.ResultsModule): com.ellaro.rosie.component.ResultsComponent
}
