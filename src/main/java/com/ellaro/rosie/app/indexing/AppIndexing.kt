package com.ellaro.rosie.app.indexing

import android.net.Uri
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.wsclient.model.SearchMode
import java.util.regex.Pattern

object AppIndexing {

    /**
     * Exact host match, so a bare "omio.com" without the www prefix is not accepted.
     */
    private val supportedDomains = hashSetOf(
        "www.omio.com",
        "www.omio.co.uk",
        "www.omio.es",
        "de.omio.com",
        "www.omio.fr",
        "www.omio.it"
    )

    private val trainsPaths = hashSetOf(
        "trains",
        "trenes",
        "bahn",
        "treni"
    )

    private val bussesPaths = hashSetOf(
        "buses",
        "autobuses",
        "bus",
        "autobus",
        "coaches"
    )

    private val flightsPaths = hashSetOf(
        "flights",
        "vuelos",
        "fluege",
        "voli",
        "vols"
    )

    /**
     * Union of the generic travel words and every transport word, so "/bahn/Berlin/Munich" and
     * "/reisen/Berlin/Munich" are both accepted as search pages.
     */
    private val searchPaths = mutableSetOf(
        "travel",
        "viajes",
        "reisen",
        "viaggi",
        "voyage"
    ).apply {
        addAll(trainsPaths)
        addAll(bussesPaths)
        addAll(flightsPaths)
    }


    // typical search path: /viajes/Berlin/Madrid
    private const val SEARCH_PATH_SEGMENTS_COUNT = 3

    /**
     * Validate that the [Uri] points to precisely search page
     * on one of the supported hosts, will not validate query
     *
     * @param uri - initial url
     *
     * @return - does this search url point precisely to search
     */
    fun isValidSearchUri(uri: Uri): Boolean =
        supportedDomains.contains(uri.host) &&
                uri.pathSegments.run {
                    // The size check has to come first, because first() and the [1] and [2] index
                    // reads would throw on shorter paths, and a path with extra segments is not a
                    // search page.
                    size == SEARCH_PATH_SEGMENTS_COUNT &&
                            searchPaths.contains(this.first()) &&
                            isValidPostion(this[1]) &&
                            isValidPostion(this[2])
                }

    /**
     * Only ASCII letters and dashes, at least one character, so "Frankfurt-am-Main" passes but
     * "Köln", names with digits and any space or encoded character fail.
     */
    private const val POSITION_REGEX = "^([A-Za-z]|-)+$"

    /**
     * @param target - url path corresponding to a position
     * this position should fit rule:
     * only letters and dashes in any position and amount, no spaces
     * @return - does this [target] can be a position name
     */
    private fun isValidPostion(target: String): Boolean =
        Pattern.compile(POSITION_REGEX).matcher(target).matches()

    /**
     * Convert the deep link url to [SearchDeepLinkQuery]
     * @param uri - deep link url
     * @return - [SearchDeepLinkQuery] object with query data
     */
    fun toDeepLinkQuery(uri: Uri): SearchDeepLinkQuery {
        // Throws IllegalStateException for any uri that isValidSearchUri rejects, so callers must
        // check it first; after the check, the three path segments are guaranteed to exist.
        check(isValidSearchUri(uri)) {
            "Not valid Search Uri the uri should be valid to call this method, check isValidSearchUri()"
        }
        val fromCityName = uri.pathSegments[1]
        val toCityName = uri.pathSegments[2]

        return SearchDeepLinkQuery.builder()
            .fromCityName(fromCityName)
            .toCityName(toCityName)
            .apply {
                // The builder's searchMode is only called when a mode was found.
                getSearchMode(uri.pathSegments[0])
                    ?.let { this.searchMode(it) }
            }
            .build()
    }

    /**
     * Generic travel paths such as "travel" or "viajes" match no set and return null, so the query
     * keeps its default mode. Flights map to multimode, not to a direct mode.
     */
    private fun getSearchMode(searchPath: String): SearchMode? {
        return when {
            trainsPaths.contains(searchPath) -> SearchMode.directtrain
            bussesPaths.contains(searchPath) -> SearchMode.directbus
            flightsPaths.contains(searchPath) -> SearchMode.multimode
            else -> null
        }
    }
}
