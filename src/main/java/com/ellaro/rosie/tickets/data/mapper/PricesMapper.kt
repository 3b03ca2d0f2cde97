/*
 * Turns a list of any one of four price types, from the database or from the GraphQL fragment,
 * into PriceDto items holding currency and lowest unit value. The caller passes an untyped list,
 * so the element type is found at run time.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.AirportTransferPriceEntity
import com.ellaro.rosie.db.entity.OnwardJourneyPriceEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.PriceDto

object PricesMapper {
    // The whole list is mapped as the first price type (in this order) that occurs in it
    fun mapAirportTransferPricesToViewModel(prices: List<*>?): List<PriceDto> {
        // A null list gives an empty list. So does an empty list, or one whose elements match none
        // of the four types, through the else branch.
        return prices?.run {
            when {
                any { it is AirportTransferPriceEntity } -> {
                    // Every element is cast to the chosen type, so the list must hold a single
                    // price type. For example, two AirportTransferPriceEntity items give two
                    // PriceDto in the same order.
                    map {
                        val price = (it as AirportTransferPriceEntity)
                        PriceDto(price.currency, price.lowestUnitValue)
                    }
                }
                any { it is BookingInformationFragment.Price } -> {
                    map {
                        val price = (it as BookingInformationFragment.Price)
                        PriceDto(price.currency, price.lowestUnitValue)
                    }
                }
                any { it is OnwardJourneyPriceEntity } -> {
                    map {
                        val price = (it as OnwardJourneyPriceEntity)
                        PriceDto(price.currency, price.lowestUnitValue)
                    }
                }
                any { it is BookingInformationFragment.ExchangeRatePrice } -> {
                    map {
                        val price = (it as BookingInformationFragment.ExchangeRatePrice)
                        PriceDto(price.currency, price.lowestUnitValue)
                    }
                }
                else -> emptyList()
            }
        } ?: listOf()
    }
}
