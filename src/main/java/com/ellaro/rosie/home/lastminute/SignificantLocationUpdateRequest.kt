/*
 * Asks for one location fix. When a non-null location arrives, it fetches and stores last-minute
 * stations for that point on the IO dispatcher and then registers a parent geofence there. The
 * stations go to the registration callback, and registration errors are only logged.
 */
package com.ellaro.rosie.home.lastminute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun GeofenceBroadcastReceiver.requestSignificantLocationUpdate() {
    Timber.d("GeoBroadcastReceiver LOCATION UPDATE REQUESTED")

    // A null location skips everything below, so no stations are fetched and no geofence is
    // registered.
    geoLocationFetcher.requestLocationUpdate { location ->
        location?.let { newLocation ->
            Timber.d("GeoBroadcastReceiver LOCATION UPDATE Acquired")
            // The receiver's exceptionHandler in this context gets any exception thrown by the
            // fetch or the registration.
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                val lastMinuteStations = lastMinuteRepository.fetchAndStoreLastMinuteStations(
                    newLocation.latitude,
                    newLocation.longitude
                )
                Timber.d("GeoBroadcastReceiver FETCH NEW STATIONS EXECUTED")

                // This runs only after the fetch returns, so the callback gets the stations for
                // this same location.
                geofenceHelper.registerParentGeoFence(
                    newLocation.latitude,
                    newLocation.longitude,
                    ParentGeofenceRegisteredCallback(lastMinuteStations, this@requestSignificantLocationUpdate),
                    GeofenceRegistrationErrorLogger
                )
            }
        }
    }
}
