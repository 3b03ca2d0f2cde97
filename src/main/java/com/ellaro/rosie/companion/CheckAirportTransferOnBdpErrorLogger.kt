/*
 * Logs the whole throwable at error level through Timber, stack trace included.
 */
package com.ellaro.rosie.companion

import timber.log.Timber

object CheckAirportTransferOnBdpErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
