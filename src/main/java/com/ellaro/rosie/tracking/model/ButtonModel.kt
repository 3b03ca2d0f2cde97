/*
 * Adds a nullable action name, a screen name and optional Snowplow self-describing JSON user
 * context to the base uuid and locale.
 */
package com.ellaro.rosie.tracking.model

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class ButtonModel(uuid: String, locale: Locale, val actionName: String?, val screenName: String, val userContext: SelfDescribingJson?) :
        com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale)
