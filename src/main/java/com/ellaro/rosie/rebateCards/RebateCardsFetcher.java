/*
 * Loads the rebate card groups through the service and stores them in the session. An empty result
 * and a failure both end in the error path, which logs the problem and checks whether the session
 * still holds earlier cards. Results arrive on whatever thread the service delivers them on.
 */
package com.ellaro.rosie.rebateCards;

import com.ellaro.Session;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.EmptyStackException;
import java.util.List;

import timber.log.Timber;

public class RebateCardsFetcher {
    private Session mSession;
    private RebateService rebateService;

    public RebateCardsFetcher(RebateService rebateService, Session session) {
        this.rebateService = rebateService;
        this.mSession = session;
    }

    public void fetchCards() {
        Timber.i("REBATES fetching ");
        rebateService.fetchPrefilledCards(new SingleObserver<List<RebateGroupDto>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<RebateGroupDto> discountCards) {
                handleSuccess(discountCards);
            }

            @Override
            public void onError(Throwable e) {
                handleOnError(e);
            }
        });
    }

    protected void handleSuccess(List<RebateGroupDto> discountCards) {
        // An empty list is treated as a failure, so the cards already stored in the session are
        // not replaced by nothing.
        if (discountCards.isEmpty()) {
            Timber.i("REBATES Found empty list ");
            handleOnError(new EmptyStackException());
        } else {
            Timber.i("REBATES Found all cards in " + discountCards.size() + " Groups");
            mSession.setRebateCards(discountCards);
        }
    }

    protected void handleOnError(Throwable e) {

        Timber.e(e, "REBATES error loading cards , trying to get them from last cached response");
        // On this path the cached list is only checked for null and logged, and the session is
        // left as it was.
        final List<RebateGroupDto> rebateCards = mSession.getRebateCards();
        if (rebateCards == null) {
            Timber.e("REBATES error loading cards from cache");
        }
    }
}
