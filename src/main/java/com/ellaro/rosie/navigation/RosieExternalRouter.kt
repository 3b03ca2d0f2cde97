package com.ellaro.rosie.navigation

import androidx.core.app.ActivityOptionsCompat
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject

/**
 * Navigation from the library screens to the app's own routes: home, my bookings, booking details,
 * the results for a pair of positions and the inbox. The app binds its router-backed
 * implementation.
 */
interface RosieExternalRouter {

    fun routeToInbox()

    /**
     * Opens the home search tab, prefilled from the given search when there is one.
     */
    fun routeToHome(searchDeepLinkObject: SearchDeepLinkObject? = null)

    fun routeToBookings(bookingCompositeKey: String, bookingSource: String)

    fun routeToBdp(
        bookingCompositeKey: String,
        isOnBoardingReadyToShow: Boolean,
        fromBookingClicked: Boolean,
        source: String?,
        openTab: String?,
        sourceType: String? = null
    )

    fun routeToBdp(
        bookingCompositeKey: String,
        isOnBoardingReadyToShow: Boolean,
        fromBookingClicked: Boolean,
        source: String?,
        openTab: String?,
        options: ActivityOptionsCompat,
        sourceType: String? = null
    )

    fun routeToGetPositionActivity(
        departurePositionId: Long,
        destinationPositionId: Long,
        departureDate: String,
        adultCount: Int,
        childrenCount: Int,
        infantsCount: Int,
        sourcePage: String?
    )
}
