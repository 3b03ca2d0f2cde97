/*
 * Binds the views of a search results activity from a root view using Butter Knife, and clears
 * them again on unbind. The constructor looks up each required view by resource id, checks its
 * type and stores it in a field of the activity. unbind() nulls the same fields and can run only
 * once per binding.
 */
package com.ellaro.rosie.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.fragment.ComparisonScreenFragment;
import com.ellaro.rosie.ui.view.BetterViewPager;
import com.ellaro.rosie.ui.view.CustomPageIndicator;

public class SearchResultsActivity_ViewBinding implements Unbinder {
    private SearchResultsActivity target;

    /**
     * Butter Knife's findRequiredViewAsType fails at bind time when a view with the id is missing
     * or has another type, so any layout change must keep these ids.
     */
    public SearchResultsActivity_ViewBinding(SearchResultsActivity target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.search_results_pager, "field 'mPager'", BetterViewPager.class);
        target.customPagerIndicator = Utils.findRequiredViewAsType(source, R.id.customPager, "field 'customPagerIndicator'", CustomPageIndicator.class);
        target.tabIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.tab_indicator_frame, "field 'tabIndicatorContainer'", LinearLayout.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
        target.singleTripFrame = Utils.findRequiredViewAsType(source, R.id.frame_single_trip, "field 'singleTripFrame'", FrameLayout.class);
        target.roundTrip = Utils.findRequiredViewAsType(source, R.id.frame_round_trip, "field 'roundTrip'", FrameLayout.class);
        target.comparisonScreenFragment = Utils.findRequiredViewAsType(source, R.id.view_map, "field 'comparisonScreenFragment'", ComparisonScreenFragment.class);
    }

    @Override
    public void unbind() {
        SearchResultsActivity target = this.target;
        // A second unbind finds target already null and throws, which makes double unbinding an
        // error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means that later calls fail the check above even though the
        // fields are still being reset below.
        this.target = null;

        target.mPager = null;
        target.customPagerIndicator = null;
        target.tabIndicatorContainer = null;
        target.searchContainer = null;
        target.singleTripFrame = null;
        target.roundTrip = null;
        target.comparisonScreenFragment = null;
    }
}
