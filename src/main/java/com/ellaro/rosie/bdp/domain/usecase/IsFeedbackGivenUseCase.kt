/*
 * Asks the repository whether feedback was already recorded for a booking id and returns its
 * answer synchronously.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class IsFeedbackGivenUseCase(private val travelIndexRepository: TravelIndexRepository) {

    fun isFeedbackGivenFor(bookingId:String):Boolean{
        return travelIndexRepository.isFeedbackGivenFor(bookingId)
    }
}
