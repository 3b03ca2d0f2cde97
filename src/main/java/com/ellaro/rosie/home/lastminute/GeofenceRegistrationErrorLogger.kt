/*
 * Exception callback that only logs the exception through Timber.
 */
package com.ellaro.rosie.home.lastminute

import timber.log.Timber

internal object GeofenceRegistrationErrorLogger : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Timber.e(it)
    }
}
