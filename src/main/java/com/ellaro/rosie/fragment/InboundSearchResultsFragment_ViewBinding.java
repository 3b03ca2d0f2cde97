/*
 * Connects InboundSearchResultsFragment's view fields to views in an inflated layout and later
 * clears them. The superclass constructor binds its own fields first, then this constructor looks
 * up seven views by id in source. Unbind nulls those seven fields before handing over to the
 * superclass unbind.
 */
package com.ellaro.rosie.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.TotalPriceForXPeopleHeader;

public class InboundSearchResultsFragment_ViewBinding extends BaseSearchResultsFragment_ViewBinding {
  /**
   * Held until unbind. Null here means the bindings were already cleared.
   */
  private InboundSearchResultsFragment target;

  public InboundSearchResultsFragment_ViewBinding(InboundSearchResultsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted field name is
    // used in that error. The AsType form also checks the view's class, so a layout holding a
    // different widget type fails at bind time.
    target.emptyView = Utils.findRequiredView(source, R.id.inbound_screen_results_empty_list, "field 'emptyView'");
    target.screenContainer = Utils.findRequiredViewAsType(source, R.id.inbound_list_container, "field 'screenContainer'", RelativeLayout.class);
    target.totalPriceForXPeopleHeader = Utils.findRequiredViewAsType(source, R.id.inbound_list_inbound_header, "field 'totalPriceForXPeopleHeader'", TotalPriceForXPeopleHeader.class);
    target.inboundPrice = Utils.findRequiredViewAsType(source, R.id.inbound_price_label, "field 'inboundPrice'", CustomTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.leg_detail_journey_loader, "field 'mProgressBar'", ProgressBar.class);
    target.resultsShadowRight = Utils.findRequiredView(source, R.id.results_shadow_right, "field 'resultsShadowRight'");
    target.resultsShadowLeft = Utils.findRequiredView(source, R.id.results_shadow_left, "field 'resultsShadowLeft'");
  }

  @Override
  public void unbind() {
    InboundSearchResultsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.screenContainer = null;
    target.totalPriceForXPeopleHeader = null;
    target.inboundPrice = null;
    target.mProgressBar = null;
    target.resultsShadowRight = null;
    target.resultsShadowLeft = null;

    // Subclass fields are cleared first, then the superclass clears the fields it bound.
    super.unbind();
  }
}
