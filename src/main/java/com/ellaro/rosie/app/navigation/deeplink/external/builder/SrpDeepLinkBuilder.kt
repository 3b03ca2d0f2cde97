/*
 * Turns raw search-results deep link values into a SrpDeepLinkModel. Short codes map to SearchMode
 * and SortByMode values, time strings become whole hours, and a search editor model built
 * elsewhere is attached unchanged. Setters chain by returning the builder, and anything that is
 * not set or not recognised stays null in the built model.
 */
package com.ellaro.rosie.app.navigation.deeplink.external.builder

import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.srp.model.SrpDeepLinkModel
import com.ellaro.rosie.wsclient.model.SearchMode

class SrpDeepLinkBuilder {
    private var searchEditorModel: SearchEditorDeepLinkModel? = null
    private var searchMode: SearchMode? = null
    private var sortMode: SortByMode? = null
    private var providerCode: String? = null
    private var departureTimeFrom: Int? = null
    private var departureTimeTo: Int? = null
    private var arrivalTimeFrom: Int? = null
    private var arrivalTimeTo: Int? = null

    fun setSearchEditorModel(model: SearchEditorDeepLinkModel): SrpDeepLinkBuilder = apply {
        searchEditorModel = model
    }

    /**
     * Only the exact lowercase codes fl, bs and tr map to a mode. Anything else, including null,
     * sets the mode to null.
     */
    fun setSearchMode(mode: String?): SrpDeepLinkBuilder = apply {
        searchMode = when (mode) {
            "fl" -> SearchMode.multimode
            "bs" -> SearchMode.directbus
            "tr" -> SearchMode.directtrain
            else -> null
        }
    }

    /**
     * Follows the same rule with dt, pr and dr; any other value gives null.
     */
    fun setSortMode(sortType: String?): SrpDeepLinkBuilder = apply {
        sortMode = when (sortType) {
            "dt" -> SortByMode.DEPARTURE_TIME
            "pr" -> SortByMode.CHEAPEST_PRICE
            "dr" -> SortByMode.FASTEST
            else -> null
        }
    }

    fun setProviderCode(code: String?): SrpDeepLinkBuilder = apply {
        providerCode = code
    }

    fun setDepartureTimeFrom(timeStr: String?): SrpDeepLinkBuilder = apply {
        departureTimeFrom = parseTime(timeStr)
    }

    fun setDepartureTimeTo(timeStr: String?): SrpDeepLinkBuilder = apply {
        departureTimeTo = parseTime(timeStr)
    }

    fun setArrivalTimeFrom(timeStr: String?): SrpDeepLinkBuilder = apply {
        arrivalTimeFrom = parseTime(timeStr)
    }

    fun setArrivalTimeTo(timeStr: String?): SrpDeepLinkBuilder = apply {
        arrivalTimeTo = parseTime(timeStr)
    }

    /**
     * Keeps at most the first two characters and reads them as an integer. So 0930 gives 9, 7
     * gives 7, and 9:30 gives null because 9: is not a number; null input gives null.
     */
    private fun parseTime(timeStr: String?): Int? {
        val time = timeStr?.let {
            if (it.length > 2) {
                it.substring(0, 2)
            } else {
                timeStr
            }
        }

        return time?.toIntOrNull()
    }

    fun build(): SrpDeepLinkModel = SrpDeepLinkModel(
        searchEditorModel = searchEditorModel,
        searchMode = searchMode,
        sortMode = sortMode,
        providerCode = providerCode,
        departureTimeFrom = departureTimeFrom,
        departureTimeTo = departureTimeTo,
        arrivalTimeFrom = arrivalTimeFrom,
        arrivalTimeTo = arrivalTimeTo,
    )
}
