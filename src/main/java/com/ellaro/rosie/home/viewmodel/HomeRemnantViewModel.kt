/*
 * Chooses what the home screen's header, popular-destinations and recommendations sections
 * display, and exposes each choice only as read-only LiveData. checkHomePreview zips the prominent
 * booking preview with the onward-journey suggestion on the IO scheduler and routes the pair to
 * the header and popular-destinations streams. checkRecommendations feeds the recommendations
 * stream from a stored search ID and a feature flag. Every subscription goes into one
 * CompositeDisposable that onCleared disposes.
 */
package com.ellaro.rosie.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import timber.log.Timber

class HomeRemnantViewModel(
    private val configService: ConfigService,
    private val ticketsRepository: TicketsRepository,
    private val settingsService: SettingsService,
    private val surveyManager: SurveyManager
) : ViewModel() {

    private val headerSectionLiveData = SingleLiveEvent<HomeAction>()
    private val popularDestinationsSectionLiveData = SingleLiveEvent<HomeAction>()
    private val recommendationsSectionLiveData = SingleLiveEvent<HomeAction>()
    /**
     * Holds the checkHomePreview subscriptions so onCleared can dispose of them together.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Observers get a header action straight away, before any fetch finishes.
     */
    init {
        headerSectionLiveData.value = HomeAction.ShowBookingPreview
    }

    fun headerSection(): LiveData<HomeAction> = headerSectionLiveData

    fun popularDestinationsSection(): LiveData<HomeAction> = popularDestinationsSectionLiveData

    fun recommendationsSection(): LiveData<HomeAction> = recommendationsSectionLiveData

    /**
     * Posts only when a last search ID exists and the trending flag is on; otherwise the
     * recommendations stream is left as it was.
     */
    fun checkRecommendations() {
        val lastSearchId = settingsService.getLastSearchID()
        if (lastSearchId != null && configService.isTrendingDestinationsFeatureEnabled) {
            recommendationsSectionLiveData.updateValueIfNotChanged(HomeAction.ShowSimilarRecommendations)
        }
    }

    fun checkHomePreview() {
        // zipWith pairs the booking preview with the onward suggestion so the handler sees both
        // together; an error from either source goes to the error branch.
        ticketsRepository.getProminentBookingPreview()
            .zipWith(ticketsRepository.getOnwardJourneySuggestion(configService.isOnwardJourneyBookmarkEnabled()),
                BiFunction<PreviewCard, PreviewCard, Pair<PreviewCard, PreviewCard>> { preview: PreviewCard, onwardPreview: PreviewCard -> Pair(preview, onwardPreview) })
            .applyIoScheduler()
            .subscribe(
                {
                    // For example, NoPreview plus a BookingPreview with a non-empty
                    // onwardJourneyList, with all three flags on and no cleared setting, puts the
                    // onward journey in the header, so popular destinations gets call() rather
                    // than a section action.
                    if (canShowOnwardJourneyInHeader(it.first, it.second)) {
                        headerSectionLiveData.updateValueIfNotChanged(HomeAction.ShowOnwardJourney)
                        popularDestinationsSectionLiveData.call()
                    } else {
                        headerSectionLiveData.updateValueIfNotChanged(HomeAction.ShowBookingPreview)
                        // With the booking preview in the header, the onward journey is tried in
                        // the popular-destinations slot first, then trending destinations.
                        if (canShowOnwardJourney(it.second)) {
                            popularDestinationsSectionLiveData.updateValueIfNotChanged(HomeAction.ShowOnwardJourney)
                        } else if (configService.isTrendingDestinationsFeatureEnabled) {
                            popularDestinationsSectionLiveData.updateValueIfNotChanged(HomeAction.ShowTrendingDestinations)
                        } else {
                            popularDestinationsSectionLiveData.call()
                        }
                    }
                },
                {
                    // On failure only the header is reset; the popular-destinations stream keeps
                    // whatever it last held.
                    Timber.e("Retrieving getOnwardJourneySuggestion failed")
                    headerSectionLiveData.updateValueIfNotChanged(HomeAction.ShowBookingPreview)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Runs both checks again so every section is recomputed from current settings and flags.
     */
    fun onOnwardJourneyDismissButtonClicked() {
        checkHomePreview()
        checkRecommendations()
        surveyManager.showOnwardJourneyDismissSurvey()
    }

    private fun canShowOnwardJourneyInHeader(bookingPreview: PreviewCard, onwardSuggestion: PreviewCard): Boolean {
        return bookingPreview is NoPreview && canShowOnwardJourney(onwardSuggestion) && configService.isOnwardJourneyHomeProminentEnabled
    }

    /**
     * Checks run in order: feature flag, then the user's cleared setting, then the suggestion; a
     * BookingPreview with an empty onwardJourneyList still gives false.
     */
    private fun canShowOnwardJourney(onwardSuggestion: PreviewCard): Boolean {
        val isEnabled = configService.isOnwardJourneyFeatureEnabled
        if (!isEnabled) return false
        if (settingsService.didUserClearOJ()) return false
        return onwardSuggestion is BookingPreview && onwardSuggestion.booking.onwardJourneyList.isNotEmpty()
    }

    /**
     * Stops pending fetches so their callbacks no longer post to the LiveData once the view model
     * is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
