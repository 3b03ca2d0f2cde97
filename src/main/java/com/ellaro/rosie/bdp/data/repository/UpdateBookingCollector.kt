/*
 * Writes each received booking's status into the repository's local tickets store, then emits one
 * result downstream for each list it receives.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlinx.coroutines.flow.FlowCollector

class UpdateBookingCollector(
    private val downstream: FlowCollector<Result<String>>,
    private val repository: BookingRepository,
) :
    FlowCollector<List<BookingReservationDto>> {
    override suspend fun emit(value: List<BookingReservationDto>) {
        // An empty list writes nothing and emits a failure with a bare Throwable; success with an
        // empty string comes only after every update finishes.
        if (value.isNotEmpty()) {
            value.forEach {
                repository.ticketsLocalDataSource.updateBooking(
                    it.bookingCompositeKey,
                    it.status
                )
            }
            downstream.emit(Result.success(""))
        } else downstream.emit(Result.failure(Throwable()))
    }
}
