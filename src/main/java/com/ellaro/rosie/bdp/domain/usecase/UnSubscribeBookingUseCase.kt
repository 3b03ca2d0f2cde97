/*
 * Ends the live-update subscription for a booking by passing its id to the live-update repository;
 * nothing is returned.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class UnSubscribeBookingUseCase(
    private val liveUpdateRepository: LiveUpdateRepository
) {
    suspend operator fun invoke(bookingId: String) {
        liveUpdateRepository.unSubscribeBookingWithBookingId(bookingId)
    }
}
