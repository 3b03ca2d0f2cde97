/*
 * Returns the booking list unchanged as an Iterable, letting the next step process bookings one by
 * one.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object TicketsRepositoryGetTickets2 : (List<BookingReservationDto>) -> Iterable<BookingReservationDto> {
    override fun invoke(it: List<BookingReservationDto>): Iterable<BookingReservationDto> {
        return it
    }
}
