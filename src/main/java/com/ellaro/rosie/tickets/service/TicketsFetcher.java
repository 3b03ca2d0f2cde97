/*
 * Builds the ticket list by merging the session's cached user tickets, a fresh web fetch and the
 * session's anonymous tickets into one list with no duplicate journey uuid. Each new emission goes
 * downstream as the merged list so far. A web result is also saved into the session. Errors fall
 * back to completion when the session already holds tickets.
 */
package com.ellaro.rosie.tickets.service;

import com.ellaro.BaseSession;
import com.ellaro.rosie.tickets.JourneyResultDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TicketsFetcher {

    private TicketsService ticketsService;
    private BaseSession mSession;

    public TicketsFetcher(TicketsService ticketsService, BaseSession mSession) {
        this.ticketsService = ticketsService;
        this.mSession = mSession;
    }

    public void fetchTickets(Subscriber<List<JourneyResultDto>> subscriber, final String access_token) {
        Timber.i("TICKETS fetching ");

        // Observable.just captures both session lists now, so these emissions hold the values from
        // before this call's web result is stored.
        final Observable<List<JourneyResultDto>> ticketObservableFromSession = Observable.just(mSession.getUserTickets());
        final Observable<List<JourneyResultDto>> ticketAnonObservableFromSession = Observable.just(mSession.getAnonymousTickets());

        // The web result replaces the session's user tickets as a side effect, so the next fetch
        // can start from it and handleOnError can fall back to it.
        Observable<List<JourneyResultDto>> webObservable = ticketsService.fetchUserTickets(access_token)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<List<JourneyResultDto>>() {
                    @Override
                    public void call(List<JourneyResultDto> tickets) {
                        Timber.i("TICKETS Found all tickets in " + tickets.size());
                        mSession.setUserTickets(tickets);
                    }
                });

        final Subscriber<List<JourneyResultDto>> downstream = subscriber;

        // Keeps its merged list across emissions and sends that same list object downstream after
        // each one.
        Subscriber<List<JourneyResultDto>> mergingSubscriber = new Subscriber<List<JourneyResultDto>>() {
            List<JourneyResultDto> mergedList = new ArrayList<>();

            @Override
            public void onCompleted() {
                Timber.i("Instant subscriber onCompleted");
                downstream.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                Timber.i("Instant subscriber onError");
                handleOnError(e, downstream);
            }

            @Override
            public void onNext(List<JourneyResultDto> tickets) {
                Timber.i("Instant subscriber onNext " + tickets);
                // A ticket is added only if no journey with its uuid is already in the list, so
                // the first source to deliver a journey wins. If the session emits A and B and the
                // web emits B and C, the downstream receives [A, B] and then [A, B, C].
                for (JourneyResultDto t : tickets) {
                    boolean found = false;
                    for (JourneyResultDto m : mergedList) {
                        if (m.getJourneyUuid().equals(t.getJourneyUuid()))
                            found = true;
                    }
                    if (!found) mergedList.add(t);
                }
                if (downstream != null)
                    downstream.onNext(mergedList);
            }
        };

        // mergeDelayError holds back a failure from any source until the other sources have
        // emitted. The observeOn flag true also delays errors until the earlier items have reached
        // the main thread. A TestSubscriber receives the raw emissions without merging.
        Observable
                .mergeDelayError(ticketObservableFromSession, webObservable, ticketAnonObservableFromSession)
                .filter(new Func1<List<JourneyResultDto>, Boolean>() {
                    @Override
                    public Boolean call(List<JourneyResultDto> tickets) {
                        // Observable.just accepts null, so an empty session slot gives a null
                        // list. It is dropped here.
                        return tickets != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeOn(Schedulers.io())
                .subscribe((subscriber instanceof TestSubscriber) ? subscriber : mergingSubscriber);
    }

    /**
     * When either cached session list has at least one journey, the error ends the stream as a
     * normal completion. Otherwise it passes on to the subscriber.
     */
    protected void handleOnError(Throwable throwable, Subscriber<List<JourneyResultDto>> subscriber) {

        List<JourneyResultDto> sessionTickets = mSession.getUserTickets();
        List<JourneyResultDto> sessionTicketsAnon = mSession.getAnonymousTickets();

        if (
                ((sessionTickets != null) && !sessionTickets.isEmpty()) ||
                        ((sessionTicketsAnon != null) && !sessionTicketsAnon.isEmpty())

        ) {

            subscriber.onCompleted();

        } else {

            subscriber.onError(throwable);

        }
    }

}
