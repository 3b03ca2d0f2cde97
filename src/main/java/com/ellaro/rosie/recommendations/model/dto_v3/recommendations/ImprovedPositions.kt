/*
 * Gson-mapped group that ties one Destination to an Origin and a Recommendation from the trending
 * package, filled from the keys destination, origin and recommendation.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.recommendations

import com.ellaro.rosie.recommendations.model.dto_v3.trending.Origin
import com.ellaro.rosie.recommendations.model.dto_v3.trending.Recommendation
import com.google.gson.annotations.SerializedName

data class ImprovedPositions(
    @SerializedName("destination")
    val destination: Destination,
    @SerializedName("origin")
    val origin: Origin,
    @SerializedName("recommendation")
    val recommendation: Recommendation
)
