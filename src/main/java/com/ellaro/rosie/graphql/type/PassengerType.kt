package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * Type of a passenger.
 */
enum class PassengerType(override val rawValue: String) : EnumValue {
  /**
   * Raw values equal the constant names; any other string, including lowercase "adult", becomes
   * UNKNOWN__.
   */
  ADULT("ADULT"),

  SENIOR("SENIOR"),

  YOUTH("YOUTH"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * The lookup scans values() linearly on every call; UNKNOWN__ also matches its own raw value
   * "UNKNOWN__".
   */
  companion object {
    /**
     * Safely returns a valid [PassengerType] instance.
     * [UNKNOWN__] will be returned if no instance is found for the given raw value.
     *
     * @param rawValue The raw enum value received in a response
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
