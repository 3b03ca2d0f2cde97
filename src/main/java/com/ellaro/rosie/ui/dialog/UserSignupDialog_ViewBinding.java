/*
 * Assigns a dialog's message and header TextViews from its inflated view and clears both on
 * unbind. Lookup fails if either view is missing or not a TextView.
 */
package com.ellaro.rosie.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class UserSignupDialog_ViewBinding implements Unbinder {
  private UserSignupDialog target;

  public UserSignupDialog_ViewBinding(UserSignupDialog target, View source) {
    this.target = target;

    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'txtMessage'", TextView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSignupDialog target = this.target;
    // Clearing the target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
    target.txtHeader = null;
  }
}
