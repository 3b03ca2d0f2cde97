package com.ellaro.rosie.tracking.model;

public class OnBoardingModel extends TrackingEventsBaseModel {
    /**
     * Only subclasses or same-package code can create this, with no uuid or locale.
     */
    protected OnBoardingModel() {
        super(null, null);
    }
}
