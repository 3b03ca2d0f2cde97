/*
 * Maps raw disclaimer-stage strings to constants; safeValueOf needs an exact, case-sensitive
 * rawValue match and returns UNKNOWN__ instead of throwing when none matches.
 */
package com.ellaro.rosie.graphql.type

enum class DisclaimerStage(val rawValue: String) {

    PRESALE("presale"),

    POSTSALE("postsale"),

    CONFIRMATIONEMAIL("confirmationEmail"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): DisclaimerStage = values().find { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
