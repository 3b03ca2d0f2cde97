package com.ellaro.rosie.bdp.data.repository

import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each mutation response into a view model; a response with null data is passed to the
 * mapper unchanged.
 */
class UpdateBookingResponseCollector(
    private val downstream: FlowCollector<BookingViewModel>,
    private val repository: BookingRepository,
) :
    FlowCollector<Response<UpdateBookingMutation.Data>> {
    override suspend fun emit(value: Response<UpdateBookingMutation.Data>) {
        downstream.emit(repository.bookingReservationMapper.mapViewModelFromGraphql(value.data))
    }
}
