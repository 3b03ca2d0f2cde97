/*
 * Binds the eight child views of a SecondaryOfferView into its fields by id, and clears them again
 * on unbind. Every lookup is required, so the layout must contain all ids with matching view
 * types, and unbind may run only once.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SecondaryOfferView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings cleared.
   */
  private SecondaryOfferView target;

  public SecondaryOfferView_ViewBinding(SecondaryOfferView target, View source) {
    this.target = target;

    target.offerPrice = Utils.findRequiredViewAsType(source, R.id.cell_offer_price, "field 'offerPrice'", MoneyTextView.class);
    target.txtOfferFareName = Utils.findRequiredViewAsType(source, R.id.offer_fare_name, "field 'txtOfferFareName'", CustomTextView.class);
    // The divider is a plain View field, so it is looked up without a type check.
    target.ticketInfoDivider = Utils.findRequiredView(source, R.id.div_offer, "field 'ticketInfoDivider'");
    target.offerContainer = Utils.findRequiredViewAsType(source, R.id.offer_container, "field 'offerContainer'", ViewGroup.class);
    target.fareNameContainer = Utils.findRequiredViewAsType(source, R.id.fare_name_container, "field 'fareNameContainer'", ViewGroup.class);
    // The two spacers must be android.widget.Space views for the typed lookup to succeed.
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.topSpacing, "field 'topSpace'", Space.class);
    target.btmSpacing = Utils.findRequiredViewAsType(source, R.id.btmSpacing, "field 'btmSpacing'", Space.class);
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondaryOfferView target = this.target;
    // A repeated unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's bound fields are null, so its methods that touch them must not be
    // called.
    target.offerPrice = null;
    target.txtOfferFareName = null;
    target.ticketInfoDivider = null;
    target.offerContainer = null;
    target.fareNameContainer = null;
    target.topSpace = null;
    target.btmSpacing = null;
    target.imgInfo = null;
  }
}
