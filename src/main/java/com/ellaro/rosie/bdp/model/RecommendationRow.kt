/*
 * Common parent for list rows, with an enum naming two row kinds.
 */
package com.ellaro.rosie.bdp.model

abstract class RecommendationRow {

    enum class ItemType {
        BOOKING,
        RECOMMENDATION
    }
}
