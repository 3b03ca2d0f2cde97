package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * Matching is case-sensitive: "roundTrip" maps to ROUNDTRIP, while "ROUNDTRIP" or "roundtrip" fall
 * back to UNKNOWN__.
 */
enum class Direction(override val rawValue: String) : EnumValue {
  INBOUND("inbound"),

  OUTBOUND("outbound"),

  ROUNDTRIP("roundTrip"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Safely returns a valid [Direction] instance.
     * [UNKNOWN__] will be returned if no instance is found for the given raw value.
     *
     * @param rawValue The raw enum value received in a response
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
