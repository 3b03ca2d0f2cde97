/*
 * Declares the operations a results list screen calls on its presenter: departure and arrival
 * labels, search info, item clicks, lifecycle hooks, filtering, the transit switch, and the
 * earlier/later time-slot controls.
 */
package com.ellaro.rosie.ui.results_lists;

import android.view.View;

import com.ellaro.rosie.model.internal.FilteringDto;
import com.ellaro.rosie.model.internal.SearchInfo;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;

import java.util.ArrayList;

public interface ResultListPresenter {

	String getDeparturePosition();
	String getArrivalPosition();

	SearchInfo getSearchInfo();

    void onItemClicked(View view, BaseJourneyOverviewCellViewModel baseJourneyOverviewCellViewModel,
                       int index, boolean isMultiModeTransitResult, RouteDetailsViewModel.FromPage from);

	void onPause();

	boolean shouldShowFilter();

	void addAllOtherViews();

	void startFilter(FilteringDto filterData);

	void onScreenLoaded();

	void onSearchUnsuccessful();

	void switchTransit(boolean isTransitSwitchChecked);

	void onEarlierLaterSlotClicked(String timeSlot);

	/**
	 * Takes only the time string; BaseSearchResultsListPresenterImpl has a same-named method that
	 * also needs the results model.
	 */
	ArrayList<String> getCurrentEarlierLaterRange(String time);

	void onEarlierButtonClicked(String time);

	void onLaterButtonClicked(String time);

    void onResume();

	String getFirstAvailableTime();

	boolean isEarlierLaterEnabled();
}
