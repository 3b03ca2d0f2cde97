/*
 * Booking detail destinations with their route strings; HELP and the _RN entries use paths under
 * trip-experience.
 */
package com.ellaro.rosie.bdp.ui

enum class FragmentRoute(val routeName: String) {

    JOURNEY("journey"),
    TICKET("ticket"),
    EXPERIENCE("experience"),
    HELP("trip-experience/help"),

    TICKET_RN("trip-experience/tickets"),
    JOURNEY_RN("trip-experience/journey"),
    ACCOMMODATION_RN("trip-experience/accommodation");
}
