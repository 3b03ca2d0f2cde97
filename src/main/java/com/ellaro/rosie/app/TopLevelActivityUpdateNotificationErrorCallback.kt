/*
 * Error callback that logs the received throwable, possibly null, at error level through Timber.
 */
package com.ellaro.rosie.app

import timber.log.Timber

internal object TopLevelActivityUpdateNotificationErrorCallback: (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.e(e)
    }
}
