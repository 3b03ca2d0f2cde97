/*
 * Shows a list of journey cells sorted by departure and keeps it in step with an earlier/later
 * hour wheel and with pull-to-load at the list edges. Journey batches arrive through addJourneys,
 * collect in journeyOverviewCellViewModels, and reach the adapter through displayFilteredJourneys.
 * Tapping a wheel hour either scrolls to journeys already loaded or asks the presenter to fetch
 * that hour. The tapped slot is queued in queueTimeSlotScroll and consumed when
 * showEarlierLaterLoading(false, …) closes the loading overlay. Scrolling the list by hand moves
 * the wheel back, except for one second after a programmatic scroll, and many view calls do
 * nothing or return defaults while the fragment is not added.
 */
package com.ellaro.rosie.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.binder.MMResultsBinder;
import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.model.parameter.SlimJourneyOrderings;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.SREarlierButtonModel;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.tracking.model.EarlierLaterModel;
import com.ellaro.rosie.ui.CustomRecyclerView;
import com.ellaro.rosie.ui.GoCustomLayoutManager;
import com.ellaro.rosie.ui.adapter.SingleModeRecyclerResultsAdapter;
import com.ellaro.rosie.ui.results_lists.LayoutType;
import com.ellaro.rosie.ui.results_lists.ResultListPresenter;
import com.ellaro.rosie.ui.results_lists.ResultView;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView;
import com.ellaro.rosie.ui.view.ResultListEmptyView;
import com.ellaro.rosie.util.TimerUtil;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.viewmodel.FiltersViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import com.google.common.base.Optional;

import timber.log.Timber;

/**
 * Subclasses must set adapter, resultListPresenter, mConfigService, filtersViewModel, mEmptyView
 * and the departure and return dates before the methods that read them run, since none of them is
 * assigned here.
 */
public abstract class BaseSearchResultsFragment extends BaseFragment implements ResultView, EarlierLaterWheelView.WheeViewListener {
    protected SingleModeRecyclerResultsAdapter adapter;
    protected ConfigService mConfigService;
    ResultListPresenter resultListPresenter;
    SharedPreferenceService sharedPreferences;
    @BindView(R.id.search_results_list)
    CustomRecyclerView mListView;
    ResultListEmptyView mEmptyView;
    protected BetterDateTime mDepartureDate;
    protected BetterDateTime mReturnDate;
    FiltersViewModel filtersViewModel;

    @BindView(R.id.earlierLaterWheelView)
    EarlierLaterWheelView earlierLaterWheelView;
    @BindView(R.id.swipeContainer)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.earlierLaterWheelView_progress)
    ProgressBar earlierLaterWheelView_progress;

    @BindView(R.id.earlier_later_fade_view)
    RelativeLayout earlier_later_fade_view;

    @BindView(R.id.earlier_later_fade_view_bottom)
    View earlier_later_fade_view_bottom;

    /**
     * Slot to scroll to when the loading overlay next closes; null means no scroll is pending.
     * Wheel taps and resetAutoScroll set it, and showEarlierLaterLoading clears it.
     */
    protected String queueTimeSlotScroll = null;
    /**
     * Last slot requested. getCurrentTimeSlot returns it, and getFirstTimeSlot and getLastTimeSlot
     * read it for the range lookup before they overwrite it.
     */
    protected String timeSlotLoading = null;
    /**
     * Chooses whether the queued scroll matches hour and minute (true) or the hour only (false).
     * Wheel taps set it to false, and it returns to true once the queued scroll has run.
     */
    boolean exactMatch = true;

    /**
     * True from the start of a programmatic smooth scroll until one second later, so that the
     * scroll listener does not push the wheel while the list is being moved for it.
     */
    boolean isListScrolling = false;


    /**
     * Each scroll tick resyncs the wheel with the top visible journey; this listener is only
     * registered in the v2 earlier/later flow.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            selectWheelViewIndexWhileScrolling(false);
        }
    };

    /**
     * Posting runs the hour-only scroll after the wheel view's queued work.
     */
    public void onWheelItemSelected(final String wheelTimeSlot) {
        earlierLaterWheelView.post(new Runnable() {
            @Override
            public void run() {
                scrollToTimeSlot(wheelTimeSlot, false);
            }
        });
    }

    /**
     * Sorts the cells by departure time, then scrolls to the first cell whose departure slot
     * equals wheelTimeSlot. For EARLIER it scrolls to the first journey and for LATER to the last.
     * If nothing matches, the offset stays 0 and the list goes to the top.
     */
    protected synchronized void scrollToTimeSlot(String wheelTimeSlot, boolean matchExact) {

        final int scrollingOffset;
        int selectedOffset = 0;

        if (isAdded()) {
            // Sorting first makes the index found below match the order on screen.
            adapter.sortJourneys(new OrderingContainer(SlimJourneyOrderings.instance().getDepartureTimeOrdering(),
                    SortByMode.DEPARTURE_TIME), true);
        }

        // For hour-only matching the target is cut to its first two characters, so "14:30" becomes
        // getHourString(14), the same form the cells take below, and any 14:xx departure matches.
        // EARLIER, LATER or other text that is not a number fails the parse and stays as given.
        if (!matchExact) {
            try {
                wheelTimeSlot = TimerUtil.getHourString(Integer.parseInt(wheelTimeSlot.substring(0, 2)));
            } catch (Exception e) {
            }
        }

        // Only journey cells are compared, but i is the adapter position, so button, footer and
        // spacer rows still count toward the offset.
        for (int i = 0; i < adapter.getArrayTotalJourneysSize(); i++) {
            if (adapter.getItemAt(i) != null && adapter.getItemAt(i) instanceof JourneyOverviewCellViewModel) {
                int hour = adapter.getItemAt(i).getDepartureDatetime().getHourOfDay();
                int minute = adapter.getItemAt(i).getDepartureDatetime().getMinOfHour();
                String timeSlot;
                if (matchExact) {
                    timeSlot = TimerUtil.getHourString(hour, minute);
                } else {
                    timeSlot = TimerUtil.getHourString(hour);
                }

                if (wheelTimeSlot.equals(LayoutType.EARLIER.name()) || wheelTimeSlot.equals(LayoutType.LATER.name())) {
                    // EARLIER stops at the first journey; LATER never breaks, so the index of the
                    // last journey wins.
                    if (wheelTimeSlot.equals(LayoutType.EARLIER.name())) {
                        TimerUtil.getHourString(hour, minute);
                        selectedOffset = i;
                        break;
                    } else {
                        TimerUtil.getHourString(hour, minute);
                        selectedOffset = i;
                    }
                } else {
                    if (timeSlot.equals(wheelTimeSlot)) {
                        TimerUtil.getHourString(hour, minute);
                        selectedOffset = i;
                        break;
                    }
                }
            }
        }
        scrollingOffset = selectedOffset;

        if (scrollingOffset >= 0) {
            try {
                // Set before posting so that the listener ignores the scroll events this smooth
                // scroll produces.
                isListScrolling = true;
                mListView.post(new Runnable() {
                    public void run() {
                        mListView.getLayoutManager().smoothScrollToPosition(mListView, null, scrollingOffset);
                        // Cleared a fixed 1000 ms after the scroll starts, not when it ends.
                        mListView.postDelayed(new Runnable() {
                            public void run() {
                                isListScrolling = false;
                            }

                        }, 1000);

                    }
                });
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    @Override
    public boolean areOtherViewsLoading() {
        return false;
    }

    protected OrderingContainer getOrderingContainer() {
        return getFiltersViewModel().transform(this instanceof InboundSearchResultsFragment).getOrderingContainer();
    }

    protected FiltersViewModel getFiltersViewModel() {
        return filtersViewModel;
    }

    ArrayList<JourneyOverviewCellViewModel> journeyOverviewCellViewModels = new ArrayList<>();

    /** The wheel's slot as the String slot this list works with, "hh:mm" as the wheel shows it in 24h. */
    @Override
    public void onWheelItemClicked(BetterDateTime time) {
        onWheelItemClicked(time.format("hh:mm"));
    }

    /**
     * A cell in the form the current tracking models take (JourneyDetailsDto): the cell's journey
     * id, mode and price on a blank journey.
     */
    static com.ellaro.rosie.model.JourneyDetailsDto toJourneyDetails(JourneyOverviewCellViewModel cell) {
        com.ellaro.rosie.model.JourneyDetailsDto dto = com.ellaro.rosie.model.JourneyDetailsDto.Companion.createInstanceForRN();
        // travelId is stored as its decimal string.
        dto.setJourneyId(String.valueOf(cell.travelId));
        // Mode and price are copied only when present; otherwise the blank instance keeps its own
        // values.
        if (cell.getTransportMode() != null) {
            dto.setTransportMode(cell.getTransportMode());
        }
        if (cell.getTotalPrice() != null) {
            dto.setPrice(cell.getTotalPrice());
        }
        return dto;
    }

    /** A String slot ("HH:mm") as the wheel's time: today at that hour, as the wheel builds its slots. */
    static BetterDateTime toWheelTime(String slot) {
        try {
            // For example, "09:00" gives the start of today plus nine hours. A null slot, a slot
            // shorter than two characters, or one whose first two characters are not a number,
            // such as EARLIER, ends in the catch and yields null.
            return BetterDateTime.today().plusHours(Integer.parseInt(slot.substring(0, 2)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hour-only jump from a wheel tap. If the filtered list is empty, the fade views and spinner
     * are shown and the presenter is asked to load that slot. The queued scroll then runs when
     * loading ends. Otherwise the list is redisplayed, sorted and scrolled at once. Any failure is
     * only printed.
     */
    public void onWheelItemClicked(final String time) {
        try {
            // Both are set before either branch. In the non-empty branch the queue also stays set,
            // so the next time the overlay closes it scrolls to this slot again.
            timeSlotLoading = time;
            queueTimeSlotScroll = time;
            exactMatch = false;
            ArrayList<JourneyOverviewCellViewModel> filteredList = getFilteredList();

            if (filteredList.isEmpty()) {
                showEarlierLaterLoading(true, true);
                resultListPresenter.onEarlierLaterSlotClicked(time);
            } else {
                // Passing false means no sort happens inside, hence the explicit sort below.
                displayFilteredJourneys(filteredList, false);
                resultListPresenter.addAllOtherViews();
                if (isAdded()) {
                    adapter.sortJourneys(new OrderingContainer(SlimJourneyOrderings.instance().getDepartureTimeOrdering(),
                            SortByMode.DEPARTURE_TIME), true);
                }
                earlierLaterWheelView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToTimeSlot(time, false);
                    }
                });
            }
            // The tap is tracked in both branches, with the presenter's departure and arrival
            // positions and the raw tapped slot.
            mEventsAware.earlierLaterFilterClicked(new EarlierLaterModel(null, null,
                    resultListPresenter.getDeparturePosition(), resultListPresenter.getArrivalPosition(), time));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isTransitIncluded() {
        // Reads a static flag that every instance shares, not a per-fragment value.
        return MMResultsBinder.isTransitIncluded;
    }

    @Override
    public ArrayList<BetterDateTime> getCurrentEarlierLaterRange() {
        ArrayList<BetterDateTime> range = new ArrayList<>();
        for (String slot : getCurrentEarlierLaterSlots()) {
            range.add(toWheelTime(slot));
        }
        return range;
    }

    /**
     * Zero-padded hour slots, one per journey cell in adapter order. Departures at 7:10, 7:45 and
     * 13:05 give "07:00", "07:00", "13:00".
     */
    public ArrayList<String> getCurrentEarlierLaterSlots() {
        ArrayList<String> currentLoadedTimeSlots = new ArrayList<>();
        for (int i = 0; i < adapter.getArrayTotalJourneysSize(); i++) {
            if (adapter.getItemAt(i) != null && adapter.getItemAt(i) instanceof JourneyOverviewCellViewModel) {
                int hour = adapter.getItemAt(i).getDepartureDatetime().getHourOfDay();
                String timeSlot;
                if (hour < 10) {
                    timeSlot = "0" + hour + ":00";
                } else {
                    timeSlot = hour + ":00";
                }
                currentLoadedTimeSlots.add(timeSlot);
            }
        }

        return currentLoadedTimeSlots;
    }

    /**
     * show=true covers the list edges with the fade views, and showProgress decides whether the
     * wheel's own spinner shows as well. show=false ends loading: it runs any queued scroll, stops
     * the swipe indicator and hides the fade views.
     */
    protected void showEarlierLaterLoading(boolean show, boolean showProgress) {
        if (show) {
            if (showProgress) {
                earlierLaterWheelView_progress.setVisibility(View.VISIBLE);
            } else {
                earlierLaterWheelView_progress.setVisibility(View.GONE);
            }
            earlier_later_fade_view.setVisibility(View.VISIBLE);
            earlier_later_fade_view_bottom.setVisibility(View.VISIBLE);

        } else {
            // The queue and exactMatch are reset after scrolling, so each queued scroll runs once.
            if (queueTimeSlotScroll != null) {
                earlierLaterWheelView.refreshCrossedOutRange();
                scrollToTimeSlot(queueTimeSlotScroll, exactMatch);
                queueTimeSlotScroll = null;
                exactMatch = true;
            }
            swipyRefreshLayout.setRefreshing(false);
            earlier_later_fade_view.setVisibility(View.GONE);
            earlier_later_fade_view_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetAutoScroll(String earlierLater) {
        // Only stores the slot. It is scrolled to on the next showEarlierLaterLoading(false, …)
        // with the current exactMatch, and scrollToTimeSlot handles EARLIER and LATER by name.
        queueTimeSlotScroll = earlierLater;
    }

    /**
     * Maps the departure hour of the first fully visible journey to a wheel index. If the top row
     * is the earlier button, the row below it is used, and ifFirst=true makes the call act only in
     * that case. Example: today at 10:xx gives an offset of 10, so a top journey at 13:00 selects
     * index 3. On another day the offset is 6, so the same journey selects index 7.
     */
    public synchronized void selectWheelViewIndexWhileScrolling(boolean ifFirst) {
        if (!isListScrolling) {
            try {
                BaseJourneyOverviewCellViewModel baseJourneyOverviewCellViewModel = adapter.getItemAt(((GoCustomLayoutManager) mListView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
                if (baseJourneyOverviewCellViewModel instanceof SREarlierButtonModel) {
                    baseJourneyOverviewCellViewModel = adapter.getItemAt(((GoCustomLayoutManager) mListView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() + 1);
                } else if (ifFirst) {
                    return;
                }
                if (baseJourneyOverviewCellViewModel instanceof JourneyOverviewCellViewModel) {
                    int selectedTime = baseJourneyOverviewCellViewModel.getDepartureDatetime().getHourOfDay();

                    selectedTime = selectedTime - getTodayOffset();
                    earlierLaterWheelView.selectIndex(selectedTime);
                }
            } catch (Exception e) {
                // Any failure, such as a layout manager that is not a GoCustomLayoutManager, is
                // only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showEarlierLaterWheel(boolean show) {
        // Only the v2 flow sets up pull-to-load and the scroll sync. Otherwise the wheel never
        // follows scrolling.
        if (mConfigService.isEalierLaterV2Enabled()) {
            //Disable the swipy layout
            swipyRefreshLayout.setEnabled(false);
            swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
            //Set the callback
            swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(SwipyRefreshLayoutDirection direction) {
                    // A top pull loads journeys earlier than the first loaded slot and a bottom
                    // pull loads later ones after the last. Both show the fade views without the
                    // wheel spinner, and showEarlierLaterLoading(false, …) later stops the swipe
                    // indicator.
                    switch (direction) {
                        case TOP:
                            showEarlierLaterLoading(true, false);
                            resultListPresenter.onEarlierButtonClicked(getFirstTimeSlot());
                            mEventsAware.earlierLaterPullDown();
                            break;
                        case BOTTOM:
                            showEarlierLaterLoading(true, false);
                            resultListPresenter.onLaterButtonClicked(getLastTimeSlot());
                            mEventsAware.earlierLaterPullUp();
                            break;
                    }
                }
            });
            mListView.addOnScrollListener(onScrollListener);
        } else {
            swipyRefreshLayout.setEnabled(false);
        }

        int todayOffset = getTodayOffset();

        // The wheel starts at the presenter's first available time, taken as today at that hour,
        // or null if it cannot be parsed. It uses the same offset as
        // selectWheelViewIndexWhileScrolling.
        earlierLaterWheelView.showEarlierLaterWheel(show, toWheelTime(resultListPresenter.getFirstAvailableTime()), todayOffset);
        earlierLaterWheelView.setWheeViewListener(this);
    }

    /**
     * Gives the hour that wheel index 0 stands for: the search date's hour when that date is
     * today, else 6. Outbound lists read the departure date and all others the return date, which
     * must then be non-null. Example: a departure today at 15:20 gives 15, and a departure
     * tomorrow gives 6.
     */
    public int getTodayOffset() {
        int todayOffset = -1;

        if (this instanceof OutboundSearchResultsFragment) {
            if (android.text.format.DateUtils.isToday(mDepartureDate.getTimeInMilliSeconds())) {
                todayOffset = mDepartureDate.getHourOfDay();
            }
        } else {
            if (android.text.format.DateUtils.isToday(mReturnDate.getTimeInMilliSeconds())) {
                todayOffset = mReturnDate.getHourOfDay();
            }
        }

        if (todayOffset < 0) {
            todayOffset = 6; //any value between 0-6 for having no pastTimeSlots to display
        }
        return todayOffset;
    }

    public String getLastTimeSlot() {
        // The current slot is read before timeSlotLoading is overwritten below, so the range comes
        // from the previous request.
        ArrayList<String> ranges = resultListPresenter.getCurrentEarlierLaterRange(getCurrentTimeSlot());
        String lastSlot = null;
        if (!ranges.isEmpty()) {
            lastSlot = ranges.get(ranges.size() - 1);
        }
        // The adapter resolves the slot from the last range entry, or from null when the range is
        // empty, and the result becomes the new current slot.
        timeSlotLoading = adapter.getLastTimeSlot(lastSlot);
        return timeSlotLoading;
    }

    /**
     * Same as getLastTimeSlot but from the first range entry; it also overwrites timeSlotLoading.
     */
    public String getFirstTimeSlot() {
        ArrayList<String> ranges = resultListPresenter.getCurrentEarlierLaterRange(getCurrentTimeSlot());
        String firstSlot = null;
        if (!ranges.isEmpty()) {
            firstSlot = ranges.get(0);
        }
        timeSlotLoading = adapter.getFirstTimeSlot(firstSlot);
        return timeSlotLoading;
    }

    @Override
    public String getCurrentTimeSlot() {
        return timeSlotLoading;
    }

    public void initView() {

        // Pulling starts disabled; every setEnabled call in this class passes false.
        swipyRefreshLayout.setEnabled(false);
        swipyRefreshLayout.setColorSchemeResources(R.color.oystr_mid_blue);

        earlierLaterWheelView_progress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.oystr_mid_blue), android.graphics.PorterDuff.Mode.MULTIPLY);

    }

    /**
     * With isFiltered=true the given cells are shown as they are and not stored. Otherwise they
     * are appended to the master list. What is then shown is getFilteredList() when earlier/later
     * is on, or the master list itself when it is off. Shadows are shown only in landscape and are
     * never hidden here.
     */
    public void addJourneys(Collection<JourneyOverviewCellViewModel> slimJourneys, boolean isFiltered, boolean clearAndSort, View resultsShadowRight, View resultsShadowLeft) {
        Timber.e("filterTrace clearAndSort " + clearAndSort + " isFiltered " + isFiltered);
        ArrayList<JourneyOverviewCellViewModel> filteredList;
        if (isFiltered) {
            Timber.e("filterTrace filteredList isFiltered");
            filteredList = new ArrayList<>();
            filteredList.addAll(slimJourneys);
        } else {
            Timber.e("filterTrace filteredList slimJourneys");
            // The master list only grows; nothing in this class removes from it, so each
            // unfiltered batch adds to the earlier ones.
            journeyOverviewCellViewModels.addAll(slimJourneys);
            if (resultListPresenter.isEarlierLaterEnabled()) {
                Timber.e("filterTrace filteredList isEarlierLaterEnabled");
                filteredList = getFilteredList();
            } else {
                Timber.e("filterTrace filteredList e/l disabled");
                filteredList = journeyOverviewCellViewModels;
            }
        }

        Timber.e("filterTrace filteredList " + filteredList.size());
        displayFilteredJourneys(filteredList, clearAndSort);
        if (ViewUtil.isLandscape(getResources())) {
            resultsShadowRight.setVisibility(View.VISIBLE);
            resultsShadowLeft.setVisibility(View.VISIBLE);
        }
    }

    protected void displayFilteredJourneys(List<JourneyOverviewCellViewModel> filteredList, boolean clearAndSort) {
        try {
            // The adapter is cleared when clearAndSort is set. It is also cleared when there is
            // something to show and earlier/later is on, or when the list is the master list
            // itself (identity, not equality). Otherwise the rows are appended. An empty list
            // never clears the adapter unless clearAndSort is set.
            if ((!filteredList.isEmpty() && (resultListPresenter.isEarlierLaterEnabled() || filteredList == journeyOverviewCellViewModels)) || clearAndSort) {
                adapter.clearTotalJourneys();
            }

            // A fresh list is passed, so the adapter never receives the master list object.
            List<JourneyOverviewCellViewModel> displayedJourneys = new ArrayList<>();
            displayedJourneys.addAll(filteredList);
            Timber.d("filterTrace displayedJourneys " + displayedJourneys.size());
            adapter.addJourneys(displayedJourneys);

            if (clearAndSort) {
                adapter.sortJourneys(new OrderingContainer(SlimJourneyOrderings.instance().getDepartureTimeOrdering(),
                        SortByMode.DEPARTURE_TIME), true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Optional<SearchResultsV5Aggregator> getTransitAggregatorSlimV5() {
        try {
            if (isAdded()) {
                // While detached, or if the activity is not a SearchResultsActivity, the result is
                // null, not an absent Optional, so callers must check for null.
                return ((SearchResultsActivity) getActivity()).getTransitDataSource();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The base version returns the master list itself, not a copy. The identity check in
     * displayFilteredJourneys depends on this when a subclass returns a narrower list.
     */
    protected ArrayList<JourneyOverviewCellViewModel> getFilteredList() {
        return journeyOverviewCellViewModels;
    }

    @Override
    public void showEarlierButton(String text) {
        adapter.showEarlierButton(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when checkInternet() returns true; the click also moves
                // timeSlotLoading through getFirstTimeSlot.
                if (checkInternet()) {
                    resultListPresenter.onEarlierButtonClicked(getFirstTimeSlot());
                }
            }
        });
    }

    @Override
    public void showLaterButton(String text) {
        adapter.showLaterButton(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInternet()) {
                    resultListPresenter.onLaterButtonClicked(getLastTimeSlot());
                }
            }
        });
    }


    @Override
    public void addAlternateJourneys(TreeMap<Integer, Set<JourneyOverviewCellViewModel>> notInOld, OrderingContainer orderingContainer) {
        if (isAdded()) {
            adapter.addAlternateJourneys(notInOld, orderingContainer);
        }
    }

    @Override
    public void removeJourneys(List<Integer> viewPositions) {
        if (isAdded()) {
            // Sorting from high to low keeps the positions still to be removed valid. For [2, 5],
            // removing 5 first leaves 2 in place, while removing 2 first would shift 5 to 4. The
            // caller's list is sorted in place.
            Collections.sort(viewPositions, Collections.reverseOrder());
            for (int i = 0; i < viewPositions.size(); i++) {
                adapter.removeJourney(viewPositions.get(i));
            }
            // One full refresh after all removals.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addEmptySpace() {
        if (isAdded()) {
            adapter.addEmptySpace();
        }
    }

    @Override
    public List<JourneyOverviewCellViewModel> getAllJourneys() {
        return isAdded() ? adapter.getAllJourneys() : new ArrayList<JourneyOverviewCellViewModel>();
    }

    @Override
    public void disableSwipeyView(SwipyRefreshLayoutDirection direction) {
        if (isAdded()) {
            // Every case disables pulling. TOP and BOTTOM also set the direction to the opposite
            // edge, which is the only edge that pulls if the layout is enabled again.
            switch (direction) {
                case TOP:
                    swipyRefreshLayout.setEnabled(false);
                    swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
                    break;
                case BOTTOM:
                    swipyRefreshLayout.setEnabled(false);
                    swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    break;
                case BOTH:
                    swipyRefreshLayout.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void removeEarlierButton() {
        if (isAdded()) {
            adapter.removeEarlierButton();
        }
    }

    @Override
    public void removeLaterButton() {
        if (isAdded()) {
            adapter.removeLaterButton();
        }
    }

    @Override
    public void toggleEarlierButton(boolean isLoading) {
        if (isAdded()) {
            adapter.showEarlierLoader(isLoading);
        }
    }

    @Override
    public void toggleLaterButton(boolean isLoading) {
        if (isAdded()) {
            adapter.showLaterLoader(isLoading);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        //duff method needed for compliance with the ResultView interface.
    }

    @Override
    public int getJourneyPosition(JourneyOverviewCellViewModel journeyOverviewCell) {
        // -1 while detached.
        return isAdded() ? adapter.getPosition(journeyOverviewCell) : -1;
    }

    @Override
    public int getJourneyCount() {
        return isAdded() ? adapter.getCount() : 0;
    }

    public boolean isLegDetailsOpen() {
        return isAdded() ? ((SearchResultsActivity) getActivity()).isLegDetailsOpen() : false;
    }

    @Override
    public SearchMode getSelectedSearchMode() {
        // Falls back to directtrain while detached.
        return isAdded() ? ((SearchResultsActivity) getActivity()).getSelectedSearchMode() : SearchMode.directtrain;
    }

    @Override
    public void displayNonOptimizedMessage(String countryname) {
        if (isAdded()) {
            mEmptyView.displayCountryNotOptimized(countryname);
        }
    }

    @Override
    public void display90DaysOffsetNotification(String message, int days) {
        if (isAdded()) {
            mEmptyView.display90DaysOffsetNotification(message, days);
        }
    }

    @Override
    public void setSearchMode(SearchMode searchMode) {
        if (isAdded()) {
            mEmptyView.setSearchMode(searchMode);
        }
    }

    @Override
    public String getFooterMessage(int stringId) {
        // Returns an empty string while detached, because getString needs an attached fragment.
        return isAdded() ? getString(stringId) : new String("");
    }

    @Override
    public void setFooterMessage(String footerMessage) {
        if (isAdded()) {
            adapter.addFooterCell(footerMessage);
        }
    }

    @Override
    public void setActionListener(ResultListEmptyView.ActionListener listener) {
        if (isAdded()) {
            mEmptyView.setActionListener(listener);
        }
    }
}
