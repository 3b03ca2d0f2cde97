/*
 * Records journey progress for booked segments by writing periodic time stamps and accurate GPS
 * fixes to ProgressUpdatePersistent, and registers geofences around segment stops. init must run
 * first, because it sets the booking key, the config-driven tracking flags, the geofence intent
 * and the location request. onResume or the ON_RESUME handler then stores the segment list,
 * inserts it, starts a repeating timer and, when GPS is usable, location updates. onPause or the
 * ON_PAUSE handler stops both. The segments list and the GPS and permission flags are shared by
 * the lifecycle callbacks, the Timer thread and the location callback.
 */
package com.ellaro.rosie.bdp

import android.annotation.SuppressLint
import android.app.PendingIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.ellaro.rosie.companion.DistanceUtil
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.v2.dto.Stop
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import hirondelle.date4j.BetterDateTime
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Observes a lifecycle: the annotated handlers mirror onResume and onPause, but the ON_RESUME
 * handler loads the segments from storage and only restarts collection inside the journey time
 * window.
 */
class ProgressUpdateCollector(
    var progressUpdatePersistent: ProgressUpdatePersistent,
    var fusedLocationClient: FusedLocationProviderClient,
    var geoFencingClient: GeofencingClient,
    var configService: ConfigService,
    val locationAwareService: LocationAwareService
) : LifecycleObserver {

    companion object {
        /**
         * Location accuracy is a radius in meters, so fixes less precise than 300 m are dropped.
         */
        private const val MINIMUM_ACCURACY_ACCEPTED = 300F
        /**
         * For example, a segment whose main stops are 50 km apart gets a geofence radius of 1,000
         * m.
         */
        private const val DISTANCE_PERCENTAGE_FOR_GF = 0.02
        /**
         * Geofences stay alive until two hours after the segment's delayed arrival time.
         */
        private val GOF_THRESHOLD = TimeUnit.HOURS.toMillis(2)
        private val TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(60)
        /**
         * Collection resumes only until one hour after the last segment's arrival.
         */
        val COLLECTOR_TIME_THRESHOLD = TimeUnit.HOURS.toMillis(1)
        /**
         * Requested interval between GPS fixes.
         */
        private val GPS_THRESHOLD = TimeUnit.SECONDS.toMillis(10)
    }

    private var geoFencePendingIntent: PendingIntent? = null
    private var timeBasedTrackingEnabled = false
    private var gpsBasedTrackingEnabled = false
    /**
     * Set by init; connectListener reads it, so init must come first or access throws.
     */
    private lateinit var bookingCompositeKey: String
    var timer: Timer? = null
    /**
     * Pairs of booking key and segment id; the timer task and location callback read it, so it
     * must be set by onResume or connectListener before either starts.
     */
    internal lateinit var segments: List<Pair<String, String>>
    private val locationRequest = LocationRequest.create()
    private var locationPermissionGranted = false
    private var gpsOn = false

    /**
     * Every fix in a batch is checked on its own, and each accepted fix starts its own IO
     * coroutine to store it.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.locations.forEach { location ->
                if (location.accuracy.absoluteValue <= MINIMUM_ACCURACY_ACCEPTED) {
                    GlobalScope.launch(Dispatchers.IO) {
                        progressUpdatePersistent.updateLocation(
                            segments,
                            location.latitude,
                            location.longitude,
                            getCurrentTime()
                        )
                    }
                }
            }
        }
    }

    internal fun getCurrentTime(): Long = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds

    /**
     * Without a key, connectListener queries storage with an empty booking key.
     */
    fun init(geoFencePendingIntent: PendingIntent, bookingCompositeKey: String = "") {
        this.bookingCompositeKey = bookingCompositeKey
        // Enabling GPS tracking also enables the time-based timer, so GPS collection always runs
        // alongside time updates.
        this.timeBasedTrackingEnabled =
            configService.isTimeBasedTrackingEnabled() || configService.isGPSTrackingEnabled()
        this.gpsBasedTrackingEnabled = configService.isGPSTrackingEnabled()
        this.geoFencePendingIntent = geoFencePendingIntent
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = GPS_THRESHOLD
    }

    fun onPause() {
        stopListenToGps()
        cancelTimer()
    }

    fun onResume(segments: List<Pair<String, String>>) {
        // Refreshed on every resume so shouldUseGps reflects the current device state.
        gpsOn = locationAwareService.isGpsOn()
        locationPermissionGranted = locationAwareService.isLocationPermissionGranted()
        this.segments = segments

        GlobalScope.launch(Dispatchers.IO) {
            progressUpdatePersistent.insert(segments)
        }
        // scheduleTimer does nothing if a timer already exists, so repeated resumes do not stack
        // timers.
        scheduleTimer()
        if (shouldUseGps()) {
            listenToGps()
        }
    }

    fun updateTime(segments: List<Pair<String, String>>) {
        GlobalScope.launch(Dispatchers.IO) {
            progressUpdatePersistent.updateTime(segments, getCurrentTime())
        }
    }

    fun registerAllGeoFencing(viewObjects: List<JourneySegmentViewObject>) {
        viewObjects.forEach {

            // Skipped because calculateRadius force-unwraps both main stops' coordinates.
            if (isMissingMainCoordinates(it)) return@forEach

            val radius = calculateRadius(it)
            // Example: delayed arrival 30 minutes from now gives a duration of 2.5 hours in ms; an
            // arrival more than two hours ago gives a duration of zero or less, and nothing is
            // registered.
            val duration = it.delayedArrivalTime_2 - getCurrentTime() + GOF_THRESHOLD
            if (duration > 0) {
                // Intermediate stops and the arrival main stop get geofences, but the departure
                // main stop does not; null stops are filtered in registerGeoFencing.
                it.stops.forEach { stop ->
                    registerGeoFencing(
                        it.segmentId,
                        stop,
                        radius,
                        duration
                    )
                }
                registerGeoFencing(it.segmentId, it.arrivalMainStop, radius, duration)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun connectListener(owner: LifecycleOwner) {
        gpsOn = locationAwareService.isGpsOn()
        locationPermissionGranted = locationAwareService.isLocationPermissionGranted()

        owner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val list = progressUpdatePersistent.getJourneySegments(bookingCompositeKey)
            segments = getSegmentsMap(list)

            // Outside the journey window, one time stamp is written and no timer or GPS is
            // started.
            if (!shouldResumeCollector(list)) {
                updateTime(segments)
                return@launch
            }
            progressUpdatePersistent.insert(segments)
            withContext(Dispatchers.Main) {
                // The lifecycle may have paused during the IO work, so nothing starts unless it is
                // still resumed; otherwise the timer would outlive ON_PAUSE.
                if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@withContext
                scheduleTimer()
                if (shouldUseGps()) {
                    listenToGps()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun disconnectListener() {
        stopListenToGps()
        cancelTimer()
    }

    @SuppressLint("MissingPermission")
    private fun registerGeoFencing(
        segmentId: String,
        stop: Stop?,
        radius: Float,
        duration: Long
    ) {
        // Depends on the flags set by the latest onResume or connectListener, so geofences are
        // never registered before one of them runs.
        if (!shouldUseGps()) {
            return
        }
        if (stop != null && stop.coordinates?.lat != null && stop.coordinates?.lon != null) {
            // The request id joins the segment id and stop label with ";;", so a transition can be
            // traced back to both.
            val requestId = segmentId + ";;" + stop.label
            val geoFence = Geofence.Builder().setRequestId(requestId)
                .setCircularRegion(stop.coordinates!!.lat!!, stop.coordinates!!.lon!!, radius)
                .setExpirationDuration(duration)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()

            val addGeoFencingTask =
                geoFencingClient.addGeofences(buildGeofencingRequest(geoFence), geoFencePendingIntent!!)

            // The outcome is only logged; a failed registration is not retried.
            addGeoFencingTask?.addOnSuccessListener {
                Timber.d(
                    "addGeoFences: addOnSuccessListener() " + "requestId:" + requestId +
                        " ,radius:" + radius + " ,duration:" + duration + " ,  lat:" + stop.coordinates?.lat + ", lon:" + stop.coordinates?.lon
                )
            }
                ?.addOnFailureListener { exception ->
                    Timber.d("addGeoFences: addOnFailureListener() " + exception.message + " -  " + stop.label)
                }
        }
    }

    /**
     * Both main stops need both coordinates; one missing value is enough to skip the segment.
     */
    private fun isMissingMainCoordinates(journeySegmentViewObject: JourneySegmentViewObject): Boolean {
        return journeySegmentViewObject.arrivalMainStop?.coordinates?.lat == null ||
            journeySegmentViewObject.arrivalMainStop?.coordinates?.lon == null ||
            journeySegmentViewObject.departureMainStop?.coordinates?.lat == null ||
            journeySegmentViewObject.departureMainStop?.coordinates?.lon == null
    }

    // Geofence radius is a fixed fraction of the segment's straight-line distance
    private fun calculateRadius(journeySegmentViewObject: JourneySegmentViewObject): Float {
        // Callers must check isMissingMainCoordinates first, otherwise these unwraps throw.
        val arrivalLat = journeySegmentViewObject.arrivalMainStop?.coordinates?.lat!!
        val arrivalLon = journeySegmentViewObject.arrivalMainStop?.coordinates?.lon!!
        val departureLat = journeySegmentViewObject.departureMainStop?.coordinates?.lat!!
        val departureLon = journeySegmentViewObject.departureMainStop?.coordinates?.lon!!
        return (
            DistanceUtil.computeDistanceBetween(
                arrivalLat,
                arrivalLon,
                departureLat,
                departureLon
            ) *
                DISTANCE_PERCENTAGE_FOR_GF
            )
            .toFloat()
    }

    /**
     * All three conditions must hold: device GPS on, permission granted and GPS tracking enabled
     * in config.
     */
    private fun shouldUseGps() = gpsOn &&
        locationPermissionGranted &&
        gpsBasedTrackingEnabled

    private fun buildGeofencingRequest(geoFence: Geofence): GeofencingRequest {
        return GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(
                listOf(geoFence)
            ).build()
    }

    private fun scheduleTimer() {
        // The null check keeps a second timer from starting while one runs.
        if (timer == null && timeBasedTrackingEnabled) {
            timer = Timer().apply {
                // Delay 0 writes a time stamp at once, then every 60 s on the Timer's own thread,
                // each run launching an IO coroutine.
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            updateTime(segments)
                        }
                    },
                    0,
                    TIME_THRESHOLD
                )
            }
        }
    }

    private fun cancelTimer() {
        // A cancelled Timer cannot be rescheduled, so it is dropped so that scheduleTimer creates
        // a new one.
        timer?.cancel()
        timer = null
    }

    @SuppressLint("MissingPermission")
    internal fun listenToGps() {
        // The null looper makes the client deliver callbacks on the calling thread's looper, so
        // this must be called from a looper thread such as main.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private fun stopListenToGps() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun getSegmentsMap(journeySegments: List<JourneySegmentDto>) =
        journeySegments.map { it.bookingCompositeKey to it.journeySegmentId }

    /**
     * Uses the first element's departure and the last element's arrival, so the list must be in
     * journey order. Example: departure 10:00 and last arrival 12:00 give true strictly between
     * 10:00 and 13:00.
     */
    private fun shouldResumeCollector(journeySegments: List<JourneySegmentDto>): Boolean {
        // With no stored segments, the collector does not resume.
        if (journeySegments.isEmpty()) return false
        val currentTime = getCurrentTime()
        return currentTime > journeySegments.first().departureDateTime.timeInMilliSeconds &&
            currentTime < journeySegments.last().arrivalDateTime.timeInMilliSeconds + COLLECTOR_TIME_THRESHOLD
    }
}
