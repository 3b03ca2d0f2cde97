/*
 * Returns a new list of bookings ordered by departure instant and leaves the input untouched.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object BookingPreviewSorter : (List<BookingReservationDto>) -> List<BookingReservationDto> {
    /**
     * Because sortedWith is stable, bookings with equal departures keep their input order.
     */
    override fun invoke(ticketList: List<BookingReservationDto>): List<BookingReservationDto> =
        ticketList.sortedWith(BookingPreviewDepartureComparator())
}
