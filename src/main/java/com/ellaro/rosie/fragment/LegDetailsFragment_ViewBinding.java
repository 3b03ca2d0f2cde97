/*
 * Adds the container field to the base binding: the base binds its fields first, and unbind clears
 * container before delegating, so the base's once-only check still applies.
 */
package com.ellaro.rosie.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class LegDetailsFragment_ViewBinding extends BaseLegDetailsFragment_ViewBinding {
  private LegDetailsFragment target;

  public LegDetailsFragment_ViewBinding(LegDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.leg_details_activity_layout_scroll_view, "field 'container'");
  }

  @Override
  public void unbind() {
    LegDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}
