/*
 * Wraps one Device; as a data class, equality compares that device.
 */
package com.ellaro.rosie.tickets.mticket.data

data class TicketOwnershipRequest(
    val device: Device
)
