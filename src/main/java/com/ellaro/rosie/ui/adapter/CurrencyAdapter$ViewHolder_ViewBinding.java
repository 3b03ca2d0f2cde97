/*
 * Looks up the rb_currency radio button in a row view and assigns it to the holder's field; unbind
 * nulls that field and clears the target reference.
 */
package com.ellaro.rosie.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrencyAdapter.ViewHolder target;

  public CurrencyAdapter$ViewHolder_ViewBinding(CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rbCurrency = Utils.findRequiredViewAsType(source, R.id.rb_currency, "field 'rbCurrency'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CurrencyAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCurrency = null;
  }
}
