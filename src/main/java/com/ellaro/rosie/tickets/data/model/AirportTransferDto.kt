/*
 * Parcelable preview card describing an airport transfer for one booking, with its route, links,
 * ground stations and prices. It can look up the country code of the transfer's airport in the
 * booking's journey segments.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcelable
import com.ellaro.rosie.graphql.type.ATDirection
import kotlinx.parcelize.Parcelize

@Parcelize
data class AirportTransferDto(
    val bookingCompositeKey: String,
    val airportPositionId: Int,
    val from: String?,
    val to: String?,
    val type: String,
    val link: String?,
    val appDeeplink: String?,
    val direction: ATDirection?,
    val groundStationList: List<GroundStations>,
    val prices: List<PriceDto>,
) : PreviewCard(), Parcelable {

    /**
     * The key concatenates the position id and the booking key, so position 12 with key "ABC"
     * gives "12ABC".
     */
    val airportTransferKey: String
        get() = "$airportPositionId$bookingCompositeKey"

    /**
     * For type "fromAirport" this matches the airport against arrival stations; any other type
     * matches against departure stations. It returns null when no segment matches.
     */
    fun getTransferCountryCode(bookingReservationDto: BookingReservationDto): String? =
        if (type == "fromAirport") {
            bookingReservationDto.journeySegments.firstOrNull {
                it.arrivalStationId == airportPositionId.toString()
            }?.arrivalCountryCode
        } else {
            bookingReservationDto.journeySegments.firstOrNull {
                it.departureStationId == airportPositionId.toString()
            }?.departureCountryCode
        }
}
