/*
 * Orders booking reservations by departure time, earliest first.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object TicketsRepositoryGetProminentBookingPreview1 : (List<BookingReservationDto>) -> List<BookingReservationDto> {
    /**
     * sortedBy returns a new list and keeps the original order among bookings with equal departure
     * times.
     */
    override fun invoke(ticketList: List<BookingReservationDto>) = ticketList.sortedBy { bookingReservationDto ->
        bookingReservationDto.departureDate.millisecondsInstant()
    }
}
