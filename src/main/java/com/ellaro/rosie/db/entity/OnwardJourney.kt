/*
 * Groups an onward journey row with its prices and an optional bookmarked destination.
 */
package com.ellaro.rosie.db.entity

class OnwardJourney {

    lateinit var onwardJourneyEntity: OnwardJourneyEntity

    lateinit var prices: List<OnwardJourneyPriceEntity>

    var bookmarkedDestinationEntity: BookmarkedDestinationEntity? = null
}
