/*
 * Loads the user's journeys, splits them into upcoming and past lists, and reports progress and
 * results to a TicketListingListener. The constructor injects its services, builds a
 * TicketsFetcher and a TicketFileFetcher, and starts fetchTickets at once. Each emission from the
 * fetcher rebuilds both lists, starts ticket-file downloads and may mark one journey for
 * highlighting. onCompleted then binds the view and sends a tracking event. onError binds empty
 * lists instead. Callers read the lists through the getters after bindData, and may set
 * retrievedUUID to choose the journey to highlight.
 */
package com.ellaro.rosie.tickets;

import android.content.Context;

import com.ellaro.BaseSession;
import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.oldmodel.TicketFileDto;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.TicketFileFetcher;
import com.ellaro.rosie.tickets.service.TicketsFetcher;
import com.ellaro.rosie.tickets.service.TicketsService;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.ellaro.rosie.tracking.model.TrackingEventsBaseModel;
import com.ellaro.rosie.util.InstantAppsUtil;
import com.ellaro.rosie.util.Strings;
import com.typesafe.config.Config;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import com.google.common.collect.Ordering;

import rx.Subscriber;

import timber.log.Timber;

public class TicketsActivityPresenterImpl {

    @Inject
    BaseSession mSession;
    String uuid;
    @Inject
    TicketsService ticketsService;
    @Inject
    DownloadService downloadService;
    @Inject
    Locale locale;
    @Inject
    Config config;

    Context context;
    /**
     * Both lists stay null until the first onNext or onError of a fetch; onError replaces them
     * with empty lists.
     */
    List<SimplifiedTicketDto> upcomingTickets = null;
    List<SimplifiedTicketDto> pastTickets = null;
    TicketListingListener ticketListingListener;
    boolean isMockTickets;
    @Inject
    EventsAware mEventsAware;
    /**
     * Journey uuid to highlight. onNext reads it to choose the ticket to highlight, and
     * onCompleted resets it to null, so it applies to a single fetch only.
     */
    String retrievedUUID;
    String authToken;

    TicketsFetcher ticketsFetcher;
    TicketFileFetcher ticketFileFetcher;

    public TicketsActivityPresenterImpl(TicketListingListener ticketListingListener, boolean mockTickets,
                                        Context context, String authToken, String uuid) {
        EllaRoComponent tripsGraph;
        if (InstantAppsUtil.isInstantApp(context)) {
            tripsGraph = ((HasDeprecatedInjector) context.getApplicationContext()).getApplicationGraph();
        } else {
            tripsGraph = ((HasDeprecatedInjector) context.getApplicationContext()).getApplicationGraph();
        }
        tripsGraph.inject(this);

        this.uuid = uuid;
        this.context = context;
        this.isMockTickets = mockTickets;
        this.ticketListingListener = ticketListingListener;
        this.authToken = authToken;

        // The mock flag must reach the service before fetchTickets runs, because fetchUserTickets
        // reads it when the web observable is built.
        this.ticketsService.setMockTickets(mockTickets);
        this.ticketsFetcher = new TicketsFetcher(this.ticketsService, this.mSession);
        this.ticketFileFetcher = new TicketFileFetcher(this.downloadService);

        // The fetch starts inside the constructor, so the listener must already be able to handle
        // showProgress and bindData.
        fetchTickets();
    }

    public void fetchTickets() {
        ticketListingListener.showProgress();

        ticketsFetcher.fetchTickets(new Subscriber<List<JourneyResultDto>>() {
            @Override
            public void onCompleted() {
                Timber.i("Instant fetchTickets onCompleted");
                retrievedUUID = null;
                ticketListingListener.bindData();
                ticketListingListener.hideProgress();

                // Set to true if any upcoming departure falls on the same day of the year as now,
                // measured in the departure's own timezone. The flag goes out with the bookings
                // tracking event.
                boolean ticketOnDOD = false;
                for (SimplifiedTicketDto upcomingTicket : upcomingTickets) {
                    BetterDateTime ticketDate = upcomingTicket.getJourneyHeaderVMDto().getDepartureDate();
                    if (ticketDate.getDayOfYear() == BetterDateTime.now(ticketDate.getTimezone()).getDayOfYear()) {
                        ticketOnDOD = true;
                        break;
                    }
                }

                mEventsAware.myBookingsClicked(new TrackingEventsBaseModel(uuid, null), ticketOnDOD);
            }

            @Override
            public void onError(Throwable e) {
                Timber.i("Instant fetchTickets onError " + e);
                ticketListingListener.hideProgress();
                // The fetcher only reaches this point when the session holds no cached tickets, so
                // the view is bound to empty lists.
                upcomingTickets = new ArrayList<>();
                pastTickets = new ArrayList<>();
                ticketListingListener.bindData();
            }

            @Override
            public void onNext(List<JourneyResultDto> tickets) {

                Timber.i("Instant fetchTickets onNext " + tickets);

                // At this point pastTickets holds every displayable journey. The upcoming ones are
                // removed from it further down, so file downloads are started for all of them.
                pastTickets = TicketRules.displayableTickets(tickets, locale, config);

                if (!pastTickets.isEmpty())
                    fetchTicketFiles(pastTickets);

                Timber.i("Instant pastTickets " + pastTickets.size());

                // Sorts by departure time in milliseconds, earliest first.
                Collections.sort(pastTickets, new Ordering<SimplifiedTicketDto>() {
                    @Override
                    public int compare(SimplifiedTicketDto left, SimplifiedTicketDto right) {
                        return Long.valueOf(left.getJourneyHeaderVMDto().getDepartureDate().millisecondsInstant())
                                .compareTo(right.getJourneyHeaderVMDto().getDepartureDate().millisecondsInstant());
                    }
                });

                // In an instant app every ticket counts as upcoming, so pastTickets ends up empty.
                // Otherwise, with departures at 10, 20 and 30 where only 30 is upcoming, upcoming
                // becomes [30] and removeAll leaves past as [10, 20]. The reverse below then turns
                // it into [20, 10].
                if (InstantAppsUtil.isInstantApp(context)) {
                    upcomingTickets = new ArrayList<>(pastTickets);
                } else {
                    upcomingTickets = new ArrayList<>(TicketRules.filterUpcomingTickets(pastTickets));
                }

                pastTickets.removeAll(upcomingTickets);

                Timber.i("Instant upcomingTickets filtered " + upcomingTickets.size());
                Timber.i("Instant pastTickets filtered " + pastTickets.size());

                // Past journeys are shown most recent first, while upcoming ones keep the
                // earliest-first order.
                Collections.reverse(pastTickets);

                // The first journey whose uuid matches is flagged, upcoming journeys before past
                // ones. Returning here skips bindData, so the view is bound in onCompleted.
                if (!Strings.isNullOrEmpty(retrievedUUID)) {
                    // A highlighted match leaves binding to onCompleted
                    for (SimplifiedTicketDto upcomingTicket : upcomingTickets)
                        if (upcomingTicket.getJourneyUuid().equals(retrievedUUID)) {
                            Timber.d("search for the retrieved ticket "+retrievedUUID);
                            upcomingTicket.setShouldHighlight(true);
                            return;
                        }

                    for (SimplifiedTicketDto pastTicket : pastTickets)
                        if (pastTicket.getJourneyUuid().equals(retrievedUUID)) {
                            Timber.d("search for the past retrieved ticket "+retrievedUUID);
                            pastTicket.setShouldHighlight(true);
                            return;
                        }

                }

                ticketListingListener.bindData();
            }
        }, authToken);
    }

    /**
     * Starts one download for each ticket file of each journey. The null subscriber makes
     * TicketFileFetcher use a no-op subscriber, so results and errors are ignored here.
     */
    private void fetchTicketFiles(final List<SimplifiedTicketDto> pastTickets) {

        for (int i = 0; i < pastTickets.size(); i++) {
            for (TicketFileDto ticketFileDto : pastTickets.get(i).getTicketList()) {
                String url = ticketFileDto.getUri();
                ticketFileFetcher.fetchTicketFile(null, url, ticketFileDto.getTicketFileUuid());
            }

        }

    }


    public List<SimplifiedTicketDto> getUpcomingTickets() {
        return upcomingTickets;
    }

    public List<SimplifiedTicketDto> getPastTickets() {
        return pastTickets;
    }

    enum TicketDisplayability {
        REQUIRES_PRINTING,
        CAN_BE_DISPLAYED_ON_MOBILE_DEVICE
    }

    /**
     * Must be set before onNext runs to affect highlighting; onCompleted resets it to null.
     */
    public void setRetrievedUUID(String retrievedUUID) {
        this.retrievedUUID = retrievedUUID;
    }
}
