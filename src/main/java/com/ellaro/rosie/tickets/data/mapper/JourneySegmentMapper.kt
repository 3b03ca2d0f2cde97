/*
 * Converts journey segments between the GraphQL booking fragment, the local
 * JourneySegment/JourneySegmentEntity pair and the JourneySegmentDto view model. Remote and local
 * inputs both become DTOs sorted by departure time, and mapDataModelFromViewModel turns DTOs back
 * into database rows with nulls replaced by empty strings and dates written as ISO-8601 strings.
 * Each segment's tickets are mapped at the same time through one TicketMapper per mapper instance.
 * On both read paths a segment is flagged as arriving on a later day when getDiffDays between
 * arrival and departure is above zero.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.companion.data.converter.TicketsDateTimeConverters
import com.ellaro.rosie.date.extension.getDiffDays
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.db.entity.JourneySegment
import com.ellaro.rosie.db.entity.JourneySegmentEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

class JourneySegmentMapper :
    BookingMapper<BookingInformationFragment?, List<JourneySegmentDto>, List<JourneySegment>> {
    /**
     * Handles the ticket list of every segment in all three directions, so segments and their
     * tickets are always converted together.
     */
    private val ticketMapper = TicketMapper()
    /**
     * Parses the remote arrival and departure strings; the local path uses DateUtils instead.
     */
    private val ticketsDateConverter = TicketsDateTimeConverters()

    /**
     * Walks every segment of every ticket reservation, and a null booking or null reservation list
     * gives an empty result. The composite key is bookingId plus the uppercased direction text, so
     * bookingId "B1" with a direction whose text is "outbound" gives "B1OUTBOUND". The marketing
     * carrier name and logo win over the operating carrier's when present. TransportMode.valueOf
     * throws if travelMode is not an exact constant name. Remote segments get an empty perceived
     * arrival city name.
     */
    override fun mapViewModelFromGraphql(
        remoteBooking: com.ellaro.rosie.graphql.fragment.BookingInformationFragment?,
        bookingId: String
    ): List<JourneySegmentDto> {
        val journeySegments = mutableListOf<JourneySegmentDto>()
        remoteBooking?.ticketsReservations?.forEach { ticketsReservation ->
            ticketsReservation.segments.forEach {
                val arrivalDateTime = ticketsDateConverter.fromString(it.arrivalDateTime)
                // Arrival is compared against departure, so an overnight segment departing at
                // 23:00 and arriving at 06:00 the next day gets a next-day flag of true.
                val departureDateTime = ticketsDateConverter.fromString(it.departureDateTime)

                // Remote segments carry no position or city ids, so the station ids fill those slots
                journeySegments.add(
                    JourneySegmentDto(
                        it.id,
                        bookingId + it.direction.toString().uppercase(),
                        it.arrivalStationId,
                        it.arrivalStationName,
                        it.arrivalCountryCode,
                        it.arrivalStationId,
                        it.arrivalStationId,
                        it.arrivalStationName,
                        arrivalDateTime,
                        arrivalDateTime.getDiffDays(departureDateTime) > 0,
                        "",
                        it.departureStationId,
                        it.departureStationName,
                        it.departureCountryCode,
                        it.departureStationId,
                        it.departureStationId,
                        it.departureStationName,
                        departureDateTime,
                        it.direction.toString(),
                        it.carrierCode,
                        it.marketingCarrierName ?: it.carrierName,
                        it.marketingCarrierLogoUrl ?: it.carrierLogoUrl,
                        TransportMode.valueOf(it.travelMode),
                        it.vehicleId,
                        ticketMapper.mapViewModelFromGraphql(remoteBooking.ticketsReservations, it.id).toMutableList()
                    )
                )
            }
        }

        // Sorting covers all reservations together, so segments from different directions
        // interleave by time. The sort is stable, so equal departure times keep reservation order.
        return journeySegments.sortedBy { it.departureDateTime }
    }

    /**
     * Each stored JourneySegment holds one entity and yields one DTO, which gets that segment's
     * own tickets.
     */
    override fun mapViewModelFromLocalModel(it: List<JourneySegment>): List<JourneySegmentDto> {
        val journeySegments = mutableListOf<JourneySegmentDto>()
        it.forEach { segment ->
            journeySegments.add(convertLocalEntityToViewModel(segment, segment.journeySegmentEntity))
        }
        return journeySegments.sortedBy { it.departureDateTime }
    }

    /**
     * Every entity in the list gets the tickets of the same journeySegment, and the result is
     * ordered by departure time.
     */
    fun convertLocalEntityToViewModel(
        journeySegment: JourneySegment?,
        journeySegmentEntity: List<JourneySegmentEntity>
    ):
            List<JourneySegmentDto> {
        return journeySegmentEntity.map { convertLocalEntityToViewModel(journeySegment, it) }.sortedBy { it.departureDateTime }
    }

    /**
     * Copies the stored position, city and perceived city fields that the remote path cannot
     * supply. A null journeySegment gives an empty ticket list rather than failing.
     */
    fun convertLocalEntityToViewModel(
        journeySegment: JourneySegment?,
        journeySegmentEntity: JourneySegmentEntity
    ): JourneySegmentDto {
        // Stored dates are the ISO-8601 strings written by mapDataModelFromViewModel.
        val arrivalDate = DateUtils.convertToBetterDateTime(journeySegmentEntity.arrivalDateTime)
        val departureDate = DateUtils.convertToBetterDateTime(journeySegmentEntity.departureDateTime)
        return JourneySegmentDto(
            journeySegmentEntity.journeySegmentId,
            journeySegmentEntity.bookingCompositeKey,
            journeySegmentEntity.arrivalStationId,
            journeySegmentEntity.arrivalStationName,
            journeySegmentEntity.arrivalCountryCode,
            journeySegmentEntity.arrivalPositionId,
            journeySegmentEntity.arrivalCityId,
            journeySegmentEntity.arrivalCityName,
            arrivalDate,
            arrivalDate.getDiffDays(departureDate) > 0,
            journeySegmentEntity.perceivedArrivalCityName,
            journeySegmentEntity.departureStationId,
            journeySegmentEntity.departureStationName,
            journeySegmentEntity.departureCountryCode,
            journeySegmentEntity.departurePositionId,
            journeySegmentEntity.departureCityId,
            journeySegmentEntity.departureCityName,
            departureDate,
            journeySegmentEntity.direction,
            journeySegmentEntity.carrierCode,
            journeySegmentEntity.carrierName,
            journeySegmentEntity.carrierLogoUrl,
            TransportMode.valueOf(journeySegmentEntity.travelMode),
            journeySegmentEntity.vehicleId,
            ticketMapper.mapViewModelFromLocalModel(journeySegment?.tickets ?: listOf()).toMutableList()
        )
    }

    /**
     * Reverses the local read path one DTO at a time. Nullable DTO fields become empty strings
     * because the entity columns take non-null values. The travel mode is stored as its toString
     * text, which the read path passes back to TransportMode.valueOf.
     */
    override fun mapDataModelFromViewModel(it: List<JourneySegmentDto>): List<JourneySegment> {
        val journeySegments = mutableListOf<JourneySegment>()
        it.forEach { journeySegmentDto: JourneySegmentDto ->
            journeySegments.add(
                JourneySegment().apply {
                    journeySegmentEntity = JourneySegmentEntity(
                        journeySegmentDto.journeySegmentId,
                        journeySegmentDto.bookingCompositeKey,
                        journeySegmentDto.arrivalStationId ?: "",
                        journeySegmentDto.arrivalStationName,
                        journeySegmentDto.arrivalCountryCode ?: "",
                        journeySegmentDto.arrivalPositionId ?: "",
                        journeySegmentDto.arrivalCityId ?: "",
                        journeySegmentDto.arrivalCityName ?: "",
                        journeySegmentDto.arrivalDateTime.toIso8601String(),
                        journeySegmentDto.perceivedArrivalCityName ?: "",
                        journeySegmentDto.departureStationId ?: "",
                        journeySegmentDto.departureStationName,
                        journeySegmentDto.departureCountryCode ?: "",
                        journeySegmentDto.departurePositionId ?: "",
                        journeySegmentDto.departureCityId ?: "",
                        journeySegmentDto.departureCityName ?: "",
                        journeySegmentDto.departureDateTime.toIso8601String(),
                        journeySegmentDto.direction,
                        journeySegmentDto.carrierCode ?: "",
                        journeySegmentDto.carrierName ?: "",
                        journeySegmentDto.carrierLogoUrl ?: "",
                        journeySegmentDto.travelMode?.toString() ?: "",
                        journeySegmentDto.vehicleId ?: ""
                    )
                    // Tickets go to the JourneySegment wrapper, not the entity, matching how the
                    // read path takes them from journeySegment.tickets.
                    tickets = ticketMapper.mapDataModelFromViewModel(journeySegmentDto.tickets)
                }
            )
        }
        // The output keeps input order and is not re-sorted.
        return journeySegments
    }
}
