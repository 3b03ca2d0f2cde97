/*
 * Sets a search query passenger's age range from a passenger type. It mutates the receiver and
 * returns it so that calls can be chained.
 */
@file:JvmName("PassengerPropKt")

package com.ellaro.rosie.react.props

import com.ellaro.rosie.model.search.Passenger
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerAgeDtoV5

private const val PASSENGER_ID_KEY = "passengerId"

fun SearchQueryPassengerAgeDtoV5.applyPassengerType(type: Passenger.PassengerType): SearchQueryPassengerAgeDtoV5 {
    // The ranges touch end to end: youth 0–25, adult 26–57, senior 58–199. Any other type leaves
    // min and max as they were.
    when (type) {
        Passenger.PassengerType.youth -> {
            min = 0
            max = 25
        }
        Passenger.PassengerType.adult -> {
            min = 26
            max = 57
        }
        Passenger.PassengerType.senior -> {
            min = 58
            max = 199
        }
        else -> {
        }
    }
    return this
}
