/*
 * Coordinates a search across transport modes. It holds the search request and funnel state in one
 * LiveData, asks the server to start a search, and hands the work to four outbound result view
 * models, one each for train, bus, flight and ferry, which all receive that same LiveData. init
 * must be called first, on the main thread; it wires the child models and starts the search, and
 * reInit repeats the search. When the server returns a search id, startSearch records it and
 * starts polling in every child. Journey-selection methods mutate the stored metadata in place and
 * post it again so observers refresh.
 */
package com.ellaro.rosie.srp.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.Session;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.logging.kibana.KibanaBaseLoggerModel;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.search.PassengerDiscountCard;
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject;
import com.ellaro.rosie.search.editor.tracking.context.SearchContext;
import com.ellaro.rosie.search.model.SearchTriggerModel;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.ui.SearchBaseActivity;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.bugreporting.BugReporter;
import com.ellaro.rosie.tracking.event.SearchInitiatedEvent;
import com.ellaro.rosie.viewmodel.BaseViewModel;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.google.common.collect.Lists;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public class SearchMetadataViewModel extends BaseViewModel {

    public EventsAware mEventsAware;
    public SearchService searchServiceV5;
    public EncryptedSharedPreferenceService sharedPreferencesService;
    public SharedPreferences sharedPreferences;
    public Session session;
    public LoggerService loggerService;
    public ConfigService configService;
    public SettingsService settingsService;
    public BigBrother bigBrother;
    public Locale locale;
    public AirportTransferManager airportTransferManager;
    public Currency currency;
    /**
     * Single shared source of the current request: the same LiveData instance goes to every child
     * in init and createInboundViewModel, and most methods mutate its value in place, so it must
     * hold a value before startSearch or getSearchTriggerModel dereference it.
     */
    public MutableLiveData<SearchMetadataDto> searchMetadata = new MutableLiveData<>();
    /**
     * Receives the id from each initiation response, posted even when that id is null.
     */
    public MutableLiveData<String> searchIdLiveData = new MutableLiveData<>();
    /**
     * Outbound result models, assigned in init and scoped to the activity; reInit and startSearch
     * throw NullPointerException if init has not run.
     */
    public SearchResultsViewModel trainSearchResultsViewModel;
    public SearchResultsViewModel busSearchResultsViewModel;
    public SearchResultsViewModel flightSearchResultsViewModel;
    public SearchResultsViewModel ferrySearchResultsViewModel;
    public SearchDeepLinkObject searchDeepLinkObject;

    /**
     * Fields are injected from the application graph, so the application context must implement
     * HasDeprecatedInjector or the cast throws ClassCastException.
     */
    public SearchMetadataViewModel(Context context) {
        super(context);
        ((HasDeprecatedInjector) context.getApplicationContext()).getApplicationGraph().inject(this);
    }

    /**
     * Returns a new mutable list on each call, always in the order train, bus, flight, ferry;
     * initSearch sends it as the set of modes to search.
     */
    public static ArrayList<QueryMode> getTravelModes() {
        return Lists.newArrayList(
                QueryMode.train,
                QueryMode.bus,
                QueryMode.flight,
                QueryMode.ferry
        );
    }

    public LiveData<SearchMetadataDto> getSearchMetadata() {
        return searchMetadata;
    }

    /**
     * Must run on the main thread because LiveData.setValue requires it; setValue also makes the
     * metadata readable at once for the initSearch call at the end.
     */
    public void init(FragmentActivity activity, SearchMetadataDto searchMetadataDto, SearchDeepLinkObject deepLinkObject, SortByMode outboundSortByMode) {
        setContext(activity);
        searchMetadata.setValue(searchMetadataDto);
        this.searchDeepLinkObject = deepLinkObject;
        // Without a deep link the provider code is null for all four children.
        String providerCode = deepLinkObject != null ? deepLinkObject.getProviderCode() : null;
        // Each child is keyed by its mode string in the activity's ViewModelStore, so repeated
        // init calls for the same activity get the existing instances back and initialise them
        // again.
        trainSearchResultsViewModel = ViewModelProviders.of(activity, getViewModelFactory())
                .get(SearchBaseActivity.Companion.getTRAIN(), SearchResultsViewModel.class);
        busSearchResultsViewModel = ViewModelProviders.of(activity, getViewModelFactory())
                .get(SearchBaseActivity.Companion.getBUS(), SearchResultsViewModel.class);
        flightSearchResultsViewModel = ViewModelProviders.of(activity, getViewModelFactory())
                .get(SearchBaseActivity.Companion.getFLIGHT(), SearchResultsViewModel.class);
        ferrySearchResultsViewModel = ViewModelProviders.of(activity, getViewModelFactory())
            .get(SearchBaseActivity.Companion.getFERRY(), SearchResultsViewModel.class);

        trainSearchResultsViewModel.init(activity, getSearchMetadata(), TransportMode.train, SearchMode.directtrain, DirectionDto.outbound, providerCode, deepLinkObject, outboundSortByMode);
        busSearchResultsViewModel.init(activity, getSearchMetadata(), TransportMode.bus, SearchMode.directbus, DirectionDto.outbound, providerCode, deepLinkObject, outboundSortByMode);
        flightSearchResultsViewModel.init(activity, getSearchMetadata(), TransportMode.flight, SearchMode.multimode, DirectionDto.outbound, providerCode, deepLinkObject, outboundSortByMode);
        ferrySearchResultsViewModel.init(activity, getSearchMetadata(), TransportMode.ferry, SearchMode.ferry, DirectionDto.outbound, providerCode, deepLinkObject, outboundSortByMode);
        // false marks this search as not started from the search form in the search-initiated
        // event.
        initSearch(false);
    }

    public void reInit(SearchMetadataDto newSearchMetadata) {
        searchMetadata.postValue(newSearchMetadata);
        // setValue makes the new metadata visible to getValue immediately, so initSearch inside
        // reInit reads it rather than the old value.
        searchMetadata.setValue(newSearchMetadata);
        reInit();
    }

    /**
     * Resets each child, then starts a new search flagged as coming from the search form; requires
     * init to have run.
     */
    public void reInit() {
        trainSearchResultsViewModel.reInit();
        busSearchResultsViewModel.reInit();
        flightSearchResultsViewModel.reInit();
        ferrySearchResultsViewModel.reInit();
        initSearch(true);
    }

    public SearchDeepLinkObject getSearchDeepLinkObject() {
        return searchDeepLinkObject;
    }

    /**
     * With a query mode, returns a new inbound model only when the provider code and the mode's
     * query string name the same mode; for example, the train provider code with a bus query mode
     * returns null. Without a query mode, returns the existing outbound model for the provider
     * code, or null for any unknown code.
     */
    public SearchResultsViewModel getSearchResultsViewModel(Fragment fragment, String providerCode, TransportMode queryMode, SearchMode searchMode) {
        if (queryMode != null) {
            if (Objects.equals(providerCode, SearchBaseActivity.Companion.getTRAIN()) && Objects.equals(queryMode.getQueryMode(), SearchBaseActivity.Companion.getTRAIN())) {
                return createInboundViewModel(fragment, queryMode, searchMode);
            } else if (Objects.equals(providerCode, SearchBaseActivity.Companion.getBUS()) && Objects.equals(queryMode.getQueryMode(), SearchBaseActivity.Companion.getBUS())) {
                return createInboundViewModel(fragment, queryMode, searchMode);
            } else if (Objects.equals(providerCode, SearchBaseActivity.Companion.getFLIGHT()) && Objects.equals(queryMode.getQueryMode(), SearchBaseActivity.Companion.getFLIGHT())) {
                return createInboundViewModel(fragment, queryMode, searchMode);
            } else if (Objects.equals(providerCode, SearchBaseActivity.Companion.getFERRY()) && Objects.equals(queryMode.getQueryMode(), SearchBaseActivity.Companion.getFERRY())) {
                return createInboundViewModel(fragment, queryMode, searchMode);
            } else {
                return null;
            }
        } else if (Objects.equals(providerCode, SearchBaseActivity.Companion.getTRAIN())) {
            return trainSearchResultsViewModel;
        } else if (Objects.equals(providerCode, SearchBaseActivity.Companion.getBUS())) {
            return busSearchResultsViewModel;
        } else if (Objects.equals(providerCode, SearchBaseActivity.Companion.getFLIGHT())) {
            return flightSearchResultsViewModel;
        } else if (Objects.equals(providerCode, SearchBaseActivity.Companion.getFERRY())) {
            return ferrySearchResultsViewModel;
        } else {
            return null;
        }
    }

    /**
     * The model is keyed "inbound" in the fragment's store, so one fragment holds one inbound
     * model whatever the mode, and each call runs init on it again with a null provider code and
     * sort mode. getContext must still be the FragmentActivity set by init, or the cast throws.
     */
    public final SearchResultsViewModel createInboundViewModel(Fragment fragment, TransportMode queryMode, SearchMode searchMode) {
        SearchResultsViewModel model = ViewModelProviders.of(fragment, getViewModelFactory())
                .get("inbound", SearchResultsViewModel.class);
        model.init((FragmentActivity) getContext(), getSearchMetadata(), queryMode, searchMode, DirectionDto.inbound, null, searchDeepLinkObject, null);
        return model;
    }

    public final void initSearch(boolean fromSearchForm) {
        // Does nothing when no metadata is set.
        SearchMetadataDto searchMetadataDto = searchMetadata.getValue();
        if (searchMetadataDto != null) {
            SearchTriggerModel searchTriggerModel = searchMetadataDto.getSearchTriggerModel();
            // Falls back to a fixed default string when no AB test parameters are stored.
            String abTestJSON = sharedPreferences.getString("AB_TEST_PARAMETERS", "enableMTicketsV2");

            Timber.tag("SRP_TAG").d("Search from %s to %s on %s to %s", searchTriggerModel.getDeparturePosition().getDisplayName(),
                    searchTriggerModel.getArrivalPosition().getDisplayName(), searchTriggerModel.getDepartureDate(),
                    searchTriggerModel.getReturnDate());
            // The request runs on the IO scheduler and its results are delivered on the main
            // thread.
            searchServiceV5.initiateSearch(searchTriggerModel, getTravelModes(), abTestJSON)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SearchInitiationResponseDto>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SearchInitiationResponseDto searchInitiationResponseDto) {
                            String searchId = searchInitiationResponseDto.getSearchId();
                            Timber.tag("SRP_TAG").d("Got the search ID %s", searchId);
                            searchIdLiveData.postValue(searchId);
                            // startSearch runs before the null check, so a null id is written to
                            // the funnel and polling still starts; tracking and bug-report tagging
                            // below happen only for a non-null id.
                            startSearch(searchId);
                            if (searchId != null) {
                                // The discount flag read here is set by the rebate-card block
                                // below; when initSearch runs on the main thread, that block
                                // finishes before this main-thread callback can run.
                                bigBrother.addSessionProperties(new SearchContext(searchMetadata.getValue().getSearchFunnelModel(), searchMetadata.getValue().getDiscountCardApplied() != null));
                                bigBrother.track(new SearchInitiatedEvent(
                                        searchId,
                                        getSearchTriggerModel(),
                                        currency.name(),
                                        fromSearchForm,
                                        airportTransferManager.getType(
                                                getSearchTriggerModel().getDeparturePosition(),
                                                getSearchTriggerModel().getArrivalPosition()
                                        ),
                                        airportTransferManager.getSubType(
                                                getSearchTriggerModel().getDeparturePosition(),
                                                getSearchTriggerModel().getArrivalPosition()
                                        )
                                ));
                                BugReporter.INSTANCE.setSearchId(searchId);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Clears the funnel's search id, then reports the failure to the
                            // logger as a network error of the search module for the v5 searches
                            // endpoint.
                            searchMetadata.getValue().getSearchFunnelModel().setSearchId(null);
                            KibanaBaseLoggerModel loggerLogModel = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.SEARCH, "v5/searches");
                            loggerLogModel.setMessage(e.getMessage());
                            loggerService.sendLog(loggerLogModel);
                        }

                        @Override
                        public void onComplete() {
                            // Posts the same, already mutated object again so observers are told
                            // about the search id written in startSearch.
                            searchMetadata.postValue(searchMetadata.getValue());
                        }
                    });

            // Runs synchronously right after subscribing, without waiting for the server response.
            ArrayList<PassengerDiscountCard> appliedRebateCards = searchServiceV5.getAppliedRebateCards(searchTriggerModel);
            if (appliedRebateCards != null && !appliedRebateCards.isEmpty()) {
                String discountCardString;
                // Two or more cards use the plural string with the count, so three cards give
                // getQuantityString(..., 3, 3); exactly one card uses the single-card string with
                // that card's id.
                if (appliedRebateCards.size() >= 2) {
                    discountCardString = session.getResources().getQuantityString(R.plurals.home_plural_discount_cards_applied, appliedRebateCards.size(), appliedRebateCards.size());
                } else {
                    discountCardString = session.getResources().getString(R.string.home_discount_card_applied, appliedRebateCards.get(0).getId());
                }
                searchMetadata.getValue().setDiscountCardApplied(discountCardString);
                // Only this branch updates the session context; the empty branch just clears the
                // stored discount text.
                bigBrother.addSessionProperties(new SearchContext(searchMetadata.getValue().getSearchFunnelModel(), true));
            } else {
                searchMetadata.getValue().setDiscountCardApplied(null);
            }
        }
    }

    /**
     * Requires metadata and a completed init: stores the id in the funnel, starts polling in all
     * four outbound children, then saves it as the last search id.
     */
    public final void startSearch(String searchId) {
        searchMetadata.getValue().getSearchFunnelModel().setSearchId(searchId);
        trainSearchResultsViewModel.startPolling();
        busSearchResultsViewModel.startPolling();
        flightSearchResultsViewModel.startPolling();
        ferrySearchResultsViewModel.startPolling();

        settingsService.setLastSearchID(searchId);
    }

    /**
     * Each selection setter does nothing without metadata; otherwise it mutates the held object
     * and posts it again, which also works off the main thread, so observers see the change.
     */
    public void setOutboundJourneyCell(JourneyDetailsDto cell, SortByMode sortByMode) {
        if (this.searchMetadata.getValue() == null) return;
        this.searchMetadata.getValue().getSearchFunnelModel().setOutboundLeg(cell);
        this.searchMetadata.getValue().setOutboundSortByMode(sortByMode);
        this.searchMetadata.postValue(searchMetadata.getValue());
    }

    public void setInboundJourneyCell(JourneyDetailsDto cell) {
        if (this.searchMetadata.getValue() == null) return;
        this.searchMetadata.getValue().getSearchFunnelModel().setInboundLeg(cell);
        this.searchMetadata.postValue(searchMetadata.getValue());
    }

    public void removeSelectedOutboundCell() {
        if (this.searchMetadata.getValue() == null) return;
        this.searchMetadata.getValue().getSearchFunnelModel().setOutboundLeg(null);
        this.searchMetadata.postValue(searchMetadata.getValue());
    }

    public void removeSelectedInboundCell() {
        if (this.searchMetadata.getValue() == null) return;
        this.searchMetadata.getValue().getSearchFunnelModel().setInboundLeg(null);
        this.searchMetadata.postValue(searchMetadata.getValue());
    }

    /**
     * Throws NullPointerException when no metadata is set, unlike the setters above.
     */
    public SearchTriggerModel getSearchTriggerModel() {
        return searchMetadata.getValue().getSearchTriggerModel();
    }

}
