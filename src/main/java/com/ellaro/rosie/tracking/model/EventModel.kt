package com.ellaro.rosie.tracking.model

import java.util.Locale

/**
 * A tracked event with no payload of its own.
 */
class EventModel(uuid: String, locale: Locale?) : TrackingEventsBaseModel(uuid, locale)
