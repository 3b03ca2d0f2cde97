/*
 * Reports whether any journey segments exist by wrapping the list's non-emptiness in a
 * single-value Rx source, so an empty list gives false.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

import io.reactivex.Single
import io.reactivex.SingleSource

object IsAirportTransferExistsInFutureMapper :
        (List<JourneySegmentDto>) -> SingleSource<Boolean> {
    override fun invoke(it: List<JourneySegmentDto>): SingleSource<Boolean> {
        return Single.just(it.isNotEmpty())
    }
}
