/*
 * Connects OutboundSearchResultsFragment's view fields to an inflated layout and clears them on
 * teardown. The superclass constructor binds first, then seven views are looked up by id. Unbind
 * clears those seven fields before calling the superclass unbind.
 */
package com.ellaro.rosie.fragment;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.TotalPriceForXPeopleHeader;

public class OutboundSearchResultsFragment_ViewBinding extends BaseSearchResultsFragment_ViewBinding {
  /**
   * Kept until unbind. Null means the bindings are gone.
   */
  private OutboundSearchResultsFragment target;

  public OutboundSearchResultsFragment_ViewBinding(OutboundSearchResultsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from source. The AsType calls also reject a view of
    // the wrong class, naming the quoted field in the error.
    target.resultsShadowRight = Utils.findRequiredView(source, R.id.results_shadow_right, "field 'resultsShadowRight'");
    target.resultsShadowLeft = Utils.findRequiredView(source, R.id.results_shadow_left, "field 'resultsShadowLeft'");
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.fragment_single_mode_results, "field 'mainContainer'", RelativeLayout.class);
    target.mHeadingView = Utils.findRequiredViewAsType(source, R.id.no_of_passengers_header, "field 'mHeadingView'", TotalPriceForXPeopleHeader.class);
    target.outboundShadow = Utils.findRequiredView(source, R.id.outboundShadow, "field 'outboundShadow'");
    target.transitSwitchContainer = Utils.findRequiredView(source, R.id.transit_switch_container, "field 'transitSwitchContainer'");
    target.transit_switch = Utils.findRequiredViewAsType(source, R.id.transit_switch, "field 'transit_switch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    OutboundSearchResultsFragment target = this.target;
    // Calling unbind a second time throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsShadowRight = null;
    target.resultsShadowLeft = null;
    target.mainContainer = null;
    target.mHeadingView = null;
    target.outboundShadow = null;
    target.transitSwitchContainer = null;
    target.transit_switch = null;

    // Subclass fields are nulled first, then the superclass clears its own.
    super.unbind();
  }
}
