/*
 * Tracker for picking a search result. The int passed in is stored in the base's value field and
 * sent with the context from setData as a core/click_search_result event with no property or
 * label.
 */
package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.SPTrackerBase;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;

public class SPJourneySelectedTracker extends SPTrackerBase {

    public SPJourneySelectedTracker(String subSessionId, int value, FirebaseHelper firebaseHelper) {
        super(subSessionId, firebaseHelper);
        this.value = value;
    }

    public SPJourneySelectedTracker setData(List<SelfDescribingJson> data) {
        setEventData(data);
        return this;
    }

    @Override
    public void send() {
        // The base send runs first, then the structured event.
        super.send();
        AnalyticsHelper.sendStructuredEventWithContextAndValue(eventData, "core", "click_search_result", null, null, value);
    }
}
