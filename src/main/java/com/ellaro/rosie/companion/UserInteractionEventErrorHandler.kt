/*
 * Error-handling lambda that passes the throwable's message to Timber's error log.
 */
package com.ellaro.rosie.companion

import timber.log.Timber

val UserInteractionEventErrorHandler = { e: Throwable ->
    Timber.e("Error while generate companion tracking model %s", e.message)
}
