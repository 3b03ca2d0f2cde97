/*
 * Finds the price, logo image and logo text views of a RoundtripOverviewCell by resource id
 * through the given finder and stores them in the cell's fields, stopping at the first one that is
 * absent; reset clears the same fields.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class RoundtripOverviewCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,final com.ellaro.rosie.ui.view.RoundtripOverviewCell target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_mode_results_icon);
    // A missing view raises IllegalStateException at once, so a layout without this id fails at
    // injection rather than later on a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131886749' for field 'companyLogo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.companyLogo = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.list_item_single_mode_results_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131886748' for field 'companyLogoText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.companyLogoText = (android.widget.TextView) view;
    view = finder.findById(source, R.id.list_item_single_mode_results_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131886746' for field 'moneyTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires the layout element with this id to be a MoneyTextView, otherwise a
    // ClassCastException is thrown.
    target.moneyTextView = (com.ellaro.rosie.ui.view.MoneyTextView) view;
  }

  /**
   * Nulls every field inject assigned, dropping the cell's references to its child views.
   */
  public static void reset(com.ellaro.rosie.ui.view.RoundtripOverviewCell target) {
    target.companyLogo = null;
    target.companyLogoText = null;
    target.moneyTextView = null;
  }
}
