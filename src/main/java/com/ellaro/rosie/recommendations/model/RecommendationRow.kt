/*
 * Common base for list rows, where type tells booking rows apart from recommendation rows.
 */
package com.ellaro.rosie.recommendations.model

abstract class RecommendationRow {
    internal abstract var type: ItemType

    enum class ItemType { BOOKING, RECOMMENDATION }
}
