/*
 * Fans analytics out to third-party dispatchers. initialize builds one Dispatcher for each
 * requested DispatcherType and keeps it in a map. Every later call walks that map and forwards
 * either to each dispatcher or only to those implementing a capability interface: lifecycle,
 * location, notifications, A/B experiments or deprecated Snowplow events. Only track checks that
 * initialize ran; the other methods reach no dispatcher while the map is empty.
 */
package com.ellaro.rosie.tracking.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.util.Log

import com.ellaro.rosie.tracking.analytics.dispatcher.SnowplowDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.AdjustDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.AppABExperimentAwareDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.BranchDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.BrazeDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.Dispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.DispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.FirebaseDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.ForterDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.LifecycleAwareDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.LocationEnabledDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.NotificationEnabledDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.SnowplowDeprecatedEventsDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.SnowplowDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.UserLocation
import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.session.SessionProperties
import com.snowplowanalytics.snowplow.event.PageView
import com.snowplowanalytics.snowplow.event.Structured

import java.util.concurrent.atomic.AtomicBoolean

/**
 * User event tracking \ analytics
 */
class BigBrother {
    /**
     * mutableMapOf keeps insertion order, so dispatchers are called in the order of
     * includedDispatchers. A type repeated in that list replaces the dispatcher stored under an
     * equal key and keeps that key's first position.
     */
    private val dispatchersMap: MutableMap<DispatcherType, Dispatcher> = mutableMapOf()
    /**
     * Set to true at the start of initialize and never reset, so it only tells that initialize has
     * begun. If a createDispatcher call throws, the flag stays set and the map holds only the
     * dispatchers made before the failure.
     */
    var initialized = AtomicBoolean()

    fun initialize(
        context: Application,
        env: Environment,
        appStore: AppStore,
        subSessionId: String,
        includedDispatchers: List<DispatcherType>
    ) {
        // getAndSet makes any second call throw IllegalStateException, including one from another
        // thread racing the first.
        check(!initialized.getAndSet(true)) { "BigBrother is already initialized" }
        // The when below is used as a value with no else, so it must cover every DispatcherType
        // subtype. Each factory gets only its own arguments: Forter takes just the context, while
        // Adjust also takes subSessionId, env and appStore.
        includedDispatchers.forEach { dispatcherType ->
            val dispatcher = when (dispatcherType) {
                is FirebaseDispatcherType -> {
                    dispatcherType.createDispatcher(context, subSessionId)
                }
                is SnowplowDispatcherType -> {
                    dispatcherType.createDispatcher(context, subSessionId, env)
                }
                is BranchDispatcherType -> {
                    dispatcherType.createDispatcher(context, env)
                }
                is AdjustDispatcherType -> {
                    dispatcherType.createDispatcher(context, subSessionId, env, appStore)
                }
                is BrazeDispatcherType -> {
                    dispatcherType.createDispatcher(context, env)
                }
                is ForterDispatcherType -> {
                    dispatcherType.createDispatcher(context)
                }
            }
            dispatchersMap[dispatcherType] = dispatcher
        }
    }

    fun track(event: Event) {
        check(initialized.get()) {
            "BigBrother should be initialized before using it for tracking, please call initialize() first"
        }
        // The event goes to every dispatcher unfiltered, with one log line under TAG for each.
        // Braze, for one, drops anything that is not a BrazeDispatchedEvent.
        dispatchersMap.values.forEach { dispatcher ->
            Log.i(TAG, "track $event -> ${dispatcher.javaClass.simpleName}")
            dispatcher.track(event)
        }
    }

    /**
     * Returns the context of the first SnowplowDispatcher in map order, through a return from the
     * inline forEach, or null when there is none. It matches the concrete SnowplowDispatcher
     * class, not SnowplowDispatcherType.
     */
    val snowplowSessionContext: String? get() {
        dispatchersMap.values.forEach { dispatcher ->
            if (dispatcher is SnowplowDispatcher) {
                return dispatcher.getSessionContext()
            }
        }

        return null
    }

    /**
     * Broadcast without filtering; Branch and Braze, for example, act only on the property types
     * they check for.
     */
    fun addSessionProperties(sessionProperties: SessionProperties) {
        dispatchersMap.values.forEach { dispatcher ->
            dispatcher.addSessionProp(sessionProperties)
        }
    }

    /**
     * What is reset depends on the dispatcher; Braze, for example, forgets its cached profile
     * fields on a UserSession.
     */
    fun clearSessionProperties(sessionProperties: SessionProperties) {
        dispatchersMap.values.forEach { dispatcher ->
            dispatcher.clearSessionProp(sessionProperties)
        }
    }

    fun addExperiment(experimentName: String, experimentBucket: String) {
        dispatchersMap.values.forEach {
            if (it is AppABExperimentAwareDispatcher) {
                it.addExperiment(experimentName, experimentBucket)
            }
        }
    }

    fun registerNotificationToken(token: String) {
        dispatchersMap.values.forEach {
            if (it is NotificationEnabledDispatcher) {
                it.registerNotificationToken(token)
            }
        }
    }

    /**
     * Lifecycle calls reach only LifecycleAwareDispatcher instances.
     */
    fun onCreate(activity: Activity) {
        dispatchersMap.values.forEach {
            if (it is LifecycleAwareDispatcher) {
                it.onCreate(activity)
            }
        }
    }

    fun onPause() {
        dispatchersMap.values.forEach {
            if (it is LifecycleAwareDispatcher) {
                it.onPause()
            }
        }
    }

    fun onResume() {
        dispatchersMap.values.forEach {
            if (it is LifecycleAwareDispatcher) {
                it.onResume()
            }
        }
    }

    fun flush() {
        dispatchersMap.values.forEach {
            it.flush()
        }
    }

    /**
     * Coordinates are sent as Double.toString text, so 52.37 becomes "52.37" but 0.0001 becomes
     * "1.0E-4".
     */
    fun onLocationUpdated(location: Location) {
        dispatchersMap.values.forEach {
            if (it is LocationEnabledDispatcher) {
                it.onUserLocationChanged(UserLocation(location.latitude.toString(), location.longitude.toString()))
            }
        }
    }

    /**
     * These Snowplow event objects bypass the Event path of track and go only to
     * SnowplowDeprecatedEventsDispatcher implementations.
     */
    fun trackDeprecatedEvent(event: PageView) {
        dispatchersMap.values.forEach {
            if (it is SnowplowDeprecatedEventsDispatcher) {
                it.trackDeprecatedEvent(event)
            }
        }
    }

    fun trackDeprecatedEvent(event: Structured) {
        dispatchersMap.values.forEach {
            if (it is SnowplowDeprecatedEventsDispatcher) {
                it.trackDeprecatedEvent(event)
            }
        }
    }

    /**
     * Stops at the first SnowplowDispatcher like snowplowSessionContext and returns null without
     * one, but exports the tracker's session contexts instead.
     */
    fun getSnowplowSessionContexts(): String? {
        dispatchersMap.values.forEach { dispatcher ->
            if (dispatcher is SnowplowDispatcher) {
                return dispatcher.exportTrackerSessionContexts()
            }
        }
        return null
    }

    fun trackExploreBanner(context: Context, state: Boolean) {
    }

    companion object {
        /** Each tracked event is logged under this tag, once for each dispatcher it reaches. */
        const val TAG = "BigBrother"
    }

    /**
     * Branch, for example, turns on test mode and logging for any value but PROD.
     */
    enum class Environment {
        PROD, QA, DEBUG, MOCK
    }

    enum class AppStore {
        NONE, HUAWIE, GOOGLE
    }
}
