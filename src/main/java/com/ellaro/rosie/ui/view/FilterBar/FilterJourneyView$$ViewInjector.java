/*
 * Binds the widget fields of a FilterJourneyView to views found by resource id through a
 * ButterKnife Finder, and connects six filter bars to the view's click handlers. inject looks up
 * each id in a fixed order, casts the view to the field's type and stores it on the target. For
 * the six filter bars it also attaches a click listener that forwards to the matching handler.
 * reset clears the same twelve fields that inject fills.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import android.view.View;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.RangeSeekBar;

public class FilterJourneyView$$ViewInjector
{
  /**
   * Each lookup that finds nothing throws at once, so a layout missing one id fails on the first
   * gap. Fields and listeners set before that point are not undone.
   */
  public static void inject(ButterKnife.Finder finder, final com.ellaro.rosie.ui.view.FilterBar.FilterJourneyView target, Object source)
  {
    // One local is reused for every lookup; each block reassigns it before checking it.
    View view;
    view = finder.findById(source, R.id.filter_price);
    if (view == null) {
      // The message gives the numeric id together with the field and handler names, so the missing
      // view can be traced from the log alone.
      throw new IllegalStateException("Required view with id '" + "2131952150" + "' for field 'filterPrice' and method 'onPriceClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts a different widget type under this id.
    target.filterPrice = (FilterBar)view;
    // The anonymous listener captures the final target, so a click after injection calls
    // target.onPriceClicked() and ignores the clicked view argument.
    view.setOnClickListener(
      new View.OnClickListener()
      {
        public void onClick(android.view.View p0)
        {
          target.onPriceClicked();
        }
      });
    view = finder.findById(source, R.id.filter_duration);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952151" + "' for field 'filterDuration' and method 'onDurationClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.filterDuration = (FilterBar)view;
    view.setOnClickListener(
      new View.OnClickListener()
      {
        public void onClick(android.view.View p0)
        {
          target.onDurationClicked();
        }
      });
    view = finder.findById(source, R.id.filter_departure);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952152" + "' for field 'filterDeparture' and method 'onDepartureClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.filterDeparture = (FilterBar)view;
    view.setOnClickListener(
      new View.OnClickListener()
      {
        public void onClick(android.view.View p0)
        {
          target.onDepartureClicked();
        }
      });
    view = finder.findById(source, R.id.filter_direct);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952153" + "' for field 'filterDirect' and method 'onDirectClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.filterDirect = (FilterBar)view;
    view.setOnClickListener(
      new View.OnClickListener()
      {
        public void onClick(android.view.View p0)
        {
          target.onDirectClicked();
        }
      });
    view = finder.findById(source, R.id.filter_one_change);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952154" + "' for field 'filterOneChange' and method 'onOneClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.filterOneChange = (FilterBar)view;
    view.setOnClickListener(
      new View.OnClickListener()
      {
        public void onClick(android.view.View p0)
        {
          target.onOneClicked();
        }
      });
    view = finder.findById(source, R.id.filter_two_plus);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952155" + "' for field 'filterTwoPlus' and method 'onTwoClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.filterTwoPlus = (FilterBar)view;
    view.setOnClickListener(
      new View.OnClickListener()
      {
        public void onClick(android.view.View p0)
        {
          target.onTwoClicked();
        }
      });
    // From here on, the views only get a field assignment and no click listener: the range bar,
    // the three text views, the shadow view and the loader.
    view = finder.findById(source, R.id.rangeDays);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952626" + "' for field 'rangeDays' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rangeDays = (RangeSeekBar)view;
    view = finder.findById(source, R.id.txt_total_results);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952622" + "' for field 'txtTotalResults' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtTotalResults = (CustomTextView)view;
    view = finder.findById(source, R.id.txt_departure);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952625" + "' for field 'txtDeparture' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtDeparture = (CustomTextView)view;
    view = finder.findById(source, R.id.txtChangeLbl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952624" + "' for field 'txtChangeLbl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtChangeLbl = (CustomTextView)view;
    view = finder.findById(source, R.id.shadow_gradient);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952286" + "' for field 'shadowGradient' was not found. If this view is optional add '@Optional' annotation.");
    }
    // No cast is needed because the field is declared as a plain View.
    target.shadowGradient = view;
    view = finder.findById(source, R.id.fabLoader);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131952621" + "' for field 'fabLoader' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fabLoader = (FabLoader)view;
  }

  /**
   * Only the target's references are nulled. The click listeners attached by inject stay on the
   * views and still point at the target.
   */
  public static void reset(com.ellaro.rosie.ui.view.FilterBar.FilterJourneyView target)
  {
    target.filterPrice = null;
    target.filterDuration = null;
    target.filterDeparture = null;
    target.filterDirect = null;
    target.filterOneChange = null;
    target.filterTwoPlus = null;
    target.rangeDays = null;
    target.txtTotalResults = null;
    target.txtDeparture = null;
    target.txtChangeLbl = null;
    target.shadowGradient = null;
    target.fabLoader = null;
  }
}
