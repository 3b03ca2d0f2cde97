/*
 * Declares the contract for the version-5 search backend: starting a search, polling for result
 * batches, widening the date ranges of recommendations, loading slim travel lists and fetching one
 * journey's details. Every method returns an RxJava 1 Observable, so callers receive results by
 * subscribing rather than as direct return values. Five of the seven methods emit
 * ResultsModelV5Dto batches, initiateSearch emits the backend's SearchInitiationResponseDto, and
 * getJourneyDetail emits a single DetailedJourneyV5.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.DetailedJourneyV5;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.dto.PassengerDto;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.ws.SortBy;

import java.util.List;

import rx.Observable;

/**
 * The range and paging methods identify their target by string origin and destination ids plus
 * segment type, direction, query mode and sort settings. Note that extendRange takes
 * extendedSearchId as a String while extendInboundRange takes it as a Long, so callers must
 * convert between the two.
 */
public interface SearchServiceV5Interface {

    /**
     * Initiates a search on the backend
     */
    Observable<SearchInitiationResponseDto> initiateSearch(List<QueryDestinationDto> destinations, List<PassengerDto> passengers, List<QueryMode> queryModes);

    /**
     * Continues polling for results of a search
     *
     * @return Observable of results batches
     */


    Observable<ResultsModelV5Dto> continuePolling(Long searchId, Long firstResultId, boolean fromStart, String oysterAccountId);


    /**
     * Normal extend range of one recommendation
     */
    Observable<ResultsModelV5Dto> extendRange(String originId, SegmentType querySegmentType, DirectionDto direction, QueryMode queryMode,
                                              SortVariant sortVariant, SortBy sortBy, String extendedDate,
                                              String extendedSearchId, Long lastLoadedResultId, boolean loadDestination,
                                              Long reciomendedOrigin);



    /**
     * Extend two ranges of recommendation
     */
    Observable<ResultsModelV5Dto> extendInboundRange(String originId, String destinationId, SegmentType querySegmentType, DirectionDto direction, QueryMode queryMode,
                                                     SortVariant sortVariant, SortBy sortBy, String extendedDate, String inboundExtendedDate,
                                                     Long extendedSearchId, boolean loadDestination);


    /**
     * Get inbound slim travels
     */
    Observable<ResultsModelV5Dto> fetchInboundSlimTravels(String originId, String destinationId, SegmentType querySegmentType, DirectionDto direction, QueryMode queryMode,
                                                          SortVariant sortVariant, SortBy sortBy, String extendedDate, boolean loadDestination);

    /**
     * Fetch slim travels
     */
    Observable<ResultsModelV5Dto> fetchSlimTravelV5(String originId, SegmentType querySegmentType, DirectionDto direction, QueryMode queryMode,
                                                    SortVariant sortVariant, SortBy sortBy, String extendedDate,
                                                    boolean loadDestination, Long firstResultId, Long lastResultId);


    /**
     * Unlike the other fetches, this one takes a TransportMode and the refresh, addToViewModel and
     * loadDestination flags, and it emits one DetailedJourneyV5 instead of a results batch.
     */
    Observable<DetailedJourneyV5> getJourneyDetail(String departerId, String arrivelId, SegmentType queryType, TransportMode modeType, boolean refresh,
        boolean addToViewModel, boolean loadDestination);

}
