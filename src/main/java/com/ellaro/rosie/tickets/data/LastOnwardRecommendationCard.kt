/*
 * Chooses a recommendation card: the last booking in list order with a bookmarked onward journey
 * becomes a BookingPreview, and otherwise the result is NoPreview, including for an empty list.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard

internal object LastOnwardRecommendationCard : (List<BookingReservationDto>) -> PreviewCard {
    override fun invoke(
        it: List<BookingReservationDto>
    ): PreviewCard {
        if (it.isEmpty()) return NoPreview()

        // Keeps the last booking that has a bookmarked onward journey
        var bookingDto: BookingReservationDto? = null

        // Later matches overwrite earlier ones, so for [A bookmarked, B not, C bookmarked] the
        // result is C.
        it.forEach { current ->
            val hasBookmark = current.onwardJourneyList.any { journey ->
                journey.isBookmarked
            }
            if (hasBookmark) {
                bookingDto = current
            }
        }

        // The !! is required because a local var captured and changed inside a lambda cannot be
        // smart-cast.
        return if (bookingDto != null) BookingPreview(bookingDto!!) else NoPreview()
    }
}
