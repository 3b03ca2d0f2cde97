/*
 * Fetches bookings remotely for a signed-in user, maps each response through BookingsListMapFlow,
 * offers each mapped list to the producer channel and then saves it locally. Every step runs on
 * the repository's IO dispatcher. A failure anywhere above catch is logged and closes the channel
 * with that error.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BookingsListCallbackBlock(private val repository: BookingRepository, private val scope: ProducerScope<Any?>) {
    suspend fun run() {
        // Without a stored auth token nothing is fetched or sent, and the channel is left open.
        if (repository.oAuthTokenProvider.lastAuthToken != null) {
            val merged = BookingsListMapFlow(repository.ticketsRemoteDataSource.getBookings(), repository)
                .onEach { scope.trySend(it) }
                .onEach { repository.ticketsLocalDataSource.saveUserTickets(it as List<BookingReservationDto>) }
                .flowOn(repository.ioDispatcher)
                .catch {
                    Timber.e(it)
                    scope.close(it)
                }

            // A bare collect() is what starts the pipeline; nothing above runs until here.
            merged.collect()
        }
    }
}
