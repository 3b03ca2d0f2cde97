/*
 * Reports only whether each upstream Result succeeded to a separate result collector, dropping its
 * value and error, and then emits Unit downstream.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.flow.FlowCollector

class UpdateBookingsResultCollector(
    private val downstream: FlowCollector<Unit>,
    private val resultFlow: FlowCollector<Result<String>>,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value.isSuccess) {
            resultFlow.emit(Result.success(""))
        } else {
            resultFlow.emit(Result.failure(Throwable()))
        }
        downstream.emit(Unit)
    }
}
