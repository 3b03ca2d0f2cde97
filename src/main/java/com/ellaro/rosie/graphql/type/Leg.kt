package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * Unlike Direction, the wire values here are uppercase, so "inbound" decodes to UNKNOWN__, not
 * INBOUND.
 */
enum class Leg(override val rawValue: String) : EnumValue {
  INBOUND("INBOUND"),

  OUTBOUND("OUTBOUND"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Safely returns a valid [Leg] instance.
     * [UNKNOWN__] will be returned if no instance is found for the given raw value.
     *
     * @param rawValue The raw enum value received in a response
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
