/*
 * Coordinates of the user's location, held as strings rather than numbers.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

data class UserLocation(
    val lat: String,
    val lng: String
)
