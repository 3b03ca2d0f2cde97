/*
 * Records one past search as immutable values: both stations with name, id, country and type, plus
 * dates and flags.
 */
package com.ellaro.rosie.db.entity

/**
 * Data-class equality covers every field, searchDate included.
 */
data class RecentSearchEntity(

    val searchId: String,

    val searchDate: Long,

    val departureStationDisplayName: String,
    val departureStationPositionId: Long,
    val departureCountryCode: String,
    val departurePositionType: String,
    val arrivalStationDisplayName: String,
    val arrivalStationPositionId: Long,
    val arrivalCountryCode: String,
    val arrivalPositionType: String,
    val departureDate: String,
    val returnDate: String?,
    val isAirportTransfer: Boolean,

    val isRoundTrip: Boolean,
)
