package com.ellaro.rosie.search.model

import android.os.Parcelable
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.wsclient.model.SearchMode
import kotlinx.parcelize.Parcelize

/**
 * What a search is run for: who travels, from where to where and when. Dates are ISO 8601 strings;
 * returnDate is set for round trips only.
 */
@Parcelize
class SearchTriggerModel(
    val passengers: PassengersDto,
    val departurePosition: PositionDto,
    val arrivalPosition: PositionDto,
    val departureDate: String,
    val returnDate: String? = null,
    val isRoundTrip: Boolean = returnDate != null,
    val tripDurationInDays: Int = 0,
    // the results tab to open first; null lets the results screen choose
    var defaultTab: SearchMode? = null
) : Parcelable {

    // The same search under the other names its callers build it with.

    constructor(
        passengersDto: PassengersDto,
        departurePosition: PositionDto,
        arrivalPosition: PositionDto,
        departureDate: String
    ) : this(passengersDto, departurePosition, arrivalPosition, departureDate, null)

    constructor(
        passengers: PassengersDto,
        departureAddressPositionDto: PositionDto,
        arrivalAddressPositionDto: PositionDto,
        departureLocalDate: String,
        returnLocalDate: String?,
        selectReturnJourney: Boolean,
        totalNumberOfDays: Int
    ) : this(
        passengers, departureAddressPositionDto, arrivalAddressPositionDto,
        departureLocalDate, returnLocalDate, selectReturnJourney, totalNumberOfDays, null
    )

    companion object {
        operator fun invoke(
            passengers: PassengersDto,
            departurePosition: PositionDto,
            arrivalPosition: PositionDto,
            date: String
        ) = SearchTriggerModel(passengers, departurePosition, arrivalPosition, date, null)

        operator fun invoke(
            passengers: PassengersDto,
            from: PositionDto,
            to: PositionDto,
            depart: String,
            `return`: String?,
            isRoundTrip: Boolean,
            tripDurationInDays: Int
        ) = SearchTriggerModel(passengers, from, to, depart, `return`, isRoundTrip, tripDurationInDays, null)
    }
}
