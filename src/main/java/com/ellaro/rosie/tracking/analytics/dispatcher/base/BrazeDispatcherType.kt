/*
 * Holds the inputs a BrazeDispatcher needs and builds one on each createDispatcher call.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import android.app.Application
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.BrazeDispatcher

internal data class BrazeDispatcherType(
    val env: BigBrother.Environment,
    val getAdjustId: () -> String?,
    private val changeOrMigrateUser: (String) -> Unit,
    val configService: ConfigService
) : DispatcherType() {

    /**
     * The env argument, not the env property, reaches the dispatcher; the other four values,
     * including the private user-change callback, come from this instance.
     */
    internal fun createDispatcher(app: Application, env: BigBrother.Environment): Dispatcher =
        BrazeDispatcher(
            app,
            env,
            getAdjustId,
            changeOrMigrateUser,
            configService
        )
}
