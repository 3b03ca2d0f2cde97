/*
 * Tracks the search-results state of one transport-mode tab: its cheapest price, error type,
 * paging and completion flags, and result count. Callers pass the tab's current journey list to
 * the update methods, which recompute the departure-hour range and latest update time; private
 * setters keep those fields writable only through these methods.
 */
package com.ellaro.rosie.srp

import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel
import java.util.Date

class SearchTabMetadataDto(val transportMode: TransportMode?) {
    var minTabPrice: Price? = null
    var searchResultsErrorType: SearchResultsViewModel.SearchResultsErrorType? = SearchResultsViewModel.SearchResultsErrorType.NO_ERROR

    var containsOffsite = false
    var isComplete = false
    var isEarlierEnabled = false
    var isLaterEnabled = false
    var resultsCount = 0
    /**
     * -1 in either hour means no departure range has been computed yet.
     */
    var minDepartureHour = -1
        private set
    var maxDepartureHour = -1
        private set
    private var firstResultLoaded: Long = -1
    var maxUpdatedTime: Long = -1
        private set

    fun updateMinAndMaxDepartureTime(currentResultsList: ArrayList<JourneyDetailsDto>?) {
        if (!currentResultsList.isNullOrEmpty()) {
            // Only the hour counts, so departures at 06:10, 09:00 and 21:45 give a minimum of 6
            // and a maximum of 21; a null or empty list leaves the previous range untouched.
            val minJourney = currentResultsList.minBy { it.getDepartureDatetime().hourOfDay }
            minDepartureHour = minJourney?.getDepartureDatetime()?.hourOfDay ?: -1
            val maxJourney = currentResultsList.maxBy { it.getDepartureDatetime().hourOfDay }
            maxDepartureHour = maxJourney?.getDepartureDatetime()?.hourOfDay ?: -1
        }
    }

    fun updateMaxUpdatedTime(currentResultsList: ArrayList<JourneyDetailsDto>?) {
        // Unlike the hour range, a null list resets this to -1, and so does an empty one, because
        // maxBy finds no element.
        maxUpdatedTime = currentResultsList
                ?.maxBy { it.updatedAt }
                ?.updatedAt
            ?: -1
    }

    // Records the time of the first loaded result only once
    fun updateFirstResultLoaded() {
        if (firstResultLoaded < 0) {
            // Epoch milliseconds taken from the current clock.
            firstResultLoaded = Date().time
        }
    }
}
