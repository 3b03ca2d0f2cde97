package com.ellaro.rosie.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Answers whether location can be used (GPS on, permission granted) and asks for the permission.
 */
public class LocationAwareService {

    public static final int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 9015;

    private final Context context;

    public LocationAwareService(Context context) {
        this.context = context;
    }

    public boolean isGpsOn() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True if fine or coarse location is missing.
     */
    public boolean isLocationPermissionNotGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer comes to the activity's onRequestPermissionsResult with
     * MY_PERMISSIONS_REQUEST_ACCESS_LOCATION.
     */
    public void requestGpsPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
    }
}
