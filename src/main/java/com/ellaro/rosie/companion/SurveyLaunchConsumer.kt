/*
 * Reactive consumer that takes a list of live journey segments, loads booking details for the
 * first segment's composite key and then shows the post-travel survey. An empty list does nothing.
 * The survey-click event is tracked only when the survey data carries a booking id.
 */
package com.ellaro.rosie.companion

import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tracking.context.BookingInfoContext
import io.reactivex.functions.Consumer

internal class SurveyLaunchConsumer(
    private val activity: CompanionActivity,
    private val isRestore: Boolean,
    private val surveyData: SurveyManager.Companion.SurveyData
) : Consumer<List<JourneySegmentDto>> {

    override fun accept(liveJourneySegments: List<JourneySegmentDto>): Unit {
        if (liveJourneySegments.isNotEmpty()) {
            val bookingRealId: String = liveJourneySegments.first().bookingCompositeKey
            // isRestore is passed through unchanged, and the tracking and survey steps run inside
            // the callback given to loadBookingDetails.
            activity.loadBookingDetails(bookingRealId, isRestore) {
                surveyData.bookingId?.let { bookingId ->
                    activity.surveyManager.surveyTracker.surveyNotificationClicked(
                        surveyData.surveyName,
                        BookingInfoContext(
                            bookingId
                        )
                    )
                }
                activity.surveyManager.showPostTravelSurvey(surveyData)
            }
        }
    }

}
