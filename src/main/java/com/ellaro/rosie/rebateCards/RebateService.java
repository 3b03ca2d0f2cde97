/*
 * Wraps the web service calls for rebate cards and route rebates in RxJava pipelines that run on
 * the io scheduler and deliver results to the main thread. The card list reaches its observer two
 * seconds late. The route request is skipped when the search has no departure date, and its stream
 * passes through cache().
 */
package com.ellaro.rosie.rebateCards;

import android.content.res.Resources;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.dto.SearchOptions;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RebateService {
    Resources resources;
    RebateWebService rebateWebService;
    Currency currency;

    public RebateService(Resources resources, RebateWebService rebateWebService, Currency currency) {
        this.rebateWebService = rebateWebService;
        this.currency = currency;
        this.resources = resources;
    }


    Single<List<RebateGroupDto>> fetchDiscountCards() {
        // checkNotNull throws NullPointerException if a dependency is missing, before the request
        // is built.
        Preconditions.checkNotNull(rebateWebService);
        Preconditions.checkNotNull(currency);

        return rebateWebService.getRebates();
    }

    private Observable<RouteRebateListResponseDto> fetchRebatesForRoute(SearchOptions searchOptions) {
        return rebateWebService.getRebateForRoute(searchOptions);
    }

    public void fetchPrefilledCards(SingleObserver<List<RebateGroupDto>> observer) {
        // The service result is held for two seconds before the observer sees it; the request runs
        // on the io scheduler and callbacks come on the main thread.
        fetchDiscountCards()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void fetchRebatesForRoute(Observer<RouteRebateListResponseDto> observer, SearchOptions searchOptions) {
        // With a null or empty departure date nothing is requested, and the observer gets no
        // callbacks at all, not even onSubscribe.
        if (Strings.isNullOrEmpty(searchOptions.getDepartureDate())) {
            return;
        } fetchRebatesForRoute(searchOptions)
                .subscribeOn(Schedulers.io())
                .cache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
