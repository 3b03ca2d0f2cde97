package com.ellaro.rosie.react.shell.nativehandlers

import android.content.Intent
import android.os.Bundle
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.navigation.ShellExternalRouter
import com.ellaro.rosie.react.shell.ShellActivity
import java.util.EnumMap
import timber.log.Timber

/**
 * Handler that lets the native host communicate with the React-Native shell for a given route.
 */
abstract class ShellNativeHandler {
    /**
     * The lateinit properties throw if they are read before init has run.
     */
    lateinit var externalRouter: ShellExternalRouter
    private lateinit var tokenProvider: OAuthTokenProvider
    private lateinit var configService: ConfigService
    private var signInCallback: Callback? = null
    lateinit var shellActivity: ShellActivity

    fun init(
        shellActivity: ShellActivity,
        externalRouter: ShellExternalRouter,
        oAuthTokenProvider: OAuthTokenProvider,
        configService: ConfigService
    ) {
        this.shellActivity = shellActivity
        this.externalRouter = externalRouter
        tokenProvider = oAuthTokenProvider
        this.configService = configService
        // The defaults go into the shared events map, so a handler that registers its own handler
        // for one of these events afterwards replaces the default.
        createDefaultNavigationEvents()
    }

    /**
     * Maps actions received as [AppEventDispatcher.Event] to native operations.
     */
    val events = EnumMap<AppEventDispatcher.Event, (properties: ReadableMap, callback: Callback?) -> Unit>(
        AppEventDispatcher.Event::class.java
    )

    /**
     * Registers the default native handling for the navigation [AppEventDispatcher.Event]s.
     */
    private fun createDefaultNavigationEvents() {
        events[AppEventDispatcher.Event.GEAppEventNavigateBackInternal] = { _, callback ->
            shellActivity.runOnUiThread {
                shellActivity.goBackEventFromRN()
            }
            callback?.invoke()
        }
        events[AppEventDispatcher.Event.GEAppEventNavigateToHome] = { _, _ ->
            shellActivity.runOnUiThread {
                externalRouter.routeToHome()
            }
        }
        events[AppEventDispatcher.Event.GEAppEventCPGoMyBookingArchived] = { _, _ ->
            shellActivity.runOnUiThread {
                externalRouter.routeToArchivedBooking()
            }
        }
        events[AppEventDispatcher.Event.GEAppEventCPOpenSignInSheet] = { _, callback ->
            shellActivity.runOnUiThread {
                // Kept until the sign-in result (9012) or the next resume hands it the new token.
                signInCallback = callback
                externalRouter.openSignInSheetInRedeemMode(shellActivity, 9012) {
                    notifyAndResetSignInCallbackWithUserAuthentication()
                }
            }
        }
        events[AppEventDispatcher.Event.GEAppEventLogoutUser] = { _, _ ->
            shellActivity.runOnUiThread {
                externalRouter.logoutUser(shellActivity)
            }
        }
    }

    /**
     * When sign in was made on a native side, we need to notify the RN shell.
     */
    private fun notifyAndResetSignInCallbackWithUserAuthentication() =
        tokenProvider.getLastAuthToken()?.let {
            Timber.i("notifyAndResetSignInCallbackWithUserAuthentication lastAuthToken")
            signInCallback?.invoke(it)
            // The callback is cleared after one call, so it fires at most once per sign-in.
            signInCallback = null
        }

    /**
     * Notify new authentications on the shell on Activity resume.
     */
    fun onShellActivityResumed() {
        notifyAndResetSignInCallbackWithUserAuthentication()
    }

    /**
     * Notify new authentications done with sign in on the shell.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        when (requestCode) {
            // sign-in request code
            9012 -> {
                notifyAndResetSignInCallbackWithUserAuthentication()
            }
        }
    }

    abstract fun isModal(): Boolean

    abstract fun isBackPressHandled(): Boolean

    abstract fun isReactNavigation(): Boolean

    abstract fun isToolbarVisible(): Boolean

    abstract fun loadNativeProps(callback: (Bundle?) -> Unit)
}
