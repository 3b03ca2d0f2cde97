/*
 * Returns a booking list unchanged but typed as an Iterable, so its bookings can be handled one at
 * a time.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object TicketsRepositoryGetProminentBookingPreview2 : (List<BookingReservationDto>) -> Iterable<BookingReservationDto> {
    override fun invoke(it: List<BookingReservationDto>): Iterable<BookingReservationDto> {
        return it
    }
}
