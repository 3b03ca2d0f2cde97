/*
 * Implements the search web service without a network. Listing calls return streams from
 * MockRetrofitModule chosen only by queryMode, while journey detail, ticket configuration and
 * search initiation build their own Observables. Outbound listings and their extensions call
 * getSearchRawForType, and inbound listings and both inbound extensions call
 * getOutboundSearchRawForType. Ids, direction, sort, filters and maxResults are never forwarded,
 * so paging or filtering cannot change the data. The resource-backed calls parse JSON with Gson on
 * each subscription and only log failures, which leaves the stream silent.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.model.internal.DetailedJourneyDtoV5
import com.ellaro.rosie.model.internal.TicketConfigDto
import com.ellaro.rosie.srp.api.SearchWebService
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5
import com.ellaro.rosie.wsclient.ws.SortBy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.io.InputStreamReader

import retrofit2.http.Body

import timber.log.Timber

// Serves bundled raw JSON resources instead of calling the search API.
class MockSearchWebService(val mockRetrofitModule: MockRetrofitModule) : SearchWebService {

    override fun getSearchResults(
        searchId: String,
        queryMode: String,
        direction: DirectionDto,
        sortVariant: String,
        sortBy: SortBy,
        flexible: Boolean?,
        includeAlternatives: Boolean,
        includeSoldOut: Boolean,
        includeFerries: Boolean,
        includeNightTrains: Boolean,
        maxResults: Int
    ): Observable<SearchResultDtoV5> {
        Timber.i("Mock service: SearchWebServiceAPI5 getSearchResults")
        // Only queryMode is forwarded, so results may vary by mode but not by search id,
        // direction, sort or any include flag.
        return mockRetrofitModule.getSearchRawForType(queryMode)
    }

    override fun getInboundSearchResults(
        searchId: String,
        outboundId: String,
        queryMode: String,
        direction: DirectionDto,
        sortVariant: String,
        sortBy: SortBy,
        flexible: Boolean?,
        includeAlternatives: Boolean,
        includeSoldOut: Boolean,
        includeFerries: Boolean,
        includeNightTrains: Boolean,
        maxResults: Int
    ): Observable<SearchResultDtoV5> {
        Timber.i("Mock service: SearchWebServiceAPI5 getInboundSearchResults")
        // outboundId is not passed on, so the outbound journey the user picked cannot affect the
        // inbound list returned.
        return mockRetrofitModule.getOutboundSearchRawForType(queryMode)
    }

    override fun extendSearchResults(
        searchId: String,
        queryMode: String,
        direction: DirectionDto,
        extend_range: DirectionDto,
        sortVariant: String,
        sortBy: SortBy,
        extensionDirection: String,
        extendedRangeValue: String,
        flexible: Boolean?,
        includeAlternatives: Boolean,
        includeSoldOut: Boolean,
        includeFerries: Boolean,
        includeNightTrains: Boolean,
        maxResults: Int
    ): Observable<SearchResultDtoV5> {
        // This goes through the same module call as getSearchResults, so extend_range,
        // extensionDirection and extendedRangeValue have no effect on what is emitted.
        return mockRetrofitModule.getSearchRawForType(queryMode)
    }

    override fun extendInboundSearchResults(
        searchId: String,
        outboundId: String,
        later_outbound: String,
        queryMode: String,
        direction: DirectionDto,
        extend_range: DirectionDto,
        sortVariant: String,
        sortBy: SortBy,
        extensionDirection: String,
        extendedRangeValue: String,
        flexible: Boolean?,
        includeAlternatives: Boolean,
        includeSoldOut: Boolean,
        includeFerries: Boolean,
        includeNightTrains: Boolean,
        maxResults: Int
    ): Observable<SearchResultDtoV5> {
        // later_outbound and the range values are not used; only queryMode selects the inbound
        // source.
        return mockRetrofitModule.getOutboundSearchRawForType(queryMode)
    }

    override fun extendEarlierInboundSearchResults(
        searchId: String,
        outboundId: String,
        later_outbound: String,
        queryMode: String,
        direction: DirectionDto,
        extend_range: DirectionDto,
        sortVariant: String,
        sortBy: SortBy,
        extensionDirection: String,
        extendedRangeValue: String,
        flexible: Boolean?,
        includeAlternatives: Boolean,
        includeSoldOut: Boolean,
        includeFerries: Boolean,
        includeNightTrains: Boolean,
        maxResults: Int
    ): Observable<SearchResultDtoV5> {
        // This is identical to extendInboundSearchResults, so earlier and later inbound paging
        // reach the same module call.
        return mockRetrofitModule.getOutboundSearchRawForType(queryMode)
    }

    override fun getJourneyDetail(
        searchId: String,
        outboundId: String,
        segmentTypes: String,
        includeAlternatives: Boolean,
        flexible: Boolean?,
        withSeats: Boolean?,
        clientType: String
    ): Observable<DetailedJourneyDtoV5> {
        Timber.i("Mock service: SearchWebServiceAPI5 getJourneyDetail")
        // The explicit ObservableOnSubscribe type fixes the emitted type for the lambda;
        // journey_details_dto is served for every journey, segment type and seat option.
        return Observable.create(ObservableOnSubscribe<DetailedJourneyDtoV5> { emitter ->
            try {
                val stream = mockRetrofitModule.context.resources.openRawResource(
                        R.raw.journey_details_dto)
                val streamReader = InputStreamReader(stream)
                emitter.onNext(
                        Gson().fromJson(streamReader, object : TypeToken<DetailedJourneyDtoV5>() {}.type))
                emitter.onComplete()
            } catch (e: Exception) {
                // A missing resource or bad JSON ends here with only a log entry; no onError or
                // onComplete follows, so subscribers get no terminal event.
                Timber.e(e)
            }
        })
    }

    override fun getTicketConfig(
        searchId: String,
        journeyId: String,
        selected_offer_identifier: String
    ): Observable<TicketConfigDto> {
        // Every journey and offer identifier receives the seat_reservation_example content.
        return Observable.create(ObservableOnSubscribe<TicketConfigDto> { emitter ->
            try {
                val stream = mockRetrofitModule.context.resources.openRawResource(
                        R.raw.seat_reservation_example)
                val streamReader = InputStreamReader(stream)
                emitter.onNext(
                        Gson().fromJson(streamReader, object : TypeToken<TicketConfigDto>() {}.type))
                emitter.onComplete()
            } catch (e: Exception) {
                Timber.e(e)
            }
        })
    }

    override fun search(@Body searchQuery: SearchTriggerQueryDtoV5): Observable<SearchInitiationResponseDto> {
        Timber.i("Mock service: SearchWebServiceAPI5 search")
        return Observable.create { emitter ->
            try {
                // Random fake search id
                val searchId = (Math.random() * 1000000000).toInt().toString()
                // The response carries only this id, and it completes straight away because
                // nothing is read from resources.
                emitter.onNext(SearchInitiationResponseDto(searchId))
                emitter.onComplete()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
