/*
 * Shows one search mode's outbound journey results in a list, driven by the observer that the
 * constructor hands to the aggregator. Each emission is compared with oldModelSet: cells whose
 * travel id comes back with a different model are removed, and the slim journeys are cached. The
 * new cells are then either added directly (earlier/later mode) or passed through the filter
 * pipeline. Completion finishes the screen with the empty state, alternate journeys grouped by
 * day, earlier/later buttons, filter visibility and footer notices. Shared flags such as
 * totalResults, isResultShown, isEarlierEnabled, isLaterEnabled and hasExtensionInfo decide
 * whether filtering or a fixed departure-time sort applies.
 */
package com.ellaro.rosie.ui.results_lists;

import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import android.view.View;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.adapter.viewdto.JourneyOverviewCellViewSlimJourneyV5ModelAdapter;
import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.binder.MMResultsBinder;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchResultsEvent;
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
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.ErrorCodes;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.ui.view.ResultListEmptyView;
import com.ellaro.rosie.util.EspressoIdlingResource;
import com.ellaro.rosie.util.NumberFormatUtils;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.util.ResourceUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.TimerUtil;

import com.ellaro.rosie.viewmodel.FiltersViewModel;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.SearchModeStatus;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import hirondelle.date4j.BetterDateTime;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.inject.Inject;

import lombok.Value;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The view, the earlier/later flags, hasExtensionInfo, selectedTransportMode and loadedTimeSlots
 * are not declared here, so they come from the base class.
 */
public class OutboundResultListPresenterImpl extends BaseSearchResultsListPresenterImpl implements ResultListPresenter {

  protected           HelloJni                                                                          jniSupport;
  /**
   * Set to true by updateFilterView once the finished-search steps have run, and never reset here,
   * so those steps run at most once.
   */
  public              boolean                                                                           filterShown             = false;
  protected           Activity                                                                          context;
  protected           SearchResultsV5Aggregator                                                         aggregatorV5;
  protected           SearchInfo                                                                        mSearchInfo;
  protected           SharedPreferenceService                                                           sharedPreferences;
  @Inject ConfigService mConfigService;
  DefaultEventBus eventBus;
  String footerMessage;
  /**
   * Maps a day number to the alternate journeys on that day. TreeMap keeps the days in ascending
   * order, and populateTreemap clears and refills it.
   */
  TreeMap<Integer, Set<JourneyOverviewCellViewModel>> alternateJourneyMap;
  @ForCurrency Locale currencyLocale;
  FiltersViewModel          filtersViewModel;
  final DecimalFormat moneyFormat;
  /**
   * Collects every cell model that has been emitted. onNext uses it to find changed models, and
   * switchTransit uses it to re-add the full list.
   */
  private final Set<JourneyOverviewCellViewModel>                                                       oldModelSet             = Sets.newHashSet();
  /**
   * False while emissions are arriving; set to true when the stream completes or fails.
   */
  boolean isResultsLoaded = false;
  /**
   * The newest updatedAt among the outbound trips, passed along with every earlier/later extension
   * request.
   */
  long lastUpdateTime = 0;
  String msg;
  private EventsAware mEventsAware;
  private JourneyOverviewCellViewModel                                                                 selectedJourney;
  /**
   * Holds the slim journeys of the latest emission only, because onNext clears it before each
   * refill.
   */
  private Set<SlimJourneyV5Dto>                                                                         mCachedV5SlimJourneys;
  private Set<JourneyOverviewCellViewModel>                                                             mAlternateJourneys;
  /**
   * True from an earlier or later button click until the stream completes or fails. While it is
   * set, onNext keeps cells whose models changed instead of removing them.
   */
  private boolean                                                                                       isEarlierLaterExtended;
  /**
   * Set once an emission carries alternate journeys, and never cleared here. When set, completion
   * takes the alternate grouping path.
   */
  private boolean                                                                                       isAlternate;
  private boolean                                                                                       isResultShown           = false;
  private boolean isRoundTrip;
  /**
   * getDaysForSearch treats a null list as the 90-day case.
   */
  private ArrayList<String> resultCode;
  /**
   * The latest emission. Most queries here read it, and most of them guard against it being null.
   */
  private ResultsModelV5Dto totalResults;
  private SearchTriggerEventParams searchTriggerEventParams;

  public OutboundResultListPresenterImpl(Activity context, ResultView mainView,
      SharedPreferenceService sharedPreferenceService, Optional<SearchResultsV5Aggregator> aggregatorSlimV5, SearchInfo searchInfo, boolean isRoundTrip, SearchTriggerEventParams params, EventsAware eventsAware) {
    this.isRoundTrip = isRoundTrip;
    this.searchTriggerEventParams = params;
    // The context must be a BaseActivity whose application is an EllaRoApplication, or these casts
    // throw ClassCastException.
    EllaRoApplication application = (EllaRoApplication) ((BaseActivity) context).getApplication();
    EllaRoComponent component = application.getApplicationGraph();
    // Injection fills the injected fields, such as mConfigService, before anything below reads
    // them.
    component.inject(this);
    moneyFormat = (DecimalFormat) NumberFormatUtils.getCurrencyInstance(currencyLocale);
    this.context = context;
    this.view = mainView;
    // Guava's Optional.get throws IllegalStateException when no aggregator is present.
    this.aggregatorV5 = aggregatorSlimV5.get();
    this.mSearchInfo = searchInfo;
    this.sharedPreferences = sharedPreferenceService;
    this.mEventsAware = eventsAware;
    eventBus = DefaultEventBus.getInstance();
    this.mCachedV5SlimJourneys = Sets.newHashSet();
    this.mAlternateJourneys = Sets.newHashSet();
    this.alternateJourneyMap = new TreeMap<>();
    // makeV5SlimObservable calls view.setSearchMode, so view has to be assigned earlier in the
    // constructor, as it is.
    aggregatorV5.setSearchResultObserver(makeV5SlimObservable());
    // ViewModelProviders scopes this FiltersViewModel to the activity, so every presenter in the
    // same activity shares it.
    filtersViewModel = ViewModelProviders.of((BaseActivity)context).get(FiltersViewModel.class);
  }

  /**
   * The first block runs only once, on the first call with delayShowFilter true after results are
   * shown. The filter is then shown or hidden only if this mode's tab is selected.
   */
  protected void updateFilterView(boolean delayShowFilter) {

    Timber.d("updateFilterView " + mSearchInfo.getSearchMode()+" shouldShow "+delayShowFilter+" filterShown "+filterShown+" isResultShown "+isResultShown);
        if (delayShowFilter && isResultShown && !filterShown) {
          view.onSearchFinished();
          // filterShown is set before the event is posted. If this presenter receives the event,
          // onEvent calls back here with true, and the first block is skipped.
          filterShown = true;
          view.stopFabAnimation();
          eventBus.post(new SearchResultsEvent.ResultsTabChanged(view.getSelectedSearchMode()));
        }
    if (!view.isTabSelected(mSearchInfo.getSearchMode())) {
      return;
    }
    Timber.i("updateFilterView showing filter " + shouldShowFilter());
    view.showFilter(shouldShowFilter());
  }

  protected Observer<ResultsModelV5Dto> makeV5SlimObservable() {
    view.setSearchMode(mSearchInfo.getSearchMode());
    return new Observer<ResultsModelV5Dto>() {
      // Finishes a search: it recomputes the earlier/later flags from the final results, shows the
      // empty state if nothing was shown, then builds either the alternate view or the regular
      // extras.
      @Override public void onCompleted() {
        Timber.d("onCompleted " + mSearchInfo.getSearchMode());
        try {
          view.setComplete(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        view.setBackgroundColor(R.color.background_light_grey);
        view.setSearchMode(mSearchInfo.getSearchMode());
        // The last emission may differ from what earlier calls saw, so the flags are recomputed
        // here.
        isEarlierEnabled = isEarlierEnabled(totalResults);
        isLaterEnabled = isLaterEnabled(totalResults);
        isResultsLoaded = true;
        isEarlierLaterExtended = false;
        // This reads isAlternate as it stands before this completion's alternates are read below.
        if(!isResultShown && !isAlternate) {
          view.changeState(ResultListEmptyView.State.NO_RESULTS);
          view.blacklistSelectedTab(mSearchInfo.getSearchMode());
        }


        if(totalResults != null) {
          addAlternateJourneys(totalResults);
        }
        lastUpdateTime = getLastUpdateTime();
        // The transit switch is applied only for multimode searches with the switch enabled in
        // config, a status other than notavailable, and a query that is not airport-to-airport.
        if(mSearchInfo.getSearchMode() == SearchMode.multimode && mConfigService.isTransitSwitchEnabled()){
          if (totalResults != null && totalResults.searchModeStatus != SearchModeStatus.notavailable
              && !totalResults.query.getAirportToAirport()) {
            switchTransit(MMResultsBinder.isTransitIncluded);
            // In this class the call only logs; subclasses can override the protected method.
            getTransitResults();
          }
        }

        // Alternate journeys are grouped asynchronously, and that path calls
        // addAllOtherViews itself. The normal path calls it directly.
        if(isAlternate) {
          addAlternateJourneySet(mAlternateJourneys);
          view.changeState(ResultListEmptyView.State.ACTIVATED);
        }else {
          addAllOtherViews();
          updateFilterView(true);
        }

        // Direct-train searches decrement the test idling counter on completion, and also in
        // onError.
        if (mSearchInfo.getSearchMode() == SearchMode.directtrain) {
          EspressoIdlingResource.decrement();
        }
      }

      // Marks loading as finished and ends the extension state without changing the empty state.
      // Multimode searches still show the transit control and re-sort.
      @Override public void onError(Throwable e) {
        isResultsLoaded = true;
        isEarlierLaterExtended = false;
        Timber.e(e, "Error in ResultsListView");
        view.setSearchMode(mSearchInfo.getSearchMode());
        view.setBackgroundColor(R.color.background_light_grey);
        view.stopFabAnimation();
        if (mSearchInfo.getSearchMode() == SearchMode.multimode) {
          showTranist();
          sortJourneys();
        }
        notifyInCaseOfNonCoreCountries();
        notifyInCaseOf90PlusDaysOffset();
        if (mSearchInfo.getSearchMode() == SearchMode.directtrain) {
          EspressoIdlingResource.decrement();
        }
      }

      @Override
      public void onNext(ResultsModelV5Dto resultsModelV5Dto) {
        // Loading counts as in progress until onCompleted or onError sets the flag back to true.
        isResultsLoaded = false;
        OutboundResultListPresenterImpl.this.onNext(resultsModelV5Dto, oldModelSet);
        enableTransitSwitchIfApplicable();
        // The stations of every emission are passed on to the shared filters model.
        getFiltersViewModel().updateStations(false, resultsModelV5Dto.stations);
      }
    };
  }

  public void enableTransitSwitchIfApplicable() {
    if (totalResults != null && totalResults.query != null && !totalResults.query.getAirportToAirport()) {
      view.showTransitSwitch(true);
    }
  }

  /**
   * Returns the largest updatedAt among the outbound trips, or 0 when there are none or reading
   * them throws. For example, updatedAt values 5, 12 and 9 give 12.
   */
  public long getLastUpdateTime(){
    long maxUpdatedAt = 0;
    try {
      if(totalResults != null && totalResults.outbounds != null)
        for (TripDetailsDtoV5 tripDetailsDtoV5: totalResults.outbounds.values()) {
          maxUpdatedAt = maxUpdatedAt < tripDetailsDtoV5.updatedAt ? tripDetailsDtoV5.updatedAt: maxUpdatedAt;
        }
    }catch (Exception exception){
    }
    return maxUpdatedAt;
  }
  protected void getTransitResults() {
    Timber.i("TRANSIT shouldn't be here");
  }

  @Override public String getDeparturePosition() {
    // Returns an empty string when no search info is set.
    return mSearchInfo != null ? mSearchInfo.getDeparturePosition().name : "";
  }

  @Override public String getArrivalPosition() {
    return mSearchInfo != null ? mSearchInfo.getArrivalPosition().name : "";
  }

  /**
   * Rebuilds the controls around the list in a fixed order: earlier/later flags, transit and
   * sorting, the wheel, the earlier button, the departure sort, the later button, swipe limits,
   * filter, header, notices, then trailing space.
   */
  @Override
  public void addAllOtherViews() {
    isEarlierEnabled = isEarlierEnabled(totalResults);
    isLaterEnabled = isLaterEnabled(totalResults);
      if(isEarlierAdded) {
        view.toggleEarlierButton(false);
      }

      if(isLaterAdded) {
        view.toggleLaterButton(false);
      }
      if(!isRoundTrip && mSearchInfo.getSearchMode() == SearchMode.multimode){
        showTranist();
        if (totalResults != null)
          sortJourneys();
      }

      if (isEarlierLaterEnabled()) {
        view.showEarlierLaterWheel(true);
      } else {
        view.showEarlierLaterWheel(false);
      }
      // isEarlierAdded keeps the earlier button from being added twice. When earlier loading
      // becomes unavailable, the button is removed and top swipe is disabled.
      if(totalResults != null && !isEarlierAdded && isEarlierEnabled) {
        isEarlierAdded = true;
        view.showEarlierButton(mapTransportTypeToString(TimeExtensionDirection.TimeExtension.earlier));
      }else if(isEarlierAdded && !isEarlierEnabled) {
        view.removeEarlierButton();
        isEarlierAdded = false;
        view.disableSwipeyView(SwipyRefreshLayoutDirection.TOP);
      }

      // When the query carries extension info, the list is kept in departure order.
      if(hasExtensionInfo)
        sortJourneysByDepartureDate();

      // Works the same way as the earlier button, for later loading and bottom swipe.
      if(!isLaterAdded && isLaterEnabled) {
        isLaterAdded = true;
        view.showLaterButton(mapTransportTypeToString(TimeExtensionDirection.TimeExtension.later));
      }else if(isLaterAdded && !isLaterEnabled){
        view.removeLaterButton();
        isLaterAdded = false;
        view.disableSwipeyView(SwipyRefreshLayoutDirection.BOTTOM);
      }

      // shouldShowFilter is true only when neither earlier nor later is enabled, so both swipe
      // directions are disabled.
      if(shouldShowFilter()) {
        view.disableSwipeyView(SwipyRefreshLayoutDirection.BOTH);
      }

      updateFilterView(true);
      // A search without a return date is one-way, so the outbound header is hidden.
      if(mSearchInfo.getReturnDate() == null){
        view.showOutboundHeader(View.GONE);
      } else {
        view.showOutboundHeader(View.VISIBLE);
      }
      notifyInCaseOfNonCoreCountries();
      notifyInCaseOf90PlusDaysOffset();
    view.addEmptySpace();
  }

  /**
   * Applies one emission. It drops nothing unless the emission has outbounds, slim journeys and
   * view models.
   */
  private void onNext(final ResultsModelV5Dto resultsModelV5Dto, final Set<JourneyOverviewCellViewModel> oldModelSet) {
    if (resultsModelV5Dto == null || resultsModelV5Dto.outbounds == null || resultsModelV5Dto.slimJourneyV5DtoMap == null) {
      return;
    }
    view.setBackgroundColor(R.color.background_light_grey);

    Lists.newArrayList(resultsModelV5Dto.slimJourneyV5DtoMap.values());

    // Keys are the cell models of this emission, and values are the slim journeys they were built
    // from.
    Map<JourneyOverviewCellViewModel, SlimJourneyV5Dto> newViewModels = resultsModelV5Dto.newViewModels;
    try {


      Set<JourneyOverviewCellViewModel> newModelSet = ImmutableSet.copyOf(newViewModels.keySet());

      // Collects the travel ids of the new models so that old models for the same journey can be
      // found by id.
      Set<Long> newIds = Sets.newHashSet(
          Lists.transform(Lists.newArrayList(newModelSet), new Function<JourneyOverviewCellViewModel, Long>() {
            @Override
            public Long apply(JourneyOverviewCellViewModel input) {
              return input.getTravelId();
            }
          }));

      // Selects old models whose travel id appears again but which equal no new model. For
      // example, old {1, 2} and new {2', 3}, where 2' differs from 2, selects old 2. Guava's
      // Sets.filter returns a live view over oldModelSet.
      Set<JourneyOverviewCellViewModel> inOldButPriceChanged = Sets.filter(oldModelSet, new PredicateUtil<JourneyOverviewCellViewModel>() {
        @Override
        public boolean apply(JourneyOverviewCellViewModel input) {
          return newIds.contains(input.getTravelId()) && !newModelSet.contains(input);
        }
      });

      // this will be list with viewholders we need to remove from our data source
      final ArrayList<Integer> viewsToDismiss = Lists.newArrayList();

      for (JourneyOverviewCellViewModel viewModel : Lists.newArrayList(inOldButPriceChanged)) {
        // A position of -1 means the model is not in the list, so it is skipped.
        if (view.getJourneyPosition(viewModel) != -1) {
          viewsToDismiss.add(view.getJourneyPosition(viewModel));
        }
      }

      // During an earlier/later extension, the existing cells are kept and only new ones are
      // added.
      if (!isEarlierLaterExtended && viewsToDismiss.size() > 0) {
        removeOldViews(viewsToDismiss);
      }
      // The outdated models leave oldModelSet too, so switchTransit does not show them again.
      if (!isEarlierLaterExtended) {
        // The live filter view is copied first. Otherwise removeAll would change oldModelSet while
        // iterating a view of that same set.
        oldModelSet.removeAll(ImmutableSet.copyOf(inOldButPriceChanged));
      }


      // Holds every model of this emission, not only unseen ones.
      List<JourneyOverviewCellViewModel> notInOld = new ArrayList<>();

      for (JourneyOverviewCellViewModel cellViewModel : newModelSet) {
        notInOld.add(cellViewModel);
      }

      this.totalResults = resultsModelV5Dto;
      this.mCachedV5SlimJourneys.clear();
      this.mCachedV5SlimJourneys.addAll(newViewModels.values());
      isEarlierEnabled = isEarlierEnabled(totalResults);
      isLaterEnabled = isLaterEnabled(totalResults);

      // Results count as shown only if this emission has journeys and hasNoResults is false.
      isResultShown = !mCachedV5SlimJourneys.isEmpty() && !hasNoResults();
      // oldModelSet accumulates every current model that has been emitted and is used again by
      // switchTransit.
      oldModelSet.addAll(notInOld);
      // In earlier/later mode the cells are added straight to the view and sorted by departure, so
      // filters do not apply.
      if (isEarlierLaterEnabled()) {
        sendJourneys(notInOld);
        sortJourneysByDepartureDate();
        filtersViewModel.updateFilteredResultsNumber(false, -1, SearchMode.directtrain);
      } else {
        if(hasExtensionInfo)
          sortJourneysByDepartureDate();
        else {
          // startFilter ignores its argument and recomputes from the shared filters model through
          // doTimeFilter.
          startFilter(getFiltersViewModel().transform(false));
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    // Outside earlier/later mode, the filter view is updated whenever results are shown.
    if (!isEarlierLaterEnabled()) {
      Timber.w("filterTrace onNext "+getMode() + " "+mCachedV5SlimJourneys.size() + " "+ isResultShown);
      if (isResultShown) {
        updateFilterView(true);
      }
    }
  }


  /**
   * Replaces the alternates only when the emission carries a non-empty set; a null or empty set
   * keeps the previous ones.
   */
  private void addAlternateJourneys(ResultsModelV5Dto resultsModelV5Dto) {
    if(resultsModelV5Dto.mAlternateJourneys != null && resultsModelV5Dto.mAlternateJourneys.size() > 0) {
      mAlternateJourneys.clear();
      mAlternateJourneys.addAll(resultsModelV5Dto.mAlternateJourneys);
      if(mAlternateJourneys.size() > 0) {
        isAlternate = true;
      }
    }
  }

  /**
   * toLowerCase uses the default locale, and a null string throws NullPointerException.
   */
  protected SortByMode getDefaultSort(String defaultSorting) {
    // The checks run in order: "departure", then "price", then "traveltime". Any other value falls
    // back to CHEAPEST_PRICE. For example, "TravelTime_asc" gives FASTEST.
    return defaultSorting.toLowerCase().contains("departure")?SortByMode.DEPARTURE_TIME:defaultSorting.toLowerCase().contains("price")?SortByMode.CHEAPEST_PRICE:defaultSorting.toLowerCase().contains("traveltime")?SortByMode.FASTEST:SortByMode.CHEAPEST_PRICE;
  }

  @Override protected String getMode() {
    // Delegates to the base class with this presenter's search mode.
    return super.getMode(mSearchInfo.getSearchMode());
  }

  private void addAlternateJourneySet(final Set<JourneyOverviewCellViewModel> notInOld) {

    // The grouping and the view update both run on the main thread. Errors are
    // ignored.
    Observable.create(new Observable.OnSubscribe<TreeMap<Integer, Set<JourneyOverviewCellViewModel>>>() {

      @Override
      public void call(Subscriber<? super TreeMap<Integer, Set<JourneyOverviewCellViewModel>>> subscriber) {
        // The shared alternateJourneyMap field itself is emitted, not a copy, and
        // filterWithDataSource refills the same map.
        populateTreemap(notInOld);
        subscriber.onNext(alternateJourneyMap);
        subscriber.onCompleted();
      }
    }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TreeMap<Integer, Set<JourneyOverviewCellViewModel>>>() {
      @Override
      public void call(TreeMap<Integer, Set<JourneyOverviewCellViewModel>> journeyMap) {
        // Once the grouped alternates are in the list, the rest of the screen is built.
        // updateFilterView(false) skips the once-only finished-search steps.
        view.addAlternateJourneys(journeyMap, getOrderingContainer());
        addAllOtherViews();
        updateFilterView(false);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) { }
    }, new Action0() {
      @Override
      public void call() { }
    });
  }

  protected OrderingContainer getOrderingContainer() {
    // Reads the ordering the user chose from the shared filters model.
    return getFiltersViewModel().transform(false).getOrderingContainer();
  }

  /**
   * Needs the context to be a SearchResultsActivity. On any exception it returns a fresh
   * FiltersViewModel that the activity does not hold.
   */
  private FiltersViewModel getFiltersViewModel(){
    try {
      return ViewModelProviders.of(((SearchResultsActivity) context)).get(FiltersViewModel.class);
    } catch (Exception e) {
      return new FiltersViewModel();
    }
  }

  /**
   * The key is the first space-separated token of getDateWithDays, parsed as an int, and a
   * non-numeric token throws NumberFormatException. For example, "14 Mon" gives key 14, holding
   * every journey whose getDateDay is 14. Journeys on the same day recompute and overwrite the
   * same key.
   */
  private void populateTreemap(Set<JourneyOverviewCellViewModel> notInOld) {
    alternateJourneyMap.clear();
    for (JourneyOverviewCellViewModel slimJourney: notInOld) {
        int splitDate = Integer.parseInt(slimJourney.getDateWithDays().split(" ")[0]);
        alternateJourneyMap.put(splitDate, getAlterJourneys(splitDate, notInOld));
    }
  }

  private Set<JourneyOverviewCellViewModel> getAlterJourneys(final int date, Set<JourneyOverviewCellViewModel> notInOld) {
    // Sets.filter returns a live view, so each map value follows later changes to the passed set.
    return Sets.filter(notInOld, getAlternateLeftPin(date));
  }

  /**
   * Matches journeys whose getDateDay equals the given day.
   */
  public PredicateUtil<JourneyOverviewCellViewModel> getAlternateLeftPin(final int date) {
    return new PredicateUtil<JourneyOverviewCellViewModel>() {
      @Override public boolean apply(JourneyOverviewCellViewModel input) {
        return input.getDateDay() == date;
      }
    };
  }

private void removeOldViews(ArrayList<Integer> viewsToDismiss) {
    view.removeJourneys(viewsToDismiss);
  }

  /**
   * The list state becomes ACTIVATED only for a non-empty batch, but addJourneys is called even
   * for an empty one.
   */
  private void sendJourneys(List<JourneyOverviewCellViewModel> notInOld) {
    if (notInOld != null && !notInOld.isEmpty()) {
      view.changeState(ResultListEmptyView.State.ACTIVATED);
    }
    view.addJourneys(notInOld, shouldShowFilter(), false);
  }

  /**
   * Sorts using the ordering chosen in the filters model. It needs totalResults and its
   * sortedVariants, and any throwable is printed.
   */
  protected void sortJourneys() {

    try {
      if (totalResults != null && totalResults.sortedVariants != null) {
        view.sortJourneys(totalResults, getSortedVariant(getOrderingContainer().getOrderingMode()), getOrderingContainer());
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Always sorts by departure time, whatever ordering the user chose.
   */
  protected void sortJourneysByDepartureDate() {
    try {
      if (totalResults != null && totalResults.sortedVariants != null) {
        view.sortJourneys(totalResults, getSortedVariant(SortByMode.DEPARTURE_TIME), new OrderingContainer(SlimJourneyOrderings.instance().getDepartureTimeOrdering(), SortByMode.DEPARTURE_TIME ));
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  private void showTranist() {
    view.showShowTransit();
  }

  private void showFooterMessage(String footerMessage) {
    view.setFooterMessage(footerMessage);
  }

  /**
   * Looks up the precomputed order for the mode by its variant key. It returns null for a missing
   * key or a mode this switch does not cover. Callers check totalResults before calling.
   */
  protected LinkedHashSet<String> getSortedVariant(SortByMode orderingMode) {
    LinkedHashSet<String> set = null;
    switch (orderingMode) {
      case DEPARTURE_TIME:
        set = totalResults.sortedVariants.get(SortVariant.DEPARTURE_TIME.getVariant());
        break;
      case FASTEST:
        set = totalResults.sortedVariants.get(SortVariant.FASTEST.getVariant());
        break;
      case CHEAPEST_PRICE:
        set = totalResults.sortedVariants.get(SortVariant.CHEAPEST_PRICE.getVariant());
        break;
    }
    return set;
  }

  /**
   * Filters the current results and updates the list.
   */
  public void doTimeFilter() {
    filterWithDataSource(totalResults);
  }

  @Override
  public ArrayList<String> getCurrentEarlierLaterRange(String transportMode) {
    return super.getCurrentEarlierLaterRange(transportMode, totalResults);
  }

  protected void filterWithDataSource(final ResultsModelV5Dto resultsModelV5Dto) {
    // The FILTERING state is shown before the work starts. Both the work and the result handling
    // run on the main thread.
    view.changeState(ResultListEmptyView.State.FILTERING);
    Observable.create(new Observable.OnSubscribe<FilterUtil>() {

      @Override
      public void call(Subscriber<? super FilterUtil> subscriber) {
        //init filter facade
        // Snapshots the cells currently in the view so the difference can be computed against
        // them.
        Set<JourneyOverviewCellViewModel> currentItems = Sets.newHashSet(view.getAllJourneys());
        ResultsFilterFacade facade = new ResultsFilterFacade(getFiltersViewModel());
        //filter on slim objects to get list of filtered items
        Set<SlimJourneyV5Dto> filteredList = facade.filterTimeV5(new HashSet<>(resultsModelV5Dto.slimJourneyV5DtoMap.values()));
        filteredList = facade.filterV5(filteredList);

        //transform into view models
        List<SlimJourneyV5Dto> listNew = Lists.newArrayList(filteredList);
        // Lists.transform is lazy. Copying into a list below runs each adapter conversion once,
        // instead of creating new models on every pass.
        List<JourneyOverviewCellViewModel> transformedModels = Lists.transform(listNew, new Function<SlimJourneyV5Dto, JourneyOverviewCellViewModel>() {
          @Override
          public JourneyOverviewCellViewModel apply(SlimJourneyV5Dto input) {
            return new JourneyOverviewCellViewSlimJourneyV5ModelAdapter(context.getResources(), input, false).transform();
          }
        });
        List<JourneyOverviewCellViewModel> filteredTransformedModels = new ArrayList<>();
        for (JourneyOverviewCellViewModel cellViewModel : transformedModels) {
          filteredTransformedModels.add(cellViewModel);
        }

        // This subtraction will list journey view models we need to dismiss from data source adapter
        final Set<JourneyOverviewCellViewModel> removeDifference;
        final Set<JourneyOverviewCellViewModel> addDifference ;

        // For multimode with the transit switch enabled, every current cell is removed and every
        // filtered cell is added again.
        if (OutboundResultListPresenterImpl.this instanceof OutboundMultiModeResultListPresenterImpl
            && mConfigService.isTransitSwitchEnabled()) {
          removeDifference = currentItems;
          addDifference = Sets.newHashSet(filteredTransformedModels);
        } else {
          // Otherwise only the differences change. For example, current {A, B} and filtered {B, C}
          // remove A and add C.
          removeDifference = Sets.difference(currentItems, Sets.newHashSet(filteredTransformedModels));

          // This subtraction will list journey view models we need to add to data source adapter
           addDifference = Sets.difference(Sets.newHashSet(filteredTransformedModels), currentItems);
        }
        List<Integer> toRemove = Lists.newArrayList();
        for (JourneyOverviewCellViewModel viewModel : removeDifference) {
          int position = view.getJourneyPosition(viewModel);
          toRemove.add(position);
        }

        // Alternates pass their own filter and time filter and are regrouped into the shared day
        // map.
        if(isAlternate) {
          Set<JourneyOverviewCellViewModel> filteredAlternates = facade.filterAlternate(mAlternateJourneys);
          filteredAlternates = facade.filterAlternateTime(filteredAlternates);
          populateTreemap(filteredAlternates);
        }
        subscriber.onNext(new FilterUtil(facade, toRemove, addDifference, filteredList, alternateJourneyMap));
        subscriber.onCompleted();
      }
    }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FilterUtil>() {

      // Filled by onNext, which runs before onCompleted.
      private FilterUtil filterUtil;

      @Override
      public void onCompleted() {
        if (filterUtil.toRemove.size() > 0) {
          // The cast holds because toRemove is created with Lists.newArrayList.
          removeOldViews((ArrayList<Integer>) filterUtil.toRemove);
        }
        // After the removals, it adds the new cells, updates the comparison-screen cells, then
        // re-sorts, checks the empty state, updates the count and refreshes the filters.
        view.addJourneys(filterUtil.addDifference, shouldShowFilter(), false);
        aggregatorV5.updateComparisonScreenCellObserver(filterUtil.filteredList, true);
        if(isAlternate) {
          view.addAlternateJourneys(filterUtil.alternateJourneyMap, getOrderingContainer());
        }
        sortJourneys();
        checkNoResultsContainer();
        view.updateTotalResults(false,mSearchInfo.getSearchMode(),filterUtil.filteredList.size());
        getFiltersViewModel().refreshFilters(true);
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onNext(FilterUtil filterUtil) {
        this.filterUtil = filterUtil;

      }
    });
  }


  /**
   * Each endpoint outside the core countries puts its country name into the footer and the notice.
   * The name comes from a Locale built with only a country code and is shown in the user's locale,
   * for example "FR" shown as "France" in English. If both endpoints are non-core, the arrival
   * message replaces the departure one in the footer.
   */
  private void notifyInCaseOfNonCoreCountries() {
    try {
      if (!mSearchInfo.getDeparturePosition().coreCountry) {
        Locale loc = new Locale("", mSearchInfo.getDeparturePosition().countryCode);
        footerMessage = String.format(view.getFooterMessage(R.string.results_list_not_optimized_country_cell_msg), loc.getDisplayCountry(mSearchInfo.getUserLocale()));
        showFooterMessage(footerMessage);
        view.displayNonOptimizedMessage(loc.getDisplayCountry(mSearchInfo.getUserLocale()));
      }
      if (!mSearchInfo.getArrivalPosition().coreCountry) {
        Locale loc = new Locale("", mSearchInfo.getArrivalPosition().countryCode);
        footerMessage = String.format(view.getFooterMessage(R.string.results_list_not_optimized_country_cell_msg), loc.getDisplayCountry(mSearchInfo.getUserLocale()));
        showFooterMessage(footerMessage);
        view.displayNonOptimizedMessage(loc.getDisplayCountry(mSearchInfo.getUserLocale()));
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * When the list is empty, it shows NO_RESULTS if there is no data, or FILTERED_ALL if the
   * filters are not at their defaults; otherwise the state is left as it is. The header is hidden
   * either way. A non-empty round-trip list shows the header.
   */
  public synchronized void checkNoResultsContainer() {
    if (view.getJourneyCount() == 0) {
      if (hasNoResults()) {
        Timber.d("Saved from a bug");
        view.changeState(ResultListEmptyView.State.NO_RESULTS);
      }
      else if (!getFiltersViewModel().isFilterAtDefault(false)) {
        view.changeState(ResultListEmptyView.State.FILTERED_ALL);
      }
      view.showOutboundHeader(View.GONE);
    } else if(isRoundTrip){
      view.showOutboundHeader(View.VISIBLE);
    }
  }

  /**
   * True when nothing has been emitted, or when outbounds and newViewModels are both present and
   * empty. A null outbounds or newViewModels counts as having results.
   */
  public boolean hasNoResults() {
    return totalResults == null || (totalResults != null && totalResults.outbounds != null
        && totalResults.outbounds.isEmpty() && totalResults.newViewModels != null && totalResults.newViewModels.isEmpty());
  }

  /**
   * Shows the notice when the departure date is on or after now plus the day limit, taken in the
   * default time zone. For example, with 90 days, a departure exactly 90 days from now qualifies.
   */
  private void notifyInCaseOf90PlusDaysOffset() {
    int days = getDaysForSearch(resultCode);
    if (mSearchInfo.getDepartureDate().gteq(BetterDateTime.now(TimeZone.getDefault()).plusDays(days))) {
      msg = view.getFooterMessage(R.string.little_results_because_search_is_90_days_in_advance);
      showFooterMessage(String.format(msg, ResourceUtil.searchModeToPluralText(context.getResources(), mSearchInfo.getSearchMode()), String.valueOf(days)));
      view.display90DaysOffsetNotification(ResourceUtil.searchModeToPluralText(context.getResources(), mSearchInfo.getSearchMode()), days);
    }
  }

  /**
   * Returns 30 only for a non-empty list that contains the thirty-day code without
   * TOO_FAR_IN_FUTURE; every other case returns 90. For example, [TOO_FAR_IN_FUTURE,
   * TOO_FAR_IN_FUTURE_THIRTY_DAYS] gives 90.
   */
  private int getDaysForSearch(ArrayList<String> resultCode) {
    if (resultCode == null || resultCode.isEmpty() || resultCode.contains(ErrorCodes.TOO_FAR_IN_FUTURE.toString())) {
      return 90;
    } else if (resultCode.contains(ErrorCodes.TOO_FAR_IN_FUTURE_THIRTY_DAYS.toString())) {
      return 30;
    }
    return 90;
  }

  /**
   * Picks the localized button label for the mode and direction; modes without a case get fixed
   * English text.
   */
  private String mapTransportTypeToString(TimeExtensionDirection.TimeExtension direction) {
    String message;
    if(direction == TimeExtensionDirection.TimeExtension.earlier) {
      switch (mSearchInfo.getSearchMode()) {
        case multimode:
          message = context.getResources().getString(R.string.earlier_later_button_load_earlier_flights);
          break;
        case directbus:
          message = context.getResources().getString(R.string.earlier_later_button_load_earlier_buses);
          break;
        case directtrain:
          message =  context.getResources().getString(R.string.earlier_later_button_load_earlier_trains);
          break;
        default:
          message =  "Load earlier";
      }
    }else {
      switch (mSearchInfo.getSearchMode()) {
        case multimode:
          message = context.getResources().getString(R.string.earlier_later_button_load_later_flights);
          break;
        case directbus:
          message = context.getResources().getString(R.string.earlier_later_button_load_later_buses);
          break;
        case directtrain:
          message =  context.getResources().getString(R.string.earlier_later_button_load_later_trains);
          break;
        default:
          message =  "Load later";
      }
    }
    return message;
  }

  @Override public void onResume() {
    // Registering here and unregistering in onPause limits event delivery to the time between
    // resume and pause. The refresh uses false, so the finished-search steps do not run.
    eventBus.register(this);
    updateFilterView(false);
  }

  @Override public void onPause() {
    eventBus.unregister(this);
  }

  @Override
  public void onItemClicked(View view, BaseJourneyOverviewCellViewModel cellViewModel, int itemPosition, boolean isRouteDetails, RouteDetailsViewModel.FromPage fromPage) {

    // A route-details click opens the details and records the transport mode. A plain click adds
    // an outbound cell only if no mode is recorded or the mode matches, and only for journey cell
    // layouts.
    if(isRouteDetails) {
      this.view.openRouteDetailsFragment(null,view, (JourneyOverviewCellViewModel) cellViewModel, itemPosition, fromPage,
          ((JourneyOverviewCellViewModel) cellViewModel).getArrayJourneys(), null);
      this.selectedTransportMode = ((JourneyOverviewCellViewModel)cellViewModel).getTransportMode();
    }else{

      if(selectedTransportMode == null || selectedTransportMode.equals(((JourneyOverviewCellViewModel) cellViewModel).getTransportMode())) {
        selectedJourney = (JourneyOverviewCellViewModel) cellViewModel;
        switch (cellViewModel.getLayoutType()) {
        case JOURNEY_CELL:
        case JOURNEY_CELL_ALTERNATE:
          this.view.addOutboundJourneyViewCell(view, selectedJourney, itemPosition);
          break;
        }
      }
    }
  }

  @Override
  public void switchTransit(boolean checked) {
    // The state is stored in a static field of MMResultsBinder, so every reader of that field sees
    // it. All accumulated models are re-added only when the new state equals the config default.
    MMResultsBinder.isTransitIncluded = checked;
    if(checked == mConfigService.getDefaultTransitSwitchState()) {
      view.addJourneys(oldModelSet, true, true);
    }
  }

  @Override public void onScreenLoaded() {
    eventBus.post(new SearchResultsEvent.OnPageLoadedSuccessfully());
    view.setActionListener(new ResultListEmptyView.ActionListener() {
      @Override
      public void onResetFiltersClick() {
        // The reset button in the empty view restores the shared filters.
        getFiltersViewModel().resetFilters(false);
      }
    });
  }

  /**
   * Returns the first extension slot's first two characters plus ":00", for example "08:30" gives
   * "08:00". Without extension info, it returns the earliest departure hour among the results,
   * starting from 100 so the first journey replaces it. It returns an empty string when neither
   * path succeeds.
   */
  @Override
  public String getFirstAvailableTime() {
    String s = "";
    try {
      s = totalResults.query.getSearchModes().get(getMode(mSearchInfo.getSearchMode())).getExtension_info().getOutbounds().get(0).get(0).substring(0, 2) +
          ":00";
    }catch (NullPointerException | IndexOutOfBoundsException e) {
      // no extension info: fall back to the earliest departure hour among the results
      int earliestDepartureHour = 100;
      try {
        for (SlimJourneyV5Dto slimJourneyV5Dto: totalResults.newViewModels.values()) {
          earliestDepartureHour = earliestDepartureHour > slimJourneyV5Dto.departureTime.getHourOfDay() ? slimJourneyV5Dto.departureTime.getHourOfDay(): earliestDepartureHour;
        }
        s = TimerUtil.getHourString(earliestDepartureHour);
      }catch (NullPointerException ex) {

      }
    }
    return s;
  }

  @Override
  public void onEarlierLaterSlotClicked(String selectedSlot) {
    // totalResults and its query must be present here, because nothing guards these reads.
    if (!Strings.isNullOrEmpty(totalResults.query.getSearchModes().get(getMode(mSearchInfo.getSearchMode())).getDefaultSorting())) {
      getDefaultSort(totalResults.query.getSearchModes().get(getMode(mSearchInfo.getSearchMode())).getDefaultSorting());
    }

    // Both toggles are disabled and the slot is recorded before a later-direction extension is
    // requested from the chosen slot.
    view.toggleEarlierButton(false);
    view.toggleLaterButton(false);
    loadedTimeSlots.add(selectedSlot);
    timeExtensionDirection = new TimeExtensionDirection(TimeExtensionDirection.TimeExtension.later, selectedSlot);
    extend(timeExtensionDirection, lastUpdateTime);
  }

  private void extend(TimeExtensionDirection timeExtensionDirection, long lastUpdateTime) {
    view.extendEarlierLater(timeExtensionDirection, lastUpdateTime);
  }

  @Override
  public void onEarlierButtonClicked(String selectedSlot) {
    view.resetAutoScroll(LayoutType.EARLIER.name());
    view.toggleEarlierButton(true);
    // Keeps existing cells through the extension's emissions until onCompleted or onError clears
    // the flag.
    isEarlierLaterExtended = true;
    timeExtensionDirection = new TimeExtensionDirection(TimeExtensionDirection.TimeExtension.earlier, selectedSlot);
    extend(timeExtensionDirection, lastUpdateTime);
    mEventsAware.onEarlierButtonClicked();
  }

  @Override
  public void onLaterButtonClicked(String selectedSlot) {
    // Unlike the earlier button, the scroll reset is keyed by the selected slot.
    view.resetAutoScroll(selectedSlot);
    view.toggleLaterButton(true);
    isEarlierLaterExtended = true;
    timeExtensionDirection = new TimeExtensionDirection(TimeExtensionDirection.TimeExtension.later, selectedSlot);
    extend(timeExtensionDirection, lastUpdateTime);
    mEventsAware.onLaterButtonClicked();
  }

  @Override public SearchInfo getSearchInfo() {
    return mSearchInfo;
  }

  @Override public boolean shouldShowFilter() {
    // The filter is shown only with results on screen, neither earlier nor later enabled, and no
    // extension info.
    return !isEarlierEnabled && !isLaterEnabled && isResultShown && !hasExtensionInfo;
  }

  @Override public void onSearchUnsuccessful() {
    view.stopFabAnimation();
    view.showFilter(false);
  }

  @Override public void startFilter(FilteringDto dto) {
    // Filtering runs only with results present and outside extension and earlier/later modes.
    if (totalResults != null && totalResults.slimJourneyV5DtoMap != null && !hasNoResults() && !hasExtensionInfo && !isEarlierLaterEnabled()) {
      Timber.i("filterTrace startFilter");
      doTimeFilter();
    }
  }

  @Override public boolean isEarlierLaterEnabled() {
    return isEarlierEnabled || isLaterEnabled;
  }

  public boolean isSearchUnavailable() {
    // True only when an emission reported the notavailable status.
    return totalResults != null && totalResults.searchModeStatus != null
        && totalResults.searchModeStatus == SearchModeStatus.notavailable;
  }

  public void onEvent(SearchResultsEvent.ResultsTabChanged event)
  {
    // Reacts only to tab changes for this presenter's own search mode.
    if (mSearchInfo.getSearchMode().equals(event.getSearchMode())) {
      updateFilterView(true);
    }
  }

  /**
   * Carries the filter output to the main-thread observer.
   */
  @Value public final class FilterUtil {

    /**
     * toRemove holds list positions to remove. filteredList holds the slim journeys that passed
     * every filter. alternateJourneyMap is the shared day map itself.
     */
    private final ResultsFilterFacade facade;
    private final List<Integer>     toRemove;
    private final Set<JourneyOverviewCellViewModel> addDifference;
    private final Set<SlimJourneyV5Dto> filteredList;
    private final TreeMap<Integer, Set<JourneyOverviewCellViewModel>> alternateJourneyMap;
  }
  }
