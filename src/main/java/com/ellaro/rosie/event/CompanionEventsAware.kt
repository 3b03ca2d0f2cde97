/*
 * Records companion page views and monetization click events for two ad placements. The page view
 * is tagged only with the companion page type. The ad events carry no contexts and empty label and
 * property strings, so only the action name tells them apart. No state is kept between calls.
 */
package com.ellaro.rosie.event

import android.content.Context
import com.ellaro.rosie.analytics.AnalyticsHelper
import com.ellaro.rosie.service.BaseEventAware
import com.ellaro.rosie.tracking.SPConstants
import com.ellaro.rosie.tracking.dto.PageTypeContextDto
import com.ellaro.rosie.tracking.model.CompanionLimitedReceptionModel
import com.ellaro.rosie.tracking.model.TrackingEventsBaseModel
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class CompanionEventsAware (internal var context: Context) : BaseEventAware() {

    fun companionLimitedReception(model: CompanionLimitedReceptionModel) {
        // The list holds only the companion page type; the model's user context is not included
        // here.
        val contexts = arrayListOf<SelfDescribingJson>().apply {
            add(SPConstants.getPageTypePayload(PageTypeContextDto("companion")))
        }
        // The view name is prefixed, so a viewName of "map" is recorded as "companion.map".
        pageViewEvent(model.uuid, "companion." + model.viewName, contexts)
    }
    /**
     * The impression and click methods for both placements share the monetization category with
     * empty label and property, so the action string alone identifies the event.
     */
    fun ticketAdImpression(model: TrackingEventsBaseModel) {
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "monetization",
                "get_your_guide_impression",
                "",
                "",
                arrayListOf()
        )
    }
    fun ticketAdButtonClicked(model: TrackingEventsBaseModel) {
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "monetization",
                "get_your_guide_click",
                "",
                "",
                arrayListOf()
        )
    }
    fun myTicketsAdButtonClicked(model: TrackingEventsBaseModel) {
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "monetization",
                "bookingcom_click",
                "",
                "",
                arrayListOf()
        )
    }

    /**
     * Sends the impression for the same placement as myTicketsAdButtonClicked, so clicks can be
     * compared against views by action name.
     */
    fun myTicketsAdImpression(model: TrackingEventsBaseModel) {
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "monetization",
                "bookingcom_impression",
                "",
                "",
                arrayListOf()
        )
    }
}
