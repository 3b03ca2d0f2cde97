/*
 * Tracker for a book-button click: callers set the label, property and event context, then call
 * send. send records the base event and then a structured core/click_book event carrying the
 * label, property and numeric value.
 */
package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.SPTrackerBase;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;

public class SPBookButtonTracker extends SPTrackerBase {

    public SPBookButtonTracker(String subSessionId, double value, FirebaseHelper firebaseHelper){
        super(subSessionId, firebaseHelper);
        this.value = value;
    }

    public SPBookButtonTracker setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Unlike setLabel and setData this returns null rather than the tracker, so it can't be
     * chained.
     */
    public Object setProperty(String property) {
        this.property = property;
        return null;
    }

    /**
     * A null first list leaves eventData as it was. A non-null second list is appended to whatever
     * eventData then holds.
     */
    public SPBookButtonTracker setData(List<SelfDescribingJson> data, List<SelfDescribingJson> data2) {
        if(data!=null) {
            setEventData(data);
        }
        if(data2!=null) {
            eventData.addAll(data2);
        }
        return this;
    }

    @Override
    public void send() {
        super.send();
        AnalyticsHelper.sendStructuredEventWithContextAndValue( eventData, "core","click_book",property, label, value);
    }
}
