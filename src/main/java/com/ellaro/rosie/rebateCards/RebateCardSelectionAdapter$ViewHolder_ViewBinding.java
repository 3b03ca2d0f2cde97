/*
 * Finds a row's card name TextView (textCurrency) and check ImageView (imgCheck) and assigns them
 * to a ViewHolder, failing if either id is missing; unbind clears both fields.
 */
package com.ellaro.rosie.rebateCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class RebateCardSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RebateCardSelectionAdapter.ViewHolder target;

  public RebateCardSelectionAdapter$ViewHolder_ViewBinding(RebateCardSelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cardNameView = Utils.findRequiredViewAsType(source, R.id.textCurrency, "field 'cardNameView'", TextView.class);
    target.cardStatusView = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'cardStatusView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RebateCardSelectionAdapter.ViewHolder target = this.target;
    // Nulling target first makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNameView = null;
    target.cardStatusView = null;
  }
}
