/*
 * Hosts a React Native "shell" screen whose native behaviour comes from a ShellNativeHandler
 * chosen by the "route" intent extra. In onCreate the handler decides whether the toolbar layout
 * or the plain layout is used, is initialised, and then loads its native props asynchronously.
 * When those props arrive, onNativePropsLoaded merges them with props built from the intent,
 * starts the "shell" React application once, and attaches a lifecycle observer. Back presses,
 * permission results, activity results and AppEventDispatcher events all go to the handler or to
 * the injected interceptors. The dispatcher registration is undone in onDestroy.
 */
package com.ellaro.rosie.react.shell

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.PermissionListener
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.R
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.react.databinding.ActivityShellBinding
import com.ellaro.rosie.react.databinding.ActivityWithToolbarBinding
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.GEAppEventGoBackToSearch
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.GEAppEventPDPNavigateToHome
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.GEAppEventProfileDidFinish
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.GEAppShowAppRateUs
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.GEAppUserSignout
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.facebookAuth
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.googleAuth
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event.showSignUp
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.react.modules.RNNotificationPermissions
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor
import com.ellaro.rosie.react.navigation.ShellExternalRouter
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandlersMap
import com.ellaro.rosie.tracking.analytics.BigBrother
import javax.inject.Inject
import timber.log.Timber

class ShellActivity : BaseReactHolderActivity(), AppEventDispatcher.EventHandler, ReactInstanceEventListener {

    @Inject
    lateinit var nativeHandlerMap: ShellNativeHandlersMap

    @Inject
    lateinit var initialPropsCreator: ShellInitialPropsCreator

    @Inject
    lateinit var externalRouter: ShellExternalRouter

    @Inject
    lateinit var rnBookingInterceptor: RNBookingInterceptor

    @Inject
    lateinit var rnOpenTicketFallBackInterceptor: RNOpenTicketFallBackInterceptor

    @Inject
    lateinit var rnSettingsScreenInterceptor: RNSettingsScreenInterceptor

    @Inject
    lateinit var oAuthTokenProvider: OAuthTokenProvider

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var logger: LoggerService

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var prefService: SharedPreferencesService

    @Inject
    lateinit var navigator: Navigator

    val reactRootView: ReactRootView by lazy { ReactRootView(this) }

    private lateinit var bindingShell: ActivityShellBinding
    private lateinit var bindingToolbar: ActivityWithToolbarBinding

    lateinit var bookingTransactionId: String

    /**
     * Resolved on first access in onCreate. Because route is lazy too, the handler stays fixed for
     * the activity's life even if onNewIntent later replaces the intent.
     */
    private val nativeHandler: ShellNativeHandler by lazy {
        nativeHandlerMap.get(route)
    }

    private var permissionListener: PermissionListener? = null

    private val route: String by lazy {
        // A missing extra becomes an empty string rather than null, so route is never null.
        intent.getStringExtra("route") ?: ""
    }

    /**
     * Runs only when the handler does not consume the press. As task root the activity finishes,
     * and the press is still forwarded to the React instance manager in the same call.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!nativeHandler.isBackPressHandled()) {
                if (isTaskRoot) {
                    finish()
                }
                reactNativeHost?.reactInstanceManager?.onBackPressed()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The stored listener is notified before the notification-specific handling, so both run
        // for a notification request.
        permissionListener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RNNotificationPermissions.NOTIFICATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A granted first result resolves the shared promise with permissionStatus 3. An
                // empty or denied result resolves it with 2 instead.
                RNNotificationPermissions.onRequestPermissionPromise.resolve(Arguments.createMap().apply { putInt("permissionStatus", 3) })
            } else {
                RNNotificationPermissions.onRequestPermissionPromise.resolve(Arguments.createMap().apply { putInt("permissionStatus", 2) })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (route == ShellRoutes.BDP.value) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        }

        // TODO: Is it possible to inject the visibility as a property for binding?
        if (nativeHandler.isToolbarVisible()) {
            bindingToolbar = ActivityWithToolbarBinding.inflate(layoutInflater).apply {
                setContentView(root)
            }

            initToolBar()
        } else {
            bindingShell = ActivityShellBinding.inflate(layoutInflater).apply {
                setContentView(root)
            }
        }
        nativeHandler.init(this, externalRouter, oAuthTokenProvider, configService)
        // The React app starts only inside this callback, so nothing is shown until the handler
        // delivers its props.
        nativeHandler.loadNativeProps { onNativePropsLoaded(it) }
        if (route == ShellRoutes.USER_REFERRALS.value) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        reactNativeHost?.let {
            it.reactInstanceManager.addReactInstanceEventListener(this)
            // addReactInstanceEventListener fires only on a future initialisation. If a context
            // already exists, the handlers are registered directly so they are not missed.
            if (it.hasInstance()) {
                if (it.reactInstanceManager.currentReactContext != null) {
                    onReactContextInitialized(it.reactInstanceManager.currentReactContext!!)
                }
            }
        }
    }

    private fun openTicketViewerFallBack(bookingId: String) {
        rnOpenTicketFallBackInterceptor.openTicketViewer(bookingId, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This updates the intent read later by onResume and onNativePropsLoaded, but not the
        // lazily cached route.
        setIntent(intent)
    }

    private fun onNativePropsLoaded(nativeProps: Bundle?) {
        val allNativeProps = Bundle()
        // Base props come from the intent's data URI and extras; screen-specific props are layered
        // on top.
        allNativeProps.putAll(initialPropsCreator.create(intent?.data, intent.extras))

        // Local props. Screen Specific
        nativeProps?.let { it ->
            allNativeProps.putBundle(
                "routeNativeProps",
                Bundle().apply { putBundle("/$route", it) })
        }

        // Local props. For react navigation
        if (nativeHandler.isReactNavigation()) {
            allNativeProps.putString(KEY_REACT_NAVIGATION_ROUTE, route)
            // For react-navigation routes the handler props are also copied flat at the top level.
            // There they overwrite any same-named keys from initialPropsCreator.
            nativeProps?.let { allNativeProps.putAll(it) }
        }

        startReactApp(allNativeProps)

        if (nativeHandler.isModal()) {
            overridePendingTransition(R.anim.slide_up, R.anim.no_anim)
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim)
        }
        // The observer is added only after the app has started. This happens once per props load.
        lifecycle.addObserver(
            ShellActivityObserver(
                reactNativeHost,
                reactRootView,
                ShellEventHandler(nativeHandler)
            )
        )
    }

    private fun startReactApp(allNativeProps: Bundle?) {
        // The root view is started at most once. If it already has an instance manager, neither
        // startReactApplication nor addView runs again.
        if (reactRootView.reactInstanceManager == null) {
            reactRootView.startReactApplication(
                reactNativeHost.reactInstanceManager,
                "shell", allNativeProps
            )
            if (nativeHandler.isToolbarVisible()) {
                bindingToolbar.container.addView(reactRootView)
            } else {
                bindingShell.container.addView(reactRootView)
            }
        }
    }

    private fun initToolBar() {
        // Dark status-bar icons are drawn on the white bar set below.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The translucent flag is cleared because a statusBarColor set while it stays on would not
        // show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.statusBarColor = ContextCompat.getColor(this, R.color.white)

        setSupportActionBar(bindingToolbar.toolbar)
        bindingToolbar.toolbar.setNavigationIcon(R.drawable.ic_close_light_blue)
        supportActionBar?.setTitle(R.string.passengers_picker_header)
        // The navigation icon goes through onBackPressed, so it takes the same dispatcher and
        // handler path as the system back button.
        bindingToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The exit animation mirrors the enter one: modal screens slide down and others slide out to
     * the right.
     */
    override fun finish() {
        super.finish()
        if (nativeHandler.isModal()) {
            overridePendingTransition(R.anim.no_anim, R.anim.slide_down)
        } else {
            overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right)
        }
    }

    override fun onResume() {
        super.onResume()
        nativeHandler.onShellActivityResumed()

        // Emits an active-screen event only when the intent carries a data URI. The URL comes from
        // initialPropsCreator.
        intent.data?.let {
            reactNativeHost.getNativeModule(GEEventEmitter::class.java)
                ?.sendActiveScreenEvents(initialPropsCreator.getUrl(it))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        nativeHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun invokeDefaultOnBackPressed() {
        // On the BDP route the default back handling is skipped
        if (route != ShellRoutes.BDP_ROUTE.value)
            super.invokeDefaultOnBackPressed()
    }

    override fun onDestroy() {
        // Removes both registrations made in onCreate and onReactContextInitialized, so the React
        // host keeps no reference to a destroyed activity.
        super.onDestroy()
        reactNativeHost?.reactInstanceManager?.removeReactInstanceEventListener(this)
        reactNativeHost?.reactInstanceManager?.currentReactContext?.getNativeModule(
            AppEventDispatcher::class.java
        )?.removeEventHandler(this)
    }

    /**
     * Go back event from React-native module
     */
    fun goBackEventFromRN() {
        // When this is the only activity in the task, home is opened first so that finishing does
        // not leave the task empty.
        if (isTaskRoot) {
            navigator.navigate(this, Navigator.Screen.HOME)
        }
        finish()
    }

    override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
        // The whole switch is posted to the UI thread, so finish and the interceptors run on the
        // main thread whichever thread delivers the event.
        runOnUiThread {
            Timber.d("RN Check-Event = $event, Data = $payload")
            when (event) {
                GEAppEventGoBackToSearch -> {
                    // The flag is stored under the event's own name, set to true, before this
                    // screen closes.
                    prefService.setBooleanPreference(GEAppEventGoBackToSearch.toString(), true)
                    finish()
                }
                // The three auth events share one interceptor call, which receives the event to
                // tell them apart.
                showSignUp -> rnBookingInterceptor.handleAuthEvents(this, event)
                googleAuth -> rnBookingInterceptor.handleAuthEvents(this, event)
                facebookAuth -> rnBookingInterceptor.handleAuthEvents(this, event)
                // Go back to the home screen from PDP
                GEAppEventPDPNavigateToHome -> {
                    // No native navigation happens here; the request is sent back to the JS side
                    // as "goToHomeScreen" with no payload.
                    reactNativeHost.getNativeModule(GEEventEmitter::class.java)?.sendEvent("goToHomeScreen", null)
                }
                GEAppUserSignout -> {
                    rnSettingsScreenInterceptor.logout(this)
                    finish()
                }
                GEAppShowAppRateUs -> rnSettingsScreenInterceptor.rateUs(this)
                GEAppEventProfileDidFinish -> finish()
                else -> Unit
            }
        }
    }

    /**
     * Only GEAppEventGoBackToSearch and GEAppEventPDPNavigateToHome are registered to this
     * activity here.
     */
    public override fun onReactContextInitialized(context: ReactContext) {
        context?.getNativeModule(AppEventDispatcher::class.java)?.apply {
            setEventHandler(GEAppEventGoBackToSearch, this@ShellActivity)
            setEventHandler(GEAppEventPDPNavigateToHome, this@ShellActivity)
        }
    }

    companion object {
        const val KEY_REACT_NAVIGATION_ROUTE = "reactNavigationRoute"
    }

    /**
     * Only the latest listener is kept, so a new request replaces the earlier one. With null
     * permissions the listener is still stored but no request is made.
     */
    override fun requestPermissions(permissions: Array<String?>?, requestCode: Int, listener: PermissionListener) {
        permissionListener = listener
        if (permissions != null) {
            requestPermissions(permissions, requestCode)
        }
    }
}
