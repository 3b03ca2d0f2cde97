/*
 * Holds one journey result: passengers, fare types, segments, ticket files, bookings and tickets
 * keyed by string, plus profile, editable disclaimers and optional email.
 */
package com.ellaro.rosie.tickets.oldmodel

data class JourneyResultDto(
    val journeyUuid: String,
    val passengers: Map<String, TicketPassengerDto>,
    val fareTypes: Map<String, TicketFareTypeDto>,
    val segments: Map<String, TicketSegmentDto>,
    val userProfileUuid: String,
    val ticketFiles: Map<String, TicketFileDto>,
    val bookings: Map<String, TicketBookingDto>,
    val tickets: Map<String, TicketDetailsDto>,
    var disclaimers: List<String>,
    val email: String?
)
