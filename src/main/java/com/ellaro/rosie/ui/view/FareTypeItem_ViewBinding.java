/*
 * Finds the six views of a fare option row in its inflated layout and assigns them to the row's
 * fields, failing if any is missing or of the wrong type; unbind clears the target and then nulls
 * all six fields.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class FareTypeItem_ViewBinding implements Unbinder {
  private FareTypeItem target;

  public FareTypeItem_ViewBinding(FareTypeItem target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.headerPrice = Utils.findRequiredViewAsType(source, R.id.header_price, "field 'headerPrice'", MoneyTextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", AppCompatRadioButton.class);
    target.radioButtonLayoput = Utils.findRequiredViewAsType(source, R.id.radio_button_layout, "field 'radioButtonLayoput'", LinearLayout.class);
    // The divider is looked up as a plain View, so any view type is accepted.
    target.fare_type_divider = Utils.findRequiredView(source, R.id.fare_type_divider, "field 'fare_type_divider'");
  }

  @Override
  public void unbind() {
    FareTypeItem target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.body = null;
    target.headerPrice = null;
    target.radioButton = null;
    target.radioButtonLayoput = null;
    target.fare_type_divider = null;
  }
}
