/*
 * Fills the two view fields of a TicketBottomView from its inflated children, and clears them
 * again on unbind.
 */
package com.ellaro.rosie.tickets.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.lib.R;

public class TicketBottomView_ViewBinding implements Unbinder {
  private TicketBottomView target;

  public TicketBottomView_ViewBinding(TicketBottomView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for txtFooter, if the view is not an ImageView;
    // the quoted text names the field in that error.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.txtFooter = Utils.findRequiredViewAsType(source, R.id.footer_button, "field 'txtFooter'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketBottomView target = this.target;
    // A second unbind throws, because the first one nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.txtFooter = null;
  }
}
