/*
 * Carries a booking event's search id, booking id, ticket type and user context, and passes uuid
 * to the base model with a null locale. The offer, journey, search and click-out fields start null
 * and are assigned after construction.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.model.viewmodel.OfferCellViewModel
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class BookingModel(
    uuid: String,
    var searchId: String,
    var userContext: SelfDescribingJson?,
    var bookingUUID: String,
    var ticketType: String
) : TrackingEventsBaseModel(uuid, null) {
    /** The booked offer, journey, search and click-out that the on-site events (AdjustEventTracker) read. */
    var offerCellViewModel: OfferCellViewModel? = null
    var legDetailsDtoEventParams: LegDetailsDtoEventParams? = null
    var searchParamsContextEventParams: SearchParamsContextEventParams? = null
    var clickoutUUID: String? = null
}
