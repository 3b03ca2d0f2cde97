/*
 * Distinguishes booking entries from recommendation entries for RecommendationItem.
 */
package com.ellaro.rosie.bdp.model

enum class ItemType {
    BOOKING,
    RECOMMENDATION
}
