/*
 * Lambda that logs a throwable's message through Timber at error level.
 */
package com.ellaro.rosie.companion

import timber.log.Timber

val TicketStatusEventErrorHandler = { e: Throwable ->
    Timber.e("Error while generate companion tracking model %s", e.message)
}
