/*
 * Connects a header row holder to its view: the constructor looks up headerLabel in the row and
 * stores it as headerSetting, and unbind nulls that field; a second unbind throws because target
 * is already null.
 */
package com.ellaro.rosie.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class HeaderBinder$ViewHolder_ViewBinding implements Unbinder {
  private HeaderBinder.ViewHolder target;

  public HeaderBinder$ViewHolder_ViewBinding(HeaderBinder.ViewHolder target, View source) {
    this.target = target;

    target.headerSetting = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSetting = null;
  }
}
