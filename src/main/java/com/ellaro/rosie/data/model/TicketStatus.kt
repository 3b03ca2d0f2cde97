/*
 * Lists the states a ticket can be in, each carrying a string equal to its constant name.
 */
package com.ellaro.rosie.data.model

enum class TicketStatus(val status: String) {
    AWAITING_ISSUANCE("AWAITING_ISSUANCE"),
    AWAITING_ACTIVATION("AWAITING_ACTIVATION"),
    VALID("VALID"),
    CANCELLED("CANCELLED"),
    CANCELLATION_REQUESTED("CANCELLATION_REQUESTED"),
    MANUAL_CANCELLATION_REQUESTED("MANUAL_CANCELLATION_REQUESTED")
}
