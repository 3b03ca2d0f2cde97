/*
 * Retrofit interface for one GET to api/whitelist/value that sends hostName and path as the
 * hostname and path query parameters and emits the parsed GrowthPositionsDto.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.wsclient.model.dto.GrowthPositionsDto;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GrowthWebService {

    @GET("api/whitelist/value")
    Observable<GrowthPositionsDto> whiteList(@Query("hostname") String hostName, @Query("path") String path);
}
