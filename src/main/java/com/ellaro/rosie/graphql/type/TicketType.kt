package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.EnumValue

enum class TicketType(override val rawValue: String) : EnumValue {
  /**
   * Raw values equal the constant names; unrecognized or differently cased strings from a response
   * map to UNKNOWN__ through safeValueOf.
   */
  ELLARO_APP("ELLARO_APP"),

  MOBILE("MOBILE"),

  PKPASS("PKPASS"),

  PRINT("PRINT"),

  VOUCHER("VOUCHER"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Safely returns a valid [TicketType] instance.
     * [UNKNOWN__] will be returned if no instance is found for the given raw value.
     *
     * @param rawValue The raw enum value received in a response
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
