/*
 * Writes the given booking reservations to the repository's local data source through
 * saveUserTickets.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

class SyncLoggedInBookingsBlock(private val repository: BookingRepository) {
    fun run(list: List<BookingReservationDto>) {
        repository.ticketsLocalDataSource.saveUserTickets(list)
    }
}
