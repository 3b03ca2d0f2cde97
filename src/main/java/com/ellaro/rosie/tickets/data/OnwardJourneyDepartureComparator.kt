/*
 * Orders booking reservations in ascending order of departureDate.millisecondsInstant().
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal class OnwardJourneyDepartureComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to BookingReservationDto, so an element of any other type throws
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as BookingReservationDto).departureDate.millisecondsInstant(),
            (o2 as BookingReservationDto).departureDate.millisecondsInstant()
        )
}
