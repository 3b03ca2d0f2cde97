/*
 * Drives a two-step feedback prompt for one booking: a yes/no question first, then an options view
 * after "no". Feedback is saved after "yes" or after the options click. The question stays hidden
 * once feedback exists for the key.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ellaro.rosie.bdp.domain.usecase.IsFeedbackGivenUseCase
import com.ellaro.rosie.bdp.domain.usecase.SaveFeedbackUseCase

class TravelIndexFeedbackViewModel(
    private val bookingCompositeKey: String,
    private val isFeedbackGivenUseCase: IsFeedbackGivenUseCase,
    private val saveFeedbackUseCase: SaveFeedbackUseCase
) : ViewModel() {

    val showYesNoFeedbackViewObserver = MutableLiveData<Boolean>()
    val showOptionsFeedbackViewObserver = MutableLiveData(false)

    init {
        // This is set synchronously through value at construction, so the first observer already
        // sees whether the question shows. The click handlers use postValue instead.
        showYesNoFeedbackViewObserver.value =
            !isFeedbackGivenUseCase.isFeedbackGivenFor(bookingCompositeKey)
    }

    fun usefulInformationFeedbackClick() {
        showOptionsFeedbackViewObserver.postValue(false)
        saveFeedbackUseCase.saveFeedback(bookingCompositeKey)
    }

    fun usefulInformationYesClick() {
        showYesNoFeedbackViewObserver.postValue(false)
        saveFeedbackUseCase.saveFeedback(bookingCompositeKey)
    }

    /**
     * Answering "no" saves nothing yet. Saving waits for usefulInformationFeedbackClick.
     */
    fun usefulInformationNoClick() {
        showYesNoFeedbackViewObserver.postValue(false)
        showOptionsFeedbackViewObserver.postValue(true)
    }

}
