/*
 * Flow wrapper whose collect routes every upstream value through a BookingsListMapCollector, so
 * downstream collectors receive mapped bookings.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingsListMapFlow(private val upstream: Flow<Any?>, private val repository: BookingRepository) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BookingsListMapCollector(collector, repository))
    }
}
