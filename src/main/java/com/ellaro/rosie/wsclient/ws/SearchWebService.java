/*
 * Retrofit declarations for the search web service. A search is started from a request, and its id
 * is then used to fetch journeys, extend the range for one transport mode and direction, or get a
 * sharing link.
 */
package com.ellaro.rosie.wsclient.ws;

import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.TravelDirection;
import com.ellaro.rosie.wsclient.model.dto.QueryRequestDto;
import com.ellaro.rosie.wsclient.model.dto.QueryResponseDto;
import com.ellaro.rosie.wsclient.model.dto.SearchResultDto;
import com.ellaro.rosie.wsclient.model.dto.SharingLinkResponseDto;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Service interface to function call in the search web service.
 *
 */
public interface SearchWebService {

    @POST("v2/search")
    QueryResponseDto search(@Body QueryRequestDto request);

    /**
     * Each map entry is appended as a URL query parameter, and an empty map adds none.
     */
    @GET("v2/search/{searchId}")
    SearchResultDto getJourneys(
            @Path("searchId") long searchId, @QueryMap Map<String, String> options);

    /**
     * All four arguments fill path segments, so each enum is written in its string form, for
     * example outbound or inbound.
     */
    @POST("v2/search/{searchId}/extendrange/{travelMode}/{travelDirection}/{extensionDirection}")
    Void extendRange(@Path("searchId") long searchId,
            @Path("travelMode") TransportMode travelMode,
            @Path("travelDirection") TravelDirection travelDirection,
            @Path("extensionDirection") TimeExtensionDirection extensionDirection);

    @GET("v2/search/{searchId}/link")
    Observable<SharingLinkResponseDto> sharingLink(@Path("searchId") String searchId);
}
