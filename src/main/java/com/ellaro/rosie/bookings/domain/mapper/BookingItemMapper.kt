/*
 * Converts a BookingReservationDto into a BookingItemModel through BaseReflectionMapper, answering
 * one model parameter at a time in argFor by its name. argFor stores the DTO in an object-wide
 * field, and the private helpers read that field rather than taking a parameter. Names not handled
 * here fall through to the base mapper.
 */
package com.ellaro.rosie.bookings.domain.mapper

import com.ellaro.rosie.bdp.domain.mapper.BaseReflectionMapper
import com.ellaro.rosie.bdp.util.BdpViewUtil
import com.ellaro.rosie.bdp.util.convertToBookingItemDateFormat
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.bookings.domain.model.BookingTrackingModel
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.date.extension.convertToSimpleDateFormat
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlin.reflect.KParameter

object BookingItemMapper : BaseReflectionMapper<BookingReservationDto, BookingItemModel>(
    BookingReservationDto::class,
    BookingItemModel::class
) {

    /**
     * This field is set at the start of every argFor call. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookingReservationDto: BookingReservationDto

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun argFor(parameter: KParameter, bookingReservationDto: BookingReservationDto): Any? {
        // The assignment must come before the when, because the helpers read the field, not the
        // argument.
        this.bookingReservationDto = bookingReservationDto
        // showUpdateAnimation is always false. vehicleImg comes from the same travel mode as
        // travelMode.
        return when (parameter.name) {
            "travelMode" -> getTravelMode()
            "bookingCompositeKey" -> bookingReservationDto.bookingCompositeKey
            "vehicleImg" -> BdpViewUtil.getImageForTravelMode(getTravelMode())
            "departureTime" -> bookingReservationDto.departureDate.convertToTimeFormat()
            "departureDate" -> bookingReservationDto.departureDate.convertToBookingItemDateFormat()
            "isUpcomingBooking" -> BookingsUtil.isUpcomingBooking(bookingReservationDto)
            "departureStation" -> bookingReservationDto.departureStation
            "arrivalStation" -> bookingReservationDto.arrivalStation
            "departureCity" -> bookingReservationDto.departureCity
            "arrivalCity" -> bookingReservationDto.arrivalCity
            "returnToCityId" -> getReturnToCityId()
            "returnFromCityId" -> getReturnFromCityId()
            "hasUpdate" -> bookingReservationDto.isNewUpdateAvailable
            "returnDepartureDate" -> getReturnDepartureDate()
            "showAddReturnView" -> bookingReservationDto.showAddReturnView
            "showUpdateAnimation" -> false
            "bookingTrackingModel" -> getBookingTrackingModel()
            else -> super.argFor(parameter, bookingReservationDto)
        }
    }

    /**
     * The first segment decides the mode for the whole booking. Train is used when there are no
     * segments or that segment has no mode.
     */
    private fun getTravelMode(): TransportMode {
        with(bookingReservationDto.journeySegments) {
            return if (isNullOrEmpty()) {
                TransportMode.train
            } else {
                first().travelMode ?: TransportMode.train
            }
        }
    }

    /**
     * Returns the first segment's departure station id as a Long. No segments, a null id or an
     * empty id give 0, and a non-numeric id makes toLong throw NumberFormatException.
     */
    private fun getReturnToCityId(): Long {
        with(bookingReservationDto.journeySegments) {
            return if (isNotEmpty()) {
                first().departureStationId?.takeIf { it.isNotEmpty() }?.toLong() ?: 0
            } else {
                return 0
            }
        }
    }

    /**
     * Works like getReturnToCityId but uses the last segment's arrival station id. For segments A
     * to B and B to C, it returns C's id.
     */
    private fun getReturnFromCityId(): Long {
        with(bookingReservationDto.journeySegments) {
            return if (isNotEmpty()) {
                last().arrivalStationId?.takeIf { it.isNotEmpty() }?.toLong() ?: 0
            } else {
                0
            }
        }
    }

    /**
     * Adds seven days to the first segment's departure and formats the result as ddMMyyyy, so day
     * 25 of a 30-day month becomes day 2 of the next month. With no segments it returns an empty
     * string.
     */
    private fun getReturnDepartureDate(): String {
        with(bookingReservationDto.journeySegments) {
            return if (isNotEmpty()) {
                first().departureDateTime.plusDays(7).convertToSimpleDateFormat("ddMMyyyy")
            } else {
                ""
            }
        }
    }

    /**
     * The third value is the segment count minus one (three segments give 2, none give 0). The
     * fourth is the duration divided by 60.
     */
    private fun getBookingTrackingModel(): BookingTrackingModel {
        return BookingTrackingModel(
            bookingReservationDto.bookingId,
            bookingReservationDto.departureDate.toIso8601String(),
            if (bookingReservationDto.journeySegments.isNotEmpty()) bookingReservationDto.journeySegments.size - 1 else 0,
            bookingReservationDto.duration / 60,
            getTravelMode().name,
            bookingReservationDto.ticketPassenger.size,
            bookingReservationDto.ticketType.type
        )
    }
}
