/*
 * Carries improved and original position data, and both keys deserialize into the same
 * OriginalPositions wrapper around an Origin.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("improvedPositions")
    val improvedPositions: OriginalPositions,
    @SerializedName("originalPositions")
    val originalPositions: OriginalPositions
)
