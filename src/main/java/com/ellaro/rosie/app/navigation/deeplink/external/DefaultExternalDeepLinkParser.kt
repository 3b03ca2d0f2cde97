/*
 * Turns external deep links into an in-app route string and a parcelable argument model. Callers
 * check the scheme with isValidDeepLink first, then parse maps the screen code in the "s" query
 * parameter to a route, and parseArguments builds the search editor model for the two search
 * screens from the same Uri. parseBranchDeeplink rewrites an incoming link, or the URL held in its
 * $original_url parameter, into an ellaro-scheme Uri that carries only mapped search parameters,
 * so its output can take the same path. The object holds no state, so calls can come in any order.
 */
package com.ellaro.rosie.app.navigation.deeplink.external

import android.net.Uri
import android.os.Parcelable

import com.ellaro.rosie.app.navigation.base.ExternalDeepLinkParser
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.ARRIVAL_RANG_FROM
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.ARRIVAL_RANG_TO
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.DEPARTURE_DATE
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.DEPARTURE_RANGE_FROM
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.DEPARTURE_RANGE_TO
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.FROM_CITY_ID
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.FROM_CITY_ID_HTTP
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.PASSENGER_ADULT_COUNT
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.PASSENGER_CHILD_COUNT
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.PASSENGER_INFANT_COUNT
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.PASSENGER_SENIOR_COUNT
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.PASSENGER_YOUTH_COUNT
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.PROVIDER_CODE
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.RETURN_DATE
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.SCREEN
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.SEARCH_MODE
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.SORTING_TYPE
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.TO_CITY_ID
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Key.TO_CITY_ID_HTTP
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Scheme.GO_EURO
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Screen.HOME_SEARCH
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Screen.INBOX
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Screen.MY_BOOKINGS
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Screen.NOTIFICATIONS
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Screen.PASSENGER_DETAILS
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Screen.SEARCH_RESULTS
import com.ellaro.rosie.app.navigation.deeplink.external.ExternalDeepLink.Screen.TRAVEL_BONUS
import com.ellaro.rosie.app.navigation.deeplink.external.builder.SearchEditorDeepLinkModelBuilder
import com.ellaro.rosie.app.navigation.deeplink.external.builder.SrpDeepLinkBuilder
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel
import com.ellaro.rosie.srp.model.SrpDeepLinkModel

import timber.log.Timber

object DefaultExternalDeepLinkParser : ExternalDeepLinkParser {
    /**
     * Throws IllegalArgumentException for any Uri whose scheme is not exactly ellaro; valid links
     * are handed to parseToInternalAppPath.
     */
    override fun parse(deepLink: Uri): String {
        if (isValidDeepLink(deepLink)) {
            return parseToInternalAppPath(deepLink)
        }

        throw IllegalArgumentException(
            "Invalid deepLink Uri, Check the deepLink validity using isValidDeepLink() first before parsing it"
        )
    }

    /**
     * For "sr" the model is built with triggerSearch true, so the search runs on arrival; "sc"
     * only pre-fills the editor; every other screen, or a missing "s", carries no arguments and
     * returns null.
     */
    override fun parseArguments(deepLink: Uri): Parcelable? {
        return when (deepLink.getQueryParameter(SCREEN)) {
            SEARCH_RESULTS -> parseSearchEditorModel(deepLink, true)

            HOME_SEARCH -> parseSearchEditorModel(deepLink)

            else -> null
        }
    }

    override fun isValidDeepLink(uri: Uri): Boolean {
        return uri.scheme.equals(GO_EURO, ignoreCase = false)
    }

    fun parseToInternalAppPath(uri: Uri): String {
        return when (uri.getQueryParameter(SCREEN)) {
            MY_BOOKINGS -> "home/my-bookings"

            // Search results and home search share one route; what tells them apart is the trigger
            // flag that parseArguments sets.
            SEARCH_RESULTS -> "home/home-search"

            HOME_SEARCH -> "home/home-search"

            NOTIFICATIONS -> "home/profile/settings/notifications"

            INBOX -> "home/profile/inbox"

            TRAVEL_BONUS -> {
                if (!DataUtil.isProduction()) TODO("Not supported yet")
                "home"
            }

            PASSENGER_DETAILS -> {
                if (!DataUtil.isProduction()) TODO("Not supported yet")
                "home"
            }

            else -> "home"
        }
    }

    fun parseSearchEditorModel(
        uri: Uri,
        triggerSearch: Boolean = false
    ): SearchEditorDeepLinkModel {
        return SearchEditorDeepLinkModelBuilder().apply {
            // The short key wins over the alternative one: "?fr=12&departure_fk=42" gives 12, and
            // "?departure_fk=42" alone gives 42; with neither, null is passed.
            setFromCityId(uri.getQueryParameter(FROM_CITY_ID) ?: uri.getQueryParameter(FROM_CITY_ID_HTTP))
            setToCityId(uri.getQueryParameter(TO_CITY_ID) ?: uri.getQueryParameter(TO_CITY_ID_HTTP))
            // The whole link string is kept alongside the extracted fields.
            setUrl(uri.toString())
            setDepartureDate(uri.getQueryParameter(DEPARTURE_DATE))
            setReturnDate(uri.getQueryParameter(RETURN_DATE))
            setAdultsCount(uri.getQueryParameter(PASSENGER_ADULT_COUNT))
            setChildCount(uri.getQueryParameter(PASSENGER_CHILD_COUNT))
            setInfantCount(uri.getQueryParameter(PASSENGER_INFANT_COUNT))
            setYouthCount(uri.getQueryParameter(PASSENGER_YOUTH_COUNT))
            setSeniorCount(uri.getQueryParameter(PASSENGER_SENIOR_COUNT))
            shouldTriggerSearch(triggerSearch)
        }.build()
    }

    fun parseSrpDeepLinkModel(
        uri: Uri
    ): SrpDeepLinkModel {
        return SrpDeepLinkBuilder().apply {
            // Reuses the editor parsing with triggerSearch true, the same model parseArguments
            // gives for "sr", and then adds the result-page filters read from the same Uri.
            val searchEditorDeepLinkModel = parseSearchEditorModel(uri, true)

            setSearchEditorModel(searchEditorDeepLinkModel)

            setSearchMode(uri.getQueryParameter(SEARCH_MODE))
            setSortMode(uri.getQueryParameter(SORTING_TYPE))
            setProviderCode(uri.getQueryParameter(PROVIDER_CODE))
            setDepartureTimeFrom(uri.getQueryParameter(DEPARTURE_RANGE_FROM))
            setDepartureTimeTo(uri.getQueryParameter(DEPARTURE_RANGE_TO))
            setArrivalTimeFrom(uri.getQueryParameter(ARRIVAL_RANG_FROM))
            setArrivalTimeTo(uri.getQueryParameter(ARRIVAL_RANG_TO))
        }.build()
    }

    fun parseBranchDeeplink(fullDeeplink: String, fromJSON: Boolean): Uri {
        // With fromJSON the real link sits in the $original_url parameter of the given string.
        // Each '$' is percent-encoded as %24 before parsing, and the value taken out is encoded
        // again, so every '$' stays in its escaped form.
        val uriString = if (fromJSON) {
            Uri.parse(fullDeeplink.replace("\$", "%24"))
                .getQueryParameter("\$original_url")?.replace("\$", "%24")
        } else {
            fullDeeplink.replace("\$", "%24")
        }

        Timber.d("BranchDeeplinkParsing: Branch url encoded to $uriString")

        val uri = Uri.parse(uriString.orEmpty())

        Timber.d("BranchDeeplinkParsing: Branch url has ${uri.queryParameterNames}")

        // Every result uses the ellaro scheme, so it passes isValidDeepLink().
        val deeplinkUriBuilder = Uri.parse("$GO_EURO://").buildUpon()
        // A default screen of home search is added only when the source has no "s" parameter.
        if (!uri.queryParameterNames.contains(SCREEN)){
            deeplinkUriBuilder.appendQueryParameter(SCREEN, HOME_SEARCH)
        }
        Timber.d("BranchDeeplinkParsing: deeplinkUriBuilder $deeplinkUriBuilder")

        val searchRelatedQueryParams = SearchDeepLinkQuery.Companion.DeeplinkParams.values().map { it.query }

        for (originalQueryParam in uri.queryParameterNames) {
            // A name passes this filter when it starts with any known search query name, so
            // "dd_extra" passes if "dd" is a known name.
            if (searchRelatedQueryParams.isNotEmpty() && searchRelatedQueryParams.any {
                    originalQueryParam.startsWith(it)
                }
            ) {
                // The mapping lookup needs an exact match. A name that only matched by prefix,
                // with no exact mapping entry, is skipped.
                val key = SearchDeepLinkQuery.Companion.DeeplinkParamsMapping.values()
                    .firstOrNull { it.query == originalQueryParam }?.key ?: continue
                // The value is copied under the mapped key, so the output uses the app's own
                // parameter names, not the incoming ones.
                deeplinkUriBuilder.appendQueryParameter(key, uri.getQueryParameter(originalQueryParam))
            }
        }

        val deeplink = deeplinkUriBuilder.build()
        Timber.d("BranchDeeplinkParsing: Branch url parsed to $deeplink")
        return deeplink
    }
}
