/*
 * Sends structured click events. The constructor takes the subsession id and the category. The
 * setters store each field and return this for chaining. send passes the contexts and all the
 * fields to AnalyticsHelper.sendStructuredEventWithContextAndValue, which wraps them, hands them
 * to BigBrother and caches them when event logging is enabled.
 */
package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.SPTrackerBase;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;

/**
 * This class is a wrapper class for sending SP click events
 *
 */

public class SPClickEvents extends SPTrackerBase {

    public SPClickEvents(String subSessionId, String categoryName) {
        super(subSessionId, categoryName);
    }

    /**
     * Overrides the base default of 0; AnalyticsHelper's spClickEvent forms pass 0 when no value
     * is given.
     */
    public SPClickEvents setValue(double value) {
        this.value = value;
        return this;
    }

    public SPClickEvents setActionName(final String actionName) {
        this.actionName = actionName;
        return this;
    }

    public SPClickEvents setLabel(String label) {
        this.label = label;
        return this;
    }

    public SPClickEvents setProperty(String property) {
        this.property = property;
        return this;
    }

    /**
     * Clicks have no screen name, so this does nothing.
     */
    @Override
    public void setScreenName(String screenName) {
        // empty
    }

    @Override
    public void send() {
        // Property comes before label here because the helper's parameters are in that order.
        AnalyticsHelper.sendStructuredEventWithContextAndValue(eventData, catName, actionName, property, label, value);
    }

    public SPClickEvents setData(List<SelfDescribingJson> data) {
        // Unlike PageViewEventTracker, this does not check for null, so a null list throws in
        // setEventData.
        setEventData(data);
        return this;
    }
}
