/*
 * Wraps a single Origin found under the JSON "origin" key.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class OriginalPositions(
    @SerializedName("origin")
    val origin: Origin
)
