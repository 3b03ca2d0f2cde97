/*
 * Reacts to geofence transitions delivered by Google Play services location. Leaving the parent
 * fence removes the cached stations' child fences, clears the station cache kept by
 * LastMinuteRepository, restarts the shown-notification count and asks for a fresh location on the
 * main thread. Entering a child fence, whose request id is a station's positionId, shows a
 * notification for that cached station with an intent built for the home screen. Notification
 * limits live in a GeoNotificationsMetadata object stored in preferences, read by
 * shouldShowLocalNotification and rewritten after each shown notification. Repository and
 * preference work runs in coroutines on the IO dispatcher.
 */
package com.ellaro.rosie.home.lastminute

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.home.R
import com.ellaro.rosie.home.utils.GeofenceHelper
import com.ellaro.rosie.home.utils.NotificationUtil
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import dagger.android.AndroidInjection

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

/**
 * Extras put on the notification's home-screen intent; the station extra carries the station's
 * positionId as a string.
 */
const val BUNDLE_FROM_LMB_NOTIFICATION = "BUNDLE_FROM_LMB_NOTIFICATION"
const val BUNDLE_FROM_LMB_NOTIFICATION_STATION = "BUNDLE_FROM_LMB_NOTIFICATION_STATION"
/**
 * Preference key for GeoNotificationsMetadata; the code below spells the same string as a literal
 * at every use, so changing this value alone does not move the stored data.
 */
const val PREF_GEO_NOTIFICATION_META = "PREF_GEO_NOTIFICATION_META"

private const val TAG = "GeoBroadcastReceiver"

class GeofenceBroadcastReceiver : BroadcastReceiver(), CoroutineScope {

    @Inject
    lateinit var geofenceHelper: GeofenceHelper
    @Inject
    lateinit var lastMinuteRepository: LastMinuteRepository
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var preferences: SharedPreferencesService
    @Inject
    lateinit var bigBrother: BigBrother
    @Inject
    lateinit var geoLocationFetcher: GeoLocationFetcher

    /**
     * Parent of every coroutine started with launch in this receiver.
     */
    private val job = Job()

    /**
     * Uncaught failures in those coroutines are logged here instead of going to the thread's
     * default handler.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception, "GeoBroadcastReceiver")
    }

    /**
     * Every launch here runs on the IO dispatcher, so repository and preference calls stay off the
     * main thread; main-thread work switches context explicitly.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO + exceptionHandler

    /**
     * On significant location update - OS issues a Parent Geo Fence Exit Event
     * Remove Parent GeoFences and Remove All Local Stations Geo Fences
     *
     * Register New Parent Geo Fence
     */
    private fun onSignificantLocationUpdate() {
        Timber.d("GeoBroadcastReceiver SIGNIFICANT LOCATION UPDATE")

        launch {
            geofenceHelper.removeParentGeoFence()
            // Stations are read before the cache is cleared, so their fences can be removed.
            val lastCachedStations = lastMinuteRepository.getCachedLastMinuteStations()
            geofenceHelper.remove(lastCachedStations.map { it.positionId.toString() }, {}, GeofenceErrorLogger)
            lastMinuteRepository.clearEmptyResultsAttempt()
            lastMinuteRepository.clearLastCachedStations()
            // Only the count restarts; the last notification time is kept, so the one-per-day
            // limit still applies in the new area.
            resetNotificationMetadataCounter()

            // The new location is requested on the main thread; the new parent fence is centred on
            // it and child fences are added only from its success callback.
            withContext(Dispatchers.Main) {
                requestSignificantLocationUpdate()
            }
        }
    }

    /**
     * Adds one child fence per station, keyed by its positionId string, the same id onReceive
     * later matches against the cache; an empty list registers nothing and only logs.
     */
    fun registerLastMinuteStationsGeoFences(stations: List<PositionDto>) {
        stations.forEach { station ->
            geofenceHelper.registerChildGeoFence(
                station.positionId.toString(), station.latitude, station.longitude, {}, GeofenceErrorLogger
            )
        }
        Timber.d("GeoBroadcastReceiver Station GeoFences Registered")
    }

    /**
     * Rewrites stored metadata with a zero count and the old time; when no record is stored
     * nothing is written, so shouldShowLocalNotification still treats it as first use.
     */
    private fun resetNotificationMetadataCounter() {
        preferences.getObject("PREF_GEO_NOTIFICATION_META", GeoNotificationsMetadata::class.java)?.let { geoNotificationMetadata ->
            val resetMetadata = GeoNotificationsMetadata(0, geoNotificationMetadata.lastNotificationTime)
            preferences.putObject("PREF_GEO_NOTIFICATION_META", resetMetadata)
        }
    }

    /**
     * Shows when no notifications metadata exists yet.
     * Metadata older than 30 days is dropped and the notification is shown.
     * After 3 shown notifications nothing more is shown; otherwise at most one per day.
     */
    private fun shouldShowLocalNotification(): Boolean {
        val notificationsMeta = preferences.getObject("PREF_GEO_NOTIFICATION_META", GeoNotificationsMetadata::class.java)

        if (notificationsMeta == null) {
            return true
        }

        // When the difference reaches 30 days the record is deleted, so the next shown
        // notification starts counting from 1 again.
        if (DateUtils.daysDiff(notificationsMeta.lastNotificationTime, Date().time) >= 30) {
            preferences.deletePreference("PREF_GEO_NOTIFICATION_META")
            return true
        }

        if (notificationsMeta.numberOfShownNotifications >= 3) {
            return false
        }

        // Example: with count 2, a daysDiff of 0 returns false here and a daysDiff of 5 returns
        // true below; with count 3 the previous check has already returned false.
        if (DateUtils.daysDiff(notificationsMeta.lastNotificationTime, Date().time) < 1) {
            return false
        }

        return true
    }

    private fun showInStationNotification(context: Context?, positionId: String) {
        // Looks the id up among the cached stations; if the cache no longer holds it, for example
        // after a parent-fence exit cleared it, or context is null, nothing is shown and the
        // metadata is left unchanged.
        launch {
            val lastMinuteStations = lastMinuteRepository.getCachedLastMinuteStations()
            val currentStation = lastMinuteStations.firstOrNull { it.positionId.toString() == positionId }

            if (currentStation != null && context != null) {
                val title: String = context.getString(R.string.notification_in_station_title, currentStation.displayName)
                val message = context.getString(R.string.notification_in_station_msg, currentStation.displayName)

                val bundle = Bundle().apply {
                    putBoolean("BUNDLE_FROM_LMB_NOTIFICATION", true)
                    putString("BUNDLE_FROM_LMB_NOTIFICATION_STATION", currentStation.positionId.toString())
                }

                val navigationIntent = navigator.getNavigationIntent(context, Navigator.Screen.HOME, bundle)
                NotificationUtil.showLastMinuteBookingNotification(context, title, message, navigationIntent)
                // Metadata is updated only after a notification is actually shown, so failed
                // lookups do not use up the daily or total limit.
                updateNotificationsMetadataOnShown()
                bigBrother.track(ContentViewEvent(Page.NOTIFICATION, Action.SHOWN, "lean_search_bar|click", currentStation.positionId.toString()))
            }
        }
    }

    private fun updateNotificationsMetadataOnShown() {
        val currentGeoNotificationsMeta = preferences.getObject("PREF_GEO_NOTIFICATION_META", GeoNotificationsMetadata::class.java)
        // With no stored record the count starts at 1; the time is always set to now, which the
        // one-per-day check reads next time.
        val changedMetadata = GeoNotificationsMetadata((currentGeoNotificationsMeta?.numberOfShownNotifications ?: 0) + 1, Date().time)
        preferences.putObject("PREF_GEO_NOTIFICATION_META", changedMetadata)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection must run first, because every lateinit field above is used by the handlers
        // below.
        AndroidInjection.inject(this, context)

        Timber.d("GeoBroadcastReceiver OnReceive() called")

        var triggeringGeofences: List<Geofence>
        // A null intent throws here; when Play services cannot build an event from the intent, the
        // receiver returns without doing anything.
        val geofencingEvent = GeofencingEvent.fromIntent(intent!!) ?: return
        if (geofencingEvent.hasError()) {
            Timber.e("GeoBroadcastReceiver ${GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)}")
        } else {
            val transition = geofencingEvent.geofenceTransition
            // Exits from station fences alone do nothing; only an exit whose triggering fences
            // include the parent fence starts the reset.
            if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                triggeringGeofences = geofencingEvent.triggeringGeofences!!
                // the parent geofence area has been left
                if (triggeringGeofences.any { it.requestId == "PARENT_GEOFENCE_AREA_ID" }) {
                    onSignificantLocationUpdate()
                }
            }

            // The limit check runs before the fences are read, and only the first fence with a
            // request id is used, so entering several stations at once yields at most one
            // notification; an id with no cached station, such as the parent fence's, shows
            // nothing.
            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER && shouldShowLocalNotification()) {
                triggeringGeofences = geofencingEvent.triggeringGeofences!!
                triggeringGeofences.find { it.requestId != null }?.requestId?.let { stationId ->
                    Timber.d("GeoBroadcastReceiver Show Notification called")
                    showInStationNotification(context, stationId)
                }
            }
        }
    }
}
