/*
 * Holds Firebase event names; several reuse the standard view_item, search, begin_checkout and
 * purchase names, while the nested object keeps older custom names.
 */
package com.ellaro.rosie.tracking.analytics.event.base

object FirebaseEventNames {

    const val EXPERIENCE_TAB_CLICKED = "experienceTabClicked"
    const val OPEN_BCP = "view_item"
    const val SEARCH = "search"
    const val CLICKOUT = "begin_checkout"
    const val BOOKING_SUCCESS = "purchase"
    const val APP_LAUNCH = "app_init"
    const val ADD_RETURN_SHOWN = "add_return_shown"
    const val BOOKING_RETRIEVED = "bookingRetrieved"
    const val FIRST_CUSTOMER_BOOKING = "new_customer"

    const val BOOKING_BACK_PRESSED = "BookingBackPressed"

    const val SIGN_UP = "SignUp"
    const val SIGN_IN = "SignIn"

    /**
     * The suppression covers the older names, which nothing in these files references.
     */
    @Suppress("unused")
    object Deprecated {
        const val OPEN_BCP = "OpenBCP"
        const val SEARCH = "Search"
        const val CLICKOUT = "ClickOut"
    }
}
