/*
 * Error callback bound to one booking id; it logs a failed status update with that id and the
 * exception message.
 */
package com.ellaro.rosie.tickets.data

import timber.log.Timber

class UpdateNewUpdatesForErrorHandler(
    private val bookingId: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(
            "ERROR : Unable to update db status for %s bookingId %s",
            bookingId,
            e.message
        )
    }
}
