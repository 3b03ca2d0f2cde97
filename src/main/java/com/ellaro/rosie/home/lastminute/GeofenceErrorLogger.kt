/*
 * Function object that logs each received exception through Timber at error level.
 */
package com.ellaro.rosie.home.lastminute

import timber.log.Timber

internal object GeofenceErrorLogger : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Timber.e(exception, "GeoBroadcastReceiver")
    }
}
