/*
 * Records a selected tag on a search page with its SearchMode, a nullable search id, the required
 * trigger params and optional user context. The uuid and a non-null locale go to the shared base,
 * so callers must always supply both.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.tracking.data.SearchTriggerEventParams
import com.ellaro.rosie.wsclient.model.SearchMode
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

class SearchPageSelectedModel(uuid: String,
                              locale: Locale, val tagName: String,
                              val searchMode: SearchMode,
                              val searchId: String?,
                              val searchTriggerEventParams: SearchTriggerEventParams,
                              val userContext: SelfDescribingJson?)
    : com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale)
