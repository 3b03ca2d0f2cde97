/*
 * Registers and removes Play Services geofences, and every transition is delivered to
 * GeofenceBroadcastReceiver. The public register calls wrap coordinates in a GeofenceModel and
 * pass it to add. add builds the geofence, checks location permission, then reports through the
 * caller's callbacks. There is one parent area with a fixed id and a wide radius, while child
 * areas use ids chosen by the caller. SharedPreferencesService keeps a boolean saying whether the
 * parent area is registered.
 */
package com.ellaro.rosie.home.utils

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.home.lastminute.GeofenceBroadcastReceiver
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

class GeofenceHelper(
    private val context: Context,
    private val prefService: SharedPreferencesService
) {

    companion object {
        const val PREF_IS_PARENT_GEOFENCE_REGISTERED = "PREF_IS_PARENT_GEOFENCE_REGISTERED"
        /**
         * Radii are in metres, as setCircularRegion expects: 30 km for the parent area and 200 m
         * for each child area.
         */
        const val PARENT_GEOFENCE_RADIUS = 30000
        const val CHILD_GEOFENCE_RADIUS = 200
        /**
         * The parent uses a fixed request id, so registering it again replaces the earlier parent
         * geofence rather than adding a second one, and removal can target it by this id.
         */
        const val PARENT_GEOFENCE_ID = "PARENT_GEOFENCE_AREA_ID"
    }

    private val geofencingClient: GeofencingClient by lazy {
        LocationServices.getGeofencingClient(context)
    }
    /**
     * One broadcast PendingIntent, with request code 0, is shared by every geofence registered
     * here, so all transitions reach GeofenceBroadcastReceiver through it.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Permission is checked first. Without it, the failure callback fires at once and nothing is
     * sent to Play Services; otherwise the callbacks fire later, when the addGeofences task
     * completes.
     */
    private fun add(
        model: GeofenceModel,
        success: () -> Unit,
        failure: (e: Exception) -> Unit
    ) {
        val geofence = buildGeofence(model)
        if (checkLocationPermission()) {
            geofencingClient.addGeofences(
                buildGeofencingRequest(geofence),
                geofencePendingIntent
            ).addOnSuccessListener {
                success()
            }.addOnFailureListener {
                failure(it)
            }
        } else {
            failure(Exception("Permission is not granted"))
        }
    }

    /**
     * Picks the radius, transition type and responsiveness from the model type, while the id and
     * coordinates pass through unchanged; every region is registered with NEVER_EXPIRE.
     */
    private fun buildGeofence(model: GeofenceModel): Geofence {
        val radius: Float
        val transitionType: Int
        val delay: Int
        model.apply {
            radius =
                if (type == GeoFenceType.PARENT) PARENT_GEOFENCE_RADIUS.toFloat() else CHILD_GEOFENCE_RADIUS.toFloat()
            // The parent area reports leaving it, child areas report entering them
            transitionType =
                if (type == GeoFenceType.PARENT) Geofence.GEOFENCE_TRANSITION_EXIT else Geofence.GEOFENCE_TRANSITION_ENTER
            // Responsiveness is in milliseconds. The parent area allows up to 300000 ms (5
            // minutes) of delay when DataUtil.isProduction() returns true, and every other case
            // uses 100 ms.
            delay = if (type == GeoFenceType.PARENT && DataUtil.isProduction()) 300000 else 100
        }
        return Geofence.Builder()
            .setRequestId(model.id)
            .setCircularRegion(model.latitude, model.longitude, radius)
            .setTransitionTypes(transitionType)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setNotificationResponsiveness(delay)
            .build()
    }

    private fun buildGeofencingRequest(geofence: Geofence): GeofencingRequest {
        return GeofencingRequest.Builder()
            .addGeofences(listOf(geofence))
            .build()
    }

    private fun hasBackgroundLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasForegroundLocationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * On Android 10 and later only background location is checked; older versions accept either
     * fine or coarse location.
     */
    fun checkLocationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasBackgroundLocationPermission()
        } else {
            hasForegroundLocationPermission()
        }
    }

    /**
     * Defaults to false when the flag was never written, and it reflects the last register or
     * remove call here, not a live query of Play Services.
     */
    fun isParentGeofenceRegistered(): Boolean {
        return prefService.getBooleanPreference(PREF_IS_PARENT_GEOFENCE_REGISTERED, false)
    }

    fun registerChildGeoFence(
        id: String,
        latitude: Double,
        longitude: Double,
        success: () -> Unit,
        failure: (e: Exception) -> Unit
    ) {
        add(
            model = GeofenceModel(
                id = id,
                latitude = latitude,
                longitude = longitude,
                type = GeoFenceType.CHILD
            ),
            success,
            failure
        )
    }

    /**
     * The flag is written only inside the success callback, before the caller's success runs, so a
     * failed registration leaves it unchanged.
     */
    fun registerParentGeoFence(
        latitude: Double,
        longitude: Double,
        success: () -> Unit,
        failure: (e: Exception) -> Unit
    ) {
        add(
            model = GeofenceModel(
                id = PARENT_GEOFENCE_ID,
                latitude = latitude,
                longitude = longitude,
                type = GeoFenceType.PARENT
            ),
            success = {
                prefService.setBooleanPreference(PREF_IS_PARENT_GEOFENCE_REGISTERED, true)
                success()
            },
            failure = failure
        )
    }

    /**
     * Request ids are PARENT_GEOFENCE_ID or the ids given to registerChildGeoFence; the callbacks
     * fire when the removal task completes.
     */
    fun remove(
        requestIds: List<String>,
        success: () -> Unit,
        failure: (e: Exception) -> Unit
    ) {
        geofencingClient.removeGeofences(requestIds)
            .addOnSuccessListener {
                success()
            }
            .addOnFailureListener {
                failure(it)
            }
    }

    fun removeParentGeoFence() {
        remove(
            requestIds = listOf(PARENT_GEOFENCE_ID),
            {},
            {}
        )
        // The flag is cleared right away without waiting for the removal task, and the empty
        // callbacks ignore that task's outcome.
        prefService.setBooleanPreference(PREF_IS_PARENT_GEOFENCE_REGISTERED, false)
    }
}
