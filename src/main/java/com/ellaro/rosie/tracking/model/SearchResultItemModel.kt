/*
 * Event model for one search result: the journey details, the search context and summary, the
 * search id and mode, the row position and the transit switch state. It passes a null locale to
 * the base model.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.tracking.data.SearchResultSummaryDto
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams
import com.ellaro.rosie.wsclient.model.SearchMode
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

/**
 * isRoundTrip is a private property, so unlike the others it can't be read from outside the class.
 */
class SearchResultItemModel(
                            uuid: String,
                            val userContext: SelfDescribingJson?,
                            val journeyOverviewCellViewModel : JourneyDetailsDto,
                            val searchParamContext: SearchTriggerEventParams,
                            val searchResultSummaryDto: SearchResultSummaryDto,
                            val searchId: String,
                            val searchModeName: String,
                            val searchMode: SearchMode,
                            private val isRoundTrip: Boolean,
                            val position: Int,
                            val transitSwitchChecked: Boolean
): TrackingEventsBaseModel(uuid, null)
