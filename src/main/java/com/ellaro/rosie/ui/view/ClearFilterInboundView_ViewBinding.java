/*
 * Fills ClearFilterInboundView's title and button fields from children of a source view, checking
 * each child's type, and sets them to null again on unbind. Because the target reference is
 * cleared first, a binding can be unbound only once, and a repeat throws IllegalStateException.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class ClearFilterInboundView_ViewBinding implements Unbinder {
  private ClearFilterInboundView target;

  public ClearFilterInboundView_ViewBinding(ClearFilterInboundView target, View source) {
    this.target = target;

    target.filterText = Utils.findRequiredViewAsType(source, R.id.empty_results_title, "field 'filterText'", TextView.class);
    target.btnClearFilters = Utils.findRequiredViewAsType(source, R.id.reset_filters_button, "field 'btnClearFilters'", Button.class);
  }

  @Override
  public void unbind() {
    ClearFilterInboundView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterText = null;
    target.btnClearFilters = null;
  }
}
