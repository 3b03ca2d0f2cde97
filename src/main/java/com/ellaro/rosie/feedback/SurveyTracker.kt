package com.ellaro.rosie.feedback

import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

/**
 * This class is responsible to raising the right Snowplow events for the scenarios where customers are shown the
 * Survey.
 *
 * @property bigBrother Used to access Snowplow tracker
 * @constructor This class accepts a BigBrother client to interact with Snowplow tracker
 */
class SurveyTracker(internal var bigBrother: BigBrother) {
    /**
     * Writes a snowplow event that signifies the survey was shown
     */
    fun surveyShown(surveyName: String) {
        // Logged on the NPS_SURVEY page with the component name "page", which keeps it apart from
        // the notification events logged on the NOTIFICATION page.
        val event = ContentViewEvent(
            category = Page.NPS_SURVEY,
            action = Action.SHOWN,
            label = "page",
            property = surveyName
        )
        bigBrother.track(event)
    }

    /**
     * Writes a snowplow event that signifies the notification was shown
     */
    fun surveyNotificationShown(surveyName: String, bookingContext: SnowplowContext? = null) {
        // Gives the same event shape as the click event except for the action, so shown and click
        // counts for a survey can be compared directly.
        val event =
            genericContentViewEventForSurveyNotification(Action.SHOWN, surveyName, bookingContext)
        bigBrother.track(event)
    }

    /**
     * Writes a snowplow event that signifies the notification was clicked
     */
    fun surveyNotificationClicked(surveyName: String, bookingContext: SnowplowContext? = null) {
        // Uses the same booking context rule as the shown event: it is attached only when given.
        val event =
            genericContentViewEventForSurveyNotification(Action.CLICK, surveyName, bookingContext)
        bigBrother.track(event)
    }

    /**
     * The booking context is attached only when it is given. Otherwise the event carries an empty
     * list of custom contexts.
     */
    private fun genericContentViewEventForSurveyNotification(
        action: Action,
        surveyName: String,
        bookingContext: SnowplowContext? = null
    ): ContentViewEvent {
        val contexts = mutableListOf<SnowplowContext>()
        bookingContext?.let { contexts.add(bookingContext) }
        return ContentViewEvent(
            category = Page.NOTIFICATION,
            action = action,
            label = "nps-survey-post-travel-notification",
            property = surveyName,
            eventSpecificContexts = contexts
        )
    }
}
