/*
 * Gets the device location once per request when fine-location permission is granted. It reads the
 * fused provider's last location, then registers an update callback that publishes the newest fix
 * to currentLocation, reports it through bigBrother and hands it to the caller. lastKnownLocation
 * lives in the companion object, so every instance shares it, and it is the fallback when
 * permission is missing.
 */
package com.ellaro.rosie.search.editor.suggester.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

@SuppressLint("MissingPermission")
class GeoLocationFetcher(
    val context: Context,
    private val bigBrother: BigBrother
) {
    /**
     * Stays null until createLocationRequest runs; requestLocationUpdate calls that first, which
     * keeps the !! at the requestLocationUpdates call from failing.
     */
    private var mLocationRequest: LocationRequest? = null
    var currentLocation: MutableLiveData<Location> = MutableLiveData()
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    /**
     * The callback runs once, with the first update result. Without permission, it runs at once
     * with the cached location, or never if nothing is cached.
     */
    fun requestLocationUpdate(callback: ((location: Location?) -> Unit) = {}) {
        createLocationRequest()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // retrieving location
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            // The last-location result only refreshes the shared cache and tracking; it does not
            // post to currentLocation or invoke the callback.
            fusedLocationClient.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location> {
                override fun onSuccess(location: Location?) {
                    lastKnownLocation = location
                    trackLocationUpdated(lastKnownLocation)
                }
            })

            // Captured so the callback removes itself from the client it was registered on, even
            // if a later call reassigns fusedLocationClient.
            val client = fusedLocationClient
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    lastKnownLocation = locationResult?.let {
                        // Takes the newest fix, the last element of locations.
                        if (locationResult.locations != null) locationResult.locations.last() else null
                    }

                    if (currentLocation.value != lastKnownLocation) {
                        currentLocation.postValue(lastKnownLocation)
                    }

                    // Unregistering after the first result makes each request a single-shot
                    // update.
                    client.removeLocationUpdates(this)
                    trackLocationUpdated(lastKnownLocation)
                    callback(lastKnownLocation)
                }
            }

            fusedLocationClient.requestLocationUpdates(mLocationRequest!!, locationCallback, null)
        } else {
            if (lastKnownLocation != null) {
                currentLocation.postValue(lastKnownLocation)
                callback(lastKnownLocation)
            }
        }
    }

    fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = 1000
        mLocationRequest!!.fastestInterval = 5000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Null locations are dropped, so bigBrother only ever receives a non-null fix.
     */
    fun trackLocationUpdated(location: Location?) {
        location?.let {
            bigBrother.onLocationUpdated(location)
        }
    }
    companion object {
        var lastKnownLocation: Location? = null
    }
}
