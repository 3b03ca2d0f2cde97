/*
 * Records a move to one of a fixed set of sections, through one of two entry types, with the base
 * uuid and locale and optional user context.
 */
package com.ellaro.rosie.tracking.model

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class NavigationModel(uuid: String, locale: Locale, val section: Section, val type: Type, val userContext: SelfDescribingJson?) :
        com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale) {

    enum class Section {
        SEARCH, TICKETS, PROFILE, SETTINGS, PASSENGER_DETAILS, PAYMENT_LIST, SIGN_IN, CURRENCY, DISCOUNT_CARDS, CUSTOMER_SERVICE, WHATS_NEW
    }

    enum class Type {
        BOTTOM, PROFILE
    }

}
