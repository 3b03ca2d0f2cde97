/*
 * Declares what a journey results list screen must offer: sorting, adding and removing journey
 * cells, earlier and later time controls, footers, filters and transit toggles. It also reports
 * counts, tab selection and the search mode back to callers. The interface holds no state, so
 * callers depend only on these signatures.
 */
package com.ellaro.rosie.ui.results_lists;

import android.view.View;

import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;
import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.ui.view.ResultListEmptyView;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import com.google.common.base.Optional;

public interface ResultView {

    /**
     * Re-sorts using only the given ordering. The other overload also takes the results model and
     * a LinkedHashSet of journey ids, whose type keeps the ids in insertion order.
     */
    void sortJourneys(OrderingContainer orderingContainer);

    void setSearchMode(SearchMode searchMode);

    /**
     * Returns a Guava Optional, so callers check isPresent instead of testing for null.
     */
    Optional<SearchResultsV5Aggregator> getTransitAggregatorSlimV5();

    void showFilter(boolean show);

    void setBackgroundColor(int color);

    SearchMode getSelectedSearchMode();

    void onSearchFinished();

    String getCurrentTimeSlot();

    void updateTotalResults(boolean isLastDayWithNoIndirects, SearchMode mSearchMode, int count);

    void displayNonOptimizedMessage(String msg);

    void display90DaysOffsetNotification(String msg, int offset);

    /**
     * The TreeMap yields its groups in ascending key order, and each group is a Set, so an equal
     * cell model appears at most once under one key.
     */
    void addAlternateJourneys(TreeMap<Integer, Set<JourneyOverviewCellViewModel>> container, OrderingContainer orderingContainer);

    void addJourneys(Collection<JourneyOverviewCellViewModel> items, boolean shouldReset, boolean isSorted);

    void resetAutoScroll(String date);

    void stopFabAnimation();

    int getJourneyCount();

    void removeJourneys(List<Integer> itemsToRemove);

    int getJourneyPosition(JourneyOverviewCellViewModel searchResultWrapper);

    void addOutboundJourneyViewCell(View view, JourneyOverviewCellViewModel journeyViewModel, int index);

    void addInboundJourneyCell(View view, JourneyOverviewCellViewModel inboundJourney, LegDetailsDto leg, int depth, boolean shouldAddHotel);

    void removeEarlierButton();

    void removeLaterButton();

    void addEmptySpace();

    void showOutboundHeader(int position);

    boolean isTabSelected(SearchMode from);

    void showEarlierButton(String searchText);

    void showLaterButton(String searchText);

    void changeState(ResultListEmptyView.State state);

    void toggleEarlierButton(boolean smallArrows);

    void toggleLaterButton(boolean smallArrows);

    List<JourneyOverviewCellViewModel> getAllJourneys();

    void blacklistSelectedTab(SearchMode from);

    void showEarlierLaterWheel(boolean show);

    void extendEarlierLater(TimeExtensionDirection type, long navTimestampMillis);

    void setActionListener(ResultListEmptyView.ActionListener actionListener);

    boolean isTransitIncluded();

    void disableSwipeyView(SwipyRefreshLayoutDirection direction);

    /**
     * Receives the outbound and the inbound route cell lists as ArrayList, together with the
     * chosen leg, its depth and the page the request came from.
     */
    void openRouteDetailsFragment(LegDetailsDto legDetail, View view, JourneyOverviewCellViewModel journeyViewModel, int depth, RouteDetailsViewModel.FromPage fromPage, ArrayList<JourneyDetailsRouteCell> allOutRouteDetails, ArrayList<JourneyDetailsRouteCell> allInRouteDetails);

    void setComplete(boolean complete);

    /**
     * Maps an integer footer type to its message text, which setFooterMessage can then show.
     */
    String getFooterMessage(int type);

    void setFooterMessage(String message);

    void showTransitSwitch(boolean show);

    void showShowTransit();

    void sortJourneys(ResultsModelV5Dto resultsModelV5Dto, LinkedHashSet<String> journeyIdList, OrderingContainer orderingContainer);
}
