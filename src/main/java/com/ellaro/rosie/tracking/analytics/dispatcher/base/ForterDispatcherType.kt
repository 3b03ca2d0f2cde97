/*
 * Holds the Forter site and device ids and turns them into a ForterDispatcher; each
 * createDispatcher call builds a new one, which initialises the SDK again.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import android.app.Application
import com.ellaro.rosie.tracking.analytics.dispatcher.ForterDispatcher

data class ForterDispatcherType(
    val siteId: String,
    val deviceUid: String
) : DispatcherType() {

    /**
     * Creates a [Dispatcher] from this [DispatcherType].
     */
    internal fun createDispatcher(context: Application): Dispatcher {
        return ForterDispatcher(
            context,
            siteId,
            deviceUid
        )
    }
}
