/*
 * Pushes the bookings read from local storage into the producer's channel.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<List<BookingReservationDto>>.sendBookings(repository: BookingRepository) {
    // trySend never suspends, so a list the channel cannot accept is dropped.
    trySend(repository.ticketsLocalDataSource.getBookings())
}
