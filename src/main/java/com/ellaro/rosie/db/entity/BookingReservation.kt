/*
 * Gathers one booking row and all its related lists into a single in-memory object. Room does not
 * map it to a table.
 */
package com.ellaro.rosie.db.entity

/**
 * Only mTickets and onwardJourneyExperiments start as empty lists. Every other property is
 * lateinit and throws if read before it is assigned.
 */
class BookingReservation {

    lateinit var ticketPassengerEntity: List<TicketPassengerEntity>

    lateinit var ticketsFaresEntity: List<TicketsFaresEntity>

    lateinit var ticketUpdateEntity: List<TicketsUpdateEntity>

    lateinit var journeySegments: List<JourneySegment>

    var mTickets: List<MTicketEntity> = listOf()

    lateinit var bookingDisclaimer: List<BookingDisclaimerEntity>

    lateinit var ticketsClassesEntity: List<TicketsClassesEntity>

    var onwardJourneyExperiments :List<OnwardJourneyExperimentEntity> = listOf()

    /**
     * This is the single parent row whose key links the lists.
     */
    lateinit var bookingReservationEntity: BookingReservationEntity

    lateinit var airportTransferEntity: List<AirportTransfer>

    lateinit var onwardJourneyList: List<OnwardJourney>

}
