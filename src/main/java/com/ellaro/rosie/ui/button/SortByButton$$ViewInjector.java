/*
 * Butter Knife view binding for SortByButton. inject looks up the container button through the
 * finder and throws IllegalStateException if it is absent. reset sets the field back to null.
 */
package com.ellaro.rosie.ui.button;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class SortByButton$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SortByButton target, Object source) {
    View view;
    view = finder.findById(source, R.id.sort_by_button_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952561' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view with that id is not a Button.
    target.container = (Button) view;
  }

  public static void reset(SortByButton target) {
    target.container = null;
  }
}
