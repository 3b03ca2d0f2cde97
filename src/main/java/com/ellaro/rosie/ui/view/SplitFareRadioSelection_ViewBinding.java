/*
 * Connects SplitFareRadioSelection's bound fields to views found under a source view, and later
 * clears them. The constructor looks up every id, keeps the target and assigns each field once.
 * unbind then nulls the same fields and the stored target, so the object can clear bindings only
 * once.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SplitFareRadioSelection_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them as cleared.
   */
  private SplitFareRadioSelection target;

  public SplitFareRadioSelection_ViewBinding(SplitFareRadioSelection target, View source) {
    // Assigns the target first so unbind can later reach the same instance.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if the
    // id is missing under source or the view has another type.
    target.fareTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.fareTypeRadioGroup, "field 'fareTypeRadioGroup'", LinearLayout.class);
    target.classRadioGroup = Utils.findRequiredViewAsType(source, R.id.classRadioGroup, "field 'classRadioGroup'", LinearLayout.class);
    // These two fields are plain View, so only presence is checked, not type.
    target.cancellation = Utils.findRequiredView(source, R.id.cancellation, "field 'cancellation'");
    target.cancellationDivider = Utils.findRequiredView(source, R.id.cancellationDivider, "field 'cancellationDivider'");
    target.reservationRadioGroup = Utils.findRequiredViewAsType(source, R.id.reservationRadioGroup, "field 'reservationRadioGroup'", LinearLayout.class);
    // The seatReservationSelection id fills the seatPreferencesSelection field.
    target.seatPreferencesSelection = Utils.findRequiredViewAsType(source, R.id.seatReservationSelection, "field 'seatPreferencesSelection'", LinearLayout.class);
    target.seatPreferencesLayout = Utils.findRequiredViewAsType(source, R.id.seat_preferences_layout, "field 'seatPreferencesLayout'", ViewGroup.class);
    target.seatReservationLayout = Utils.findRequiredViewAsType(source, R.id.seat_reservation_layout, "field 'seatReservationLayout'", ViewGroup.class);
    target.seatPreferencesPrice = Utils.findRequiredViewAsType(source, R.id.seatPreferencesPrice, "field 'seatPreferencesPrice'", TextView.class);
    target.txtSeatingClass = Utils.findRequiredViewAsType(source, R.id.txtSeatingClass, "field 'txtSeatingClass'", TextView.class);
    target.txtExchangeLabel = Utils.findRequiredViewAsType(source, R.id.txtExchangeLabel, "field 'txtExchangeLabel'", TextView.class);
    target.txtSeatReservationLabel = Utils.findRequiredViewAsType(source, R.id.seat_reservation_header, "field 'txtSeatReservationLabel'", TextView.class);
    target.seat_preferences_header = Utils.findRequiredViewAsType(source, R.id.seat_preferences_header, "field 'seat_preferences_header'", TextView.class);
    target.seatPreferencesDisclosure = Utils.findRequiredViewAsType(source, R.id.seatPreferencesDisclosure, "field 'seatPreferencesDisclosure'", TextView.class);
    target.chooseSeatPreferencesText = Utils.findRequiredViewAsType(source, R.id.chooseSeatPreferencesText, "field 'chooseSeatPreferencesText'", TextView.class);
    target.chooseSeatPreferencesArrow = Utils.findRequiredViewAsType(source, R.id.chooseSeatPreferencesArrow, "field 'chooseSeatPreferencesArrow'", ImageView.class);
    target.chooseSeatPreferencesButton = Utils.findRequiredViewAsType(source, R.id.chooseSeatPreferencesButton, "field 'chooseSeatPreferencesButton'", RelativeLayout.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.classLayout, "field 'classLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SplitFareRadioSelection target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a later call fails at the check above.
    this.target = null;

    target.fareTypeRadioGroup = null;
    target.classRadioGroup = null;
    target.cancellation = null;
    target.cancellationDivider = null;
    target.reservationRadioGroup = null;
    target.seatPreferencesSelection = null;
    target.seatPreferencesLayout = null;
    target.seatReservationLayout = null;
    target.seatPreferencesPrice = null;
    target.txtSeatingClass = null;
    target.txtExchangeLabel = null;
    target.txtSeatReservationLabel = null;
    target.seat_preferences_header = null;
    target.seatPreferencesDisclosure = null;
    target.chooseSeatPreferencesText = null;
    target.chooseSeatPreferencesArrow = null;
    target.chooseSeatPreferencesButton = null;
    target.classLayout = null;
  }
}
