/*
 * Builds the SearchTriggerQueryDtoV5 request body for a new search in two shapes. One comes from a
 * SearchTriggerModel, with per-passenger age categories and discount cards. The other comes from
 * the older destination and passenger lists, with ages only. Both overloads capitalise the travel
 * mode names, cut the dates to their first ten characters when forRebateRequest is set, and stamp
 * the same fixed user info made from apiLocale and the currency. getAppliedRebateCards walks the
 * same passenger list to gather the discount cards. The class holds no state beyond apiLocale, so
 * its methods can be called in any order.
 */
package com.ellaro.rosie.srp.api

import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.search.Passenger
import com.ellaro.rosie.model.search.PassengerDiscountCard
import com.ellaro.rosie.react.props.applyPassengerType
import com.ellaro.rosie.rebate.model.RebateCardQueryDtoV5
import com.ellaro.rosie.rebate.model.search.SearchOptions
import com.ellaro.rosie.wsclient.model.dto.SearchPositionDto
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerAgeDtoV5
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerDtoV5
import com.ellaro.rosie.rebate.model.search.SearchUserInfo
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.wsclient.model.QueryMode
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5

/**
 * apiLocale is read only through getSearchUnitLocale(), which becomes the locale inside the user
 * info of every query built here.
 */
class SearchMapper(val apiLocale: OmioLocale) {

    /**
     * Maps every passenger of the trigger model to a passenger DTO, then assembles SearchOptions.
     * When forRebateRequest is true, both dates must be at least ten characters long, because
     * substring(0, 10) is applied to them.
     */
    fun getSearchQueryDtoV5(currency: Currency,
                            searchTriggerModel: SearchTriggerModel,
                            travelModes: List<QueryMode>,
                            forRebateRequest: Boolean,
                            abTestParameters: String?): SearchTriggerQueryDtoV5 {
        val passengers = mutableListOf<SearchQueryPassengerDtoV5>()
        // Destructuring binds by component position, so the order of the passenger class's
        // components decides which value lands in passengerType, age, discountCards and
        // passengerId.
        searchTriggerModel.passengers.passengers.forEach {(passengerType, age, discountCards, passengerId) ->
            passengers.add(
                    SearchQueryPassengerDtoV5().apply {
                        this.age = age
                        // type is always "adult". The passenger's own category travels in
                        // passengerAge, through applyPassengerType.
                        this.type = "adult"
                        this.passengerId = passengerId
                        // The same age is written both on the passenger and inside its age
                        // category object.
                        this.passengerAge = SearchQueryPassengerAgeDtoV5().apply {
                            this.age = age
                            this.applyPassengerType(passengerType)
                        }
                        // Copies each card's id and provider into a new list in the passenger's
                        // order. The !! requires every card entry to be non-null at this point.
                        this.discountCards = arrayListOf<RebateCardQueryDtoV5>().also { dto ->
                            discountCards.forEach { discountCard ->
                                dto.add(RebateCardQueryDtoV5(discountCard!!.id, discountCard.provider))
                            }
                        }
                    }
            )

        }
        // Upper-cases only the first character of each mode name and keeps the rest as it is, so a
        // name "train" becomes "Train".
        val modes = travelModes.map { it.name[0].uppercaseChar() + it.name.substring(1) }.toTypedArray()
        // For rebate requests only the first ten characters of the departure date are kept and
        // anything after them is dropped. Otherwise the string is passed through unchanged.
        val safeDepartureDate = if (forRebateRequest) searchTriggerModel.departureDate.substring(0, 10) else searchTriggerModel.departureDate
        // A null return date stays null. Only a present value is trimmed, by the same rule as the
        // departure date.
        val safeReturnDate = searchTriggerModel.returnDate?.let {if (forRebateRequest) it.substring(0, 10) else it }
        // This overload turns gap filling off and includes routed connections. The user info
        // combines two fixed strings with the locale and the currency's enum name.
        return SearchTriggerQueryDtoV5(
                SearchOptions.builder()
                        .departurePosition(SearchPositionDto(searchTriggerModel.departurePosition.positionId))
                        .arrivalPosition(SearchPositionDto(searchTriggerModel.arrivalPosition.positionId))
                        .travelModes(modes)
                        .departureDate(safeDepartureDate)
                        .returnDate(safeReturnDate)
                        .passengers(passengers)
                        .userInfo(SearchUserInfo("1234", "com", apiLocale.getSearchUnitLocale(), currency.name))
                        .abTestParametersString(abTestParameters)
                        .enableGapFilling(false)
                        .includeRoutedConnections(true)
                        .build()
        )
    }

    /**
     * Flattens every discount card of every passenger into one list, in passenger order. Null or
     * empty card lists add nothing, and null entries are dropped, so passengers holding [A, null]
     * and [] give [A].
     */
    fun getAppliedRebateCards(searchTriggerModel: SearchTriggerModel): ArrayList<PassengerDiscountCard> {
        val existedCards = arrayListOf<PassengerDiscountCard>()
        searchTriggerModel.passengers.passengers.forEach { (_, _, discountCards, _) ->
            discountCards?.takeIf { it.isNotEmpty() }?.apply { existedCards.addAll(filterNotNull()) }
        }
        return existedCards
    }

    /**
     * The same query from the older main search form's destinations and passengers
     * (search/MainSearchComponentImplementation's rebate lookup).
     */
    fun getSearchQueryDtoV5(currency: Currency,
                            destinations: List<com.ellaro.rosie.tracking.data.QueryDestinationDto>,
                            passengers: List<com.ellaro.rosie.model.PassengerDto>,
                            travelModes: List<QueryMode>,
                            forRebateRequest: Boolean,
                            abTestParameters: String?): SearchTriggerQueryDtoV5 {
        // Only the first destination supplies the departure date and position. destinations must
        // not be empty, since [0] is read directly.
        val departureDate = destinations[0].date?.let { if (forRebateRequest) it.substring(0, 10) else it }
        // A second destination, if present, supplies the return date. A one-element list gives a
        // null return date and a null arrival position.
        val returnDate = destinations.getOrNull(1)?.date?.let { if (forRebateRequest) it.substring(0, 10) else it }
        // Unlike the other overload, this one never calls enableGapFilling. Its passengers carry
        // only age and the fixed "adult" type, with no age category, id or discount cards.
        return SearchTriggerQueryDtoV5(
                SearchOptions.builder()
                        .departurePosition(destinations[0].position?.let { SearchPositionDto(it.positionId) })
                        .arrivalPosition(destinations.getOrNull(1)?.position?.let { SearchPositionDto(it.positionId) })
                        .travelModes(travelModes.map { it.name[0].uppercaseChar() + it.name.substring(1) }.toTypedArray())
                        .departureDate(departureDate)
                        .returnDate(returnDate)
                        .passengers(passengers.map { SearchQueryPassengerDtoV5().apply { age = it.age; type = "adult" } })
                        .userInfo(SearchUserInfo("1234", "com", apiLocale.getSearchUnitLocale(), currency.name))
                        .abTestParametersString(abTestParameters)
                        .includeRoutedConnections(true)
                        .build()
        )
    }
}
