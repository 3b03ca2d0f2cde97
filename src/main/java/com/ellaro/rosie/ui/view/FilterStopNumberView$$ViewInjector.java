/*
 * Binds ten children of a FilterStopNumberView from a source object: three radio buttons, a radio
 * group and six FilterBar captions. Each id is looked up through the finder in a fixed order, cast
 * to the field's type and stored. A missing id throws IllegalStateException naming the id and
 * field, and fields bound before it stay set. reset sets all ten fields back to null.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.FilterBar.FilterBar;

public class FilterStopNumberView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.ellaro.rosie.ui.view.FilterStopNumberView target, Object source) {
        View view;
        // The three radio buttons come first; they are the choices whose check changes
        // FilterStopNumberView turns into a stop limit for its listener.
        view = finder.findById(source, R.id.filter_stop_number_radio_nonstop);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_stop_number_radio_nonstop + "' for field 'mNonStop' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the id belongs to a view of another type; the null
        // check above does not catch that.
        target.mNonStop = (android.widget.RadioButton) view;

        view = finder.findById(source, R.id.filter_stop_number_radio_onestop);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_stop_number_radio_onestop + "' for field 'mOneStop' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mOneStop = (android.widget.RadioButton) view;

        view = finder.findById(source, R.id.filter_stop_number_radio_twoplus);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_stop_number_radio_twoplus + "' for field 'mTwoPlus' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTwoPlus = (android.widget.RadioButton) view;

        // The lookups do not depend on each other, so their order only decides which missing id is
        // reported first.
        view = finder.findById(source, R.id.filter_stop_number_radio_group);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_stop_number_radio_group + "' for field 'mSegmentedGroup' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSegmentedGroup = (android.widget.RadioGroup) view;

        // The six FilterBar captions are bound next, each with its own null check and cast.
        view = finder.findById(source, R.id.filter_price);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_price + "' for field 'filterPrice' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast succeeds only when the view found is a FilterBar or a subclass of it.
        target.filterPrice = (FilterBar) view;

        view = finder.findById(source, R.id.filter_duration);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_duration + "' for field 'filterDuration' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.filterDuration = (FilterBar) view;

        view = finder.findById(source, R.id.filter_departure);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_departure + "' for field 'filterDeparture' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.filterDeparture = (FilterBar) view;

        // The last three captions follow the same pattern; a failure here leaves the radio fields
        // and the first three captions already assigned.
        view = finder.findById(source, R.id.filter_direct);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_direct + "' for field 'filterDirect' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.filterDirect = (FilterBar) view;

        view = finder.findById(source, R.id.filter_one_change);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_one_change + "' for field 'filterOneChange' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.filterOneChange = (FilterBar) view;

        view = finder.findById(source, R.id.filter_two_plus);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.filter_two_plus + "' for field 'filterTwoPlus' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.filterTwoPlus = (FilterBar) view;

    }

    /**
     * reset only clears fields and never touches the views, so calling it before inject just
     * assigns null to fields that are already null.
     */
    public static void reset(com.ellaro.rosie.ui.view.FilterStopNumberView target) {
        target.mNonStop = null;
        target.mOneStop = null;
        target.mTwoPlus = null;
        target.mSegmentedGroup = null;
        target.filterPrice = null;
        target.filterDuration = null;
        target.filterDeparture = null;
        target.filterDirect = null;
        target.filterOneChange = null;
        // After reset every bound field is null, so any later use of the views needs a new inject
        // first.
        target.filterTwoPlus = null;
    }

}
