/*
 * Retrofit description of two endpoints: a GET that returns the list of rebate card groups, and a
 * POST that sends the search options as the request body and returns route rebates.
 */
package com.ellaro.rosie.rebateCards;

import com.ellaro.rosie.wsclient.model.dto.SearchOptions;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RebateWebService {
    @GET("v5/discountcards")
    Single<List<RebateGroupDto>> getRebates();
    @POST("v5/rebate")
    Observable<RouteRebateListResponseDto> getRebateForRoute(@Body SearchOptions searchOptions);
}
