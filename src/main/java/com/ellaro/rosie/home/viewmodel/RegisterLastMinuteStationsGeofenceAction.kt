/*
 * Logs that the geofence is registered, then passes the stored stations to the model's
 * registerLastMinuteStationsGeoFences.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.model.PositionDto

import timber.log.Timber

class RegisterLastMinuteStationsGeofenceAction(
    private val model: HomeViewModel,
    private val stations: List<PositionDto>
) : () -> Unit {
    override fun invoke() {
        Timber.d("Geofence for significant location update is registered")
        model.registerLastMinuteStationsGeoFences(stations)
    }
}
