/*
 * Turns a flow of GraphQL booking responses into a flow of booking reservation lists; collecting
 * it collects the upstream and passes each response through UpdateBookingResponseCollector.
 */
package com.ellaro.rosie.bdp.data.repository

import com.apollographql.apollo.api.Response
import com.ellaro.rosie.graphql.BookingsByBookingTransactionIdQuery
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateBookingResponseFlow(
    private val upstream: Flow<Response<BookingsByBookingTransactionIdQuery.Data>>,
    private val repository: BookingRepository,
) :
    Flow<List<BookingReservationDto>> {

    override suspend fun collect(collector: FlowCollector<List<BookingReservationDto>>) {
        // Each collect call starts a fresh upstream collection, and nothing is cached between
        // collectors.
        upstream.collect(
            UpdateBookingResponseCollector(
                collector,
                repository
            )
        )
    }
}
