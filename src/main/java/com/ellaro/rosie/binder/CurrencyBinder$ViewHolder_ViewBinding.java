/*
 * Butter Knife binding that looks up the currency text view in a row and stores it in the holder,
 * then clears it on unbind.
 */
package com.ellaro.rosie.binder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.CustomTextView;

public class CurrencyBinder$ViewHolder_ViewBinding implements Unbinder {
  private CurrencyBinder.ViewHolder target;

  public CurrencyBinder$ViewHolder_ViewBinding(CurrencyBinder.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if the view is not a CustomTextView.
    target.headerSetting = Utils.findRequiredViewAsType(source, R.id.currency_text, "field 'headerSetting'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CurrencyBinder.ViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSetting = null;
  }
}
