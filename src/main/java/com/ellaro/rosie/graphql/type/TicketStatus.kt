package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * A status added on the server decodes to UNKNOWN__, so a when over this type should handle it
 * rather than fail.
 */
enum class TicketStatus(override val rawValue: String) : EnumValue {
  AWAITING_ACTIVATION("AWAITING_ACTIVATION"),

  AWAITING_ISSUANCE("AWAITING_ISSUANCE"),

  CANCELLATION_REQUESTED("CANCELLATION_REQUESTED"),

  CANCELLED("CANCELLED"),

  VALID("VALID"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Safely returns a valid [TicketStatus] instance.
     * [UNKNOWN__] will be returned if no instance is found for the given raw value.
     *
     * @param rawValue The raw enum value received in a response
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
