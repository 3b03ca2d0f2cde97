/*
 * Holds per-screen search-results state (activity, search mode, pager position and search info)
 * and turns it into injectable objects. The activity and search info are returned as stored. The
 * aggregator is requested from the activity for the stored search mode. A new PositionOffsetInfo
 * is built from the pager position on each call.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;
import com.ellaro.rosie.model.internal.PositionOffsetInfo;
import com.ellaro.rosie.model.internal.SearchInfo;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.ws.GraylogLogger;

import com.google.common.base.Optional;

public class ResultsModule {
    private SearchResultsActivity activity;
    private SearchMode searchMode;
    private int mPositionInPager;
    private final SearchInfo searchInfo;

    public ResultsModule(SearchResultsActivity activity,
                         SearchMode searchMode,
                         int mPositionInPager,
                         SearchInfo searchInfo) {
        this.activity = activity;
        this.searchMode = searchMode;
        this.mPositionInPager = mPositionInPager;
        this.searchInfo = searchInfo;
    }

    SearchResultsV5Aggregator provideSlimJourneyV5Aggregator() {
        // Guava's Optional.get throws IllegalStateException when the Optional is absent, so the
        // activity must already have a data source for searchMode when this runs.
        Optional<SearchResultsV5Aggregator> datasource = activity.requestDataSourceV5(searchMode);
        return datasource.get();
    }

    /**
     * The results screen's Graylog logger. The tree names no Graylog endpoint, so each message goes
     * to the app log, where it stays observable.
     */
    GraylogLogger provideGreylogLogger() {
        return graylogDto -> timber.log.Timber.i("graylog: %s", graylogDto);
    }

    SearchInfo provideSearchInfo() {
        return searchInfo;
    }

    SearchResultsActivity provideSearchResultsActivity() {
        return activity;
    }

    PositionOffsetInfo providePositionOffsetChangeObject() {
        return new PositionOffsetInfo(mPositionInPager);
    }
}
