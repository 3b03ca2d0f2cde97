/*
 * Builds a ticket-search deep link from a booking. During construction it captures the arrival
 * date, the arrival city id of the last journey segment, whether the trip is a round trip, and the
 * passenger counts. getDeeplink joins these into one URL string and leaves out the date and city
 * parameters when they are absent. getDeeplinkURI parses that string into a Uri.
 */
package com.ellaro.rosie.companion.advertisement

import android.net.Uri

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

import hirondelle.date4j.BetterDateTime

import java.util.Locale

class BookingDeeplinkBuilder(val locale: Locale, bookingReservationDto: BookingReservationDto) {
    val arrivalDate: BetterDateTime? = bookingReservationDto.arrivalDate
    /**
     * With no segments this is an empty string rather than null; both cases drop the city
     * parameter from the link.
     */
    val arrivalCityId: String? = getArrivalCityId(bookingReservationDto)
    var isRoundTrip: Boolean = bookingReservationDto.journeyType.equals("roundTrip", ignoreCase = true)
    var adults: Int = 0
    var children: Int = 0
    var infants: Int = 0

    /**
     * This block must follow the counter declarations. Property initializers and init blocks run
     * in source order, so an earlier init would have its counts reset to 0.
     */
    init {
        setAdultsChildrenAndInfants(bookingReservationDto)
    }

    fun arrivalDateQueryParameterIfPresent(): String {
        // date4j format tokens are used here, so "YYYY-MM-DD" gives a date such as 2024-03-09
        // rather than a Java SimpleDateFormat pattern.
        return if (arrivalDate != null) "&depDate=" + arrivalDate.format("YYYY-MM-DD") else ""
    }

    fun arrivalCityIdQueryParameterIfPresent(): String {
        // The trim drops every character up to and including space, so an id made only of
        // whitespace or control characters omits the parameter.
        return if (arrivalCityId == null || arrivalCityId.trim { it <= ' ' }.isEmpty()) {
            ""
        } else {
            "&tarPosId=" + arrivalCityId
        }
    }

    fun getDeeplink(): String =
            "https://api.travel-app.example/tps/#" + locale.language + "/" +
                    "?locale=" + locale.language +
                    arrivalDateQueryParameterIfPresent() +
                    arrivalCityIdQueryParameterIfPresent() +
                    "&adults=" + adults +
                    "&children=" + children +
                    "&infants=" + infants +
                    "&cmp=" + "android-app-view-ticket" +
                    "&campaign=" + "bookingcom_mobile_checkbox" +
                    "&siteLoc=" + "android_tickets_screen" +
                    "&oneWay=" + !isRoundTrip +
                    "&trackInfo=AndroidTicketList" +
                    "&campaign=" + "bookingcom_mobile_checkbox" +
                    "&siteLoc=" + "AndroidTicketList"


    fun getDeeplinkURI(): Uri = Uri.parse(getDeeplink())

    fun getArrivalCityId(bookingReservationDto: BookingReservationDto): String? {
        val journeySegments = bookingReservationDto.journeySegments
        return if (journeySegments.isEmpty()) "" else journeySegments.last().arrivalCityId
    }

    /**
     * One adult is always present even when no passenger has fare type ADULT; unknown fare types
     * are ignored.
     */
    fun setAdultsChildrenAndInfants(bookingReservationDto: BookingReservationDto) {
        // Only the third destructured component, the fare type, is read; matching is
        // case-sensitive.
        bookingReservationDto.ticketPassenger.forEach { (_, _, fareType) ->
            when (fareType) {
                "ADULT" -> ++adults
                "CHILD" -> ++children
                "INFANT" -> ++infants
            }
        }
        // For example, passengers CHILD and INFANT give adults=1, children=1, infants=1.
        if (adults == 0) adults = 1
    }
}
