/*
 * Binds the eight views of one mini cell layout into a BaseLegDetailsFragment.MiniCell. The
 * constructor finds each id under the source view, casts it to the field's type and stores it in
 * the target. unbind releases all of them again.
 */
package com.ellaro.rosie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class BaseLegDetailsFragment$MiniCell_ViewBinding implements Unbinder {
  private BaseLegDetailsFragment.MiniCell target;

  public BaseLegDetailsFragment$MiniCell_ViewBinding(BaseLegDetailsFragment.MiniCell target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted field name goes into that error message.
    target.miniCellDate = Utils.findRequiredViewAsType(source, R.id.miniCellDate, "field 'miniCellDate'", TextView.class);
    target.miniCellHour = Utils.findRequiredViewAsType(source, R.id.miniCellHour, "field 'miniCellHour'", TextView.class);
    target.miniCellPlace = Utils.findRequiredViewAsType(source, R.id.miniCellPlace, "field 'miniCellPlace'", TextView.class);
    target.providerLogo = Utils.findRequiredViewAsType(source, R.id.providerLogo, "field 'providerLogo'", ImageView.class);
    target.overNightIcon = Utils.findRequiredViewAsType(source, R.id.overnight_icon, "field 'overNightIcon'", ImageView.class);
    target.miniCellSelected = Utils.findRequiredViewAsType(source, R.id.miniCellSelected, "field 'miniCellSelected'", TextView.class);
    target.changes = Utils.findRequiredViewAsType(source, R.id.changes, "field 'changes'", TextView.class);
    target.providerLogoText = Utils.findRequiredViewAsType(source, R.id.providerLogoText, "field 'providerLogoText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseLegDetailsFragment.MiniCell target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw instead of passing
    // silently. The field clearing then stops the cell from holding on to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miniCellDate = null;
    target.miniCellHour = null;
    target.miniCellPlace = null;
    target.providerLogo = null;
    target.overNightIcon = null;
    target.miniCellSelected = null;
    target.changes = null;
    target.providerLogoText = null;
  }
}
