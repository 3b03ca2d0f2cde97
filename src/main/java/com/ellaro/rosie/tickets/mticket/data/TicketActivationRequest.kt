package com.ellaro.rosie.tickets.mticket.data

/**
 * Request body of an activation: the device that holds the ticket, and the time the ticket was
 * activated on it when that was earlier, without a connection (null for an activation made now).
 */
data class TicketActivationRequest(
    val device: Device,
    val activationDate: String?
)
