/*
 * Receives geofence enter and exit broadcasts and stores each one as a GeoFencingEntity for the
 * booking named in the intent extra. The first triggering geofence's request id is split on
 * REQUEST_ID_DIVIDER into a segment id and a stop label. These are saved with the transition type,
 * the triggering location and the current time. The write runs in a coroutine on GlobalScope, so
 * onReceive can return before it finishes.
 */
package com.ellaro.rosie.companion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.bdp.ProgressUpdatePersistent
import com.ellaro.rosie.db.entity.GeoFencingEntity
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import hirondelle.date4j.BetterDateTime
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * BroadcastReceiver which listens to geofencing events
 */

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /**
     * Filled by the application graph at the start of each onReceive, so it must not be read
     * before that call.
     */
    @Inject
    lateinit var progressUpdatePersistent: ProgressUpdatePersistent

    override fun onReceive(context: Context, intent: Intent?) {
        (context.applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)
        Timber.d("GeofenceReceiver onReceive()")
        intent?.let {
            val geofencingEvent = GeofencingEvent.fromIntent(intent)
            // An event with an error stops here, but a null event continues and reaches the
            // else-branch log because its transition is null.
            if (geofencingEvent != null && geofencingEvent.hasError()) {
                Timber.e("GeofenceReceiver ${geofencingEvent.errorCode}")
                return
            }

            val bookingCompositeKey: String? = intent.getStringExtra("intent_extra_booking_composite_id")
            // Get the transition type.
            val geoFenceTransition: Int? = geofencingEvent?.geofenceTransition
            // Test that the reported transition was of interest.
            if (geoFenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geoFenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                val triggeringGeofences = geofencingEvent?.triggeringGeofences
                // Only the first triggering geofence is used when several fire together; for
                // example, request id "12;;B" gives segment id "12" and stop label "B".
                val geofenceTransitionDetails = triggeringGeofences?.first()?.requestId?.split(REQUEST_ID_DIVIDER)
                //first part of request id is a segment id, second part of request id is stop label
                if (triggeringGeofences != null && geofenceTransitionDetails != null) {
                    GlobalScope.launch {
                        // With no booking key in the extra nothing is stored, though the
                        // transition is still logged below.
                        bookingCompositeKey?.let {
                            progressUpdatePersistent.insertOrUpdate(
                                GeoFencingEntity(
                                    it,
                                    geofenceTransitionDetails[0],
                                    geofenceTransitionDetails[1],
                                    geoFenceTransition,
                                    geofencingEvent?.triggeringLocation?.latitude!!,
                                    geofencingEvent?.triggeringLocation?.longitude!!,
                                    BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
                                )
                            )
                        }
                    }
                    Timber.d("GeofenceReceiver segmentId:" + geofenceTransitionDetails[0] + " ,stopLabel:" + geofenceTransitionDetails[1] + "  ,geoFenceTransition:" + geoFenceTransition + " ,bookingCompositeKey:" + bookingCompositeKey)

                }
            } else {
                // Log the error.
                Timber.e("GeofenceReceiver geoFenceTransition: $geoFenceTransition ,bookingCompositeKey:$bookingCompositeKey")
            }
        }
    }

    companion object {
        const val REQUEST_ID_DIVIDER = ";;"
    }

}
