/*
 * Firebase dispatcher kind; its internal factory builds a new FirebaseDispatcher bound to the
 * given sub-session id.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import android.content.Context
import com.ellaro.rosie.tracking.analytics.dispatcher.FirebaseDispatcher

object FirebaseDispatcherType : DispatcherType() {

    internal fun createDispatcher(
        context: Context,
        subSessionId: String
    ): Dispatcher {
        return FirebaseDispatcher(context, subSessionId)
    }
}
