package com.ellaro.rosie.bdp.data.listener

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

/**
 * Tells whether the device's location (GPS) is on, and whether the app may read the location.
 */
class SystemLocationListener(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Whether GPS is on, given when observed and again whenever the system's location providers
     * change.
     */
    fun gpsStatus(): LiveData<Boolean> = object : LiveData<Boolean>() {
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                postValue(isGpsOn())
            }
        }

        override fun onActive() {
            value = isGpsOn()
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        override fun onInactive() {
            context.unregisterReceiver(receiver)
        }
    }

    fun isLocationPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun isGpsOn(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
