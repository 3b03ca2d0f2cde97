/*
 * Maps the top-level trending response: an id, Meta position data and the list of Recommendation
 * entries, each built from matching JSON keys.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class TrendingDestinationsDtoV3(
    @SerializedName("id")
    val id: String,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("recommendations")
    val recommendations: List<Recommendation>
)
