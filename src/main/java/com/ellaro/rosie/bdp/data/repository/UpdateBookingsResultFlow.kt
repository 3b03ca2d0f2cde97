/*
 * Turns a flow of Results into a Unit flow; collecting it sends each upstream Result through
 * UpdateBookingsResultCollector, which reports success or failure to resultFlow.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateBookingsResultFlow(
private val upstream: Flow<Result<*>>,
private val resultFlow: FlowCollector<Result<String>>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            UpdateBookingsResultCollector(
                collector,
                resultFlow
            )
        )
    }
}
