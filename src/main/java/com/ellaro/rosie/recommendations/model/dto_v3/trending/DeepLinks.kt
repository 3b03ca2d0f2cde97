/*
 * Holds the app deep-link string, read from the JSON "app" key.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class DeepLinks(
    @SerializedName("app")
    val app: String
)
