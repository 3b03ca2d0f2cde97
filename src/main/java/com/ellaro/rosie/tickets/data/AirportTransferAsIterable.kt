/*
 * Exposes a list of booking reservations as an Iterable by returning the same list instance
 * unchanged.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object AirportTransferAsIterable : (List<BookingReservationDto>) -> Iterable<BookingReservationDto> {
    override fun invoke(it: List<BookingReservationDto>): Iterable<BookingReservationDto> = it
}
