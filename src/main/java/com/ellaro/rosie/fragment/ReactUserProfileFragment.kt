/*
 * Hosts a React Native screen registered as "passenger-details" inside a fragment, starting it
 * with props built from the stored user profile, locale, environment URL, launch deeplink
 * preferences and config assignments. The root view is created in onCreateView, attached to the
 * container in onViewCreated, and unmounted in onDestroyView. While resumed, the fragment listens
 * for React context initialization and registers itself with the AppEventDispatcher for two
 * profile events, and onPause undoes this. A finish event refetches the user, stores it, updates
 * the tracking session and closes the activity. A save event overwrites the stored profile from
 * the event payload.
 */
package com.ellaro.rosie.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.getSupportedLocale
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.profile.extension.trackingSessionModel
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.AppEventDispatcher.Event
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.react.modules.Performance
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.session.UserSession
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ReactUserProfileFragment :
    BaseFragment(),
    ReactInstanceEventListener,
    AppEventDispatcher.EventHandler {

    @Inject
    lateinit var userProfileService: UserProfileWebService

    @Inject
    lateinit var reactNativeHost: OmioReactHost

    @Inject
    lateinit var envURLService: EnvironmentURLsService

    @Inject
    lateinit var prefService: SharedPreferencesService

    @Inject
    lateinit var oAuthTokenProvider: OAuthTokenProvider

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService

    @Inject
    lateinit var configService: ConfigService

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var reactRootView: ReactRootView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so tracing starts only if a React context is already live
        // at this point; otherwise only a warning is logged.
        startTracing()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_react_user_profile, parent, false)
        // The React app is started here, but the root view is only added to the container in
        // onViewCreated.
        reactRootView = ReactRootView(context).apply {
            startReactApplication(
                reactNativeHost.reactInstanceManager,
                "passenger-details",
                initialProps()
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.container).addView(reactRootView)
    }

    override fun onDestroyView() {
        // Detaches the view from the container, then unmounts the React app, and drops the
        // reference so the view is not held past the fragment's view lifecycle.
        view?.findViewById<FrameLayout>(R.id.container)?.removeView(reactRootView)
        reactRootView?.unmountReactApplication()
        reactRootView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        reactNativeHost.reactInstanceManager.apply {
            addReactInstanceEventListener(this@ReactUserProfileFragment)
            // When the context is already up, handlers are registered immediately instead of
            // waiting for the listener callback.
            currentReactContext?.let {
                onReactContextInitialized(it)
            }
        }

        reactNativeHost.getNativeModule(GEEventEmitter::class.java)
            ?.sendActiveScreenEvents("omionav://shell/passenger-details")
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registrations made in onResume so dispatcher events are not handled while
        // paused.
        getDispatcher()?.removeEventHandler(this)
        reactNativeHost.reactInstanceManager?.removeReactInstanceEventListener(this)
    }

    /**
     * Both events route to onDispatcherEvent, which branches on the event type.
     */
    override fun onReactContextInitialized(context: ReactContext) {
        getDispatcher()?.setEventHandler(
            Event.GEAppEventProfileDidFinish,
            this
        )

        getDispatcher()?.setEventHandler(
            Event.GEAppEventProfileSaveLocalData,
            this
        )
    }

    /**
     * Null when no React context exists yet or the module is absent, so every caller goes through
     * a safe call.
     */
    private fun getDispatcher() = reactNativeHost.reactInstanceManager
        ?.currentReactContext
        ?.getNativeModule(AppEventDispatcher::class.java)

    override fun onDispatcherEvent(event: Event, payload: ReadableMap?, callback: Callback?) {
        when (event) {
            Event.GEAppEventProfileDidFinish -> {
                // The user is fetched on the IO scheduler. Only on success is it stored and the
                // activity finished. Errors are just logged, and the empty error lambda in
                // subscribe keeps RxJava from throwing for an unhandled error.
                userProfileService.getUser().applyIoScheduler()
                    .doOnSuccess { user ->
                        sharedPreferencesService.saveUserPreference(user)
                        bigBrother.addSessionProperties(UserSession(user.trackingSessionModel()))

                        // Result code 200 tells the launching activity that the profile flow
                        // completed.
                        activity?.setResult(200)
                        activity?.finish()
                    }
                    .doOnError { throwable ->
                        Timber.e(throwable)
                    }
                    .subscribe({ }, { })
            }
            Event.GEAppEventProfileSaveLocalData -> {
                // Requires a stored profile, since !! throws otherwise. Every listed field is
                // overwritten, so a null payload sets all of them to null.
                val user = sharedPreferencesService.userProfile!!
                user.apply {
                    userId = payload?.getString("userId")
                    title = payload?.getString("title")
                    firstName = payload?.getString("firstName")
                    setEmail(payload?.getString("email"))
                    lastName = payload?.getString("lastName")
                    dateOfBirth = payload?.getString("dateOfBirth")
                    passportNumber = payload?.getString("passportNumber")
                    mobilePhoneNumber = payload?.getString("mobilePhoneNumber")
                    mobilePhonePrefix = payload?.getString("mobilePhonePrefix")
                    addressLine1 = payload?.getString("addressLine1")
                    addressLine2 = payload?.getString("addressLine2")
                    zip = payload?.getString("zip")
                    city = payload?.getString("city")
                }.also {
                    // Persists the edited profile and pushes it into the tracking session, as the
                    // finish branch does for the fetched user.
                    sharedPreferencesService.saveUserPreference(it)
                    bigBrother.addSessionProperties(UserSession(it.trackingSessionModel()))
                }
            }
            else -> {
            }
        }
    }

    private fun getBasePath(): String {
        val upUrl = URL(envURLService.env.userProfileURL)
        return URL(upUrl.protocol, upUrl.host, upUrl.port, "").toString()
    }

    /**
     * Uses the same keys that the save-local-data branch reads back from the payload. It throws if
     * no profile is stored, which makes initialProps and therefore onCreateView throw as well.
     */
    private fun getLocalUserData(): Bundle {
        val user = sharedPreferencesService.userProfile!!
        return Bundle().apply {
            putString("userId", user.userId)
            putString("title", user.title)
            putString("firstName", user.firstName)
            putString("lastName", user.lastName)
            putString("email", user.getEmail())
            putString("dateOfBirth", user.dateOfBirth)
            putString("passportNumber", user.passportNumber)
            putString("mobilePhoneNumber", user.mobilePhoneNumber)
            putString("mobilePhonePrefix", user.mobilePhonePrefix)
            putString("addressLine1", user.addressLine1)
            putString("addressLine2", user.addressLine2)
            putString("zip", user.zip)
            putString("city", user.city)
        }
    }

    private fun initialProps(): Bundle {
        return Bundle().apply {
            putString(
                "locale",
                locale.getSupportedLocale(configService.supportedApiLocales)
            )
            putString("basePath", getBasePath())
            putBundle("localUserData", getLocalUserData())

            // Falls back to the default deeplink preference when no launch deeplink is stored. The
            // value can still be null if neither preference is set.
            val deeplink = prefService.getPreferenceString("app-launch-deeplink")
                ?: prefService.getPreferenceString("default-app-launch-deeplink")

            putString("initialActiveUrl", deeplink)
            putBundle("assignments", configService.assignmentsAsProps)
        }
    }

    /**
     * Both trace names go to the Performance native module of the current context. Nothing is
     * traced if that context or module is missing.
     */
    private fun startTracing() {
        val performance = reactNativeHost.reactInstanceManager.currentReactContext
            ?.getNativeModule(Performance::class.java)

        if (performance == null) {
            Timber.w("Couldn't start user profile tracing")
            return
        }

        performance.startTrace("react_bcp_load")
        performance.startTrace("react_bcp_mount")
    }
}
