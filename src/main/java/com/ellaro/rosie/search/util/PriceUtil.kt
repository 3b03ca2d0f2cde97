package com.ellaro.rosie.search.util

import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.search.recommendations.ExchangeRatePrice
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Prices in minor units (1250 = 12.50) shown whole in their currency's format.
 */
object PriceUtil {

    fun getDisplayPrice(priceValue: Int, currencyCode: String): String {
        val currencyFormat = (Currency.valueOf(currencyCode).currencyFormat as DecimalFormat).clone() as DecimalFormat
        currencyFormat.maximumFractionDigits = 0
        currencyFormat.roundingMode = RoundingMode.HALF_DOWN
        return currencyFormat.format(priceValue / 100.0)
    }

    /**
     * The price in the given currency, or null when the list holds none in that currency.
     */
    fun getDisplayPrice(exchangeRatePrices: List<ExchangeRatePrice?>?, currencyCode: String): String? =
        exchangeRatePrices?.firstOrNull { it?.currency == currencyCode }
            ?.let { getDisplayPrice(it.lowestUnitValue, currencyCode) }
}
