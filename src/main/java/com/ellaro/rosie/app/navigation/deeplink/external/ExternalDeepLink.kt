/*
 * Holds the string constants of the external deep link format: the ellaro scheme, the screen codes
 * carried in the "s" query parameter, the query parameter keys, and short codes for search modes
 * and sort types. The parsers compare these exactly and case-sensitively, so changing a value
 * changes which incoming links are recognized.
 */
package com.ellaro.rosie.app.navigation.deeplink.external

object ExternalDeepLink {
    object Scheme {
        const val GO_EURO = "ellaro"
    }

    object Screen {
        const val MY_BOOKINGS = "mb"
        const val SEARCH_RESULTS = "sr"
        const val HOME_SEARCH = "sc"
        const val INBOX = "nc"
        const val NOTIFICATIONS = "not"
        const val TRAVEL_BONUS = "tb"
        const val PASSENGER_DETAILS = "pd"
    }

    object Key {
        const val SCREEN = "s"
        const val FROM_CITY_ID = "fr"
        /**
         * This alternative key is read only when "fr" is absent; "arrival_fk" plays the same part
         * for "to".
         */
        const val FROM_CITY_ID_HTTP = "departure_fk"
        const val TO_CITY_ID = "to"
        const val TO_CITY_ID_HTTP = "arrival_fk"
        const val DEPARTURE_DATE = "dd"
        const val RETURN_DATE = "rd"
        const val PASSENGER_ADULT_COUNT = "ps_adult"
        const val PASSENGER_CHILD_COUNT = "ps_child"
        const val PASSENGER_INFANT_COUNT = "ps_infant"
        const val PASSENGER_YOUTH_COUNT = "ps_youth"
        const val PASSENGER_SENIOR_COUNT = "ps_senior"
        const val SEARCH_MODE = "tp"
        const val SORTING_TYPE = "st"
        const val PROVIDER_CODE = "pv"
        const val DEPARTURE_RANGE_FROM = "dt_from"
        const val DEPARTURE_RANGE_TO = "dt_to"
        const val ARRIVAL_RANG_FROM = "at_from"
        const val ARRIVAL_RANG_TO = "at_to"
        const val ANON_TICKET_BOOKING_ID = "bi"
        const val ANON_TICKET_EMAIL = "em"
    }

    object SearchMode {
        const val FLIGHT = "fl"
        const val TRAIN = "tr"
        const val BUS = "bs"
    }

    object SortTypes {
        const val FASTEST = "dr"
        const val CHEAPEST_PRICE = "pr"
        const val DEPARTURE_TIME = "dt"
    }
}
