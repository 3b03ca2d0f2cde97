/*
 * Keeps the analytics state that Snowplow events carry: required and optional context objects, A/B
 * experiment buckets, and the user id and language on the tracker's subject. addSessionProp and
 * clearSessionProp fill and empty two maps keyed by context type. getEventData and
 * exportTrackerSessionContexts read those maps to build lists of self-describing JSON contexts.
 * Each map is a LinkedHashMap wrapped for synchronization, so contexts come out in insertion
 * order, and every loop over one holds that map's lock. trackSelfDescribingEvent queues events
 * while getTracker yields nothing and sends the queue once it does.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.base.AppABExperimentAwareDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.Dispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.SnowplowDeprecatedEventsDispatcher
import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.event.base.SnowplowDispatchedEvent
import com.ellaro.rosie.tracking.analytics.session.AppLocaleSessionProperty
import com.ellaro.rosie.tracking.analytics.session.SessionProperties
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.analytics.session.UserSession
import com.instabug.library.util.DeviceStateProvider
import com.snowplowanalytics.core.utils.Util
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.PageView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.payload.TrackerPayload
import com.snowplowanalytics.snowplow.tracker.SessionState
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import okhttp3.OkHttpClient
import org.json.JSONArray
import timber.log.Timber

class SnowplowDispatcher(
    private val context: Context,
    val subSessionId: String,
    userAgent: String,
    appLocale: Locale,
    env: BigBrother.Environment,
    okHttpClient: OkHttpClient
) : Dispatcher,
    AppABExperimentAwareDispatcher,
    SnowplowDeprecatedEventsDispatcher {

    /**
     * Read only by getSessionContext, where each of its fields, when set, takes precedence over
     * the tracker's live session value.
     */
    private var lastSessionState: SessionState? = null

    private var trackerSP: TrackerController? =null

    private fun getTracker(): TrackerController? {
        return null
    }

    /**
     * Optional contexts are attached to an event only when that event lists the type in
     * includedContexts; there is at most one context per type.
     */
    private val optionalContexts: MutableMap<SnowplowContextType, SnowplowContext> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Required contexts: getEventData attaches every entry to every event, and
     * exportTrackerSessionContexts exports every entry.
     */
    private val sessionContexts: MutableMap<SnowplowContextType, SnowplowContext> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Maps each experiment name to its bucket; a later addExperiment call with the same name
     * replaces the bucket.
     */
    private val runningExperiments: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())

    private val deferredEvents: MutableList<SnowplowDispatchedEvent> = Collections.synchronizedList(ArrayList())
    private val deferredSelfDescribingEvents: MutableList<SelfDescribing> = Collections.synchronizedList(ArrayList())

    override fun flush() {
        super.flush()
    }

    override fun track(event: Event) {
    }

    override fun trackDeprecatedEvent(event: PageView) {
    }

    override fun trackDeprecatedEvent(event: Structured) {
    }

    fun trackSelfDescribingEvent(schema: String, data: Map<String, Any>) {

        val sfEvent = SelfDescribing(schema, data)
        val tracker = getTracker()
        Timber.d("GEConfiguration OmioRemoteConfig tracker = $tracker")

        // With no tracker the event is queued in deferredSelfDescribingEvents; the queue goes out,
        // in order, ahead of the first event that finds a tracker.
        if (tracker == null) {
            deferredSelfDescribingEvents.add(sfEvent)
        } else {

            // A synchronized list uses itself as its lock, so add calls from other threads wait
            // until the replay and the clear both finish; an event added between those two steps
            // would otherwise be wiped without being sent.
            synchronized(deferredSelfDescribingEvents) {
                deferredSelfDescribingEvents.forEach { tracker.track(it) }
                deferredSelfDescribingEvents.clear()
            }
            tracker.track(sfEvent)
        }
    }

    @Synchronized
    override fun addSessionProp(session: SessionProperties) {
        // These checks are separate ifs, so one object that is both a context and, say, a
        // UserSession updates both the map and the subject.
        if (session is SnowplowContext) {
            if (session.isOptional) {
                optionalContexts[session.type] = session
            } else {
                synchronized(sessionContexts) {
                    // put replaces any earlier context of the same type, so there is one required
                    // context per type.
                    sessionContexts.put(session.type, session)
                }

            }
        }
        if (session is AppLocaleSessionProperty) {
            getTracker()?.subject?.setLanguage(session.appLocale.language)

        }
        if (session is UserSession) {
            val userProfile = session.userProfile
            val newUserId = userProfile.userId
            // A null user id is written as an empty string, the same value clearSessionProp uses
            // to detect that no user is signed in.
            getTracker()?.subject?.setUserId(if (newUserId != null) newUserId else "")
        }
    }

    @Synchronized
    override fun clearSessionProp(session: SessionProperties) {
        if (session is SnowplowContext) {
            if (session.isOptional) {
                optionalContexts.remove(session.type)
            } else {
                synchronized(sessionContexts) {
                    sessionContexts.remove(session.type)
                }

            }
        }
        if (session is UserSession) {
            // Only the user id is reset here; a language set from an AppLocaleSessionProperty
            // stays on the subject.
            getTracker()?.subject?.setUserId("")
        }
    }

    override fun addExperiment(experimentName: String, experimentBucket: String) {
        synchronized(runningExperiments) {
            runningExperiments.put(experimentName, experimentBucket)
        }
    }

    @Synchronized
    private fun getEventData(event: SnowplowDispatchedEvent): List<SelfDescribingJson> {
        val selfDescribingJsons: MutableList<SelfDescribingJson> = ArrayList()

        synchronized(sessionContexts) {
            for ((_, value) in sessionContexts) selfDescribingJsons.add(getSelfDescribingJson(value))
        }
         run {
            // optionalContexts is written only inside this instance's @Synchronized methods, so
            // the instance lock held by this method also covers this loop.
            for ((key, value) in optionalContexts) if (event.includedContexts.contains(key)) {
                selfDescribingJsons.add(getSelfDescribingJson(value))
            }
        }

        for (context in event.eventSpecificContexts) {
            selfDescribingJsons.add(getSelfDescribingJson(context))
        }

        synchronized(runningExperiments) {
            for ((key, value) in runningExperiments) {
                // Each experiment becomes a context that holds its name, its bucket and
                // subSessionId, so every experiment row carries the sub-session it came from.
                selfDescribingJsons.add(getSelfDescribingJson(com.ellaro.rosie.tracking.analytics.session.snowplow.FirebaseContext(key, value, subSessionId)))
            }
        }

        return selfDescribingJsons
    }

    /**
     * Returns a JSON array string whose elements are themselves JSON strings. It holds the
     * required contexts, then the experiment contexts, then the device context. Optional contexts
     * are left out.
     */
    fun exportTrackerSessionContexts(): String {

        val contexts: JSONArray = JSONArray()

        synchronized(sessionContexts) {
            for ((_, value) in sessionContexts)
                contexts.put(getSelfDescribingJson(value).toString())

        }
        run {
            synchronized(runningExperiments) {
                for ((key, value) in runningExperiments) {
                    contexts.put(getSelfDescribingJson(com.ellaro.rosie.tracking.analytics.session.snowplow.FirebaseContext(key, value, subSessionId)).toString())
                }
            }
        }

        contexts.put(getMobileContext(context).toString())
        return contexts.toString()
    }

    /**
     * Copies every payload entry into a TrackerPayload and wraps it with the schema that belongs
     * to the context's type.
     */
    private fun getSelfDescribingJson(snowplowContext: SnowplowContext): SelfDescribingJson {
        val trackerPayload = TrackerPayload()
        for (entry in snowplowContext.payload.entries) {
            trackerPayload.add(entry.key, entry.value)
        }

        return SelfDescribingJson(snowplowContext.type.schema, trackerPayload)
    }

    /**
     * Gathers OS, device, carrier and network fields. It returns the context only when osType,
     * osVersion, deviceManufacturer and deviceModel are all present in the map; otherwise it
     * returns null.
     */
    private fun getMobileContext(context: Context): SelfDescribingJson? {
        val data: MutableMap<String, Any> = LinkedHashMap()

        Util.addToMap("osType", "android", data)
        Util.addToMap("osVersion", Build.VERSION.RELEASE, data)

        Util.addToMap("deviceModel", Build.MODEL, data)
        Util.addToMap("deviceManufacturer", Build.MANUFACTURER, data)
        Util.addToMap("carrier", DeviceStateProvider.getCarrier(context), data)

        val networkInfo = getNetworkInfo(context)
        Util.addToMap("networkType", getNetworkType(networkInfo), data)
        Util.addToMap("networkTechnology", getNetworkTechnology(networkInfo), data)

        return if (Util.mapHasKeys(data, "osType", "osVersion", "deviceManufacturer", "deviceModel")) {
            SelfDescribingJson(
                "iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3",
                data
            )
        } else {
            null
        }
    }

    /**
     * Returns a network only when one is active and connected. A SecurityException, for instance
     * from a missing permission, is logged and treated as no network, which getNetworkType then
     * reports as offline.
     */
    private fun getNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val networkInfo = cm.activeNetworkInfo
            return if (networkInfo != null && networkInfo.isConnected) networkInfo else null
        } catch (e: SecurityException) {
            Timber.e("Security exception getting NetworkInfo: %s", e.toString())
        }
        return null
    }

    /**
     * Maps the network's type name case-insensitively: "MOBILE" gives mobile and "WIFI" gives
     * wifi. Any other type, such as ethernet, and a missing network both give offline.
     */
    private fun getNetworkType(networkInfo: NetworkInfo?): String {
        return if (networkInfo != null) {
            if (networkInfo.typeName.lowercase(Locale.getDefault()) == "mobile") {
                "mobile"
            } else if (networkInfo.typeName.lowercase(Locale.getDefault()) == "wifi") {
                "wifi"
            } else {
                "offline"
            }
        } else {
            "offline"
        }
    }

    /**
     * For mobile networks this returns the subtype name, such as LTE; for all other networks it
     * returns null.
     */
    private fun getNetworkTechnology(networkInfo: NetworkInfo?): String? {
        return if (networkInfo != null && networkInfo.typeName.equals(
                "MOBILE",
                ignoreCase = true
            )
        ) networkInfo.subtypeName else null
    }

    /**
     * Returns null when the tracker has no session. Otherwise each field takes its value from
     * lastSessionState first and falls back to the tracker's live session; storageMechanism
     * defaults to LOCAL_STORAGE, and the fields with no fallback may be null.
     */
    fun getSessionContext(): String? {
        if (getTracker()?.session == null) return null
        val data = hashMapOf<String, Any?>(
                "userId" to (lastSessionState?.userId ?: getTracker()?.session?.userId),
                "sessionId" to (lastSessionState?.sessionId ?: getTracker()?.session?.sessionId),
                "sessionIndex" to (lastSessionState?.sessionIndex ?: getTracker()?.session?.sessionIndex),
                "previousSessionId" to lastSessionState?.previousSessionId,
                "storageMechanism" to (lastSessionState?.storage ?: "LOCAL_STORAGE"),
                "firstEventId" to lastSessionState?.firstEventId,
                "firstEventTimestamp" to lastSessionState?.firstEventTimestamp
        )

        return SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/client_session/jsonschema/1-0-2", data).toString()
    }

    companion object {
        private const val TRACKER_NAMESPACE = "omio-tracker"
    }
}
