/*
 * Reduces a combined booking list to one entry per bookingCompositeKey.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object TicketsRepositoryGetTickets1 : (List<BookingReservationDto>) -> List<BookingReservationDto> {
    override fun invoke(combineTicketList: List<BookingReservationDto>): List<BookingReservationDto> {

        // Reversing first makes distinctBy keep the last occurrence of each key, in reversed
        // order; for example, [A1, B, A2] becomes [A2, B].
        return combineTicketList.reversed().distinctBy {
            it.bookingCompositeKey
        }
    }
}
