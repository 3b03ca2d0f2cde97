/*
 * Handles a flow error by logging the collector's string form at error level.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SyncLoggedInBookingsCatch {
    suspend fun handle(ex: FlowCollector<*>, e: Throwable) {
        Timber.e(ex.toString())
    }
}
