/*
 * Holds the suggestion screen's state as LiveData and fills it from the repository. Typed text
 * drives search results, and a location fix resolves the nearest place, which then loads popular
 * destinations from it. Each request is added to one DisposableManager, which onCleared disposes.
 * Results are published with postValue, so the stream callbacks may deliver from any thread.
 * eventsAware and settingsService are lateinit and must be assigned before an error is reported or
 * a position is saved.
 */
package com.ellaro.rosie.suggestor

import android.location.Location
import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.service.SettingsService
import com.ellaro.rosie.tracking.model.ExceptionModel
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.util.applyIoScheduler
import com.ellaro.rosie.shared.util.plusAssign
import com.ellaro.rosie.wsclient.model.dto.PositionDto

import timber.log.Timber

class SuggesterViewModel(private val suggesterRepository: SuggestorRepository) : ViewModel() {
    lateinit var eventsAware: EventsAware
    lateinit var settingsService: SettingsService

    private val suggesterResults = MutableLiveData<List<PositionDto>>()
    private val currentLocation = MutableLiveData<PositionDto>()
    private val recentSearches = MutableLiveData<ArrayList<Any>>()
    private val popularDestinations = MutableLiveData<List<PositionDto>>()
    private var compositeDisposable: DisposableManager = DisposableManager()

    fun getSuggesterResults(): LiveData<List<PositionDto>> = suggesterResults
    fun getCurrentLocation(): LiveData<PositionDto> = currentLocation
    fun getRecentSearches(): LiveData<ArrayList<Any>> = recentSearches
    fun getPopularDestinations(): LiveData<List<PositionDto>> = popularDestinations
    fun suggesterTextChanged(newText: Editable) {
        Timber.i("suggest %s", newText)
        // Fewer than two characters clears the results without a request. Failures also post an
        // empty list, which the adapter treats as no search. The empty subscribe handlers keep
        // errors from propagating.
        if (newText.length >= 2) {
            compositeDisposable += suggesterRepository.getPositionbyText(newText.toString())
                    .applyIoScheduler()
                    .doOnSuccess {
                        // A null success value leaves the previous results in place.
                        it?.let{
                            suggesterResults.postValue(it)
                        }
                    }
                    .doOnError { suggesterResults.postValue(ArrayList()) }
                    .subscribe({ }, { })
        } else {
            suggesterResults.postValue(ArrayList())
        }
    }

    fun locationUpdated(location: Location?) {
        // A null location does nothing. Otherwise the first match becomes the current location and
        // seeds the popular-destinations lookup, so the two LiveData update in that order.
        location?.let{
            compositeDisposable += suggesterRepository.getClosestPosition(it.latitude, it.longitude)
                    .applyIoScheduler()
                    .doOnSuccess {
                        currentLocation.postValue(it[0])
                        popularDestinationsFrom(it[0])
                    }
                    .doOnError{ eventsAware.exception(ExceptionModel(UserUUIDHelper.userUUID, null, null, null, null, it)) }
                    .subscribe({ }, { })
        }
    }

    fun popularDestinationsFrom(position: PositionDto) {
        compositeDisposable += suggesterRepository.getTopDestinationsByPositionId(position.positionId)
                .applyIoScheduler()
                .doOnSuccess { popularDestinations.postValue(it) }
                .doOnError{ eventsAware.exception(ExceptionModel(UserUUIDHelper.userUUID, null, null, null, null, it)) }
                .subscribe({ }, { })
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun saveDestination(position: PositionDto){
        // Destination and departure are stored under separate preference keys, so saving one
        // leaves the other unchanged.
        settingsService.putPosition("pref_destination_position", position)
    }

    fun saveDeparture(position: PositionDto) {
        settingsService.putPosition("pref_departure_position", position)
    }

    enum class SuggesterResultsType {
        TOP_DESTINATIONS, RECENT_LOCATIONS, CURRENT_LOCATION, SEARCH_RESULTS
    }
}
