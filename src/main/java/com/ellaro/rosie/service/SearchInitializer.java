/*
 * Starts a remote search and reports the outcome through a callback. Each startSearch call gets a
 * SearchServiceV5Interface from the Provider, passes the destinations, passengers and the travel
 * modes from getTravelModes, and runs the request on a new thread. The result or error is
 * delivered on the Android main thread to the listener given at construction. A null listener
 * means results are dropped without error.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.dto.PassengerDto;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import com.google.common.collect.Lists;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchInitializer {
    /**
     * get() is called on every search, so each search uses whatever instance the Provider hands
     * out at that moment.
     */
    private Provider<SearchServiceV5Interface> searchServiceV5InterfaceProvider;
    private SearchCompleteListener searchCompleteListener;

    /**
     * Exactly one of these two methods fires per subscription, always on the main thread.
     */
    public interface SearchCompleteListener {
        void onSearchSuccessful(SearchInitiationResponseDto searchInitiationResponseDto);
        void onSearchUnsuccessful(Throwable throwable);
    }

    public SearchInitializer(Provider<SearchServiceV5Interface> searchServiceV5InterfaceProvider, SearchCompleteListener searchCompleteListener) {
        this.searchServiceV5InterfaceProvider = searchServiceV5InterfaceProvider;
        this.searchCompleteListener = searchCompleteListener;
    }

    public void startSearch(List<QueryDestinationDto> listQuery, List<PassengerDto> allPassengers) {

        // subscribeOn keeps the network work off the caller's thread, and observeOn moves both
        // callbacks onto the main thread so listeners can touch views.
        searchServiceV5InterfaceProvider.get().initiateSearch(listQuery, allPassengers, getTravelModes())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchInitiationResponseDto>() {
                            @Override
                            public void call(SearchInitiationResponseDto searchInitiationResponseDto) {
                                if (searchCompleteListener != null)
                                    searchCompleteListener.onSearchSuccessful(searchInitiationResponseDto);
                            }
                        }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The stack trace is printed before the listener is checked, so
                                // errors are still visible when no listener is set.
                                throwable.printStackTrace();
                                if (searchCompleteListener != null)
                                    searchCompleteListener.onSearchUnsuccessful(throwable);
                            }
                        });

    }

    /**
     * Returns a new mutable list on each call, ordered train, bus, flight, so a caller that
     * changes it does not affect later searches.
     */
    public static ArrayList<QueryMode> getTravelModes() {
        return Lists.newArrayList(QueryMode.train, QueryMode.bus, QueryMode.flight);
    }

}
