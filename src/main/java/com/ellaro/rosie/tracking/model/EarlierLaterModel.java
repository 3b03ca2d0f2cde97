package com.ellaro.rosie.tracking.model;

/**
 * Passes null to the base constructor, so this model carries no data of its own.
 */
public class EarlierLaterModel extends TrackingEventsBaseModel {
    protected EarlierLaterModel() {
        super(null);
    }
}
