/*
 * Binds TicketInfoView's six child-view fields to views found by id in a source view, then clears
 * them again on unbind. The constructor fills the fields, and unbind may run once per binding.
 */
package com.ellaro.rosie.ui;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.SlideInContainerView;

public class TicketInfoView_ViewBinding implements Unbinder {
  private TicketInfoView target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, naming the field in
   * the message.
   */
  @UiThread
  public TicketInfoView_ViewBinding(TicketInfoView target, View source) {
    this.target = target;

    target.ticketOutbound = Utils.findRequiredViewAsType(source, R.id.ticketInfoOutbound, "field 'ticketOutbound'", TicketFareTypeView.class);
    target.ticketInbound = Utils.findRequiredViewAsType(source, R.id.ticketInfoInbound, "field 'ticketInbound'", TicketFareTypeView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgClear, "field 'imgClear'", ImageView.class);
    target.fareName = Utils.findRequiredViewAsType(source, R.id.offers_ticket_name, "field 'fareName'", TextView.class);
    target.slideInContainerView = Utils.findRequiredViewAsType(source, R.id.frame_curtain, "field 'slideInContainerView'", SlideInContainerView.class);
    target.ticketInfoScroll = Utils.findRequiredViewAsType(source, R.id.ticket_info_scroll, "field 'ticketInfoScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TicketInfoView target = this.target;
    // A second unbind throws instead of silently passing, because the stored target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the view.
    this.target = null;

    target.ticketOutbound = null;
    target.ticketInbound = null;
    target.imgClear = null;
    target.fareName = null;
    target.slideInContainerView = null;
    target.ticketInfoScroll = null;
  }
}
