/*
 * Holds a maximum-stops limit for journey lists and hands out predicates that test the limit
 * against three journey types, plus hour-window predicates on departure and arrival. The view
 * reports a chosen limit through onMaxNumberOfStopsSelected. Predicates compare against the fields
 * each time they are applied, so callers can keep them across selections. reset restores the
 * starting limit and, if setView attached a view, refreshes that view from this model.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.model.internal.SlimJourney;
import com.ellaro.rosie.ui.view.FilterStopNumberView;

import net.tribe7.common.base.Predicate;

public class FilterNumberStopsViewModel implements FilterViewModel, FilterStopNumberView.NumberOfStopsSelectionListener {

    /**
     * minTime starts at 0 and maxTime at 23, and no method here changes them, so the hour-window
     * predicates pass any hour from 0 to 23.
     */
    private int minTime;
    private int maxTime = 23;

    private FilterStopNumberView view;

    /**
     * The returned predicates read this field each time they are applied, not when they are
     * created, so a later selection changes predicates already handed out. Both start at 1000,
     * the view's "two or more" cap, so no journey is filtered out until a limit is picked.
     */
    private int currentMaxStops = 1000;
    private int initialMaxStops = 1000;

    public int getCurrentMaxStops() {
        return this.currentMaxStops;
    }

    /**
     * Attaches the view showing the limit, so that reset can show the restored limit in it.
     */
    public void setView(FilterStopNumberView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        // The limit is restored before the view is re-initialised from this model, so the view
        // shows the restored value; with no view attached only the field changes.
        this.currentMaxStops = initialMaxStops;
        if (null != view) {
            this.view.initWithViewModel(this);
        }
    }

    @Override
    public boolean atDefaultFiltering() {
        return currentMaxStops == initialMaxStops;
    }

    @Override
    public Predicate<SlimJourney> getFilter() {
        return new Predicate<SlimJourney>() {

            @Override
            public boolean apply(SlimJourney input) {
                // The bound is inclusive: with a limit of 1, a direct journey (0 stops) and a
                // one-stop journey pass, and a two-stop journey is dropped.
                return (input.getStops() <= currentMaxStops);
            }
        };
    }

    @Override
    public Predicate<SlimJourney> getLeftPin() {
        return new Predicate<SlimJourney>() {

            @Override
            public boolean apply(SlimJourney input) {
                // Only whole hours are compared and both bounds are inclusive, so an arrival at
                // 23:45 has hour 23 and passes when maxTime is 23.
                return (input.getDepartureDatetime().getDateTime().getHour() >= minTime) && (input.getArrivalDatetime().getDateTime().getHour() <= maxTime);
            }
        };
    }

    @Override
    public Predicate<SlimJourneyV5Dto> getFilterV5() {
        return new Predicate<SlimJourneyV5Dto>() {

            @Override
            public boolean apply(SlimJourneyV5Dto input) {
                return (input.stops <= currentMaxStops);
            }
        };
    }

    @Override
    public Predicate<SlimJourneyV5Dto> getLeftPinV5() {
        return new Predicate<SlimJourneyV5Dto>() {

            @Override
            public boolean apply(SlimJourneyV5Dto input) {
                return (input.departureTime.getDateTime().getHour() >= minTime) && (input.arrivalTime.getDateTime().getHour() <= maxTime);
            }
        };
    }

    @Override
    public Predicate<JourneyOverviewCellViewModel> getAlternateFilter() {
        return new Predicate<JourneyOverviewCellViewModel>() {

            @Override
            public boolean apply(JourneyOverviewCellViewModel input) {
                return (input.getStops() <= currentMaxStops);
            }
        };
    }

    @Override
    public Predicate<JourneyOverviewCellViewModel> getAlternateLeftPin() {
        return new Predicate<JourneyOverviewCellViewModel>() {

            @Override
            public boolean apply(JourneyOverviewCellViewModel input) {
                return (input.getDepartureDatetime().getDateTime().getHour() >= minTime) && (input.getArrivalDatetime().getDateTime().getHour() <= maxTime);
            }
        };
    }

    @Override
    public void onMaxNumberOfStopsSelected(int maxStops) {
        // The value is stored as given, with no range check and no call back into the view;
        // predicates already handed out use it on their next apply.
        this.currentMaxStops = maxStops;
    }
}
