/*
 * Turns the app's external navigation requests into route strings and hands each one to the shared
 * app Router, sometimes with activity options. Booking-detail links come from one private helper
 * used by both routeToBdp overloads, which wraps an encoded trip-experience URL inside a shell
 * route. The other targets are plain paths with query parameters appended. No state is kept beyond
 * the injected router and config service.
 */
package com.ellaro.rosie.app.navigation.module

import androidx.core.app.ActivityOptionsCompat
import com.ellaro.rosie.app.navigation.base.Router
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.google.gson.Gson
import java.net.URLEncoder

class RosieExternalRouterImpl(private val appRouter: Router, private val configService: ConfigService) : RosieExternalRouter {

    private fun generateBdpDeepLink(
        bookingCompositeKey: String,
        isShouldHighlight: Boolean,
        justBooked: Boolean,
        source: String?,
        openTab: String?,
        sourceType: String?
    ): String {
        var link: String
        var tripSegmentType: String = "OUTBOUND"
        // The composite key carries the trip segment type; the part before it is the booking key
        var key: String = if (bookingCompositeKey.contains("OUTBOUND")) {
            // For example, ABC123OUTBOUND splits into ABC123 and an empty tail; the empty tail is
            // dropped and index 0 gives ABC123.
            bookingCompositeKey.split("OUTBOUND".toRegex()).dropLastWhile { piece -> piece.isEmpty() }
                .toTypedArray()[0]
        } else {
            // Any key without OUTBOUND reaches this branch, including one with neither marker,
            // which split then leaves whole.
            tripSegmentType = "INBOUND"
            bookingCompositeKey.split("INBOUND".toRegex()).dropLastWhile { piece -> piece.isEmpty() }
                .toTypedArray()[0]
        }

        // The base link always carries justBooked and shouldHighlight; the optional parameters
        // below are appended only when they are non-null and non-empty.
        link = "omionav://shell/trip-experience/$key/$tripSegmentType" +
                "?justBooked=$justBooked" +
                "&shouldHighlight=$isShouldHighlight"

        if (!source.isNullOrEmpty())
            link += "&source=$source"

        if (!sourceType.isNullOrEmpty())
            link += "&sourceType=$sourceType"

        if (!openTab.isNullOrEmpty()) link += "&tab=$openTab"

        // Encoding the whole inner link turns its ?, & and = into percent escapes, so they stay
        // inside the url value and do not split the outer shell query.
        link = URLEncoder.encode(link, "utf-8")

        // The outer route hands the encoded trip-experience URL to the shell together with the BDP
        // route name.
        link = "shell?url=$link&route=${ShellRoutes.BDP}"

        return link
    }

    private fun generateGetPositionDeepLink(
        departurePositionId: Long,
        destinationPositionId: Long,
        departureDate: String,
        adultCount: Int,
        childrenCount: Int,
        infantsCount: Int,
        source: String?
    ): String {
        // The parameters keep a fixed order; for example, ids 1 and 2 give
        // departurePositionId=1&destinationPositionId=2 at the start of the query.
        var link =
            "?departurePositionId=$departurePositionId&destinationPositionId=$destinationPositionId" +
                    "&departureDate=$departureDate&adultCount=$adultCount" +
                    "&childrenCount=$childrenCount&infantsCount=$infantsCount"
        link = "search-position$link"
        return link
    }

    /** START - Inbox **/
    override fun routeToInbox() {
        appRouter.route("inbox")
    }

    /** END - Inbox **/

    /** START - Home screen **/

    override fun routeToHome(searchDeepLinkObject: SearchDeepLinkObject?) {
        // Without a search object the route is plain home/home-search; with one, Gson serializes
        // the object to JSON and passes it as the ADD_RETURN_SEARCH_OBJECT query value.
        var query = ""
        searchDeepLinkObject?.let {
            query =
                "?ADD_RETURN_SEARCH_OBJECT=${Gson().toJson(searchDeepLinkObject)}"
        }
        appRouter.route("home/home-search$query")
    }

    /** END - Home screen **/

    override fun routeToBookings(bookingCompositeKey: String, bookingSource: String) {
        // Joining with an empty separator gives
        // ?EXTRA_ON_BOARDING_BOOKING_KEY=<key>&EXTRA_ON_BOARDING_SOURCE_KEY=<source>, which is
        // appended to home/my-bookings.
        val query = listOf(
            "?EXTRA_ON_BOARDING_BOOKING_KEY=", bookingCompositeKey,
            "&EXTRA_ON_BOARDING_SOURCE_KEY=", bookingSource,
        ).joinToString(separator = "")
        appRouter.route("home/my-bookings$query")
    }

    override fun routeToBdp(
        bookingCompositeKey: String,
        isShouldHighlight: Boolean,
        justBooked: Boolean,
        source: String?,
        openTab: String?,
        sourceType: String?
    ) {
        val bdpLink = generateBdpDeepLink(
            bookingCompositeKey, isShouldHighlight, justBooked, source, openTab, sourceType
        )
        appRouter.route(bdpLink)
    }

    override fun routeToGetPositionActivity(
        departurePositionId: Long,
        destinationPositionId: Long,
        departureDate: String,
        adultCount: Int,
        childrenCount: Int,
        infantsCount: Int,
        sourcePage: String?
    ) {
        val newResultsLink = generateGetPositionDeepLink(
            departurePositionId,
            destinationPositionId,
            departureDate,
            adultCount,
            childrenCount,
            infantsCount,
            sourcePage
        )
        appRouter.route(newResultsLink)
    }

    override fun routeToBdp(
        bookingCompositeKey: String,
        isShouldHighlight: Boolean,
        justBooked: Boolean,
        source: String?,
        openTab: String?,
        options: ActivityOptionsCompat,
        sourceType: String?
    ) {
        val bdpLink = generateBdpDeepLink(
            bookingCompositeKey, isShouldHighlight, justBooked, source, openTab, sourceType
        )
        // This builds the same link as the other overload and passes the activity options to the
        // router along with it.
        appRouter.route(bdpLink, options)
    }

    /**
     * These extra-key names are public instance properties, so reading them needs a router
     * instance.
     */
    val INTENT_EXTRA_OPEN_TAB = "INTENT_EXTRA_OPEN_TAB"
    val INTENT_EXTRA_JUST_BOOKED = "EXTRA_JUST_BOOKED"
    val INTENT_EXTRA_IS_HIGHLIGHT = "EXTRA_IS_HIGHLIGHT"
    val INTENT_EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"
    val INTENT_EXTRA_SOURCE_TYPE = "INTENT_EXTRA_SOURCE_TYPE"
    val INTENT_EXTRA_PAGE_SOURCE = "page_source"
}
