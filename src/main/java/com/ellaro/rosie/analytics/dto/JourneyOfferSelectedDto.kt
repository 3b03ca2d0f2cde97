/*
 * Data holder for a selected offer: its list index, euro-cent price and nullable descriptive text
 * fields.
 */
package com.ellaro.rosie.analytics.dto

data class JourneyOfferSelectedDto(
    val company: String?,
    val fare_type: String?,
    val class_type: String?,
    val offer_index: Int,
    val price_euro_cents: Int,
    val provider: String?,
    val travel_mode: String?,
    val segments_array: String?,
    val seat_preference: String?
)
