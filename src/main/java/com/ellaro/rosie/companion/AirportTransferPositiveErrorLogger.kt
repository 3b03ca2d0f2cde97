/*
 * Logs the failing throwable's message at error level through Timber when a companion tracking
 * model cannot be generated.
 */
package com.ellaro.rosie.companion

import timber.log.Timber

object AirportTransferPositiveErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e("Error while generate companion tracking model %s", e.message)
    }
}
