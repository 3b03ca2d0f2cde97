/*
 * Builds a PassengersDto from an array of query passengers, giving null for a null or empty array,
 * so callers can tell that no passengers were supplied.
 */
package com.ellaro.rosie.search.deeplink

import com.ellaro.rosie.model.search.Passenger
import com.ellaro.rosie.model.search.PassengerDiscountCard
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.model.search.QueryPassenger

fun Array<QueryPassenger>?.toPassengersDto(): PassengersDto? {
    if (this == null || this.isEmpty())
        return null

    val passengersDto = PassengersDto()

    val queryPassengers = this
    val passengers: MutableList<Passenger> = ArrayList(queryPassengers.size)
    var passenger: Passenger
    var ageCategory: Int
    var discountCards: Array<PassengerDiscountCard>?

    for (passengerDto in queryPassengers) {
        // Passengers without an age are treated as 26 years old
        ageCategory = passengerDto.age ?: 26
        discountCards = passengerDto.selectedDiscountCards
        // The spread copies the cards into a new array; a passenger with no selected cards gets an
        // empty array rather than null.
        passenger = Passenger(passengerDto.getType(), ageCategory, discountCards?.let { arrayOf<PassengerDiscountCard?>(*it) } ?: arrayOf())
        passengers.add(passenger)
    }
    // Passengers keep the order of the input array.
    passengersDto.passengers = passengers.toTypedArray()
    return passengersDto;

}
