/*
 * Error callback that only writes a Timber error with the booking id and exception message when a
 * database status update fails.
 */
package com.ellaro.rosie.tickets.data

import timber.log.Timber

internal class TicketsRepositoryInsertNewUpdatesFor2(private val bookingId: String) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e("ERROR : Unable to update db status for %s bookingId %s", bookingId, e.message)
    }
}
