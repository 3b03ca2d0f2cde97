/*
 * Checks whether the GPS provider is on and whether location permission is held, asks for fine and
 * coarse location together, and decides whether a permission dialog should be shown. The decision
 * relies on a boolean preference that only onPermissionDenied sets. Until that flag is set,
 * shouldShowGpsPermissionDialog returns true. After that, the platform's rationale check decides.
 * Callers should call onPermissionDenied when a request made with
 * MY_PERMISSIONS_REQUEST_ACCESS_LOCATION comes back denied, or the first-time path never ends.
 */
package com.ellaro.rosie.data.service

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ellaro.rosie.data.util.SharedPreferencesService

class LocationAwareService(val context: Context, private val preferences: SharedPreferencesService) {
    companion object {
        /**
         * Request code passed to requestPermissions; the activity's result callback matches on it
         * to recognise this request.
         */
        const val MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 9015
        private const val PREF_DID_REVOKE_LOCATION_PERMISSION_BEFORE = "PREF_REVOKED_LOCATION_PERMISSION"
    }

    /**
     * Looked up once at construction; a context without this service would make the cast fail
     * here.
     */
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isGpsOn() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun isLocationPermissionGranted(): Boolean {
        return !isLocationPermissionNotGranted()
    }

    /**
     * True if either permission is missing, so isLocationPermissionGranted needs both fine and
     * coarse to be granted.
     */
    fun isLocationPermissionNotGranted(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    fun requestGpsPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                MY_PERMISSIONS_REQUEST_ACCESS_LOCATION
            )
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                MY_PERMISSIONS_REQUEST_ACCESS_LOCATION
            )
        }
    }

    /**
     * Before any denial is recorded this always returns true, since the rationale check returns
     * false for a permission that has never been requested.
     */
    fun shouldShowGpsPermissionDialog(activity: Activity): Boolean {
        if (!didRevokePermissionBefore()) {
            return true
        }

        // returns false by default if user selects “Don't ask again” option
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun didRevokePermissionBefore(): Boolean {
        return preferences.getBooleanPreference(PREF_DID_REVOKE_LOCATION_PERMISSION_BEFORE, false)
    }

    /**
     * Nothing in this class clears the flag, so it stays set for the life of the stored
     * preferences.
     */
    fun onPermissionDenied() {
        preferences.setBooleanPreference(PREF_DID_REVOKE_LOCATION_PERMISSION_BEFORE, true)
    }
}
