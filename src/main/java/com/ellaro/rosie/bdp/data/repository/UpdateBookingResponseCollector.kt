/*
 * Maps each GraphQL bookings-by-transaction response to a list of booking reservation DTOs with
 * the repository's mapper, then forwards that list downstream.
 */
package com.ellaro.rosie.bdp.data.repository

import com.apollographql.apollo.api.Response
import com.ellaro.rosie.graphql.BookingsByBookingTransactionIdQuery
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlinx.coroutines.flow.FlowCollector

class UpdateBookingResponseCollector(
    private val downstream: FlowCollector<List<BookingReservationDto>>,
    private val repository: BookingRepository,
) :
    FlowCollector<Response<BookingsByBookingTransactionIdQuery.Data>> {
    override suspend fun emit(value: Response<BookingsByBookingTransactionIdQuery.Data>) {
        // Only the response's data field is read, and it goes to the mapper as is, even when null.
        downstream.emit(repository.bookingReservationMapper.mapViewModelFromGraphql(value.data))
    }
}
