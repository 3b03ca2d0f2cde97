/*
 * Connects a version row holder to its view: the constructor finds item_text_view in the row and
 * stores it as version, and unbind nulls it. A second unbind throws because target is already
 * null.
 */
package com.ellaro.rosie.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class VersionBinder$ViewHolder_ViewBinding implements Unbinder {
  private VersionBinder.ViewHolder target;

  public VersionBinder$ViewHolder_ViewBinding(VersionBinder.ViewHolder target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.item_text_view, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
  }
}
