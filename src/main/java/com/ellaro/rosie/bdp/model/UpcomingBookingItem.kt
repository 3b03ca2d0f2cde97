/*
 * Wraps a booking reservation as a list row; both fields are read once, at construction, from the
 * reservation's arrival city and arrival date.
 */
package com.ellaro.rosie.bdp.model

import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import hirondelle.date4j.BetterDateTime

data class UpcomingBookingItem(
        val bookingReservationDto: BookingReservationDto
): RecommendationRow() {

    val destinationName = bookingReservationDto.arrivalCity
    val departureDate = bookingReservationDto.arrivalDate
}
