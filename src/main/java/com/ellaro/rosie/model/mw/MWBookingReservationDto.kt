/*
 * Holds one booking reservation's fields, with its outbound leg nested as a segment object.
 */
package com.ellaro.rosie.model.mw

data class MWBookingReservationDto(
    var bookingId: String?,
    var email: String?,
    var outboundSegment: MWTicketSegmentDto?,
    var disclaimers: List<String>?,
    var voucherCode: String?,
    var voucherPrice: String?,
    var ticketType: String?
)
