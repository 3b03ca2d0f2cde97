/*
 * Holds a price as a currency string, a preformatted display string and an integer
 * lowestUnitValue.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("formattedValue")
    val formattedValue: String,
    @SerializedName("lowestUnitValue")
    val lowestUnitValue: Int
)
