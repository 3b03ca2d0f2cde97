/*
 * Sections of the profile menu. Each one carries the string resource id that ProfileAdapter shows
 * as the row title.
 */
package com.ellaro.rosie.profile.profileitems

import androidx.annotation.StringRes
import com.ellaro.rosie.lib.R

enum class ProfileSection(@StringRes var title: Int) {
    RETRIEVE_BOOKING(R.string.my_bookings_retrieve_booking_button),
    SETTINGS(R.string.hamburger_menu_settings),
    NOTIFICATIONS(R.string.notifications),
    PASSENGER_DETAILS(R.string.hamburger_menu_passenger_details),
    PAYMENT_LIST(R.string.hamburger_menu_payment_methods),
    CURRENCY(R.string.hamburger_menu_currency),
    TRAVEL_BONUS(R.string.user_account_referrals_title_rename),
    INBOX(R.string.profile_inbox_title),
    /**
     * -1 is not a valid resource id. ProfileAdapter's EMPTY branch sets blank text and never
     * passes this value to setText.
     */
    EMPTY(-1),
    CUSTOMER_SERVICE(R.string.settings_action_customer_service),
    DEBUG_INFO(R.string.debug_info),
    DEVELOPER_OPTIONS(R.string.developer_options),
    REACT_PLAYGROUND(R.string.react_playground)
}
