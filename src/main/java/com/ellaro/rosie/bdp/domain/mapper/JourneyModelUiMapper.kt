/*
 * Maps a SimplifiedLiveJourney into a LiveJourneyUiModel through the reflective base mapper,
 * supplying four renamed or derived constructor arguments itself and leaving every other parameter
 * to name matching in the base argFor. The base calls argFor once per constructor parameter.
 */
package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.bdp.ui.model.LiveJourneyUiModel
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney
import kotlin.reflect.KParameter

object JourneyModelUiMapper : BaseReflectionMapper<SimplifiedLiveJourney, LiveJourneyUiModel>(
    SimplifiedLiveJourney::class,
    LiveJourneyUiModel::class,
) {
    // Store it to avoid an additional argument to the overriden function
    private lateinit var simplifiedLiveJourney: SimplifiedLiveJourney

    // We are overriding custom fields here instead
    override fun argFor(
        parameter: KParameter,
        simplifiedLiveJourney: SimplifiedLiveJourney,
    ): Any? {
        // Assigned before the when so that isJourneyContainCoordinates reads the journey currently
        // being mapped; the field lives on a singleton and is shared across mapping calls.
        this.simplifiedLiveJourney = simplifiedLiveJourney

        return when (parameter.name) {
            "isUserRegistered" -> simplifiedLiveJourney.isUserRegister
            "isNotificationEnabled" -> simplifiedLiveJourney.isNotificationEnable
            "isBookingUnsubscribed" -> simplifiedLiveJourney.isBookingUnSubscribe
            "isJourneyContainCoordinates" -> isJourneyContainCoordinates()
            else -> super.argFor(parameter, simplifiedLiveJourney)
        }
    }

    /**
     * True when at least one segment has both arrival and departure coordinates, so segments with
     * only one end filled still give true if another segment has both. A null or empty segment
     * list gives false.
     */
    private fun isJourneyContainCoordinates() = simplifiedLiveJourney.segmentResponse?.any {
        it.arrival.coordinates != null && it.departure.coordinates != null
    } ?: false
}
