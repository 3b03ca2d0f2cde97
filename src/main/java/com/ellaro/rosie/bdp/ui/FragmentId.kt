/*
 * Booking detail tabs, each carrying a fixed string key in its tab field.
 */
package com.ellaro.rosie.bdp.ui

enum class FragmentId(val tab: String) {
    JOURNEY("bdp_tab_journey"),
    TICKET("bdp_tab_ticket"),
    EXPERIENCE("bdp_tab_experience"),
    HELP("bdp_tab_help"),
    ACCOMMODATION("bdp_tab_accommodation")
}
