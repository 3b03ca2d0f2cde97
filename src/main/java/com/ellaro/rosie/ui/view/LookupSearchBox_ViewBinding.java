/*
 * Binds a LookupSearchBox to its query TextView and its cancel ImageButton by id. unbind clears
 * both fields and the stored target.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class LookupSearchBox_ViewBinding implements Unbinder {
  private LookupSearchBox target;

  public LookupSearchBox_ViewBinding(LookupSearchBox target, View source) {
    this.target = target;

    target.queryField = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'queryField'", TextView.class);
    target.cancelX = Utils.findRequiredViewAsType(source, R.id.cancel_x, "field 'cancelX'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LookupSearchBox target = this.target;
    // Unbinding twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryField = null;
    target.cancelX = null;
  }
}
