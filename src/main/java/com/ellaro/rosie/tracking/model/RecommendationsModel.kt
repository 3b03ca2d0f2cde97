/*
 * Immutable holder for how onward journey recommendations were shown, with an optional experiment
 * key and bucket and a required screen position.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.recommendations.OnwardJourneyRecommendationsMode

data class RecommendationsModel(
    val isPriceShown: Boolean = false,
    val isDurationShown: Boolean = false,
    val isTransportIconShown: Boolean = false,
    val hasBookmarks: Boolean = false,
    val experimentKey: String? = null,
    val experimentBucket: String? = null,
    val screenPosition: OnwardJourneyRecommendationsMode
)
