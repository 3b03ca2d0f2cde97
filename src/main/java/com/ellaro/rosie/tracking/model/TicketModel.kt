/*
 * Bundles a ticket list fragment type, a booking reservation and an optional Snowplow user
 * context, passing uuid and locale up to TrackingEventsBaseModel, for ticket tracking events.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import java.util.Locale

/**
 * Takes a non-null Locale, unlike TrackingEventsModel, which passes a nullable one to the same
 * base constructor.
 */
class TicketModel(
    uuid: String,
    locale: Locale,
    var ticketFragmentType: TicketsListFragment.TicketFragmentType,
    var bookingReservationDto: BookingReservationDto,
    var userContext: SelfDescribingJson?
) : TrackingEventsBaseModel(uuid, locale) {
    /** The opened ticket that the expand-ticket event (AdjustEventTracker) reads. */
    var simplifiedTicketDto: SimplifiedTicketDto? = null
}
