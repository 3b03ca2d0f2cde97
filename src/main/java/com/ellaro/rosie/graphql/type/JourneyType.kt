/*
 * Maps raw journey-type strings to constants; safeValueOf returns UNKNOWN__ for unmatched input,
 * so "oneway" in lower case gives UNKNOWN__, not ONEWAY.
 */
package com.ellaro.rosie.graphql.type

enum class JourneyType(val rawValue: String) {

    ONEWAY("oneWay"),

    ROUNDTRIP("roundTrip"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): JourneyType = values().find { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
