/*
 * Error callback that logs any throwable it receives through Timber.
 */
package com.ellaro.rosie.tickets.data

import timber.log.Timber

object ReleaseTicketErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
