/*
 * Fetches tickets and splits them into upcoming and past lists for a TicketListingFragment. The
 * constructor injects its dependencies, builds the ticket and file fetchers, shows progress and
 * starts an asynchronous fetch with a stored auth token. Each result becomes displayable ticket
 * view models, and building them also starts a download for every ticket file. The models are then
 * sorted and split, and the fragment is told to bindData once both lists are set and reads them
 * back through the getters.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.analytics.AdjustEventTracker;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.TicketFileFetcher;
import com.ellaro.rosie.tickets.service.TicketsFetcher;
import com.ellaro.rosie.tickets.service.TicketsService;
import com.ellaro.rosie.tickets.viewmodel.JourneyVMDto;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.ellaro.rosie.util.ObscuredSharedPreferences;
import com.typesafe.config.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.tribe7.common.collect.Ordering;

import rx.Subscriber;

public class TicketListingFragmentPresenterImpl {

	@Inject
	Session mSession;
	@Inject
	TicketsService ticketsService;
	@Inject
	DownloadService downloadService;
	@Inject
	Locale locale;
	@Inject
	Config config;

	@Inject
	public ObscuredSharedPreferences sharedPreferences;
	TicketsFetcher ticketsFetcher;
	TicketFileFetcher ticketFileFetcher;

	/**
	 * Both lists stay null until the fetch reports a result or an error, so the getters return
	 * null before the first bindData.
	 */
	List<SimplifiedTicketDto> upcomingTickets = null;
	List<SimplifiedTicketDto> pastTickets = null;

	public TicketListingFragmentPresenterImpl(final TicketListingFragment ticketsFragment) {
		((EllaRoApplication) ticketsFragment.getContext().getApplicationContext()).getApplicationGraph().inject(this);

		// Must follow the inject call, since both fetchers are built from injected services.
		ticketsFetcher = new TicketsFetcher(ticketsService, mSession);
		ticketFileFetcher = new TicketFileFetcher(downloadService);

		// Falls back to an empty string when nothing is stored under the key.
		final String authToken = sharedPreferences.getString(AdjustEventTracker.jniSupport.getAuthKeyName(), "");

		ticketsFragment.showProgress();

		ticketsFetcher.fetchTickets(new Subscriber<List<JourneyResultDto>>() {
			@Override public void onCompleted() {
				ticketsFragment.hideProgress();
			};

			@Override public void onError(Throwable e) {
				ticketsFragment.hideProgress();
				// On failure both lists become empty rather than null, so bindData still gets
				// usable lists.
				upcomingTickets = new ArrayList<>();
				pastTickets = new ArrayList<>();

				ticketsFragment.bindData();
			}

			@Override public void onNext(List<JourneyResultDto> journeyResultDtos) {

				pastTickets = displayableTickets(journeyResultDtos);
				// Sorts oldest first by ticket time in milliseconds. For example, with times 1, 2
				// and 3 where 3 is upcoming, upcoming becomes [3] and past becomes [1, 2], then
				// [2, 1] after the reversal, so the newest is first.
				Collections.sort(pastTickets, new Ordering<SimplifiedTicketDto>() {
					@Override
					public int compare(SimplifiedTicketDto left, SimplifiedTicketDto right) {
						return Long.valueOf(left.getJourneyHeaderVMDto().getTicketDate().millisecondsInstant())
								.compareTo(right.getJourneyHeaderVMDto().getTicketDate().millisecondsInstant());
					}
				});
				Collection<SimplifiedTicketDto> simplifiedTicketDtos = TicketRules.filterUpcomingTickets(pastTickets);
				upcomingTickets = new ArrayList<>(simplifiedTicketDtos);
				pastTickets.removeAll(upcomingTickets);
				Collections.reverse(pastTickets);
				ticketsFragment.bindData();

			}
		}, authToken);

	}

	public List<SimplifiedTicketDto> displayableTickets(List<JourneyResultDto> journeyResultDtos) {
		List<SimplifiedTicketDto> displayableTickets = new ArrayList<>();

		for (int i = 0; i < journeyResultDtos.size(); i++) {
			ArrayList<SimplifiedTicketDto> transformedTickets = new JourneyVMDto().transform(journeyResultDtos.get(i), locale);
			for (SimplifiedTicketDto transformedTicket : transformedTickets) {
				if (TicketRules.shouldDisplayTicket(config, transformedTicket)) {
					for (TicketFileDto ticketFileDto : transformedTicket.getTicketList()) {
						String url = ticketFileDto.uri;
						// A download starts for each file of a ticket that passes
						// shouldDisplayTicket, before the ticket is added to the result.
						ticketFileFetcher.fetchTicketFile(null, url, ticketFileDto.getTicketFileUuid());
					}

					displayableTickets.add(transformedTicket);
				}
			}
		}
		return displayableTickets;
	}

	enum TicketDisplayability {
		REQUIRES_PRINTING, CAN_BE_DISPLAYED_ON_MOBILE_DEVICE;
	}

	public List<SimplifiedTicketDto> getUpcomingTickets() {
		return upcomingTickets;
	}

	public List<SimplifiedTicketDto> getPastTickets() {
		return pastTickets;
	}

}
