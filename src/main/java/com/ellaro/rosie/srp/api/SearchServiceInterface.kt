/*
 * Declares the search service contract used by the results screen. Both calls take the same
 * destinations, passengers, modes and locale.
 */
package com.ellaro.rosie.srp.api

import com.ellaro.rosie.model.RebateCard
import com.ellaro.rosie.searcheditor.PassengersDto
import com.ellaro.rosie.tracking.data.QueryDestinationDto
import com.ellaro.rosie.wsclient.model.QueryMode
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto
import io.reactivex.Observable
import io.reactivex.SingleObserver

interface SearchServiceInterface {
    /**
     * Returns the search initiation response as an Observable the caller subscribes to.
     */
    fun initiateSearch(
        queryDestinations: List<QueryDestinationDto>,
        passengers: PassengersDto, modes: List<QueryMode>, locale: String
    ): Observable<SearchInitiationResponseDto>

    /**
     * Returns nothing and pushes the applied rebate cards to the caller-supplied observer instead.
     */
    fun getAppliedRebateCards(
        observer: SingleObserver<List<RebateCard>>,
        queryDestinations: List<QueryDestinationDto>,
        passengers: PassengersDto,
        modes: List<QueryMode>,
        locale: String
    )
}
