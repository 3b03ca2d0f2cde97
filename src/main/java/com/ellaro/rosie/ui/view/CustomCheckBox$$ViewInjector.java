/*
 * Assigns the three child views of a CustomCheckBox, found by id in the given source, to its
 * package-visible fields, and throws if any of them is missing; reset sets all three back to null.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class CustomCheckBox$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomCheckBox target, Object source) {
    View view;
    view = finder.findById(source, R.id.custom_checkbox_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952092' for field 'indicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.indicator = view;
    view = finder.findById(source, R.id.custom_checkbox_label_oneway);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952089' for field 'onewayLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The result is cast to TextView, so a view of another type under this id throws
    // ClassCastException.
    target.onewayLabel = (TextView) view;
    view = finder.findById(source, R.id.custom_checkbox_label_roundtrip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952090' for field 'roundTripLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.roundTripLabel = (TextView) view;
  }
  /**
   * Clears the fields so the target no longer holds references to the views.
   */
  public static void reset(CustomCheckBox target) {
    target.indicator = null;
    target.onewayLabel = null;
    target.roundTripLabel = null;
  }
}
