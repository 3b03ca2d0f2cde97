/*
 * Collects one search mode's results from a polling search service and fans them out to two
 * observers. The results observer gets each ResultsModelV5Dto page, and the comparison-cell
 * observer gets one ComparisonScreenCellViewModel per slim journey. The initial search enters
 * through setSearchResultObservable into searchResultOvervable, and extensions enter through
 * extend into extensionSubscriber. Each subscriber's completion handler checks searchModeStatus
 * and result counts, then either polls again through the service interface or calls
 * onSearchCompleted. setSearchInterface must therefore be called before any poll. Requests run on
 * new threads and are observed on the Android main thread, where the shared fields are updated.
 */
package com.ellaro.rosie.datasource;

import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.model.viewmodel.ComparisonScreenCellViewModel;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.SearchModeStatus;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.observers.Observers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SearchResultsV5Aggregator {

    /**
     * Set at the first page whose slim journey map is non-empty and never changed afterwards.
     */
    private Long firstResultTime;
    private final SearchMode searchMode;
    private ResultsModelV5Dto searchResultDtoV5;
    private ResultsModelV5Dto extensionResultsDto;
    private ResultsModelV5Dto alternateResultsDtoV5;
    private Observer<ResultsModelV5Dto> observerSearchResult;
    private Observer<ComparisonScreenCellViewModel> mComparisonScreenCellObserver;
    private Subscription searchSubscription = null;
    private SearchServiceV5Interface serviceInterface;
    /**
     * Once set, extension polls stop asking for earlier/later results until onSearchCompleted
     * clears it.
     */
    protected boolean resetEarlierLater;
    /**
     * Counts unfinished extension polls. It is only reset after it passes 2.
     */
    protected int retryCount;
    /**
     * Running total of currentSize over all extension pages. It is checked against the filtered
     * quantity together with the main page's size.
     */
    int extensionResultsSize;

    /**
     * The three result holders start as empty DTOs, so setSearchResultObserver has something to
     * emit before any page arrives.
     */
    public SearchResultsV5Aggregator(SearchMode searchMode) {
        this.searchMode = searchMode;
        this.searchResultDtoV5 = new ResultsModelV5Dto();
        this.extensionResultsDto = new ResultsModelV5Dto();
        this.alternateResultsDtoV5 = new ResultsModelV5Dto();
    }

    private final Observer<ResultsModelV5Dto> searchResultOvervable =
            Observers.create(new Action1<ResultsModelV5Dto>() {
                        @Override
                        public void call(ResultsModelV5Dto searchResultDtoV5) {
                            // The latest page is kept in the field so the completion handler below
                            // decides from it.
                            SearchResultsV5Aggregator.this.searchResultDtoV5 = searchResultDtoV5;
                            onNext(searchResultDtoV5);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onSearchError(throwable);
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            // The filtered total comes from the query's search mode keyed by
                            // queryMode's name. With currentSize 40 and a filtered total of 100,
                            // polling continues with no maxLimit from start index "0". With 100 of
                            // 100, the search completes.
                            if (searchResultDtoV5 != null && searchResultDtoV5.searchModeStatus == SearchModeStatus.done) {
                                if (searchResultDtoV5.currentSize <
                                        searchResultDtoV5.query.getSearchModes().get(searchResultDtoV5.queryMode.name()).getFilteredResultsQty()) {
                                    continuePolling(null,
                                            searchResultDtoV5.lastUpdateStamp, searchResultOvervable, false, "0");
                                } else {
                                    onSearchCompleted();
                                }
                            } else if (searchResultDtoV5.searchModeStatus == SearchModeStatus.notavailable) {
                                onSearchCompleted();
                            } else {
                                // The search is neither done nor unavailable, so polling continues
                                // with the page's maxLimit and timestamp.
                                continuePolling(searchResultDtoV5.maxLimit,
                                        searchResultDtoV5.lastUpdateStamp, searchResultOvervable, false, "0");
                            }

                        }
                    }
            );

    private Observer<ResultsModelV5Dto> extensionSubscriber =
            Observers.create(new Action1<ResultsModelV5Dto>() {
                        @Override
                        public void call(ResultsModelV5Dto resultsModelV5Dto) {
                            if (resultsModelV5Dto != null) {
                                // Every non-null page adds to the total, but pages with no
                                // outbounds are not forwarded.
                                extensionResultsSize = extensionResultsSize + resultsModelV5Dto.currentSize;
                                extensionResultsDto = resultsModelV5Dto;
                                if (resultsModelV5Dto.outbounds.size() > 0) {
                                    onNext(resultsModelV5Dto);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onSearchError(throwable);
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            if (extensionResultsDto != null && extensionResultsDto.searchModeStatus == SearchModeStatus.done) {
                                // The main and extension counts are summed: 40 main plus 30
                                // extension against 100 filtered means another extension poll.
                                if (extensionResultsSize + searchResultDtoV5.currentSize <
                                        extensionResultsDto.query.getSearchModes().get(extensionResultsDto.queryMode.name()).getFilteredResultsQty()) {
                                    continuePolling(null,
                                            extensionResultsDto.lastUpdateStamp, extensionSubscriber, true, null);
                                } else {
                                    onSearchCompleted();
                                }
                            } else if (extensionResultsDto.searchModeStatus == SearchModeStatus.notavailable) {
                                onSearchCompleted();
                            } else {
                                // after repeated unfinished polls, stop requesting earlier/later results
                                retryCount = retryCount + 1;
                                // The third consecutive unfinished poll makes 3 > 2. The counter
                                // resets to 0, and this and later polls pass earlierLater as
                                // false.
                                if (retryCount > 2) {
                                    retryCount = 0;
                                    resetEarlierLater = true;
                                }
                                continuePolling(extensionResultsDto.maxLimit,
                                        extensionResultsDto.lastUpdateStamp, extensionSubscriber, !resetEarlierLater, null);
                            }
                        }
                    }
            );

    /**
     * Re-subscribing the same observer reruns its completion handler, which forms the polling loop
     * until completion or an error.
     */
    public void continuePolling(Long maxLimit, Long lastUpdateStamp, Observer observer, boolean earlierLater, String startIndex) {
        serviceInterface.continuePolling(lastUpdateStamp, maxLimit, earlierLater, startIndex).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * The results observer receives every page, even an empty one. Comparison cells are produced
     * only when the page has slim journeys.
     */
    private void onNext(ResultsModelV5Dto searchResultDtoV5) {
        updateSlimJourneyObserver(searchResultDtoV5);
        if (searchResultDtoV5.slimJourneyV5DtoMap != null && searchResultDtoV5.slimJourneyV5DtoMap.size
                () > 0) {
            if (firstResultTime == null) {
                firstResultTime = System.currentTimeMillis();
            }
            // Map values are copied into a set. The restart flag is false, so the binder keeps its
            // current minimum.
            updateComparisonScreenCellObserver(new HashSet<>(searchResultDtoV5.slimJourneyV5DtoMap.values
                    ()), false);
        }

    }

    private void onSearchError(Throwable throwable) {
        // Errors go only to the results observer. The comparison-cell observer is not notified.
        if (observerSearchResult != null) {
            observerSearchResult.onError(throwable);
        }
    }

    public Subscription getSearchResultObservable() {
        return searchSubscription;
    }

    public void setSearchResultObservable(Observable<ResultsModelV5Dto> searchObservable) {
        this.searchSubscription = searchObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResultOvervable);
    }

    public void setComparisonScreenCellObserver(Observer<ComparisonScreenCellViewModel>
                                                        comparisonScreenCellObserver) {
        mComparisonScreenCellObserver = comparisonScreenCellObserver;
    }

    public SearchMode getSearchMode() {
        return searchMode;
    }

    public void setSearchResultObserver(Observer<ResultsModelV5Dto> observer) {
        this.observerSearchResult = observer;
        // The stored page, initially empty, is replayed at once to the new observer.
        updateSlimJourneyObserver(searchResultDtoV5);
    }

    public long getFirstResultTime() {
        return firstResultTime == null ? 0 : firstResultTime;
    }

    private void updateSlimJourneyObserver(ResultsModelV5Dto viewModel) {
        if (observerSearchResult != null) {
            observerSearchResult.onNext(viewModel);
        }
    }

    private void onSearchCompleted() {
        Timber.i("OnCompleted " + searchMode.name());
        // Clearing the flag lets a later extension request earlier/later results again.
        resetEarlierLater = false;
        if (observerSearchResult != null) {
            observerSearchResult.onCompleted();
        }
        if (mComparisonScreenCellObserver != null) {
            mComparisonScreenCellObserver.onCompleted();
        }
    }

    public void updateComparisonScreenCellObserver(Set<SlimJourneyV5Dto>
                                                           filteredList, boolean isSHDFilterRunning) {
        if (mComparisonScreenCellObserver != null) {
            // only the first emitted model carries the restart flag
            int count = 0;
            for (SlimJourneyV5Dto aFilteredList : filteredList) {
                if (isSHDFilterRunning && count != 0) {
                    isSHDFilterRunning = false;
                }
                count++;
                // The duration uses integer division by 1000, so 90500 becomes 90. With the flag
                // passed as true and three journeys, only the first cell is built with true.
                ComparisonScreenCellViewModel comparisonViewModel = new
                        ComparisonScreenCellViewModel(aFilteredList.priceOld,
                        aFilteredList.duration / 1000, searchMode, isSHDFilterRunning);
                mComparisonScreenCellObserver.onNext(comparisonViewModel);
            }
        }
    }

    public void extend(Observable<ResultsModelV5Dto> extendedResultDtoV5Observable) {

        // This subscription is not stored, so disconnect does not cancel it.
        extendedResultDtoV5Observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(extensionSubscriber);
    }

    public void disconnect() {
        // Only the initial search subscription is cancelled, and only when it is still active.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    public SearchResultsV5Aggregator setSearchInterface(SearchServiceV5Interface searchInterface) {
        this.serviceInterface = searchInterface;
        // Returning this allows chaining straight after the constructor.
        return this;
    }
}
