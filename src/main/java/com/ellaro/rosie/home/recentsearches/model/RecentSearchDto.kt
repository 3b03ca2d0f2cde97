/*
 * A recent search as supplied by the repository's sources. The view model turns it into a
 * SearchModel when the search is tapped.
 */
package com.ellaro.rosie.home.recentsearches.model

/**
 * returnDate and passengers are nullable, and a null value carries through into the search model
 * unchanged.
 */
data class RecentSearchDto(val id: String,
                           val searchFrontendId: String,
                           val departurePosition: Long,
                           val departureName: String,
                           val arrivalPosition: Long,
                           val arrivalName: String,
                           val departureDate: String,
                           val returnDate: String?,
                           val isRoundTrip: Boolean,
                           val passengers: List<Passengers>?)
