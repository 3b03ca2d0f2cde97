/*
 * Attaches the footer holder's message TextView by looking it up by id in the item view, failing
 * if it is missing, and detaches it again on unbind.
 */
package com.ellaro.rosie.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SRFooterViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SRFooterViewBinder.ViewHolder target;

  public SRFooterViewBinder$ViewHolder_ViewBinding(SRFooterViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.linearTransit = Utils.findRequiredViewAsType(source, R.id.result_list_item_message_label, "field 'linearTransit'", TextView.class);
  }

  @Override
  public void unbind() {
    SRFooterViewBinder.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearTransit = null;
  }
}
