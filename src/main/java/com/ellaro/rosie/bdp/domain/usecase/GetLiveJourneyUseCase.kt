/*
 * Turns the repository's live segment stream for one booking into a stream of live journey UI
 * models, wrapping each emitted segment response with the booking id before mapping it.
 */
package com.ellaro.rosie.bdp.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.domain.mapper.JourneyModelUiMapper
import com.ellaro.rosie.bdp.ui.model.LiveJourneyUiModel
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney

@BdpActivityScope
class GetLiveJourneyUseCase(
    private val liveUpdateRepository: LiveUpdateRepository
) {
    suspend operator fun invoke(bookingId: String): LiveData<LiveJourneyUiModel> {
        // The transform runs on each emission while the returned LiveData is observed, and the
        // same booking id becomes the UUID of every value.
        return liveUpdateRepository.getLiveJourney(bookingId).map {
            // !! throws if the mapper returns null for an emission.
            JourneyModelUiMapper(
                SimplifiedLiveJourney(
                    bookingUUID = bookingId,
                    segmentResponse = it
                )
            )!!
        }
    }
}
