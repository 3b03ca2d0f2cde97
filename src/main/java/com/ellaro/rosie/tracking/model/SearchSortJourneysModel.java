/*
 * Screen-created tracking model whose getUserContext returns its own package-visible userContext
 * field rather than the base implementation's result.
 */
package com.ellaro.rosie.tracking.model;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public class SearchSortJourneysModel extends ScreenCreatedModel {

    SelfDescribingJson userContext;

    @Override
    public SelfDescribingJson getUserContext() {
        return userContext;
    }

    protected SearchSortJourneysModel() {
        super(null, null, null);
    }

}
