/*
 * Flow wrapper whose collect routes every upstream value through a
 * SyncLoggedInBookingsMapCollector, so downstream collectors receive mapped bookings.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncLoggedInBookingsMapFlow(private val upstream: Flow<Any?>, private val repository: BookingRepository) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SyncLoggedInBookingsMapCollector(collector, repository))
    }
}
