/*
 * Adds an overridable, nullable Snowplow SelfDescribingJson user context to
 * TrackingEventsBaseModel.
 */
package com.ellaro.rosie.tracking.model

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

import java.util.Locale

open class ScreenCreatedModel(
        uuid: String,
        locale: Locale?,
        open var userContext: SelfDescribingJson?
): TrackingEventsBaseModel(uuid, locale)
