/*
 * Enumerates six offer cell kinds, UNDEFINED among them.
 */
package com.ellaro.rosie.model

enum class OfferCellType {
    SINGLE_MODE_MULTIPLE_OFFERS, SINGLE_MODE_SINGLE_OFFER, MULTI_MODE, SAVED_JOURNEY_MODE, ROUTED_TRANSIT, UNDEFINED
}
