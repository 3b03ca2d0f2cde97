/*
 * Wires a JourneyOverviewCellRecyclerView.ViewHolder to the views inside one cell and later
 * releases them. The constructor looks up each view by resource ID in the source view and stores
 * it straight into the holder's public fields. Unbind clears those same fields. Unbind must come
 * after construction and may run only once per binding.
 */
package com.ellaro.rosie.ui.cell;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.MoneyTextView;

public class JourneyOverviewCellRecyclerView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private JourneyOverviewCellRecyclerView.ViewHolder target;

  public JourneyOverviewCellRecyclerView$ViewHolder_ViewBinding(JourneyOverviewCellRecyclerView.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the ID is missing or the view is not of the given class, and
    // the quoted description names the field in the error, so the layout must contain all of
    // these.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_price_frame, "field 'priceLayout'", ViewGroup.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_price, "field 'moneyTextView'", MoneyTextView.class);
    target.arrivalDepartureTextView = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_time, "field 'arrivalDepartureTextView'", TextView.class);
    target.stopsView = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_stops, "field 'stopsView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_icon, "field 'icon'", ImageView.class);
    target.iconText = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_text, "field 'iconText'", TextView.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.list_item_multi_mode_results_duration, "field 'totalDuration'", TextView.class);
    target.segmentDuration = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_duration, "field 'segmentDuration'", TextView.class);
    target.priceFromLabel = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_price_from_label, "field 'priceFromLabel'", TextView.class);
    target.txtCarSharing = Utils.findRequiredViewAsType(source, R.id.txtCarSharing, "field 'txtCarSharing'", CustomTextView.class);
    // Only a plain View is needed here, so the view's class is not checked.
    target.cellLegResult = Utils.findRequiredView(source, R.id.cell_leg_container, "field 'cellLegResult'");
    target.routeDetailsButton = Utils.findRequiredViewAsType(source, R.id.route_details_button, "field 'routeDetailsButton'", Button.class);
    // An optional lookup leaves the field null when the layout lacks the ID, so code reading
    // recommendations, legDetailsIcons, arrivalTime or fromToJourney must allow for null.
    target.recommendations = Utils.findOptionalViewAsType(source, R.id.recommendations, "field 'recommendations'", CustomTextView.class);
    target.legDetailsIcons = Utils.findOptionalViewAsType(source, R.id.list_item_single_mode_results_time_leg_details_icons, "field 'legDetailsIcons'", RecyclerView.class);
    // Looked up directly, with no type check and no error; a missing divider leaves the field
    // null.
    target.dividerLine = source.findViewById(R.id.divider_line);
    target.arrivalTime = Utils.findOptionalViewAsType(source, R.id.list_item_single_mode_results_time_arrival, "field 'arrivalTime'", TextView.class);
    target.fromToJourney = Utils.findOptionalViewAsType(source, R.id.list_item_single_mode_results_leg_details, "field 'fromToJourney'", TextView.class);
  }

  @Override
  public void unbind() {
    JourneyOverviewCellRecyclerView.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above rejects any later call.
    this.target = null;

    // Drops every view reference the constructor set, so the holder no longer keeps these views
    // reachable.
    target.priceLayout = null;
    target.moneyTextView = null;
    target.arrivalDepartureTextView = null;
    target.stopsView = null;
    target.icon = null;
    target.iconText = null;
    target.totalDuration = null;
    target.segmentDuration = null;
    target.priceFromLabel = null;
    target.txtCarSharing = null;
    target.cellLegResult = null;
    target.routeDetailsButton = null;
    target.recommendations = null;
    target.legDetailsIcons = null;
    target.dividerLine = null;
    target.arrivalTime = null;
    target.fromToJourney = null;
  }
}
