/*
 * Builds an OnwardJourneySuggestionUiModel from a BookingReservationDto through the reflective
 * base mapper. It computes recommendations, arrival city and passenger count itself and leaves
 * other parameters to name matching. argFor stores the DTO in a shared field before dispatching,
 * and every private helper reads that field, so the helpers only see the right booking during an
 * argFor call. Each recommendation gets a rotating placeholder image, price and duration flags
 * computed over the whole onward list, and a departure date one day after arrival that is never
 * earlier than tomorrow.
 */
package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.bdp.model.RecommendationItem
import com.ellaro.rosie.bdp.model.RecommendationItemOptions
import com.ellaro.rosie.bdp.ui.model.OnwardJourneySuggestionUiModel
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import hirondelle.date4j.BetterDateTime
import java.util.Date
import java.util.TimeZone
import kotlin.reflect.KParameter

object OnwardJourneySuggestionUiMapper : BaseReflectionMapper<BookingReservationDto, OnwardJourneySuggestionUiModel>(
    BookingReservationDto::class,
    OnwardJourneySuggestionUiModel::class,
) {

    private val placeHolderImageResources: Array<Int> = arrayOf(
        R.drawable.recommendations_placeholder_1,
        R.drawable.recommendations_placeholder_2,
        R.drawable.recommendations_placeholder_3,
    )

    // Store it to avoid an additional argument to the overriden function
    private lateinit var bookingReservationDto: BookingReservationDto

    // We are overriding custom fields here instead
    override fun argFor(parameter: KParameter, bookingReservationDto: BookingReservationDto): Any? {
        // This must run before the when, because all the helpers below read the stored DTO.
        this.bookingReservationDto = bookingReservationDto

        return when (parameter.name) {
            "recommendations" -> getRecommendations()
            "arrivalCity" -> getArrivalCity()
            "ticketPassengerSize" -> getTicketPassengerSize()
            else -> super.argFor(parameter, bookingReservationDto)
        }
    }

    /**
     * Converts the millisecond instant to a Date and formats it with DateHelper.toIso8601String.
     */
    private fun getOnwardJourneyDepartureDate(): String {
        val onwardJourneyDepartureDate = onwardJourneyDepartureDate(bookingReservationDto)
        return DateHelper.toIso8601String(Date(onwardJourneyDepartureDate))
    }

    /**
     * Creates one item per onward journey, in list order, and an empty onward list gives an empty
     * result. The image index is i modulo 3, so the fourth journey (index 3) reuses the first
     * placeholder. The departure date is recomputed from the current time for each item.
     */
    private fun getRecommendations(): List<RecommendationItem> {
        val recommendationItemList = mutableListOf<RecommendationItem>()

        val isDurationEnabled = bookingReservationDto.shouldShowDuration()
        for (i in bookingReservationDto.onwardJourneyList.indices) {
            recommendationItemList.add(
                RecommendationItem(
                    onwardJourneyDto = bookingReservationDto.onwardJourneyList[i],
                    placeHolderResource = placeHolderImageResources[i % placeHolderImageResources.size],
                    preferredCurrency = bookingReservationDto.preferredCurrency,
                    options = RecommendationItemOptions(
                        false,
                        getIsPriceEnabled(),
                        isDurationEnabled,
                    ),
                    departureDate = getOnwardJourneyDepartureDate(),
                ),
            )
        }
        return recommendationItemList
    }

    /**
     * Price is enabled only when duration is not, and every onward journey must have a price in
     * the preferred currency with a positive lowestUnitValue, so the two flags are never both
     * true. With an empty onward list, duration is true and price false.
     */
    private fun getIsPriceEnabled(): Boolean {
        val isDurationEnabled = bookingReservationDto.shouldShowDuration()
        val isPriceEnabled = bookingReservationDto.onwardJourneyList.all {
            it.prices.any { price ->
                price.currency == bookingReservationDto.preferredCurrency &&
                    price.lowestUnitValue > 0
            }
        }
        return !isDurationEnabled && isPriceEnabled
    }

    /**
     * all over an empty onward list returns true.
     */
    private fun BookingReservationDto.shouldShowDuration(): Boolean =
        this.onwardJourneyList.all { it.durationInMinutes > 0 }

    private fun getArrivalCity(): String = bookingReservationDto.arrivalCity

    private fun getTicketPassengerSize(): String = bookingReservationDto.ticketPassenger.size.toString()

    /**
     * Uses the arrival date plus one day unless that falls before now, in which case it uses now
     * plus one day, both in the device's default time zone. For example, an arrival three days ago
     * gives two days ago, which is before today, so the result is tomorrow at the current time of
     * day.
     */
    private fun onwardJourneyDepartureDate(bookingReservationDto: BookingReservationDto): Long {
        val today = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
        val tomorrow = BetterDateTime.now(TimeZone.getDefault())
            .plusDays(1)
            .timeInMilliSeconds

        val arrivalDateOnwardJourney = bookingReservationDto.arrivalDate.plusDays(1).timeInMilliSeconds

        return if (arrivalDateOnwardJourney < today) tomorrow else arrivalDateOnwardJourney
    }
}
