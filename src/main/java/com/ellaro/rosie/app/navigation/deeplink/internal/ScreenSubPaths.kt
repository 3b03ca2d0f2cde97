package com.ellaro.rosie.app.navigation.deeplink.internal

/**
 * Sub-path segment names, matched only right after their parent activity route.
 */
object ScreenSubPaths {
    const val HOME_SEARCH = "home-search"
    const val MY_BOOKINGS = "my-bookings"
    const val PROFILE = "profile"
}
