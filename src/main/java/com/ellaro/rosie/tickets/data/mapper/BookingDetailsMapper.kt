/*
 * Converts booking data into BookingDetailsDto lists, either from three kinds of GraphQL query
 * result or from locally stored BookingReservation rows, and converts those DTOs into
 * BookingDetailsRNDto objects. Remote results are split by segment direction, so one booking with
 * outbound and inbound segments yields two DTOs whose composite key joins the booking id and the
 * upper-cased direction. A local row yields one DTO, built from its segments sorted by arrival
 * time. Child collections such as passengers, segments, transfers, fares and classes are handed to
 * the helper mappers held as fields. This class decides the ticket type, cancellation, journey
 * type and logo URL itself.
 */
package com.ellaro.rosie.tickets.data.mapper

import android.content.Context
import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.data.model.BookingDetailsRNDto
import com.ellaro.rosie.bdp.data.model.JourneyType
import com.ellaro.rosie.bdp.util.BdpViewUtil
import com.ellaro.rosie.companion.data.converter.TicketsDateTimeConverters
import com.ellaro.rosie.date.extension.convertToSimpleDateFormat
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.JourneySegment
import com.ellaro.rosie.db.entity.TicketsUpdateEntity
import com.ellaro.rosie.graphql.BookingsByBookingTransactionIdQuery
import com.ellaro.rosie.graphql.MyBookingsLoadByReferenceAndEmailQuery
import com.ellaro.rosie.graphql.MyBookingsQuery
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.graphql.type.Direction
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.data.model.TicketStatus
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.oldmodel.JourneySegmentRNDto
import com.ellaro.rosie.tickets.oldmodel.PositionRN
import com.ellaro.rosie.tickets.oldmodel.TicketFilesRNDto
import com.ellaro.rosie.tickets.oldmodel.TicketRNDto
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import hirondelle.date4j.BetterDateTime
import java.util.Locale
import java.util.TimeZone

/**
 * Generic parameters are the remote input (any query Data, dispatched at runtime), the view model
 * list and the local model list; the reverse mapping to local models is not implemented.
 */
class BookingDetailsMapper : BookingMapper<Any?, List<BookingDetailsDto>, List<BookingReservation>> {

    /**
     * Each helper mapper is created once per instance and reused for every booking this instance
     * maps.
     */
    private val ticketPassengerMapper = TicketPassengerMapper()
    private val journeySegmentMapper = JourneySegmentMapper()
    private val ticketsDateConverter = TicketsDateTimeConverters()
    private val airportTransferMapper = AirportTransferMapper()
    private val ticketsFaresMapper = TicketsFaresMapper()
    private val ticketsClassesMapper = TicketsClassesMapper()
    private val onwardJourneyMapper = OnwardJourneyMapper()

    /**
     * Dispatches on the runtime type of the query result. Anything that is neither of the first
     * two Data types is cast to MyBookingsQuery.Data, so null or any other type throws here
     * instead of returning an empty list.
     */
    override fun mapViewModelFromGraphql(
        it: Any?,
        id: String,
    ): List<BookingDetailsDto> {
        return when (it) {
            is MyBookingsLoadByReferenceAndEmailQuery.Data -> {
                mapMyBookingsLoadByReferenceAndEmailQuery(it)
            }
            is BookingsByBookingTransactionIdQuery.Data -> {
                mapFromMyBookingsByBookingTransactionIdQuery(it)
            }
            else -> {
                mapFromMyBookingsQuery(it as MyBookingsQuery.Data)
            }
        }
    }

    /**
     * Maps every reservation on its own, then keeps only results with a non-blank composite key.
     * This drops the fallback BookingDetailsDto() that the single overload returns for a null or
     * segment-less row whenever that fallback has a blank key.
     */
    override fun mapViewModelFromLocalModel(it: List<BookingReservation>): List<BookingDetailsDto> {
        val bookingDetails = arrayListOf<BookingDetailsDto>()
        it.forEach {
            val bookingDetail = mapViewModelFromLocalModel(it)
            // A blank key marks a result that cannot be told apart from others, so it is left out
            // of the list.
            if (bookingDetail.bookingCompositeKey.isNotBlank()) {
                bookingDetails.add(bookingDetail)
            }
        }

        return bookingDetails
    }

    override fun mapDataModelFromViewModel(it: List<BookingDetailsDto>): List<BookingReservation> {
        TODO("not implemented")
    }

    /**
     * Returns a populated DTO only when the reservation is non-null and has at least one segment;
     * otherwise it returns a default BookingDetailsDto(). TicketType.valueOf,
     * TransportMode.valueOf on the first segment's travel mode and JourneyType.valueOf all throw
     * on a stored string that matches no constant.
     */
    fun mapViewModelFromLocalModel(bookingReservation: BookingReservation?): BookingDetailsDto {
        if (bookingReservation != null) {
            val bookingReservationEntity = bookingReservation.bookingReservationEntity
            val journeySegments = bookingReservation.journeySegments
            // Sorting by arrival time puts the first leg at the head and the last leg at the tail.
            // The stations and carrier below depend on that order.
            val sortedJourneySegments = journeySegments.sortedWith { j1, j2 ->
                j1.journeySegmentEntity.arrivalDateTime.compareTo(j2.journeySegmentEntity.arrivalDateTime)
            }
            if (sortedJourneySegments.isNotEmpty()) {
                // The departure station and carrier come from the earliest-arriving segment, and
                // the arrival station comes from the latest one.
                val departureJourneySegment = sortedJourneySegments.first().journeySegmentEntity
                val arrivalJourneySegment = sortedJourneySegments.last().journeySegmentEntity

                // The departure and arrival dates come from the reservation entity, not from the
                // segments, so they can differ from the sorted segments' own times.
                val departureDateTimeDate = ticketsDateConverter.fromString(bookingReservationEntity.departureDate)
                val arrivalDateTimeDate = ticketsDateConverter.fromString(bookingReservationEntity.arrivalDate)

                // isCancelled looks only at the first sorted segment's tickets.
                val allCanceled = isCancelled(journeySegmentMapper.mapViewModelFromLocalModel(sortedJourneySegments))

                return BookingDetailsDto(
                    bookingCompositeKey = bookingReservationEntity.bookingCompositeKey,
                    bookingEmail = bookingReservationEntity.email,
                    bookingId = bookingReservationEntity.bookingId,
                    bookingReference = bookingReservationEntity.bookingReference,
                    departureStation = departureJourneySegment.departureStationName,
                    arrivalStation = arrivalJourneySegment.arrivalStationName,
                    direction = bookingReservationEntity.direction,
                    departureDate = departureDateTimeDate.timeInMilliSeconds,
                    arrivalDate = arrivalDateTimeDate.timeInMilliSeconds,
                    provider = bookingReservation.bookingReservationEntity.provider,
                    platform = bookingReservation.bookingReservationEntity.platform ?: "",
                    carrierName = departureJourneySegment.carrierName,
                    carrierLogoUrl = departureJourneySegment.carrierLogoUrl,
                    bookingDate = departureDateTimeDate.convertToSimpleDateFormat() + ", " + departureDateTimeDate.convertToTimeFormat(),
                    ticketType = when {
                        // AIR_TICKET is used when the stored type is empty, when the first segment
                        // is a flight stored as VOUCHER, or when no segment carries a non-PKPASS
                        // file. For example, a stored "MOBILE" whose files are all PKPASS still
                        // maps to AIR_TICKET. isFlight calls first(), which is safe here because
                        // the list was checked to be non-empty.
                        bookingReservationEntity.ticketType.isEmpty() || sortedJourneySegments.isFlight(bookingReservationEntity.ticketType) || !sortedJourneySegments.hasSupportedTickets() ->
                            TicketType.AIR_TICKET
                        else ->
                            TicketType.valueOf(bookingReservationEntity.ticketType)
                    },
                    hasSupportedTickets = sortedJourneySegments.hasSupportedTickets(),
                    journeySegments = journeySegmentMapper.mapViewModelFromLocalModel(sortedJourneySegments),
                    ticketPassenger = ticketPassengerMapper.mapViewModelFromLocalModel(bookingReservation.ticketPassengerEntity),
                    airportTransfers = airportTransferMapper.mapViewModelFromLocalModel(bookingReservation.airportTransferEntity),
                    headerImage = BdpViewUtil.getImageForTravelMode(TransportMode.valueOf(sortedJourneySegments.first().journeySegmentEntity.travelMode)),
                    isCancelled = allCanceled,
                    fares = ticketsFaresMapper.mapViewModelFromLocalModel(bookingReservation.ticketsFaresEntity),
                    classes = ticketsClassesMapper.mapViewModelFromLocalModel(bookingReservation.ticketsClassesEntity),
                    displayCancellationOptions = bookingReservationEntity.displayCancellationOptions,
                    reservationId = bookingReservationEntity.reservationId,
                    journeyType = JourneyType.valueOf(bookingReservation.bookingReservationEntity.journeyType),
                    onwardJourneyList = onwardJourneyMapper.mapViewModelFromLocalModel(bookingReservation.onwardJourneyList)
                )
            }
        }
        return BookingDetailsDto()
    }

    /**
     * Builds one DTO per distinct segment direction across all of the fragment's reservations. A
     * null fragment, or one without segments, gives an empty list.
     */
    private fun mapViewModelsFromRemoteBookingInfoFragment(bookingInformationFragment: BookingInformationFragment?): MutableList<BookingDetailsDto> {
        val bookingDetailsList = arrayListOf<BookingDetailsDto>()

        if (bookingInformationFragment != null) {
            val ticketsReservations = bookingInformationFragment.ticketsReservations

            // Segments from every reservation are pooled, so a direction group can mix segments
            // from different reservations.
            val segments = arrayListOf<BookingInformationFragment.Segment?>()
            ticketsReservations.forEach {
                segments.addAll(it.segments)
            }
            // Ticket types are gathered from all reservations, not per direction. Both direction
            // DTOs therefore get the same ticketType and hasSupportedTickets.
            val ticketTypes = ticketsReservations.getTicketTypes()

            // groupBy keeps the order in which each direction first appears, and the segments
            // inside a group keep their fragment order. Nothing is sorted, so first and last mean
            // first and last as delivered. Reservation-level fields such as reservationId,
            // bookingReference and provider come from ticketsReservations[0]. That index exists
            // whenever any segment exists.
            segments.filterNotNull()
                .groupBy { it.direction }
                .forEach { (direction, segments) ->

                    val ticketReservation: BookingInformationFragment.TicketsReservation = ticketsReservations[0]
                    // The departure time is taken from the group's first segment and the arrival
                    // time from its last.
                    val departureDateTimeDate = ticketsDateConverter.fromString(segments.first().departureDateTime)
                    val arrivalDateTimeDate = ticketsDateConverter.fromString(segments.last().arrivalDateTime)

                    // All of the fragment's segments are mapped on every pass of the loop. They
                    // are then narrowed to this direction by comparing names without regard to
                    // case. The unfiltered list is still used below for journeyType.
                    val journeySegments = journeySegmentMapper.mapViewModelFromGraphql(bookingInformationFragment, bookingInformationFragment.id)
                    val directionFilteredJourneySegments = journeySegments.filter { it.direction.equals(direction.name, true) }

                    // The composite key is the fragment id followed by the direction in upper case
                    // under the default locale; for example id "B1" with OUTBOUND gives
                    // "B1OUTBOUND". The carrier name and logo prefer the marketing carrier and
                    // fall back to the operating carrier when those fields are null. Airport
                    // transfers are narrowed to this direction.
                    bookingDetailsList.add(
                        BookingDetailsDto(
                            bookingCompositeKey = bookingInformationFragment.id + segments.first().direction.toString().uppercase(Locale.getDefault()),
                            bookingEmail = bookingInformationFragment.deliveryEmail.toString(),
                            bookingId = bookingInformationFragment.id,
                            reservationId = ticketReservation.id,
                            bookingReference = ticketReservation.bookingReference ?: "",
                            displayCancellationOptions = bookingInformationFragment.displayCancellationOptions,
                            departureStation = segments.first().departureStationName,
                            arrivalStation = segments.last().arrivalStationName,
                            direction = segments.first().direction.toString(),
                            departureDate = departureDateTimeDate.timeInMilliSeconds,
                            arrivalDate = arrivalDateTimeDate.timeInMilliSeconds,
                            provider = ticketReservation.provider,
                            platform = "",
                            carrierName = segments.first().marketingCarrierName ?: segments.first().carrierName,
                            carrierLogoUrl = segments.first().marketingCarrierLogoUrl ?: segments.first().carrierLogoUrl,
                            bookingDate = departureDateTimeDate.convertToSimpleDateFormat() + ", " + departureDateTimeDate.convertToTimeFormat(),
                            ticketType = ticketTypes.getTicketTypeByPriority(),
                            hasSupportedTickets = ticketTypes.hasSupportedTicketsFromRemoteBookingInfo(),
                            ticketPassenger = ticketPassengerMapper.mapViewModelFromGraphql(bookingInformationFragment.passengerDetails, bookingInformationFragment.id),
                            airportTransfers = airportTransferMapper.mapViewModelFromGraphql(filterAirportTransferBasedOnDirection(bookingInformationFragment.airportTransfers, direction.toString())),
                            journeySegments = directionFilteredJourneySegments,
                            isCancelled = isCancelled(directionFilteredJourneySegments),
                            journeyType = journeySegments.getJourneyType()
                        )
                    )
                }
        }
        return bookingDetailsList
    }

    /**
     * A booking counts as ROUNDTRIP when any segment in the list is INBOUND. Called on all of
     * the booking's segments, so both the outbound and the inbound entry of a return trip get
     * ROUNDTRIP.
     */
    private fun List<JourneySegmentDto>.getJourneyType() =
        if (this.any { journeySegment -> journeySegment.direction.equals(Direction.INBOUND.toString(), true) }) {
            JourneyType.ROUNDTRIP
        } else {
            JourneyType.ONEWAY
        }

    /**
     * Builds a new AirportTransfers that keeps only the transfers whose direction name equals the
     * given string exactly, matching case, unlike the segment filter. Ground stations are copied
     * over unfiltered. A null input gives empty transfer and ground-station lists.
     */
    private fun filterAirportTransferBasedOnDirection(it: BookingInformationFragment.AirportTransfers?, direction: String) =
        BookingInformationFragment.AirportTransfers("", airportTransfers = (it?.airportTransfers ?: emptyList()).filter { it?.direction?.name == direction }, groundStations = it?.groundStations ?: emptyList())

    /**
     * Maps each order's booking fragment and concatenates the results. Null orders, or a null me
     * or orders field, add nothing because a null fragment maps to an empty list.
     */
    private fun mapFromMyBookingsQuery(myBookingsQuery: MyBookingsQuery.Data): MutableList<BookingDetailsDto> {
        val bookingDetailList: ArrayList<BookingDetailsDto> = arrayListOf()
        myBookingsQuery.me?.orders?.forEach {
            val bookingInformationFragment = it?.fragments?.bookingInformationFragment
            bookingDetailList.addAll(mapViewModelsFromRemoteBookingInfoFragment(bookingInformationFragment))
        }
        return bookingDetailList
    }

    /**
     * Counts tickets as upcoming until 12 hours after arrival, measured against now in the
     * device's default time zone. For example, an arrival at 08:00 stays upcoming until 20:00 the
     * same day.
     */
    private fun isUpcomingTickets(arrivalDateTime: BetterDateTime): Boolean {
        val current = BetterDateTime.now(TimeZone.getDefault())
        return arrivalDateTime.plusHours(12).gteq(current)
    }

    /**
     * Reads only the first entity's hasNewUpdates flag. A null or empty list gives false.
     */
    private fun isNewUpdatesAvailable(ticketUpdateEntity: List<TicketsUpdateEntity>?) = if (ticketUpdateEntity.isNullOrEmpty()) false else ticketUpdateEntity.first().hasNewUpdates

    /**
     * Looks up a single order by reference and email. A missing order or fragment gives an empty
     * list; otherwise the result holds one DTO per direction.
     */
    private fun mapMyBookingsLoadByReferenceAndEmailQuery(data: MyBookingsLoadByReferenceAndEmailQuery.Data): MutableList<BookingDetailsDto> {
        val bookingDetailsList: ArrayList<BookingDetailsDto> = arrayListOf()

        data.order?.getByReferenceAndEmail?.fragments?.let { bookingInformationFragment ->
            bookingDetailsList.addAll(mapViewModelsFromRemoteBookingInfoFragment(bookingInformationFragment.bookingInformationFragment))
        }

        return bookingDetailsList
    }

    /**
     * Same flow as the reference-and-email lookup, but for an order fetched by transaction id.
     */
    private fun mapFromMyBookingsByBookingTransactionIdQuery(data: BookingsByBookingTransactionIdQuery.Data): MutableList<BookingDetailsDto> {
        val bookingDetailsList: ArrayList<BookingDetailsDto> = arrayListOf()

        data.order?.getById?.fragments?.let { bookingInformationFragment ->

            bookingDetailsList.addAll(mapViewModelsFromRemoteBookingInfoFragment(bookingInformationFragment.bookingInformationFragment))
        }
        return bookingDetailsList
    }

    // True when any ticket carries a file that is not a PKPASS
    private fun List<JourneySegment>.hasSupportedTickets() = any { journeySegment ->
        journeySegment.tickets.any { ticket ->
            ticket.ticketFiles.any { it.fileType != "PKPASS" }
        }
    }

    /**
     * True when at least one remote ticket representation type is not PKPASS. For example,
     * ["PKPASS", "PRINT"] gives true, while an empty list gives false.
     */
    private fun List<String>.hasSupportedTicketsFromRemoteBookingInfo() = any { it -> it != com.ellaro.rosie.graphql.type.TicketType.PKPASS.name }

    /**
     * Requires both a first-segment travel mode equal to the flight query mode, ignoring case, and
     * a ticket type of exactly VOUCHER. first() throws on an empty list, so callers must check for
     * segments first.
     */
    private fun List<JourneySegment>.isFlight(ticketType: String): Boolean = first().journeySegmentEntity.travelMode.equals(TransportMode.flight.queryMode, true) && ticketType == TicketType.VOUCHER.toString()

    /**
     * List form of the RN conversion. Unlike the single-DTO overload, it sets no passengers and
     * takes journeyInformationModel from each DTO rather than from a parameter.
     */
    fun mapBookingDetailsToRNBookingDto(context: Context?, bookingDetailsDtoList: List<BookingDetailsDto>): List<BookingDetailsRNDto> {
        val bookedTicketsRNDtoList = arrayListOf<BookingDetailsRNDto>()
        bookingDetailsDtoList.forEach { bookingDetailsDto ->
            val bookingID: String = bookingDetailsDto.bookingId
            val email: String = bookingDetailsDto.bookingEmail
            val reference: String = bookingDetailsDto.bookingReference
            val provider: String = bookingDetailsDto.provider
            // Segments and tickets are collected into separate flat lists. Every ticket of every
            // segment ends up in one booking-wide list, so the RN object no longer records which
            // segment a ticket belonged to.
            val journeySegmentRNDtoList = arrayListOf<JourneySegmentRNDto>()
            val ticketRNList = arrayListOf<TicketRNDto>()
            // ELLARO_APP tickets are never reported as supported to the RN side, whatever the
            // files say.
            val hasSupportedTickets = bookingDetailsDto.hasSupportedTickets && bookingDetailsDto.ticketType != TicketType.ELLARO_APP
            // isNotCancelled carries the negation of the cancellation flag.
            val isNotCancelled = bookingDetailsDto.isCancelled.not()
            // Passed through unchanged, next to isCancellationOptionsVisible, which is derived
            // only from the cancellation flag.
            val displayCancellationOptions = bookingDetailsDto.displayCancellationOptions
            bookingDetailsDto.journeySegments.forEach { it ->
                journeySegmentRNDtoList.add(
                    JourneySegmentRNDto(
                        id = it.journeySegmentId,
                        arrivalDateTime = it.arrivalDateTime,
                        departureDateTime = it.departureDateTime,
                        carrierName = it.carrierName,
                        travelMode = it.travelMode,
                        vehicleId = it.vehicleId,
                        departurePosition = PositionRN(
                            stationName = it.departureStationName,
                            countryCode = it.departureCountryCode,
                            stationId = it.departureStationId,
                            cityId = it.departureCityId
                        ),
                        arrivalPosition = PositionRN(
                            stationName = it.arrivalStationName,
                            countryCode = it.arrivalCountryCode,
                            stationId = it.arrivalStationId,
                            cityId = it.arrivalCityId
                        )
                    )
                )
                // Each ticket's files become TicketFilesRNDto entries carrying the file id, URL
                // and file type, and the ticket is then appended with its status and seat number.
                it.tickets.forEach {
                    val ticketFilesRNDtoList = arrayListOf<TicketFilesRNDto>()
                    it.ticketFiles.forEach {
                        ticketFilesRNDtoList.add(
                            TicketFilesRNDto(
                                ticketRepresentationId = it.ticketID,
                                downloadUrl = it.fileURL,
                                ticketType = it.fileType
                            )
                        )
                    }
                    ticketRNList.add(
                        TicketRNDto(
                            id = it.ticketId,
                            status = it.status,
                            seatNumber = it.seatNumber,
                            ticketFiles = ticketFilesRNDtoList,
                        )
                    )
                }
            }

            // With a context, a "{size}" placeholder is filled from the logo height resource, and
            // a URL without the placeholder becomes an empty string. Without a context, the
            // placeholder is replaced by "42" and any other URL passes through unchanged. For
            // example, "logo_{size}.png" becomes "logo_42.png".
            val carrierLogoUrl = context?.let {
                when {
                    bookingDetailsDto.carrierLogoUrl.contains("{size}") ->
                        bookingDetailsDto.carrierLogoUrl.replace(
                            "{size}",
                            context.resources.getString(R.string.logo_height_url_segment)
                        )
                    else -> ""
                }
            } ?: bookingDetailsDto.carrierLogoUrl.replace("{size}", "42")

            // The provider fills both serviceProvider and providerName, and
            // isViewConfirmationVisible takes the supported-tickets flag with ELLARO_APP excluded.
            bookedTicketsRNDtoList.add(
                BookingDetailsRNDto(
                    id = bookingID,
                    email = email,
                    reference = reference,
                    serviceProvider = provider,
                    direction = bookingDetailsDto.direction,
                    providerName = bookingDetailsDto.provider,
                    providerLogo = carrierLogoUrl,
                    segments = journeySegmentRNDtoList,
                    tickets = ticketRNList,
                    fares = bookingDetailsDto.fares,
                    classes = bookingDetailsDto.classes,
                    isViewConfirmationVisible = hasSupportedTickets,
                    isCancellationOptionsVisible = isNotCancelled,
                    displayCancellationOptions = displayCancellationOptions,
                    journeyInformationModel = bookingDetailsDto.journeyInformationModel,
                )
            )
        }
        return bookedTicketsRNDtoList
    }

    /**
     * Single-DTO form of the RN conversion. It also sets passengers, and it takes
     * journeyInformationModel from the parameter (null by default), passed positionally as the
     * last argument, instead of from the DTO.
     */
    fun mapBookingDetailsToRNBookingDto(context: Context?, bookingDetailsDto: BookingDetailsDto, journeyInformationModel: JourneyInformationModel? = null): BookingDetailsRNDto {
        val bookingID: String = bookingDetailsDto.bookingId
        val email: String = bookingDetailsDto.bookingEmail
        val reference: String = bookingDetailsDto.bookingReference
        val provider: String = bookingDetailsDto.provider
        val journeySegmentRNDtoList = arrayListOf<JourneySegmentRNDto>()
        val ticketRNList = arrayListOf<TicketRNDto>()
        // As in the list overload, an ELLARO_APP booking never shows the confirmation view,
        // whatever its files are.
        val hasSupportedTickets = bookingDetailsDto.hasSupportedTickets && bookingDetailsDto.ticketType != TicketType.ELLARO_APP
        val isNotCancelled = bookingDetailsDto.isCancelled.not()
        val displayCancellationOptions = bookingDetailsDto.displayCancellationOptions
        // Builds one RN segment per DTO segment in list order, with station, country, station id
        // and city id grouped into departure and arrival positions.
        bookingDetailsDto.journeySegments.forEach { it ->
            journeySegmentRNDtoList.add(
                JourneySegmentRNDto(
                    id = it.journeySegmentId,
                    arrivalDateTime = it.arrivalDateTime,
                    departureDateTime = it.departureDateTime,
                    carrierName = it.carrierName,
                    travelMode = it.travelMode,
                    vehicleId = it.vehicleId,
                    departurePosition = PositionRN(
                        stationName = it.departureStationName,
                        countryCode = it.departureCountryCode,
                        stationId = it.departureStationId,
                        cityId = it.departureCityId
                    ),
                    arrivalPosition = PositionRN(
                        stationName = it.arrivalStationName,
                        countryCode = it.arrivalCountryCode,
                        stationId = it.arrivalStationId,
                        cityId = it.arrivalCityId
                    )
                )
            )
            // Tickets from all segments go into one flat list, in segment order and then in ticket
            // order.
            it.tickets.forEach {
                val ticketFilesRNDtoList = arrayListOf<TicketFilesRNDto>()
                it.ticketFiles.forEach {
                    ticketFilesRNDtoList.add(
                        TicketFilesRNDto(
                            ticketRepresentationId = it.ticketID,
                            downloadUrl = it.fileURL,
                            ticketType = it.fileType
                        )
                    )
                }
                ticketRNList.add(
                    TicketRNDto(
                        id = it.ticketId,
                        status = it.status,
                        seatNumber = it.seatNumber,
                        ticketFiles = ticketFilesRNDtoList,
                    )
                )
            }
        }

        // Same logo rule as the list overload: the resource fills the size when a context is
        // present, a URL without the placeholder becomes empty, and without a context the size
        // falls back to "42".
        val carrierLogoUrl = context?.let {
            when {
                bookingDetailsDto.carrierLogoUrl.contains("{size}") ->
                    bookingDetailsDto.carrierLogoUrl.replace(
                        "{size}",
                        context.resources.getString(R.string.logo_height_url_segment)
                    )
                else -> ""
            }
        } ?: bookingDetailsDto.carrierLogoUrl.replace("{size}", "42")

        return BookingDetailsRNDto(
            id = bookingID,
            email = email,
            reference = reference,
            serviceProvider = provider,
            direction = bookingDetailsDto.direction,
            providerName = bookingDetailsDto.provider,
            providerLogo = carrierLogoUrl,
            segments = journeySegmentRNDtoList,
            tickets = ticketRNList,
            fares = bookingDetailsDto.fares,
            classes = bookingDetailsDto.classes,
            passengers = bookingDetailsDto.ticketPassenger,
            isViewConfirmationVisible = hasSupportedTickets,
            isCancellationOptionsVisible = isNotCancelled,
            displayCancellationOptions = displayCancellationOptions,
            journeyInformationModel
        )
    }

    /**
     * A booking counts as cancelled only when the first segment has tickets and every one of them
     * is CANCELLED. Later segments are ignored. For example, first-segment tickets [CANCELLED,
     * CANCELLED] give true, [CANCELLED, ISSUED] give false, and an empty segment list or a
     * ticketless first segment gives false.
     */
    fun isCancelled(journeySegments: List<JourneySegmentDto>): Boolean {
        if (journeySegments.isNotEmpty()) {
            val journeySegmentDto = journeySegments.first()
            if (journeySegmentDto.tickets.isNotEmpty()) {
                return journeySegmentDto.tickets.all { ticketDto -> ticketDto.status == TicketStatus.CANCELLED }
            }
        }
        return false
    }

    /**
     * Collects the enum name of every ticket representation across all reservations, in order and
     * with duplicates kept. A null list gives an empty result, and null reservations or null
     * representation lists are skipped.
     */
    private fun List<BookingInformationFragment.TicketsReservation>?.getTicketTypes() = mutableListOf<String>().apply {
        this@getTicketTypes?.forEach {
            it?.ticketRepresentations?.forEach {
                add(it.type.name)
            }
        }
    }

    /**
     * Picks one ticket type by fixed priority: ELLARO_APP, then MOBILE, then VOUCHER, else PRINT.
     * No types at all means AIR_TICKET. For example ["PRINT", "MOBILE"] gives MOBILE.
     */
    private fun List<String>?.getTicketTypeByPriority() = when {
        this.isNullOrEmpty() ->
            TicketType.AIR_TICKET
        this.contains(TicketType.ELLARO_APP.name) ->
            TicketType.ELLARO_APP
        this.contains(TicketType.MOBILE.name) ->
            TicketType.MOBILE
        this.contains(TicketType.VOUCHER.name) ->
            TicketType.VOUCHER
        else ->
            TicketType.PRINT
    }
}
