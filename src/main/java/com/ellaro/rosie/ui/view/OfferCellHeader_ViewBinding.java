/*
 * Binds the eleven child views of an OfferCellHeader into its fields from a source view, and
 * clears them again on unbind. The constructor looks up each id in source and assigns the result
 * straight into the target's fields, so the layout must contain every id. unbind must run at most
 * once, and only after construction.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.ellaro.rosie.R;

public class OfferCellHeader_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private OfferCellHeader target;

  public OfferCellHeader_ViewBinding(OfferCellHeader target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.txtOfferTravelMode = Utils.findRequiredViewAsType(source, R.id.offer_mode_type, "field 'txtOfferTravelMode'", CustomTextView.class);
    target.txtFromDestinationPlaces = Utils.findRequiredViewAsType(source, R.id.offer_from_to_destination, "field 'txtFromDestinationPlaces'", CustomTextView.class);
    target.txtOfferFareName = Utils.findRequiredViewAsType(source, R.id.offer_fare_name, "field 'txtOfferFareName'", CustomTextView.class);
    target.offerContainer = Utils.findRequiredViewAsType(source, R.id.offer_container_stub, "field 'offerContainer'", LinearLayout.class);
    target.moreOffersContainer = Utils.findRequiredViewAsType(source, R.id.more_offer_container, "field 'moreOffersContainer'", RelativeLayout.class);
    target.transportModeIcon = Utils.findRequiredViewAsType(source, R.id.cell_offer_overview_tr_mode, "field 'transportModeIcon'", ImageView.class);
    // The field is a plain View, so the untyped lookup is used and no cast is checked.
    target.moreOfferWhiteSpace = Utils.findRequiredView(source, R.id.more_offer_white_space, "field 'moreOfferWhiteSpace'");
    target.txtTogglerOffers = Utils.findRequiredViewAsType(source, R.id.label_toggle_offers, "field 'txtTogglerOffers'", CustomTextView.class);
    target.imgOfferArrow = Utils.findRequiredViewAsType(source, R.id.img_more_offer_arrow, "field 'imgOfferArrow'", ImageView.class);
    target.spaceOfferFareName = Utils.findRequiredViewAsType(source, R.id.empty_space_three, "field 'spaceOfferFareName'", Space.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.linear_expandable_ticket_one, "field 'expandableLayout'", ExpandableLinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferCellHeader target = this.target;
    // A second unbind finds null here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the views, so the target cannot use
    // them after unbind.
    target.txtOfferTravelMode = null;
    target.txtFromDestinationPlaces = null;
    target.txtOfferFareName = null;
    target.offerContainer = null;
    target.moreOffersContainer = null;
    target.transportModeIcon = null;
    target.moreOfferWhiteSpace = null;
    target.txtTogglerOffers = null;
    target.imgOfferArrow = null;
    target.spaceOfferFareName = null;
    target.expandableLayout = null;
  }
}
