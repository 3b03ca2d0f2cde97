/*
 * Holds optional user context, optional search trigger params and a round-trip flag for a search,
 * on top of the base uuid and locale.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.tracking.data.SearchTriggerEventParams
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class SearchContextsModel(uuid: String, locale: Locale, val userContext: SelfDescribingJson?, val trackingData: SearchTriggerEventParams?, val isRoundTrip: Boolean) : com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale)
