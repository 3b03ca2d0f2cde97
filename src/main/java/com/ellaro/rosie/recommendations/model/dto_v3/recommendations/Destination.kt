/*
 * Gson-mapped record of a destination's id, name, country code and country name, each read from
 * the same-named JSON key.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.recommendations

import com.google.gson.annotations.SerializedName

data class Destination(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
