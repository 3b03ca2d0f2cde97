/*
 * Lists each page the analytics events can name, each paired with the text code sent for it, and
 * turns a received code back into its entry.
 */
package com.ellaro.rosie.tracking.analytics.event.base

enum class Page(val value: String) {
    APP("app"),
    SIGN_UP("up-sign-up"),
    SIGN_IN("up-sign-in"),
    NEW_PASSWORD("up-create-new-password"),
    PROFILE("up-menu"),
    USER_PROFILE("user-profile"),
    HOME("home"),
    SEARCH_RESULTS("srp"),
    NPS_SURVEY("nps-survey"),
    NOTIFICATION("notification"),
    PDP("pdp"),
    YOUR_BOOKINGS("your-bookings"),
    MANUAL_RETRIEVE_BOOKING("manual-retrieve-booking"),
    BCP("bcp"),
    BDP("bdp"),
    BDP_JOURNEY("bdp-journey"),
    BDP_TICKET("bdp-ticket"),
    BDP_HELP("bdp-help"),
    BDP_ACCOMMODATION("bdp-accommodation"),
    BDP_EXPERIENCES("bdp-experiences"),
    PAY("pay"),
    NAVIGATION_BAR("navigation-bar"),
    SRP("srp"),
    M_TICKET("mticket"),
    SETTING_NOTIFICATIONS("settings-notifications"),
    COMPANION("companion"),
    INBOX("inbox"),
    JS("js");

    companion object {
        // Unknown values fall back to HOME
        fun from(value: String): Page {
            // Scans the entries in declaration order, so a code shared by two entries, such as
            // "srp", always resolves to the earlier one, SEARCH_RESULTS, never SRP.
            return values().firstOrNull { it.value == value } ?: HOME
        }
    }
}
