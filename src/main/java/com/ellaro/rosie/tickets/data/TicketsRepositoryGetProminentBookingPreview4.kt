/*
 * Turns a booking list into one preview card: NoPreview when the list is empty, otherwise a
 * BookingPreview of its first booking.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard

internal object TicketsRepositoryGetProminentBookingPreview4 : (List<BookingReservationDto>) -> PreviewCard {
    override fun invoke(it: List<BookingReservationDto>): PreviewCard {
        if(it.isEmpty()) {
            return NoPreview()
        }
        // Which booking counts as prominent depends on the order the caller supplies, and first()
        // cannot throw because the empty case already returned.
        return BookingPreview(it.first())

    }
}
