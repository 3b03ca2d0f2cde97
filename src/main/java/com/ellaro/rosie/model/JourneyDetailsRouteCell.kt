/*
 * Describes one leg of a journey route for display and can be passed between Android components as
 * a Parcelable. A leg may hold child legs in subElements, and isExpandable and isExpanded decide
 * whether they are shown.
 */
package com.ellaro.rosie.model

import android.os.Parcelable
import hirondelle.date4j.BetterDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are written to the parcel, so isExpanded comes back false after
 * unparcelling.
 */
@Parcelize
data class JourneyDetailsRouteCell(
        val transportMode : TransportMode,
        val departureDate : BetterDateTime,
        val _departureStationName : String,
        val arrivalDate : BetterDateTime?,
        val _arrivalStationName : String,
        val companyName : String?,
        val vehicleNumber : String? = null,
        val vehicleId : String?,
        val journeyStartDate: BetterDateTime?,
        val subElements : MutableList<JourneyDetailsRouteCell>? = null,
        val durationInMinutes :String?,
        val seatNumbers : String? = null,
        val wagonNumbers : String? = null,
        val prevSub : JourneyDetailsRouteCell? = null,
        val marketingCompanyName : String? = null
) : Parcelable {
    // UI state only; not written to the parcel
    @IgnoredOnParcel
    var isExpanded : Boolean = false

    /**
     * Raises only the first character, so "paris" becomes "Paris".
     */
    val arrivalStationName: String
        get() = _arrivalStationName.capitalize()

    /**
     * Same rule as arrivalStationName, applied to the raw departure name.
     */
    val departureStationName: String
        get() = _departureStationName.capitalize()

    /**
     * A null list and an empty list both give false.
     */
    val isExpandable : Boolean
        get() = !subElements.isNullOrEmpty()

}
