/*
 * Captures a selected journey together with the search that produced it: its trigger params, mode,
 * id and ordering, its position among journeyCount results, the minimum price and whether transit
 * is included. Only userContext may be null.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class JourneyCellSelectedModel(
        uuid: String,
        locale: Locale,
        val cellViewModel: JourneyDetailsDto,
        val userContext: SelfDescribingJson?,
        val searchTriggerEventParams: SearchTriggerEventParams,
        val searchMode: String,
        val searchId: String,
        val orderingModeName: String,
        val position: Int,
        val journeyCount: Int,
        val minPrice: Int,
        val transitIncluded: Boolean)
    : com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale)
