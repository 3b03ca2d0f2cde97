/*
 * Supplies ticket lists as Observables from three sources: the web service with a bearer token,
 * the web service with an email and a booking or PNR code, or a bundled JSON example when mock
 * mode is set. Nothing is fetched when the methods are called; requests and file reads happen on
 * subscription.
 */
package com.ellaro.rosie.tickets.service;

import android.content.res.Resources;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.tickets.JourneyResultDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class TicketsService {

    TicketsWebService ticketsWebService;
    Resources resources;
    boolean isMockTickets = false;

    public TicketsService(TicketsWebService ticketsWebService, Resources resources) {
        this.ticketsWebService = ticketsWebService;
        this.resources = resources;
    }

    public Observable<List<JourneyResultDto>> fetchUserTickets(String access_token) {
        Observable<List<JourneyResultDto>> responseDtoObservable;
        // Mock mode takes priority over the token, so the bundled example is returned even when a
        // token is present.
        if (isMockTickets) {
            responseDtoObservable = getTicketsFromJSON();
        } else {
            // A null or empty token gives a single empty list. The fetcher then completes with
            // only the session's tickets.
            if ((access_token == null) || access_token.equals("")) {
                // Without a token there is nothing to fetch from the web
                responseDtoObservable = Observable.just(Collections.<JourneyResultDto>emptyList());
            } else {
                // The token is sent as the Authorization header value with the Bearer scheme.
                String token = "Bearer " + access_token;
                responseDtoObservable = ticketsWebService.getTickets(token);
            }
        }
        return responseDtoObservable;
    }

    //This is for anonymous user tickets retrieval using email and booking number
    public Observable<List<JourneyResultDto>> fetchUserTickets(String email, String ticket) {
        // If building the request throws, the exception is logged and null is returned, so callers
        // must check for null.
        Observable<List<JourneyResultDto>> responseDtoObservable = null;
        try {
            responseDtoObservable = ticketsWebService.getTickets(email, ticket);
            Timber.i("TICKETS anon responseDtoObservable " + responseDtoObservable);
        } catch (Exception e) {
            Timber.i("TICKETS anon Exception " + e);
            Timber.e(e);
        }
        return responseDtoObservable;
    }

    //This is for anonymous user tickets retrieval using email and PNR code
    public Observable<List<JourneyResultDto>> fetchUserTicketsWithPNR(String email, String ticket) {
        Observable<List<JourneyResultDto>> responseDtoObservable = null;
        try {
            responseDtoObservable = ticketsWebService.getTicketsWithPNR(email, ticket);
            Timber.i("TICKETS anon responseDtoObservable " + responseDtoObservable);
        } catch (Exception e) {
            Timber.i("TICKETS anon Exception " + e);
            Timber.e(e);
        }
        return responseDtoObservable;
    }

    public Observable<List<JourneyResultDto>> getTicketsFromJSON() {
        // The resource is read at subscription, not here. On an exception the stack trace is
        // printed and nothing is emitted.
        return Observable
                .create(new Observable.OnSubscribe<List<JourneyResultDto>>() {
                    @Override
                    public void call(Subscriber<? super List<JourneyResultDto>> subscriber) {
                        try {
                            List<JourneyResultDto> journeys = getTicketsFromJSONSync();
                            Timber.d("getTicketsFromJSONSync " + journeys.size());
                            subscriber.onNext(journeys);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public List<JourneyResultDto> getTicketsFromJSONSync() {
        // Reads the bundled example journeys synchronously, so it must run off the main thread
        // unless called on purpose.
        InputStream is = resources.openRawResource(R.raw.journeys_example_db);

        Reader reader;
        List<JourneyResultDto> journeys;

        if (is != null) {
            reader = new InputStreamReader(is);

            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds JourneyResultDto
            // objects instead of plain maps.
            java.lang.reflect.Type type = new TypeToken<List<JourneyResultDto>>() {
            }.getType();
            journeys = gson.fromJson(reader, type);
        } else {
            journeys = new ArrayList<>();
        }

        return journeys;
    }

    public void setMockTickets(boolean isMockTickets) {
        this.isMockTickets = isMockTickets;
    }
}
