/*
 * Forwards a booking id to the repository so feedback is saved for it, the counterpart of the
 * lookup in IsFeedbackGivenUseCase.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class SaveFeedbackUseCase(private val travelIndexRepository: TravelIndexRepository) {

    fun saveFeedback(bookingId: String){
        travelIndexRepository.saveFeedback(bookingId)
    }

}
