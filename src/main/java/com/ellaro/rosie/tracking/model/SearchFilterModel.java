package com.ellaro.rosie.tracking.model;

/**
 * Unlike its neighbours this does not extend TrackingEventsBaseModel, so it carries no uuid
 * or locale.
 */
public class SearchFilterModel {
    String actionName;
    String label;

    public SearchFilterModel(String actionName, String label) {
        this.actionName = actionName;
        this.label = label;
    }
}
