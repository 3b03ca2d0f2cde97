/*
 * Converts booking data between three shapes: GraphQL query results, the Room-style local
 * `BookingReservation` records, and the `BookingReservationDto` objects the screens use, plus a
 * flat `BookingDetailsRNDto` for the booking-details view. Remote results are split by travel
 * direction, so one booking order becomes one DTO per direction, keyed by booking id plus
 * direction name. That key also scopes the child data (classes, fares, airport transfers, onward
 * journeys) handed to helper mappers. Local records go the other way: `mapDataModelFromViewModel`
 * writes the DTO and its children into a `BookingReservation`, and `mapViewModelFromLocalModel`
 * rebuilds the DTO from it. When rebuilding, the journey segments are re-sorted by departure time.
 */
package com.ellaro.rosie.tickets.data.mapper

import android.content.Context

import com.ellaro.rosie.bdp.data.model.JourneyType
import com.ellaro.rosie.companion.data.converter.TicketsDateTimeConverters
import com.ellaro.rosie.data.R
import com.ellaro.rosie.data.model.BookingDetailsRNDto
import com.ellaro.rosie.data.model.ClassDto
import com.ellaro.rosie.data.model.FaresDto
import com.ellaro.rosie.data.model.JourneySegmentRNDto
import com.ellaro.rosie.data.model.PassengerAgeDto
import com.ellaro.rosie.data.model.PositionRN
import com.ellaro.rosie.data.model.TicketFilesRNDto
import com.ellaro.rosie.data.model.TicketPassengerDto
import com.ellaro.rosie.data.model.TicketRNDto
import com.ellaro.rosie.data.model.TicketStatus
import com.ellaro.rosie.date.extension.getDiffDays
import com.ellaro.rosie.date.extension.getDurationFrom
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.BookingReservationEntity
import com.ellaro.rosie.db.entity.JourneySegment
import com.ellaro.rosie.db.entity.TicketsUpdateEntity
import com.ellaro.rosie.graphql.BookingStatusByBookingTransactionIdQuery
import com.ellaro.rosie.graphql.BookingsByBookingTransactionIdQuery
import com.ellaro.rosie.graphql.MyBookingsLoadByReferenceAndEmailQuery
import com.ellaro.rosie.graphql.MyBookingsQuery
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.graphql.fragment.BookingStatusUpdateFragment
import com.ellaro.rosie.graphql.type.Direction
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType

/**
 * Implements all three directions of `BookingMapper`: remote data to DTO list, local records to
 * DTO list, and DTO list to local records.
 */
class BookingReservationMapper : BookingMapper<Any?, List<BookingReservationDto>, List<BookingReservation>> {

    /**
     * Child mappers and the date converter are created once per instance and reused for every
     * booking this mapper converts.
     */
    private val ticketPassengerMapper = TicketPassengerMapper()
    private val journeySegmentMapper = JourneySegmentMapper()
    private val disclaimerMapper = BookingDisclaimerMapper()
    /**
     * Turns stored date strings into date objects (`fromString`) and back (`toString`), for both
     * remote and local dates.
     */
    private val ticketsDateConverter = TicketsDateTimeConverters()
    private val mTicketsMapper = MTicketsMapper()
    private val airportTransferMapper = AirportTransferMapper()
    private val ticketsClassesMapper = TicketsClassesMapper()
    private val ticketsFaresMapper = TicketsFaresMapper()
    private val onwardJourneyMapper = OnwardJourneyMapper()
    private val onwardJourneyExperimentMapper = OnwardJourneyExperimentMapper()

    /**
     * Picks the mapping from the runtime type of the query data, and `id` is not read. Anything
     * that is not one of the three checked types, including null, is cast to
     * `MyBookingsQuery.Data`, and that cast throws if the value is something else.
     */
    override fun mapViewModelFromGraphql(it: Any?, id: String): List<BookingReservationDto> {
        return when (it) {
            is MyBookingsLoadByReferenceAndEmailQuery.Data -> {
                mapMyBookingsLoadByReferenceAndEmailQuery(it)
            }
            is BookingsByBookingTransactionIdQuery.Data -> {
                // A booking looked up by transaction id is always mapped with `isLoggedIn` false
                // here. `mapFromMyBookingsByBookingTransactionIdQuery` is public so callers can
                // pass a different flag.
                mapFromMyBookingsByBookingTransactionIdQuery(it, false)
            }
            is BookingStatusByBookingTransactionIdQuery.Data -> {
                mapBookingStatusByBookingTransactionIdQuery(it)
            }
            else -> mapFromMyBookingsQuery(it as MyBookingsQuery.Data)
        }
    }

    /**
     * Each missing level (order, getById, fragments) yields an empty list instead of an error.
     */
    private fun mapBookingStatusByBookingTransactionIdQuery(data: BookingStatusByBookingTransactionIdQuery.Data): List<BookingReservationDto> {
        val viewModelList = mutableListOf<BookingReservationDto>()
        data.order?.let { order ->
            order.getById?.let { byId ->
                byId.fragments?.let {
                    viewModelList.addAll(mapBookingStatusUpdateFragment(it.bookingStatusUpdateFragment))
                }
            }
        }
        return viewModelList
    }

    /**
     * Builds status-only DTOs. Only `bookingCompositeKey`, `status` and `direction` are filled, so
     * the result can carry a status change without full booking details.
     */
    private fun mapBookingStatusUpdateFragment(fragment: BookingStatusUpdateFragment?): List<BookingReservationDto> {
        val viewModelList = mutableListOf<BookingReservationDto>()
        fragment?.let { bookingStatusUpdateFragment ->
            val allSegments = mutableListOf<BookingStatusUpdateFragment.Segment>()
            // Segments of all reservations are pooled, so grouping by direction spans
            // reservations.
            bookingStatusUpdateFragment.ticketsReservations.forEach {
                allSegments.addAll(it.segments)
            }

            // `groupBy` keeps first-seen order, so the output has one DTO per distinct direction,
            // in the order the directions first appear among the segments.
            val groupSegments = allSegments.filterNotNull().groupBy { it.direction }
            groupSegments.forEach {
                val direction = it.key.name
                // For example, id "B1" with direction OUTBOUND gives "B1OUTBOUND", the same key
                // the full mapping builds.
                val bookingCompositeKey = "${bookingStatusUpdateFragment.id}${direction.uppercase()}"
                // Every direction gets the status of the first ticket of the first reservation.
                // This assumes that reservation holds at least one ticket.
                val status = bookingStatusUpdateFragment.ticketsReservations[0].tickets[0].status.name
                viewModelList.add(BookingReservationDto(
                    bookingCompositeKey = bookingCompositeKey,
                    status = status,
                    direction = direction
                ))
            }
        }
        return viewModelList
    }

    /**
     * Produces one fully populated DTO per travel direction found in the booking's segments. A
     * null fragment gives an empty list.
     */
    private fun mapViewModelsFromRemoteBookingInfoFragment(
        bookingInformationFragment: BookingInformationFragment?,
        isLoggedIn: Boolean
    ): List<BookingReservationDto> {
        val viewModelList = mutableListOf<BookingReservationDto>()
        // Maps a direction name to the booking reference of a reservation whose first segment has
        // that direction. A later reservation with the same direction overwrites an earlier one.
        val reservationDirections = hashMapOf<String, String>()

        bookingInformationFragment?.let { bookingInfoFragment ->
            val allSegments = mutableListOf<BookingInformationFragment.Segment>()
            bookingInfoFragment.ticketsReservations.forEach {
                // `first()` needs every reservation to have at least one segment. Only that first
                // segment decides which direction the reference belongs to.
                val segment = it.segments.first()
                // For example, an outbound reservation with reference "R1" and an inbound one with
                // "R2" give {OUTBOUND=R1, INBOUND=R2}. A reservation with a null reference adds
                // nothing.
                it.bookingReference?.let { ref -> reservationDirections[segment.direction.name] = ref }
                allSegments.addAll(it.segments)
            }

            // Ticket types are gathered across the whole booking, so every direction gets the same
            // `ticketType`.
            val ticketTypeList: List<String> = getTicketTypes(bookingInfoFragment.ticketsReservations)
            // Groups are in first-seen direction order. The segments inside a group keep their
            // order from the response.
            val groupSegments = allSegments.filterNotNull().groupBy { it.direction }
            groupSegments.forEach { entry ->
                val direction = entry.key
                val groupSegment = entry.value
                val ticketsReservationList = bookingInfoFragment.ticketsReservations
                // `reservationId`, `provider`, `status` and the fallback booking reference all
                // come from the first reservation, whatever the group's direction.
                val ticketsReservation = ticketsReservationList[0]
                val ticketRepresentation = ticketsReservation.tickets
                // Departure comes from the group's first segment and arrival from its last, so the
                // times span the whole directional trip, including changes.
                val departureDate = ticketsDateConverter.fromString(groupSegment.first().departureDateTime)
                val arrivalDate = ticketsDateConverter.fromString(groupSegment.last().arrivalDateTime)
                val groupDirection = groupSegment.first().direction.toString()
                // Copies of the reservations keep only the fares and classes whose legs include
                // this direction. They feed the `classes` and `fares` fields below.
                val ticketReservationBasedOnDirection = filterBookingTransactionV2BasedOnDirection(
                    bookingInfoFragment.ticketsReservations,
                    groupDirection
                )
                // This same key is `bookingCompositeKey` and scopes the child records, so children
                // stored with this key belong to this directional DTO.
                val directionalBookingOrderId = "${bookingInfoFragment.id}${groupDirection.uppercase()}"

                // Reference lookup order: per-direction map, then the first reservation's
                // reference, then "". `hasDaysDiff` is true when `getDiffDays` reports a positive
                // difference. Passengers and onward journeys are not split by direction, so every
                // directional DTO gets the full lists. Airport transfers, classes and fares are
                // filtered to this direction.
                viewModelList.add(
                    BookingReservationDto(
                        bookingCompositeKey = "${bookingInfoFragment.id}${groupDirection.uppercase()}", // Used as key
                        reservationId = ticketsReservation.id,
                        bookingId = bookingInfoFragment.id,
                        bookingReference = reservationDirections[direction.name] ?: ticketsReservation.bookingReference ?: "",
                        status = if (ticketRepresentation.isNullOrEmpty()) "" else ticketRepresentation[0].status.name,
                        platform = "",
                        direction = groupDirection,
                        departureDate = departureDate,
                        arrivalDate = arrivalDate,
                        arrivalStationId = groupSegment.last().arrivalStationId,
                        departureStationId = groupSegment.first().departureStationId,
                        duration = arrivalDate.getDurationFrom(departureDate),
                        departureCity = groupSegment.first().departureStationName,
                        arrivalCity = groupSegment.last().arrivalStationName,
                        departureStation = groupSegment.first().departureStationName,
                        arrivalStation = groupSegment.last().arrivalStationName,
                        //TODO: This should support arrays, if we map in the viewModel we only get the first company
                        carrierLogoUrl = groupSegment.first().marketingCarrierLogoUrl ?: groupSegment.first().carrierLogoUrl,
                        carrierName = groupSegment.first().marketingCarrierName ?: groupSegment.first().carrierName,
                        email = bookingInfoFragment.deliveryEmail ?: "",
                        hasDaysDiff = arrivalDate.getDiffDays(departureDate) > 0,
                        isLoggedIn = isLoggedIn,
                        ticketType = getTicketTypeByPriority(ticketTypeList),
                        journeyType = getJourneyType(groupSegment),
                        ticketPassenger = ticketPassengerMapper.mapViewModelFromGraphql(bookingInfoFragment.passengerDetails, bookingInfoFragment.id),
                        journeySegments = journeySegmentMapper.mapViewModelFromGraphql(bookingInfoFragment, bookingInfoFragment.id).filter {
                            // The segment mapper converts the whole fragment. Only segments whose
                            // direction matches this group, ignoring case, are kept.
                            it.direction.equals(direction.name, true)
                        }.map {
                            // Appends the delivery email as a query parameter to every ticket file
                            // URL, changing the file objects in place. The `flatMap` result is
                            // unused, and the segment itself is passed on.
                            it.tickets.flatMap { ticket ->
                                ticket.ticketFiles.map { ticketFile ->
                                    ticketFile.fileURL += "?email=${bookingInfoFragment.deliveryEmail}"
                                }
                            }
                            // The segment is returned as it is, now holding the changed URLs.
                            it
                        },
                        mTickets = listOf(),
                        disclaimers = listOf(),
                        airportTransfers = airportTransferMapper.mapViewModelFromGraphql(
                            filterAirportTransferBasedOnDirection(bookingInfoFragment.airportTransfers, groupDirection),
                            directionalBookingOrderId
                        ),
                        classes = ticketsClassesMapper.mapViewModelFromGraphql(
                            getClassList(ticketReservationBasedOnDirection),
                            directionalBookingOrderId
                        ),
                        fares = ticketsFaresMapper.mapViewModelFromGraphql(
                            getFareList(ticketReservationBasedOnDirection),
                            directionalBookingOrderId
                        ),
                        provider = ticketsReservation.provider ?: "",
                        displayCancellationOptions = bookingInfoFragment.displayCancellationOptions,
                        onwardJourneyList = onwardJourneyMapper.mapViewModelFromGraphql(bookingInformationFragment.onwardJourney, directionalBookingOrderId),
                        onwardJourneyExperimentList = onwardJourneyExperimentMapper.mapViewModelFromGraphql(bookingInformationFragment.onwardJourney, directionalBookingOrderId)
                    )
                )
            }
        }

        return viewModelList
    }

    /**
     * Gets one direction group at a time. So the INBOUND group maps to ROUNDTRIP and any other
     * group, such as OUTBOUND, to ONEWAY.
     */
    private fun getJourneyType(groupSegments: List<BookingInformationFragment.Segment>): String {
        val isRoundTrip = groupSegments.any { it.direction == Direction.INBOUND }
        return (if (isRoundTrip) JourneyType.ROUNDTRIP else JourneyType.ONEWAY).toString()
    }

    /**
     * Joins the classes of all given reservations in order, keeping duplicates. It is called with
     * the direction-filtered reservations.
     */
    private fun getClassList(filteredBookingInfo: List<BookingInformationFragment.TicketsReservation>): List<BookingInformationFragment.Class> {
        val allClassesFromReservations = mutableListOf<BookingInformationFragment.Class>()
        filteredBookingInfo.forEach { eachTicketReservation ->
            allClassesFromReservations.addAll(eachTicketReservation.classes)
        }
        return allClassesFromReservations
    }

    /**
     * Same flattening as `getClassList`, for fares.
     */
    private fun getFareList(filteredBookingInfo: List<BookingInformationFragment.TicketsReservation>): List<BookingInformationFragment.Fare> {
        val allFaresFromReservations = mutableListOf<BookingInformationFragment.Fare>()
        filteredBookingInfo.forEach { eachTicketReservation ->
            allFaresFromReservations.addAll(eachTicketReservation.fares)
        }
        return allFaresFromReservations
    }

    /**
     * Collects the type name of every ticket representation in every reservation, duplicates
     * included. A null list or null entries add nothing.
     */
    private fun getTicketTypes(ticketsReservations: List<BookingInformationFragment.TicketsReservation>?): List<String> {
        val ticketTypeList: MutableList<String> = mutableListOf()
        ticketsReservations?.forEach {
            it?.ticketRepresentations?.forEach { ticketRepresentation ->
                ticketTypeList.add(ticketRepresentation.type.name)
            }
        }
        return ticketTypeList
    }

    /**
     * Chooses one type by fixed priority, whatever the list order. For example, ["MOBILE",
     * "ELLARO_APP"] gives ELLARO_APP, an empty list gives AIR_TICKET, and a list of only other
     * names gives PRINT.
     */
    private fun getTicketTypeByPriority(ticketTypes: List<String>): TicketType {
        return when {
            ticketTypes.isNullOrEmpty() -> TicketType.AIR_TICKET
            ticketTypes.contains("ELLARO_APP") -> TicketType.ELLARO_APP
            ticketTypes.contains("MOBILE") -> TicketType.MOBILE
            ticketTypes.contains("VOUCHER") -> TicketType.VOUCHER
            else -> TicketType.PRINT
        }
    }

    /**
     * Records that map to null, such as those with no journey segments, are left out, so the
     * output can be shorter than the input.
     */
    override fun mapViewModelFromLocalModel(it: List<BookingReservation>): List<BookingReservationDto> {
        val ticketList = mutableListOf<BookingReservationDto>()
        it.forEach { dto ->
            mapViewModelFromLocalModel(dto)?.let { viewModelDto ->
                ticketList.add(viewModelDto)
            }
        }
        return ticketList
    }

    /**
     * Returns null for a null record or one with no journey segments. Otherwise it rebuilds the
     * DTO from the stored entity and its child lists.
     */
    fun mapViewModelFromLocalModel(myBooking: BookingReservation?): BookingReservationDto? {
        myBooking?.run {
            val bookingDetails = (bookingReservationEntity)
            // Sorts by the stored departure string, so order follows that text. The sorted list
            // gives the first and last segment and is also passed to the segment mapper.
            var journeySegments = journeySegments.sortedBy { it.journeySegmentEntity.departureDateTime }
            if (journeySegments.isNotEmpty()) {
                val firstJourneySegment = journeySegments.first().journeySegmentEntity
                val lastJourneySegment = journeySegments.last().journeySegmentEntity
                val departureDateTime = ticketsDateConverter.fromString(firstJourneySegment.departureDateTime)
                val arrivalDateTime = ticketsDateConverter.fromString(lastJourneySegment.arrivalDateTime)

                // `departureStation` and `arrivalStation` are read from the city-name fields,
                // which `mapDataModelFromViewModel` fills from `departureCity` and `arrivalCity`.
                // `departureCity` and `arrivalCity` are read from the station-name fields.
                // `ticketType` uses `valueOf`, which needs an exact constant name. Null or empty
                // text falls back to AIR_TICKET.
                return BookingReservationDto(
                    bookingCompositeKey = bookingDetails.bookingCompositeKey,
                    reservationId = bookingDetails.reservationId,
                    bookingId = bookingDetails.bookingId,
                    bookingReference = bookingDetails.bookingReference,
                    status = bookingDetails.status,
                    platform = bookingDetails.platform ?: "",
                    direction = bookingDetails.direction,
                    departureDate = departureDateTime,
                    arrivalDate = arrivalDateTime,
                    arrivalStationId = lastJourneySegment.arrivalStationId,
                    departureStationId = firstJourneySegment.departureStationId,
                    duration = arrivalDateTime.getDurationFrom(departureDateTime),
                    departureCity = firstJourneySegment.departureStationName,
                    arrivalCity = lastJourneySegment.arrivalStationName,
                    departureStation = firstJourneySegment.departureCityName,
                    arrivalStation = lastJourneySegment.arrivalCityName,
                    carrierLogoUrl = firstJourneySegment.carrierLogoUrl,
                    carrierName = firstJourneySegment.carrierName,
                    email = bookingDetails.email,
                    hasDaysDiff = arrivalDateTime.getDiffDays(departureDateTime) > 0,
                    isLoggedIn = bookingDetails.isLoggedIn,
                    ticketType = bookingDetails.ticketType.let { if (it.isNullOrEmpty()) TicketType.AIR_TICKET else TicketType.valueOf(it) },
                    journeyType = bookingDetails.journeyType,
                    ticketPassenger = ticketPassengerMapper.mapViewModelFromLocalModel(ticketPassengerEntity),
                    journeySegments = journeySegmentMapper.mapViewModelFromLocalModel(journeySegments),
                    mTickets = mTicketsMapper.mapViewModelFromLocalModel(mTickets),
                    disclaimers = disclaimerMapper.mapViewModelFromLocalModel(bookingDisclaimer),
                    newUpdatesAvailable = isNewUpdatesAvailable(ticketUpdateEntity),
                    airportTransfers = airportTransferMapper.mapViewModelFromLocalModel(airportTransferEntity),
                    classes = ticketsClassesMapper.mapViewModelFromLocalModel(ticketsClassesEntity),
                    fares = ticketsFaresMapper.mapViewModelFromLocalModel(ticketsFaresEntity),
                    provider = bookingDetails.provider,
                    displayCancellationOptions = bookingDetails.displayCancellationOptions,
                    onwardJourneyList = onwardJourneyMapper.mapViewModelFromLocalModel(onwardJourneyList),
                    onwardJourneyExperimentList = onwardJourneyExperimentMapper.mapViewModelFromLocalModel(onwardJourneyExperiments)
                )
            }
        }

        // Reached for a null record or an empty segment list.
        return null
    }

    /**
     * Only the first update entity is read. A null or empty list means no new updates.
     */
    private fun isNewUpdatesAvailable(ticketUpdateEntity: List<TicketsUpdateEntity>?): Boolean {
        return if (ticketUpdateEntity.isNullOrEmpty()) {
            false
        } else {
            ticketUpdateEntity.first().hasNewUpdates
        }
    }

    /**
     * Converts each DTO in turn, keeping input order and count.
     */
    override fun mapDataModelFromViewModel(it: List<BookingReservationDto>): List<BookingReservation> {
        val ticketList = mutableListOf<BookingReservation>()
        it.forEach { dto -> ticketList.add(mapDataModelFromViewModel(dto)) }
        return ticketList
    }

    /**
     * Builds a fresh record. `newUpdatesAvailable` is not written here.
     */
    fun mapDataModelFromViewModel(mybooking: BookingReservationDto): BookingReservation {
        val localDtoToStore = BookingReservation()
        localDtoToStore.bookingReservationEntity = BookingReservationEntity(
            bookingCompositeKey = mybooking.bookingCompositeKey,
            reservationId = mybooking.reservationId,
            bookingId = mybooking.bookingId,
            status = mybooking.status,
            platform = mybooking.platform,
            direction = mybooking.direction,
            departureDate = ticketsDateConverter.toString(mybooking.departureDate),
            arrivalDate = ticketsDateConverter.toString(mybooking.arrivalDate),
            email = mybooking.email,
            isLoggedIn = mybooking.isLoggedIn,
            ticketType = mybooking.ticketType.toString(),
            journeyType = mybooking.journeyType,
            bookingReference = mybooking.bookingReference,
            provider = mybooking.provider,
            displayCancellationOptions = mybooking.displayCancellationOptions
        )

        // Each child list is converted by its own mapper. The parent entity above carries the
        // shared `bookingCompositeKey`.
        localDtoToStore.mTickets = mTicketsMapper.mapDataModelFromViewModel(mybooking.mTickets)
        localDtoToStore.ticketPassengerEntity = ticketPassengerMapper.mapDataModelFromViewModel(mybooking.ticketPassenger)
        localDtoToStore.journeySegments = journeySegmentMapper.mapDataModelFromViewModel(mybooking.journeySegments)
        // `first()` and `last()` need at least one converted segment. Storing the DTO's cities in
        // the end segments is what lets `mapViewModelFromLocalModel` read them back.
        localDtoToStore.journeySegments.first().journeySegmentEntity.departureCityName = mybooking.departureCity
        localDtoToStore.journeySegments.last().journeySegmentEntity.arrivalCityName = mybooking.arrivalCity
        localDtoToStore.bookingDisclaimer = disclaimerMapper.mapDataModelFromViewModel(mybooking.disclaimers)
        localDtoToStore.airportTransferEntity = airportTransferMapper.mapDataModelFromViewModel(mybooking.airportTransfers)
        localDtoToStore.onwardJourneyList = onwardJourneyMapper.mapDataModelFromViewModel(mybooking.onwardJourneyList)
        localDtoToStore.onwardJourneyExperiments = onwardJourneyExperimentMapper.mapDataModelFromViewModel(mybooking.onwardJourneyExperimentList)
        localDtoToStore.ticketsFaresEntity = ticketsFaresMapper.mapDataModelFromViewModel(mybooking.fares)
        localDtoToStore.ticketsClassesEntity = ticketsClassesMapper.mapDataModelFromViewModel(mybooking.classes)
        return localDtoToStore
    }

    /**
     * Orders from the signed-in user's query are mapped with `isLoggedIn` true. A null `me`, order
     * list, order or fragment adds nothing.
     */
    private fun mapFromMyBookingsQuery(data: MyBookingsQuery.Data): List<BookingReservationDto> {
        val viewModelList = mutableListOf<BookingReservationDto>()
        data.me?.let {
            it.orders?.forEach { order ->
                viewModelList.addAll(
                    mapViewModelsFromRemoteBookingInfoFragment(order?.fragments?.bookingInformationFragment, true)
                )
            }
        }
        return viewModelList
    }

    /**
     * A booking loaded by reference and email is mapped with `isLoggedIn` false. Missing levels
     * give an empty list.
     */
    private fun mapMyBookingsLoadByReferenceAndEmailQuery(it: MyBookingsLoadByReferenceAndEmailQuery.Data): List<BookingReservationDto> {
        val viewModelList = mutableListOf<BookingReservationDto>()
        it.order?.let { order ->
            order.getByReferenceAndEmail?.let { byId ->
                byId.fragments?.let {
                    viewModelList.addAll(
                        mapViewModelsFromRemoteBookingInfoFragment(it.bookingInformationFragment, false)
                    )
                }
            }
        }
        return viewModelList
    }

    /**
     * Keeps transfers whose direction name equals `direction` exactly. The ground stations are
     * copied without filtering, and the rebuilt object gets an empty type name.
     */
    private fun filterAirportTransferBasedOnDirection(
        airportTransfers: BookingInformationFragment.AirportTransfers?,
        direction: String
    ): BookingInformationFragment.AirportTransfers {
        // A null container is treated as having no transfers and no ground stations.
        val airportTransferList = airportTransfers?.airportTransfers ?: listOf()
        val filteredTransfers = mutableListOf<BookingInformationFragment.AirportTransfer?>()

        airportTransferList.forEach { eachTransfer ->
            if (eachTransfer?.direction?.name == direction) {
                filteredTransfers.add(eachTransfer)
            }
        }

        return BookingInformationFragment.AirportTransfers(
            "",
            filteredTransfers,
            airportTransfers?.groundStations ?: listOf()
        )
    }

    /**
     * Returns one copy per input reservation, with the same count and order. Tickets,
     * representations and segments are kept whole, and only fares and classes are narrowed to
     * those whose legs list `direction`.
     */
    private fun filterBookingTransactionV2BasedOnDirection(
        ticketsReservationList: List<BookingInformationFragment.TicketsReservation>,
        direction: String
    ): List<BookingInformationFragment.TicketsReservation> {
        val reservationList: MutableList<BookingInformationFragment.TicketsReservation> = mutableListOf()
        ticketsReservationList.forEach { eachTicketReservation ->
            val filteredFareList: MutableList<BookingInformationFragment.Fare> = mutableListOf()
            val filteredClassList: MutableList<BookingInformationFragment.Class> = mutableListOf()
            // The nested `let`/`run` blocks only bind names for the constructor call below. They
            // do not filter anything.
            eachTicketReservation.run {
                __typename.let { type ->
                    val reservationId = id
                    val bookingReference = bookingReference
                    val provider = provider
                    val tickets = tickets
                    ticketRepresentations.let { representation ->
                        segments.let { segments ->
                            fares.forEach { eachFare ->
                                eachFare.legs?.let { legList -> //It will only fill the fareList if direction is included in the legsList of the fare
                                    if (legList.mapNotNull { it?.name }.contains(direction)) filteredFareList.add(eachFare)
                                }
                            }
                            // A class is kept under the same rule as fares. For example, legs
                            // [OUTBOUND, INBOUND] keep it for both directions, legs [INBOUND] keep
                            // it only for INBOUND, and null legs drop it.
                            classes.forEach { eachClass ->
                                eachClass.legs?.let { legList ->
                                    if (legList.mapNotNull { it?.name }.contains(direction)) filteredClassList.add(eachClass)
                                }
                            }
                            // The constructor arguments are positional, so their order must match
                            // the fields of the generated `TicketsReservation` type.
                            reservationList.add(
                                BookingInformationFragment.TicketsReservation(
                                    type,
                                    reservationId,
                                    bookingReference,
                                    provider,
                                    tickets,
                                    representation,
                                    segments,
                                    filteredFareList,
                                    filteredClassList
                                )
                            )
                        }
                    }
                }
            }
        }
        return reservationList
    }

    /**
     * Same null-safe unwrapping as the other query mappers, except that the caller chooses
     * `isLoggedIn`.
     */
    fun mapFromMyBookingsByBookingTransactionIdQuery(
        data: BookingsByBookingTransactionIdQuery.Data?,
        isLoggedIn: Boolean
    ): List<BookingReservationDto> {
        val viewModelList = mutableListOf<BookingReservationDto>()
        data?.order?.let { order ->
            order.getById?.let { byId ->
                byId.fragments?.let {
                    viewModelList.addAll(
                        mapViewModelsFromRemoteBookingInfoFragment(it.bookingInformationFragment, isLoggedIn)
                    )
                }
            }
        }
        return viewModelList
    }

    /**
     * Flattens one stored direction into the details DTO. Segments are sorted by departure string,
     * and tickets from all segments are collected into one list. Classes, fares and passengers are
     * copied field by field.
     */
    fun mapFromReservationToRNDto(
        context: Context?,
        myBooking: BookingReservation,
        isRoundTrip: Boolean
    ): BookingDetailsRNDto {
        val bookingDetails = (myBooking.bookingReservationEntity)
        // This sorted list also supplies the provider logo and the ticket-file check below.
        var journeySegments = myBooking.journeySegments.sortedBy { it.journeySegmentEntity.departureDateTime }

        val rnJourneySegments = mutableListOf<JourneySegmentRNDto>()
        val rnTickets = mutableListOf<TicketRNDto>()
        val rnClasses = mutableListOf<ClassDto>()
        val rnFares = mutableListOf<FaresDto>()
        val rnPassengers = mutableListOf<TicketPassengerDto>()

        journeySegments.forEach {
            val id = it.journeySegmentEntity.journeySegmentId
            // The stored strings are reparsed with `DateUtils` and written out in ISO 8601 form.
            val arrivalDateTime = it.journeySegmentEntity.arrivalDateTime.run { DateUtils.convertToBetterDateTime(this).toIso8601String() }
            val departureDateTime = it.journeySegmentEntity.departureDateTime.run { DateUtils.convertToBetterDateTime(this).toIso8601String() }
            val carrierName = it.journeySegmentEntity.carrierName
            // `valueOf` needs `travelMode` to be an exact `TransportMode` constant name, or it
            // throws.
            val travelMode = TransportMode.valueOf(it.journeySegmentEntity.travelMode)
            val vehicleId = it.journeySegmentEntity.vehicleId
            val departureStationName = it.journeySegmentEntity.departureStationName
            val departureStationId = it.journeySegmentEntity.departureStationId
            val departureCityId = it.journeySegmentEntity.departureCityId
            val departure = PositionRN(departureStationName, departureStationId, departureCityId)
            val arrivalStationName = it.journeySegmentEntity.arrivalStationName
            val arrivalStationId = it.journeySegmentEntity.arrivalStationId
            val arrivalCityId = it.journeySegmentEntity.arrivalCityId
            val arrival = PositionRN(arrivalStationName, arrivalStationId, arrivalCityId)
            // Tickets are not nested under their segment in the result. All segments' tickets are
            // appended to `rnTickets` in segment order.
            it.tickets.forEach { ticket ->
                val ticketFiles = mutableListOf<TicketFilesRNDto>()
                ticket.ticketFiles.forEach { ticketFileEntity ->
                    ticketFiles.add(TicketFilesRNDto(ticketFileEntity.ticketID, ticketFileEntity.fileURL, ticketFileEntity.fileType))
                }
                // The stored ticket status must be an exact `TicketStatus` constant name for
                // `valueOf`.
                rnTickets.add(TicketRNDto(
                    ticket.ticketEntity.ticketID,
                    TicketStatus.valueOf(ticket.ticketEntity.status),
                    ticket.ticketEntity.seatNumber,
                    ticketFiles
                ))
            }
            rnJourneySegments.add(JourneySegmentRNDto(id, arrivalDateTime, departureDateTime, carrierName, travelMode, vehicleId, departure, arrival))
        }

        myBooking.ticketsClassesEntity.forEach {
            rnClasses.add(ClassDto(it.bookingCompositeKey, it.name, it.id))
        }

        myBooking.ticketsFaresEntity.forEach {
            rnFares.add(FaresDto(it.bookingCompositeKey, it.name, it.id, it.cancellationPolicy))
        }

        // Passenger age bounds and age are grouped into one `PassengerAgeDto`.
        myBooking.ticketPassengerEntity.forEach {
            rnPassengers.add(TicketPassengerDto(it.passengerId, it.bookingId, it.firstName, it.lastName, it.type, it.travelDocument, it.discountCardList,
                PassengerAgeDto(it.passengerMin, it.passengerMax, it.passengerAge)))
        }

        // The logo comes from the first sorted segment's carrier, and an empty segment list gives
        // "". The "{size}" placeholder is filled from the `logo_height_url_segment` resource when
        // a context exists, and with "42" when it does not. A URL without the placeholder is
        // returned unchanged.
        val carrierLogoUrl = if (journeySegments.isEmpty()) "" else journeySegments.first().run {
            context?.run {
                if (journeySegmentEntity.carrierLogoUrl.contains("{size}")) {
                    journeySegmentEntity.carrierLogoUrl.replace("{size}", resources.getString(R.string.logo_height_url_segment))
                } else {
                    journeySegmentEntity.carrierLogoUrl.replace("{size}", "42")
                }
            } ?: run {
                journeySegmentEntity.carrierLogoUrl.replace("{size}", "42")
            }
        }

        // `serviceProvider` and `providerName` both carry `provider`. Cancellation options show
        // for any status other than the exact lowercase "cancelled".
        return BookingDetailsRNDto(
            bookingId = bookingDetails.bookingId,
            bookingEmail = bookingDetails.email,
            bookingReference = bookingDetails.bookingReference,
            serviceProvider = bookingDetails.provider,
            direction = bookingDetails.direction,
            providerName = bookingDetails.provider,
            providerLogo = carrierLogoUrl,
            segments = rnJourneySegments,
            tickets = rnTickets,
            fares = rnFares,
            classes = rnClasses,
            passengers = rnPassengers,
            isViewConfirmationVisible = hasSupportedTickets(journeySegments),
            isCancellationOptionsVisible = bookingDetails.status != "cancelled",
            isBookingRoundTrip = isRoundTrip,
            displayCancellationOptions = bookingDetails.displayCancellationOptions
        )
    }

    /**
     * @return true if any ticket has at least one file that is not a PKPASS
     */
    private fun hasSupportedTickets(journeySegments: List<JourneySegment>): Boolean {
        // The search stops at the first file whose type is not exactly "PKPASS". No segments, no
        // tickets or only PKPASS files give false.
        journeySegments.forEach { eachJourneySegment ->
            eachJourneySegment.tickets.forEach { eachTicket ->
                eachTicket.ticketFiles.forEach { eachTicketFile ->
                    if (eachTicketFile.fileType != "PKPASS") {
                        return true
                    }
                }
            }
        }
        return false
    }
}
