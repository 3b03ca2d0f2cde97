/*
 * Extracts the bookingId string from a booking reservation without altering the reservation.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object AnonymousRemoteBookingId : (BookingReservationDto) -> String {
    override fun invoke(it: BookingReservationDto): String = it.bookingId
}
