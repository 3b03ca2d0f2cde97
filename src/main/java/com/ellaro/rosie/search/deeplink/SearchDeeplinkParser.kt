/*
 * Turns a parsed search deep-link query into a SearchDeepLinkObject emitted by a Single, resolving
 * departure and arrival cities through the suggestor repository. The public handleSearchCase sets
 * auto-search from the screen, then the private overload picks either a path that resolves both
 * cities by id or name or an id-only path that tolerates missing cities. mapToSearchDeepLinkObject
 * combines the resolved positions with dates, sort mode, time filters and passenger counts.
 * suggestorRepository is lateinit and must be assigned before any lookup runs.
 */
package com.ellaro.rosie.search.deeplink

import android.net.Uri
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.shared.applyIoScheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchDeeplinkParser {
    /**
     * Link dates are day, month and four-digit year with no separators, so "25122024" parses to 25
     * December 2024.
     */
    private val simpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.getDefault())

    lateinit var suggestorRepository: SuggestorRepository

    /**
     * A null uri fails both checks and returns false. Any uri with the "ellaro" scheme passes even
     * without a query. Other uris need a non-blank query that has a non-blank "s" or
     * "departure_fk".
     */
    fun isValidUri(uri: Uri?): Boolean {
        if (uri?.scheme == "ellaro") {
            return true
        }

        if (uri?.query.isNullOrBlank()) {
            return false
        }
        uri?.apply {
            return !(getQueryParameter("s").isNullOrBlank() && getQueryParameter("departure_fk").isNullOrBlank())
        }
        return false
    }

    /**
     * A null or unrecognised code gives no sort mode instead of an error.
     */
    private fun getSortByMode(sorting_type: String?): SortByMode? {
        return when (sorting_type) {
            "dr" -> SortByMode.FASTEST
            "pr" -> SortByMode.CHEAPEST_PRICE
            "dt" -> SortByMode.DEPARTURE_TIME
            else -> null
        }
    }

    /**
     * Screens other than search and results yield an error, since a Single cannot emit null.
     */
    fun handleSearchCase(query: SearchDeepLinkQuery): Single<SearchDeepLinkObject?> {
        return when (query.screen) {
            SearchDeepLinkQuery.Screen.SEARCH_RESULTS -> handleSearchCase(query, true)
            SearchDeepLinkQuery.Screen.SEARCH -> handleSearchCase(query, false)
            else -> Single.error(IllegalArgumentException("Unsupported screen for search deeplink"))
        }
    }

    private fun formatDate(dateString: String?): Date? {
        if (dateString.isNullOrBlank()) {
            return null
        }
        return simpleDateFormat.parse(dateString)
    }

    /**
     * Names are used when both ids are set or both names are non-blank. For example, fromCityId 5,
     * toCityId 0 and a blank fromCityName take the id path.
     */
    private fun handleSearchCase(deepLinkQuery: SearchDeepLinkQuery, autoSearch: Boolean): Single<SearchDeepLinkObject?> {
        Timber.i("deeplink parsed as $deepLinkQuery")
        val departureFkName = deepLinkQuery.fromCityName
        val arrivalFkName = deepLinkQuery.toCityName

        //check to see if deeplink is word format or id format
        if (deepLinkQuery.fromCityId == 0L || deepLinkQuery.toCityId == 0L) {
            // an id is missing and the names can't fill the gap
            if (departureFkName.isNullOrBlank() || arrivalFkName.isNullOrBlank()) {
                return handleSearchCaseForCityIdCombination(deepLinkQuery, autoSearch)
            }
        }

        return handleSearchCaseForCityNameCombination(deepLinkQuery, autoSearch, departureFkName, arrivalFkName)
    }

    private fun handleSearchCaseForCityNameCombination(deepLinkQuery: SearchDeepLinkQuery, autoSearch: Boolean, departureFkName: String?, arrivalFkName: String?): Single<SearchDeepLinkObject?> {
        val departureObservable = if (deepLinkQuery.fromCityId != 0L) {
            getPositionIdObservable(deepLinkQuery.fromCityId)
        } else {
            // The non-null assertion holds because a zero id reaches here only when both names are
            // non-blank.
            getPositionByTextObservable(departureFkName!!)
        }

        val arrivalObservable = if (deepLinkQuery.toCityId != 0L) {
            getPositionIdObservable(deepLinkQuery.toCityId)
        } else {
            getPositionByTextObservable(arrivalFkName!!)
        }

        // Zip waits for both lookups, and an error from either one fails the whole result.
        return Single.zip(departureObservable, arrivalObservable, BiFunction { firstPositionsList: List<PositionDto>, secondPositionsList: List<PositionDto> -> firstPositionsList + secondPositionsList })
            .map { flattenPositionsList: List<PositionDto> ->
                // first is departure, last is arrival
                mapToSearchDeepLinkObject(flattenPositionsList[0], flattenPositionsList[1], deepLinkQuery, autoSearch)
            }
    }

    private fun handleSearchCaseForCityIdCombination(deepLinkQuery: SearchDeepLinkQuery, autoSearch: Boolean): Single<SearchDeepLinkObject?> {
        // The results screen needs both cities, so a missing id is an error there rather than a
        // partial form.
        if (autoSearch) {
            return Single.error(IllegalArgumentException("CityId should be provided for SRP deeplink"))
        }
        if (deepLinkQuery.fromCityId == 0L && deepLinkQuery.toCityId == 0L) {
            // With no ids, no lookup runs and both cities become id-0 placeholders. The mapping
            // runs eagerly, so a malformed date throws from this call instead of inside the
            // Single.
            return Single.just(mapToSearchDeepLinkObject(null, null, deepLinkQuery, autoSearch))
        }
        // On this path at least one id is zero, so a set departure id means the arrival is
        // unknown.
        if (deepLinkQuery.fromCityId != 0L) {
            val positionLookup = getPositionIdObservable(deepLinkQuery.fromCityId)
            return applyIoScheduler(Single.wrap(positionLookup)).map { it -> mapToSearchDeepLinkObject(it[0], null, deepLinkQuery, autoSearch) }
        }

        if (deepLinkQuery.toCityId != 0L) {
            val positionLookup = getPositionIdObservable(deepLinkQuery.toCityId)

            return applyIoScheduler(Single.wrap(positionLookup)).map { it -> mapToSearchDeepLinkObject(null, it[0], deepLinkQuery, autoSearch) }
        }

        // The checks above cover every id combination that leads here.
        return Single.error(IllegalArgumentException("unreachable state"))
    }

    fun mapToSearchDeepLinkObject(fromCity: PositionDto?, toCity: PositionDto?, query: SearchDeepLinkQuery, triggerSearch: Boolean): SearchDeepLinkObject {
        // SimpleDateFormat.parse throws ParseException on text that does not match the pattern. A
        // missing or blank departure date falls back to now, while a missing return date stays
        // null.
        val date = formatDate(query.departureDate) ?: Date()
        return SearchDeepLinkObject(
            fromCity = fromCity ?: PositionDto(query.fromCityId),
            toCity = toCity ?: PositionDto(query.toCityId),
            departureDate = date,
            returnDate = formatDate(query.returnDate),
            isTriggerSearch = triggerSearch,
            searchMode = query.searchMode,
            sortMode = getSortByMode(query.sorting_type),
            providerCode = query.providerCode,
            arrivalTimeFrom = query.arrivalFrom,
            arrivalTimeTo = query.arrivalTo,
            departureTimeFrom = query.departureFrom,
            departureTimeTo = query.departureTo,
            passengersDto = query.queryPassengers.toPassengersDto(),
            adultCount = query.adultCount,
            childCount = query.childCount,
            infantCount = query.infantCount,
        )
    }

    private fun getPositionIdObservable(positionId: Long): Single<List<PositionDto>> = suggestorRepository.getPositionById(positionId)

    /**
     * Only the first text match is kept, and no match yields an empty list.
     */
    private fun getPositionByTextObservable(positionName: String): Single<List<PositionDto>> {
        return suggestorRepository.getPositionbyText(positionName).flatMap { positionsDto: List<PositionDto> ->
            val positions: ArrayList<PositionDto> = ArrayList()
            if (positionsDto.isNotEmpty()) {
                positions.add(positionsDto.first())
            }
            Single.just(positions)
        }
    }
}
