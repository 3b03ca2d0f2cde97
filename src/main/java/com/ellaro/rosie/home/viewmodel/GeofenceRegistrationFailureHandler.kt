/*
 * When geofence registration fails, logs a debug message and ignores the exception. It then
 * launches fallbackToLocalGeoFence with the stored coordinates on the IO dispatcher in the model's
 * viewModelScope.
 */
package com.ellaro.rosie.home.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class GeofenceRegistrationFailureHandler(
    private val model: HomeViewModel,
    private val lat: Double,
    private val lng: Double
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Timber.d("Can't register geofence for significant location update, falling back to local check")
        model.viewModelScope.launch(Dispatchers.IO) {
            model.fallbackToLocalGeoFence(lat, lng)
        }
    }
}
