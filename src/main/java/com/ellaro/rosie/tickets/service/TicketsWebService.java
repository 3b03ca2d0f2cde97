/*
 * Retrofit interface for the journeys endpoint. One method queries by email and booking id, one by
 * email and PNR, and one authenticates with an Authorization header.
 */
package com.ellaro.rosie.tickets.service;

import com.ellaro.rosie.tickets.JourneyResultDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface TicketsWebService {

    /**
     * With encoded set to true, Retrofit inserts the email as given without URL-encoding it, so
     * callers must pass it already encoded.
     */
    @GET("journeys")
    Observable<List<JourneyResultDto>> getTickets(@Query(value = "email", encoded = true) String user,
                                                  @Query("booking_id") String ticket);

    @GET("journeys")
    Observable<List<JourneyResultDto>> getTicketsWithPNR(@Query(value = "email", encoded = true) String user,
                                                         @Query("provider_pnr") String ticket);

    @GET("journeys")
    Observable<List<JourneyResultDto>> getTickets(@Header("Authorization") String token);
}
