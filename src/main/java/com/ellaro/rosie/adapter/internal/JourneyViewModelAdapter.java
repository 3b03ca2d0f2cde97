/*
 * Builds a leg details DTO from a journey cell view model passed in at construction, combined with
 * the search mode and ordering given to transform.
 */
package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.internal.SearchInfo;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;

public class JourneyViewModelAdapter {

    private JourneyOverviewCellViewModel journeyOverviewCellViewModel;


    public JourneyViewModelAdapter(JourneyOverviewCellViewModel legDetailsDto) {
        this.journeyOverviewCellViewModel = legDetailsDto;
    }

    public LegDetailsDto transform(SearchInfo searchInfo, OrderingContainer orderingContainer) {
        LegDetailsDto legDetailsDto = new LegDetailsDto();

        legDetailsDto.setSearchMode(searchInfo.getSearchMode().toString());
        legDetailsDto.setJourneyOverviewCellViewModel(journeyOverviewCellViewModel);
        // The sort mode is stored as its enum ordinal, so reordering the ordering enum changes the
        // stored value.
        legDetailsDto.setSortBy(orderingContainer.getOrderingMode().ordinal());
        legDetailsDto.setCarSharing(journeyOverviewCellViewModel.isCarSharing());

        return legDetailsDto;
    }

}
