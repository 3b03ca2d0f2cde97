/*
 * Enumerates sort options, each paired with a string key, and resolves a key back to its constant
 * through a map.
 */
package com.ellaro.rosie.model

enum class DefaultSorting(val value: String) {
    RECOMMENDED("smart"),
    CHEAPEST_PRICE("price"),
    FASTEST("traveltime"),
    DEPARTURE_TIME("outboundDepartureTime"),
    ARRIVAL_TIME("outboundArrivalTime");

    companion object {

        private val lookup = values().associateBy(DefaultSorting::value)

        /**
         * Unknown keys return DEPARTURE_TIME, never null.
         */
        @JvmStatic
        fun fromValue(value: String) =
            lookup[value] ?: DEPARTURE_TIME
    }
}
