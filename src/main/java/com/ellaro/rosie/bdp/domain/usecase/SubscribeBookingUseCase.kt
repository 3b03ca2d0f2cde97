/*
 * Subscribes to live updates for a booking. The repository returns the segments, which are wrapped
 * together with the booking id in a SimplifiedLiveJourney and then mapped to the UI model.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.domain.mapper.JourneyModelUiMapper
import com.ellaro.rosie.bdp.ui.model.LiveJourneyUiModel
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney

@BdpActivityScope
class SubscribeBookingUseCase(
    private val liveUpdateRepository: LiveUpdateRepository
) {
    suspend operator fun invoke(bookingId: String): LiveJourneyUiModel {
        val segments = liveUpdateRepository.subscribeBookingWithBookingId(bookingId)
        // The booking id is passed together with the segments the repository returned for it.
        val liveJourney = SimplifiedLiveJourney(
            bookingId,
            segmentResponse = segments
        )
        // The !! makes a null mapper result throw a NullPointerException to the caller instead of
        // returning a nullable model.
        return JourneyModelUiMapper(liveJourney)!!
    }
}
