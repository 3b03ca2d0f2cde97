/*
 * List row for an upcoming booking, exposing the booking's arrival city and arrival date for
 * display.
 */
package com.ellaro.rosie.recommendations.model

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

data class UpcomingBookingItem(
    val bookingReservationDto: BookingReservationDto
) : RecommendationRow() {
    override var type: ItemType = ItemType.BOOKING

    val destinationName = bookingReservationDto.arrivalCity
    val departureDate = bookingReservationDto.arrivalDate
}
