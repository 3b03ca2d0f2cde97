/*
 * Looks up the warning TextView in a holder's item view and assigns it to the holder; unbind
 * clears the holder reference first and then the field.
 */
package com.ellaro.rosie.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SeatPreferencesSelectionV2Adapter$WarningViewHolder_ViewBinding implements Unbinder {
  private SeatPreferencesSelectionV2Adapter.WarningViewHolder target;

  public SeatPreferencesSelectionV2Adapter$WarningViewHolder_ViewBinding(
      SeatPreferencesSelectionV2Adapter.WarningViewHolder target, View source) {
    this.target = target;

    // Fails at once if the id is absent from the view or does not name a TextView.
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
  }

  @Override
  public void unbind() {
    SeatPreferencesSelectionV2Adapter.WarningViewHolder target = this.target;
    // Because the reference is already gone after the first call, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warning = null;
  }
}
