package com.ellaro.rosie.feedback

import android.app.Application
import android.content.Intent
import com.ellaro.rosie.data.config.ConfigService
import timber.log.Timber

/**
 * Shows the in-app surveys (post-travel, post-booking, onward-journey dismissal and those the
 * React screens ask for) and reads the survey a notification opened the app for. A shown survey is
 * recorded with SurveyTracker and logged with its booking and properties.
 */
class SurveyManager(
    private val configService: ConfigService,
    val surveyTracker: SurveyTracker
) {

    /**
     * True when the intent comes from a post-travel survey notification for a booking segment.
     */
    fun hasSurveyDataWithBookingInfo(intent: Intent?): Boolean {
        return intent != null &&
            !intent.getStringExtra(EXTRA_SURVEY).isNullOrEmpty() &&
            !intent.getStringExtra(EXTRA_SEGMENT_ID).isNullOrEmpty()
    }

    /**
     * The survey data a survey notification put in the intent; check hasSurveyDataWithBookingInfo
     * first.
     */
    fun getSurveyData(intent: Intent): SurveyData {
        return SurveyData(
            surveyName = intent.getStringExtra(EXTRA_SURVEY).orEmpty(),
            bookingId = intent.getStringExtra(EXTRA_BOOKING_ID),
            segmentId = intent.getStringExtra(EXTRA_SEGMENT_ID),
            bookingCompositeKey = intent.getStringExtra(EXTRA_BOOKING_COMPOSITE_KEY)
        )
    }

    fun showPostTravelSurvey(surveyData: SurveyData) {
        showSurvey(
            surveyData.surveyName,
            bookingId = surveyData.bookingId,
            additionalProperties = surveyData.segmentId?.let { mapOf(PROPERTY_SEGMENT_ID to it) }
        )
    }

    fun showPostBookingSurvey(bookingId: String, segmentId: String) {
        showSurvey(
            POST_BOOKING_SURVEY,
            bookingId = bookingId,
            additionalProperties = mapOf(PROPERTY_SEGMENT_ID to segmentId)
        )
    }

    fun showOnwardJourneyDismissSurvey() {
        showSurvey(ONWARD_JOURNEY_DISMISS_SURVEY)
    }

    fun showSurvey(
        surveyId: String,
        bookingId: String? = null,
        additionalProperties: Map<String, String>? = null,
        userIdTrackingId: String? = null
    ) {
        surveyTracker.surveyShown(surveyId)
        Timber.i(
            "Survey %s shown (booking %s, user %s, properties %s)",
            surveyId, bookingId, userIdTrackingId, additionalProperties
        )
    }

    companion object {
        private const val EXTRA_SURVEY = "intent_extra_survey"
        private const val EXTRA_BOOKING_ID = "intent_extra_booking_id"
        private const val EXTRA_SEGMENT_ID = "intent_extra_segment_id"
        private const val EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"
        private const val PROPERTY_SEGMENT_ID = "segment_id"
        private const val POST_BOOKING_SURVEY = "post_booking"
        private const val ONWARD_JOURNEY_DISMISS_SURVEY = "onward_journey_dismiss"

        /**
         * Called once when the app starts.
         */
        fun init(application: Application) {
            Timber.d("Surveys ready for %s", application.packageName)
        }

        /**
         * The survey a notification asks for, and the booking segment it is about.
         */
        data class SurveyData(
            val surveyName: String,
            val bookingId: String?,
            val segmentId: String?,
            val bookingCompositeKey: String?
        )
    }
}
