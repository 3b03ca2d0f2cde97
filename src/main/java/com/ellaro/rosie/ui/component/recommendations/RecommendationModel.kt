/*
 * Holds the data for one recommendation card.
 */
package com.ellaro.rosie.ui.component.recommendations

data class RecommendationModel(
    val originalDto: Any,
    val backgroundURL: String?,
    val fallbackImage: Int,
    val title: String,
    val price: String
)
