/*
 * Converts onward journey recommendations between three shapes: the GraphQL booking fragment, a
 * list of OnwardJourneyDto, and stored OnwardJourney records that pair an OnwardJourneyEntity with
 * its price entities. In every direction the prices go through PricesMapper, which picks the
 * conversion by the run-time type of the price elements.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.OnwardJourney
import com.ellaro.rosie.db.entity.OnwardJourneyEntity
import com.ellaro.rosie.db.entity.OnwardJourneyPriceEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.OnwardJourneyDto

class OnwardJourneyMapper : BookingMapper<BookingInformationFragment.OnwardJourney?, List<OnwardJourneyDto>, List<OnwardJourney>> {
    override fun mapViewModelFromGraphql(
        onwardJourney: BookingInformationFragment.OnwardJourney?,
        bookingCompositeKey: String
    ): List<OnwardJourneyDto> {
        // A null fragment or a null recommendations list gives an empty list. Null entries inside
        // the list are dropped by mapNotNull, so the result can be shorter than the input.
        val listOnwardJourneys = onwardJourney?.recommendations?.mapNotNull {
            it?.let { graphqlOnwardJourney ->
                val appDeepLink = graphqlOnwardJourney.appDeeplink ?: ""
                // A missing duration becomes -1 and missing strings become "". Readers of the DTO
                // therefore see these sentinels rather than null.
                val durationInMinutes = graphqlOnwardJourney.durationInMinutes ?: -1
                val positionImageUrl = graphqlOnwardJourney.position?.image ?: ""
                val positionName = graphqlOnwardJourney.position?.name ?: ""
                val positionId = graphqlOnwardJourney.position?.id ?: ""
                OnwardJourneyDto(
                    bookingCompositeKey,
                    appDeepLink,
                    durationInMinutes,
                    positionImageUrl,
                    positionName,
                    positionId,
                    PricesMapper.mapAirportTransferPricesToViewModel(graphqlOnwardJourney.exchangeRatePrices)
                )
            }
        }?.toMutableList() ?: listOf()
        return listOnwardJourneys
    }

    override fun mapViewModelFromLocalModel(onwardJourney: List<OnwardJourney>): List<OnwardJourneyDto> {
        // Each stored record gives one DTO in the same order, and every entity column is copied as
        // it is.
        val listOnwardJourneys = onwardJourney.map {
            // isBookmarked is true only when a bookmarked destination entity was joined to the
            // record.
            OnwardJourneyDto(
                    it.onwardJourneyEntity.bookingCompositeKey,
                    it.onwardJourneyEntity.appDeepLink,
                    it.onwardJourneyEntity.durationInMinutes,
                    it.onwardJourneyEntity.positionImageUrl,
                    it.onwardJourneyEntity.positionName,
                    it.onwardJourneyEntity.positionId,
                    PricesMapper.mapAirportTransferPricesToViewModel(it.prices),
                    isBookmarked =it.bookmarkedDestinationEntity != null
            )
        }.toMutableList()
        return listOnwardJourneys
    }

    override fun mapDataModelFromViewModel(onwardJourneyModelList: List<OnwardJourneyDto>): List<OnwardJourney> {
        val listOnwardJourneys = onwardJourneyModelList.map {
            // The bookmark flag is not written out here. On reading, it is taken again from
            // bookmarkedDestinationEntity.
            OnwardJourney().apply {
                onwardJourneyEntity = (OnwardJourneyEntity(
                        it.bookingCompositeKey,
                        it.appDeepLink,
                        it.durationInMinutes,
                        it.positionImageUrl,
                        it.positionName,
                        it.positionId
                ))
                // Each price entity repeats its journey's bookingCompositeKey and positionId,
                // which ties the price to that journey. For example, a journey with positionId
                // "p1" and two prices yields two price entities that both carry that key and "p1".
                prices = it.prices.map { price ->
                    OnwardJourneyPriceEntity(
                            it.bookingCompositeKey,
                            it.positionId,
                            price.currency,
                            price.lowestUnitValue
                    )
                }
            }
        }.toMutableList()
        return listOnwardJourneys
    }

}
