/*
 * Binds a BaseLegDetailsFragment's fields to views in its layout, wires the reload button's click
 * to onClickReload, and undoes both in unbind. Required lookups throw when a view is absent, while
 * the mini cell views are optional and stay null in layouts that lack them. unbind clears every
 * field, detaches the click listener and can run only once.
 */
package com.ellaro.rosie.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.StickyBookButton;

public class BaseLegDetailsFragment_ViewBinding implements Unbinder {
  private BaseLegDetailsFragment target;

  /**
   * Keeps the reload button so unbind can still reach it after the fragment's own field is
   * cleared.
   */
  private View view7f0c0387;

  public BaseLegDetailsFragment_ViewBinding(final BaseLegDetailsFragment target, View source) {
    this.target = target;

    target.mActivityLayout = Utils.findRequiredViewAsType(source, R.id.leg_details_activity_layout_root, "field 'mActivityLayout'", ViewGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.leg_details_activity_layout_scroll_view, "field 'mScrollView'", ScrollView.class);
    // errorView and shimmerLoading are plain Views because callers only switch their visibility.
    target.errorView = Utils.findRequiredView(source, R.id.legdetails_empty_screen, "field 'errorView'");
    target.shimmerLoading = Utils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmerLoading'");
    View view = Utils.findRequiredView(source, R.id.legdetails_error_view_bnt_reload, "field 'reloadButton' and method 'onClickReload'");
    target.reloadButton = view;
    view7f0c0387 = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession, so rapid
    // taps do not queue several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReload();
      }
    });
    target.stickyFooterBookingButton = Utils.findRequiredViewAsType(source, R.id.stickyFooterBookingButton, "field 'stickyFooterBookingButton'", StickyBookButton.class);
    target.offersContainer = Utils.findRequiredViewAsType(source, R.id.offers_container, "field 'offersContainer'", LinearLayout.class);
    target.stikyFooterShadow = Utils.findRequiredView(source, R.id.sticky_footer_shadow, "field 'stikyFooterShadow'");
    target.offsiteCancellationContainer = Utils.findRequiredView(source, R.id.offsite_cancellation_container, "field 'offsiteCancellationContainer'");
    target.offsiteMultimode = Utils.findRequiredViewAsType(source, R.id.offsite_multimode, "field 'offsiteMultimode'", RecyclerView.class);
    // These two use findViewById directly, so a missing view leaves the field null instead of
    // throwing; the optional lookups below also allow null but still check the type.
    target.bcpMiniCell = source.findViewById(R.id.mini_cell_layout);
    target.minicell_background = source.findViewById(R.id.mini_background);
    target.miniCellInbound = Utils.findOptionalViewAsType(source, R.id.inbound_mini, "field 'miniCellInbound'", ViewGroup.class);
    target.miniCellRoundTripOutbound = Utils.findOptionalViewAsType(source, R.id.outbound_rt_mini, "field 'miniCellRoundTripOutbound'", ViewGroup.class);
    target.miniCellOutbound = Utils.findOptionalViewAsType(source, R.id.outbound_mini_layout, "field 'miniCellOutbound'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseLegDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityLayout = null;
    target.mScrollView = null;
    target.errorView = null;
    target.shimmerLoading = null;
    target.reloadButton = null;
    target.stickyFooterBookingButton = null;
    target.offersContainer = null;
    target.stikyFooterShadow = null;
    target.offsiteCancellationContainer = null;
    target.offsiteMultimode = null;
    target.bcpMiniCell = null;
    target.minicell_background = null;
    target.miniCellInbound = null;
    target.miniCellRoundTripOutbound = null;
    target.miniCellOutbound = null;

    // The listener holds the fragment, so it is removed through the saved reference;
    // target.reloadButton was nulled above.
    view7f0c0387.setOnClickListener(null);
    view7f0c0387 = null;
  }
}
