/*
 * Connects the disclaimer holder's message and link fields to views found by id in the given root,
 * and nulls them again on unbind. Each lookup is required and typed, so a missing id or a view
 * that is not a TextView fails at construction.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpCellDisclaimerViewHolder_ViewBinding implements Unbinder {
  private SrpCellDisclaimerViewHolder target;

  public SrpCellDisclaimerViewHolder_ViewBinding(SrpCellDisclaimerViewHolder target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.disclaimerMessage, "field 'message'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.disclaimerLink, "field 'link'", TextView.class);
  }

  @Override
  public void unbind() {
    SrpCellDisclaimerViewHolder target = this.target;
    // Clearing target first makes unbind a one-time call; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.link = null;
  }
}
