/*
 * Converts the stored passengers of a recent search into the search's PassengersDto, choosing each
 * passenger's type from age alone.
 */
package com.ellaro.rosie.home.recentsearches.model

import com.ellaro.rosie.model.search.Passenger
import com.ellaro.rosie.model.search.PassengersDto

fun List<Passengers>.toPassengersDto() = PassengersDto(
        this.map {
            Passenger(it.passengerAge.passengerType(), it.passengerAge.age)
        }.toTypedArray())

fun PassengerAge.passengerType(): Passenger.PassengerType {

    // The ranges are inclusive: 25 is youth, 26 to 57 is adult and 58 to 199 is senior. Negative
    // ages and ages of 200 or more fall through to adult.
    return when(age) {
        in 0..25 -> Passenger.PassengerType.youth
        in 58..199 -> Passenger.PassengerType.senior
        else -> Passenger.PassengerType.adult
    }
}
