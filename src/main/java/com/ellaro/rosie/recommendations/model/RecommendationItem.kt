/*
 * Turns an onward-journey DTO into a recommendation list row. It exposes display fields, a
 * bookmark flag that stays in step with the DTO, and a price formatted in the preferred currency.
 */
package com.ellaro.rosie.recommendations.model

import android.net.Uri

import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.util.PriceUtil
import com.ellaro.rosie.tickets.data.model.OnwardJourneyDto

data class RecommendationItem(
    private val onwardJourneyDto: OnwardJourneyDto,
    val placeHolderResource: Int,
    private val preferredCurrency: String,
    val options: RecommendationItemOptions
) : RecommendationRow() {

    override var type: ItemType = ItemType.RECOMMENDATION

    val destinationPositionId = onwardJourneyDto.positionId.toLong()
    /**
     * This must be lazy because searchDeepLinkQuery is initialised further down, so it is still
     * unset when this line runs during construction.
     */
    val departurePositionId by lazy { searchDeepLinkQuery.fromCityId }
    val arrivalCityName = onwardJourneyDto.positionName
    val imageUrl = onwardJourneyDto.positionImageUrl
    val durationInMinutes = onwardJourneyDto.durationInMinutes

    /**
     * The setter also writes to the DTO, so the DTO shows the changed bookmark state as well.
     */
    var isBookMarked = onwardJourneyDto.isBookmarked
        set(value) {
            field = value
            onwardJourneyDto.isBookmarked = value
        }

    private val searchDeepLinkQuery: SearchDeepLinkQuery = SearchDeepLinkQuery.from(
        Uri.parse(onwardJourneyDto.appDeepLink)
    )

    // Lowest unit price per currency code
    private val pricesMap = mutableMapOf<String, Int>()
    /**
     * If the DTO lists one currency twice, the later entry overwrites the earlier one.
     */
    init {
        onwardJourneyDto.prices.forEach {
            pricesMap[it.currency] = it.lowestUnitValue
        }
    }

    /**
     * This must come after the init block that fills pricesMap. If the preferred currency is
     * missing, the price falls back to 0; for example, prices only in USD with EUR preferred show
     * a formatted 0.
     */
    val price: String = PriceUtil.getDisplayPrice(pricesMap.getOrElse(preferredCurrency) { 0 }, preferredCurrency)
}
