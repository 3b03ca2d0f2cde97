package com.ellaro.rosie.tracking.model;

public class PageTimingModel extends TrackingEventsBaseModel {
    /**
     * Only subclasses or same-package code can create this, with no uuid or locale.
     */
    protected PageTimingModel() {
        super(null, null);
    }

    private String searchMode;
    private int timeToLoad;

    /** Time to the first result of one search mode's results page. */
    public PageTimingModel(String uuid, java.util.Locale locale, String searchMode, int timeToLoad) {
        super(uuid, locale);
        this.searchMode = searchMode;
        this.timeToLoad = timeToLoad;
    }

    public String getSearchMode() {
        return searchMode;
    }

    public int getTimeToLoad() {
        return timeToLoad;
    }
}
