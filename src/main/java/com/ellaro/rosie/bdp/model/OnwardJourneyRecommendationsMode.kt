/*
 * Two modes, NORMAL and PREVIEW; no behaviour is attached here.
 */
package com.ellaro.rosie.bdp.model

enum class OnwardJourneyRecommendationsMode {
    NORMAL,
    PREVIEW
}
