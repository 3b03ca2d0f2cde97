/*
 * Wires the mobile-ticket header holder's click method to its container view, and removes the
 * listener again on unbind. The container is required, so a layout without that id fails at
 * construction.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpMobileTicketHeaderViewHolder_ViewBinding implements Unbinder {
  private SrpMobileTicketHeaderViewHolder target;

  private View containerView;

  public SrpMobileTicketHeaderViewHolder_ViewBinding(final SrpMobileTicketHeaderViewHolder target, View source) {
    this.target = target;

    containerView = Utils.findRequiredView(source, R.id.mobile_ticket_header_container, "method 'onClickLayout'");
    // The debouncing listener passes each accepted click to onClickLayout on the target captured
    // when binding.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayout();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the view reference is dropped, so later taps on a reused view
    // no longer reach a holder whose bindings are cleared.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
