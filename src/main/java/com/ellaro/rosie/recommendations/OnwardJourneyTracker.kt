/*
 * Sends analytics events for onward-journey recommendations through BigBrother. Each public method
 * builds one ContentViewEvent with a page (home or BDP), an action (shown or click), a property
 * that is "recommendations" or that word joined by a pipe to a suffix, and a label taken from the
 * mode. Every event carries the recommendations Snowplow context plus booking-info and
 * journey-information contexts built from the same JourneyInformationModel. The destination click
 * also attaches a location-select context. The methods share no state beyond the injected tracker
 * and can be called in any order.
 */
package com.ellaro.rosie.recommendations

import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.analytics.session.snowplow.LocationSelectContext
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.JourneyInformationContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel

class OnwardJourneyTracker(
    private val bigBrother: BigBrother
) {
    /**
     * The only event whose property is plain "recommendations", with no pipe suffix.
     */
    fun trackRecommendationShownEvent(
        journeyInformationModel: JourneyInformationModel,
        isHome: Boolean,
        mode: OnwardJourneyRecommendationsMode
    ) {
        // isHome true files the event under Page.HOME; false files it under Page.BDP.
        val page = if (isHome) Page.HOME else Page.BDP
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = Action.SHOWN,
                property = PROPERTY_RECOMMENDATIONS,
                label = getPropertyFromMode(mode),
                includedContexts = listOf(
                    SnowplowContextType.RECOMMENDATIONS_CONTEXT
                ),
                eventSpecificContexts = arrayListOf(
                    BookingInfoContext(journeyInformationModel.bookingId),
                    JourneyInformationContext(journeyInformationModel)
                )
            )
        )
    }

    fun trackLastRecommendationShown(
        journeyInformationModel: JourneyInformationModel,
        isHome: Boolean,
        mode: OnwardJourneyRecommendationsMode
    ) {
        val page = if (isHome) Page.HOME else Page.BDP
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = Action.SHOWN,
                property = "$PROPERTY_RECOMMENDATIONS|$PROPERTY_LAST_RECOMMENDATION",
                label = getPropertyFromMode(mode),
                includedContexts = listOf(
                    SnowplowContextType.RECOMMENDATIONS_CONTEXT
                ),
                eventSpecificContexts = arrayListOf(
                    BookingInfoContext(journeyInformationModel.bookingId),
                    JourneyInformationContext(journeyInformationModel)
                )
            )
        )
    }

    fun trackRecommendationUpcomingBookingClick(
        journeyInformationModel: JourneyInformationModel,
        isHome: Boolean,
        mode: OnwardJourneyRecommendationsMode
    ) {
        val page = if (isHome) Page.HOME else Page.BDP
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = Action.CLICK,
                property = "$PROPERTY_RECOMMENDATIONS|$PROPERTY_UPCOMING_BOOKING",
                label = getPropertyFromMode(mode),
                includedContexts = listOf(
                    SnowplowContextType.RECOMMENDATIONS_CONTEXT
                ),
                eventSpecificContexts = arrayListOf(
                    BookingInfoContext(journeyInformationModel.bookingId),
                    JourneyInformationContext(journeyInformationModel)
                )
            )
        )
    }

    fun trackRecommendationDestinationClick(
        journeyInformationModel: JourneyInformationModel,
        isHome: Boolean,
        locationModel: LocationModel,
        mode: OnwardJourneyRecommendationsMode
    ) {
        val page = if (isHome) Page.HOME else Page.BDP
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = Action.CLICK,
                property = "$PROPERTY_RECOMMENDATIONS|$PROPERTY_DESTINATION",
                label = getPropertyFromMode(mode),
                includedContexts = listOf(
                    SnowplowContextType.RECOMMENDATIONS_CONTEXT
                ),
                eventSpecificContexts = arrayListOf(
                    BookingInfoContext(journeyInformationModel.bookingId),
                    JourneyInformationContext(journeyInformationModel),
                    LocationSelectContext(locationModel)
                )
            )
        )
    }

    /**
     * Takes no isHome flag, so the dismiss event is always filed under Page.HOME.
     */
    fun trackRecommendationUpcomingBookingDismiss(
        journeyInformationModel: JourneyInformationModel,
        mode: OnwardJourneyRecommendationsMode
    ) {
        bigBrother.track(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.CLICK,
                property = "$PROPERTY_RECOMMENDATIONS|$PROPERTY_DISMISS_BUTTON",
                label = getPropertyFromMode(mode),
                includedContexts = listOf(
                    SnowplowContextType.RECOMMENDATIONS_CONTEXT
                ),
                eventSpecificContexts = arrayListOf(
                    BookingInfoContext(journeyInformationModel.bookingId),
                    JourneyInformationContext(journeyInformationModel)
                )
            )
        )
    }

    /**
     * Despite its name, the result is used as the event label. PREVIEW gives
     * "onward-journey-connected|featured" and NORMAL gives "onward-journey-connected|inline".
     */
    private fun getPropertyFromMode(mode: OnwardJourneyRecommendationsMode): String {
        return if (mode == OnwardJourneyRecommendationsMode.PREVIEW) {
            PROPERTY_FEATURED
        } else {
            PROPERTY_INLINE
        }
    }
}

/**
 * These constants are private to the file. Properties join them with a pipe, so a shown event in
 * PREVIEW mode carries "recommendations" with the label "onward-journey-connected|featured".
 */
private const val PROPERTY_FEATURED = "onward-journey-connected|featured"
private const val PROPERTY_INLINE = "onward-journey-connected|inline"
private const val PROPERTY_RECOMMENDATIONS = "recommendations"
private const val PROPERTY_LAST_RECOMMENDATION = "last-recommendation"
private const val PROPERTY_UPCOMING_BOOKING = "upcoming-booking"
private const val PROPERTY_DISMISS_BUTTON = "dismiss-button"
private const val PROPERTY_DESTINATION = "destination"
