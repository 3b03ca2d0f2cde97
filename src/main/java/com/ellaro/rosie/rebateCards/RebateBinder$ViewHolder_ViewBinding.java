/*
 * Butter Knife binding that fills the holder's two text views from the row view and clears them on
 * unbind; a non-null target marks the bindings as live.
 */
package com.ellaro.rosie.rebateCards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class RebateBinder$ViewHolder_ViewBinding implements Unbinder {
  private RebateBinder.ViewHolder target;

  public RebateBinder$ViewHolder_ViewBinding(RebateBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not a TextView,
    // and names the field in the message.
    target.discountCardName = Utils.findRequiredViewAsType(source, R.id.discount_card_name, "field 'discountCardName'", TextView.class);
    target.discountHeader = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'discountHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    RebateBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountCardName = null;
    target.discountHeader = null;
  }
}
