package com.ellaro.rosie.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.NotificationBadgeTracker
import com.ellaro.rosie.app.navigation.deeplink.external.DefaultExternalDeepLinkParser
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.databinding.ActivityToplevelBinding
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.home.HomeFragment
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.UserInstallStatus
import com.ellaro.rosie.navigation.NavigationViewModel
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.profile.ProfileFragment
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.react.base.ReactFragment
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor
import com.ellaro.rosie.react.navigation.ShellExternalRouter
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.TicketsFragment
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * The app's main screen: a bottom navigation over four tabs (search home, explore, my bookings,
 * profile) shown in a pager, with the start-up splash on top until home has loaded. It opens the
 * tab an app route or deep link names, syncs the bookings, loads the experiment assignments and
 * answers the React Native screens' navigation events.
 */
class TopLevelActivity : BaseReactHolderActivity(), AppEventDispatcher.EventHandler, ReactInstanceEventListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    @Inject
    lateinit var companionService: CompanionService

    @Inject
    lateinit var notificationSegmentUseCase: NotificationSegmentUseCase

    @Inject
    lateinit var encryptedSharedPreferenceService: EncryptedSharedPreferenceService

    @Inject
    lateinit var surveyManager: SurveyManager

    @Inject
    lateinit var firebaseConfig: FirebaseConfig

    @Inject
    lateinit var prefService: SharedPreferencesService

    @Inject
    lateinit var searchDeeplinkParser: SearchDeeplinkParser

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var userInstallStatus: UserInstallStatus

    @Inject
    lateinit var logger: LoggerService

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var eventsAware: EventsAware

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var airportTransferManager: AirportTransferManager

    @Inject
    lateinit var syncBookingsUseCase: SyncBookingsUseCase

    @Inject
    lateinit var hasUpdatedBookingsUseCase: HasUpdatedBookingsUseCase

    @Inject
    lateinit var omioRemoteConfigService: OmioRemoteConfigService

    @Inject
    lateinit var loggerService: LoggerService

    @Inject
    lateinit var currencyPreference: CurrencyPreferences

    @Inject
    lateinit var externalRouter: ShellExternalRouter

    @Inject
    lateinit var oAuthTokenProvider: OAuthTokenProvider

    @Inject
    lateinit var userProfileService: UserProfileWebService

    @Inject
    lateinit var router: RosieExternalRouter

    @Inject
    lateinit var shellPropsCreator: ShellInitialPropsCreator

    @Inject
    lateinit var rnBookingInterceptor: RNBookingInterceptor

    @Inject
    lateinit var rnOpenTicketFallBackInterceptor: RNOpenTicketFallBackInterceptor

    private lateinit var binding: ActivityToplevelBinding

    private lateinit var navigationViewModel: NavigationViewModel

    private lateinit var notificationBadgeTracker: NotificationBadgeTracker

    private val disposables = CompositeDisposable()

    /**
     * The notification segments of the bookings that have updates, one list per booking, kept for
     * the badge tracking.
     */
    val notificationSegmentModelList: MutableList<List<NotificationSegmentModel>> = ArrayList()

    /**
     * The React Native callback waiting for the user to sign in natively.
     */
    private var signInCallback: Callback? = null

    private var bookingsBadgeShown = false

    private val tabs = Tab.values()

    /**
     * The tabs in the order the pager shows them: menu item, title, icon, the tab name the React
     * Native side knows, and the app route's sub path that opens it.
     */
    enum class Tab(val itemId: Int, val title: Int, val icon: Int, val nativeTab: GEEventEmitter.Companion.NativeTabs, val subPath: String) {
        HOME(R.id.navigation_search, R.string.dreamers_homeScreen_menuBarTap_searchTab, R.drawable.ic_tab_search, GEEventEmitter.Companion.NativeTabs.HOME, "home-search"),
        EXPLORE(R.id.navigation_explore, R.string.dreamers_homeScreen_menuBarTap_exploreTab, R.drawable.ic_tab_explore, GEEventEmitter.Companion.NativeTabs.EXPLORE, "explore"),
        BOOKINGS(R.id.navigation_tickets, R.string.dreamers_homeScreen_menuBarTap_ticketTab, R.drawable.ic_tab_bookings, GEEventEmitter.Companion.NativeTabs.BOOKING, "my-bookings"),
        PROFILE(R.id.navigation_profile, R.string.dreamers_homeScreen_menuBarTap_profileTab, R.drawable.ic_tab_profile, GEEventEmitter.Companion.NativeTabs.PROFILE, "profile")
    }

    /**
     * Receives the Branch session result and hands it back to the activity on the main thread.
     */
    class BranchInitListener(val topLevelActivity: TopLevelActivity) : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            Handler(Looper.getMainLooper()).post {
                TopLevelActivityBranchInitListenerOnInitFinished(this, referringParams, error)()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToplevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navigationViewModel = ViewModelProvider(this, viewModelFactory)[NavigationViewModel::class.java]
        notificationBadgeTracker = NotificationBadgeTracker(bigBrother)

        // The React context may not exist yet: its creation reports back to onReactContextInitialized.
        reactNativeHost.reactInstanceManager?.addReactInstanceEventListener(this)
        setupTabs()
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
        // Native home has nothing to wait for; the React Native home reports when it has loaded.
        if (!configService.isRNHomeScreenEnabled()) {
            hideSplash()
        }

        initOmioRemoteConfig()
        callSyncBookingsService()
        observeBookingUpdates()
        notificationBadgeTracker.trackNavigationBarShown()

        if (surveyManager.hasSurveyDataWithBookingInfo(intent)) {
            surveyManager.showPostTravelSurvey(surveyManager.getSurveyData(intent))
        }
    }

    override fun onStart() {
        super.onStart()
        Branch.getInstance()?.initSession(BranchInitListener(this), intent?.data, this)
    }

    override fun onResume() {
        super.onResume()
        reactNativeHost.reactInstanceManager?.currentReactContext?.let { onReactContextInitialized(it) }
    }

    override fun onReactContextInitialized(context: ReactContext) {
        context.getNativeModule(AppEventDispatcher::class.java)?.setHandlerForEvents(HANDLED_EVENTS, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            notifyAndResetSignInCallbackWithUserAuthentication()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        reactNativeHost.reactInstanceManager?.removeReactInstanceEventListener(this)
        reactNativeHost.reactInstanceManager?.currentReactContext
            ?.getNativeModule(AppEventDispatcher::class.java)
            ?.removeEventHandler(this)
        super.onDestroy()
    }

    /**
     * Back on another tab returns to home first; on home it leaves the app.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.navigationContentContainer.currentItem != Tab.HOME.ordinal) {
            binding.navigation.selectedItemId = Tab.HOME.itemId
        } else {
            super.onBackPressed()
        }
    }

    private fun setupTabs() {
        binding.navigation.menu.clear()
        tabs.forEach { tab ->
            binding.navigation.menu.add(Menu.NONE, tab.itemId, tab.ordinal, tab.title).setIcon(tab.icon)
        }
        binding.navigationContentContainer.isUserInputEnabled = false
        binding.navigationContentContainer.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = createTabFragment(tabs[position])
        }
        binding.navigation.setOnItemSelectedListener { item ->
            val tab = tabs.firstOrNull { it.itemId == item.itemId } ?: return@setOnItemSelectedListener false
            showTab(tab)
            true
        }
    }

    /**
     * The tabs that have a native screen show it; the others host the React Native shell on the
     * tab's route.
     */
    private fun createTabFragment(tab: Tab): Fragment = when (tab) {
        Tab.HOME -> if (configService.isRNHomeScreenEnabled()) {
            shellFragment(ShellRoutes.HOME_URL)
        } else {
            HomeFragment()
        }
        Tab.EXPLORE -> shellFragment(ShellRoutes.EXPLORE_URL)
        Tab.BOOKINGS -> TicketsFragment()
        Tab.PROFILE -> ProfileFragment()
    }

    private fun shellFragment(route: ShellRoutes): Fragment =
        ReactFragment.getInstance("shell", shellPropsCreator.create(ShellLauncher.getUri(this, route.value)), true)

    private fun showTab(tab: Tab) {
        binding.navigationContentContainer.setCurrentItem(tab.ordinal, false)
        if (tab == Tab.BOOKINGS && bookingsBadgeShown) {
            notificationBadgeTracker.trackNavigationClickWhenBadgeShown(notificationSegmentModelList)
        }
        reactNativeHost.getNativeModule(GEEventEmitter::class.java)?.sendActiveTabChangedEvents(tab.nativeTab)
    }

    private fun selectTab(tab: Tab) {
        if (binding.navigation.selectedItemId != tab.itemId) {
            binding.navigation.selectedItemId = tab.itemId
        } else {
            showTab(tab)
        }
    }

    /**
     * Opens the tab the intent names: the app router's sub path, or the screen of an app deep
     * link. Its other extras are left for that tab to read.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val extras = intent.extras?.let { Bundle(it) } ?: Bundle()
        var subPath = intent.getStringExtra(SUB_PATH_ARG)
        val data = intent.data
        if (subPath == null && data != null && DefaultExternalDeepLinkParser.isValidDeepLink(data)) {
            subPath = DefaultExternalDeepLinkParser.parseToInternalAppPath(data).split("/").getOrNull(1)
            DefaultExternalDeepLinkParser.parseArguments(data)?.let { extras.putParcelable(DEEP_LINK_OBJ_ARG, it) }
        }
        val tab = tabs.firstOrNull { it.subPath == subPath } ?: return
        navigationViewModel.setCurrentFragmentData(extras)
        if (tab == Tab.HOME) {
            (supportFragmentManager.findFragmentByTag("f${Tab.HOME.ordinal}") as? HomeFragment)?.arguments = extras
        }
        selectTab(tab)
    }

    private fun hideSplash() {
        binding.splash.visibility = View.GONE
    }

    /**
     * Loads the experiment assignments; the splash goes once they are in, or have failed.
     */
    private fun initOmioRemoteConfig() {
        lifecycleScope.launch {
            try {
                TopLevelActivityInitOmioRemoteConfigCoroutine(this@TopLevelActivity)()
            } catch (e: Exception) {
                Timber.e(e)
            }
            hideSplash()
        }
    }

    private fun callSyncBookingsService() {
        lifecycleScope.launch {
            try {
                syncBookingsUseCase(TopLevelActivityCallSyncBookingsServiceCallback(this@TopLevelActivity))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Shows the badge on the bookings tab while a booking has unseen updates, and keeps the
     * notification segments of those bookings for its tracking.
     */
    private fun observeBookingUpdates() {
        hasUpdatedBookingsUseCase().observe(this, TopLevelActivitySamObserverAdapter { hasUpdates ->
            bookingsBadgeShown = hasUpdates == true
            binding.navigation.getOrCreateBadge(Tab.BOOKINGS.itemId).isVisible = bookingsBadgeShown
            if (bookingsBadgeShown) {
                notificationBadgeTracker.trackBadgeShownOnNavigationBar(notificationSegmentModelList)
            }
        })
        ticketsRepository.getUpdatedBookingsIds().observe(this, TopLevelActivitySamObserverAdapter { ids ->
            @Suppress("UNCHECKED_CAST")
            updateNotificationSegments(ids as List<String>? ?: emptyList())
        })
    }

    private fun updateNotificationSegments(bookingKeys: List<String>) {
        val segmentsOf = TopLevelActivityUpdateNotificationSegmentCallback(this)
        val onSegments = TopLevelActivityUpdateNotificationListCallback(this)
        disposables.add(
            Single.fromCallable { bookingKeys.map(segmentsOf) }
                .applyIoScheduler()
                .subscribe({ onSegments(it) }, { TopLevelActivityUpdateNotificationErrorCallback(it) })
        )
    }

    /**
     * The notification segments of one booking, looked up by its composite key. Blocks, so it is
     * called off the main thread.
     */
    fun buildNotificationSegmentModel(key: String): List<NotificationSegmentModel> =
        notificationSegmentUseCase.getNotificationSegmentModel(BookingUtil.getBookingIdFromCompositeKey(key)).blockingGet()

    /**
     * Opens the link a Branch session carried: its original URL is turned into an app deep link
     * and handled like one.
     */
    fun parseBranchDeeplinkParams(referringParams: JSONObject?, error: BranchError?) {
        if (error != null) {
            Timber.d("BranchDeeplinkParsing: ${error.message}")
            return
        }
        val referringLink = referringParams?.optString("~referring_link")
        if (referringParams?.optBoolean("+clicked_branch_link") != true || referringLink.isNullOrBlank()) return
        val deepLink = DefaultExternalDeepLinkParser.parseBranchDeeplink(referringLink, true)
        handleIntent(Intent(Intent.ACTION_VIEW, deepLink))
    }

    /**
     * Hands the React Native screen that asked for a sign-in the new session's token, once.
     */
    fun notifyAndResetSignInCallbackWithUserAuthentication() {
        oAuthTokenProvider.getLastAuthToken()?.let { token ->
            signInCallback?.invoke(token)
            signInCallback = null
        }
    }

    override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
        runOnUiThread {
            when (event) {
                AppEventDispatcher.Event.GEAppEventHomeDidLoad -> hideSplash()
                AppEventDispatcher.Event.GEAppEventHideBottomTab -> binding.navigation.visibility = View.GONE
                AppEventDispatcher.Event.GEAppEventShowBottomTab -> binding.navigation.visibility = View.VISIBLE
                AppEventDispatcher.Event.GEAppEventSwitchTab -> {
                    val tabName = payload?.takeIf { it.hasKey("tab") }?.getString("tab")
                    tabs.firstOrNull { it.nativeTab.tab == tabName }?.let { selectTab(it) }
                }
                AppEventDispatcher.Event.GEAppEventNavigateToHome,
                AppEventDispatcher.Event.GEAppEventReturnToHome,
                AppEventDispatcher.Event.GEAppEventExploreGoHome -> selectTab(Tab.HOME)
                AppEventDispatcher.Event.GEAppEventCPGoMyBookingArchived -> externalRouter.routeToArchivedBooking()
                AppEventDispatcher.Event.GEAppEventCPOpenSignInSheet -> {
                    signInCallback = callback
                    externalRouter.openSignInSheetInRedeemMode(
                        this, SIGN_IN_REQUEST_CODE, TopLevelActivityOnDispatcherEventSignInCallback(this)
                    )
                }
                AppEventDispatcher.Event.GEAppEventProfileSaveLocalData -> {
                    val onProfile = TopLevelActivityOnDispatcherEventProfileCallback(this)
                    disposables.add(
                        userProfileService.getUser()
                            .applyIoScheduler()
                            .subscribe({ onProfile(it) }, { TopLevelActivityOnDispatcherEventErrorCallback(it) })
                    )
                }
                AppEventDispatcher.Event.GEAppEventLogoutUser -> externalRouter.logoutUser(this)
                AppEventDispatcher.Event.showSignUp,
                AppEventDispatcher.Event.googleAuth,
                AppEventDispatcher.Event.facebookAuth -> {
                    signInCallback = callback
                    rnBookingInterceptor.handleAuthEvents(this, event)
                }
                AppEventDispatcher.Event.GEAppEventCloseApp -> finish()
                else -> Unit
            }
        }
    }

    companion object {
        private const val SIGN_IN_REQUEST_CODE = 9012

        /**
         * The extra the app router names a sub path with, and the one its deep link argument
         * travels in.
         */
        private const val SUB_PATH_ARG = "routeTo"
        private const val DEEP_LINK_OBJ_ARG = "deepLinkObject"

        private val HANDLED_EVENTS = listOf(
            AppEventDispatcher.Event.GEAppEventHomeDidLoad,
            AppEventDispatcher.Event.GEAppEventHideBottomTab,
            AppEventDispatcher.Event.GEAppEventShowBottomTab,
            AppEventDispatcher.Event.GEAppEventSwitchTab,
            AppEventDispatcher.Event.GEAppEventNavigateToHome,
            AppEventDispatcher.Event.GEAppEventReturnToHome,
            AppEventDispatcher.Event.GEAppEventExploreGoHome,
            AppEventDispatcher.Event.GEAppEventCPGoMyBookingArchived,
            AppEventDispatcher.Event.GEAppEventCPOpenSignInSheet,
            AppEventDispatcher.Event.GEAppEventProfileSaveLocalData,
            AppEventDispatcher.Event.GEAppEventLogoutUser,
            AppEventDispatcher.Event.showSignUp,
            AppEventDispatcher.Event.googleAuth,
            AppEventDispatcher.Event.facebookAuth,
            AppEventDispatcher.Event.GEAppEventCloseApp,
        )

        /**
         * An app link that opens the search home: the app scheme with no screen or the search
         * screen.
         */
        fun isEllaRoHomeDeeplink(deepLink: String): Boolean {
            val uri = Uri.parse(deepLink)
            if (uri.scheme != ExternalDeepLink.Scheme.GO_EURO) return false
            val screen = uri.getQueryParameter(ExternalDeepLink.Key.SCREEN)
            return screen == null || screen == ExternalDeepLink.Screen.HOME_SEARCH
        }

        /**
         * An app link that opens the search results.
         */
        fun isEllaRoSRPDeeplink(deepLink: String): Boolean {
            val uri = Uri.parse(deepLink)
            return uri.scheme == ExternalDeepLink.Scheme.GO_EURO &&
                uri.getQueryParameter(ExternalDeepLink.Key.SCREEN) == ExternalDeepLink.Screen.SEARCH_RESULTS
        }

        /**
         * A web page link handed to the app: http(s) with a screen or a departure position.
         */
        fun isWebToAppDeeplink(deepLink: String): Boolean {
            val uri = Uri.parse(deepLink)
            if (uri.scheme != "http" && uri.scheme != "https") return false
            if (uri.query.isNullOrBlank()) return false
            return !uri.getQueryParameter(ExternalDeepLink.Key.SCREEN).isNullOrBlank() ||
                !uri.getQueryParameter(ExternalDeepLink.Key.FROM_CITY_ID_HTTP).isNullOrBlank()
        }
    }
}
