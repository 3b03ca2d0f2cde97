/*
 * Header cell on the results list that reacts to taps on its container. Each tap first records a
 * tracking event with the stored uuid, search id and transport mode, then tells the shared
 * listeners. It holds no views of its own; the constructor's ButterKnife call only wires the click
 * handler.
 */
package com.ellaro.rosie.srp.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaro.rosie.R;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.srp.SrpListeners;

public class SrpMobileTicketHeaderViewHolder extends RecyclerView.ViewHolder {


  private final SrpListeners srpListeners;

  private final String searchId;

  private final String transportMode;

  private final EventsAware eventsAware;

  private final String uuid;

  public SrpMobileTicketHeaderViewHolder(final View itemView, final SrpListeners srpListeners, final String searchId,
                                         final String transportMode, final EventsAware eventsAware, final String uuid) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.srpListeners = srpListeners;
    this.searchId = searchId;
    this.transportMode = transportMode;
    this.eventsAware = eventsAware;
    this.uuid = uuid;
  }

  /**
   * The event is logged before the listener runs, so it is still recorded even if the listener
   * navigates away or throws.
   */
  @OnClick(R.id.mobile_ticket_header_container)
  void onClickLayout() {
    eventsAware.trackMobileTicketDisclaimerClickOnSrp(uuid, searchId, transportMode);
    srpListeners.onMobileTicketHeaderClicked();
  }

}
