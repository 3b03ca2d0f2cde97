/*
 * Fetches partner experiences for a booking and direction, and turns each activity into a list
 * item with a rounded rating and a formatted price. The first invoke queries the repository with
 * the locale's string form. mapPartnerResponse builds the items and the transport link, getPrice
 * formats amounts, and the resulting model is cached for later calls.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.model.PartnerResponse
import com.ellaro.rosie.bdp.data.repository.PartnerRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.ui.model.GYGItemUiModel
import com.ellaro.rosie.bdp.ui.model.PartnerModel
import com.ellaro.rosie.model.Currency
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

@BdpActivityScope
class GetPartnersUseCase(
    private val partnerRepository: PartnerRepository,
    private val locale: Locale
) {
    /**
     * Holds the first successful result, and later invokes return it whatever booking or direction
     * they pass.
     */
    lateinit var partnerModel: PartnerModel

    suspend operator fun invoke(bookingId: String, direction: String): PartnerModel {
        // Partner experiences are fetched once and cached for the lifetime of this use case
        if (!::partnerModel.isInitialized) {
            partnerModel = mapPartnerResponse(
                partnerRepository.fetchExperiences(bookingId, direction, locale.toString())
            )
        }
        return partnerModel
    }

    private fun mapPartnerResponse(partnerResponse: PartnerResponse): PartnerModel {
        val list = mutableListOf<GYGItemUiModel>()
        // A missing activity block or list gives an empty item list instead of failing.
        partnerResponse.activity?.activities?.forEach { activity ->
            val title = activity.title
            // Rounds to one decimal through a string, so 4.46 becomes "4.5" and then 4.5f. English
            // formatting avoids a comma separator that toFloat cannot parse.
            val rating = String.format(Locale.ENGLISH, "%.1f", activity.rating).toFloat()
            val ratingsCount = "(${activity.ratingsCount})"
            // Replaces the case-sensitive [format_id] placeholder in the image URL with 48.
            val imageUrl = activity.image.replace("[format_id]", "48", false)
            val price = getPrice(activity.price.currencyCode, activity.price.amount)
            val url = activity.url
            list.add(GYGItemUiModel(title, rating, ratingsCount, imageUrl, price, url))
        }
        return PartnerModel(list, partnerResponse.transport?.url)
    }

    private fun getPrice(currencyCode: String, amount: Double): String {
        // valueOf throws for an unknown currency code, and the cast throws if the format is not a
        // DecimalFormat. The format then rounds to whole units with HALF_DOWN, so 12.5 gives 12
        // and 12.6 gives 13, plus whatever symbol the format adds.
        return (Currency.valueOf(currencyCode).currencyFormat as DecimalFormat).apply {
            maximumFractionDigits = 0
            roundingMode = RoundingMode.HALF_DOWN
        }.format(amount)
    }
}
