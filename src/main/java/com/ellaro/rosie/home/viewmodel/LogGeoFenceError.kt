/*
 * Logs a geofence exception through Timber at error level.
 */
package com.ellaro.rosie.home.viewmodel

import timber.log.Timber

object LogGeoFenceError : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Timber.e(it)
    }
}
