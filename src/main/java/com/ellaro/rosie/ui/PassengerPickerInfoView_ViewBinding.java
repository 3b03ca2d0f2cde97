/*
 * Binds and releases the two label fields of a PassengerPickerInfoView: the constructor looks both
 * views up in source and assigns them to the target, and unbind clears them once.
 */
package com.ellaro.rosie.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class PassengerPickerInfoView_ViewBinding implements Unbinder {
  private PassengerPickerInfoView target;

  public PassengerPickerInfoView_ViewBinding(PassengerPickerInfoView target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView; the string names the field in that
    // error message.
    target.txtPassengerLbl = Utils.findRequiredViewAsType(source, R.id.lbl_passenger, "field 'txtPassengerLbl'", TextView.class);
    target.txtPassengerDetail = Utils.findRequiredViewAsType(source, R.id.lbl_passenger_detail, "field 'txtPassengerDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    PassengerPickerInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPassengerLbl = null;
    target.txtPassengerDetail = null;
  }
}
