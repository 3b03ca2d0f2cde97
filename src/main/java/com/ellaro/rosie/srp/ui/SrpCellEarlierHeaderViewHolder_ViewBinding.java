/*
 * Connects the earlier-header holder's loader icon and button fields to views found by id in the
 * given root, and nulls them on unbind. The icon must be an ImageView and the button a ViewGroup,
 * or construction fails.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpCellEarlierHeaderViewHolder_ViewBinding implements Unbinder {
  private SrpCellEarlierHeaderViewHolder target;

  public SrpCellEarlierHeaderViewHolder_ViewBinding(SrpCellEarlierHeaderViewHolder target, View source) {
    this.target = target;

    target.earlier_loader_icon = Utils.findRequiredViewAsType(source, R.id.earlier_loader_icon, "field 'earlier_loader_icon'", ImageView.class);
    target.earlier_button = Utils.findRequiredViewAsType(source, R.id.earlier_button, "field 'earlier_button'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SrpCellEarlierHeaderViewHolder target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws and never clears
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earlier_loader_icon = null;
    target.earlier_button = null;
  }
}
