/*
 * Adds a payment method count, a card type string and optional Snowplow user context to the
 * required base uuid and locale.
 */
package com.ellaro.rosie.tracking.model

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class PaymentMethodModel(uuid: String, locale: Locale, val paymentMethodSize: Int, val cardType: String, val userContext: SelfDescribingJson?) :
        com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale)
