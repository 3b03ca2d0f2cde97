/*
 * Links a booking id to its ticket ids, and only the module can set them.
 */
package com.ellaro.rosie.tickets.oldmodel

class TicketBookingDto {
    var ticketUuid: Array<String>? = null
        internal set
    var bookingUuid: String? = null
        internal set
}
