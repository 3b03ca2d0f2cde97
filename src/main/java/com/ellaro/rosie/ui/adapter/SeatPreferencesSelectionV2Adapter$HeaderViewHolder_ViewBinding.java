/*
 * Looks up the header row's label TextView in a holder's item view and assigns it to the holder's
 * field; unbind later drops the holder reference and then clears that field.
 */
package com.ellaro.rosie.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SeatPreferencesSelectionV2Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SeatPreferencesSelectionV2Adapter.HeaderViewHolder target;

  public SeatPreferencesSelectionV2Adapter$HeaderViewHolder_ViewBinding(
      SeatPreferencesSelectionV2Adapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Fails at once if the view has no child with this id or that child is not a TextView; the
    // quoted field name goes into the error message.
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SeatPreferencesSelectionV2Adapter.HeaderViewHolder target = this.target;
    // The target is cleared before the field, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLabel = null;
  }
}
