// Stand-in for the Snowplow Android tracker 5.x PageView event (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import java.util.ArrayList;
import java.util.List;

/** A page view: url, title, referrer and the contexts that go with it. */
public class PageView {
    private final String pageUrl;
    private String pageTitle;
    private String referrer;
    private final List<SelfDescribingJson> contexts = new ArrayList<>();

    public PageView(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public PageView pageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    public PageView referrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    public PageView contexts(List<SelfDescribingJson> contexts) {
        this.contexts.addAll(contexts);
        return this;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getReferrer() {
        return referrer;
    }

    public List<SelfDescribingJson> getContexts() {
        return contexts;
    }

    @Override
    public String toString() {
        return "PageView(" + pageUrl + ", " + pageTitle + ")";
    }
}
