/*
 * Sends screen views. setScreenName stores the title and setData appends contexts. send then
 * builds a Snowplow PageView with a fixed URL, the title and an empty referrer, attaches every
 * collected context, and hands it to AnalyticsHelper.sendPageView. The label and property setters
 * discard their input.
 */
package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.SPTrackerBase;
import com.snowplowanalytics.snowplow.event.PageView;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;

import timber.log.Timber;

public class PageViewEventTracker extends SPTrackerBase {

    /**
     * Null until setScreenName runs; send uses whatever is set at that moment as the page title.
     */
    private String screenName;

    public PageViewEventTracker(String subSessionId) {
        super(subSessionId);
    }

    @Override
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public PageViewEventTracker setActionName(final String actionName) {
        this.actionName = actionName;
        return this;
    }

    public PageViewEventTracker setData(List<SelfDescribingJson> data) {

        // Guards the null case, because setEventData would throw on a null list.
        if (data != null) {
            setEventData(data);
        }
        return this;
    }

    @Override
    public void send() {

        Timber.d("sendPageView screenName = " + screenName + " _ " + eventData.toString());

        PageView pageView = new PageView("http://www.app.example")
                .pageTitle(screenName)
                .referrer("");

        // Includes the subsession and system contexts added by the base constructor.
        pageView.contexts(eventData);

        AnalyticsHelper.sendPageView(pageView);
    }

    @Override
    public PageViewEventTracker setLabel(String label) {
        // The label is ignored, but the tracker still returns itself so chaining works.
        return this;
    }

    @Override
    public Object setProperty(String property) {
        // Ignores the property and returns null rather than this, so nothing can be chained after
        // it.
        return null;
    }
}
