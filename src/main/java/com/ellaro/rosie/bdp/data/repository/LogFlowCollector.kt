/*
 * Logs a flow collector's string form as an error through Timber.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal fun logFlowCollector(collector: FlowCollector<*>, t: Throwable) {
    Timber.e(collector.toString())
}
