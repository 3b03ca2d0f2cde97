/*
 * Adds optional Snowplow user context and an optional booking UUID to the required base uuid and
 * locale.
 */
package com.ellaro.rosie.tracking.model

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class RetrieveTicketModel(uuid: String,
                          locale: Locale, val userContext: SelfDescribingJson?, val bookingUUID: String?)
    : com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale)
