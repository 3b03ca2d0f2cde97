/*
 * Top-level Gson-mapped cluster holding an id, the Meta position data and a list of Recommendation
 * items.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.recommendations

import com.ellaro.rosie.recommendations.model.dto_v3.trending.Recommendation
import com.google.gson.annotations.SerializedName

/**
 * recommendations is a var, so the parsed list can be replaced after deserialization.
 */
data class SearchClusterDtoV3(
    @SerializedName("id")
    val id: String,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("recommendations")
    var recommendations: List<Recommendation>
)
