/*
 * Binds the views of a RouteDetailsFragment layout to the fragment's fields and later releases
 * them. The constructor resolves every field from the given root view by resource id, and unbind
 * sets them back to null. The held target reference lets unbind run only once.
 */
package com.ellaro.rosie.fragment;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.cell.JourneyOverviewCell;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.journeydetail.Grid;

public class RouteDetailsFragment_ViewBinding implements Unbinder {
  private RouteDetailsFragment target;

  /**
   * source is the inflated root, and each lookup searches its hierarchy by id. A missing id or a
   * view of another class makes ButterKnife throw, with the quoted text naming the field. Binding
   * therefore stops at the first bad view and leaves the later fields unset.
   */
  public RouteDetailsFragment_ViewBinding(RouteDetailsFragment target, View source) {
    this.target = target;

    target.gradient = Utils.findRequiredViewAsType(source, R.id.gradient, "field 'gradient'", FrameLayout.class);
    target.cellLeg = Utils.findRequiredViewAsType(source, R.id.cell_leg_result, "field 'cellLeg'", JourneyOverviewCell.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.leg_detail_view_programmable_view, "field 'grid'", Grid.class);
    target.inboundLegDetailGrid = Utils.findRequiredViewAsType(source, R.id.leg_detail_view_inbound_programmable_view, "field 'inboundLegDetailGrid'", Grid.class);
    target.stickyRouteDetailsButton = Utils.findRequiredViewAsType(source, R.id.stickyRouteDetailsButton, "field 'stickyRouteDetailsButton'", StickyBookButton.class);
    target.stickyRouteDetailsButtonWithShadow = Utils.findRequiredViewAsType(source, R.id.sticky_footer_with_shadow, "field 'stickyRouteDetailsButtonWithShadow'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.nestedScrolling = Utils.findRequiredViewAsType(source, R.id.nestedScrolling, "field 'nestedScrolling'", NestedScrollView.class);
    target.returnHeader = Utils.findRequiredViewAsType(source, R.id.return_header, "field 'returnHeader'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.returnDivider = Utils.findRequiredView(source, R.id.return_divider, "field 'returnDivider'");
  }

  @Override
  public void unbind() {
    RouteDetailsFragment target = this.target;
    // target also serves as a once-only flag: it is cleared before the fields, so a second unbind
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree, so the views can
    // be collected while the fragment object lives on.
    target.gradient = null;
    target.cellLeg = null;
    target.grid = null;
    target.inboundLegDetailGrid = null;
    target.stickyRouteDetailsButton = null;
    target.stickyRouteDetailsButtonWithShadow = null;
    target.bottomSheet = null;
    target.nestedScrolling = null;
    target.returnHeader = null;
    target.returnDivider = null;
  }
}
