package com.ellaro.rosie.wsclient.ws;

import com.ellaro.rosie.model.internal.DetailedJourneyDtoV5;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The fifth search API as the older SearchServiceV5 calls it (RxJava 1): start a search, then read
 * its outbound or inbound results, or one journey's details. Keys shared with srp.api.SearchWebService keep its names; a null
 * argument leaves its key out of the request.
 */
public interface SearchWebServiceAPI5 {

    @POST("v5/searches")
    Observable<SearchInitiationResponseDto> search(@Body SearchTriggerQueryDtoV5 searchQuery);

    @GET("v5/results")
    Observable<SearchResultDtoV5> getSearchResults(@Query("search_id") String searchId,
                                                   @Query("travel_mode") String travelMode,
                                                   @Query("direction") DirectionDto direction,
                                                   @Query("segment_info") QueryMode segmentInfo,
                                                   @Query("sort_variants") String sortVariant,
                                                   @Query("sort_by") SortBy sortBy,
                                                   @Query("updated_since") Long updatedSince,
                                                   @Query("limit") Long limit,
                                                   @Query("segment_types") String segmentTypes,
                                                   @Query("page") int page,
                                                   @Query("extension_direction") String extensionDirection,
                                                   @Query("extend_range") DirectionDto extendRange,
                                                   @Query("extend_from") String extendedRangeValue,
                                                   @Query("include_transit") boolean includeTransit,
                                                   @Query("offset") String offset,
                                                   @Query("include_segment_positions") boolean includeSegmentPositions,
                                                   @Query("use_recommendation") boolean useRecommendation,
                                                   @Query("use_stats") boolean useStats);

    @GET("v5/results")
    Observable<SearchResultDtoV5> getInboundSearchResults(@Query("search_id") String searchId,
                                                          @Query("outbound_id") String outboundId,
                                                          @Query("travel_mode") String travelMode,
                                                          @Query("direction") DirectionDto direction,
                                                          @Query("segment_info") QueryMode segmentInfo,
                                                          @Query("sort_variants") String sortVariant,
                                                          @Query("sort_by") SortBy sortBy,
                                                          @Query("updated_since") Long updatedSince,
                                                          @Query("limit") Long limit,
                                                          @Query("segment_types") String segmentTypes,
                                                          @Query("page") int page,
                                                          @Query("extension_direction") String extensionDirection,
                                                          @Query("extend_range") DirectionDto extendRange,
                                                          @Query("extend_from") String extendedRangeValue,
                                                          @Query("later_outbound") String laterOutbound,
                                                          @Query("earlier_outbound") String earlierOutbound,
                                                          @Query("include_transit") boolean includeTransit,
                                                          @Query("offset") String offset,
                                                          @Query("include_segment_positions") boolean includeSegmentPositions,
                                                          @Query("use_recommendation") boolean useRecommendation,
                                                          @Query("use_stats") boolean useStats);

    @GET("v5/journey_details")
    Observable<DetailedJourneyDtoV5> getJourneyDetail(@Query("search_id") String searchId,
                                                      @Query("journey_id") String journeyId,
                                                      @Query("segment_types") String segmentTypes,
                                                      @Query("include_alternatives") boolean includeAlternatives,
                                                      @Query("include_transit") boolean includeTransit,
                                                      @Query("include_fare_details") boolean includeFareDetails,
                                                      @Query("client_type") String clientType);
}
