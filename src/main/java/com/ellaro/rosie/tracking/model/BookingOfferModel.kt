/*
 * Adds provider, search mode, fare name, tracked action and list position to the base uuid and
 * locale, all kept private.
 */
package com.ellaro.rosie.tracking.model

import java.util.Locale

class BookingOfferModel(
    uuid: String,
    locale: Locale,
    private val providerName: String,
    private val searchMode: String,
    private val fareName: String,
    private val trackedAction: String,
    private val offerPosition: Int
) : TrackingEventsBaseModel(uuid, locale)
