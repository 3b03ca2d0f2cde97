/*
 * Logs a debug line, then hands the stored stations to the receiver for last-minute geofence
 * registration.
 */
package com.ellaro.rosie.home.lastminute

import com.ellaro.rosie.model.PositionDto

import timber.log.Timber

internal class ParentGeofenceRegisteredCallback(
    private val stations: List<PositionDto>,
    private val receiver: GeofenceBroadcastReceiver
) : () -> Unit {
    override fun invoke() {
        Timber.d("GeoBroadcastReceiver PARENT GeoFence Registered")
        // With no stations, nothing is registered.
        if (stations.isNotEmpty()) {
            receiver.registerLastMinuteStationsGeoFences(stations)
        }
    }
}
