/*
 * Callback that receives trip progress as a Double and whether GPS is limited.
 */
package com.ellaro.rosie.companion

interface TripListener {
    fun onTripUpdated(tripProgress: Double)
    fun limitedGps(limited: Boolean)
}
