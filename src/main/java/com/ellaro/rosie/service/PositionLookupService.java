/*
 * Wraps the lookup web service for positions (cities, states etc.), passing the injected API
 * locale as the first argument of every request. Text queries are lowercased before sending. Ids
 * are checked first, and a non-positive id gives an error Observable without any web call. The
 * injected fields are filled in the constructor, so every method relies on construction having
 * finished.
 */
package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.module.ApiLocale;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.ellaro.rosie.wsclient.ws.LookupWebService;

import io.reactivex.Observable;

import java.security.InvalidParameterException;
import java.util.List;

import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Provides all business logic for
 * actions regarding positions (cities, states etc.)
 */
public class PositionLookupService {

    @Inject
    @ApiLocale
    String apiLocale;

    @Inject
    Session mSession;

    @Inject
    LookupWebService webService;

    /**
     * The context must be the EllaRoApplication instance, since the cast fails with a
     * ClassCastException for any other Context; injection fills the three fields before any lookup
     * runs.
     */
    public PositionLookupService(Context context) {
        ((EllaRoApplication) context).getApplicationGraph().inject(this);
    }

    /**
     * Both null checks throw NullPointerException straight to the caller rather than through the
     * Observable; a null location fails the same way at toLowerCase, and "Berlin" is sent as
     * "berlin".
     */
    public Observable<List<PositionDto>> lookupLocation(String location) {
        checkNotNull(webService, "The Lookup Store is null in the PositionLookupService");
        checkNotNull(apiLocale, "The Locale is null in the PositionLookupService");

        return webService.listPositions(apiLocale, location.toLowerCase());
    }

    /**
     * Returns exactly what lookupLocation returns; no scheduler or other operator is added here.
     */
    public Observable<List<PositionDto>> asyncLookupLocation(String query) {
        return lookupLocation(query);
    }

    /**
     * Unlike lookupLocation, this does no null checks, and the coordinates go to the service as
     * given.
     */
    public Observable<List<PositionDto>> getClosestPosition(double latitude, double longitude) {
        return webService.listPositions(apiLocale, latitude, longitude);
    }

    public Observable<PositionDto> getPositionById(long positionId) {
        // For 0 or -5 the returned Observable signals InvalidParameterException when subscribed.
        if (positionId > 0) {
            return webService.getPositionById(apiLocale, positionId);
        }
        else {
            return Observable.error(new InvalidParameterException());
        }
    }

    public Observable<List<PositionDto>> getDestinationsByPositionId(long originId) {
        // Same rule as getPositionById: only ids above zero reach the web service.
        if (originId > 0) {
            return webService.getDestinationsByPositionId(apiLocale, originId);
        }
        else {
            return Observable.error(new InvalidParameterException());
        }
    }
}
