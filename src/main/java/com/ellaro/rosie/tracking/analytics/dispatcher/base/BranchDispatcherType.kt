/*
 * Branch dispatcher kind, a stateless object whose factory builds a BranchDispatcher.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import android.app.Application
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.BranchDispatcher

object BranchDispatcherType : DispatcherType() {

    /**
     * Needs the Application and environment, and builds a new dispatcher on each call.
     */
    internal fun createDispatcher(
        context: Application,
        env: BigBrother.Environment
    ): Dispatcher {
        return BranchDispatcher(context, env)
    }
}
