/*
 * Screen-created event for the search screen. It adds the search id, trigger parameters,
 * round-trip flag, passenger count, appboySearchParams and query destinations to what
 * ScreenCreatedModel takes. The nullable locale and json go straight to the base.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.tracking.data.QueryDestinationDto
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

import java.util.Locale

class SearchScreenCreatedModel(uuid: String,
                               locale: Locale?,
                               json: SelfDescribingJson?,
                               val searchId: String?,
                               val searchTriggerEventParams: SearchTriggerEventParams?,
                               val roundTripEnabled: Boolean,
                               val passengerSize: Int,
                               val appboySearchParams: SearchParamsContextEventParams?,
                               val queryDestinationDtos: ArrayList<QueryDestinationDto>?
): ScreenCreatedModel(uuid, locale, json)
