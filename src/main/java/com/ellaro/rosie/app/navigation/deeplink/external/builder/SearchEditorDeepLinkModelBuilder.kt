/*
 * Collects raw deep link values as strings, converts each into a typed field, and assembles a
 * SearchEditorDeepLinkModel in build. Each setter returns the same builder, so calls chain and may
 * run in any order. Any field that is never set keeps its default: zero ids and counts, the
 * creation time as departure, no return date and no URL.
 */
package com.ellaro.rosie.app.navigation.deeplink.external.builder

import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel
import com.ellaro.rosie.shared.util.toIntOrZero
import com.ellaro.rosie.shared.util.toLongOrZero
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchEditorDeepLinkModelBuilder {
    private var url: String? = null
    private var fromCityId: Long = 0
    private var toCityId: Long = 0
    /**
     * Set to the current time when the builder is created; setDepartureDate with null or empty
     * input replaces it with the current time at that call.
     */
    private var departureDate: Date = Date()
    private var returnDate: Date? = null
    private var adult: Int = 0
    private var child: Int = 0
    private var infant: Int = 0
    private var senior: Int = 0
    private var youth: Int = 0
    private var shouldTriggerSearch: Boolean = false
    /**
     * Parses a two-digit day, two-digit month and four-digit year with no separators, using the
     * default locale and time zone.
     */
    private val simpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.getDefault())

    fun setFromCityId(fromCity: String?): SearchEditorDeepLinkModelBuilder = apply {
        fromCityId = fromCity.toLongOrZero()
    }

    fun setToCityId(toCity: String?): SearchEditorDeepLinkModelBuilder = apply {
        toCityId = toCity.toLongOrZero()
    }

    fun setDepartureDate(departureDateStr: String?): SearchEditorDeepLinkModelBuilder = apply {
        departureDate = formatDate(departureDateStr) ?: Date()
    }

    fun setReturnDate(returnDateStr: String?): SearchEditorDeepLinkModelBuilder = apply {
        returnDate = formatDate(returnDateStr)
    }

    fun setAdultsCount(adultsCount: String?): SearchEditorDeepLinkModelBuilder = apply {
        adult = adultsCount.toIntOrZero()
    }

    fun setChildCount(childCount: String?): SearchEditorDeepLinkModelBuilder = apply {
        child = childCount.toIntOrZero()
    }

    fun setInfantCount(infantCount: String?): SearchEditorDeepLinkModelBuilder = apply {
        infant = infantCount.toIntOrZero()
    }

    fun setSeniorCount(seniorCount: String?): SearchEditorDeepLinkModelBuilder = apply {
        senior = seniorCount.toIntOrZero()
    }

    fun setYouthCount(youthCount: String?): SearchEditorDeepLinkModelBuilder = apply {
        youth = youthCount.toIntOrZero()
    }

    fun shouldTriggerSearch(triggerSearch: Boolean): SearchEditorDeepLinkModelBuilder = apply {
        shouldTriggerSearch = triggerSearch
    }

    fun setUrl(urlString: String): SearchEditorDeepLinkModelBuilder = apply {
        url = urlString
    }

    /**
     * Null or empty input gives null. Any other string goes to SimpleDateFormat.parse, which
     * throws ParseException when its start does not match the pattern, so a malformed date makes
     * the setter throw instead of falling back.
     */
    private fun formatDate(dateString: String?): Date? = when {
        dateString.isNullOrEmpty() -> null
        else -> simpleDateFormat.parse(dateString)
    }

    fun build(): SearchEditorDeepLinkModel {
        // Without youth or senior passengers, infants and children are counted together
        val childSenior = if (youth == 0 && senior == 0) {
            infant + child
        } else youth
        return SearchEditorDeepLinkModel(
            fromCityId = fromCityId,
            toCityId = toCityId,
            departureDate = departureDate,
            returnDate = returnDate,
            adult = adult,
            senior = senior,
            youth = childSenior,
            triggerSearch = shouldTriggerSearch,
            url = url,
        )
    }
}
