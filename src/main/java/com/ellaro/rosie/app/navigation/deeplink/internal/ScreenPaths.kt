package com.ellaro.rosie.app.navigation.deeplink.internal

/**
 * Top-level path segment names as string constants. A route path matches a deep link segment only
 * when the two are exactly equal, including case.
 */
object ScreenPaths {
    const val HOME = "home"
    const val SEARCH = "search"
    const val SEARCH_POSITION = "search-position"
    const val BDP = "bdp"
    const val RETRIEVE_TICKET = "retrieve-ticket"
    const val NOTIFICATIONS = "notifications"
    const val SHELL = "shell"
    const val INBOX = "inbox"
    const val SETTINGS = "settings"
}
