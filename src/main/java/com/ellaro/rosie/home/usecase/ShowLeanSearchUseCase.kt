/*
 * Decides whether to show the lean search: only when there is exactly one ticket and it arrived at
 * most 21 days ago.
 */
package com.ellaro.rosie.home.usecase

import com.ellaro.rosie.db.entity.BookingReservation
import hirondelle.date4j.BetterDateTime
import java.util.TimeZone

class ShowLeanSearchUseCase() {
    private fun isArrivedInLast21Days(arrivalTime: BetterDateTime): Boolean {
        // Example: an arrival at 10:00 on the 1st qualifies until 10:00 on the 22nd inclusive,
        // because gteq accepts equality.
        return arrivalTime.plusDays(21).gteq(BetterDateTime.now(TimeZone.getDefault()))
    }

    operator fun invoke(allTickets: List<BookingReservation>): Boolean {
        // Together these conditions mean exactly one ticket, so an empty list or several tickets
        // returns false.
        if (allTickets.isNotEmpty() && allTickets.size <= 1) {
            val arrivalTime = BetterDateTime.fromString(allTickets.first().bookingReservationEntity.arrivalDate)
            return isArrivedInLast21Days(arrivalTime)
        }
        return false
    }
}
