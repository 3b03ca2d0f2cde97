/*
 * Collector adapter that casts each upstream value to a MyBookingsQuery response, runs its data
 * through the repository's reservation mapper and emits the mapped value to the wrapped collector.
 */
package com.ellaro.rosie.bdp.data.repository

import com.apollographql.apollo.api.Response
import com.ellaro.rosie.graphql.MyBookingsQuery
import kotlinx.coroutines.flow.FlowCollector

class SyncLoggedInBookingsMapCollector<T>(private val collector: FlowCollector<Any?>, private val repository: BookingRepository) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val input = value as Response<MyBookingsQuery.Data>
        val mapped = repository.bookingReservationMapper.mapViewModelFromGraphql(input.data)
        collector.emit(mapped)
    }
}
