/*
 * Builds a preview card from a booking list by wrapping its first booking in BookingPreview.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard

internal object BookingPreviewCard : (List<BookingReservationDto>) -> PreviewCard {
    /**
     * An empty list yields NoPreview, because calling first() on it would throw
     * NoSuchElementException.
     */
    override fun invoke(it: List<BookingReservationDto>): PreviewCard =
        if (it.isEmpty()) NoPreview() else BookingPreview(it.first())
}
