/*
 * Wires one journey row by looking up its progress bars, vehicle icons, time and place texts,
 * platform info and spacers under the source view and storing them on the row. Each lookup checks
 * the type, so a missing id or a mismatched widget stops binding at the first failing field.
 * Because this happens in the constructor, the row's fields are usable only after a binding
 * exists. unbind drops every reference so the row no longer holds the view tree, and it may be
 * called just once.
 */
package com.ellaro.rosie.ui.view.livejourney;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class LiveJourneyRow_ViewBinding implements Unbinder {
  private LiveJourneyRow target;

  public LiveJourneyRow_ViewBinding(LiveJourneyRow target, View source) {
    this.target = target;

    // The two ProgressBar fields come from different ids, live_journey_progress here and
    // live_journey_switch_progress further down, so a layout needs both.
    target.liveJourneyProgress = Utils.findRequiredViewAsType(source, R.id.live_journey_progress, "field 'liveJourneyProgress'", ProgressBar.class);
    // Typed as ViewGroup, so any container layout with this id is accepted.
    target.journeyPointContainer = Utils.findRequiredViewAsType(source, R.id.journey_point_container, "field 'journeyPointContainer'", ViewGroup.class);
    target.vehicleStart = Utils.findRequiredViewAsType(source, R.id.vehicle_start, "field 'vehicleStart'", ImageView.class);
    target.vehicleStop = Utils.findRequiredViewAsType(source, R.id.vehicle_stop, "field 'vehicleStop'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeCorrection = Utils.findRequiredViewAsType(source, R.id.time_correction, "field 'timeCorrection'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.placeVehicle = Utils.findRequiredViewAsType(source, R.id.place_vehicle, "field 'placeVehicle'", TextView.class);
    target.platformInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.platform_info_linear_layout, "field 'platformInfoLinearLayout'", LinearLayout.class);
    target.highlightImpInfo = Utils.findRequiredViewAsType(source, R.id.highlight_imp_info, "field 'highlightImpInfo'", TextView.class);
    target.placeDuration = Utils.findRequiredViewAsType(source, R.id.place_duration, "field 'placeDuration'", TextView.class);
    target.placeSwitch = Utils.findRequiredViewAsType(source, R.id.place_switch, "field 'placeSwitch'", TextView.class);
    target.liveJourneySwitchProgress = Utils.findRequiredViewAsType(source, R.id.live_journey_switch_progress, "field 'liveJourneySwitchProgress'", ProgressBar.class);
    // Both spacer fields must be android.widget.Space; a plain View with the same id would fail
    // the type check.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.spacePlatform = Utils.findRequiredViewAsType(source, R.id.space_platform, "field 'spacePlatform'", Space.class);
  }

  @Override
  public void unbind() {
    LiveJourneyRow target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields of a row that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and the field cleared first, so this binding holds no
    // reference to the row after the call.
    this.target = null;

    // The nulling below matches the fifteen assignments in the constructor one for one; a field
    // added there must be cleared here too.
    target.liveJourneyProgress = null;
    target.journeyPointContainer = null;
    target.vehicleStart = null;
    target.vehicleStop = null;
    target.time = null;
    target.timeCorrection = null;
    target.place = null;
    target.placeVehicle = null;
    target.platformInfoLinearLayout = null;
    target.highlightImpInfo = null;
    target.placeDuration = null;
    target.placeSwitch = null;
    target.liveJourneySwitchProgress = null;
    target.space = null;
    target.spacePlatform = null;
  }
}
