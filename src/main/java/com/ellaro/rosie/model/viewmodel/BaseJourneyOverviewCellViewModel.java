package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.internal.SortableJourney;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import java.io.Serializable;

import lombok.Data;

/**
 * Base for result-list cells; subclasses pick their row layout via getLayoutType and supply the
 * SortableJourney values.
 */
@Data
public abstract class BaseJourneyOverviewCellViewModel implements SortableJourney, com.ellaro.rosie.model.SortableJourney, Serializable {

    protected boolean showHeader;
    public boolean showLoader;
    protected String message;

    public abstract LayoutType getLayoutType();

    /**
     * These cells carry no recommendation rank: all rank alike, so sorting by it keeps their order.
     */
    public int getRecommendation() {
        return 0;
    }
}
