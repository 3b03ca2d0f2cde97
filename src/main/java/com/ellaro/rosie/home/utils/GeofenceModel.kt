/*
 * Carries the request id, centre coordinates and kind that buildGeofence turns into a circular
 * region.
 */
package com.ellaro.rosie.home.utils

data class GeofenceModel(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val type: GeoFenceType
)
