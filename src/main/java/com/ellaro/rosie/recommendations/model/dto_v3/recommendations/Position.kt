/*
 * Gson-mapped place record with the same four string fields as Destination plus an Images object,
 * all filled from same-named JSON keys.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.recommendations

import com.ellaro.rosie.recommendations.model.dto_v3.trending.Images
import com.google.gson.annotations.SerializedName

data class Position(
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
