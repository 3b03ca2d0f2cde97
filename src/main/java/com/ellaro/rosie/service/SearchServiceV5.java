/*
 * Runs travel searches against a results web service and turns each results response into a view
 * model emitted on an Rx Observable. initiateSearch starts a search from destinations, passengers
 * and modes. The fetch, extend and continuePolling methods store query parameters in instance
 * fields and, on each subscription, call pollAllPagesV5, which requests one page through
 * fetchV5Results, merges companies, segment details, positions and per-mode journeys into maps
 * held by the service, then emits one ResultsModelV5Dto and completes. continuePolling reuses the
 * fields stored by the last fetch or extend call, so one of those must run first, and the shared
 * maps collect results across successive requests.
 */
package com.ellaro.rosie.service;

import android.app.Application;
import android.content.res.Resources;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.exception.SearchResponseException;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.DetailedJourneyDtoV5;
import com.ellaro.rosie.model.internal.DetailedJourneyV5;
import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.rebateCards.RebateCardQueryDto;
import com.ellaro.rosie.rebate.model.RebateCardQueryDtoV5;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.wsclient.model.KibanaLoggerModel;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.SearchModeStatus;
import com.ellaro.rosie.wsclient.model.dto.PassengerDto;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;
import com.ellaro.rosie.rebate.model.search.SearchOptions;
import com.ellaro.rosie.wsclient.model.dto.SearchPositionDto;
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerDtoV5;
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5;
import com.ellaro.rosie.rebate.model.search.SearchUserInfo;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;
import com.ellaro.rosie.wsclient.ws.SearchWebServiceAPI5;
import com.ellaro.rosie.wsclient.ws.SortBy;
import com.typesafe.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

import com.google.common.collect.Maps;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds mutable per-search state, so one instance serves one search flow at a time; the
 * Observables it returns are cold and send a new request on every subscription.
 */
public class SearchServiceV5 implements SearchServiceV5Interface {
    /**
     * Source of every network call in this class; outbound, inbound, detail and trigger requests
     * all go through it.
     */
    private final SearchWebServiceAPI5 webService;
    // Maximum number of consecutive journey polls per page.
    private final int maxPollsPerPage;
    // Delay in milliseconds between two consecutive journey polls.
    private final long pollDelayMillis;
    private final Config config;
    private final Locale locale;
    private final Currency currency;
    /**
     * Receives a non-fatal exception report each time a results request fails in pollAllPagesV5.
     */
    private EventsAware mEventsAware;
    @Inject
    public LoggerService logger;
    /**
     * Query parameters of the latest fetch or extend call, written by initValues and read back by
     * continuePolling.
     */
    private SegmentType travelMode;
    private DirectionDto direction;
    private QueryMode segmentInfo;
    private SortVariant sortVariant;
    private SortBy sortBy;
    private String directionEarlier;
    private String extensionDirection;
    private String extendedRangeValue;
    private Long updatedSince;
    private Long limit;
    private boolean isIncludeTransitOn;
    private int retryCount;
    /**
     * Incremented once per subscription to any of the polling Observables, not once per created
     * Observable.
     */
    private int numOfSearches;
    private Resources resources;
    /**
     * Reset to false by initValues, set to true by the extend methods and overwritten by
     * continuePolling; it is passed into each ResultsModelV5Dto.
     */
    private boolean isEarlierLaterEnabled;
    private String searchID;
    boolean isRountTrip = false;

    /**
     * Per-mode journey accumulators keyed by journey id; each response is merged in with putAll,
     * so a repeated id replaces the older entry and nothing in this class removes entries.
     */
    SortedMap<String, TripDetailsDtoV5> sortedMapTrain;
    SortedMap<String, TripDetailsDtoV5> sortedMapFlight;
    SortedMap<String, TripDetailsDtoV5> sortedMapFlightNoTransit;
    SortedMap<String, TripDetailsDtoV5> sortedMapBus;
    /**
     * Lookup tables merged from every response and handed whole to each ResultsModelV5Dto, so
     * later pages can refer to companies, segments and positions seen on earlier pages.
     */
    Map<String, CompanyDtoV5> companies;
    Map<String, SegmentDetailsDtoV5> segmentDetails;
    Map<String, PositionDtoV5> positions;

    /**
     * Requires an EllaRoApplication, since the application is cast to it for injection, and a
     * Config that holds both polling keys read below.
     */
    public SearchServiceV5(Application application, Resources resources,
                           Locale locale,
                           Currency currency, Config config, SearchWebServiceAPI5 webService, EventsAware eventsAware) {
        this.retryCount = 0;
        this.resources = resources;
        this.webService = webService;
        this.config = config;
        this.locale = locale;
        this.currency = currency;
        mEventsAware = eventsAware;
        // Typesafe Config throws if either key is missing, so construction fails without these
        // settings.
        this.maxPollsPerPage = config.getInt("stashsearch_webservice.max_polls_per_page");
        this.pollDelayMillis = config.getLong("stashsearch_webservice.poll_delay");
        // TreeMap keeps journey ids in their natural string order, which is the order the result
        // model receives them in.
        this.sortedMapTrain = new TreeMap<String, TripDetailsDtoV5>();
        this.sortedMapFlight = new TreeMap<String, TripDetailsDtoV5>();
        this.sortedMapFlightNoTransit = new TreeMap<String, TripDetailsDtoV5>();
        this.sortedMapBus = new TreeMap<String, TripDetailsDtoV5>();
        this.companies = new TreeMap<String, CompanyDtoV5>();
        this.segmentDetails = new TreeMap<String, SegmentDetailsDtoV5>();
        this.positions = new TreeMap<String, PositionDtoV5>();

        ((EllaRoApplication) application).getApplicationGraph().inject(this);
    }

    /**
     * Returns a live Guava view of trips whose lowercased key contains the given key; for example,
     * with key "train" the id "Train_17" matches because it lowercases to "train_17". The key
     * itself is not lowercased, so callers pass the lowercase enum names, and an id containing two
     * mode names lands in both filtered views.
     */
    public static Map<String, TripDetailsDtoV5> getJourneys(Map<String, TripDetailsDtoV5> trips, final String key) {
        // Select all trips where key in name of segment is included
        return Maps.filterKeys(trips, new PredicateUtil<String>() {
            @Override
            public boolean apply(String input) {
                return input.toLowerCase().contains(key);
            }
        });
    }

    /**
     * Starts an outbound results request for one travel mode, with no offset and no range
     * extension; every subscription sends a new request.
     */
    @Override public Observable<ResultsModelV5Dto> fetchSlimTravelV5(final String searchID, final SegmentType travelMode,
                                                      final DirectionDto direction, final QueryMode segmentInfo,
                                                      final SortVariant sortVariant, final SortBy sortBy,
                                                      final String extensionDirection,
                                                      final boolean isIncludeTransitOn, final Long updatedSince,
                                                      final Long limit) {

        // Parameters are stored when the Observable is created, not when it is subscribed, so a
        // later continuePolling sees them even if this Observable is never subscribed.
        initValues(searchID, travelMode, direction, segmentInfo, sortVariant, sortBy, extensionDirection, isIncludeTransitOn, updatedSince, limit);
        // Clears any range value left by an earlier extend call so continuePolling does not carry
        // it over.
        extendedRangeValue = null;
        return Observable.create(new Observable.OnSubscribe<ResultsModelV5Dto>() {
            @Override
            public void call(Subscriber<? super ResultsModelV5Dto> subscriber) {
                try {
                    numOfSearches++;
                    // Any synchronous exception from the polling setup is caught below and
                    // delivered to the subscriber as onError.
                    pollAllPagesV5(subscriber, searchID, null, travelMode, direction, segmentInfo, sortVariant, sortBy,
                            updatedSince, limit, extensionDirection, null, null, isIncludeTransitOn, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void initValues(String searchID, SegmentType travelMode,
                           DirectionDto direction, QueryMode segmentInfo, SortVariant sortVariant, SortBy sortBy,
                           String extensionDirection, boolean isIncludeTransitOn, Long updatedSince, Long limit) {
        this.searchID = searchID;
        this.travelMode = travelMode;

        this.direction = direction;
        this.segmentInfo = segmentInfo;
        this.sortVariant = sortVariant;
        this.sortBy = sortBy;
        this.extensionDirection = extensionDirection;
        this.isIncludeTransitOn = isIncludeTransitOn;
        this.updatedSince = updatedSince;
        this.limit = limit;
        isEarlierLaterEnabled = false;
    }

    /**
     * Requests the inbound journeys that match a chosen outbound journey; passing outboundId is
     * what makes fetchV5Results call the inbound endpoint.
     */
    @Override public Observable<ResultsModelV5Dto> fetchInboundSlimTravels(final String searchId,
                                                            final String outboundId,
                                                            final SegmentType travelMode,
                                                            final DirectionDto direction,
                                                            final QueryMode segmentInfo,
                                                            final SortVariant sortVariant, final SortBy sortBy,
                                                            final String extensionDirection,
                                                            final boolean isIncludeTransitOn) {

        // updatedSince and limit here are the service's own fields, so the stored values from the
        // previous call stay as they were.
        initValues(searchId, travelMode, direction, segmentInfo, sortVariant, sortBy, extensionDirection, isIncludeTransitOn, updatedSince, limit);
        extendedRangeValue = null;

        return Observable.create(new Observable.OnSubscribe<ResultsModelV5Dto>() {
            @Override
            public void call(Subscriber<? super ResultsModelV5Dto> subscriber) {
                try {
                    numOfSearches++;
                    // Inbound polling always starts from timestamp 0 and offset "0", and limit is
                    // the stored field because this method has no limit parameter.
                    pollAllPagesV5(subscriber, searchId, outboundId, travelMode, direction, segmentInfo, sortVariant, sortBy,
                            new Long(0), limit, extensionDirection, null, null, isIncludeTransitOn, "0");
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Asks for more outbound results earlier or later than the current range, flagging the emitted
     * model as an earlier/later result.
     */
    @Override public Observable<ResultsModelV5Dto> extendRange(
            final String searchId,
            final SegmentType travelMode,
            final DirectionDto direction,
            final QueryMode segmentInfo,
            final SortVariant sortVariant,
            final SortBy sortBy,
            final String directionEarlier,
            final String extendedRangeValue,
            final Long lastUpdated, final boolean isIncludeTransitOn, final Long limit) {

        initValues(searchId, travelMode, direction, segmentInfo, sortVariant, sortBy, extendedRangeValue, isIncludeTransitOn, lastUpdated, limit);
        // Must run after initValues, which resets this flag to false.
        this.isEarlierLaterEnabled = true;
        this.directionEarlier = directionEarlier;
        this.extendedRangeValue = extendedRangeValue;

        return Observable.create(new Observable.OnSubscribe<ResultsModelV5Dto>() {
            @Override
            public void call(Subscriber<? super ResultsModelV5Dto> subscriber) {
                try {
                    numOfSearches++;
                    // Uses the searchID field, which initValues has just set to searchId; the page
                    // size is fixed at 50 and the current direction doubles as the extension
                    // range.
                    pollAllPagesV5(subscriber, searchID, null, travelMode, direction, segmentInfo,
                            sortVariant, sortBy, lastUpdated, new Long(50), directionEarlier,
                            direction, extendedRangeValue, isIncludeTransitOn, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Inbound counterpart of extendRange: asks for more inbound results around the chosen outbound
     * journey.
     */
    @Override public Observable<ResultsModelV5Dto> extendInboundRange(final String searchId, final String outboundId,
                                                      final SegmentType travelMode, final DirectionDto direction,
                                                      final QueryMode segmentInfo, final SortVariant sortVariant,
                                                      final SortBy sortBy, final String directionEarlier,
                                                      final String extendedRangeValue, final Long updatedSince,
                                                      final boolean isIncludeTransitOn) {

        initValues(searchId, travelMode, direction, segmentInfo, sortVariant, sortBy, extendedRangeValue, isIncludeTransitOn, updatedSince, limit);
        this.isEarlierLaterEnabled = true;
        this.directionEarlier = directionEarlier;
        this.extendedRangeValue = extendedRangeValue;

        return Observable.create(new Observable.OnSubscribe<ResultsModelV5Dto>() {
            @Override
            public void call(Subscriber<? super ResultsModelV5Dto> subscriber) {
                try {
                    numOfSearches++;
                    // The main direction is sent as null, and the extension range is the direction
                    // only when directionEarlier is given; with no directionEarlier both are null.
                    pollAllPagesV5(subscriber, searchID, outboundId, travelMode, null,
                            segmentInfo, sortVariant, sortBy, updatedSince, new Long(50), directionEarlier,
                            directionEarlier==null?null:direction, extendedRangeValue, isIncludeTransitOn, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Fetches one segment's full detail and converts it into a DetailedJourneyV5; this path does
     * not touch the shared search state.
     */
    @Override public Observable<DetailedJourneyV5> getJourneyDetail(String searchID,
                                                                    String segmentId, final SegmentType segmentType,
                                                                    final TransportMode transportMode,
                                                                    final boolean isCarSharind,
                                                                    boolean isIncludeTransit,
                                                                    boolean includeFareDetails) {
        // The segment type is sent by its enum name, together with a fixed true flag and the
        // client type "mobile".
        return webService.getJourneyDetail(searchID, segmentId, segmentType.name(), true,
                isIncludeTransit, includeFareDetails, "mobile")
                .map(new Func1<DetailedJourneyDtoV5, DetailedJourneyV5>() {
                    @Override
                    public DetailedJourneyV5 call(DetailedJourneyDtoV5 detailedJourneyDto) {
                        // The currency codes passed to the converter are the keys of the
                        // response's currencies map.
                        return new DetailedJourneyV5(resources,
                                detailedJourneyDto.currencies.keySet(),
                                detailedJourneyDto, transportMode, isCarSharind).transform();
                    }
                });
    }

    /**
     * Sends one results request and, when it answers, merges the response into the shared maps,
     * emits one ResultsModelV5Dto and completes; errors reach the subscriber through onError.
     */
    @SuppressWarnings("unchecked")
    private void pollAllPagesV5(final Subscriber<? super ResultsModelV5Dto> subscriber,
                                final String searchId,
                                final String outboundJourneyId,
                                final SegmentType queryMode,
                                final DirectionDto directionDto,
                                final QueryMode segmentInfo,
                                final SortVariant sortVariant,
                                final SortBy sortBy,
                                final Long updateSince,
                                final Long limit,
                                final String extensionDirection,
                                final DirectionDto extensionRange,
                                final String extendedRangeValue,
                                final boolean isIncludeTransitOn,
                                final String offset) throws Exception {

        // Checked before any request so that an unsubscribed caller causes no network call.
        if (subscriber == null || subscriber.isUnsubscribed()) { // the caller is not interested any more, it unsubscribed
            return;
        }
        // The outer catch handles failures thrown while building or subscribing to the request;
        // failures inside the response stream go to the error action below.
        try {
            final Observable<SearchResultDtoV5> searchResultDto =
                    fetchV5Results(subscriber, searchId, outboundJourneyId, queryMode, directionDto, segmentInfo,
                            sortVariant, sortBy, updateSince, limit, extensionDirection,
                            extensionRange, extendedRangeValue, isIncludeTransitOn, offset);

            // No scheduler is set here, so both callbacks run on whatever thread the web service
            // Observable emits on.
            searchResultDto.subscribe(new Action1<SearchResultDtoV5>() {
                @Override public void call(SearchResultDtoV5 searchResultDto) {
                    // A null response is reported as an unknown error with code -1 instead of
                    // being merged.
                    if (searchResultDto == null) {
                        subscriber.onError(new SearchResponseException(SearchResultsViewModel.SearchResultsErrorType.UNKNOWN_ERROR, -1));
                    } else {
                        // Merging before the model is built lets this page reuse companies and
                        // positions from earlier pages.
                        companies.putAll(searchResultDto.getCompanies());
                        // A failure while merging segment details is only logged, so the page is
                        // still emitted, with whatever details were merged before.
                        try {
                            if (segmentDetails != null) {
                                segmentDetails.putAll(searchResultDto.getSegmentDetails());
                            }
                        } catch (Exception e) {
                            Timber.e("Failed to extract segmentDetails", e);
                        }
                        positions.putAll(searchResultDto.getPositions());

                        // Read for the queried mode only; see getStatus for how a missing mode
                        // list is handled.
                        SearchModeStatus status = getStatus(searchResultDto, queryMode);
                        // Inbound journeys are used when an outbound id was given, outbound
                        // journeys otherwise.
                        Map<String, TripDetailsDtoV5> journeyMap = getJourneyMap(searchResultDto, outboundJourneyId != null);
                        // Each mode map receives the journeys whose id contains that mode's name,
                        // so one response can fill several mode maps.
                        sortedMapTrain.putAll(getJourneys(journeyMap, SegmentType.train.name()));
                        sortedMapFlight.putAll(getJourneys(journeyMap, SegmentType.flight.name()));
                        sortedMapBus.putAll(getJourneys(journeyMap, SegmentType.bus.name()));

                        // Takes the leg of the last itinerary, the inbound leg for inbound
                        // searches, to read the timestamp for the next poll; for example, with
                        // three itineraries it reads the one at index 2.
                        TripDetailsDtoV5 tripDetailsDtoV5 = new TripDetailsDtoV5();
                        // If the leg id is not in the journey map, get returns null and updatedAt
                        // falls back to 0; any exception here is printed and the fresh object is
                        // kept.
                        try {
                            if (searchResultDto.getItineraries().size() > 0) {
                                tripDetailsDtoV5 = journeyMap.get(outboundJourneyId != null ? searchResultDto.getItineraries().get(searchResultDto.getItineraries().size() - 1).getInboundLegId() : searchResultDto.getItineraries().get(searchResultDto.getItineraries().size() - 1).getOutboundLegId());
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        Long updatedAt;
                        if (tripDetailsDtoV5 != null && tripDetailsDtoV5.updatedAt != null) {
                            updatedAt = tripDetailsDtoV5.updatedAt;
                        } else {
                            updatedAt = new Long(0);
                        }
                        // The model always receives 50 as its limit, whatever limit this request
                        // used.
                        Long maxLimit = new Long(50);
                        // Passes the accumulated map for the queried mode, not only this page's
                        // journeys; the outboundJourneyId == null argument marks the result as
                        // outbound.
                        subscriber.onNext(new ResultsModelV5Dto(resources, locale, LibraryModule.getLocaleForCurrency(currency), queryMode, searchResultDto,
                                getHashMapJourneys(queryMode), companies, segmentDetails, positions, updatedAt, maxLimit,
                                status, isEarlierLaterEnabled, outboundJourneyId == null,
                                searchResultDto.getRecommendations(), searchResultDto.getStats().getStations()).transform());
                        // The stream ends after one page; fetching more requires a new
                        // subscription, for example through continuePolling.
                        subscriber.onCompleted();
                    }
                }
            }, new Action1<Throwable>() {
                // The error is passed on first, then reported as a non-fatal exception and sent to
                // the remote log.
                @Override public void call(Throwable throwable) {
                  throwable.printStackTrace();
                  subscriber.onError(throwable);

                  mEventsAware.nonFatalException(
                      new ExceptionModel(OptimizelyHelper.userUUID, null, getClass()
                          .getName(), throwable.getMessage(), "GET v5/results", throwable));
                  // The log call uses RxJava 2 types, runs on a new thread and ignores success; a
                  // failed log send is only written to Timber, so it never reaches the subscriber.
                  logger.sendLog(new KibanaLoggerModel(throwable.getMessage(),
                      getClass().getName(), "GET v5/results"))
                      .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(new io.reactivex.functions.Action() {
                        @Override public void run() {

                        }
                      }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) {
                          Timber.e(throwable, "Kibana Logger error");
                        }
                      });
                }
            });

        } catch (Throwable e) {
            // Covers Throwable, not only Exception, so errors raised while setting up the request
            // also reach the subscriber.
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * The flag is true whenever an outbound journey id is present, which selects the inbound map.
     */
    private Map<String, TripDetailsDtoV5> getJourneyMap(SearchResultDtoV5 searchResultDto, boolean isRoundTrip) {
       return isRoundTrip ? searchResultDto.getInbounds() : searchResultDto.getOutbounds();
    }

    /**
     * Returns the service's live accumulator for bus, flight or train, not a copy; any other mode
     * gives null.
     */
    private SortedMap<String, TripDetailsDtoV5> getHashMapJourneys(SegmentType queryMode) {
        SortedMap<String, TripDetailsDtoV5> hashMapJourneys;
        switch (queryMode) {
            case bus:
                hashMapJourneys = sortedMapBus;
                break;
            case flight:
                hashMapJourneys = sortedMapFlight;
                break;
            case train:
                hashMapJourneys = sortedMapTrain;
                break;
            default:
                hashMapJourneys = null;
                break;
        }
        return hashMapJourneys;
    }

    /**
     * Maps the queried mode's status string onto SearchModeStatus with valueOf, which throws for
     * an unknown string; an absent or empty searchModes map gives notavailable.
     */
    private SearchModeStatus getStatus(SearchResultDtoV5 searchResultDto, SegmentType queryMode) {
        return (searchResultDto.getQuery().getSearchModes() != null && searchResultDto.getQuery().getSearchModes().size() > 0) ?
                SearchModeStatus.valueOf(searchResultDto.getQuery().getSearchModes().get(queryMode.name()).getStatus())
                : SearchModeStatus.notavailable;
    }

    /**
     * Builds the request Observable without subscribing to it; it returns null when the subscriber
     * is missing or already unsubscribed.
     */
    private Observable<SearchResultDtoV5> fetchV5Results(final Subscriber<? super ResultsModelV5Dto> subscriber,
                                                         String searchId,
                                                         String outboundId,
                                                         SegmentType queryMode,
                                                         DirectionDto directionDto,
                                                         final QueryMode segmentInfo,
                                                         final SortVariant sortVariant,
                                                         final SortBy sortBy,
                                                         final Long updateSince,
                                                         final Long limit,
                                                         final String extensionDirection,
                                                         final DirectionDto extensionRange,
                                                         final String extendedRangeValue,
                                                         final boolean isIncludeTransitOn,
                                                         final String offset
    ) {
        Observable<SearchResultDtoV5> searchResultsDto = null;
        if (subscriber == null || subscriber.isUnsubscribed()) { //no subscriber then do nothing
            return searchResultsDto;
        }
        // The outbound id is passed in three positions of the inbound call, and both calls send
        // the fixed mode list "train,bus,flight,publictransp", the value 1 and three true flags.
        if (outboundId != null) {
            // inbound
            searchResultsDto = webService.getInboundSearchResults(searchId, outboundId, queryMode.name(),
                    directionDto, segmentInfo, sortVariant.getVariant(), sortBy, updateSince, limit,
                    "train,bus,flight,publictransp", 1, extensionDirection, extensionRange, extendedRangeValue, outboundId, outboundId, isIncludeTransitOn, offset, true, true, true);
        } else {
            // outbound
            searchResultsDto = webService.getSearchResults(searchId, queryMode.name(), directionDto, segmentInfo, sortVariant.getVariant(), sortBy,
                    updateSince, limit, "train,bus,flight,publictransp",1,
                    extensionDirection, extensionRange, extendedRangeValue, isIncludeTransitOn, offset, true, true, true);
        }
        return searchResultsDto;
    }

    /**
     * Builds a normal, non-rebate trigger query from the current config, locale and currency and
     * sends it; the response carries what later results calls need.
     */
    @Override public Observable<SearchInitiationResponseDto> initiateSearch(List<QueryDestinationDto> queryDestinationDtos,
                                                     List<PassengerDto> passengerDtos,
                                                     List<QueryMode> travelModes) {
        final SearchTriggerQueryDtoV5 searchTriggerQueryDtoV5 = getSearchQueryDtoV5(config, locale, currency,
                queryDestinationDtos, passengerDtos, travelModes, false);

        return webService.search(searchTriggerQueryDtoV5);
    }

    /**
     * Requests the next page using the parameters stored by the last fetch or extend call, with
     * the given timestamp, limit and offset and no range extension.
     */
    @Override public Observable<ResultsModelV5Dto> continuePolling(final Long lastUpdateStamp, final Long maxLimit,
                                                final boolean isEarlierLaterEnabled, final String offset) {
        return Observable.create(new Observable.OnSubscribe<ResultsModelV5Dto>() {
            @Override
            public void call(Subscriber<? super ResultsModelV5Dto> subscriber) {
                try {
                    numOfSearches++;
                    // The qualified name is needed because the parameter has the same name as the
                    // field; the new value is what the emitted model receives.
                    SearchServiceV5.this.isEarlierLaterEnabled = isEarlierLaterEnabled;
                    pollAllPagesV5(subscriber, searchID, null, travelMode, direction, segmentInfo,
                            sortVariant, sortBy, lastUpdateStamp, maxLimit, null, null,
                            null, isIncludeTransitOn, offset);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Converts destinations, passengers and modes into the v5 trigger query. The first destination
     * gives the departure position and date and the second gives the arrival, so the list must
     * hold at least two entries.
     */
    public SearchTriggerQueryDtoV5 getSearchQueryDtoV5(Config config, Locale locale,
                                                       Currency currency,
                                                       List<QueryDestinationDto> queryDestinationDtos,
                                                       List<PassengerDto> passengerDtos,
                                                       List<QueryMode> travelModes, boolean forRebateRequest) {

        List<SearchQueryPassengerDtoV5> passengerDtoList = new ArrayList<>();

        // Each passenger keeps its age and non-null rebate cards; null cards are skipped.
        for (PassengerDto passengerDto : passengerDtos) {
            ArrayList<RebateCardQueryDtoV5> rebates = new ArrayList<>();
            if (passengerDto.rebates != null) {
                for (RebateCardQueryDto rebateCard : passengerDto.rebates) {
                    if (rebateCard != null) {
                        rebates.add(new RebateCardQueryDtoV5(rebateCard.cardId,
                                rebateCard.provider));
                    }
                }
            }
            SearchQueryPassengerDtoV5 queryPassengerDto = new SearchQueryPassengerDtoV5();
            // Rebate requests always send null discount cards; otherwise cards are set only when
            // at least one remains, so an empty list is never set.
            if (forRebateRequest) {
                queryPassengerDto.setDiscountCards(null);
            } else if (!rebates.isEmpty()) {
                queryPassengerDto.setDiscountCards(rebates);
            }

            queryPassengerDto.setAge(passengerDto.age);
            passengerDtoList.add(queryPassengerDto);
        }

        // Capitalises each mode name's first letter, for example "train" becomes "Train".
        String[] travelModeNames = new String[travelModes.size()];
        for (int t = 0; t < travelModes.size(); t++) {
            travelModeNames[t] = Character.toUpperCase(travelModes.get(t).name().charAt(0)) + travelModes.get(t).name().substring(1);
        }

        String departureDate, arrivalDate;

        if (queryDestinationDtos.get(0).getDate() == null) {
            departureDate = null;
        } else {
            // For rebate requests only the first ten characters of the date are kept, which throws
            // StringIndexOutOfBoundsException if the date is shorter; a null date stays null.
            departureDate = forRebateRequest ? queryDestinationDtos.get(0).getDate().substring(0, 10) :
                    queryDestinationDtos.get(0).getDate();
        }
        if (queryDestinationDtos.get(1).getDate() == null) {
            arrivalDate = null;
        } else {
            arrivalDate = forRebateRequest ? queryDestinationDtos.get(1).getDate().substring(0, 10) :
                    queryDestinationDtos.get(1).getDate();
        }


        // The user info sends the locale's language code and the currency's string form together
        // with the configured search domain.
        return new SearchTriggerQueryDtoV5(
                new SearchOptions(
                        new SearchPositionDto(queryDestinationDtos.get(0).getPosition().positionId),
                        new SearchPositionDto(queryDestinationDtos.get(1).getPosition().positionId),
                        travelModeNames,
                        departureDate, arrivalDate,
                        passengerDtoList,
                        new SearchUserInfo("1234", config.getString("webservices.search_domain"), locale.getLanguage(),
                                currency.toString()),
                        false, new String[0], false, null
                )
        );
    }
}
