package com.ellaro.rosie.tracking.model

import java.util.Locale

/**
 * The user switched the display currency from one currency to another.
 */
class CurrencyChangedModel(uuid: String, locale: Locale?, val from: String, val to: String) :
    TrackingEventsBaseModel(uuid, locale)
