/*
 * Connects each view field of SrpRouteDetailsFragment to its view in an inflated layout, looking
 * it up by resource id and casting it to the field's type, and clears them all again on unbind.
 * The constructor does every lookup at once, so a missing required id fails when binding rather
 * than on first use. Each binding can be unbound only once.
 */
package com.ellaro.rosie.srp;

import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.journeydetail.Grid;

public class SrpRouteDetailsFragment_ViewBinding implements Unbinder {
  private SrpRouteDetailsFragment target;

  public SrpRouteDetailsFragment_ViewBinding(SrpRouteDetailsFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or the view
    // has the wrong type.
    target.gradient = Utils.findRequiredViewAsType(source, R.id.gradient, "field 'gradient'", FrameLayout.class);
    target.overnight = Utils.findRequiredViewAsType(source, R.id.overnight, "field 'overnight'", ViewGroup.class);
    target.arrivalDateText = Utils.findRequiredViewAsType(source, R.id.arrivalDate, "field 'arrivalDateText'", TextView.class);
    target.miniCell = Utils.findRequiredViewAsType(source, R.id.miniCell, "field 'miniCell'", ViewGroup.class);
    target.srpCell = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'srpCell'", CardView.class);
    target.miniCellDate = Utils.findRequiredViewAsType(source, R.id.miniCellDate, "field 'miniCellDate'", TextView.class);
    target.miniCellHour = Utils.findRequiredViewAsType(source, R.id.miniCellHour, "field 'miniCellHour'", TextView.class);
    target.miniCellPlace = Utils.findRequiredViewAsType(source, R.id.miniCellPlace, "field 'miniCellPlace'", TextView.class);
    // miniCellSelected and changes use the optional lookup, so a layout without those ids leaves
    // them null instead of failing; every other field is required.
    target.miniCellSelected = Utils.findOptionalViewAsType(source, R.id.miniCellSelected, "field 'miniCellSelected'", TextView.class);
    target.changes = Utils.findOptionalViewAsType(source, R.id.changes, "field 'changes'", TextView.class);
    target.providerLogo = Utils.findRequiredViewAsType(source, R.id.providerLogo, "field 'providerLogo'", ImageView.class);
    target.providerLogoText = Utils.findRequiredViewAsType(source, R.id.providerLogoText, "field 'providerLogoText'", TextView.class);
    // These two fields are typed as plain View, so they use the lookup without a cast.
    target.routeDetailsChevron = Utils.findRequiredView(source, R.id.down, "field 'routeDetailsChevron'");
    target.routeDetailsClose = Utils.findRequiredView(source, R.id.close, "field 'routeDetailsClose'");
    target.grid = Utils.findRequiredViewAsType(source, R.id.leg_detail_view_programmable_view, "field 'grid'", Grid.class);
    target.stickyRouteDetailsButton = Utils.findRequiredViewAsType(source, R.id.stickyRouteDetailsButton, "field 'stickyRouteDetailsButton'", StickyBookButton.class);
    target.stickyRouteDetailsButtonWithShadow = Utils.findRequiredViewAsType(source, R.id.sticky_footer_with_shadow, "field 'stickyRouteDetailsButtonWithShadow'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.nestedScrolling = Utils.findRequiredViewAsType(source, R.id.nestedScrolling, "field 'nestedScrolling'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SrpRouteDetailsFragment target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind each
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree; fragment code
    // that reads these fields after unbind sees null.
    target.gradient = null;
    target.overnight = null;
    target.arrivalDateText = null;
    target.miniCell = null;
    target.srpCell = null;
    target.miniCellDate = null;
    target.miniCellHour = null;
    target.miniCellPlace = null;
    target.miniCellSelected = null;
    target.changes = null;
    target.providerLogo = null;
    target.providerLogoText = null;
    target.routeDetailsChevron = null;
    target.routeDetailsClose = null;
    target.grid = null;
    target.stickyRouteDetailsButton = null;
    target.stickyRouteDetailsButtonWithShadow = null;
    target.bottomSheet = null;
    target.nestedScrolling = null;
  }
}
