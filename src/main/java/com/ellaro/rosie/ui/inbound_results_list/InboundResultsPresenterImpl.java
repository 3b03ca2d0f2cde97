/*
 * Presents the inbound (return) journeys for an outbound journey chosen earlier. It fetches slim
 * journeys, turns each one into a cell view model and pushes additions, removals and sorting into
 * the ResultView. The constructor calls refreshDetails, which injects dependencies and creates the
 * caches; onScreenLoaded then starts the fetch. Each emission goes through onNext, which diffs
 * against the cells already added, and completion goes through onSearchCompleted, which sorts and
 * sets the earlier/later buttons, alternates and filter. Earlier/later clicks call expandRange,
 * which re-requests until the backend reports done or notavailable, and filter changes call
 * doTimeFilter, which re-filters the cached journeys against the cells on screen.
 */
package com.ellaro.rosie.ui.inbound_results_list;

import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import android.view.View;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.adapter.viewdto.JourneyOverviewCellViewSlimJourneyV5ModelAdapter;
import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.errormanagement.ErrorManagement;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchResultsEvent;
import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.model.internal.FilteringDto;
import com.ellaro.rosie.model.internal.SearchInfo;
import com.ellaro.rosie.model.parameter.SlimJourneyOrderings;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.HasFilter;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.module.ForCurrency;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.ui.results_lists.BaseSearchResultsListPresenterImpl;
import com.ellaro.rosie.ui.results_lists.LayoutType;
import com.ellaro.rosie.ui.results_lists.ResultView;
import com.ellaro.rosie.ui.view.ResultListEmptyView;
import com.ellaro.rosie.util.EspressoIdlingResource;
import com.ellaro.rosie.util.NumberFormatUtils;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.util.TimerUtil;
import com.ellaro.rosie.ui.results_lists.ResultsFilterFacade;
import com.ellaro.rosie.viewmodel.FiltersViewModel;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.SearchModeStatus;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection.TimeExtension;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.ws.SortBy;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.typesafe.config.Config;

import hirondelle.date4j.BetterDateTime;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Provider;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InboundResultsPresenterImpl extends BaseSearchResultsListPresenterImpl implements InboundResultsPresenter {

    protected SharedPreferenceService sharedPreferences;
    Config mConfig;
    @Inject
    EventsAware mEventsAware;
    Provider<SearchServiceV5Interface> searchServiceV5;
    private Activity context;
    private LegDetailsDto legDetailsDto;
    private SearchTriggerEventParams searchTriggerEventParams;
    private boolean isResultShown;
    @Inject
    DefaultEventBus eventBus;
    /**
     * Cell models already handed to the view. initSearch replaces it with an empty set, and onNext
     * grows it, so the price-change diff compares against everything shown since the last fresh
     * search.
     */
    Set<JourneyOverviewCellViewModel> oldModelSet;
    Map<JourneyOverviewCellViewModel, SlimJourneyV5Dto> newViewModels;
    ArrayList<Integer> viewsToDismiss;
    /**
     * Journey DTOs from the latest accepted emission, cleared and refilled in onNext; doTimeFilter
     * filters from this set, so cells removed by a filter can be brought back.
     */
    private Set<SlimJourneyV5Dto> mCachedSlimJourneys;
    /**
     * Cell models for alternate-date journeys; replaced only by an emission that carries any, so a
     * response without alternates keeps the earlier ones.
     */
    private Set<JourneyOverviewCellViewModel> mAlternateJourneys;
    /**
     * Alternate cells grouped by day number; as a TreeMap its keys iterate in ascending day order.
     */
    TreeMap<Integer, Set<JourneyOverviewCellViewModel>> alternateJourneyMap;
    @ForCurrency
    Locale currencyLocale;
    /**
     * Parsed from the inbound date in refreshDetails; if parsing throws, it keeps its previous
     * value, which is null on the first call.
     */
    BetterDateTime searchDate;
    DecimalFormat moneyFormat;
    /**
     * Set true once alternates arrive and not set back to false anywhere in this class; it makes
     * completion and filtering add the alternate section.
     */
    private boolean isAlternate;
    /**
     * Latest fetch or extension subscription; each new request overwrites it, and
     * UnsubscribeResults and SearchError unsubscribe it.
     */
    Subscription subscription;
    /**
     * Last response that onNext accepted (outbounds and journey map both non-null); the extension
     * retry check and getFirstAvailableTime read it.
     */
    private ResultsModelV5Dto slimJourneys;

    /**
     * Stores the service, leg and tracking inputs; the view, context, injected fields and caches
     * are set by refreshDetails, which must run before any search starts.
     */
    public InboundResultsPresenterImpl(Activity context, Provider<SearchServiceV5Interface> searchServiceV5,
                                       LegDetailsDto legDetailsDto, ResultView view,
                                       SearchTriggerEventParams searchTriggerEventParams,
                                       SharedPreferenceService sharedPreferences) {

        this.searchServiceV5 = searchServiceV5;
        this.legDetailsDto = legDetailsDto;
        this.searchTriggerEventParams = searchTriggerEventParams;
        this.sharedPreferences = sharedPreferences;
        refreshDetails(context, this.searchServiceV5, legDetailsDto, view);
    }

    /**
     * oldModelSet is reset before subscribing so the first emission is diffed against nothing. The
     * fetch runs on a new thread and its results are handled on the main thread. Because doOnNext
     * and doOnCompleted sit above onErrorReturn, the empty replacement result on error reaches
     * neither onNext nor onSearchCompleted; SearchError runs the completion path instead. The
     * error branch also decrements the Espresso idling counter.
     */
    private void initSearch() {
        SearchServiceV5Interface serviceInterface = searchServiceV5.get();
        oldModelSet = Sets.newHashSet();
        subscription = serviceInterface.fetchInboundSlimTravels(legDetailsDto.getSearchId(), legDetailsDto.getOutboundJourneyId(),
                legDetailsDto.getTravelMode(), DirectionDto.inbound, QueryMode.none, SortVariant.ALL, SortBy.updateTime, null, view.isTransitIncluded())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResultsModelV5Dto>() {
                    @Override
                    public void call(ResultsModelV5Dto slimJourneys) {
                        onNext(slimJourneys, oldModelSet);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        onSearchCompleted();
                    }
                })
                .onErrorReturn(new Func1<Throwable, ResultsModelV5Dto>() {
                    @Override
                    public ResultsModelV5Dto call(Throwable throwable) {
                        EspressoIdlingResource.decrement();
                        new SearchError().call(throwable);
                        return new ResultsModelV5Dto();
                    }
                })
                .subscribe();
    }

    /**
     * Returns an empty string when there is no leg, rather than null.
     */
    @Override
    public String getDeparturePosition() {
        return legDetailsDto != null ? legDetailsDto.getFromStationName() : "";
    }

    @Override
    public String getArrivalPosition() {
        return legDetailsDto != null ? legDetailsDto.getToStationName() : "";
    }

    /**
     * Uses the ordering currently chosen in the activity's FiltersViewModel.
     */
    protected OrderingContainer getOrderingContainer() {
        return getFiltersViewModel().transform(true).getOrderingContainer();
    }

    /**
     * The context must be a SearchResultsActivity or the cast throws ClassCastException.
     * ViewModelProviders returns the same FiltersViewModel for the same activity, so every call
     * here shares one filter state.
     */
    private FiltersViewModel getFiltersViewModel() {
        return ViewModelProviders.of((SearchResultsActivity) context).get(FiltersViewModel.class);
    }

    /**
     * Runs after a fetch or extension finishes, and also from SearchError and addAllOtherViews. It
     * clears resetEarlierLater so the next extension again sends its direction, then sorts by the
     * filter ordering.
     */
    private void onSearchCompleted() {
        resetEarlierLater = false;
        view.stopFabAnimation();
        eventBus.post(new SearchResultsEvent.SingleTripAnimationFinished(true));
        OrderingContainer orderingContainer = getOrderingContainer();
        sortJourneys(orderingContainer);
        // NO_RESULTS is shown only when neither regular nor alternate journeys were received.
        if (!isResultShown && !isAlternate) {
            view.changeState(ResultListEmptyView.State.NO_RESULTS);
        }
        if (isEarlierLaterEnabled()) {
            view.showEarlierLaterWheel(true);
        } else {
            view.showEarlierLaterWheel(false);
        }

        // Adds the earlier button the first time earlier becomes enabled, and removes it and
        // disables top swipe once it is no longer enabled. For example, true on one completion and
        // false on the next adds and then removes it. The later block below does the same for the
        // bottom.
        if (!isEarlierAdded && isEarlierEnabled) {
            isEarlierAdded = true;
            view.showEarlierButton(mapTransportTypeToString(TimeExtension.earlier));
            sortJourneysByDepartureDate();
        } else if (isEarlierAdded && !isEarlierEnabled) {
            view.removeEarlierButton();
            isEarlierAdded = false;
            view.disableSwipeyView(SwipyRefreshLayoutDirection.TOP);
        }

        if (!isLaterAdded && isLaterEnabled) {
            isLaterAdded = true;
            view.showLaterButton(mapTransportTypeToString(TimeExtension.later));
            sortJourneysByDepartureDate();
        } else if (isLaterAdded && !isLaterEnabled) {
            view.removeLaterButton();
            isLaterAdded = false;
            view.disableSwipeyView(SwipyRefreshLayoutDirection.BOTTOM);
        }

        // Resets the button state that the click handlers set with toggle(true). Whenever any of
        // these flags holds, the departure-time sort overrides the filter ordering applied above.
        if (isEarlierAdded) {
            view.toggleEarlierButton(false);
            sortJourneysByDepartureDate();
        }

        if (isLaterAdded) {
            view.toggleLaterButton(false);
            sortJourneysByDepartureDate();
        }
        if (hasExtensionInfo) {
            sortJourneysByDepartureDate();
        }

        // Rebuilds the day-grouped alternate map from the full alternate set before handing it to
        // the view.
        if (isAlternate) {
            addAlternateJourneySet(mAlternateJourneys);
            view.addAlternateJourneys(alternateJourneyMap, orderingContainer);
        }

        // The filter is shown only when no earlier/later paging applies, so swipe paging is
        // disabled in both directions while it is visible.
        if (shouldShowFilter()) {
            view.disableSwipeyView(SwipyRefreshLayoutDirection.BOTH);
        }
        view.showFilter(shouldShowFilter());
        view.addEmptySpace();
        EspressoIdlingResource.decrement();
        view.updateTotalResults(false, view.getSelectedSearchMode(), view.getJourneyCount());
        getFiltersViewModel().refreshFilters(true);
    }

    private void sortJourneys(OrderingContainer orderingContainer) {
        view.sortJourneys(orderingContainer);
    }

    /**
     * Any Throwable from building the ordering or sorting is caught and printed, leaving the list
     * in its current order.
     */
    protected void sortJourneysByDepartureDate() {
        try {
            view.sortJourneys(new OrderingContainer(SlimJourneyOrderings.instance().getDepartureTimeOrdering(),
                    SortByMode.DEPARTURE_TIME));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Emissions without outbounds or a journey map, such as the empty result from onErrorReturn,
     * are ignored entirely. Each journey becomes a cell model used as a map key, so journeys
     * producing equal models collapse into one entry.
     */
    private void onNext(ResultsModelV5Dto slimJourneys, Set<JourneyOverviewCellViewModel> oldModelSet) {

        if ((slimJourneys.outbounds != null && slimJourneys.slimJourneyV5DtoMap != null)) {
            getFiltersViewModel().updateStations(true, slimJourneys.stations);
            this.slimJourneys = slimJourneys;
            isEarlierEnabled = isEarlierEnabled(slimJourneys);
            isLaterEnabled = isLaterEnabled(slimJourneys);
            view.setBackgroundColor(R.color.background_light_grey);
            List<SlimJourneyV5Dto> mutableCopy = Lists.newArrayList(slimJourneys.slimJourneyV5DtoMap.values());
            Map<JourneyOverviewCellViewModel, SlimJourneyV5Dto> newViewModels = Maps.newHashMap();
            for (SlimJourneyV5Dto slimJourney : mutableCopy) {
                newViewModels.put(new JourneyOverviewCellViewSlimJourneyV5ModelAdapter(context.getResources(), slimJourney, true).transform(), slimJourney);
            }

            Set<JourneyOverviewCellViewModel> newModelSet = ImmutableSet.copyOf(newViewModels.keySet());
            Set<Long> newIds = Sets.newHashSet(Lists.transform(Lists.newArrayList(newModelSet), new Function<JourneyOverviewCellViewModel, Long>() {
                @Override
                public Long apply(JourneyOverviewCellViewModel input) {
                    return input.getTravelId();
                }
            }));
            // Finds shown cells whose travel id is still present but whose model no longer equals
            // any new one. For example, an old cell with id 7 at price 20 against a new id 7 at
            // price 25 is not equal, so the old cell's position is removed. Sets.filter gives a
            // live view, so it is copied to a list before looping.
            final Set<JourneyOverviewCellViewModel> inOldButPriceChanged = Sets.filter(oldModelSet, new PredicateUtil<JourneyOverviewCellViewModel>() {
                @Override
                public boolean apply(JourneyOverviewCellViewModel input) {
                    return newIds.contains(input.getTravelId()) && !newModelSet.contains(input);
                }
            });

            ArrayList<Integer> viewsToDismiss = Lists.newArrayList();
            for (JourneyOverviewCellViewModel viewModel : Lists.newArrayList(inOldButPriceChanged)) {
                if (view.getJourneyPosition(viewModel) != -1) {
                    viewsToDismiss.add(view.getJourneyPosition(viewModel));
                }
            }
            // Cells no longer on screen report position -1 and are skipped.
            if (viewsToDismiss.size() > 0) {
                removeOldViews(viewsToDismiss);
            }

            // Despite its name, this list holds every model of the emission, not a difference
            // against oldModelSet.
            List<JourneyOverviewCellViewModel> notInOld = new ArrayList<>();
            for (JourneyOverviewCellViewModel cellViewModel : newModelSet) {
                notInOld.add(cellViewModel);
            }
            Timber.i("inboundAddJourneys slimJourneys " + notInOld.size());
            view.addJourneys(notInOld, shouldShowFilter(), true);
            oldModelSet.addAll(notInOld);
            // The cache is replaced, not merged, so it always mirrors the latest accepted
            // emission; isResultShown follows its size.
            mCachedSlimJourneys.clear();
            mCachedSlimJourneys.addAll(newViewModels.values());
            isResultShown = mCachedSlimJourneys.size() > 0;

            if (slimJourneys.slimAlternateJourneyV5DtoMap.size() > 0) {
                Set<JourneyOverviewCellViewModel> journeyOverviewCellViewModelList = new HashSet<>();
                for (SlimJourneyV5Dto slimJourney : slimJourneys.slimAlternateJourneyV5DtoMap.values()) {
                    journeyOverviewCellViewModelList.add(new JourneyOverviewCellViewSlimJourneyV5ModelAdapter(context.getResources(), slimJourney, true).transform());
                }
                mAlternateJourneys.clear();
                mAlternateJourneys.addAll(journeyOverviewCellViewModelList);
                if (mAlternateJourneys.size() > 0) {
                    isAlternate = true;
                }
            }
        }
    }


    /**
     * SearchMode.valueOf throws IllegalArgumentException if the stored mode name matches no
     * constant.
     */
    @Override
    public String getMode() {
        return super.getMode(SearchMode.valueOf(legDetailsDto.getSearchMode()));
    }

    /**
     * The order matters. The view is assigned before updateTotalResults reads it, and injection
     * runs before the injected currencyLocale feeds moneyFormat. All caches are recreated,
     * dropping earlier results. Only the date is read from the passed leg; the legDetailsDto field
     * keeps the constructor's value.
     */
    @Override
    public void refreshDetails(Activity context, Provider<SearchServiceV5Interface> searchService, LegDetailsDto legDetailsDto, ResultView view) {
        this.view = view;
        searchServiceV5 = searchService;
        EllaRoComponent applicationGraph = ((EllaRoApplication) context.getApplication()).getApplicationGraph();
        applicationGraph.inject(this);
        view.updateTotalResults(false, this.view.getSelectedSearchMode(), 0);
        moneyFormat = (DecimalFormat) NumberFormatUtils.getCurrencyInstance(currencyLocale);
        this.context = context;
        mCachedSlimJourneys = Sets.newHashSet();
        mAlternateJourneys = Sets.newHashSet();
        newViewModels = Maps.newHashMap();
        alternateJourneyMap = new TreeMap<>();
        viewsToDismiss = Lists.newArrayList();
        try {
            searchDate = new BetterDateTime(legDetailsDto.getMInboundDate());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Filters only when a response with sorted variants and outbounds exists and earlier/later
     * paging is off. The cached DTOs pass the time filter and then the other filters, are
     * converted to cells and diffed against the cells on screen. For example, shown {A, B} and
     * passing {B, C} adds C and removes A.
     */
    private void doTimeFilter() {
        if (slimJourneys != null && slimJourneys.sortedVariants != null && slimJourneys.outbounds != null && !isEarlierLaterEnabled()) {
            view.changeState(ResultListEmptyView.State.FILTERING);
            // The single FiltersViewModel is the facade's filter (it is no HasFilter for MultiFilterFacade).

            Set<JourneyOverviewCellViewModel> currentItems = Sets.newHashSet(view.getAllJourneys());

            ResultsFilterFacade facade = new ResultsFilterFacade(getFiltersViewModel());
            Set<SlimJourneyV5Dto> filteredList = facade.filterTimeV5(mCachedSlimJourneys);
            List<SlimJourneyV5Dto> listNew = Lists.newArrayList(facade.filterV5(filteredList));
            List<JourneyOverviewCellViewModel> transformedModels = Lists.transform(listNew, new Function<SlimJourneyV5Dto, JourneyOverviewCellViewModel>() {
                @Override
                public JourneyOverviewCellViewModel apply(SlimJourneyV5Dto input) {
                    return new JourneyOverviewCellViewSlimJourneyV5ModelAdapter(context.getResources(), input, true).transform();
                }
            });

            Set<JourneyOverviewCellViewModel> removeDifference = Sets.difference(currentItems, Sets.newHashSet(transformedModels));
            Set<JourneyOverviewCellViewModel> addDifference = Sets.difference(Sets.newHashSet(transformedModels), currentItems);
            // Additions happen first, so the positions looked up below index the list after the
            // new cells were inserted.
            view.addJourneys(addDifference, shouldShowFilter(), false);

            List<Integer> toRemove = Lists.newArrayList();
            for (JourneyOverviewCellViewModel viewModel : removeDifference) {
                int position = view.getJourneyPosition(viewModel);
                if (position != -1) {
                    toRemove.add(position);
                }
            }
            if (toRemove.size() > 0) {
                // The cast holds because Lists.newArrayList returns an ArrayList.
                removeOldViews((ArrayList<Integer>) toRemove);
            }

            // Alternates are filtered from the full unfiltered set each time, so loosening a
            // filter restores alternates removed earlier.
            if (isAlternate) {
                Set<JourneyOverviewCellViewModel> filteredAlternates = facade.filterAlternate(mAlternateJourneys);
                filteredAlternates = facade.filterAlternateTime(filteredAlternates);
                addAlternateJourneySet(filteredAlternates);
                view.addAlternateJourneys(alternateJourneyMap, getOrderingContainer());
            }

            sortJourneys(getOrderingContainer());
            checkNoResultsContainer();
            view.updateTotalResults(false, view.getSelectedSearchMode(), view.getJourneyCount());
        }
    }

    /**
     * FILTERED_ALL is shown only when the list is empty because of non-default filters; an empty
     * list at default filters keeps its current state.
     */
    public void checkNoResultsContainer() {
        if (view.getJourneyCount() == 0 && !getFiltersViewModel().isFilterAtDefault(true)) {
            view.changeState(ResultListEmptyView.State.FILTERED_ALL);
        }
    }

    /**
     * Recomputes the earlier/later flags from the last accepted response, then reruns the full
     * completion path.
     */
    @Override
    public void addAllOtherViews() {
        isEarlierEnabled = isEarlierEnabled(slimJourneys);
        isLaterEnabled = isLaterEnabled(slimJourneys);
        onSearchCompleted();
    }

    private void removeOldViews(ArrayList<Integer> viewsToDismiss) {
        view.removeJourneys(viewsToDismiss);
    }

    /**
     * Passes the last accepted response to the shared range calculation.
     */
    @Override
    public ArrayList<String> getCurrentEarlierLaterRange(String timeSlot) {
        return super.getCurrentEarlierLaterRange(timeSlot, slimJourneys);
    }

    @Override
    public String getFirstAvailableTime() {
        String s = "";
        int earliestDepartureHour = 100;
        try {
            // The first inbound extension slot is taken and cut to its hour, e.g. "07:30" becomes
            // "07:00". Any missing link in the chain throws NullPointerException and falls through
            // to the departure-time fallback. An empty list throws IndexOutOfBoundsException
            // instead, which falls through to the same fallback.
            s = slimJourneys.query.getSearchModes().get(getMode()).getExtension_info().getInbounds().get(0).get(0);
            // A slot string shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException, an IndexOutOfBoundsException subclass, so it also
            // takes the fallback.
            s = s.substring(0, 2) + ":00";
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // Clears any partial value so the fallback starts from an empty string.
            s = "";
            // Starts from 100, above any hour of day, and keeps the smallest departure hour. For
            // example, departures at hours 9, 6 and 14 give 6, which is formatted by TimerUtil. A
            // NullPointerException here leaves the result empty.
            try {
                for (SlimJourneyV5Dto slimJourneyV5Dto : slimJourneys.newViewModels.values()) {
                    if (earliestDepartureHour > slimJourneyV5Dto.departureTime.getHourOfDay()) {
                        earliestDepartureHour = slimJourneyV5Dto.departureTime.getHourOfDay();
                    }
                }
                s = TimerUtil.getHourString(earliestDepartureHour);
            } catch (NullPointerException ex) {
                //do nothing
            }

        }

        return s;
    }

    private void addAlternateJourneySet(Set<JourneyOverviewCellViewModel> notInOld) {
        populateTreemap(notInOld);
    }

    /**
     * Clears the map, then keys each cell by the integer before the first space of
     * getDateWithDays; a first token of "14" gives key 14, and a non-numeric token throws
     * NumberFormatException. Several cells on one day recompute the same key and overwrite it with
     * an equal group.
     */
    private void populateTreemap(Set<JourneyOverviewCellViewModel> notInOld) {
        alternateJourneyMap.clear();
        for (JourneyOverviewCellViewModel slimJourney : notInOld) {
            int splitDate = Integer.parseInt(slimJourney.getDateWithDays().split(" ")[0]);
            alternateJourneyMap.put(splitDate, getAlterJourneys(splitDate, notInOld));
        }
    }

    /**
     * Sets.filter returns a live view over the passed set, so each group changes whenever that set
     * changes, for example when onNext clears mAlternateJourneys.
     */
    private Set<JourneyOverviewCellViewModel> getAlterJourneys(final int date, Set<JourneyOverviewCellViewModel> notInOld) {
        return Sets.filter(notInOld, getAlternateLeftPin(date));
    }

    /**
     * Grouping relies on getDateDay matching the day number parsed from getDateWithDays; a cell
     * whose two values differ is left out of its own key's group.
     */
    public PredicateUtil<JourneyOverviewCellViewModel> getAlternateLeftPin(final int date) {
        return new PredicateUtil<JourneyOverviewCellViewModel>() {
            @Override
            public boolean apply(JourneyOverviewCellViewModel input) {
                return input.getDateDay() == date;
            }
        };
    }

    /**
     * call this method when clicking anywhere on the cell, get all the necessary info needed
     * to go to RouteDetails screen.
     */
    private LegDetailsDto getInboundLegDetails(JourneyOverviewCellViewModel viewModel) {
        // Combines the outbound side held in legDetailsDto with the clicked inbound cell's price,
        // bookability, date and ids.
        LegDetailsDto inboundLegDetails = new LegDetailsDto();
        inboundLegDetails.setJourneyOverviewCellViewModel(legDetailsDto.getJourneyOverviewCellViewModel());
        inboundLegDetails.setSearchMode(legDetailsDto.getSearchMode());
        inboundLegDetails.setJourneyInboundOverviewCellViewModel(viewModel);
        inboundLegDetails.setInboundAlternate(viewModel.isAlternativeDate());
        inboundLegDetails.setPrice(viewModel.getTotalPrice());
        inboundLegDetails.setBookable(viewModel.isBookable());
        inboundLegDetails.setMInboundDate(viewModel.getDepartureDatetime().toIso8601String());
        inboundLegDetails.setAlternate(legDetailsDto.isAlternate());
        inboundLegDetails.setDestination(legDetailsDto.getDestination());
        inboundLegDetails.setTitleDate(legDetailsDto.getTitleDate());
        inboundLegDetails.setDestination(legDetailsDto.getDestination());
        inboundLegDetails.setSource(legDetailsDto.getSource());
        inboundLegDetails.setFromStationName(legDetailsDto.getFromStationName());
        inboundLegDetails.setToStationName(legDetailsDto.getToStationName());
        // OutboundJourneyId here is filled from the clicked inbound cell's getTravelId(), not
        // copied from the original leg.
        inboundLegDetails.setOutboundJourneyId(String.valueOf(inboundLegDetails.getJourneyInboundOverviewCellViewModel().getTravelId()));
        inboundLegDetails.setSearchId(legDetailsDto.getSearchId());
        inboundLegDetails.setTravelMode(legDetailsDto.getTravelMode());
        inboundLegDetails.setTravelId(String.valueOf(viewModel.travelId));
        inboundLegDetails.setArrivalPositionID(legDetailsDto.getArrivalPositionID());
        inboundLegDetails.setArrivalCountryCode(legDetailsDto.getArrivalCountryCode());
        inboundLegDetails.setDeparturePositionID(legDetailsDto.getDeparturePositionID());
        inboundLegDetails.setDepartureCountryCode(legDetailsDto.getDepartureCountryCode());
        return inboundLegDetails;
    }

    /**
     * Chooses the button label by direction and search mode; multimode uses the flights strings,
     * and any other mode gets a fixed English text. getSearchMode throws if the stored mode name
     * is unknown.
     */
    private String mapTransportTypeToString(TimeExtension direction) {
        String message;
        if (direction == TimeExtension.earlier) {
            switch (getSearchMode()) {
                case multimode:
                    message = context.getResources().getString(R.string.earlier_later_button_load_earlier_flights);
                    break;
                case directtrain:
                    message = context.getResources().getString(R.string.earlier_later_button_load_earlier_trains);
                    break;
                case directbus:
                    message = context.getResources().getString(R.string.earlier_later_button_load_earlier_buses);
                    break;
                default:
                    message = "Load earlier";
            }
        } else {
            switch (getSearchMode()) {
                case multimode:
                    message = context.getResources().getString(R.string.earlier_later_button_load_later_flights);
                    break;
                case directtrain:
                    message = context.getResources().getString(R.string.earlier_later_button_load_later_trains);
                    break;
                case directbus:
                    message = context.getResources().getString(R.string.earlier_later_button_load_later_buses);
                    break;
                default:
                    message = "Load later";
            }
        }
        return message;
    }

    /**
     * When resetEarlierLater is set, both the direction name and the range value go out as null,
     * making a plain re-query of the inbound results.
     */
    private void expandRange(TimeExtensionDirection direction) {
        SearchServiceV5Interface serviceInterface = searchServiceV5.get();
        subscription = serviceInterface.extendInboundRange(
                legDetailsDto.getSearchId(),
                legDetailsDto.getOutboundJourneyId(),
                legDetailsDto.getTravelMode(),
                DirectionDto.inbound,
                QueryMode.none,
                SortVariant.ALL,
                SortBy.updateTime,
                resetEarlierLater ? null : direction.timeExtension.name(),
                !resetEarlierLater ? direction.extendedRangeValue : null,
                new Long(0),
                view.isTransitIncluded())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new SearchError())
                .doOnNext(new Action1<ResultsModelV5Dto>() {
                    @Override
                    public void call(ResultsModelV5Dto slimJourneys) {
                        onNext(slimJourneys, oldModelSet);
                    }
                }).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Reads the field slimJourneys, the last response onNext accepted, so an
                        // emission it ignored leaves an older status to be checked. Requests
                        // repeat until the status is done or notavailable. On the third incomplete
                        // pass in a row, retryCount goes 0→1→2→3, then resets to 0 and sets
                        // resetEarlierLater. Each retry uses timeExtensionDirection, which is the
                        // latest click's direction.
                        if (!(slimJourneys.searchModeStatus == SearchModeStatus.done
                                || slimJourneys.searchModeStatus == SearchModeStatus.notavailable)) {
                            // do one more search to make sure all slots are fetched from
                            // backend
                            retryCount++;
                            if (retryCount > 2) {
                                retryCount = 0;
                                resetEarlierLater = true;
                            }
                            expandRange(timeExtensionDirection);
                        } else {
                            onSearchCompleted();
                        }
                    }
                })
                .onErrorReturn(new Func1<Throwable, ResultsModelV5Dto>() {
                    @Override
                    public ResultsModelV5Dto call(Throwable throwable) {
                        new SearchError().call(throwable);
                        return new ResultsModelV5Dto();

                    }
                })
                .subscribe();
    }

    private SearchMode getSearchMode() {
        return SearchMode.valueOf(legDetailsDto.getSearchMode());
    }

    /**
     * The presenter receives bus posts such as UnsubscribeResults only while registered, between
     * onResume and onPause.
     */
    @Override
    public void onResume() {
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        eventBus.unregister(this);
    }

    /**
     * method that informs the presenter when a Journey has been clicked.
     * Opens the Route Details screen or adds the inbound journey cell, depending on isRouteDetails.
     */
    @Override
    public void onItemClicked(View v, BaseJourneyOverviewCellViewModel cellViewModel, int itemPosition, boolean isRouteDetails, RouteDetailsViewModel.FromPage fromPage) {

        // Opening route details remembers the cell's transport mode. Later non-details clicks add
        // an inbound cell only if no mode is remembered yet or the modes match. Other layout types
        // are ignored, and a cell that is not a JourneyOverviewCellViewModel fails at the cast.
        if (isRouteDetails) {
            view.openRouteDetailsFragment(getInboundLegDetails((JourneyOverviewCellViewModel) cellViewModel), v, (JourneyOverviewCellViewModel) cellViewModel, itemPosition, fromPage, null,
                    ((JourneyOverviewCellViewModel) cellViewModel).getArrayJourneys());
            selectedTransportMode = ((JourneyOverviewCellViewModel) cellViewModel).getTransportMode();
        } else if (selectedTransportMode == null || selectedTransportMode.equals(((JourneyOverviewCellViewModel) cellViewModel).getTransportMode())) {
            switch (cellViewModel.getLayoutType()) {
                case JOURNEY_CELL:
                case JOURNEY_CELL_ALTERNATE:
                    view.addInboundJourneyCell(v, (JourneyOverviewCellViewModel) cellViewModel, getInboundLegDetails((JourneyOverviewCellViewModel) cellViewModel), itemPosition, isRouteDetails);
                    break;
            }
        }
    }

    @Override
    public void onScreenLoaded() {
        // The fetch starts before the search mode and empty-view listener are set; resetting
        // filters from the empty view reruns the filtering diff.
        initSearch();
        view.setSearchMode(SearchMode.valueOf(legDetailsDto.getSearchMode()));
        view.setActionListener(new ResultListEmptyView.ActionListener() {
            @Override
            public void onResetFiltersClick() {
                getFiltersViewModel().resetFilters(true);
                doTimeFilter();
            }
        });
    }

    @Override
    public void onEarlierLaterSlotClicked(String slot) {
        // A slot click disables both buttons, records the slot as loaded and always extends in the
        // later direction with that slot.
        view.toggleEarlierButton(false);
        view.toggleLaterButton(false);
        loadedTimeSlots.add(slot);
        timeExtensionDirection = new TimeExtensionDirection(TimeExtension.later, slot);
        expandRange(timeExtensionDirection);
    }

    @Override
    public void onEarlierButtonClicked(String slot) {
        view.resetAutoScroll(LayoutType.EARLIER.name());
        mEventsAware.onEarlierButtonClicked();
        // The button stays toggled on until onSearchCompleted toggles it off again.
        view.toggleEarlierButton(true);
        timeExtensionDirection = new TimeExtensionDirection(TimeExtension.earlier, slot);
        expandRange(timeExtensionDirection);
    }

    @Override
    public void onLaterButtonClicked(String slot) {
        // Unlike the earlier handler, which passes the EARLIER layout name, auto-scroll is reset
        // with the slot value itself.
        view.resetAutoScroll(slot);
        mEventsAware.onLaterButtonClicked();
        view.toggleLaterButton(true);
        timeExtensionDirection = new TimeExtensionDirection(TimeExtension.later, slot);
        expandRange(timeExtensionDirection);
    }

    @Override
    public SearchInfo getSearchInfo() {
        // Inbound lists provide no search info, so callers receive null.
        return null;
    }

    @Override
    public boolean shouldShowFilter() {
        // True only when results exist and there is neither earlier/later paging nor extension
        // info; for example isResultShown true with all three flags false.
        return !isEarlierEnabled && !isLaterEnabled && isResultShown && !hasExtensionInfo;
    }

    public void onEvent(SearchResultsEvent.UnsubscribeResults unsubscribeResults) {
        // Stops an in-flight fetch or extension; subscription is null until the first request
        // starts.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onSearchUnsuccessful() {
        // Stops the loading animation and hides the filter; the list contents are left untouched.
        view.stopFabAnimation();
        view.showFilter(false);
    }

    @Override
    public void switchTransit(boolean isChecked) {
        //do nothing
    }

    @Override
    public void startFilter(FilteringDto filteringDto) {
        doTimeFilter();
    }

    /**
     * Error path for both the fetch and the extension. It ends the animation, logs and reports the
     * exception, unsubscribes and runs the completion path so the buttons and empty state are set,
     * then shows a toast. Everything sits in one try, so an exception at any step, for example a
     * null subscription, skips the remaining steps and is only printed.
     */
    private class SearchError implements Action1<Throwable> {

        @Override
        public void call(Throwable throwable) {
            try {
                eventBus.post(new SearchResultsEvent.SingleTripAnimationFinished(true));
                Timber.e(throwable, "Error while expanding range for INBOUND results");
                mEventsAware.exception(new ExceptionModel(OptimizelyHelper.userUUID, null, null, null, null, throwable));
                subscription.unsubscribe();
                onSearchCompleted();
                ToastManager.INSTANCE.showGeneralError(context, context.findViewById(R.id.container), ErrorManagement.getGenericErrorMessage(context, throwable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isEarlierLaterEnabled() {
        return isEarlierEnabled || isLaterEnabled;
    }
}
