/*
 * Records which details an onward-journey recommendations display showed, plus an optional
 * experiment key and bucket; only screenPosition has no default.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.bdp.model.OnwardJourneyRecommendationsMode

data class BdpRecommendationsModel(
    val isPriceShown: Boolean = false,
    val isDurationShown: Boolean = false,
    val isTransportIconShown: Boolean = false,
    val hasBookmarks: Boolean = false,
    val experimentKey: String? = null,
    val experimentBucket: String? = null,
    val screenPosition: OnwardJourneyRecommendationsMode
)
