/*
 * Exposes one booking's details and its onward journey recommendations to the UI as LiveData, and
 * turns those recommendations into photo strip models. Both data streams are keyed by
 * bookingCompositeKey and load on the IO dispatcher inside viewModelScope once observed. A
 * recommendation click is first checked for connectivity and then goes either to
 * showNoInternetMessage or to recommendationClicked. getPhotoStripItems reads the current onward
 * journey value, so it yields null until that LiveData has emitted.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import android.app.Application
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetOnwardJourneySuggestionUseCase
import com.ellaro.rosie.bdp.model.RecommendationItem
import com.ellaro.rosie.bdp.ui.model.OnwardJourneySuggestionUiModel
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel
import com.ellaro.rosie.ui.custom.CustomTypefaceSpan
import com.ellaro.rosie.util.TextFormatter
import kotlinx.coroutines.Dispatchers

class OnwardJourneyRecommendationsViewModel(private val bookingCompositeKey: String,
                                            private val getOnwardJourneySuggestionUseCase: GetOnwardJourneySuggestionUseCase,
                                            private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
                                            private val app: Application) : AndroidViewModel(app) {

    var isInHomeScreen = false
    private val bookingDetailsUiModel = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(getBookingDetailsUseCase(bookingCompositeKey))
    }
    private val onwardJourneyUiModel = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // When the use case returns null the block exits without emitting, so observers of
        // nextUpcomingBooking receive nothing.
        emit(getOnwardJourneySuggestionUseCase(bookingCompositeKey) ?: return@liveData)
    }
    private val recommendationClicked = MutableLiveData<RecommendationItem>()
    private val showNoInternetMessage = SingleLiveEvent<Boolean>()
    private val showToast = SingleLiveEvent<String>()
    private val recommendationChanges = SingleLiveEvent<Int>()

    fun nextUpcomingBooking(): LiveData<OnwardJourneySuggestionUiModel> = onwardJourneyUiModel

    fun bookingDetailsUiModel() = bookingDetailsUiModel

    fun recommendationClicked(): LiveData<RecommendationItem> = recommendationClicked

    fun showNoInternetMessage(): LiveData<Boolean> = showNoInternetMessage

    fun showToast(): LiveData<String> = showToast

    fun recommendationItemChanges(): LiveData<Int> = recommendationChanges

    fun handleRecommendationItemClick(recommendationItem: RecommendationItem) {
        // Without a connection the click is not forwarded; only the no-internet flag is set.
        if (!NetworkUtil.hasInternetConnection(app)) {
            showNoInternetMessage.value = true
            return
        } else recommendationClicked.value = recommendationItem
    }

    /**
     * The location type is always city_center; position is the caller's index of the item in the
     * strip.
     */
    fun getLocationModel(recommendationItem: RecommendationItem, position: Int): LocationModel {
        return LocationModel(
            recommendationItem.destinationPositionId.toString(),
            PositionType.city_center.name,
            position)
    }

    fun getPhotoStripItems(context: Context): MutableList<PhotoStripModel>? {
        // Returns null when no suggestion has loaded or it has no recommendations; otherwise each
        // recommendation maps to one strip item in the same order.
        return onwardJourneyUiModel.value?.recommendations?.map {
            val timeText = DateHelper.prettyPrintDuration(context.resources, it.durationInMinutes.toLong())
            var timeAlternativeText: String? = null
            val timeSpanOnwardJourney: SpannableStringBuilder
            // Duration wins over price when both options are enabled; with neither enabled the
            // item gets an empty span.
            if (it.options.isShowingDurationEnabled) {
                timeSpanOnwardJourney = SpannableStringBuilder()
                    .append(timeText)
                // The bold span covers the whole duration text, e.g. indices 0 to 5 for a
                // five-character string; being inclusive at the end, text appended later would
                // also be bold.
                timeSpanOnwardJourney.setSpan(CustomTypefaceSpan(
                    ResourcesCompat.getFont(context,
                        R.font.boldfont)),
                    0, timeText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            } else if (it.options.isShowingPriceEnabled) {
                // Shown next to the minimum price as the passenger count plus a trailing space,
                // e.g. "2 ".
                timeAlternativeText = "${onwardJourneyUiModel.value?.ticketPassengerSize} "
                timeSpanOnwardJourney = TextFormatter.formatMinPrice(context, it.getPrice())
            } else timeSpanOnwardJourney = SpannableStringBuilder()

            PhotoStripDestinationModel(
                it, it.imageUrl, it.placeHolderResource, it.arrivalCityName, timeSpanOnwardJourney,
                null, timeAlternativeText, it.options.isBookMarkingEnabled, it.isBookMarked())
        }?.toMutableList()
    }

}
