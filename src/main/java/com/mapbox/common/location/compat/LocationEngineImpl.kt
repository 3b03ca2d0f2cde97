/*
 * Provides a LocationEngine that answers last-location and PendingIntent update requests through a
 * LocationClient picked once at construction (the Google fused client when available, otherwise
 * the platform LocationManager). Callback-based updates instead go through a shared
 * LiveTrackingClient obtained from LocationServiceFactory. Each callback consumer is stored with
 * its own Handler; adding the first consumer registers the shared observer, and emptying the set
 * unregisters it and stops the client. Observer updates and errors are fanned out to every
 * consumer, run inline when already on that consumer's looper and posted to its handler otherwise.
 * If no live tracking client was obtained, callback requests fail with NOT_READY.
 */
package com.mapbox.common.location.compat

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Criteria
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.location.LocationCompat
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.mapbox.bindgen.Expected
import com.mapbox.common.Logger
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.IncompatibleGooglePlayServicesLocationVersion
import com.mapbox.common.location.LiveTrackingClient
import com.mapbox.common.location.LiveTrackingClientObserver
import com.mapbox.common.location.LiveTrackingState
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationErrorCode
import com.mapbox.common.location.LocationService
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.common.location.ProxyGoogleFusedLocationProviderClient
import java.util.concurrent.CopyOnWriteArraySet

class LocationEngineImpl(context: Context) : LocationEngine {
    /**
     * Backend for one-shot last location and PendingIntent updates only; callback-based updates
     * never pass through it.
     */
    interface LocationClient {
        @SuppressLint("MissingPermission")
        fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>)
        @SuppressLint("MissingPermission")
        fun requestLocationUpdates(request: LocationEngineRequest, pendingIntent: PendingIntent)
        fun removeLocationUpdates(pendingIntent: PendingIntent)
    }

    class GoogleFusedLocationClient(context: Context) : LocationClient {

        private val fusedLocationProviderClient = ProxyGoogleFusedLocationProviderClient(context)

        @SuppressLint("MissingPermission")
        override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
            // The proxy may return no task at all, which is handled by the null branch below.
            val lastLocationTask = fusedLocationProviderClient.lastLocation
            // One object serves as all three Task listeners, so success, failure and cancellation
            // all end in the same callback, with cancellation reported as a failure.
            val listener = object :
                OnSuccessListener<android.location.Location>,
                OnFailureListener,
                OnCanceledListener {
                // A null location is passed on through create rather than turned into a failure.
                override fun onSuccess(location: android.location.Location?) {
                    callback.onSuccess(
                        LocationEngineResult
                            .create(location)
                    )
                }
                override fun onFailure(exception: Exception) {
                    callback.onFailure(exception)
                }

                override fun onCanceled() {
                    callback.onFailure(Exception("Request canceled"))
                }
            }
            lastLocationTask?.apply {
                addOnSuccessListener(listener)
                addOnFailureListener(listener)
                addOnCanceledListener(listener)
            } ?: run {
                // Posted to the main looper so the failure arrives asynchronously, the same way
                // Task listeners added without an executor are called.
                Handler(Looper.getMainLooper()).post {
                    callback.onFailure(Exception(
                        "Last location from Google Play Services Location failed"))
                }
            }
        }

        override fun requestLocationUpdates(request: LocationEngineRequest,
                                            pendingIntent: PendingIntent) {
            fusedLocationProviderClient.requestLocationUpdates(toGoogleLocationRequest(request),
                pendingIntent)
        }

        override fun removeLocationUpdates(pendingIntent: PendingIntent) {
            fusedLocationProviderClient.removeLocationUpdates(pendingIntent)
        }
    }

    class SystemLocationClient(context: Context) : LocationClient {

        private val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        @SuppressLint("MissingPermission")
        override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
            // Keeps the most recent fix across all providers by elapsed realtime: with a gps fix
            // at 1000 ms and a network fix at 5000 ms, the network fix wins. Providers with no
            // last fix are dropped; if none have one, null is still delivered as a success.
            val bestLocation = locationManager.allProviders
                .mapNotNull {
                    locationManager.getLastKnownLocation(it)
                }
                .maxByOrNull { LocationCompat.getElapsedRealtimeMillis(it) }
            // Delivered on the main looper even though the value is computed synchronously here.
            Handler(Looper.getMainLooper()).post {
                callback.onSuccess(LocationEngineResult.create(bestLocation))
            }
        }

        @SuppressLint("MissingPermission")
        override fun requestLocationUpdates(request: LocationEngineRequest,
                                            pendingIntent: PendingIntent) {
            // Criteria may be null, in which case getProvider uses the passive provider.
            val (minTimeMs, minDistanceM, criteria) = request.toLocationManagerRequest()
            locationManager.requestLocationUpdates(getProvider(criteria),
                minTimeMs,
                minDistanceM,
                pendingIntent)
        }

        override fun removeLocationUpdates(pendingIntent: PendingIntent) {
            locationManager.removeUpdates(pendingIntent)
        }

        // Falls back to the passive provider when no criteria is given or none matches.
        private fun getProvider(criteria: Criteria?): String {
            return criteria?.let { locationCriteria ->
                locationManager.getBestProvider(locationCriteria, true) ?: run {
                    Logger.w(TAG,
                        "Provider not found for criteria " +
                            "[$locationCriteria]. Using PASSIVE_PROVIDER")
                    LocationManager.PASSIVE_PROVIDER
                }
            } ?: LocationManager.PASSIVE_PROVIDER
        }
    }

    companion object {
        const val TAG = "LocationEngineCompat"
    }

    /**
     * Fixed for the lifetime of the engine; only the last-location and PendingIntent methods use
     * it.
     */
    private val locationClient: LocationClient
    private var locationService: LocationService
    /**
     * A copy-on-write set lets the observer iterate without locking while registration and removal
     * change it under synchronized. Each entry holds a new Handler, so registering the same
     * callback twice creates two distinct entries.
     */
    private val liveTrackingConsumers = CopyOnWriteArraySet<Pair<LocationEngineCallback<LocationEngineResult>, Handler>>()
    /**
     * Stays null when the location service could not supply a client; every callback-based method
     * then fails with NOT_READY.
     */
    private var liveTrackingClient: LiveTrackingClient? = null

    private val liveTrackingObserver = object : LiveTrackingClientObserver {
        // State changes are ignored; only updates and errors reach consumers.
        override fun onLiveTrackingStateChanged(state: LiveTrackingState,
                                                error: LocationError?) {

        }

        override fun onLocationUpdateReceived(
            locationUpdate: Expected<LocationError, MutableList<Location>>
        ) {
            locationUpdate.onValue { value ->
                liveTrackingConsumers.forEach { (consumer, handler) ->
                    val result = LocationEngineResult(value.toAndroidLocations())
                    // Runs inline when already on the consumer's looper, avoiding a needless post.
                    if (handler.looper == Looper.myLooper()) {
                        consumer.onSuccess(result)
                    } else {
                        handler.post {
                            consumer.onSuccess(result)
                        }
                    }
                }
            }.onError { error ->
                notifyConsumersError(error)
            }
        }
    }

    init {
        locationService = LocationServiceFactory.locationService()

        val appContext = context.applicationContext
        locationClient =
            try {
                // The availability check can throw the incompatible-version exception;
                // skipIfInvalidVersion decides between falling back to the platform client and
                // letting construction fail.
                if (GoogleLiveTrackingClient.isAvailable()) {
                    GoogleFusedLocationClient(appContext)
                } else {
                    SystemLocationClient(appContext)
                }
            } catch (e: IncompatibleGooglePlayServicesLocationVersion) {
                if (GoogleLiveTrackingClient.skipIfInvalidVersion) {
                    Logger.w(TAG, "Skipping incompatible Google Play Services location version")
                    SystemLocationClient(appContext)
                } else {
                    throw e
                }
            }

        // Failure is only logged, leaving liveTrackingClient null for the rest of this engine's
        // life.
        locationService.getLiveTrackingClient(null, null)
            .onValue { value ->
                liveTrackingClient = value
            }.onError { error ->
                Logger.e(TAG, "Failed to get live tracking client: $error")
            }
    }

    // Runs the block directly when already on the handler's looper, otherwise posts it.
    private fun postOrCall(handler: Handler, block: () -> Unit) {
        if (handler.looper == Looper.myLooper())
            block()
        else
            handler.post(PostOrCallRunnable(block))
    }

    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        locationClient.getLastLocation(callback)
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?
    ) {
        liveTrackingClient?.let { client ->
            synchronized(liveTrackingConsumers) {
                // Checked before adding so the observer is registered only on the change from
                // empty to non-empty.
                val firstConsumerAdded = liveTrackingConsumers.isEmpty()
                val currentLooper = looper ?: Looper.getMainLooper()
                val consumer = Pair(callback, Handler(currentLooper))
                liveTrackingConsumers.add(consumer)
                if (firstConsumerAdded) {
                    client.registerObserver(liveTrackingObserver)
                }
                // start is called on every request, not just the first. On error every consumer is
                // notified, but only this consumer is removed, and the observer stays registered.
                client.start(request.toCommonSettings()) { error ->
                    error?.let {
                        notifyConsumersError(error)
                        liveTrackingConsumers.remove(consumer)
                    }
                }
            }
        } ?: run {
            // Fails synchronously on the caller's thread, not through a handler.
            callback.onFailure(
                LocationEngineException(
                    LocationError(
                        LocationErrorCode.NOT_READY,
                        "no live tracking client available"
                    )
                )
            )
        }
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        pendingIntent: PendingIntent?
    ) {
        // A null PendingIntent is silently ignored.
        pendingIntent?.let { intent ->
            locationClient.requestLocationUpdates(request, intent)
        }
    }

    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        liveTrackingClient?.let { client ->
            synchronized(liveTrackingConsumers) {
                // Matches on the callback alone and removes only the first match, so a callback
                // registered twice needs two removals.
                val existingConsumer = liveTrackingConsumers.find { it.first == callback}
                existingConsumer?.let { liveTrackingConsumers.remove(existingConsumer) }
                // Clears every queued runnable on this consumer's own handler, including updates
                // and errors posted but not yet delivered.
                existingConsumer?.second?.removeCallbacksAndMessages(null)
                // Checked even when the callback was not found, so removing an unknown callback
                // while the set is empty unregisters and stops the client again.
                if (liveTrackingConsumers.isEmpty()) {
                    client.unregisterObserver(liveTrackingObserver)
                    // A stop error is reported only to the callback being removed.
                    client.stop { error ->
                        error?.let {
                            callback.onFailure(
                                LocationEngineException(
                                    error
                                )
                            )
                        }
                    }
                }
            }
        } ?: run {
            callback.onFailure(
                LocationEngineException(
                    LocationError(
                        LocationErrorCode.NOT_READY,
                        "no live tracking client available"
                    )
                )
            )
        }
    }

    override fun removeLocationUpdates(pendingIntent: PendingIntent?) {
        pendingIntent?.let { intent ->
            locationClient.removeLocationUpdates(intent)
        }
    }

    /**
     * Carries the consumer and error for delivery on the consumer's handler.
     */
    private class NotifyErrorRunnable(
        private val consumer: LocationEngineCallback<LocationEngineResult>,
        private val error: LocationError
    ) : Runnable {
        override fun run() {
            consumer.onFailure(LocationEngineException(error))
        }
    }

    private class PostOrCallRunnable(private val block: () -> Unit) : Runnable {
        override fun run() {
            block()
        }
    }

    /**
     * Shared by observer errors and start failures; uses the same inline-or-post rule as location
     * updates.
     */
    private fun notifyConsumersError(error: LocationError) {
        liveTrackingConsumers.forEach { (consumer, handler) ->
            if (handler.looper == Looper.myLooper()) {
                consumer.onFailure(LocationEngineException(error))
            } else {
                handler.post(NotifyErrorRunnable(consumer, error))
            }
        }
    }

}
