/*
 * Merges a given booking list with locally stored bookings and sends the result, without duplicate
 * keys, into the producer's channel.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlinx.coroutines.channels.ProducerScope

/**
 * distinctBy keeps the first match, so given entries win: given [A1], stored [A2, B] sends [A1,
 * B].
 */
internal suspend fun ProducerScope<List<BookingReservationDto>>.sendUniqueBookings(repository: BookingRepository, collection: List<BookingReservationDto>) {
    // Create unique bookings
    trySend((collection + repository.ticketsLocalDataSource.getBookings()).distinctBy { it.bookingCompositeKey }) // Distinct bookings by composite key
}
