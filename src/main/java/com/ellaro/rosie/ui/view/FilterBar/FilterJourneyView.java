/*
 * Provides a bottom filter panel for journey search results that holds sort choices (price,
 * duration, departure), a stop-count choice (direct, one change, two or more) and a departure-hour
 * range bar. Clicking a sort or change bar updates the selection state and stores the active
 * ordering or stop cap. It then notifies the registered sort or filter listener and logs an
 * analytics event. Callers get predicates from getFilter, getLeftPin and their V5 and alternate
 * variants. These read currentMaxStops and the range bar's selected values each time they are
 * applied, so they follow later changes to the filters. Showing, hiding and the loader animation
 * are handed to mBehavior and fabLoader. Several members assume the hosting context is a
 * SearchResultsActivity.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import android.content.Context;
import android.graphics.Typeface;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.component.EllaRoGraph;
import com.ellaro.rosie.model.JourneyDetailOverviewV5;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.model.SortByMode;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.SlimJourney;
import com.ellaro.rosie.model.parameter.SlimJourneyOrderings;
import com.ellaro.rosie.model.viewmodel.FilterViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.ui.CustomTypefaceSpan;
import com.ellaro.rosie.ui.animation.ResultsViewBottomBarAnimationBehavior;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.PositionOffsetListener;
import com.ellaro.rosie.ui.view.RangeSeekBar;
import com.ellaro.rosie.util.FontCache;
import com.ellaro.rosie.util.ScopedContext;
import com.ellaro.rosie.util.filter.AppUtil;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;

import hirondelle.date4j.BetterDateTime;

import java.util.List;

import net.tribe7.common.base.Predicate;

public class FilterJourneyView extends CoordinatorLayout implements FilterViewModel, PositionOffsetListener {

    /**
     * Chooses which SearchResultsActivity check shouldShow uses; it defaults to the outbound case.
     */
    private boolean isInbound = false;

    public FilterUpdateListener getListener() {
        return listener;
    }

    /**
     * The mode strings are display labels only. The stop caps that the predicates actually use are
     * set in setChangeFilter.
     */
    public enum ChangeFilter {
        DIRECT("0"), ONE("1"), TWO_PLUS("2+");

        public String mode;

        ChangeFilter(String mode) {
            this.mode = mode;
        }
    }

    FilterBar filterPrice;

    FilterBar filterDuration;

    FilterBar filterDeparture;

    FilterBar filterDirect;

    FilterBar filterOneChange;

    FilterBar filterTwoPlus;

    RangeSeekBar<Integer> rangeDays;

    CustomTextView txtTotalResults;

    CustomTextView txtDeparture;

    CustomTextView txtChangeLbl;

    View shadowGradient;

    FabLoader fabLoader;

    /**
     * Read at apply time by getFilter, getFilterV5 and getAlternateFilter. Changing it therefore
     * changes the result of predicates that were handed out earlier.
     */
    private int currentMaxStops;

    private int initialMaxStops;

    /**
     * Replaced by setSortFilter with a fresh ordering, or stored as given by
     * setSortOrderContainer. This is the value passed to onSortApplied.
     */
    private OrderingContainer orderingContainer;

    private TimeOrderingContainer timeOrderingContainer;

    private ChangeFilter changeFilters;

    private SortByMode sortFilters;

    private FilterUpdateListener listener;

    /**
     * Not assigned in this class, yet onPositionOffsetChanged, shouldShow and removeView
     * dereference it. It must be set before any of those run.
     */
    ResultsViewBottomBarAnimationBehavior mBehavior;

    private TimeUpdateListener timeUpdateListener;

    /**
     * Used by reset as the ordering to go back to. It must be set through setInitialOrdering
     * first, because setDefaultFiltering calls getOrderingMode() on it.
     */
    private OrderingContainer initialOrdering;

    FloatingActionButton floatingActionButton;

    private List<FilterViewModel> filterViewModels;

    /**
     * Decides whether setSortFilter calls the sort listener. Once any click handler sets it to
     * true, it stays true until setDefaultFiltering overwrites it.
     */
    private boolean shdSort;

    private SortUpdateListener sortUpdateListener;

    public FilterJourneyView(Context context) {
        this(context, null);
    }

    /**
     * In edit mode there is no graph, so injection is skipped. Otherwise the context must be a
     * ScopedContext or a BaseActivity whose application is EllaRoApplication, or the cast throws.
     */
    public FilterJourneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            final EllaRoGraph applicationGraph;
            if (context instanceof ScopedContext) {
                applicationGraph = ((ScopedContext) context).getGraph();
            } else {
                applicationGraph = ((EllaRoApplication) ((BaseActivity) context).getApplication()).getApplicationGraph();
            }
            applicationGraph.inject(this);
        }
    }

    public void setInbound(boolean inbound) {
        isInbound = inbound;
    }

    @Override
    protected void onFinishInflate() {
        // The six filter bars get lambdas to their handlers, and the remaining views are only
        // looked up. fabLoader has to be found before floatingActionButton, which is searched
        // inside it.
        super.onFinishInflate();
        filterPrice = findViewById(R.id.filter_price);
        filterPrice.setOnClickListener(v -> onPriceClicked());
        filterDuration = findViewById(R.id.filter_duration);
        filterDuration.setOnClickListener(v -> onDurationClicked());
        filterDeparture = findViewById(R.id.filter_departure);
        filterDeparture.setOnClickListener(v -> onDepartureClicked());
        filterDirect = findViewById(R.id.filter_direct);
        filterDirect.setOnClickListener(v -> onDirectClicked());
        filterOneChange = findViewById(R.id.filter_one_change);
        filterOneChange.setOnClickListener(v -> onOneClicked());
        filterTwoPlus = findViewById(R.id.filter_two_plus);
        filterTwoPlus.setOnClickListener(v -> onTwoClicked());
        rangeDays = findViewById(R.id.rangeDays);
        txtTotalResults = findViewById(R.id.txt_total_results);
        txtDeparture = findViewById(R.id.txt_departure);
        txtChangeLbl = findViewById(R.id.txtChangeLbl);
        shadowGradient = findViewById(R.id.shadow_gradient);
        fabLoader = findViewById(R.id.fabLoader);
        // The button lives inside fabLoader, so fabLoader must already be looked up above.
        floatingActionButton = (FloatingActionButton) fabLoader.findViewById(R.id.floatingActionButton);
        if (!isInEditMode()) {
            // Quantity 2 selects the plural form of the stops string. The next two steps force the
            // first letter to upper case and the rest to lower case; for example "CHANGES" would
            // become "Changes".
            String changes = getResources().getQuantityString(R.plurals.leg_overview_cell_number_of_stops, 2);
            changes = AppUtil.capitalizeSentenceCase(changes);
            txtChangeLbl.setText(changes.substring(0, 1).toUpperCase() + changes.substring(1).toLowerCase());
            // Lets interim values come in while the thumbs are dragged, so the departure label
            // updates live. Listeners are only notified once the values are final.
            rangeDays.setNotifyWhileDragging(true);
            rangeDays.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> rangeSeekBar, Integer minValue, Integer maxValue) {
                    if (timeUpdateListener != null) {
                        timeUpdateListener.onTimeChanged(new TimeOrderingContainer(minValue, maxValue));
                        AnalyticsHelper.simpleEventCallback(getResources().getString(R.string.analytics_category_filter), getResources().getString(R.string.analytics_category_filter_depature_date), String.format("%02d:00 : %02d:00", minValue, maxValue));
                    }
                }

                @Override
                public void onRangeSeekBarInterimValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    // Dragging only rewrites the label and does not notify anyone.
                    setInitTime(minValue, maxValue);
                }
            });
        }
    }

    /**
     * shdSort is assigned first so that the setSortFilter call below knows whether to notify.
     * setChangeFilter notifies the filter listener no matter what shdSort is. The stored container
     * is replaced by setSortFilter whenever its mode is one of the three handled cases. The label
     * and the range bar end up at 00:00–24:00.
     */
    public void setDefaultFiltering(OrderingContainer orderingContainer, boolean shdUpdate) {
        shdSort = shdUpdate;
        setSortOrderContainer(orderingContainer);
        setChangeFilter(ChangeFilter.TWO_PLUS);
        setSortFilter(orderingContainer.getOrderingMode());
        setInitTime(0, 24);
        rangeDays.setSelectedMinValue(0);
        rangeDays.setSelectedMaxValue(24);
    }

    @Override
    public boolean atDefaultFiltering() {
        // changeFilters is null until setChangeFilter has run, so this needs setDefaultFiltering
        // or a change click first. The default is two-plus changes with the full 0–24 range.
        return changeFilters.equals(ChangeFilter.TWO_PLUS) && rangeDays.getSelectedMaxValue() == 24
                && rangeDays.getSelectedMinValue() == 0;
    }

    /**
     * Builds a label of the form "departure label: HH:00 - HH:00". The label part, including ": ",
     * is set semibold and the time part regular; for example 6 and 18 give "06:00 - 18:00" after
     * the label.
     */
    private void setInitTime(int minValue, int maxValue) {
        String dept = getResources().getString(R.string.booked_journey_departure) + ": ";
        String time = String.format("%02d:00 - %02d:00", minValue, maxValue);
        Typeface semibold = FontCache.get("Semibold", getContext());
        Typeface regular = FontCache.get("Regular", getContext());
        SpannableStringBuilder string = new SpannableStringBuilder(
                dept + time);
        string.setSpan(new CustomTypefaceSpan("", semibold), 0, dept.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new CustomTypefaceSpan("", regular), dept.length(),
                string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        txtDeparture.setText(string);
    }

    /**
     * Sets the current cap as well, so the stop predicates use the initial value until a change
     * filter is applied.
     */
    public void setInitialMaxStops(int initialMaxStops) {
        this.initialMaxStops = initialMaxStops;
        this.currentMaxStops = initialMaxStops;
    }

    public void setInitialOrdering(OrderingContainer orderingContainer) {
        this.initialOrdering = orderingContainer;
    }

    /**
     * Selects exactly one of the three sort bars and builds a matching ordering. A mode not listed
     * in the switch leaves the ordering and the bar selection unchanged, and a null mode throws.
     * The sort listener is called only when shdSort is true and both the listener and the
     * container are present.
     */
    public void setSortFilter(SortByMode sortByMode) {
        SlimJourneyOrderings orderings = SlimJourneyOrderings.instance();
        this.sortFilters = sortByMode;
        switch (sortByMode) {
            case DEPARTURE_TIME:
                this.orderingContainer = new OrderingContainer(orderings.getDepartureTimeOrdering(), SortByMode.DEPARTURE_TIME);
                filterDeparture.setSelected(true);
                filterDuration.setSelected(false);
                filterPrice.setSelected(false);
                break;
            case PRICE:
                this.orderingContainer = new OrderingContainer(orderings.getPriceOrdering(), SortByMode.PRICE);
                filterDeparture.setSelected(false);
                filterDuration.setSelected(false);
                filterPrice.setSelected(true);
                break;
            case DURATION:
                this.orderingContainer = new OrderingContainer(orderings.getDurationOrdering(), SortByMode.DURATION);
                filterDeparture.setSelected(false);
                filterDuration.setSelected(true);
                filterPrice.setSelected(false);
                break;
        }
        if (shdSort && sortUpdateListener != null && this.orderingContainer != null) {
            sortUpdateListener.onSortApplied(this.orderingContainer);
        }
    }

    public CustomTextView getTotalResults() {
        return txtTotalResults;
    }

    /**
     * Stores the choice, selects one change bar and sets the cap: 0 for DIRECT, 1 for ONE, and
     * 1000 for TWO_PLUS, which lets any realistic stop count through. The filter listener is
     * notified whenever both it and the view-model list were given, with no check of shdSort.
     */
    public void setChangeFilter(ChangeFilter changeFilter) {
        this.changeFilters = changeFilter;
        setEnabled(false);
        switch (changeFilter) {
            case DIRECT:
                filterDirect.setSelected(true);
                filterOneChange.setSelected(false);
                filterTwoPlus.setSelected(false);
                currentMaxStops = 0;
                break;
            case ONE:
                filterDirect.setSelected(false);
                filterTwoPlus.setSelected(false);
                filterOneChange.setSelected(true);
                currentMaxStops = 1;
                break;
            case TWO_PLUS:
                filterDirect.setSelected(false);
                filterTwoPlus.setSelected(true);
                filterOneChange.setSelected(false);
                currentMaxStops = 1000;
                break;
        }
        if (listener != null && filterViewModels != null) {
            listener.onFiltersApplied(filterViewModels);
        }
    }

    public List<FilterViewModel> getFilterViewModels() {
        return filterViewModels;
    }

    /**
     * User clicks always turn on sort notifications before the sort is applied, so this call
     * reaches the sort listener.
     */
    public void onDepartureClicked() {
        shdSort = true;
        setSortFilter(SortByMode.DEPARTURE_TIME);
        AnalyticsHelper.simpleEventCallback(getResources().getString(R.string.analytics_category_filter),
                getResources().getString(R.string.analytics_category_filter_sort_departure));
    }

    public void onDurationClicked() {
        shdSort = true;
        setSortFilter(SortByMode.DURATION);
        AnalyticsHelper.simpleEventCallback(getResources().getString(R.string.analytics_category_filter),
                getResources().getString(R.string.analytics_category_filter_sort_duration));
    }

    public void onPriceClicked() {
        shdSort = true;
        setSortFilter(SortByMode.PRICE);
        AnalyticsHelper.simpleEventCallback(getResources().getString(R.string.analytics_category_filter),
                getResources().getString(R.string.analytics_category_filter_sort_price));
    }

    /**
     * setChangeFilter does not read shdSort, but setting it here also makes later programmatic
     * sort changes notify.
     */
    public void onDirectClicked() {
        shdSort = true;
        setChangeFilter(ChangeFilter.DIRECT);
        AnalyticsHelper.simpleEventCallback(getResources().getString(R.string.analytics_category_filter),
                getResources().getString(R.string.analytics_category_filter_changes_direct));
    }

    public void onOneClicked() {
        shdSort = true;
        setChangeFilter(ChangeFilter.ONE);
        AnalyticsHelper.simpleEventCallback(getResources().getString(R.string.analytics_category_filter),
                getResources().getString(R.string.analytics_category_filter_changes_one));
    }

    public void onTwoClicked() {
        shdSort = true;
        setChangeFilter(ChangeFilter.TWO_PLUS);
        AnalyticsHelper.simpleEventCallback(getResources().getString(R.string.analytics_category_filter),
                getResources().getString(R.string.analytics_category_filter_changes_multiple));
    }

    @Override
    public void onPositionOffsetChanged(Float v) {
        // The scroll offset is passed straight to mBehavior, which moves or animates this view.
        mBehavior.run(this, v);
    }

    @Override
    public void shouldShow(final boolean show) {
        boolean shouldManipulateFilterView = true;
        if (getContext() instanceof SearchResultsActivity) {
            if (isInbound) {
                if (!((SearchResultsActivity) getContext()).isLegDetailsOpen()) {
                    shouldManipulateFilterView = true;
                } else {
                    shouldManipulateFilterView = false;
                }
            } else {
                if (!((SearchResultsActivity) getContext()).isLegDetailsOrInboundOpen()) {
                    shouldManipulateFilterView = true;
                } else {
                    shouldManipulateFilterView = false;
                }
            }
        }
        if (show && shouldManipulateFilterView) {
            setVisibility(View.VISIBLE);
        }
        mBehavior.setActiveWithForce(this, show);

        mBehavior.setAnimationListener(new ResultsViewBottomBarAnimationBehavior.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (!show)
                    setVisibility(View.GONE);
            }
        });
    }


    /**
     * Requires onFinishInflate to have run; before that floatingActionButton is null.
     */
    public void setFilterButtonClickListener(OnClickListener onClickListener) {
        floatingActionButton.setOnClickListener(onClickListener);
    }

    @Override
    public void reset() {
        // Turns sort notifications on through setDefaultFiltering. The sort listener, and the
        // filter listener when it is set, both receive the restored defaults.
        setDefaultFiltering(initialOrdering, true);
    }

    @Override
    public Predicate<SlimJourney> getFilter() {
        // For example, with ONE selected (cap 1) a one-stop journey passes and a two-stop journey
        // fails. Switching to TWO_PLUS later makes the same predicate pass both.
        return new Predicate<SlimJourney>() {
            @Override
            public boolean apply(SlimJourney journey) {
                return journey.getStops() <= currentMaxStops;
            }
        };
    }

    @Override
    public Predicate<SlimJourney> getLeftPin() {
        return new Predicate<SlimJourney>() {
            @Override
            public boolean apply(SlimJourney journey) {

                // The hour range is half-open [min, max). With min 6 and max 18, a 17:59 departure
                // passes and an 18:00 departure fails, unlike filterJourney.
                return journey.getDepartureDatetime().getDateTime().getHour() >= rangeDays.getSelectedMinValue()
                        && journey.getDepartureDatetime().getDateTime().getHour() < rangeDays.getSelectedMaxValue();

            }
        };
    }

    @Override
    public Predicate<SlimJourneyV5Dto> getFilterV5() {
        return new Predicate<SlimJourneyV5Dto>() {
            @Override
            public boolean apply(SlimJourneyV5Dto journey) {
                return journey.stops <= currentMaxStops;
            }
        };
    }

    @Override
    public Predicate<SlimJourneyV5Dto> getLeftPinV5() {
        return new Predicate<SlimJourneyV5Dto>() {
            @Override
            public boolean apply(SlimJourneyV5Dto journey) {

                // For flight journeys, the first flight segment whose time is read without error
                // decides the result. If a segment throws, the stack trace is printed and the loop
                // moves on to the next segment. Non-flight journeys, and flights where no segment
                // decides, fall back to filterJourney on the journey's own departure time.
                if (journey.mode.equals(SegmentType.flight.toString())) {
                    for (JourneyDetailOverviewV5 segment : journey.segmentTypes) {

                        if (segment.getSegmentType() == TransportMode.flight) {
                            try {
                                BetterDateTime betterDateTime = segment.getDepartureTime();

                                // flights departing exactly on the upper full hour also pass
                                if(betterDateTime.getHourOfDay() >= rangeDays.getSelectedMinValue()
                                        && betterDateTime.getHourOfDay() < rangeDays.getSelectedMaxValue()){
                                    return true;
                                }
                                else if(betterDateTime.getHourOfDay() == rangeDays.getSelectedMaxValue() && betterDateTime.getMinOfHour() == 0){

                                    return true;
                                } else {

                                    return false;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return filterJourney(journey);
            }
        };
    }

    /**
     * Accepts hours in [min, max), plus a departure exactly on max:00. With min 6 and max 18,
     * 18:00 passes but 18:30 and 05:59 fail. With max 24 the extra case never applies, because an
     * hour of day never reaches 24.
     */
    protected boolean filterJourney(SlimJourneyV5Dto journey) {

        // journeys departing exactly on the upper full hour also pass
        if(journey.departureTime.getDateTime().getHour() >= rangeDays.getSelectedMinValue()
                && journey.departureTime.getDateTime().getHour() < rangeDays.getSelectedMaxValue()){
            return true;
        }
        else if(journey.departureTime.getDateTime().getHour() == rangeDays.getSelectedMaxValue() && journey.departureTime.getDateTime().getMinute() == 0){

            return true;
        } else {

            return false;
        }
    }

    @Override
    public Predicate<JourneyOverviewCellViewModel> getAlternateFilter() {
        return new Predicate<JourneyOverviewCellViewModel>() {
            @Override
            public boolean apply(JourneyOverviewCellViewModel journey) {
                // Same stop-cap rule as getFilter, applied to cell view models.
                return journey.getStops() <= currentMaxStops;
            }
        };
    }

    @Override
    public Predicate<JourneyOverviewCellViewModel> getAlternateLeftPin() {
        return new Predicate<JourneyOverviewCellViewModel>() {
            @Override
            public boolean apply(JourneyOverviewCellViewModel journey) {
                // Half-open like getLeftPin, with no extra case for a departure exactly on the
                // upper full hour.
                return journey.getDepartureDatetime().getDateTime().getHour() >= rangeDays.getSelectedMinValue()
                        && journey.getDepartureDatetime().getDateTime().getHour() < rangeDays.getSelectedMaxValue();

            }
        };
    }

    /**
     * Only stores the container; nothing else in this class changes as a result.
     */
    public void setUpdatedTime(TimeOrderingContainer updatedTime) {
        this.timeOrderingContainer = updatedTime;
    }

    public TimeUpdateListener getTimeUpdateListener() {
        return timeUpdateListener;
    }

    public void setTimeUpdateListener(TimeUpdateListener timeUpdateListener) {
        this.timeUpdateListener = timeUpdateListener;
    }

    /**
     * setChangeFilter notifies only when both the list and the listener are non-null. This list is
     * what it passes to onFiltersApplied.
     */
    public void setFilterUpdateListener(List<FilterViewModel> filterViewModels, FilterUpdateListener listener) {
        this.filterViewModels = filterViewModels;
        this.listener = listener;
    }

    /**
     * A null container keeps the current one. Registering the listener does not trigger a
     * notification.
     */
    public void setSortUpdateListener(OrderingContainer orderingContainer, SortUpdateListener sortUpdateListener) {
        if (orderingContainer != null) {
            this.setSortOrderContainer(orderingContainer);
        }
        this.sortUpdateListener = sortUpdateListener;
    }

    public int getInitialMaxStops() {
        return initialMaxStops;
    }

    public int getCurrentMaxStops() {
        return currentMaxStops;
    }

    public interface TimeUpdateListener {
        void onTimeChanged(TimeOrderingContainer timeOrderingContainer);
    }

    public interface FilterUpdateListener {
        void onFiltersApplied(List<FilterViewModel> filterViewModels);
    }

    public interface SortUpdateListener {
        void onSortApplied(OrderingContainer orderingContainer);
    }

    /**
     * Replaces the ordering without changing bar selection or notifying anyone. The next
     * setSortFilter call overwrites it.
     */
    public void setSortOrderContainer(OrderingContainer orderingContainer) {
        this.orderingContainer = orderingContainer;
    }


    public void showTotalResults(int count) {
        // count both selects the plural form and is formatted into it as a string.
        txtTotalResults.setText(String.format(getResources().getQuantityString(R.plurals.filter_results, count), String.valueOf(count)));
    }


    /**
     * This is an inner (non-static) class, so every instance needs an enclosing FilterJourneyView.
     * It holds the from and to hours reported by the range bar and compares them by value.
     */
    public final class TimeOrderingContainer {

        private final int fromTime;
        private final int toTime;

        public TimeOrderingContainer(int fromTime, int toTime) {
            this.fromTime = fromTime;
            this.toTime = toTime;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof TimeOrderingContainer)) return false;
            final TimeOrderingContainer other = (TimeOrderingContainer) o;

            if (getFromTime() != other.getFromTime()) return false;
            if (this.getToTime() != other.getToTime()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For example, from 6 and to 18 give (1·59+6)·59+18 = 3853.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFromTime();
            result = result * PRIME + this.getToTime();
            return result;
        }

        public int getFromTime() {
            return this.fromTime;
        }


        public int getToTime() {
            return this.toTime;
        }


        @Override
        public String toString() {
            return "FilterJourneyView.TimeOrderingContainer(fromTime=" + this.getFromTime() + ", toTime=" + this.getToTime() + ")";
        }
    }

    public void startLoader() {
        // Throws ClassCastException unless the context is a SearchResultsActivity. The view
        // becomes visible only while the inbound list is closed, but the loader always starts
        // animating.
        if (!((SearchResultsActivity) getContext()).isInboundOpen()) {
            setVisibility(VISIBLE);
        }
        fabLoader.animateView();
    }

    public void removeView() {
        // Clearing the animation listener stops a pending animation end from setting this view to
        // GONE after shouldShow(false).
        rangeDays.removeView();
        mBehavior.setAnimationListener(null);
    }

    public void stopAnimation() {
        // Stops the animation started by startLoader; visibility is left as it is.
        fabLoader.cancelAnimation();
    }

    public ChangeFilter getChangeFilter() {
        // Returns null until setChangeFilter has been called.
        return changeFilters;
    }
}
