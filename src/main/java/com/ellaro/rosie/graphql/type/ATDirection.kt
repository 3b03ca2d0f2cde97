package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * Raw values are matched case-sensitively, so "roundtrip" or "ROUNDTRIP" decodes to UNKNOWN__;
 * ROUNDTRIP's wire value is "roundTrip".
 */
enum class ATDirection(override val rawValue: String) : EnumValue {
  INBOUND("inbound"),

  OUTBOUND("outbound"),

  ROUNDTRIP("roundTrip"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Safely returns a valid [ATDirection] instance.
     * [UNKNOWN__] will be returned if no instance is found for the given raw value.
     *
     * @param rawValue The raw enum value received in a response
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
