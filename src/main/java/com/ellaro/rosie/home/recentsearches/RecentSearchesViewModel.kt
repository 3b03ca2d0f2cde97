/*
 * Exposes recent searches to the home screen and turns a tapped search into a navigation event. At
 * construction it subscribes to the repository's local stream for the ViewModel's whole life and
 * pushes each non-empty list into recentSearchesLiveData. A click sends an analytics event, maps
 * the item to a SearchModel and emits NavigateToSrp once searchHelper has prepared it. Two
 * disposable holders keep the lifetime subscription apart from per-click work, and onCleared
 * releases both.
 */
package com.ellaro.rosie.home.recentsearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.home.recentsearches.model.RecentSearchDto
import com.ellaro.rosie.home.recentsearches.model.toPassengersDto
import com.ellaro.rosie.search.util.SearchHelper
import com.ellaro.rosie.search.util.SearchModel
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.plusAssign
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.shared.util.plusAssign
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class RecentSearchesViewModel(recentSearchesRepository: RecentSearchesRepository,
                              private val searchHelper: SearchHelper,
                              private val bigBrother: BigBrother) : ViewModel() {

    val recentSearchesLiveData = MutableLiveData<List<RecentSearchDto>>()
    private val actionsLiveData = SingleLiveEvent<ViewEvent>()
    /**
     * Holds only the current click's search preparation. It is cleared on every click, so a search
     * still pending from an earlier click is dropped before the new one starts.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    private val compositeDisposable = DisposableManager()

    init {
        compositeDisposable += recentSearchesRepository.recentSearches()
                .applyIoScheduler()
                .doOnNext {
                    // Null or empty emissions are skipped, so the list keeps its last non-empty
                    // value instead of going blank.
                    if (!it.isNullOrEmpty())
                        recentSearchesLiveData.value = it
                }
                .subscribe()
    }

    override fun onCleared() {
        disposable.dispose()
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The date strings are parsed as ISO-8601. A missing return date or passenger list stays null
     * in the model.
     */
    private fun toSearchModel(recentSearchItem: RecentSearchDto): SearchModel {
        return SearchModel(
                departure = recentSearchItem.departurePosition,
                arrival = recentSearchItem.arrivalPosition,
                deptDate = DateHelper.fromIso8601String(recentSearchItem.departureDate),
                returnDate = recentSearchItem.returnDate?.let { DateHelper.fromIso8601String(it) },
                passengers = recentSearchItem.passengers?.toPassengersDto()
        )
    }

    fun actionsLiveData(): LiveData<ViewEvent> = actionsLiveData

    fun onItemClicked(recentSearchItem: RecentSearchDto) {
        disposable.clear()

        bigBrother.track(ContentViewEvent(
                category = Page.HOME,
                action = Action.CLICK,
                label = "recent-searches"))

        disposable += searchHelper.prepareForSearch(toSearchModel(recentSearchItem)).subscribe({
            actionsLiveData.updateValueIfNotChanged(NavigateToSrp(it))
        }, {
            // On failure nothing is emitted, so the screen does not navigate and the error is only
            // logged.
            Timber.e(it, "Failed to open SRP from recentSearch from ${recentSearchItem.departureName} to ${recentSearchItem.arrivalName}")
        })
    }
}
