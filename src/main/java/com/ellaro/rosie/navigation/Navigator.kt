package com.ellaro.rosie.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the app's screens by name, for code that cannot reach the screen classes themselves.
 * Extras given in a Bundle are handed to the opened screen.
 */
interface Navigator {

    enum class Screen {
        HOME,
        SEARCHRN,
        TICKETS,
        BOOKING,
        SETTINGS_SCREEN,
        CURRENCY_SCREEN,
        DEV_OPTIONS_SCREEN,
        DEBUG_INFO_SCREEN,
        PROFILE_PASSENGER_DETAILS,
        INBOX_V2
    }

    /**
     * Keys of the extras the navigator's screens read.
     */
    enum class Parameters(val key: String) {
        NAVIGATION_INFO("navigation_info")
    }

    fun navigate(context: Context?, screen: Screen)

    fun navigate(context: Context?, screen: Screen, extras: Bundle?)

    /**
     * Opens the screen for a result, delivered to the activity with requestCode.
     */
    fun navigate(activity: Activity?, screen: Screen, requestCode: Int)

    fun navigate(activity: Activity?, screen: Screen, requestCode: Int, extras: Bundle?)

    /**
     * The intent that opens the screen, for a notification or another deferred start.
     */
    fun getNavigationIntent(context: Context, screen: Screen, extras: Bundle?): Intent
}
