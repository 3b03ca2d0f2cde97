/*
 * Converts between the search model's PassengersDto and the PassengerProp arrays in both
 * directions, and converts single discount cards. toProps gives every passenger a new random UUID
 * as its id, so converting the same DTO twice yields different ids. toPassengersDto copies
 * passengerId and skips null cards. The other two classes shown use toPassengersDto to build their
 * log output.
 */
package com.ellaro.rosie.react.search

import com.ellaro.rosie.model.search.Passenger
import com.ellaro.rosie.model.search.PassengerDiscountCard
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.react.props.DiscountCardIDProp
import com.ellaro.rosie.react.props.PassengerProp

import java.util.UUID

internal fun PassengersDto.toProps(): Array<PassengerProp?> {

    return this.passengers.map { passenger ->

        PassengerProp().apply {
            this.age = passenger.age
            this.id = UUID.randomUUID().toString()
            this.type = passenger.type

            passenger.selectedDiscountCards.forEach {
                this.selectedDiscountCards += it?.toProps()
            }
        }

    }.toTypedArray<PassengerProp?>()

}

internal fun Array<PassengerProp>.toPassengersDto(): PassengersDto {

    // Each += builds a new array one element longer than the last.
    var passengers = arrayOf<Passenger>()

    forEach {
        passengers += Passenger().apply {
            this.age = it.age
            this.type = it.type
            this.passengerId = it.passengerId
            it.selectedDiscountCards.forEach { passengerDiscountCard ->
                passengerDiscountCard?.let { cardProps ->
                    this.selectedDiscountCards += PassengerDiscountCard(cardProps.id, cardProps.providerId)
                }
            }
        }
    }

    return PassengersDto(passengers)

}

internal fun PassengerDiscountCard.toProps(): DiscountCardIDProp {
    // A null card id becomes an empty string, while the provider is passed through unchanged.
    return DiscountCardIDProp(id = id ?: "", providerId = provider)
}
