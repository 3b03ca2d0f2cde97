/*
 * Reads the activity's bookingReservationDto on each call; the result may be null.
 */
package com.ellaro.rosie.companion

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal val onResumeBookingReservationSecond: CompanionActivity.() -> BookingReservationDto? = {
    bookingReservationDto
}
