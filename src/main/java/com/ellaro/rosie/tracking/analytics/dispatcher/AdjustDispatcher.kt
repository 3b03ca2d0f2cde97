/*
 * Sends app analytics to the Adjust SDK. The constructor configures and starts the SDK, and later
 * calls pass it events, lifecycle signals, deep links, push tokens and session data. Session
 * properties and the latest location are kept in mutable fields by addSessionProp and
 * onUserLocationChanged, and are read only when track builds an AdjustEvent, so they must be set
 * before the events that should carry them. Attribution comes both from the SDK listener and from
 * a delayed one-off fetch, and both paths go through updateAttribution to reach the optional
 * listener.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.base.Dispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.LifecycleAwareDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.LocationEnabledDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.NotificationEnabledDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.UserLocation
import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent
import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.session.AdjustSessionProperties
import com.ellaro.rosie.tracking.analytics.session.SessionCookiesProperty
import com.ellaro.rosie.tracking.analytics.session.SessionProperties
import com.ellaro.rosie.tracking.analytics.session.UserSession

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Creating an instance starts the Adjust SDK at once; both listeners are optional and are simply
 * skipped when null.
 */
class AdjustDispatcher(
    private val context: Context,
    subSessionId: String,
    val env: BigBrother.Environment,
    appStore: BigBrother.AppStore,
    private val attributionChangedListener: AttributionChangedListener?,
    private val deferredDeepLinkReceivedListener: DeferredDeepLinkReceivedListener?
) : Dispatcher, LifecycleAwareDispatcher, NotificationEnabledDispatcher, LocationEnabledDispatcher {

    /**
     * Set and cleared through addSessionProp/clearSessionProp; its goClientId supplier is invoked
     * again for each tracked event.
     */
    private var sessionCookies: SessionCookiesProperty? = null
    /**
     * Supplies the user ID attached to events; null until a UserSession is added.
     */
    private var userSession: UserSession? = null
    /**
     * Last reported location; it is never cleared, so events keep using it after updates stop.
     */
    private var currentLocation: UserLocation? = null

    init {
        // Only PROD maps to the production environment; every other environment value goes to
        // sandbox.
        val environment = if (env == BigBrother.Environment.PROD) {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX
        }

        // init adjust
        val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", environment)
        // Logging follows the same split: errors only in production, verbose everywhere else.
        if (env == BigBrother.Environment.PROD) {
            config.setLogLevel(LogLevel.ERROR)
        } else {
            config.setLogLevel(LogLevel.VERBOSE)
        }

        // Only the HUAWIE store sets a default tracker and reads the OAID; other stores keep the
        // config defaults.
        when (appStore) {
            BigBrother.AppStore.HUAWIE -> {
                config.setDefaultTracker("YOUR_ADJUST_DEFAULT_TRACKER")
                AdjustOaid.readOaid(context)
            }
            else -> {}
        }

        // Listeners have to be on the config before initSdk, which consumes it.
        config.setOnAttributionChangedListener { updateAttribution(it) }
        config.setOnDeferredDeeplinkResponseListener {
            // When no listener is set the link is dropped, because the false below also stops the
            // SDK from opening it.
            deferredDeepLinkReceivedListener?.onDeferredDeepLinkReceived(it)

            // return false - will prevent the SDK from automatically opening the deep link.
            false
        }
        Adjust.initSdk(config)
        // Added once at startup, so every tracked event carries the subsession ID passed to the
        // constructor.
        Adjust.addGlobalCallbackParameter("subsession_id", subSessionId)

        // Fetch the current attribution after a delay, retrying on failure
        Completable.fromAction {
            // The action only registers a callback, so retry(4) resubscribes only if this call
            // throws. That allows at most five attempts, each one delayed by one second.
            Adjust.getAttribution {
                this@AdjustDispatcher.updateAttribution(it)
            }
        }
            .delaySubscription(1, TimeUnit.SECONDS)
            .retry(4)
            .applyIoScheduler()
            .subscribe()
    }

    /**
     * Shared by the config listener and the startup fetch. The listener is called inside the
     * getAdid callback, so it gets whatever adid Adjust holds at that moment, which may be null,
     * together with every attribution field.
     */
    private fun updateAttribution(attribution: AdjustAttribution) {
        Adjust.getAdid { adid ->
            Timber.d(
                "adjust updateAttribution $adid ${attribution.trackerName} ${attribution.network} " +
                    "${attribution.campaign} ${attribution.adgroup} ${attribution.creative} " +
                    "${attribution.clickLabel} ${attribution.trackerToken} ${attribution.fbInstallReferrer}"
            )

            attributionChangedListener?.onAttributionChanged(
                adid,
                attribution.trackerName,
                attribution.network,
                attribution.campaign,
                attribution.adgroup,
                attribution.creative,
                attribution.clickLabel,
                attribution.trackerToken,
                attribution.fbInstallReferrer
            )
        }
    }

    /**
     * Only AdjustDispatchedEvent instances reach Adjust; any other Event is silently ignored.
     */
    override fun track(event: Event) {
        if (event is AdjustDispatchedEvent) {
            Adjust.trackEvent(getAdjustEvent(event))
        }
    }

    override fun addSessionProp(session: SessionProperties) {
        // Any SessionProperties subtype other than these three is ignored.
        when (session) {
            is SessionCookiesProperty -> {
                sessionCookies = session
            }
            is UserSession -> {
                userSession = session
            }
            is AdjustSessionProperties -> {
                // These become global parameters, so they attach to every later event until
                // clearSessionProp removes them.
                for ((key, value) in session.adjustSessionCallbackParameters) {
                    Adjust.addGlobalCallbackParameter(key, value)
                }
            }
        }
    }

    /**
     * Undoes what addSessionProp set for the matching type; Adjust parameters are removed by key
     * and their values are not consulted.
     */
    override fun clearSessionProp(session: SessionProperties) {
        val isAdjustSessionProperties = session is AdjustSessionProperties
        if (isAdjustSessionProperties) {
            // Removes the saved value for given key.
            val adjustSessionProperties = session as AdjustSessionProperties
            for ((key, value) in adjustSessionProperties.adjustSessionCallbackParameters) {
                Adjust.removeGlobalCallbackParameter(key)
            }
        }

        val isSessionCookiesProperty = session is SessionCookiesProperty
        if (isSessionCookiesProperty) {
            sessionCookies = null
        }

        when {
            isSessionCookiesProperty -> {
                sessionCookies = null
            }
            session is UserSession -> {
                userSession = null
            }
            isAdjustSessionProperties -> {
                val adjustSessionProperties = session as AdjustSessionProperties
                for ((key, value) in adjustSessionProperties.adjustSessionCallbackParameters) {
                    Adjust.removeGlobalCallbackParameter(key)
                }
            }
        }
    }

    override fun onCreate(activity: Activity) {
        // Activities launched without a data URI send nothing to Adjust.
        activity.intent?.data?.let { uri ->
            val url = uri.toString()
            // Organic links are wrapped in a tracker URL that carries the original URI as adgroup;
            // every other link is processed unchanged.
            val link =
                if (isOrganicLink(url)) {
                    AdjustDeeplink(Uri.parse("https://atvf.adj.st?adj_t=YOUR_ADJUST_TRACKER_TOKEN&adj_engagement_type=fallback_click&adgroup=$uri"))
                } else {
                    AdjustDeeplink(uri)
                }
            Adjust.processDeeplink(link, activity)
        }
    }

    private val regex = "https:\\/\\/.*travelapp.*".toRegex()

    /**
     * An https URL containing travelapp and no query string counts as organic; any '?' makes it
     * non-organic, because matches needs the whole string to fit.
     */
    private fun isOrganicLink(url: String) = url.matches(regex) && !(url.contains("?"))

    /**
     * Must be driven from the host activity's lifecycle so Adjust can measure session time.
     */
    override fun onPause() {
        Adjust.onPause()
    }

    override fun onResume() {
        Adjust.onResume()
    }

    override fun registerNotificationToken(token: String) {
        Adjust.setPushToken(token, context)
    }

    override fun onUserLocationChanged(userLocation: UserLocation) {
        currentLocation = userLocation
    }

    /**
     * Fallback for callback values sent empty. subsession_id gets the user UUID, go_client_id gets
     * the client ID, and any other key gets a fixed literal.
     */
    private fun fetchValueForKey(key: String?): Any? {
        return when (key) {
            "subsession_id" -> getDefaultSubsessionId()
            "go_client_id" -> getDefaultGoClientId()
            else -> "default_value"
        }
    }

    private fun getDefaultSubsessionId(): String {
        return UserUUIDHelper.userUUID
    }

    private fun getDefaultGoClientId(): String {
        return DataUtil.getClientId()
    }

    /**
     * Event parameters are added first, then the timestamp, client and user IDs, then location,
     * with the optional partner copies last.
     */
    private fun getAdjustEvent(dispatchedEvent: AdjustDispatchedEvent): AdjustEvent {
        val event = AdjustEvent(dispatchedEvent.adjustEventName)
        for ((key, rawValue) in dispatchedEvent.adjustCallbackParams) {
            // For example, a go_client_id entry holding null or "" is replaced by DataUtil's
            // client ID, while a non-empty value is sent through toString.
            val value = if (rawValue == null || rawValue.toString().isEmpty()) fetchValueForKey(key) else rawValue
            event.addCallbackParameter(key, value.toString())
        }
        for ((key, value) in dispatchedEvent.adjustPartnerParams) {
            event.addPartnerParameter(key, value.toString())
        }
        val revenue = dispatchedEvent.adjustRevenue
        if (revenue != null) {
            // The price is converted to a double for the SDK, together with its currency code.
            event.setRevenue(revenue.price.toDouble(), revenue.currency)
        }

        // Wall-clock time in milliseconds since the epoch.
        val timestamp = System.currentTimeMillis().toString()
        // The same timestamp string is reused for the partner parameter below, so both copies
        // match.
        event.addCallbackParameter("timestamp", timestamp)

        // goClientId is a supplier called on each event to get the current value; when the cookies
        // or its result are null, the parameter is left out.
        val goClientId = sessionCookies?.goClientId?.invoke()
        if (goClientId != null) {
            event.addCallbackParameter("go_client_id", goClientId)
        }
        val userId = userSession?.userProfile?.userId
        if (userId != null) {
            event.addCallbackParameter("ellaro_user_id", userId)
        }

        // Location is added only when the event opts in and a location has already been reported.
        if (dispatchedEvent.enableCollectingLocationParams) {
            currentLocation?.let {
                event.addCallbackParameter("geo_latitude", it.lat)
                event.addCallbackParameter("geo_longitude", it.lng)
            }
        }

        // Partner parameters repeat the timestamp, user ID and, if enabled, the location already
        // added as callback parameters.
        if (dispatchedEvent.enableCollectingSessionPartnerParams) {
            event.addPartnerParameter("timestamp", timestamp)
            userSession?.userProfile?.userId?.let {
                event.addPartnerParameter("ellaro_user_id", it)
            }

            if (dispatchedEvent.enableCollectingLocationParams) {
                currentLocation?.let {
                    event.addPartnerParameter("geo_latitude", it.lat)
                    event.addPartnerParameter("geo_longitude", it.lng)
                }
            }
        }

        return event
    }
}
