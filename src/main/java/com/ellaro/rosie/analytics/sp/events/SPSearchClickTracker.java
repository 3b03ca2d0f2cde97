package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.SPTrackerBase;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;

public class SPSearchClickTracker extends SPTrackerBase {

    /**
     * The tracker takes only a subsession id and a helper; the label is optional and is set through
     * setLabel.
     */
    public SPSearchClickTracker(String subSessionId, FirebaseHelper firebaseHelper) {
        super(subSessionId, firebaseHelper);

    }

    public SPSearchClickTracker setLabel(String label) {
        this.label = label;
        return this;
    }

    public SPSearchClickTracker setData(List<SelfDescribingJson> data) {
        setEventData(data);
        return this;
    }

    @Override
    public void send() {
        super.send();
        // The label may be null if setLabel was never called.
        AnalyticsHelper.sendStructuredEventWithContext(eventData, "core", "click_search", label);
    }
}
