/*
 * Gson-mapped data for one trending destination, holding its id, name, country code and name, and
 * images, each under the same-named JSON key.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class TrendingDestinationsPositionDtoV3(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("images")
    val images: Images,
    @SerializedName("name")
    val name: String
)
