/*
 * Runs the result polling for one transport mode of a search and exposes the latest response to
 * the results screen. Each poll's result is stored in searchResultDtoV5 and mapped into journey
 * cells on a computation thread. Then, on the main thread, the service refreshes the LiveData,
 * status, return codes, disclaimers, counts, stations and nearby-locations model, and passes the
 * journeys to the caller's Observer. Polling repeats every 800 ms until isPollingComplete holds or
 * a return code raises an error. Earlier/later extension requests reuse the same search id and
 * then restart polling. Most fields are overwritten by each poll, so the getters reflect only the
 * last response. Polling must have run once before the earlier/later helpers have a util to work
 * with.
 */
package com.ellaro.rosie.srp.api;

import com.ellaro.rosie.model.internal.DetailedJourneyV5;
import android.content.res.Resources;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.util.UserUUIDHelper;
import com.ellaro.rosie.exception.SearchResponseException;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.DefaultSorting;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.search.PassengerDiscountCard;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.search.model.SearchTriggerModel;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.srp.NearbyLocationsModel;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchServiceEarlierLaterUtil;
import com.ellaro.rosie.srp.viewmodel.SearchServiceUtil;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.SearchModeStatus;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.Disclaimer;
import com.ellaro.rosie.wsclient.model.dto.v5.ItenerariesDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchModesStatusDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.model.dto.v5.Stations;
import com.ellaro.rosie.wsclient.ws.SortBy;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import hirondelle.date4j.BetterDateTime;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SearchService {

    /**
     * Currency used when building search queries and when mapping each itinerary into journey
     * cells.
     */
    public Currency currency;
    public OmioLocale apiLocale;
    /**
     * Latest poll response, replaced on every poll; the status, count, disclaimer, nearby and
     * earlier/later helpers all read this field rather than a parameter.
     */
    public SearchResultDtoV5 searchResultDtoV5;
    public SearchMetadataDto searchMetadataDto;
    /**
     * Station data merged in on every poll through addStations; it only grows until resetStations
     * swaps in an empty container.
     */
    public Stations stations = new Stations();
    /**
     * Set on the main thread in the polling chain's doOnNext with the journeys of each poll.
     */
    public MutableLiveData<ArrayList<JourneyDetailsDto>> journeyOverviewCellViewModels =
            new MutableLiveData<>();
    /**
     * Null until the first poll; afterwards it is the mode's disclaimers or an empty array, never
     * null.
     */
    public Disclaimer[] disclaimers;
    public NearbyLocationsModel nearbyLocationsModel;
    /**
     * The three counts below keep their previous values when the response has no status entry for
     * the polled mode.
     */
    public int filteredResultsQty;
    public int filteredOffSiteResultsQty;
    public int resultsQty;

    public LoggerService loggerService;

    /**
     * Null before the first poll; set from each response, forced to notavailable on a chain error
     * and to done by disposePolling.
     */
    public SearchModeStatus status = null;
    /**
     * Return codes of the polled mode from the last response; an empty list when there are none.
     */
    public List<Integer> returnCodes = new ArrayList<>();

    /**
     * Created lazily with the query mode of the first polled travel mode; later polls for other
     * modes reuse that same instance.
     */
    public SearchServiceEarlierLaterUtil searchServiceEarlierLaterUtil;
    /**
     * Count of consecutive polls whose status was notavailable; any other status resets it to 0,
     * and isPollingComplete ends polling once it passes 4.
     */
    public int notAvailableStatusOccurrence = 0;
    public DiscountCardsRepository rebateService;
    public EventsAware mEventsAware;

    public ConfigService configService;
    public SearchMapper searchMapper;
    public SearchWebService searchWebService;

    /**
     * Subscription of the latest polling chain, assigned by pollTravelModeTillComplete and
     * disposed by disposePolling.
     */
    public Disposable searchObservable;

    /**
     * Default sort order per transport mode, refreshed from each poll's response; modes without a
     * recognised default map to null.
     */
    public Map<TransportMode, SortByMode> defaultSortingMap = new HashMap<>();

    /** The query for the older main search form's rebate lookup (search/MainSearchComponentImplementation). */
    public SearchTriggerQueryDtoV5 getSearchQueryDtoV5(Currency currency, List<com.ellaro.rosie.tracking.data.QueryDestinationDto> destinations,
                                                       List<com.ellaro.rosie.model.PassengerDto> passengers, List<QueryMode> modes,
                                                       boolean forRebateRequest, String abTestParameters) {
        // Pure delegation to the mapper with explicit arguments; unlike initiateSearch, the caller
        // supplies the currency and the rebate flag here.
        return searchMapper.getSearchQueryDtoV5(currency, destinations, passengers, modes, forRebateRequest, abTestParameters);
    }

    /**
     * Builds the query with the service's currency and the rebate flag false. A null query becomes
     * an error Observable rather than a thrown exception, so the caller always gets its failure
     * through onError.
     */
    public Observable<SearchInitiationResponseDto> initiateSearch(SearchTriggerModel searchTriggerModel,
                                                                  List<? extends QueryMode> searchModes,
                                                                  String requestType) {
        SearchTriggerQueryDtoV5 queryDtoV5 = searchMapper.getSearchQueryDtoV5(currency, searchTriggerModel, searchModes, false, requestType);
        if (queryDtoV5 != null) {
            return searchWebService.search(queryDtoV5);
        }
        return Observable.error(new InvalidParameterException());
    }

    /**
     * Delegates to the mapper; the service adds no filtering of its own.
     */
    public ArrayList<PassengerDiscountCard> getAppliedRebateCards(SearchTriggerModel searchTriggerModel) {
        return searchMapper.getAppliedRebateCards(searchTriggerModel);
    }

    /**
     * One journey of the search in full (GET v5/journeys), turned into the detailed journey the
     * leg-details screens show: its route cells, segments and offers in the response's currencies.
     */
    public Observable<DetailedJourneyV5> getJourneyDetail(String searchId, String journeyId, TransportMode segmentType,
                                                          TransportMode transportMode, boolean isCarSharing,
                                                          boolean includeTransit, Resources resources) {
        // The segment type supplies the query mode sent to the API, while transportMode and
        // isCarSharing only steer the transform. The key set of the response's currency map is
        // handed to the detailed journey together with the response itself.
        return searchWebService.getJourneyDetail(searchId, journeyId, segmentType.getQueryMode(), includeTransit, "mobile")
                .map(dto -> new DetailedJourneyV5(resources, dto.currencies.keySet(), dto, transportMode, isCarSharing).transform());
    }

    public void disposePolling() {
        // Setting done first makes isPollingComplete true, so a chain still waiting in repeatUntil
        // stops resubscribing, and getLastSearchStatus reports done.
        this.status = SearchModeStatus.done;
        if (searchObservable != null) {
            searchObservable.dispose();
        }
    }

    /**
     * Polls results for one mode and direction. Journeys reach the caller through onNext on every
     * poll, completion through onComplete once isPollingComplete holds, and failures through
     * onError. Each chain error sets status to notavailable before it is forwarded.
     */
    public void pollTravelModeTillComplete(final Observer<Pair<Boolean, ArrayList<JourneyDetailsDto>>> returnSubscription,
                                           SearchMetadataDto searchMetadata,
                                           TransportMode travelMode,
                                           DirectionDto direction,
                                           SortVariant searchVariant,
                                           SortBy sortBy,
                                           Resources resources,
                                           boolean excludeOffSiteResults) {
        try {
            this.searchMetadataDto = searchMetadata;
            // A metadata outbound leg means the outbound journey is already chosen, so this poll
            // fetches inbound results against that leg's result id and maps inbound legs.
            final boolean isRoundTripSearch = (searchMetadataDto.getOutBoundLeg() != null);

            if (searchServiceEarlierLaterUtil == null) {
                this.searchServiceEarlierLaterUtil = new SearchServiceEarlierLaterUtil(travelMode.getQueryMode());
            }

            String searchId = searchMetadata.getSearchId();
            String searchLegOut = isRoundTripSearch ? searchMetadataDto.getOutBoundLeg().getSearchResultId() : null;
            // Pipeline order: fetch on the computation scheduler, map the response there, switch
            // to the main thread for state updates, then delay 800 ms. When the upstream
            // completes, repeatUntil checks isPollingComplete and resubscribes to the whole chain
            // from startPollingResults.
            searchObservable = startPollingResults(searchId, searchLegOut, travelMode, direction, searchVariant,
                    sortBy, excludeOffSiteResults).map(searchResultDtoV5 -> {
                        // Timing covers only the mapping of this response into journeys, for the
                        // log line below.
                        long startTime = System.nanoTime();

                        // A null response is turned into an IllegalArgumentException. That
                        // exception reaches doOnError, which sets notavailable and forwards the
                        // error, ending the chain.
                        if (searchResultDtoV5 != null) {
                            this.searchResultDtoV5 = searchResultDtoV5;
                        } else {
                            throw new IllegalArgumentException(String.format("Malformed response for search with id %s searchMode %s ", searchMetadata.getSearchId(), travelMode));
                        }

                        // Recorded on every poll, so the map holds the default sorting of the
                        // latest response for each mode polled so far.
                        defaultSortingMap.put(
                                travelMode,
                                getDefaultSortingMapper(
                                        travelMode,
                                        searchResultDtoV5));

                        //Get pair of JourneyDtos and mobileTicketSupported flag
                        Pair<Boolean, ArrayList<JourneyDetailsDto>> journeys
                                = getJourneyDetailsDtos(resources, searchMetadata.getOutBoundLeg(), isRoundTripSearch);

                        long diff = System.nanoTime() - startTime;
                        // Nanoseconds are converted to whole milliseconds; for example, a diff of
                        // 3,400,000 ns logs as 3.
                        Timber.tag("SRP_TAG").i("Mapping %s took %s milliseconds to do %s Journey", travelMode, TimeUnit.MILLISECONDS.convert(diff, TimeUnit.NANOSECONDS), journeys.second.size());

                        return journeys;
                    }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(journeys -> {
                        // We need to add in the data from search stats, StationDtos
                        // and positions

                        journeyOverviewCellViewModels.setValue(journeys.second);

                        // These reads all use the response just stored by the map step, so status,
                        // codes, disclaimers and counts always describe the same poll.
                        this.status = getStatus(travelMode);
                        this.returnCodes = getReturnCodes(travelMode);
                        this.disclaimers = getDisclaimers(travelMode);
                        setResultsQty(travelMode);

                        // This uses the field written in the map step; stations and positions from
                        // each poll are added to those already held.
                        this.stations.addStations(searchResultDtoV5.getStats().getStations(), searchResultDtoV5.getPositions());

                        // The nearby banner is derived from the first journey only; an empty
                        // result clears any model left from an earlier poll.
                        if (!journeys.second.isEmpty()) {
                            nearbyLocationsModel = getNearByLocationsModel(journeys.second.get(0), travelMode, direction);
                        } else {
                            nearbyLocationsModel = null;
                        }
                        // Emitted before the return-code checks, so the caller receives this
                        // poll's journeys even when a SearchResponseException is thrown just
                        // after.
                        returnSubscription.onNext(journeys);

                        // Counted before isPollingComplete runs, so the fifth consecutive
                        // notavailable poll is the one that ends polling. Ferry searches still
                        // count but are not logged.
                        if (status == SearchModeStatus.notavailable) {
                            this.notAvailableStatusOccurrence++;
                            if (travelMode != TransportMode.ferry) {
                                KibanaErrorLoggerModel kibanaErrorLoggerModel = buildKibanaLoggerModel(String.format("Search result non-available status: %s, notAvailableStatusOccurrence : %d, TravelMode: %s", status.name(), notAvailableStatusOccurrence, travelMode.getQueryMode()), travelMode.name());
                                loggerService.sendLog(kibanaErrorLoggerModel);
                            }

                        } else {
                            // Any other status breaks the run of notavailable polls.
                            this.notAvailableStatusOccurrence = 0;
                        }
                        Timber.tag("SRP_TAG").w("Polling returnCodes before isPollingComplete()  %s Status : %s Mode: %s , notAvailableStatusOccurrence : %d", returnCodes.toString(), this.status.name(), travelMode.getQueryMode(), this.notAvailableStatusOccurrence);

                        // Same test that repeatUntil applies later, so onComplete and the end of
                        // resubscription happen on the same poll.
                        if (isPollingComplete()) {
                            Timber.tag("SRP_TAG").i("Polling Complete %s", travelMode);
                            // Return codes are examined only for done or notavailable, not
                            // finished. The first code matching a known case throws, which
                            // doOnError turns into notavailable plus onError. For example, codes
                            // [1001] give SEARCH_ID_EXPIRED, and codes [102] give
                            // TRIP_NOT_IN_EUROPE.
                            if (status == SearchModeStatus.notavailable || status == SearchModeStatus.done) {
                                Timber.tag("SRP_TAG").w("Polling returnCodes %s Status : %s Mode: %s", returnCodes.toString(), status.name(), travelMode.getQueryMode());

                                for (Integer code : returnCodes) {
                                    switch (code) {
                                        case 1001:
                                            throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.SEARCH_ID_EXPIRED, code);

                                        case 140:
                                            throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.CHRISTMAS_BREAK, code);

                                        case 100:
                                        case 130:
                                        case 131:
                                        case 210:
                                        case 211:
                                        case 200:
                                            throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.CANT_FIND_RESULTS, code);

                                        case 101:
                                            throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.LEAVING_OUTSIDE_EUROPE, code);

                                        case 102:
                                        case 103:
                                            throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.TRIP_NOT_IN_EUROPE, code);

                                        case 120:
                                        case 121:
                                            throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.BOOKING_90_DAYS_IN_ADVANCE, code);

                                        case 122:
                                            throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.BOOKING_30_DAYS_IN_ADVANCE, code);

                                        default:
                                            // An unlisted code is only logged. With status done
                                            // the loop moves on to the next code, and with
                                            // notavailable it throws UNKNOWN_ERROR on the first
                                            // such code.
                                            KibanaErrorLoggerModel kibanaErrorLoggerModel = buildKibanaLoggerModel(status.name(), travelMode.name());
                                            loggerService.sendLog(kibanaErrorLoggerModel);

                                            if (status == SearchModeStatus.notavailable) {
                                                throw new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.UNKNOWN_ERROR, code);
                                            }
                                    }
                                }
                            }
                            // Reached only when no return code threw. It logs the length of the
                            // current notavailable run before completing.
                            if (notAvailableStatusOccurrence > 0) {
                                KibanaErrorLoggerModel kibanaErrorLoggerModel = buildKibanaLoggerModel(String.format("Search result success after a chain of non-available status: %s, notAvailableStatusOccurrence : %d, TravelMode: %s", status.name(), notAvailableStatusOccurrence, travelMode.getQueryMode()), travelMode.name());
                                loggerService.sendLog(kibanaErrorLoggerModel);
                            }

                            // Completes the caller's Observer; the chain's own subscriber below
                            // ignores values and only logs errors with Timber.
                            returnSubscription.onComplete();
                        }

                    }).doOnError(throwable -> {
                        // Marks the mode as notavailable so getLastSearchStatus and
                        // isPollingComplete see the failure, then hands the error to the caller.
                        this.status = SearchModeStatus.notavailable;
                        returnSubscription.onError(throwable);
                    })
                    .delay(800, TimeUnit.MILLISECONDS)
                    .repeatUntil(this::isPollingComplete)
                    .subscribe(journeys -> { }, Timber::w);

        } catch (Throwable t) {

            // Catches exceptions thrown while the chain is assembled, for example from null
            // metadata. These are reported as non-fatal with the endpoint label for the direction,
            // then given to the caller as onError.
            mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null, SearchService.class.getName(), t.getMessage(), "GET v5/results/" + direction.name(), t));
            returnSubscription.onError(t);
            Timber.w(t);
        }
    }

    /**
     * Requires searchMetadataDto to be set, which happens at the start of both polling and
     * extension. For search id "abc" and name "train", the resulting path is "results/abc/train".
     */
    public final KibanaErrorLoggerModel buildKibanaLoggerModel(String message, String name) {
        KibanaErrorLoggerModel kibanaErrorLoggerModel = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.SEARCH, "results/" + searchMetadataDto.getSearchId() + "/" + name);
        kibanaErrorLoggerModel.setMessage(message);
        kibanaErrorLoggerModel.setSearch_id(searchMetadataDto.getSearchId());
        return kibanaErrorLoggerModel;
    }

    /**
     * Never returns null: a mode missing from the response yields an empty array.
     */
    public final Disclaimer[] getDisclaimers(TransportMode travelMode) {
        SearchModesStatusDtoV5 searchModesStatus = getSearchModeStatus(travelMode);
        if (searchModesStatus != null) {
            return searchModesStatus.getDisclaimers();
        }
        return new Disclaimer[]{};
    }

    /**
     * The journey's flags choose the banner: a nearby departure takes precedence over a nearby
     * arrival, and with neither flag set the result is null. Only train, bus and flight look up
     * distances; other modes keep an empty list. The inbound flag tells the station data which
     * side of the trip to use.
     */
    public final NearbyLocationsModel getNearByLocationsModel(JourneyDetailsDto journeyDetailsDto, TransportMode travelMode, DirectionDto direction) {
        List<Stations.PositionDistanceDto> distances = new ArrayList<>();
        NearbyLocationsModel nearbyLocationsModel = null;
        String distanceUnit = null;
        // The unit stays null when the response lacks a query or user info. A unit system of
        // "metric", in any letter case, gives "km", and any other value gives "mile".
        if (searchResultDtoV5.getQuery() != null && searchResultDtoV5.getQuery().getUserInfo() != null) {
            distanceUnit = searchResultDtoV5.getQuery().getUserInfo().getUnitSystem().equalsIgnoreCase("metric") ?
                    "km"
                    : "mile";
        }

        if (journeyDetailsDto.isNearbyDepartureJourney()) {
            switch (travelMode) {
                case train:
                    distances = stations.getTrain().nearbyDepartureDistances(direction == DirectionDto.inbound);
                    break;
                case bus:
                    distances = stations.getBus().nearbyDepartureDistances(direction == DirectionDto.inbound);
                    break;
                case flight:
                    distances = stations.getFlight().nearbyDepartureDistances(direction == DirectionDto.inbound);
                    break;
            }
            nearbyLocationsModel = new NearbyLocationsModel(true, false, travelMode, distances, distanceUnit, null, null);
        } else if (journeyDetailsDto.isNearbyArrivalJourney()) {
            switch (travelMode) {
                case train:
                    distances = stations.getTrain().nearbyArrivalDistances(direction == DirectionDto.inbound);
                    break;
                case bus:
                    distances = stations.getBus().nearbyArrivalDistances(direction == DirectionDto.inbound);
                    break;
                case flight:
                    distances = stations.getFlight().nearbyArrivalDistances(direction == DirectionDto.inbound);
                    break;
            }
            nearbyLocationsModel = new NearbyLocationsModel(false, true, travelMode, distances, distanceUnit, null, null);
        }
        return nearbyLocationsModel;
    }

    /**
     * Uses the mode entry's sorted codes when it has at least one code; otherwise it returns a new
     * empty list, so callers can iterate without null checks.
     */
    public final List<Integer> getReturnCodes(TransportMode travelMode) {
        SearchModesStatusDtoV5 searchModesStatus = getSearchModeStatus(travelMode);
        if (searchModesStatus != null && searchModesStatus.getReturnCodes() != null
                && searchModesStatus.getReturnCodes().length > 0) {
            return searchModesStatus.getSortedReturnCodes();
        }
        return new ArrayList<>();
    }

    /**
     * Copies all three counts from the mode's status entry; without an entry the previous counts
     * stay as they were.
     */
    public final void setResultsQty(TransportMode travelMode) {
        SearchModesStatusDtoV5 searchModesStatus = getSearchModeStatus(travelMode);
        if (searchModesStatus != null) {
            filteredResultsQty = searchModesStatus.getFilteredResultsQty();
            filteredOffSiteResultsQty = searchModesStatus.getFilteredOffSiteResultsQty();
            resultsQty = searchModesStatus.getResultsQty();
        }
    }

    /**
     * The lookup key is the enum constant's name, so TransportMode.train reads the "train" entry.
     * The result is null when there is no response, no query or no modes, or when the mode is
     * absent.
     */
    @Nullable
    public final SearchModesStatusDtoV5 getSearchModeStatus(TransportMode travelMode) {
        if (searchResultDtoV5 != null && searchResultDtoV5.getQuery() != null &&
                !searchResultDtoV5.getQuery().getSearchModes().isEmpty()) {
            return searchResultDtoV5.getQuery().getSearchModes().get(travelMode.name());
        }
        return null;
    }

    /**
     * Converts the mode's default-sorting value through DefaultSorting.fromValue, then maps each
     * known constant to the matching SortByMode. Any other constant yields null.
     */
    @Nullable
    public final SortByMode getDefaultSortingMapper(TransportMode transportMode, SearchResultDtoV5 searchResultDTOV5) {
        if (searchResultDtoV5 == null)
            return null;
        SearchModesStatusDtoV5 searchModesStatus = searchResultDTOV5
                .getQuery()
                .getSearchModes()
                .get(transportMode.name());
        DefaultSorting defaultSorting = DefaultSorting.fromValue(searchModesStatus.getDefaultSorting());

        switch (defaultSorting) {
            case RECOMMENDED:
                return SortByMode.RECOMMEND;
            case CHEAPEST_PRICE:
                return SortByMode.CHEAPEST_PRICE;
            case FASTEST:
                return SortByMode.FASTEST;
            case DEPARTURE_TIME:
                return SortByMode.DEPARTURE_TIME;
            case ARRIVAL_TIME:
                return SortByMode.ARRIVAL_TIME;
            default:
                return null;
        }
    }

    /**
     * Returns the live map, so callers see later updates and any change they make alters the
     * service's state.
     */
    public Map<TransportMode, SortByMode> getDefaultSortingMap() {
        return defaultSortingMap;
    }

    /**
     * Requests results earlier or later than the slots already loaded, then restarts polling for
     * the mode. It relies on searchServiceEarlierLaterUtil, which is created by a previous polling
     * call.
     */
    public void extendTravelModeEarlierLaterTillComplete(final Observer<Pair<Boolean, ArrayList<JourneyDetailsDto>>> returnSubscription,
                                                         SearchMetadataDto searchMetadataDto,
                                                         TransportMode travelMode,
                                                         DirectionDto direction,
                                                         SortVariant searchVariant,
                                                         SortBy sortBy,
                                                         Resources resources,
                                                         TimeExtensionDirection.TimeExtension timeExtensionDirection,
                                                         @Nullable BetterDateTime nextEarlierTime) {
        try {

            this.searchMetadataDto = searchMetadataDto;
            String departureTime;
            // Inbound when the metadata already holds a chosen outbound leg; that leg's result id
            // then selects the inbound extension endpoints.
            final boolean isInboundSearch = (searchMetadataDto.getOutBoundLeg() != null);
            if (timeExtensionDirection == timeExtensionDirection.earlier) {
                // Earlier requests start from the first time slot of the current response. Later
                // requests start from the last slot, unless nextEarlierTime names a specific slot.
                BetterDateTime earliestTime = searchServiceEarlierLaterUtil.getFirstTimeSlot(searchMetadataDto, searchResultDtoV5);
                departureTime = searchServiceEarlierLaterUtil.convertToApiTimeFormat(earliestTime);
            } else {
                if (nextEarlierTime == null) {
                    BetterDateTime latestTime = searchServiceEarlierLaterUtil.getLastTimeSlot(searchMetadataDto, searchResultDtoV5);
                    departureTime = searchServiceEarlierLaterUtil.convertToApiTimeFormat(latestTime);
                } else {
                    //In case from this time API we extend last and request next time slot before this slot
                    departureTime = searchServiceEarlierLaterUtil.convertToApiTimeFormat(nextEarlierTime);
                }
            }

            // Once the extend request completes, polling starts again for the same search, with
            // excludeOffSiteResults false.
            extendEarlierLaterRequest(searchMetadataDto.getSearchId(),
                    isInboundSearch ? searchMetadataDto.getOutBoundLeg().getSearchResultId() : null
                    , travelMode, direction, searchVariant,
                    sortBy, timeExtensionDirection, departureTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        // Runs only if the extension request completes. A new polling chain then
                        // replaces searchObservable and reports to the same caller.
                        pollTravelModeTillComplete(returnSubscription, searchMetadataDto, travelMode, direction, searchVariant, sortBy, resources, false);
                    }).doOnError(throwable -> {

                // The caller is told first, then the failure is logged under
                // "extendEL/<searchId>/<mode>". The message appends nextEarlierTime, which prints
                // as "null" when it was not given.
                returnSubscription.onError(throwable);
                KibanaErrorLoggerModel kibanaErrorLoggerModel = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.SEARCH, "extendEL/" + searchMetadataDto.getSearchId() + "/" + travelMode.name());
                kibanaErrorLoggerModel.setMessage(throwable.getMessage() + " " + nextEarlierTime);
                kibanaErrorLoggerModel.setSearch_id(searchMetadataDto.getSearchId());
                loggerService.sendLog(kibanaErrorLoggerModel);

            }).subscribe(result -> { }, Timber::w);
        } catch (Throwable t) {

            // Catches exceptions thrown during set-up, including those from time-slot lookups, and
            // reports them as non-fatal before calling onError.
            mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null, SearchService.class.getName(), t.getMessage(), "GET E/L v5/results", t));
            returnSubscription.onError(t);
            Timber.w(t);
        }
    }

    public boolean isPollingComplete() {
        /*
         * 1. Status === done; OR
         * 2. Status === finished; OR
         * 3. status === notavailable more than 4 times in a row
         */

        if (status == SearchModeStatus.done) {
            // The notavailable case needs a count above 4: five notavailable polls in a row give a
            // count of 5, which returns true, while four give 4, which keeps polling.
            return true;
        } else if (status == SearchModeStatus.finished) {
            return true;
        } else if (status == SearchModeStatus.notavailable && (notAvailableStatusOccurrence > 4)) {
            return true;
        }

        return false;
    }


    /**
     * Maps every itinerary of the stored response into journey cells, timed by both the annotation
     * and a manual Firebase Performance trace. Itineraries that map to null are skipped.
     */
    @AddTrace(name = "mapTripDetailsToJourneyDetails")
    @NonNull
    public final Pair<Boolean, ArrayList<JourneyDetailsDto>> getJourneyDetailsDtos(Resources resources,
                                                                                   JourneyDetailsDto outBoundLeg,
                                                                                   boolean isReturnTrip) {

        Trace firebasePerformanceTraceMapTripDetailsToJourneyDetails = FirebasePerformance.startTrace("mapTripDetailsToJourneyDetails");

        ArrayList<JourneyDetailsDto> journeys = new ArrayList<>();

        JourneyDetailsDto journey;
        boolean mobileTicketSupported = false;
        // isReturnTrip picks inbound mapping: each itinerary's inbound leg is mapped and priced
        // against the chosen outbound leg. Otherwise its outbound leg is mapped.
        for (ItenerariesDtoV5 itinerary : searchResultDtoV5.getItineraries()) {
            if (isReturnTrip) {
                journey = SearchServiceUtil.INSTANCE.mapTripDetailsToJourneyDetails(isReturnTrip, itinerary.getOutboundLegId(),
                        itinerary.getInboundLegId(),
                        searchResultDtoV5, searchResultDtoV5.getInbounds().get(itinerary.getInboundLegId()), currency, resources);
                if (journey != null) {
                    // A return journey also stores the chosen outbound leg's price in cents, so
                    // its total can include the outbound fare; outBoundLeg must be non-null on
                    // this path.
                    journey.setOutboundBasePrice(outBoundLeg.getPrice().getCents());
                }
            } else {
                journey = SearchServiceUtil.INSTANCE.mapTripDetailsToJourneyDetails(isReturnTrip, null, itinerary.getOutboundLegId(),
                        searchResultDtoV5, searchResultDtoV5.getOutbounds().get(itinerary.getOutboundLegId()), currency, resources);
            }

            if (journey == null)
                continue;

            // Once one journey supports mobile tickets the flag stays true; later journeys cannot
            // reset it.
            if (!mobileTicketSupported)
                mobileTicketSupported = journey.isMobileTicketSupported();

            journeys.add(journey);
        }


        Pair<Boolean, ArrayList<JourneyDetailsDto>> result = Pair.create(mobileTicketSupported, journeys);

        // The trace is stopped after the result pair is built, so the measured time covers the
        // whole loop.
        firebasePerformanceTraceMapTripDetailsToJourneyDetails.stop();

        return result;
    }

    /**
     * A non-null resultId selects the inbound-results endpoint, which does not receive
     * excludeOffSiteResults. Otherwise the outbound endpoint receives that flag in two argument
     * positions. The other literal arguments are the same fixed values on both paths.
     */
    public final Observable<SearchResultDtoV5> startPollingResults(String searchId, String resultId, TransportMode travelMode, DirectionDto direction,
                                                                   SortVariant searchVariant, SortBy sortBy, boolean excludeOffSiteResults) {
        if (resultId != null) {
            return searchWebService.getInboundSearchResults(searchId, resultId, travelMode.name(), direction,
                    searchVariant.getVariant(), sortBy, false,
                    true, true, true, true, 1);
        } else {
            return searchWebService.getSearchResults(searchId, travelMode.name(), direction,
                    searchVariant.getVariant(), sortBy, false,
                    true, true, true, true, 1,
                    excludeOffSiteResults, excludeOffSiteResults);
        }

    }

    /**
     * Picks one of three endpoints: inbound earlier, inbound later, or outbound for either
     * extension. The outbound endpoint gets the extension direction as its enum name. resultId and
     * direction are each passed twice, and the trailing literals match those used when polling.
     */
    public final Observable<SearchResultDtoV5> extendEarlierLaterRequest(String searchId, String resultId, TransportMode travelMode, DirectionDto direction, SortVariant searchVariant,
                                                                         SortBy sortBy, TimeExtensionDirection.TimeExtension timeExtension, String departureTime) {
        if (resultId != null) {
            if (timeExtension == TimeExtensionDirection.TimeExtension.earlier) {
                return searchWebService.extendEarlierInboundSearchResults(searchId, resultId, resultId, travelMode.name(), direction, direction,
                        searchVariant.getVariant(), sortBy, timeExtension.name(), departureTime,
                        false, true, true, true, true, 1);
            } else {
                return searchWebService.extendInboundSearchResults(searchId, resultId, resultId, travelMode.name(), direction, direction,
                        searchVariant.getVariant(), sortBy, timeExtension.name(), departureTime,
                        false, true, true, true, true, 1);
            }

        } else {
            return searchWebService.extendSearchResults(searchId, travelMode.name(), direction, direction,
                    searchVariant.getVariant(), sortBy, timeExtension.name(), departureTime,
                    false, true, true, true, true, 1);
        }
    }

    /**
     * The status string is converted with valueOf, so it must match a SearchModeStatus constant
     * name exactly, or an IllegalArgumentException is thrown. A response without search modes
     * counts as notavailable. It reads the stored response, so it needs at least one completed
     * poll.
     */
    @Nullable
    public final SearchModeStatus getStatus(TransportMode travelMode) {
        if (searchResultDtoV5.getQuery() != null && searchResultDtoV5.getQuery().getSearchModes() != null &&
                searchResultDtoV5.getQuery().getSearchModes().size() > 0) {
            SearchModesStatusDtoV5 modesStatusDTOV5
                    = searchResultDtoV5.getQuery().getSearchModes().get(travelMode.name());
            return SearchModeStatus.valueOf(modesStatusDTOV5.getStatus());
        }

        return SearchModeStatus.notavailable;
    }

    public Stations getStations() {
        return stations;
    }

    /**
     * Replaces the container instead of clearing it, so any caller still holding the old Stations
     * keeps the data it had.
     */
    public void resetStations() {
        stations = new Stations();
    }

    public Disclaimer[] getDisclaimers() {
        return disclaimers;
    }

    public NearbyLocationsModel getNearbyLocationsModel() {
        return nearbyLocationsModel;
    }


    public int getFilteredOffSiteResultsQty() {
        return filteredOffSiteResultsQty;
    }

    public int getFilteredResultsQty() {
        return filteredResultsQty;
    }

    public int getResultsQty() {
        return resultsQty;
    }


    /**
     * Empty string before the first poll; otherwise the enum name of the last status, such as
     * "done".
     */
    public String getLastSearchStatus() {
        //return last search status
        return status == null ? "" : status.name();
    }

    /**
     * False until polling has created the earlier/later util; after that the util decides from the
     * stored metadata and response.
     */
    public boolean isEarlierEnabled() {
        if (searchServiceEarlierLaterUtil != null) {
            return searchServiceEarlierLaterUtil.isEarlierEnabled(searchMetadataDto, searchResultDtoV5);
        }

        return false;
    }

    /**
     * Mirrors isEarlierEnabled for the later direction, with the same false default before
     * polling.
     */
    public boolean isLaterEnabled() {
        if (searchServiceEarlierLaterUtil != null) {
            return searchServiceEarlierLaterUtil.isLaterEnabled(searchMetadataDto, searchResultDtoV5);
        }

        return false;
    }

    /**
     * Returns null, with a warning, until polling has created the util.
     */
    public BetterDateTime getFirstAvailableTime() {
        if (searchServiceEarlierLaterUtil != null) {
            return searchServiceEarlierLaterUtil.getFirstTimeSlot(searchMetadataDto, searchResultDtoV5);
        }

        Timber.tag("SRP_TAG").w("getFirstAvailableTime() searchServiceEarlierLaterUtil is null !!!");


        return null;
    }

    /**
     * Returns 0, with a warning, until polling has created the util; the offset is computed from
     * the stored metadata only.
     */
    public int getTodayELOffset() {
        if (searchServiceEarlierLaterUtil != null) {
            return searchServiceEarlierLaterUtil.getTodayOffset(searchMetadataDto);
        }

        Timber.tag("SRP_TAG").w("getTodayELOffset() searchServiceEarlierLaterUtil is null !!!");


        return 0;
    }

    public ArrayList<BetterDateTime> getCurrentEarlierLaterRange() {
        // Unlike the helpers above, this delegates without checking for the util, so it should
        // only be called after polling has started.
        return searchServiceEarlierLaterUtil.getCurrentEarlierLaterRange(searchMetadataDto, searchResultDtoV5);
    }
}
