/*
 * Maps raw disclaimer-type strings to constants; safeValueOf does an exact case-sensitive rawValue
 * match, so "Success" yields UNKNOWN__ rather than SUCCESS.
 */
package com.ellaro.rosie.graphql.type

enum class DisclaimerType(val rawValue: String) {

    SUCCESS("success"),

    WARNING("warning"),

    ERROR("error"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): DisclaimerType = values().find { it.rawValue == rawValue } ?:
                UNKNOWN__
    }
}
