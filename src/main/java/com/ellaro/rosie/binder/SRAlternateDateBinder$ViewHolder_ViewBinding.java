/*
 * Butter Knife binding that looks up the alternative-date title view in a row and stores it in the
 * holder, then clears it on unbind.
 */
package com.ellaro.rosie.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SRAlternateDateBinder$ViewHolder_ViewBinding implements Unbinder {
  private SRAlternateDateBinder.ViewHolder target;

  public SRAlternateDateBinder$ViewHolder_ViewBinding(SRAlternateDateBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or if the view is not a TextView.
    target.txtAlternateHeader = Utils.findRequiredViewAsType(source, R.id.alternativeday_title_label, "field 'txtAlternateHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SRAlternateDateBinder.ViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAlternateHeader = null;
  }
}
