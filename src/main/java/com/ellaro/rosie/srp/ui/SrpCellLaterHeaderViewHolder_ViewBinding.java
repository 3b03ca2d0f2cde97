/*
 * Connects the later-header holder's loader icon and button fields to views found by id in the
 * given root, and nulls them on unbind. A missing id or a view of the wrong type fails at
 * construction.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpCellLaterHeaderViewHolder_ViewBinding implements Unbinder {
  private SrpCellLaterHeaderViewHolder target;

  public SrpCellLaterHeaderViewHolder_ViewBinding(SrpCellLaterHeaderViewHolder target, View source) {
    this.target = target;

    target.later_loader_icon = Utils.findRequiredViewAsType(source, R.id.later_loader_icon, "field 'later_loader_icon'", ImageView.class);
    target.later_button = Utils.findRequiredViewAsType(source, R.id.later_button, "field 'later_button'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SrpCellLaterHeaderViewHolder target = this.target;
    // Once target is null, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.later_loader_icon = null;
    target.later_button = null;
  }
}
