/*
 * Pairs an image url with a pool string, both read from same-named JSON keys.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class Horizontal(
    @SerializedName("pool")
    val pool: String,
    @SerializedName("url")
    val url: String
)
