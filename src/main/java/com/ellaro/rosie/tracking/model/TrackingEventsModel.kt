/*
 * Adds nothing to TrackingEventsBaseModel and only forwards uuid and a locale that may be null.
 */
package com.ellaro.rosie.tracking.model

import java.util.Locale

class TrackingEventsModel(uuid: String, locale: Locale?) : TrackingEventsBaseModel(uuid, locale)
