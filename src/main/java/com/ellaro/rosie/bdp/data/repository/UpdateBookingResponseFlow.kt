package com.ellaro.rosie.bdp.data.repository

import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect restarts the upstream and wraps the collector, so every response reaches
 * it mapped.
 */
class UpdateBookingResponseFlow(
    private val upstream: Flow<Response<UpdateBookingMutation.Data>>,
    private val repository: BookingRepository,
) :
    Flow<BookingViewModel> {

    override suspend fun collect(collector: FlowCollector<BookingViewModel>) {
        upstream.collect(
            UpdateBookingResponseCollector(
                collector,
                repository
            )
        )
    }
}
