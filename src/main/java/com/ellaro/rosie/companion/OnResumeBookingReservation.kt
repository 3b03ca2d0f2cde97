/*
 * Extension lambda returning the activity's bookingReservationDto as-is, possibly null.
 */
package com.ellaro.rosie.companion

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal val onResumeBookingReservation: CompanionActivity.() -> BookingReservationDto? = {
    bookingReservationDto
}
