/*
 * Gets a single current device location through Google Play services and publishes it. After
 * context is set, init connects a GoogleApiClient. When it connects, onConnected caches the
 * provider's last location in the shared companion field and requests updates. The first update is
 * stored there too, posted to currentLocation, and then the updates are removed. If the connection
 * fails, any cached location is posted instead.
 */
package com.ellaro.rosie.suggestor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import timber.log.Timber

class GPSLocationUtil : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    companion object {
        /**
         * Lives in the companion, so a fix cached by one instance is visible to every instance.
         * Stays null until a last-location lookup or update succeeds.
         */
        var lastKnownLocation: Location? = null
    }

    /**
     * Must be assigned before init, because init and onConnected read it and reading an unassigned
     * lateinit throws.
     */
    lateinit var context: Context
    private var googleClient: GoogleApiClient? = null
    private var mLocationRequest: LocationRequest? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    val currentLocation = MutableLiveData<Location>()

    fun init(){
        val availability = GoogleApiAvailability.getInstance()
        val playService = availability.isGooglePlayServicesAvailable(context)

        // If Play services are unavailable, no client is built or connected, so no callback runs
        // and currentLocation never gets a value.
        if (playService == ConnectionResult.SUCCESS) {
            googleClient = GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
            googleClient?.connect()
        }
    }

    override fun onConnected(connectionHint: Bundle?) {
        Timber.d("Google Services connected - retrieving last location")
        createLocationRequest()
        // Without fine-location permission, no lookup or updates start and observers receive
        // nothing from this connection.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationClient.lastLocation.addOnSuccessListener {
                lastKnownLocation = it
            }
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    locationResult ?: return
                    // Only the newest location in the delivered batch is kept.
                    val latestLocation = locationResult.locations.last()
                    lastKnownLocation = latestLocation
                    currentLocation.postValue(latestLocation)
                    // Updates are removed after the first result, so each connection yields one
                    // fix.
                    fusedLocationClient.removeLocationUpdates(locationCallback)
                }
            }
            // mLocationRequest is non-null here because createLocationRequest ran at the start of
            // onConnected.
            fusedLocationClient.requestLocationUpdates(mLocationRequest!!, locationCallback, null)
        }
    }

    private fun createLocationRequest() {
        mLocationRequest = LocationRequest().apply {
            interval = 1000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        Timber.w("LocationClient was disconnected")
    }

    /**
     * Falls back to the cached location so observers still get a value. If nothing is cached,
     * nothing is posted.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
       lastKnownLocation?.let {
           currentLocation.postValue(it)
        }
    }
}
