/*
 * Declares the getters each journey must supply: times, duration, stop count, total Price and
 * recommendation value.
 */
package com.ellaro.rosie.model

import hirondelle.date4j.BetterDateTime

interface SortableJourney {
    fun getDepartureDatetime(): BetterDateTime
    fun getArrivalDatetime(): BetterDateTime
    fun getDuration(): Long
    fun getStops(): Int
    fun getTotalPrice(): Price
    fun getRecommendation(): Int
}
