/*
 * Connects a PassengersPickerView to its child views and later releases them. The constructor
 * finds the three PassengerPicker rows and the three PassengerPickerInfoView headers by id inside
 * the source view and stores them on the target. unbind clears those same six fields, so the
 * target no longer holds the views.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.PassengerPickerInfoView;

public class PassengersPickerView_ViewBinding implements Unbinder {
  private PassengersPickerView target;

  public PassengersPickerView_ViewBinding(PassengersPickerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.passengerAdult = Utils.findRequiredViewAsType(source, R.id.passengerAdult, "field 'passengerAdult'", PassengerPicker.class);
    target.passengerChildren = Utils.findRequiredViewAsType(source, R.id.passengerChildren, "field 'passengerChildren'", PassengerPicker.class);
    target.passengerInfant = Utils.findRequiredViewAsType(source, R.id.passengerInfant, "field 'passengerInfant'", PassengerPicker.class);
    target.passengerAdultHeader = Utils.findRequiredViewAsType(source, R.id.passengerAdultHeader, "field 'passengerAdultHeader'", PassengerPickerInfoView.class);
    target.passengerChildrenHeader = Utils.findRequiredViewAsType(source, R.id.passengerChildrenHeader, "field 'passengerChildrenHeader'", PassengerPickerInfoView.class);
    target.passengerInfantHeader = Utils.findRequiredViewAsType(source, R.id.passengerInfantHeader, "field 'passengerInfantHeader'", PassengerPickerInfoView.class);
  }

  @Override
  public void unbind() {
    PassengersPickerView target = this.target;
    // A second unbind is refused: target is set to null right after this check, so the next call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerAdult = null;
    target.passengerChildren = null;
    target.passengerInfant = null;
    target.passengerAdultHeader = null;
    target.passengerChildrenHeader = null;
    target.passengerInfantHeader = null;
  }
}
