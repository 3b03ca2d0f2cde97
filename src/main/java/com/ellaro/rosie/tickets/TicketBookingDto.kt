/*
 * Links one booking identifier to an array of ticket identifiers.
 */
package com.ellaro.rosie.tickets

class TicketBookingDto {

    val bookingUuid : String?=null
    val ticketUuid : Array<String>?=null

}
