/*
 * Data holder for a selected journey: times as strings, duration, stop count, euro-cent price,
 * list position and an Int-typed is_outbound value.
 */
package com.ellaro.rosie.analytics.dto

data class SelectedJourneyDto(
    val journey_id: Int,
    val travel_mode: String?,
    val departure_time: String?,
    val arrival_time: String?,
    val duration_mn: Long,
    val number_of_stops: Int,
    val price_euro_cents: Int,
    val position_in_list: Int,
    val is_outbound: Int,
    val company: String?
)
