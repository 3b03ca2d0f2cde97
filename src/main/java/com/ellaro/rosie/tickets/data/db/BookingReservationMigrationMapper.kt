/*
 * Converts legacy journey results into BookingReservation entity graphs for a migration. The list
 * extension counts the incoming bookings for a before/after log and hands each JourneyResultDto to
 * mapToBookingReservation. That function runs the result through JourneyVMDto.transform and, for
 * each transformed booking, builds a reservation entity, its passengers, journey segments, tickets
 * and ticket files. Children are linked by copying parent keys: segments take the reservation's
 * composite bookingUUID, and tickets and files take the segment id. Names, identity fields and
 * tripUUID are written empty or null.
 */
package com.ellaro.rosie.tickets.data.db

import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.BookingReservationEntity
import com.ellaro.rosie.db.entity.JourneySegment
import com.ellaro.rosie.db.entity.JourneySegmentEntity
import com.ellaro.rosie.db.entity.Ticket
import com.ellaro.rosie.db.entity.TicketEntity
import com.ellaro.rosie.db.entity.TicketFileEntity
import com.ellaro.rosie.db.entity.TicketPassengerEntity
import com.ellaro.rosie.tickets.TicketRules
import com.ellaro.rosie.tickets.oldmodel.JourneyResultDto
import com.ellaro.rosie.tickets.viewmodel.JourneyVMDto
import timber.log.Timber
import java.util.Locale
import java.util.UUID

private const val MIGRATION_TAG = "MIGRATION"

fun List<JourneyResultDto>.mapToBookingReservations(
    isLoggedIn: Boolean,
    ticketRules: TicketRules
): List<BookingReservation> {
    val bookingReservation = mutableListOf<BookingReservation>()
    // Sums the raw bookings across all results so the log can be compared with the number of
    // reservations produced. The two counts need not match, because each result adds as many
    // reservations as transform returns rows.
    var initialBookingReservationListSize = 0
    forEach {
        initialBookingReservationListSize += it.bookings.size
    }
    Timber.d("$MIGRATION_TAG before migration $initialBookingReservationListSize bookings ")
    forEach { journeySegmentResultDTOList: JourneyResultDto ->
        bookingReservation.addAll(journeySegmentResultDTOList.mapToBookingReservation(isLoggedIn,ticketRules)
            )
    }
    // Logs the number of reservations actually built, for comparison with the earlier count.
    Timber.d("$MIGRATION_TAG after migration ${bookingReservation.size} bookings ")
    return bookingReservation
}

fun JourneyResultDto.mapToBookingReservation(
    isLoggedIn: Boolean,
    ticketRules: TicketRules
): Array<BookingReservation> {
    var bookingReservations = arrayOf<BookingReservation>()
    // The !! throws if transform returns null, which stops the migration of the whole list. The
    // device's default locale is passed through to the transformation.
    val journeyList = JourneyVMDto(ticketRules).transform(this, Locale.getDefault())!!
    for (bookingIterator in journeyList) {
        val bookingReservation = BookingReservation()

        // bookingUUID joins bookingUuid with the uppercased direction, so booking "b1" with
        // direction "out" gives "b1OUT". The direction field alone holds "OUT", and the two
        // directions of one booking become separate rows.
        bookingReservation.bookingReservationEntity = BookingReservationEntity(
            bookingUUID = bookingIterator.bookingUuid + bookingIterator.direction?.uppercase(),
            tripUUID = "",
            bookingUuid = bookingIterator.bookingUuid,
            direction = bookingIterator.direction?.uppercase().orEmpty(),
            departDate = bookingIterator.journeyHeaderVMDto!!.departureDate.toIso8601String(),
            arrivalDate = bookingIterator.journeyHeaderVMDto!!.arrivalDate.toIso8601String(),
            email = email.orEmpty(),
            isLoggedIn = isLoggedIn,
            ticketTypeForTrackingParam = bookingIterator.ticketTypeForTracking,
            providerCode = bookingIterator.segmentDto?.firstOrNull()?.providerCode.orEmpty()
        )

        // Starts with empty lists because the loops below grow them with +=.
        bookingReservation.journeySegments = emptyList()

        bookingReservation.ticketPassengerEntity = emptyList()

        // Large groups get placeholder passengers; smaller ones take the stored distinct passengers.
        if (bookingIterator.journeyHeaderVMDto!!.passengerCount > 9) {
            // Creates exactly passengerCount rows, each with a fresh random UUID and type
            // "Unknown". For example, 12 travellers give 12 anonymous passengers linked to this
            // booking.
            for (i in bookingIterator.journeyHeaderVMDto!!.passengerCount downTo 1) {
                val ticketPassenger = TicketPassengerEntity(
                    passengerUuid = UUID.randomUUID().toString(),
                    bookingUuid = bookingIterator.bookingUuid,
                    passengerFirstName = "",
                    passengerLastName = "",
                    transportPassengerType = "Unknown",
                    identificationCardNumber = null,
                    identificationCardTypeId = null,
                    identificationCardType = null,
                    birthDate = null
                )
                bookingReservation.ticketPassengerEntity += ticketPassenger
            }
        } else {
            // Takes passengers from the whole result rather than from this booking, keeping only
            // the first entry for each passengerUuid. As a result, every booking transformed from
            // the same result gets the same passenger set.
            val passengerList = this.passengers.values.distinctBy { it.passengerUuid }

            passengerList.forEach { passenger ->
                val ticketPassenger = TicketPassengerEntity(
                    passengerUuid = passenger.passengerUuid,
                    bookingUuid = bookingIterator.bookingUuid,
                    passengerFirstName = "",
                    passengerLastName = "",
                    transportPassengerType = passenger.passengerType,
                    identificationCardNumber = null,
                    identificationCardTypeId = null,
                    identificationCardType = null,
                    birthDate = null
                )
                bookingReservation.ticketPassengerEntity += ticketPassenger
            }
        }
        // A null segment list leaves the reservation with no segments, and so with no tickets.
        bookingIterator.segmentDto?.forEach { segment ->
            val journeySegment = JourneySegment()

            // Null source fields become empty strings. The city-code columns reuse the position
            // ids, and the arrival display name reuses the city name.
            journeySegment.journeySegmentEntity = JourneySegmentEntity(
                journeySegmentId = segment.segmentUuid,
                bookingUUID = bookingReservation.bookingReservationEntity.bookingUUID,
                arrivalStationId = segment.arrivalStationId ?: "",
                arrivalStationName = segment.arrivalStationName ?: "",
                arrivalCountryCode = segment.arrivalCountryCode ?: "",
                arrivalPositionId = segment.arrivalPositionId ?: "",
                cityCode = segment.arrivalPositionId ?: "",
                arrivalCityName = segment.arrivalCityName ?: "",
                arrivalTime = segment.arrival,
                arrivalStationDisplayName = segment.arrivalCityName ?: "",
                departureStationId = segment.departureStationId ?: "",
                departureStationName = segment.departureStationName ?: "",
                departureCountryCode = segment.departureCountryCode ?: "",
                departurePositionId = segment.departurePositionId ?: "",
                departureCityCode = segment.departurePositionId ?: "",
                departureCityName = segment.departureCityName ?: "",
                departureTime = segment.departure,
                direction = segment.direction ?: "",
                providerCode = segment.providerCode ?: "",
                providerName = segment.providerName ?: "",
                logoUrl = segment.logoUrl ?: "",
                travelMode = segment.travelMode ?: "",
                trainNumber = segment.trainNumber ?: ""
            )

            journeySegment.tickets = emptyList<Ticket>()

            // Attaches only the tickets whose segmentUuid equals this segment's id. A ticket that
            // matches no segment is not stored anywhere.
            bookingIterator.ticketDetailsDtos?.forEach { ticket ->
                if (ticket.segmentUuid == segment.segmentUuid) {
                    val ticketObject = Ticket()

                    ticketObject.ticketEntity = TicketEntity(
                        ticketUuid = ticket.ticketUuid,
                        journeySegmentId = journeySegment.journeySegmentEntity.journeySegmentId,
                        ticketStatus = ticket.ticketStatus,
                        pnr = ticket.pnr,
                        seatNumber = ticket.seatNumber.orEmpty(),
                        passengerUuid = ticket.passengerUuid,
                        trainCarNumber = ticket.trainCarNumber
                    )

                    ticketObject.ticketFiles = emptyList()

                    // For each file uuid the ticket lists, scans ticketList for entries with that
                    // uuid. A uuid with no matching entry adds nothing, and duplicate entries in
                    // ticketList add duplicate files.
                    ticket.ticketFileUuid.forEach { fileUuid ->
                        bookingIterator.ticketList?.forEach { file ->
                            if (file.ticketFileUuid == fileUuid) {
                                ticketObject.ticketFiles += TicketFileEntity(
                                    ticketFileUuid = fileUuid,
                                    ticketUuid = ticket.ticketUuid,
                                    journeySegmentId = journeySegment.journeySegmentEntity.journeySegmentId,
                                    fileType = file.fileType,
                                    uri = file.uri
                                )
                            }
                        }
                    }
                    journeySegment.tickets += ticketObject
                }
            }

            bookingReservation.journeySegments += journeySegment
        }

        // Array += allocates a new, larger array for each booking, and the result keeps the order
        // produced by transform.
        bookingReservations += bookingReservation
    }
    return bookingReservations
}
