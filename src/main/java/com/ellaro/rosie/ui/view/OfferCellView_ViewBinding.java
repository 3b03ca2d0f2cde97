/*
 * Binds the four child views of an OfferCellView into its fields by id and clears them on unbind,
 * which may run only once.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class OfferCellView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings cleared.
   */
  private OfferCellView target;

  public OfferCellView_ViewBinding(OfferCellView target, View source) {
    this.target = target;

    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.offer_cell_provider_label, "field 'txtProvider'", CustomTextView.class);
    target.txtBookTravelModeLabel = Utils.findRequiredViewAsType(source, R.id.book_button, "field 'txtBookTravelModeLabel'", CustomTextView.class);
    target.offerPrice = Utils.findRequiredViewAsType(source, R.id.cell_offer_overview_price, "field 'offerPrice'", MoneyTextView.class);
    // offerContainer is typed as ViewGroup, so any container class in the layout passes the type
    // check.
    target.offerContainer = Utils.findRequiredViewAsType(source, R.id.offer_container, "field 'offerContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OfferCellView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProvider = null;
    target.txtBookTravelModeLabel = null;
    target.offerPrice = null;
    target.offerContainer = null;
  }
}
