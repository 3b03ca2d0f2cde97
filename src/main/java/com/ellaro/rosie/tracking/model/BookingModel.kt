package com.ellaro.rosie.tracking.model

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Passes a null locale to the base model, so bookings carry no locale.
 */
class BookingModel(
    uuid: String,
    var searchId: String,
    var userContext: SelfDescribingJson?,
    var bookingUUID: String,
    var ticketType: String
) : TrackingEventsBaseModel(uuid, null)
