package com.ellaro.rosie.tracking.model;

public class PageTimingModel extends TrackingEventsBaseModel {
    /**
     * Only subclasses or same-package code can create this, with no click label or locale.
     */
    protected PageTimingModel() {
        super(null, null);
    }
}
