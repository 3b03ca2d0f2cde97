package com.ellaro.rosie.ui.results_lists;

import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.viewmodel.FiltersViewModel;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * The older results lists' filter facade: the results screen's one FiltersViewModel, whose
 * predicates run over the V5 journeys (filter, time pins) and over the list's cells (alternate
 * filter, alternate time pins). Each call returns a live filtered view of the given set.
 */
public class ResultsFilterFacade {
    private final FiltersViewModel filters;

    public ResultsFilterFacade(FiltersViewModel filters) {
        this.filters = filters;
    }

    public Set<SlimJourneyV5Dto> filterTimeV5(Set<SlimJourneyV5Dto> journeys) {
        return Sets.filter(journeys, filters.getLeftPinV5());
    }

    public Set<SlimJourneyV5Dto> filterV5(Set<SlimJourneyV5Dto> journeys) {
        return Sets.filter(journeys, filters.getFilterV5());
    }

    public Set<JourneyOverviewCellViewModel> filterAlternate(Set<JourneyOverviewCellViewModel> journeys) {
        return Sets.filter(journeys, filters.getAlternateFilter());
    }

    public Set<JourneyOverviewCellViewModel> filterAlternateTime(Set<JourneyOverviewCellViewModel> journeys) {
        return Sets.filter(journeys, filters.getAlternateLeftPin());
    }
}
