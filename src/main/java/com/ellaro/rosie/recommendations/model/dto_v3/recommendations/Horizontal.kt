/*
 * Gson-mapped pair of strings, read from the JSON keys pool and url.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.recommendations

import com.google.gson.annotations.SerializedName

data class Horizontal(
    @SerializedName("pool")
    val pool: String,
    @SerializedName("url")
    val url: String
)
