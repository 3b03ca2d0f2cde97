/*
 * Groups a booking lookup result: its trigger, the requested id and email if given, the
 * reservations found and the profile.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.event.BookingEventsAware
import com.ellaro.rosie.tickets.data.model.BookingReservationDto

class BookingRetrievedModel(
    val bookingTriggerType: BookingEventsAware.BookingTriggerType,
    val requestedBookingId: String?,
    val requestedEmail: String?,
    val journeyList: List<BookingReservationDto>,
    val userProfileId: String?
)
