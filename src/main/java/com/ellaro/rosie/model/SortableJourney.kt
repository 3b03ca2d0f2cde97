package com.ellaro.rosie.model

import hirondelle.date4j.BetterDateTime

interface SortableJourney {
    /**
     * These values let journey lists be sorted by time, duration, stops, price or recommendation.
     */
    val departureDatetime: BetterDateTime
    val arrivalDatetime: BetterDateTime
    val duration: Long
    val stops: Int
    val totalPrice: Price
    val recommendation: Int
}
