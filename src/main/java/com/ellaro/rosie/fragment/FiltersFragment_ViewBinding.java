/*
 * Looks up the seven views of FiltersFragment's layout by id and stores them in its fields. On
 * unbind it nulls those fields again, so the fragment keeps no views after release.
 */
package com.ellaro.rosie.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.StickyBookButton;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  @UiThread
  public FiltersFragment_ViewBinding(FiltersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // mismatched layout fails at bind time rather than later.
    target.gradient = Utils.findRequiredViewAsType(source, R.id.gradient, "field 'gradient'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    // filterButton is declared as a plain View, so this lookup needs no type check.
    target.filterButton = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton'");
    target.stickyRouteDetailsButtonWithShadow = Utils.findRequiredViewAsType(source, R.id.sticky_footer_with_shadow, "field 'stickyRouteDetailsButtonWithShadow'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.stickyButton = Utils.findRequiredViewAsType(source, R.id.stickyButton, "field 'stickyButton'", StickyBookButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment no longer holds references to the released views.
    target.gradient = null;
    target.rootLayout = null;
    target.bottomSheet = null;
    target.filterButton = null;
    target.stickyRouteDetailsButtonWithShadow = null;
    target.recyclerView = null;
    target.stickyButton = null;
  }
}
