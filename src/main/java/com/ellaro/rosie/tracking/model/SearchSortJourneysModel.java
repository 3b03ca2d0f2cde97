package com.ellaro.rosie.tracking.model;

/**
 * Overrides the user context with a field that is never assigned here, so it returns null unless
 * set elsewhere.
 */
public class SearchSortJourneysModel extends ScreenCreatedModel {

    Object userContext;

    @Override
    public Object getUserContext() {
        return userContext;
    }

    protected SearchSortJourneysModel() {
        super(null, null, null);
    }

}
