/*
 * Declares the Retrofit HTTP endpoints of search. search posts a SearchTriggerQueryDtoV5 and
 * returns the initiation response. The GET v5/results methods read the results of a search keyed
 * by search_id, per travel mode and direction. The inbound variants add the chosen outbound_id,
 * and the extend variants add extend_range, extension_direction and extend_from to fetch results
 * beyond those already loaded. Each method returns an RxJava Observable, so a request goes out
 * only when it is subscribed to. Query parameters passed as null are left out of the URL by
 * Retrofit.
 */
package com.ellaro.rosie.srp.api

import com.ellaro.rosie.model.internal.DetailedJourneyDtoV5
import com.ellaro.rosie.model.internal.TicketConfigDto
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5
import com.ellaro.rosie.wsclient.ws.SortBy

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Silences the naming inspection for the snake_case parameter names, which mirror the query keys
 * they fill.
 */
@Suppress("PropertyName")
interface SearchWebService {

    /**
     * Extends the inbound results for one chosen outbound journey. later_outbound, sortVariant and
     * includeTransit are nullable and vanish from the query when null. Enum values such as
     * DirectionDto and SortBy are turned into strings by Retrofit's converters, which by default
     * call toString().
     */
    @GET("v5/results")
    fun extendInboundSearchResults(@Query("search_id") searchId: String,
                                   @Query("outbound_id") outboundId: String,
                                   @Query("later_outbound") later_outbound: String?,
                                   @Query("travel_mode") queryMode: String,
                                   @Query("direction") direction: DirectionDto,
                                   @Query("extend_range") extend_range: DirectionDto,
                                   @Query("sort_variants") sortVariant: String?,
                                   @Query("sort_by") sortBy: SortBy,
                                   @Query("extension_direction") extensionDirection: String,
                                   @Query("extend_from") extendedRangeValue: String,
                                   @Query("include_transit") includeTransit: Boolean?,
                                   @Query("include_segment_positions") include_segment_positions: Boolean,
                                   @Query("use_recommendation") use_recommendation: Boolean,
                                   @Query("use_stats") use_stats: Boolean,
                                   @Query("exclude_alternative_dates") exclude_alternative_dates: Boolean,
                                   @Query("price_from") price_from: Int): Observable<SearchResultDtoV5>

    /**
     * Sends the same request as extendInboundSearchResults, except that the optional value goes
     * out under the key earlier_outbound. The parameter is still named later_outbound, so the
     * query key, not the Kotlin name, decides what the server receives.
     */
    @GET("v5/results")
    fun extendEarlierInboundSearchResults(@Query("search_id") searchId: String,
                                          @Query("outbound_id") outboundId: String,
                                          @Query("earlier_outbound") later_outbound: String?,
                                          @Query("travel_mode") queryMode: String,
                                          @Query("direction") direction: DirectionDto,
                                          @Query("extend_range") extend_range: DirectionDto,
                                          @Query("sort_variants") sortVariant: String?,
                                          @Query("sort_by") sortBy: SortBy,
                                          @Query("extension_direction") extensionDirection: String,
                                          @Query("extend_from") extendedRangeValue: String,
                                          @Query("include_transit") includeTransit: Boolean?,
                                          @Query("include_segment_positions") include_segment_positions: Boolean,
                                          @Query("use_recommendation") use_recommendation: Boolean,
                                          @Query("use_stats") use_stats: Boolean,
                                          @Query("exclude_alternative_dates") exclude_alternative_dates: Boolean,
                                          @Query("price_from") price_from: Int): Observable<SearchResultDtoV5>

    /**
     * Extends the results of a search without an outbound_id. extension_direction and extend_from
     * are non-null strings here, so the caller always has to supply both.
     */
    @GET("v5/results")
    fun extendSearchResults(@Query("search_id") searchId: String,
                            @Query("travel_mode") queryMode: String,
                            @Query("direction") direction: DirectionDto,
                            @Query("extend_range") extend_range: DirectionDto,
                            @Query("sort_variants") sortVariant: String?,
                            @Query("sort_by") sortBy: SortBy,
                            @Query("extension_direction") extensionDirection: String,
                            @Query("extend_from") extendedRangeValue: String,
                            @Query("include_transit") includeTransit: Boolean?,
                            @Query("include_segment_positions") include_segment_positions: Boolean,
                            @Query("use_recommendation") use_recommendation: Boolean,
                            @Query("use_stats") use_stats: Boolean,
                            @Query("exclude_alternative_dates") exclude_alternative_dates: Boolean,
                            @Query("price_from") price_from: Int): Observable<SearchResultDtoV5>

    /**
     * Fetches the first set of inbound results for one outbound journey. It carries none of the
     * extension parameters, and price_from, like the booleans, is always sent.
     */
    @GET("v5/results")
    fun getInboundSearchResults(@Query("search_id") searchId: String,
                                @Query("outbound_id") outboundId: String,
                                @Query("travel_mode") queryMode: String,
                                @Query("direction") direction: DirectionDto,
                                @Query("sort_variants") sortVariant: String?,
                                @Query("sort_by") sortBy: SortBy,
                                @Query("include_transit") includeTransit: Boolean?,
                                @Query("include_segment_positions") include_segment_positions: Boolean,
                                @Query("use_recommendation") use_recommendation: Boolean,
                                @Query("use_stats") use_stats: Boolean,
                                @Query("exclude_alternative_dates") exclude_alternative_dates: Boolean,
                                @Query("price_from") price_from: Int): Observable<SearchResultDtoV5>

    /**
     * Fetches the first set of results for a search. It is the only call that carries the
     * exclude_offsite_bus_results and exclude_offsite_train_results flags, and both are required
     * booleans sent as "true" or "false".
     */
    @GET("v5/results")
    fun getSearchResults(@Query("search_id") searchId: String,
                         @Query("travel_mode") queryMode: String,
                         @Query("direction") direction: DirectionDto,
                         @Query("sort_variants") sortVariant: String?,
                         @Query("sort_by") sortBy: SortBy,
                         @Query("include_transit") includeTransit: Boolean?,
                         @Query("include_segment_positions") include_segment_positions: Boolean,
                         @Query("use_recommendation") use_recommendation: Boolean,
                         @Query("use_stats") use_stats: Boolean,
                         @Query("exclude_alternative_dates") exclude_alternative_dates: Boolean,
                         @Query("price_from") price_from: Int,
                         @Query("exclude_offsite_bus_results") excludeOffsiteBusResults: Boolean,
                         @Query("exclude_offsite_train_results") excludeOffsiteTrainResults: Boolean
    ): Observable<SearchResultDtoV5>

    /**
     * One journey of a search in full, with its segments and offers: GET v5/journeys, the call
     * the leg-details screens (fragment/LegDetailsFragment) report their errors against.
     */
    @GET("v5/journeys")
    fun getJourneyDetail(@Query("search_id") searchId: String,
                         @Query("journey_id") journeyId: String,
                         @Query("travel_mode") queryMode: String,
                         @Query("include_transit") includeTransit: Boolean,
                         @Query("client_type") clientType: String): Observable<DetailedJourneyDtoV5>

    /**
     * The ticket configuration (seat reservation options) of one offer of a journey.
     */
    @GET("v5/ticket_config")
    fun getTicketConfig(@Query("search_id") searchId: String,
                        @Query("journey_id") journeyId: String,
                        @Query("selected_offer_identifier") selected_offer_identifier: String): Observable<TicketConfigDto>

    /**
     * Starts a search. The query object is serialised into the request body by the converter
     * configured on the Retrofit instance, and the response is mapped to
     * SearchInitiationResponseDto.
     */
    @POST("v5/searches")
    fun search(@Body searchQuery: SearchTriggerQueryDtoV5): Observable<SearchInitiationResponseDto>

}
