/*
 * Recommendation display mode; the tracker labels PREVIEW as featured and NORMAL as inline.
 */
package com.ellaro.rosie.recommendations

enum class OnwardJourneyRecommendationsMode {
    NORMAL,
    PREVIEW
}
