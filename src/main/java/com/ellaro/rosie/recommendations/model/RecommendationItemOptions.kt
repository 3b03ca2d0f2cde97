/*
 * Switches that tell a recommendation row whether to show bookmarking, price and duration.
 */
package com.ellaro.rosie.recommendations.model

data class RecommendationItemOptions(
    val isBookMarkingEnabled: Boolean,
    val isShowingPriceEnabled: Boolean,
    val isShowingDurationEnabled: Boolean
)
