/*
 * Event model for a search, carrying the trigger parameters, user context, label and property
 * along with the base uuid and locale. The secondary constructor calls the primary one first and
 * then sets the search data parameter. Without it that parameter stays null, and no code outside
 * the class can change it.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.tracking.data.SearchTriggerEventParams
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class SearchParamsModel(
        uuid: String,
        locale: Locale,
        val searchTriggerEventParams: SearchTriggerEventParams?,
        val userContext: SelfDescribingJson?,
        val label: String?,
        val property: String?
): TrackingEventsBaseModel(uuid, locale) {

    /** The search's data parameter, given by the older main search form (search/MainSearchFragment). */
    var analyticsSearchDataParameter: com.ellaro.rosie.tracking.data.AnalyticsSearchDataParameter? = null
        private set

    /**
     * The search data parameter is assigned only after the primary constructor has set every other
     * property.
     */
    constructor(uuid: String, locale: Locale, searchTriggerEventParams: SearchTriggerEventParams?,
                analyticsSearchDataParameter: com.ellaro.rosie.tracking.data.AnalyticsSearchDataParameter?,
                userContext: SelfDescribingJson?, label: String?, property: String?) :
            this(uuid, locale, searchTriggerEventParams, userContext, label, property) {
        this.analyticsSearchDataParameter = analyticsSearchDataParameter
    }
}
