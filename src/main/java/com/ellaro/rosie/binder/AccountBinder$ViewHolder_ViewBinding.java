/*
 * Connects an account row holder to its view: the constructor finds the header_text view in the
 * row and stores it as the holder's headerSetting, and unbind clears that field so the holder
 * stops referencing the view.
 */
package com.ellaro.rosie.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class AccountBinder$ViewHolder_ViewBinding implements Unbinder {
  private AccountBinder.ViewHolder target;

  public AccountBinder$ViewHolder_ViewBinding(AccountBinder.ViewHolder target, View source) {
    this.target = target;

    target.headerSetting = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBinder.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSetting = null;
  }
}
