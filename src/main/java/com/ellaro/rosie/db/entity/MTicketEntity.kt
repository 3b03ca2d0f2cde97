/*
 * Holds a ticket's booking key, reservation ID, reference, activation date and state as plain
 * strings, plus an optional details string.
 */
package com.ellaro.rosie.db.entity

/**
 * Unless given, ticketNotReleasedManually starts true and activatedOffline starts false.
 */
data class MTicketEntity(
        var bookingCompositeKey: String,
        var reservationID: String,
        var ticketReference: String,
        var activationDate: String,
        var state: String,
        var mTicketDetailsDto: String?,
        var ticketNotReleasedManually: Boolean = true,
        var activatedOffline: Boolean = false
)
