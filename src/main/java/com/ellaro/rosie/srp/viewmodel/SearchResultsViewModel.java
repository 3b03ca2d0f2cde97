/*
 * Drives one transport-mode tab of the search results screen for one direction (outbound or
 * inbound). init injects dependencies and wires LiveData: search metadata flows through
 * searchMetadataMerger, and polling through SearchService feeds pollingOnNext. That step refreshes
 * the filter inputs and the tab metadata, then posts the raw journey list. Each change of that
 * list, of the filters or of the sort reruns setDisplayList, which filters and sorts off the main
 * thread and posts the displayable list with its disclaimers. init must run before anything else,
 * because getTransportMode, the injected services and the child filter and sort view models all
 * depend on it. Tracking flags keep each analytics event to one send until resetSessionFlags
 * clears them.
 */
package com.ellaro.rosie.srp.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.Session;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.UserUUIDHelper;
import com.ellaro.rosie.date.extension.DateUtils;
import com.ellaro.rosie.db.entity.RecentSearchEntity;
import com.ellaro.rosie.exception.SearchResponseException;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.PositionDto;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.SortDefaultingEntries;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.HasFilter;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.react.search.PassengersMapperKt;
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.shared.SingleLiveEvent;
import com.ellaro.rosie.shared.util.StringUtilKt;
import com.ellaro.rosie.srp.Disclaimer;
import com.ellaro.rosie.srp.FerryVehicleDisclaimer;
import com.ellaro.rosie.srp.LiveUpdatesDisclaimer;
import com.ellaro.rosie.srp.MobileTicketDisclaimer;
import com.ellaro.rosie.srp.NearByLocationsDisclaimer;
import com.ellaro.rosie.srp.NearbyLocationsModel;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.SearchTabMetadataDto;
import com.ellaro.rosie.srp.StrikeDisclaimer;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent;
import com.ellaro.rosie.tracking.analytics.event.base.Action;
import com.ellaro.rosie.tracking.analytics.event.base.Page;
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType;
import com.ellaro.rosie.tracking.context.SearchResultsSummaryContext;
import com.ellaro.rosie.tracking.data.SearchResultSummaryDto;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.util.SearchUtil;
import com.ellaro.rosie.util.filter.MultiFilterFacade;
import com.ellaro.rosie.viewmodel.BaseViewModel;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.ws.SortBy;
import com.google.common.collect.Lists;

import hirondelle.date4j.BetterDateTime;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Most methods read tab metadata from searchTabMetadataDto, which init seeds, so calling them
 * before init fails on a null value.
 */
public class SearchResultsViewModel extends BaseViewModel {

    @Inject
    public BaseViewModelFactory viewModelFactory;

    @Inject public Locale locale;
    @Inject public Resources resources;
    @Inject public ConfigService configService;
    @Inject public Session session;
    @Inject public RecentSearchLocalRoomSource recentSearchLocalRoomSource;
    @Inject public SearchService searchService;
    @Inject public BigBrother bigBrother;
    @Inject public PassengerRepository passengerRepository;
    @Inject public AirportTransferManager airportTransferManager;
    @Inject public LoggerService logger;

    /**
     * Deep link that opened the search; when it carries a sort mode, that mode overrides every
     * other default in getSortingParamAfterRules.
     */
    public SearchDeepLinkObject searchDeepLinkQuery;
    /**
     * Sort mode passed to init; when null, setSortModerPerTab falls back to per-tab defaults.
     */
    public SortByMode defaultSortMode;

    /**
     * Mirrors the search repository LiveData given to init. Many methods read its current value
     * directly, so they expect a value to have arrived.
     */
    public MediatorLiveData<SearchMetadataDto> searchMetadataMerger = new MediatorLiveData<>();

    /**
     * Unfiltered journeys as received from polling; setDisplayList observes it and derives
     * journeyDetailsListToDisplay from it.
     */
    public MutableLiveData<ArrayList<JourneyDetailsDto>> journeyDetailsList = new MutableLiveData<>();
    /**
     * Filtered and sorted journeys paired with the disclaimers computed for that same filtered
     * list.
     */
    public MutableLiveData<Pair<List<JourneyDetailsDto>, List<Disclaimer>>> journeyDetailsListToDisplay = new MutableLiveData<>();
    public MutableLiveData<SearchTabMetadataDto> searchTabMetadataDto = new MutableLiveData<>();
    /**
     * Set from the Boolean half of each polling emission, and forced to false on the inbound
     * direction.
     */
    public MutableLiveData<Boolean> isMobileTicketAvailableInResult = new MutableLiveData<>();

    public SrpSortViewModel sortViewModel;
    public SrpFiltersViewModel filtersViewModel;

    /**
     * Starts true and becomes false once off-site results have been fetched. It is also one input
     * of isExcludeOffSiteResultsEnabled, so later polls no longer exclude off-site journeys.
     */
    public boolean isOffSiteJourneyButtonShown = true;
    /**
     * Becomes true on the first non-empty polling emission; pollingComplete uses it to decide
     * whether the tab ended empty.
     */
    public boolean hasResults = false;

    /**
     * One-shot actions such as enabling or disabling the ferry tab, consumed once by the observer.
     */
    public final SingleLiveEvent<SearchResultsAction> mActionsLiveData = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MultiFilterFacade facade;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public DirectionDto directionDto;
    /**
     * Set by pollingComplete and reInit; setDisplayList runs the airport-transfer check only after
     * this is true.
     */
    public boolean isPollingComplete = false;
    public SearchMode searchMode;

    public String providerCode;

    public boolean isLiveUpdateAvailableInResult;
    /**
     * Kept as a field so that passSortTypeToInbound can remove this same observer instance after
     * applying the outbound sort once.
     */
    public final Observer<SearchMetadataDto> inboundSortObserver = this::passSortTypeToInbound;
    /**
     * Written as a side effect of getDisclaimers and read by trackDisclaimerEvents.
     */
    public boolean hasNearByDisclaimer = false;
    public boolean isNearByDisclaimerShownTracked = false;
    public boolean isSRPDisclaimerShownTracked = false;
    public boolean isErrorShownTracked = false;
    public SearchResultsViewModel(Context applicationContext) {
        super(applicationContext);
    }

    /**
     * Must run before any other method: it injects the fields, attaches the merger source, creates
     * or reuses the filter and sort view models, and registers observers scoped to the activity's
     * lifecycle.
     */
    public void init(FragmentActivity activity,
                     LiveData<SearchMetadataDto> searchRepositoryLiveData,
                     TransportMode currentTab,
                     SearchMode searchMode,
                     DirectionDto direction,
                     String providerCode,
                     SearchDeepLinkObject searchDeepLinkQuery,
                     SortByMode defaultSortMode) {

        this.searchDeepLinkQuery = searchDeepLinkQuery;
        this.defaultSortMode = defaultSortMode;

        // Injection happens here, so configService, session and the other injected fields are null
        // before this line.
        setContext(activity);
        ((HasDeprecatedInjector) activity.getApplicationContext()).getApplicationGraph().inject(this);

        // MediatorLiveData rejects the same source added again with a different observer, and the
        // method reference below is a new observer on each call. Removing the source first lets
        // init run again with the same repository LiveData.
        searchMetadataMerger.removeSource(searchRepositoryLiveData);
        searchMetadataMerger.addSource(searchRepositoryLiveData, searchMetadataMerger::setValue);

        directionDto = direction;
        this.searchMode = searchMode;
        this.providerCode = providerCode;

        // The activity-scoped key is the tab name plus direction, or "all" plus direction when
        // filters are shared across tabs. Shared keys make every tab get the same
        // SrpFiltersViewModel instance for that direction.
        String key = (configService.isFilterForAllTabs() ? "all" : currentTab.toString()) + direction.toString();
        filtersViewModel = ViewModelProviders.of(activity, viewModelFactory).get(key, SrpFiltersViewModel.class);
        filtersViewModel.setSearchDeeplinkQuery(searchDeepLinkQuery);

        // The sort view model uses the same key scheme with a "sort" prefix, so it never collides
        // with the filters key.
        key = "sort" + (configService.isFilterForAllTabs() ? "all" : currentTab.toString()) + direction.toString();
        sortViewModel = ViewModelProviders.of(activity, viewModelFactory).get(key, SrpSortViewModel.class);
        session.registerForSortChange(sortViewModel, currentTab);

        // Replaces the injected Resources with the activity's own, which is what polling later
        // passes to SearchService.
        resources = activity.getResources();

        // Every new raw list, whether from polling or cleared to null by reInit, goes through
        // setDisplayList; null is ignored there.
        journeyDetailsList.observe(activity, this::setDisplayList);

        // A filter change reruns filtering and sorting on the last raw list.
        filtersViewModel.getAllFilters().observe(activity, filters -> {
            setDisplayList(journeyDetailsList.getValue());
            Timber.i("FILTER_TRACE filtersChange");
        });

        filtersViewModel.resetFilters();

        sortViewModel.getSelected().observe(activity, c -> {
            setDisplayList(journeyDetailsList.getValue());
            Timber.i("FILTER_TRACE sortChange");
        });

        sortViewModel.setTransportMode(currentTab);

        List<SrpFiltersViewModel> list = Lists.newArrayList(filtersViewModel);
        // Lists.transform returns a lazy view, and toHasFilter is only an upcast, so the facade
        // sees the filters view model itself as its one filter.
        List<HasFilter> listOfFilter = Lists.transform(list, SearchResultsViewModel::toHasFilter);

        facade = new MultiFilterFacade(listOfFilter);

        // Seeded only when empty, so a repeated init keeps the tab mode and counters already
        // collected.
        if (searchTabMetadataDto.getValue() == null) {
            searchTabMetadataDto.setValue(new SearchTabMetadataDto(currentTab));
        }

        searchMetadataMerger.observe(activity, inboundSortObserver);
        // An empty list sends the airport-transfer check into its no-results branch, which judges
        // the route from the departure and arrival positions alone.
        searchMetadataMerger.observe(activity, searchMetadataDto -> {
            if (searchMetadataDto != null) {
                ArrayList<JourneyDetailsDto> results = new ArrayList<>();
                checkIfSearchIsForAirportTransfer(results);
            }
        });

        loadingLiveData.setValue(false);
    }

    /**
     * Builds a recent-search row from the current merged metadata. When the search id is null, the
     * current time in milliseconds stands in as the id. The arrival date is stored only when
     * present, for example on round trips.
     */
    public final RecentSearchEntity prepareRecentSearchEntity() {
        SearchMetadataDto searchMetadataDto = searchMetadataMerger.getValue();
        return new RecentSearchEntity(
                searchMetadataDto.getSearchId() != null ? searchMetadataDto.getSearchId() : String.valueOf(System.currentTimeMillis()),
                System.currentTimeMillis(),
                searchMetadataDto.getDeparturePosition().getDisplayName(),
                searchMetadataDto.getDeparturePosition().getPositionId(),
                searchMetadataDto.getDeparturePosition().getCountryCode(),
                searchMetadataDto.getDeparturePosition().getType().name(),
                searchMetadataDto.getArrivalPosition().getDisplayName(),
                searchMetadataDto.getArrivalPosition().getPositionId(),
                searchMetadataDto.getArrivalPosition().getCountryCode(),
                searchMetadataDto.getArrivalPosition().getType().name(),
                DateUtils.INSTANCE.convertToBetterDateTime(searchMetadataDto.getDepartureDate()).toIso8601String(),
                (searchMetadataDto.getArrivalDate() == null ? null : DateUtils.INSTANCE.convertToBetterDateTime(searchMetadataDto.getArrivalDate()).toIso8601String()),
                true,
                searchMetadataDto.isRoundTrip());
    }

    /**
     * The stream counts airport-transfer journeys, decides whether the search is an airport
     * transfer, and when the experiment is enabled saves the passenger config and the recent
     * search. It runs on the computation scheduler.
     */
    public final void checkIfSearchIsForAirportTransfer(List<JourneyDetailsDto> journeys){

        Observable.fromIterable(journeys)
                .filter(JourneyDetailsDto::isAirportTransfer)
                .toList()
                .map(list -> list.size())
                .flatMap(airportTransferJourneysCount -> {
                    SearchMetadataDto searchMetadataDto = searchMetadataMerger.getValue();

                    // && binds tighter than ||. So with results, every journey must be an airport
                    // transfer and both positions must be in the same country: 3 transfers out of
                    // 3 qualifies, 2 out of 3 does not. With no results, the manager judges the
                    // two positions directly.
                    boolean isAirportTransfer = journeys.size() != 0 && airportTransferJourneysCount == journeys.size() && airportTransferManager.isSameCountry(searchMetadataDto.getDeparturePosition(), searchMetadataDto.getArrivalPosition()) || (journeys.size() == 0 && airportTransferManager.isAirportTransfer(searchMetadataDto.getDeparturePosition(), searchMetadataDto.getArrivalPosition()));

                    if(isAirportTransfer && configService.getSearchAirportTransferExperiment()){

                        RecentSearchEntity entity = prepareRecentSearchEntity();
                        // The passenger config is keyed by the entity's search id, so it stays
                        // tied to the recent-search row inserted next.
                        passengerRepository.savePassengerConfigForAirportTransfer(
                                entity.getSearchId(),
                                PassengersMapperKt.toProps(searchMetadataDto.getSearchTriggerModel().getPassengers()));
                        // The Completable insert is turned into a Single so both branches of
                        // flatMap return the same type.
                        return recentSearchLocalRoomSource.insertNewEntry(entity).toSingleDefault(true);
                    }
                    return Single.just(false);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Drops the sort callbacks registered with the session in init, for the same tab.
        session.unRegisterAllCallbacks(sortViewModel, getTransportMode());

        compositeDisposable.clear();
    }

    /**
     * An explicit mode from init wins; only a null mode falls through to the per-tab rules.
     */
    public final void setSortModerPerTab(TransportMode transportMode, SortByMode defaultSortMode) {
        if(defaultSortMode == null) {
            setDefaultSortModerPerTab(transportMode);
        } else {
            sortViewModel.setDefaultSortForTab(defaultSortMode);
        }
    }

    /**
     * Flights start from RECOMMEND, buses and trains from CHEAPEST_PRICE, and any other mode
     * leaves the sort view model unchanged. getSortingParamAfterRules may still replace the
     * starting value.
     */
    public final void setDefaultSortModerPerTab(TransportMode transportMode) {
        switch (transportMode) {
            case flight:
                sortViewModel.setDefaultSortForTab(getSortingParamAfterRules(transportMode, SortByMode.RECOMMEND));
                break;
            case bus:
            case train:
                sortViewModel.setDefaultSortForTab(getSortingParamAfterRules(transportMode,  SortByMode.CHEAPEST_PRICE));
                break;
            default:
                break;
        }
    }

    /**
     * Resolution order: the deep-link sort mode first, then the remote-config mode, then
     * SearchService's default map for the tab. That resolved value is saved to the session the
     * first time a tab has none, and from then on the session value is returned.
     */
    public final SortByMode getSortingParamAfterRules(TransportMode transportMode, SortByMode defaultSortValue) {
        if(searchDeepLinkQuery != null && searchDeepLinkQuery.getSortMode() != null) {
            return this.searchDeepLinkQuery.getSortMode();
        } else {
            // This reads the tab mode from metadata, not the transportMode argument, and always
            // yields null for flights.
            SortByMode sortingParamByRemoteConfig = getDefaultSortingBasedOnRemoteConfig();

            sortingParamByRemoteConfig = sortingParamByRemoteConfig == null ?
                    searchService.getDefaultSortingMap().get(transportMode) : sortingParamByRemoteConfig;

            // After this assignment defaultSortValue equals the resolved mode in both branches: a
            // differing mode is copied in, and an equal one is already the same.
            defaultSortValue = sortingParamByRemoteConfig != defaultSortValue ?
                    sortingParamByRemoteConfig : defaultSortValue;

            SortByMode defaultSortValueToUse;

            // Only the first call per mode stores a value. For example, if the session has no
            // train default and remote config says DEPARTURE_TIME, that mode is saved and
            // returned, and every later call returns the saved mode.
            if(session.getDefaultSortingType(transportMode) == null){

                session.saveDefaultSortingType(transportMode, sortingParamByRemoteConfig);
                defaultSortValueToUse = defaultSortValue;
            } else {
                defaultSortValueToUse = session.getDefaultSortingType(transportMode);
            }

            return defaultSortValueToUse;
        }
    }

    /**
     * Maps the remote-config string, compared without case, to RECOMMEND or DEPARTURE_TIME.
     * Flights, or any other string, give null, which makes the caller fall back to the service
     * default map.
     */
    public final SortByMode getDefaultSortingBasedOnRemoteConfig() {
        SortByMode sortingParam = null;
        TransportMode transportMode = getTransportMode();
        String defaultSorting = configService.getSearchDefaultSorting();

        if(transportMode != TransportMode.flight){

            if(defaultSorting.equalsIgnoreCase(SortDefaultingEntries.RECOMMENDED.getValue())){
                sortingParam = SortByMode.RECOMMEND;
            } else if(defaultSorting.equalsIgnoreCase(SortDefaultingEntries.DEPARTURE_TIME.getValue())){
                sortingParam = SortByMode.DEPARTURE_TIME;
            }
        }
        return sortingParam;
    }

    /**
     * Applies the outbound tab's sort to the inbound tab once. It acts only on the inbound
     * direction, after an outbound leg is chosen and before an inbound leg exists.
     */
    public final void passSortTypeToInbound(SearchMetadataDto data) {
        if (data != null) {
            if ((data.getOutBoundLeg() != null) && (getDirection() == DirectionDto.inbound)) {
                if (data.getInboundLeg() != null)
                    return;

                SortByMode selectedSortMode = data.getOutboundSortByMode();
                SrpSortViewModel viewModel = getSortViewModel();

                Iterator<SrpSortViewModel.SortRow> iterator = viewModel.getAll().iterator();

                SrpSortViewModel.SortRow current;
                // Walks the sort rows until one's ordering mode matches the outbound mode. When
                // none matches, it returns and the observer stays attached, so the next metadata
                // emission tries again.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    current = iterator.next();
                } while (current.getOrdering().getOrderingMode() != selectedSortMode);

                viewModel.setSelected(current);
                // Removing the observer makes the inbound sort follow the outbound choice only
                // once; later user changes are not overwritten.
                searchMetadataMerger.removeObserver(inboundSortObserver);
            }
        }
    }

    /**
     * Filters through the facade and then sorts, on the computation scheduler, and delivers the
     * result on the main thread. The observers on the list, the filters and the sort all funnel
     * into this method.
     */
    public final void setDisplayList(final ArrayList<JourneyDetailsDto> journeyDetailsDtos) {
        if (journeyDetailsDtos == null)
            return;

        facade.filterAll(journeyDetailsDtos, filtersViewModel)
                .flatMap(c -> sortAll(c))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new SingleObserver<ArrayList<JourneyDetailsDto>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ArrayList<JourneyDetailsDto> filteredJourneys) {
                        //If filtered results are empty set error type and dto error to show empty search state
                        if (!journeyDetailsDtos.isEmpty() && filteredJourneys.isEmpty()) {
                            updateMetadataSearchResultErrorType(SearchResultsErrorType.EMPTY_RESULTS_AFTER_FILTERING);
                        } else {
                            updateMetadataSearchResultErrorType(SearchResultsErrorType.NO_ERROR);
                        }
                        // The filtered count is pushed back to the filters view model, where
                        // getFilteredResultsCount reads it later.
                        filtersViewModel.updateFilteredResultsNumber(filteredJourneys.size(), searchMode);
                        journeyDetailsListToDisplay.postValue(new Pair<>(filteredJourneys, getDisclaimers(filteredJourneys)));
                        if (isPollingComplete) {
                            checkIfSearchIsForAirportTransfer(filteredJourneys);
                        }

                        // Tab metadata is recomputed from the filtered list here, while
                        // pollingOnNext computes it from the raw list, so counts and minimum price
                        // follow whichever ran last.
                        updateSearchTabMetadata(filteredJourneys);
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateMetadataSearchResultErrorType(SearchResultsErrorType.UNKNOWN_FILTERING_SORTING_ERROR);
                    }
                });
    }
    /**
     * Builds disclaimers in a fixed order: nearby locations, then each strike disclaimer from the
     * service, then ferry vehicles, then at most one of live updates or mobile ticket, with live
     * updates taking precedence. It also records whether the nearby disclaimer is present, for
     * tracking.
     */
    public final List<Disclaimer> getDisclaimers(ArrayList<JourneyDetailsDto> journeys) {
        List<Disclaimer> disclaimers = new ArrayList<>();
        NearbyLocationsModel nearbyLocationsModel = searchService.getNearbyLocationsModel();
        if(nearbyLocationsModel != null) {
            // The shared nearby model is given the city names of the current search before being
            // wrapped.
            Pair<String, String> cityNames = getFromToCityNames();
            nearbyLocationsModel.setFromCity(cityNames.first);
            nearbyLocationsModel.setToCity(cityNames.second);
            disclaimers.add(new NearByLocationsDisclaimer(nearbyLocationsModel));
            hasNearByDisclaimer = true;
        } else {
            hasNearByDisclaimer = false;
        }

        com.ellaro.rosie.wsclient.model.dto.v5.Disclaimer[] strikeDisclaimers = searchService.getDisclaimers();
        for (com.ellaro.rosie.wsclient.model.dto.v5.Disclaimer disclaimer : strikeDisclaimers) {
            disclaimers.add(new StrikeDisclaimer(disclaimer.getMessage(), disclaimer.getLinkHref(), disclaimer.getLinkText()));
        }

        if(SearchUtil.INSTANCE.hasAnyFerryJourneyWithVehicleSupported(journeys)) {
            disclaimers.add(FerryVehicleDisclaimer.INSTANCE);
        }

        // Both checks return false on the inbound direction, so inbound lists never carry either
        // disclaimer.
        if (isLiveUpdateAvailable())
            disclaimers.add(LiveUpdatesDisclaimer.INSTANCE);
        else if (isMobileTicketDisclaimerAvailable())
            disclaimers.add(MobileTicketDisclaimer.INSTANCE);

        return disclaimers;
    }

    /**
     * Tab selection refreshes the analytics session context before sending events, so those events
     * carry the current result summary.
     */
    public void onTabSelected() {
        updateSearchSummaryContext();
        trackDisclaimerEvents();
        trackIfErrorShownEvent();
        trackTabShownEvent();
    }


    public void onActiveTabDataPopulated() {
        updateSearchSummaryContext();
        trackDisclaimerEvents();
    }

    public void onActiveTabErrorPopulated(){
        trackIfErrorShownEvent();
    }

    /**
     * Each disclaimer event is sent at most once per session of flags. The live-updates and
     * mobile-ticket events share one flag, so only the first of them to qualify is ever tracked.
     */
    public final void trackDisclaimerEvents() {
        if (!isNearByDisclaimerShownTracked && hasNearByDisclaimer) {
            String suggestLocations = "nearby-location-warning";
            ContentViewEvent event = new ContentViewEvent(Page.SEARCH_RESULTS,
                    Action.SHOWN,
                    suggestLocations,
                    "",
                    Lists.newArrayList(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY),
                    Lists.newArrayList(), null);

            bigBrother.track(event);
            isNearByDisclaimerShownTracked = true;
        }

        if(!isSRPDisclaimerShownTracked) {
            if (isLiveUpdateAvailable()) {
                String liveUpdatesDisclaimer = "companion-disclaimer";
                ContentViewEvent liveUpdatesDisclaimerViewEvent = new ContentViewEvent(Page.SEARCH_RESULTS,
                        Action.SHOWN,
                        liveUpdatesDisclaimer,
                        "live-updates",
                        Lists.newArrayList(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY),
                        Lists.newArrayList(), null);

                bigBrother.track(liveUpdatesDisclaimerViewEvent);
                isSRPDisclaimerShownTracked = true;
            }
            else if (isMobileTicketDisclaimerAvailable()) {
                String mobileTicketDisclaimer = "companion-disclaimer";
                ContentViewEvent mobileTicketDisclaimerViewEvent = new ContentViewEvent(Page.SEARCH_RESULTS,
                        Action.SHOWN,
                        mobileTicketDisclaimer,
                        "mobile-ticket",
                        Lists.newArrayList(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY),
                        Lists.newArrayList(), null);

                bigBrother.track(mobileTicketDisclaimerViewEvent);
                isSRPDisclaimerShownTracked = true;
            }
        }
    }

    /**
     * Sends the event for the current error type once. Types with no case, such as NO_ERROR, leave
     * the flag unset, so an error appearing later is still tracked.
     */
    public final void trackIfErrorShownEvent() {
        if(!isErrorShownTracked && searchTabMetadataDto.getValue() != null && searchTabMetadataDto.getValue().getSearchResultsErrorType() != null) {
            SearchResultsErrorType errorType = searchTabMetadataDto.getValue().getSearchResultsErrorType();

            switch (errorType) {
                case BOOKING_30_DAYS_IN_ADVANCE:
                case BOOKING_90_DAYS_IN_ADVANCE:
                    trackEvent("future-dates-view", Action.SHOWN);
                    isErrorShownTracked = true;
                    break;
                case EMPTY_RESULTS_AFTER_FILTERING:
                    trackEvent("empty-filtered-results-view", Action.SHOWN);
                    isErrorShownTracked = true;
                    break;
                case UNKNOWN_ERROR:
                case INTERNET_ERROR:
                    trackEvent("error-view", Action.SHOWN);
                    isErrorShownTracked = true;
                    break;
                // Both empty-result types send two events: the empty view and the tab's empty
                // indicator.
                case EMPTY_RESULTS:
                case CANT_FIND_RESULTS:
                    trackEvent("empty-results-view", Action.SHOWN);
                    trackEvent("tabs|empty-indicator", Action.SHOWN);
                    isErrorShownTracked = true;
                    break;
            }
        }

    }

    public final void trackTabShownEvent() {
        ContentViewEvent tabTrackEvent = new ContentViewEvent(Page.SRP,
                Action.SHOWN,
                "mode-tab",
                null,
                Lists.newArrayList(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY),
                Lists.newArrayList(), null);
        bigBrother.track(tabTrackEvent);
    }

    /**
     * Does nothing until tab metadata exists, because the context builder returns null then.
     */
    public final void updateSearchSummaryContext() {
        SearchResultsSummaryContext searchResultsSummaryContext = createSearchResultSummaryContextIFExists();
        if (searchResultsSummaryContext != null)
            bigBrother.addSessionProperties(searchResultsSummaryContext);
    }


    /**
     * Gathers tab metadata, the selected sort, service counters and the filter count into one
     * summary. The selected ordering container must exist, or building fails.
     */
    public SearchResultsSummaryContext createSearchResultSummaryContextIFExists() {
        SearchTabMetadataDto searchTabMetadata = searchTabMetadataDto.getValue();
        if (searchTabMetadata == null) {
            return null;
        }
        SearchResultSummaryDto searchResultSummaryDto =
                new SearchResultSummaryDto(
                        searchTabMetadata.getResultsCount(),
                        sortViewModel.getSelectedOrderingContainer().getOrderingMode().name(),
                        searchTabMetadata.getTransportMode().name(),
                        searchTabMetadata.getMinTabPrice(),
                        searchTabMetadata.getMinDepartureHour(),
                        searchTabMetadata.getMaxDepartureHour(),
                        getSearchService().getLastSearchStatus(),
                        searchService.getFilteredResultsQty(),
                        searchService.getResultsQty(),
                        getFilteredResultsCount(),
                        searchTabMetadata.getMaxUpdatedTime(),
                        !isExcludeOffSiteResultsEnabled(),
                        searchTabMetadata.getContainsOffsite(),
                        isEarlierLaterEnabled()
                );

        return new SearchResultsSummaryContext(searchResultSummaryDto);
    }

    /**
     * Falls back to the tab's total results count until the filters view model has published a
     * filtered count. After that, it picks the count for the current mode.
     */
    public final int getFilteredResultsCount() {
        SrpFiltersViewModel.FilteredResultsNumber filteredResultsNumber = filtersViewModel.getFilteredResultsNumber().getValue();

        if (filteredResultsNumber == null) {
            return searchTabMetadataDto.getValue().getResultsCount();
        } else {
            int filteredResultsCount;
            switch (getTransportMode()) {
                case train:
                // train and traın share the train count; every mode without its own case uses the
                // flight count.
                case traın:
                    filteredResultsCount = filteredResultsNumber.getTrain();
                    break;
                case bus:
                    filteredResultsCount = filteredResultsNumber.getBus();
                    break;
                case ferry:
                    filteredResultsCount = filteredResultsNumber.getFerry();
                    break;
                default:
                    filteredResultsCount = filteredResultsNumber.getFlight();
                    break;
            }
            return filteredResultsCount;
        }
    }

    /**
     * Sorts the given list in place with the comparator of the currently selected sort row, then
     * wraps that same list; a selection must exist.
     */
    public final Single<ArrayList<JourneyDetailsDto>> sortAll(ArrayList<JourneyDetailsDto> journeys) {

        Collections.sort(journeys, sortViewModel.getSelected().getValue().getOrdering().getOrdering());

        return Single.just(journeys);
    }


    /**
     * Starts polling for this tab and direction, sorted by update time, with off-site journeys
     * excluded when isExcludeOffSiteResultsEnabled allows. Emissions reach pollingOnNext with
     * posting enabled.
     */
    public void startPolling() {

        SearchMetadataDto dto = searchMetadataMerger.getValue();

        // Outbound tabs ask for every outbound result and inbound tabs for every inbound one.
        SortVariant sortVariant = directionDto == DirectionDto.outbound ? SortVariant.ALL_OUTBOUND : SortVariant.ALL_INBOUND;

        Timber.tag("SRP_TAG").d("startPolling %s", getTransportMode());
        getSearchService().pollTravelModeTillComplete(new io.reactivex.Observer<Pair<Boolean, ArrayList<JourneyDetailsDto>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Pair<Boolean, ArrayList<JourneyDetailsDto>> value) {
                pollingOnNext(value.second, true);
                isMobileTicketAvailableInResult.setValue(directionDto == DirectionDto.inbound ? false : value.first);
                // The default sort is reapplied on each emission only while earlier/later paging
                // is off; when it is on, updateSearchTabMetadata switches to departure-time
                // sorting instead.
                if(!isEarlierLaterEnabled()) {
                    setSortModerPerTab(getTransportMode(), defaultSortMode);
                }
                // Once any emission finds live-update journeys, later emissions no longer recheck,
                // so the flag can only go from false to true until reset.
                if(!isLiveUpdateAvailableInResult) {
                    isLiveUpdateAvailableInResult(value.second);
                }

            }

            @Override
            public void onError(Throwable e) {
                pollingError(e);
            }

            @Override
            public void onComplete() {
                pollingComplete();
            }
        }, dto, getTransportMode(), directionDto, sortVariant, SortBy.updateTime, resources, isExcludeOffSiteResultsEnabled());
    }

    /**
     * Decides whether off-site journeys are left out of the first poll. Buses always exclude them,
     * trains only without earlier/later paging, and every other mode never does. All of it is void
     * once the off-site button flag is false, for example after pollOffSiteResults has emitted.
     */
    public final boolean isExcludeOffSiteResultsEnabled() {
        boolean excludeOffSiteJourneysEnabled = false;

        switch (getTransportMode()) {
            case train:
                excludeOffSiteJourneysEnabled = !isEarlierLaterEnabled();
                break;
            case bus:
                excludeOffSiteJourneysEnabled = true;
                break;
        }

        return isOffSiteJourneyButtonShown && excludeOffSiteJourneysEnabled;
    }

    /**
     * @return True when a user should be allowed to display "show off site journeys"
     */
    public boolean shouldShowOffsiteResultsButton() {
        return getFilteredOffSiteResultsQty() > 0
                && searchService.isPollingComplete();
    }

    public int getFilteredOffSiteResultsQty() {
        return searchService.getFilteredOffSiteResultsQty();
    }

    /**
     * The result is stored in the field of the same name instead of being returned.
     */
    public final void isLiveUpdateAvailableInResult(ArrayList<JourneyDetailsDto> journeys) {
        isLiveUpdateAvailableInResult = configService.isLiveJourneysAvailable(journeys);
    }

    public void stopPolling() {
        Timber.tag("SRP_TAG").d("stopPolling %s", getTransportMode());
        getSearchService().disposePolling();
    }

    /**
     * Handles one polling batch. A non-empty batch is posted when asked, or regardless once the
     * service reports polling complete. Every batch, empty or not, refreshes stations,
     * destinations, tab metadata and the price, provider and changes filter data.
     */
    public final void pollingOnNext(ArrayList<JourneyDetailsDto> journeys, boolean postResultsToAdapter) {

        Timber.tag("SRP_TAG").d("polling %s onNext with %d journeys", getTransportMode(), journeys.size());
        if (!journeys.isEmpty()) {
            hasResults = true;
            if (postResultsToAdapter || getSearchService().isPollingComplete()) {
                journeyDetailsList.postValue(journeys);
            }
        }

        // Stations are marked as inbound for the return direction so the filters treat them
        // accordingly.
        filtersViewModel.updateStations(getSearchService().getStations(), getDirection() == DirectionDto.inbound);
        updateDestinationsData();
        updateSearchTabMetadata(journeys);

        updatePriceFilterData(journeys);
        updateCompanyInfoData(journeys, getTransportMode());
        updateChangesData(journeys, getTransportMode());
        // The vehicle ferry filter is fed only on the ferry tab and only while its config switch
        // is on.
        if(getTransportMode() == TransportMode.ferry && configService.isVehicleFerryFilterEnabled()) {
            updateFerryTypesFilter(journeys);
        }
    }

    /**
     * Turns any polling failure into a SearchResponseException, marks the tab with a matching
     * error type when tab metadata exists, disables ferries on the ferry tab, and reports the
     * error as a non-fatal exception and a log entry.
     */
    public final void pollingError(Throwable e) {
        SearchResponseException responseException;
        if (searchTabMetadataDto.getValue() != null) {
            if (e instanceof SearchResponseException) {
                // The exception's own error type is kept, and the tab metadata is not reset.
                updateMetadataSearchResultErrorType(((SearchResponseException) e).getSearchResultsErrorType());
                responseException = (SearchResponseException) e;
            } else if (e instanceof HttpException) {
                HttpException ex = (HttpException) e;
                // The HTTP status code is carried as the exception code, so the log shows, for
                // example, 503. The tab metadata is first cleared to an empty result.
                responseException = new SearchResponseException(SearchResultsErrorType.INTERNET_ERROR, ex.code());
                updateSearchTabMetadata(new ArrayList<>());
                updateMetadataSearchResultErrorType(SearchResultsErrorType.INTERNET_ERROR);
            } else {
                // Any other throwable becomes UNKNOWN_ERROR with code -1.
                responseException = new SearchResponseException(SearchResultsErrorType.UNKNOWN_ERROR, -1);
                updateSearchTabMetadata(new ArrayList<>());
                updateMetadataSearchResultErrorType(SearchResultsErrorType.UNKNOWN_ERROR);
            }
        } else {
            // Without tab metadata nothing is updated, and the throwable is cast as it is.
            responseException = (SearchResponseException) e;
        }
        if (getTransportMode() == TransportMode.ferry) {
            mActionsLiveData.postValue(SearchResultsAction.DISABLE_FERRIES);
        }

        Timber.tag("SRP_TAG").w("polling %s onError", getTransportMode());
        ExceptionModel exceptionModel = new ExceptionModel(
                UserUUIDHelper.userUUID,
                null,
                SearchResultsViewModel.class.getName(),
                responseException.getMessage(),
                "GET v5/results",
                responseException);

        getEventsAware().nonFatalException(exceptionModel);
        logErrorsToKibana(responseException);
    }

    /**
     * Runs at the end of any poll. When nothing arrived it either retries with off-site results
     * included, or marks the tab empty and logs code 0.
     */
    public final void pollingComplete() {
        Timber.tag("SRP_TAG").d("polling %s onComplete", getTransportMode());
        isPollingComplete = true;
        if (!hasResults && searchTabMetadataDto.getValue() != null) {
            if (isExcludeOffSiteResultsEnabled()) {
                pollOffSiteResults();
            } else {
                if (getTransportMode() == TransportMode.ferry) {
                    mActionsLiveData.postValue(SearchResultsAction.DISABLE_FERRIES);
                }
                updateMetadataSearchResultErrorType(SearchResultsErrorType.EMPTY_RESULTS);
                logErrorsToKibana(new SearchResponseException(SearchResultsErrorType.EMPTY_RESULTS, 0));
            }
        }
    }

    /**
     * Logs a network error for the search module. The endpoint path ends in the direction name,
     * and the search id is null when no metadata has arrived.
     */
    public final void logErrorsToKibana(SearchResponseException ex) {
        KibanaErrorLoggerModel model =
                new KibanaErrorLoggerModel(
                        KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                        KibanaErrorLoggerModel.MODULE.SEARCH,
                        "v5/results/" + directionDto.name());

        model.setResponse_code(ex.getCode() + "");
        model.setSearch_id(searchMetadataMerger.getValue() == null ? null : searchMetadataMerger.getValue().getSearchId());

        model.setMessage(ex.getMessage());
        logger.sendLog(model);
    }

    /**
     * Shows loading, stops the current poll and polls again with off-site journeys included. That
     * run ends in the same pollingComplete handler.
     */
    public void pollOffSiteResults() {
        loadingLiveData.setValue(true);
        stopPolling();
        SearchMetadataDto dto = searchMetadataMerger.getValue();

        SortVariant sortVariant = directionDto == DirectionDto.outbound ? SortVariant.ALL_OUTBOUND : SortVariant.ALL_INBOUND;

        Timber.tag("SRP_TAG").d("pollOffSiteResults %s", getTransportMode());
        getSearchService().pollTravelModeTillComplete(new io.reactivex.Observer<Pair<Boolean, ArrayList<JourneyDetailsDto>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Pair<Boolean, ArrayList<JourneyDetailsDto>> value) {
                // Cleared on the first emission, so isExcludeOffSiteResultsEnabled turns false for
                // the rest of this tab's session.
                isOffSiteJourneyButtonShown = false;
                pollingOnNext(value.second, true);
                isMobileTicketAvailableInResult.setValue(directionDto == DirectionDto.inbound ? false : value.first);
                if(!isLiveUpdateAvailableInResult) {
                    isLiveUpdateAvailableInResult(value.second);
                }
                loadingLiveData.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                // Loading is turned off on error and on each emission, but not in onComplete
                // alone.
                e.printStackTrace();
                pollingError(e);
                loadingLiveData.setValue(false);
            }

            @Override
            public void onComplete() {
                pollingComplete();
            }
        }, dto, getTransportMode(), directionDto, sortVariant, SortBy.updateTime, resources, false);
    }

    /**
     * Extends the search window earlier or later and reports the outcome to the caller's
     * CompletableObserver before this view model's own handling. Batches are not posted while
     * polling runs, so the list only changes once the service reports completion.
     */
    public void extendEarlierLaterAndPoll(TimeExtensionDirection.TimeExtension timeExtension, CompletableObserver completableObserver, BetterDateTime currentOutboundDate) {

        SearchMetadataDto dto = searchMetadataMerger.getValue();

        SortVariant sortVariant = directionDto == DirectionDto.outbound ? SortVariant.ALL_OUTBOUND : SortVariant.ALL_INBOUND;
        Timber.tag("SRP_TAG").d("startPolling extended %s", getTransportMode());
        getSearchService().extendTravelModeEarlierLaterTillComplete(new io.reactivex.Observer<Pair<Boolean, ArrayList<JourneyDetailsDto>>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Pair<Boolean, ArrayList<JourneyDetailsDto>> value) {
                pollingOnNext(value.second, false);
            }

            @Override
            public void onError(Throwable e) {
                completableObserver.onError(e);
                pollingError(e);
            }

            @Override
            public void onComplete() {
                completableObserver.onComplete();
                pollingComplete();
            }
        }, dto, getTransportMode(), directionDto, sortVariant, SortBy.updateTime, resources, timeExtension, currentOutboundDate);
    }

    /**
     * Recomputes the tab metadata and posts it. The minimum price is taken over bookable journeys
     * only: prices of 1500, 900 and an unbookable 500 give 900. It also copies the earlier/later
     * flags, counts, departure-time span and off-site presence.
     */
    public final void updateSearchTabMetadata(ArrayList<JourneyDetailsDto> journeyDetailsDtos) {
        Price minPrice = null;
        for (JourneyDetailsDto journeyDetailsDto : journeyDetailsDtos) {
            if (journeyDetailsDto.isBookable() && (minPrice == null || journeyDetailsDto.getPrice().getCents() < minPrice.getCents())) {
                minPrice = journeyDetailsDto.getPrice();
            }
        }

        SearchTabMetadataDto currentSearchTabMetadata = searchTabMetadataDto.getValue();

        if (currentSearchTabMetadata != null) {

            currentSearchTabMetadata.setEarlierEnabled(getSearchService().isEarlierEnabled());
            currentSearchTabMetadata.setLaterEnabled(getSearchService().isLaterEnabled());

            // Any form of earlier/later paging forces departure-time sorting for this tab.
            if (currentSearchTabMetadata.isEarlierEnabled() || currentSearchTabMetadata.isLaterEnabled()) {
                sortViewModel.sortByDepartureTime();
            }

            currentSearchTabMetadata.setMinTabPrice(minPrice);
            currentSearchTabMetadata.setResultsCount(journeyDetailsDtos.size());
            currentSearchTabMetadata.updateMinAndMaxDepartureTime(journeyDetailsDtos);
            currentSearchTabMetadata.updateMaxUpdatedTime(journeyDetailsDtos);

            if (!journeyDetailsDtos.isEmpty()) {
                currentSearchTabMetadata.updateFirstResultLoaded();
            }

            boolean containsOffsite = SearchUtil.INSTANCE.containsOffsetsJourneys(journeyDetailsDtos);
            currentSearchTabMetadata.setContainsOffsite(containsOffsite);

            // The tab stays incomplete when off-site results are excluded, none of the regular
            // results pass the filters and some off-site ones do. For example, 0 filtered and 4
            // filtered off-site leaves it incomplete, because pollingComplete is about to fetch
            // off-site results.
            if (getSearchService().isPollingComplete()) {
                if (isExcludeOffSiteResultsEnabled() && (getSearchService().getFilteredOffSiteResultsQty() != 0) && (getSearchService().getFilteredResultsQty() == 0)) {
                    currentSearchTabMetadata.setComplete(false);
                } else {
                    currentSearchTabMetadata.setComplete(true);
                }
            }

            Timber.tag("SRP_TAG").i("E_L = %s is complete = %s & " +
                            "isEarlierEnabled %s & isLaterEnabled %s ",
                    getTransportMode(),
                    getSearchService().isPollingComplete(),
                    currentSearchTabMetadata.isEarlierEnabled(),
                    currentSearchTabMetadata.isLaterEnabled());
            searchTabMetadataDto.postValue(currentSearchTabMetadata);

            // A ferry tab with at least one result is enabled, and the metadata is posted again
            // after the action.
            if (getTransportMode() == TransportMode.ferry && currentSearchTabMetadata.getResultsCount() > 0) {
                mActionsLiveData.postValue(SearchResultsAction.ENABLE_FERRIES);
                updateSearchTabMetadataDto();
            }
        }
    }

    /**
     * Filter destinations are origin first; the inbound leg travels back, so its names are
     * swapped.
     */
    public final void updateDestinationsData() {
        Pair<String, String> cityNames = getFromToCityNames();
        String fromName = cityNames.first;
        String toName = cityNames.second;

        switch (getDirection()) {
            case inbound:
                filtersViewModel.updateDestinations(toName, fromName);
                break;

            default:
            case outbound:
                filtersViewModel.updateDestinations(fromName, toName);
                break;
        }
    }

    /**
     * Uses display names with codes from the current merged metadata, departure first.
     */
    public final Pair<String, String> getFromToCityNames() {
        SearchMetadataDto searchMetadataDto = searchMetadataMerger.getValue();
        PositionDto departurePosition = searchMetadataDto.getDeparturePosition();
        PositionDto arrivalPosition = searchMetadataDto.getArrivalPosition();
        String fromName = departurePosition.getDisplayNameWithCode();
        String toName = arrivalPosition.getDisplayNameWithCode();
        return new Pair<>(fromName, toName);
    }

    /**
     * Only bookable journeys count. For example, 1500, 900 and 2200 cents give a range of 900 to
     * 2200. With no bookable journey the range is left unchanged.
     */
    public final void updatePriceFilterData(ArrayList<JourneyDetailsDto> journeyDetailsDtos) {
        Price minPrice = null;
        Price maxPrice = null;
        for (JourneyDetailsDto journeyDetailsDto : journeyDetailsDtos) {
            if (!journeyDetailsDto.isBookable())
                continue;

            if (minPrice == null || journeyDetailsDto.getPrice().getCents() < minPrice.getCents()) {
                minPrice = journeyDetailsDto.getPrice();
            }
            if (maxPrice == null || journeyDetailsDto.getPrice().getCents() > maxPrice.getCents()) {
                maxPrice = journeyDetailsDto.getPrice();
            }
        }

        if (minPrice != null)
            filtersViewModel.setPriceRange(minPrice, maxPrice);
    }

    /**
     * Builds each provider's lowest bookable price, keyed by the capitalized name in the sorted
     * order of a TreeMap. For example, two journeys from the same provider at 3000 and 2500 keep
     * 2500. Journeys with no provider name are skipped.
     */
    public final void updateCompanyInfoData(ArrayList<JourneyDetailsDto> journeyDetailsDtos, TransportMode transportMode) {
        Map<String, Price> minPrices = new TreeMap<>();
        for (JourneyDetailsDto journeyDetailsDto : journeyDetailsDtos) {
            if (!journeyDetailsDto.isBookable())
                continue;
            String providerName = journeyDetailsDto.getCompanyInfo().getName();
            if (providerName != null) {
                providerName = StringUtilKt.capitalizeWordCase(providerName);
                Price minPrice = journeyDetailsDto.getPrice();
                long minPriceCents = minPrice.getCents();
                // The stored price is kept only when strictly cheaper; on a tie the current
                // journey's equal price replaces it.
                if (minPrices.containsKey(providerName))
                    if (minPrices.get(providerName).getCents() < minPriceCents) {
                        minPrice = minPrices.get(providerName);
                    }
                minPrices.put(providerName, minPrice);
            }
        }
        filtersViewModel.setProviderFilterData(minPrices, transportMode, providerCode);
    }

    /**
     * Groups bookable journeys by number of stops, capped at 2, so keys are 0, 1 and 2 meaning two
     * or more. Each key keeps the lowest price: stops 3 at 4000 and 5 at 3500 both fall in key 2,
     * which ends at 3500.
     */
    public final void updateChangesData(ArrayList<JourneyDetailsDto> journeyDetailsDtos, TransportMode transportMode) {
        Map<Integer, Price> minPrices = new HashMap<>();
        for (JourneyDetailsDto journeyDetailsDto : journeyDetailsDtos) {
            if (!journeyDetailsDto.isBookable())
                continue;
            int numberOfChanges = journeyDetailsDto.getStops();
            if (numberOfChanges > 2)
                numberOfChanges = 2;
            Price minPrice = journeyDetailsDto.getPrice();
            long minPriceCents = minPrice.getCents();
            if (minPrices.containsKey(numberOfChanges))
                if (minPrices.get(numberOfChanges).getCents() < minPriceCents) {
                    minPrice = minPrices.get(numberOfChanges);
                }
            minPrices.put(numberOfChanges, minPrice);
        }
        filtersViewModel.setChangesFilterData(minPrices, transportMode);
    }

    public final void updateFerryTypesFilter(List<JourneyDetailsDto> journeyDetailsDtos) {
        filtersViewModel.updateFerryTypesFilter(SearchUtil.INSTANCE.minPriceForVehicleFerryJourney(journeyDetailsDtos));
    }

    /**
     * Needs both tab metadata and merged search metadata, and silently does nothing without
     * either. Any type other than NO_ERROR also marks the tab complete, so the error state
     * replaces loading.
     */
    public final void updateMetadataSearchResultErrorType(SearchResultsErrorType type) {
        if (searchTabMetadataDto.getValue() != null && searchMetadataMerger.getValue() != null) {
            searchTabMetadataDto.getValue().setSearchResultsErrorType(type);
            if (type != SearchResultsErrorType.NO_ERROR) {
                searchTabMetadataDto.getValue().setComplete(true);
            }
            // The same instance is posted again because LiveData observers are notified only
            // through set or post.
            searchTabMetadataDto.postValue(searchTabMetadataDto.getValue());
        }
    }

    /**
     * Sends a search-results view event labelled with this tab's direction.
     */
    public final void trackEvent(String event, Action eventAction) {
        ContentViewEvent viewEvent = new ContentViewEvent(Page.SEARCH_RESULTS,
                eventAction,
                event,
                directionDto == DirectionDto.inbound ? "inbound" : "outbound",
                Lists.newArrayList(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY),
                Lists.newArrayList(), null);
        bigBrother.track(viewEvent);
    }

    public boolean hasResults() {
        return hasResults;
    }

    public SearchService getSearchService() {
        return searchService;
    }

    public SrpFiltersViewModel getFiltersViewModel() {
        return filtersViewModel;
    }

    public SrpSortViewModel getSortViewModel() {
        return sortViewModel;
    }

    public LiveData<SearchTabMetadataDto> getSearchTabMetadataDto() {
        return searchTabMetadataDto;
    }

    public LiveData<Pair<List<JourneyDetailsDto>, List<Disclaimer>>> getJourneyDetailsListToDisplay() {
        return journeyDetailsListToDisplay;
    }

    /**
     * Read from tab metadata, not stored separately, so it reflects whatever tab init seeded.
     */
    public TransportMode getTransportMode() {
        return searchTabMetadataDto.getValue().getTransportMode();
    }

    public DirectionDto getDirection() {
        return directionDto;
    }

    public ArrayList<BetterDateTime> getCurrentEarlierLaterRange() {
        return getSearchService().getCurrentEarlierLaterRange();
    }

    public boolean isEarlierLaterEnabled() {
        return searchTabMetadataDto.getValue().isEarlierEnabled() || searchTabMetadataDto.getValue().isLaterEnabled();
    }

    public final void updateSearchTabMetadataDto() {
        searchTabMetadataDto.postValue(searchTabMetadataDto.getValue());
    }

    public final boolean isLiveUpdateAvailable() {
        if (directionDto == DirectionDto.inbound)
            return false;
        return isLiveUpdateAvailableInResult;
    }

    /**
     * A missing LiveData value counts as false.
     */
    public final boolean isMobileTicketDisclaimerAvailable() {
        if (directionDto == DirectionDto.inbound)
            return false;
        return isMobileTicketAvailableInResult.getValue() != null ? isMobileTicketAvailableInResult.getValue() : false;
    }

    /**
     * Resets the tab for a new search while keeping its mode: polling stops, the metadata and
     * lists are cleared, stations and filters are reset, and every tracking flag goes back to its
     * start value.
     */
    public void reInit() {
        stopPolling();
        // Set to true, not false, so setDisplayList still runs the airport-transfer check after a
        // reset.
        isPollingComplete = true;
        searchTabMetadataDto.setValue(new SearchTabMetadataDto(getTransportMode()));

        // Setting null reaches setDisplayList through the observer, which ignores it, so the
        // cleared display list stays null.
        journeyDetailsList.setValue(null);
        journeyDetailsListToDisplay.setValue(null);

        getSearchService().resetStations();
        filtersViewModel.reInit();

        resetSessionFlags();
    }

    public final void resetSessionFlags() {
        isOffSiteJourneyButtonShown = true;
        hasResults = false;
        isLiveUpdateAvailableInResult = false;
        hasNearByDisclaimer = false;
        isNearByDisclaimerShownTracked = false;
        isSRPDisclaimerShownTracked = false;
        isErrorShownTracked = false;
    }

    public SearchMode getSearchMode() {
        return searchMode;
    }

    public LiveData<SearchResultsAction> observeActions() {
        return mActionsLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public boolean isRoundTrip() {
        return searchMetadataMerger.getValue().isRoundTrip();
    }

    public void onResetFiltersClicked() {
        filtersViewModel.resetFilters();
        trackEvent("back-to-search", Action.CLICK);
    }

    public void onBackToSearchClicked() {
        trackEvent("back-to-search", Action.CLICK);
    }

    public boolean isJourneySupportLiveUpdate(JourneyDetailsDto journeyDetailsDto) {
        return configService.isLiveUpdateJourney(journeyDetailsDto);
    }

    /**
     * Error states stored in tab metadata; trackIfErrorShownEvent maps only some of them to
     * events.
     */
    public enum SearchResultsErrorType {
        EMPTY_RESULTS, NO_ERROR, INTERNET_ERROR, UNKNOWN_FILTERING_SORTING_ERROR, LEAVING_OUTSIDE_EUROPE,
        TRIP_NOT_IN_EUROPE, CHRISTMAS_BREAK, BOOKING_90_DAYS_IN_ADVANCE, BOOKING_30_DAYS_IN_ADVANCE,
        CANT_FIND_RESULTS, SEARCH_ID_EXPIRED, EMPTY_RESULTS_AFTER_FILTERING, UNKNOWN_ERROR;
    }
    /**
     * Identity conversion that lets Lists.transform view the filters view model as a HasFilter.
     */
    private static HasFilter toHasFilter(SrpFiltersViewModel input) {
        return input;
    }
}
