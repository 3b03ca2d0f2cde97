/*
 * Connects a DiscountCardsFragment to its layout: the constructor looks up the discount card list,
 * the warning text and the toolbar by id and stores them in the fragment's fields, and unbind
 * clears them again.
 */
package com.ellaro.rosie.discountcards;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class DiscountCardsFragment_ViewBinding implements Unbinder {
  private DiscountCardsFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * message names the field.
   */
  public DiscountCardsFragment_ViewBinding(DiscountCardsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_discount_cards, "field 'recyclerView'", RecyclerView.class);
    target.bonusWarningText = Utils.findRequiredViewAsType(source, R.id.warning, "field 'bonusWarningText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DiscountCardsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bonusWarningText = null;
    target.toolbar = null;
  }
}
