/*
 * Records a successful booking: uuid and locale go to the base model, while the booking UUID,
 * search id and user context may each be null. The journey and search details start null and must
 * be assigned before the sale events read them.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.model.viewmodel.OfferCellViewModel
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

import java.util.Locale

class BookingSuccessModel(
    uuid: String,
    locale: Locale,
    var bookingUUID: String?,
    var searchId: String?,
    var userContext: SelfDescribingJson?
) : TrackingEventsBaseModel(uuid, locale) {
    /** The booked offer and journey that the sale events (FirebaseHelper, AdjustEventTracker) read. */
    var offerCellViewModel: OfferCellViewModel? = null
    var legDetailsDtoEventParams: LegDetailsDtoEventParams? = null
    var searchParamsContextEventParams: SearchParamsContextEventParams? = null
}
