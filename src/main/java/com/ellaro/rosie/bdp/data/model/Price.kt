/*
 * Amount as a Double, paired with its currency code.
 */
package com.ellaro.rosie.bdp.data.model

data class Price(
    val amount: Double,
    val currencyCode: String
)
