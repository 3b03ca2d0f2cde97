/*
 * Contract for dispatchers that receive the user's location when it changes.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

interface LocationEnabledDispatcher {

    fun onUserLocationChanged(userLocation: UserLocation)
}
