/*
 * Describes an origin by id, name, country code and country name, all as plain strings from
 * same-named keys.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class Origin(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
