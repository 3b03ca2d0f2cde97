package com.ellaro.rosie.companion

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Convenience class to calculate distance between two latitude and longitude points
 */
object DistanceUtil {

    // Earth's radius in meters
    private const val EARTH_RADIUS_IN_METERS = 6371000

    /**
     * Haversine formula to calculate the distance between two points on the Earth's surface
     * @returns the distance in meters between the two provided coordinates
     */
    fun computeDistanceBetween(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        val deltaLat = toRad(lat2 - lat1)
        val deltaLong = toRad(lon2 - lon1)

        val deltaLatMiddle = deltaLat / 2
        val deltaLongMiddle = deltaLong / 2

        // a is the squared half-chord between the points and lies in 0..1 for valid coordinates.
        val a = sin(deltaLatMiddle) * sin(deltaLatMiddle) +
                cos(toRad(lat1)) * cos(toRad(lat2)) * sin(deltaLongMiddle) * sin(deltaLongMiddle)
        // atan2 keeps c stable near 0 and near antipodal points. Example: one degree of latitude
        // apart gives c ≈ 0.01745 rad, which is about 111 195 m.
        val c:Double = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS_IN_METERS * c
    }

    // converts degrees to radians
    private fun toRad(value: Double?): Double {
        // A null argument throws NullPointerException.
        return value!! * Math.PI / 180
    }
}
