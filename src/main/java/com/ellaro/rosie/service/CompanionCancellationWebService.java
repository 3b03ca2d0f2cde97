/*
 * Retrofit endpoint that returns cancellation rules for one provider and locale as an RxJava
 * Observable list.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.model.live_journeys.entities.CancelledTicketResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CompanionCancellationWebService {
    /**
     * Both path values go into the URL; the platform segment is always ANDROID.
     */
    @GET("v1/cancellation/rules/{provider}/{locale}/ANDROID")
    Observable<List<CancelledTicketResponse>> getCancellationPolices(
        @Path("provider") String provider,
        @Path("locale") String locale
    );
}
