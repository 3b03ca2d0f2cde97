/*
 * Maps raw platform strings to constants; safeValueOf scans values() for an exact rawValue match
 * and returns UNKNOWN__ when none matches, never throwing.
 */
package com.ellaro.rosie.graphql.type

enum class Platform(val rawValue: String) {

    DW("DW"),

    MW("MW"),

    IOS("IOS"),

    ANDROID("ANDROID"),

    B2B("B2B"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): Platform = values().find { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
