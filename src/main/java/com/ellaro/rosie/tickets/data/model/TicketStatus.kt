/*
 * Lists the states a ticket can be in, and each status string equals its constant name.
 */
package com.ellaro.rosie.tickets.data.model

enum class TicketStatus(val status: String) {
    AWAITING_ISSUANCE("AWAITING_ISSUANCE"),
    AWAITING_ACTIVATION("AWAITING_ACTIVATION"),
    VALID("VALID"),
    CANCELLED("CANCELLED"),
    CANCELLATION_REQUESTED("CANCELLATION_REQUESTED"),
    MANUAL_CANCELLATION_REQUESTED("MANUAL_CANCELLATION_REQUESTED")
}
