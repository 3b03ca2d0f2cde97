/*
 * Connects the six view fields of the filters fragment to views found by id in one root view.
 * These are the gradient, the coordinator root, the bottom sheet, the confirm button and its
 * container, and the list. unbind nulls all six again so the fragment keeps no references to that
 * view tree.
 */
package com.ellaro.rosie.srp.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpFiltersFragment_ViewBinding implements Unbinder {
  private SrpFiltersFragment target;

  public SrpFiltersFragment_ViewBinding(SrpFiltersFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so the layout must have every one of these ids with a
    // compatible view class, or the constructor throws before the fragment uses any field.
    target.gradient = Utils.findRequiredViewAsType(source, R.id.gradient, "field 'gradient'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.confirmButtonContainer = Utils.findRequiredViewAsType(source, R.id.confirm_button_container, "field 'confirmButtonContainer'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
  }

  @Override
  public void unbind() {
    SrpFiltersFragment target = this.target;
    // unbind may run once per binding; target is nulled next, so a second call throws instead of
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradient = null;
    target.rootLayout = null;
    target.bottomSheet = null;
    target.confirmButtonContainer = null;
    target.recyclerView = null;
    target.confirmButton = null;
  }
}
