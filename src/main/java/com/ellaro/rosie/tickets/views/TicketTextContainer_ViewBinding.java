/*
 * Fills the label and main text fields of a TicketTextContainer from its inflated children, and
 * clears them on unbind.
 */
package com.ellaro.rosie.tickets.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.CustomTextView;

public class TicketTextContainer_ViewBinding implements Unbinder {
  private TicketTextContainer target;

  public TicketTextContainer_ViewBinding(TicketTextContainer target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a CustomTextView.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", CustomTextView.class);
    target.txtMain = Utils.findRequiredViewAsType(source, R.id.txtMain, "field 'txtMain'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TicketTextContainer target = this.target;
    // A repeated unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtMain = null;
  }
}
