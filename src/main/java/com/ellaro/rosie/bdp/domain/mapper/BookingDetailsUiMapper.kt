/*
 * Builds the constructor values for a booking details UI model from a booking DTO, one parameter
 * at a time, chosen by the parameter's name. argFor stores the DTO in a shared field and then
 * picks a private getter by parameter name. Any name it does not handle goes to the base mapper's
 * argFor. The getters read that shared field, so they can only run after argFor has stored the DTO
 * for the current call. Most values come from the journey segments: the first segment gives
 * departure data, the last gives arrival data, and an empty list gives empty strings, null, zero
 * or false.
 */
package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.data.model.JourneyType
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.model.CarrierUiModel
import com.ellaro.rosie.bdp.ui.model.ClassesItem
import com.ellaro.rosie.bdp.ui.model.ExpandableViewItem
import com.ellaro.rosie.bdp.ui.model.FaresItem
import com.ellaro.rosie.bdp.ui.model.JourneyTypeUi
import com.ellaro.rosie.bdp.ui.model.PassengerExpandableItem
import com.ellaro.rosie.bdp.ui.model.PassengerType
import com.ellaro.rosie.bdp.ui.model.TicketFileUiModel
import com.ellaro.rosie.bdp.ui.model.TicketTypeUi
import com.ellaro.rosie.bdp.ui.model.TransportModeUi
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.data.model.TicketType
import hirondelle.date4j.BetterDateTime
import kotlin.reflect.KParameter
import java.util.Locale
import java.util.TimeZone

/**
 * To map [BookingDetailsDto] to [BookingDetailsUiModel], using Reflection.
 */
object BookingDetailsUiMapper :
    BaseReflectionMapper<BookingDetailsDto, BookingDetailsUiModel>(
        BookingDetailsDto::class,
        BookingDetailsUiModel::class
    ) {

    /**
     * Holds the DTO of the argFor call in progress. Because it is lateinit, reading it before the
     * first argFor call throws UninitializedPropertyAccessException.
     */
    private lateinit var bookingDetails: BookingDetailsDto

    override fun argFor(parameter: KParameter, bookingDetails: BookingDetailsDto): Any? {
        // Stored before the dispatch because most getters take no arguments and read this field
        // instead.
        this.bookingDetails = bookingDetails
        return when (parameter.name) {

            "adultsCount" -> getAdultsCount()
            "childrenCount" -> getChildrenCount()
            "infantsCount" -> getInfantsCount()
            "classes" -> getClasses()
            "passengerList" -> getPassengerList()
            "transportMode" -> getTransportMode()
            "fares" -> getFares()
            "carrierList" -> getCarriers()
            "arrivalSegment" -> getArrivalSegment()
            "departureSegment" -> getDepartureSegment()
            "ticketFiles" -> getTicketFiles()
            "provider" -> getProvider()
            "firstSegmentId" -> getFirstSegmentId(bookingDetails.journeySegments)
            "isUpcomingTicket" -> isUpcomingTicket()
            "journeyType" -> getJourneyType()
            "ticketType" -> getTicketType(bookingDetails.ticketType)
            "segmentsSize" -> getSegmentSize()
            "showBookingConfirmation" -> isShowBookingConfirmation()
            "departureStationName" -> getDepartureStationName()
            "arrivalStationName" -> getArrivalStationName()
            "arrivalCountryCode" -> getArrivalCountryCode()
            "departureCountryCode" -> getDepartureCountryCode()
            "hasSupportedTickets" -> hasSupportedTickets()
            else -> super.argFor(parameter, bookingDetails)
        }
    }

    /**
     * Counts only YOUTH passengers whose age is known and under 2, so a YOUTH with a null age is
     * never an infant.
     */
    private fun getInfantsCount(): Int =
        bookingDetails.ticketPassenger.count { it.type == "YOUTH" && it.passengerAge.age?.let { it < 2 } == true }

    /**
     * A YOUTH with a null age counts as a child, since null passes the != false test; ages 1, 5
     * and null give one infant and two children.
     */
    private fun getChildrenCount(): Int =
        bookingDetails.ticketPassenger.count { it.type == "YOUTH" && it.passengerAge.age?.let { it >= 2 } != false }

    /**
     * Two ADULT and one SENIOR give 3; any other type string is left out of all three counts.
     */
    private fun getAdultsCount(): Int =
        bookingDetails.ticketPassenger.count { it.type == "ADULT" } + bookingDetails.ticketPassenger.count { it.type == "SENIOR" }

    private fun getPassengerList(): List<ExpandableViewItem> =
        bookingDetails.ticketPassenger.map {
            // A null last name leaves a trailing space, as in "Ann ". A null or empty first name
            // gives an empty name even when a last name exists.
            val name = if (it.firstName.isNullOrEmpty()) "" else "${it.firstName} ${it.lastName ?: ""}"
            // valueOf throws IllegalArgumentException when the upper-cased type string has no
            // matching PassengerType constant.
            val passengerType = if (it.type.isNullOrEmpty()) PassengerType.NONE else PassengerType.valueOf(it.type.uppercase(Locale.getDefault()))
            // The finished list is ordered by item header, descending.
            PassengerExpandableItem(name, passengerType)
        }.sortedByDescending { it.header }

    private fun getClasses(): List<ExpandableViewItem> =
        bookingDetails.classes.filter {
            it.name != null
        }.map {
            // The !! cannot fail because the filter above already dropped entries with a null
            // name.
            ClassesItem(it.name!!)
        }

    private fun getFares(): List<ExpandableViewItem> =
        bookingDetails.fares.filter {
            // A fare is kept if either field is present, and the missing one becomes an empty
            // string.
            it.name != null || it.cancellationPolicy != null
        }.map {
            FaresItem(it.name ?: "", it.cancellationPolicy ?: "")
        }

    private fun getCarriers(): List<CarrierUiModel> =
        bookingDetails.journeySegments.map {
            // One carrier per segment, in segment order, so a carrier on two segments appears
            // twice; null fields become empty strings.
            CarrierUiModel(
                name = it.carrierName ?: "",
                code = it.carrierCode ?: "",
                logoUrl = it.carrierLogoUrl ?: ""
            )
        }

    private fun getTransportMode(): TransportModeUi =
        if (bookingDetails.journeySegments.isEmpty()) TransportModeUi.NONE else {
            // Only the first segment's mode counts, so a flight followed by a train gives FLIGHT.
            when (bookingDetails.journeySegments.first().travelMode) {
                TransportMode.flight -> TransportModeUi.FLIGHT
                TransportMode.train, TransportMode.traın -> TransportModeUi.TRAIN
                TransportMode.bus -> TransportModeUi.BUS
                else -> TransportModeUi.NONE
            }
        }

    private fun getJourneyType(): JourneyTypeUi {
        // Any journey type other than ONEWAY or ROUNDTRIP falls back to ONE_WAY.
        return when (bookingDetails.journeyType) {
            JourneyType.ONEWAY -> JourneyTypeUi.ONE_WAY
            JourneyType.ROUNDTRIP -> JourneyTypeUi.ROUND_TRIP
            else -> JourneyTypeUi.ONE_WAY
        }
    }

    private fun getTicketFiles(): ArrayList<TicketFileUiModel> = ArrayList<TicketFileUiModel>().apply {
        bookingDetails.journeySegments.forEach { journeySegmentDto ->
            journeySegmentDto.tickets.forEach { ticketDto ->
                ticketDto.ticketFiles.forEach {
                    // Files are flattened in segment, then ticket, then file order. The !! throws
                    // NullPointerException if TicketFileUiMapper returns null for a file.
                    add(TicketFileUiMapper(it)!!)
                }
            }
        }
    }

    private fun getArrivalSegment(): JourneySegmentDto? =
        if (bookingDetails.journeySegments.isEmpty()) null else bookingDetails.journeySegments.last()

    private fun getDepartureSegment(): JourneySegmentDto? =
        if (bookingDetails.journeySegments.isEmpty()) null else bookingDetails.journeySegments.first()

    private fun getSegmentSize(): Int =
        if (bookingDetails.journeySegments.isEmpty()) 0 else bookingDetails.journeySegments.size

    /**
     * On an empty list these getters return "" where getArrivalSegment returns null. Otherwise
     * they return the segment's own field, which may itself be null.
     */
    private fun getDepartureCountryCode(): String? =
        if (bookingDetails.journeySegments.isEmpty()) "" else bookingDetails.journeySegments.first().departureCountryCode

    private fun getArrivalCountryCode(): String? =
        if (bookingDetails.journeySegments.isEmpty()) "" else bookingDetails.journeySegments.last().arrivalCountryCode

    private fun getArrivalStationName(): String? =
        if (bookingDetails.journeySegments.isEmpty()) "" else bookingDetails.journeySegments.last().arrivalStationName

    /**
     * Carrier codes are lower-cased and joined by commas in segment order, with a null code
     * leaving an empty slot; "AB", null and "CD" give "ab,,cd".
     */
    private fun getProvider(): String? =
        if (bookingDetails.journeySegments.isEmpty()) "" else bookingDetails.journeySegments.joinToString(separator = ",") { it.carrierCode?.lowercase(Locale.getDefault()) ?: "" }

    private fun getDepartureStationName(): String? =
        if (bookingDetails.journeySegments.isEmpty()) "" else bookingDetails.journeySegments.first().departureStationName

    /**
     * Takes the list as an argument rather than reading the shared field; argFor passes the DTO's
     * own segment list.
     */
    private fun getFirstSegmentId(journeySegments: List<JourneySegmentDto>): String? =
        if (journeySegments.isEmpty()) "" else journeySegments.first().journeySegmentId

    /**
     * The booking confirmation is shown only when supported tickets exist and the type is not
     * ELLARO_APP. This reads the DTO flag, not hasSupportedTickets below.
     */
    private fun isShowBookingConfirmation(): Boolean =
        bookingDetails.hasSupportedTickets && bookingDetails.ticketType != TicketType.ELLARO_APP

    /**
     * Any ticket type not listed here falls back to PRINT.
     */
    private fun getTicketType(ticketType: TicketType): TicketTypeUi =
        when (ticketType) {
            TicketType.PRINT -> TicketTypeUi.PRINT
            TicketType.VOUCHER -> TicketTypeUi.VOUCHER
            TicketType.MOBILE -> TicketTypeUi.MOBILE
            TicketType.ELLARO_APP -> TicketTypeUi.ELLARO_APP
            TicketType.AIR_TICKET -> TicketTypeUi.AIR_TICKET
            else -> TicketTypeUi.PRINT
        }

    private fun isUpcomingTicket(): Boolean {
        val journeySegmentList = bookingDetails.journeySegments

        if (journeySegmentList.isEmpty()) {
            return false
        }

        val today: BetterDateTime = BetterDateTime.now(TimeZone.getDefault())
        // Arrival is taken from the last segment, so the grace period runs from the end of the
        // whole journey.
        val arrivalDate: BetterDateTime = journeySegmentList[bookingDetails.journeySegments.size - 1].arrivalDateTime
        val addTimeForGracePeriod = arrivalDate.plusHours(12) //12 hours after Arrival time
        // The check includes the boundary: an arrival at 08:00 keeps the booking upcoming through
        // 20:00, in the default time zone. A cancelled booking is never upcoming.
        return addTimeForGracePeriod.gteq(today) && !bookingDetails.isCancelled
    }

    // True when any ticket carries a file that is not a PKPASS
    private fun hasSupportedTickets(): Boolean =
        bookingDetails.let {
            // Returns false when there are no segments, no tickets or no files. The search stops
            // at the first matching file.
            it.journeySegments.any { journeySegmentDto -> journeySegmentDto.tickets.any { ticketDto -> ticketDto.ticketFiles.any { ticketFileDto -> ticketFileDto.fileType != "PKPASS" } } }
        }
}
