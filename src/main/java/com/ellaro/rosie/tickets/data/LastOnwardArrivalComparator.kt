/*
 * Orders booking reservations in ascending order of arrivalDate.millisecondsInstant().
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal class LastOnwardArrivalComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to BookingReservationDto, so any other element type throws
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as BookingReservationDto).arrivalDate.millisecondsInstant(),
        (o2 as BookingReservationDto).arrivalDate.millisecondsInstant()
    )
}
