/*
 * Declares a results screen for inbound journeys that, besides the shared ResultView methods, adds
 * one inbound journey cell at a time from its view, view model, leg details and expanded index.
 */
package com.ellaro.rosie.ui.inbound_results_list;

import android.view.View;

import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.ui.results_lists.ResultView;

/**
 * Interface for result screen for inbound journeys.
 */
public interface InboundResultsView extends ResultView {
	void addInboundJourneyCell(View view, JourneyOverviewCellViewModel vm, LegDetailsDto legDetails, int expandedJourneyIndex);
}
