/*
 * Holds one journey's ticketing result, with passengers, fare types, segments, files, bookings and
 * ticket details each kept in a string-keyed map.
 */
package com.ellaro.rosie.tickets

import com.ellaro.rosie.tickets.oldmodel.TicketPassengerDto

/**
 * Every property has a default, so a partial instance can be built; only disclaimers is mutable
 * and defaults to an empty list.
 */
data class JourneyResultDto(
        val journeyUuid: String? = null,
        val passengers: Map<String, TicketPassengerDto>? = null,
        val fareTypes: Map<String, TicketFareTypeDto>? = null,
        val segments: Map<String, TicketSegmentDto>? = null,
        val userProfileUuid: String? = null,
        val ticketFiles: Map<String, TicketFileDto>? = null,
        val bookings: Map<String, TicketBookingDto>? = null,
        val tickets: Map<String, TicketDetailsDto>? = null,
        var disclaimers: List<String> = listOf(),
        val email: String? = null)
