/*
 * Extension functions that turn search passenger data into age bounds and Parcelable passenger
 * props. Each converted passenger gets a fresh random id.
 */
@file:JvmName("PassengerPropKt")

package com.ellaro.rosie.bdp.data.model

import com.ellaro.rosie.model.search.Passenger.PassengerType
import com.ellaro.rosie.model.search.PassengerDiscountCard
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerAgeDtoV5
import java.util.UUID

/**
 * Changes the receiver in place and returns it, so calls can be chained. Youth sets 0–25, adult
 * 26–57 and senior 58–199; any other type leaves min and max untouched.
 */
fun SearchQueryPassengerAgeDtoV5.applyPassengerType(type: PassengerType): SearchQueryPassengerAgeDtoV5 {
    when (type) {
        PassengerType.youth -> {
            min = 0
            max = 25
        }
        PassengerType.adult -> {
            min = 26
            max = 57
        }
        PassengerType.senior -> {
            min = 58
            max = 199
        }
        else -> {}
    }
    return this
}

fun PassengersDto.toProps(): Array<PassengerProp> {
    var passengers = emptyArray<PassengerProp>()
    this.passengers.forEach { passenger ->
        val prop = PassengerProp()
        prop.age = passenger.age
        // A new UUID is made on every call, so converting the same list twice gives different ids;
        // passengerId keeps its empty default.
        prop.id = UUID.randomUUID().toString()
        prop.type = passenger.type
        passenger.selectedDiscountCards.forEach { discountCard ->
            prop.selectedDiscountCards += discountCard?.toProps()
        }
        passengers += prop
    }
    return passengers
}

fun PassengerDiscountCard.toProps(): DiscountCardIDProp {
    return DiscountCardIDProp(
        id ?: "",
        provider
    )
}
