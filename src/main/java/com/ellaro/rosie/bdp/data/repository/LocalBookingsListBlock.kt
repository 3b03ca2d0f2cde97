/*
 * Offers the locally stored bookings to the producer channel once; trySend never suspends.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.channels.ProducerScope

class LocalBookingsListBlock(private val scope: ProducerScope<Any?>, private val repository: BookingRepository) {
    suspend fun run() {
        scope.trySend(repository.ticketsLocalDataSource.getBookings())
    }
}
