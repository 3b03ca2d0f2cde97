package com.ellaro.rosie.component;

import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.companion.CompanionActivity;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.service.LocationAwareService;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel;
import com.ellaro.rosie.tickets.TicketListingFragment;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.views.TicketHeaderView;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.ui.view.journeydetail.Grid;

/**
 * Parent interface of EllaRoComponent. Members declared here are reachable from any reference
 * typed as either interface.
 */
public interface EllaRoGraph {

  /**
   * Adding an overload here obliges every implementation of EllaRoComponent and
   * EllaRoMockComponent to provide it as well.
   */
  void inject(WebViewActivity webViewActivity);

  void inject(CompanionActivity companionActivity);

  void inject(CompanionService companionService);

  void inject(NotificationService notificationService);

  void inject(LocationAwareService locationAwareService);

  void inject(RetrieveAnonymousTicketsFragment retrieveAnonymousTicketsFragment);

  void inject(RetrieveAnonymousTicketsViewModel retrieveAnonymousTicketsViewModel);

  void inject(TicketListingFragment ticketListingFragment);

  void inject(MobileTicketViewerActivity mobileTicketViewerActivity);

  void inject(TicketHeaderView ticketHeaderView);

  void inject(MoneyTextView moneyTextView);

  /**
   * Grid is listed under its plain name; its overload is picked by declared type like the rest.
   */
  void inject(Grid grid);
}
