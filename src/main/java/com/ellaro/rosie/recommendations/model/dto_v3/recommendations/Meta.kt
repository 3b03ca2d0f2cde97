/*
 * Gson-mapped metadata that pairs an ImprovedPositions group with an OriginalPositions object from
 * the trending package, each filled from its same-named key.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.recommendations

import com.ellaro.rosie.recommendations.model.dto_v3.trending.OriginalPositions
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("improvedPositions")
    val improvedPositions: ImprovedPositions,
    @SerializedName("originalPositions")
    val originalPositions: OriginalPositions
)
