/*
 * Replaces the process-wide crash handler. It swallows one specific crash pattern from
 * JobIntentService and passes every other throwable to the handler that was installed before.
 */
package com.ellaro.rosie.app

import timber.log.Timber

internal class CustomUncaughtExceptionHandler(private val originalHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (isDoInBackgroundException(e)) {
            val cause = e.cause
            // Only the direct cause is checked, not deeper causes.
            if (cause != null && isCallerNoLongerRunningCause(cause)) {
                Timber.e("JobIntentService background exception caught. Silently ignoring")
                return
            }
        }

        // Delegate all other exceptions to the original handler
        originalHandler?.uncaughtException(t, e)
    }
}
