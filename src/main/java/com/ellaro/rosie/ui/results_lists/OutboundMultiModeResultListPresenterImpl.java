/*
 * Extends the outbound presenter with a second, transit result stream for multi-mode searches.
 * getTransitResults attaches an observer to the view's transit aggregator, and each emission is
 * merged into oldTransitModelSet and kept as totalTransitResults. When
 * MMResultsBinder.isTransitIncluded differs from the configured default switch state, sorting,
 * time filtering and list updates use the transit data; otherwise the parent's behaviour runs.
 * Transit results also feed into hasNoResults and shouldShowFilter.
 */
package com.ellaro.rosie.ui.results_lists;

import android.app.Activity;

import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.binder.MMResultsBinder;
import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.model.internal.SearchInfo;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import rx.Observer;

import timber.log.Timber;

public class OutboundMultiModeResultListPresenterImpl extends OutboundResultListPresenterImpl {

    /**
     * Accumulates the transit cells across emissions. The set object itself never changes; only
     * onTransitNext changes its contents, and the view is handed this same set each time.
     */
    final Set<JourneyOverviewCellViewModel> oldTransitModelSet = Sets.newHashSet();
    /**
     * Stays null until an emission arrives with non-null outbounds and a non-null journey map.
     */
    public ResultsModelV5Dto totalTransitResults;
    SearchResultsV5Aggregator transitAggregatorV5;

    public OutboundMultiModeResultListPresenterImpl(Activity context, ResultView view,
                                                    SharedPreferenceService sharedPreferenceService,
                                                    Optional<SearchResultsV5Aggregator> aggregatorSlimV5, SearchInfo searchInfo,
                                                    boolean isRoundTrip, SearchTriggerEventParams searchTriggerEventParams, EventsAware eventsAware) {
        super(context, view, sharedPreferenceService, aggregatorSlimV5, searchInfo, isRoundTrip, searchTriggerEventParams, eventsAware);
    }

    @Override
    protected void getTransitResults() {
        Timber.i("TRANSIT requested");
        try {
            // If the Optional is absent, get() throws; the catch only prints the error, so no
            // transit observer is attached and no transit results arrive.
            transitAggregatorV5 = view.getTransitAggregatorSlimV5().get();
            transitAggregatorV5.setSearchResultObserver(makeV5SlimTransitObservable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Observer<ResultsModelV5Dto> makeV5SlimTransitObservable() {
        return new Observer<ResultsModelV5Dto>() {
            @Override
            public void onCompleted() {
                // The filter view is refreshed once the stream completes; the count is logged only
                // if a usable emission arrived.
                updateFilterView(true);
                if (totalTransitResults != null) {
                    Timber.i("TRANSIT is " + totalTransitResults.newViewModels.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.i("TRANSIT error " + e);
                e.printStackTrace();
                // A failed transit stream hides the transit switch rather than showing an error.
                view.showTransitSwitch(false);
            }

            @Override
            public void onNext(ResultsModelV5Dto resultsModelV5Dto) {
                Timber.i("TRANSIT next " + resultsModelV5Dto);
                onTransitNext(resultsModelV5Dto, oldTransitModelSet);
                // The merged set reaches the view only while transit is toggled away from its
                // default state, that is, while transit cells are being displayed.
                if (MMResultsBinder.isTransitIncluded != mConfigService.getDefaultTransitSwitchState()) {
                    view.addJourneys(oldTransitModelSet, true, true);
                }
            }
        };

    }

    /**
     * Expects totalTransitResults to be non-null, which sortJourneys checks first. Any ordering
     * mode other than the three listed leaves the result null.
     */
    protected LinkedHashSet<String> getMMSortedVariant(SortByMode orderingMode) {
        LinkedHashSet<String> set = null;
        switch (orderingMode) {
            case CHEAPEST_PRICE:
                set = totalTransitResults.sortedVariants.get(SortVariant.CHEAPEST_PRICE.getVariant());
                break;
            case DEPARTURE_TIME:
                set = totalTransitResults.sortedVariants.get(SortVariant.DEPARTURE_TIME.getVariant());
                break;
            case FASTEST:
                set = totalTransitResults.sortedVariants.get(SortVariant.FASTEST.getVariant());
                break;
        }
        return set;
    }

    @Override
    protected void sortJourneys() {
        // Transit sorting needs the switch away from its default and enabled in config; if transit
        // data or its variants are still missing, nothing is sorted at all.
        if (MMResultsBinder.isTransitIncluded != mConfigService.getDefaultTransitSwitchState() && mConfigService.isTransitSwitchEnabled()) {
            if (totalTransitResults != null && totalTransitResults.sortedVariants != null) {
                view.sortJourneys(totalTransitResults, getMMSortedVariant(this.getOrderingContainer().getOrderingMode()), getOrderingContainer());
            }
        } else {
            super.sortJourneys();
        }
    }

    @Override
    public void doTimeFilter() {
        if (MMResultsBinder.isTransitIncluded != mConfigService.getDefaultTransitSwitchState() && mConfigService.isTransitSwitchEnabled()) {
            filterWithDataSource(totalTransitResults);
        } else {
            super.doTimeFilter();
        }
    }

    /**
     * Merges one emission into the accumulated set. Example: old {A(id1), B(id2)} and new
     * {A'(id1)}, where A' is not equal to A. A is dropped because its id reappears under a
     * different model, B is kept, and A' is added, giving {B, A'}.
     */
    private void onTransitNext(ResultsModelV5Dto resultsModelV5Dto, Set<JourneyOverviewCellViewModel> oldTransitModelSet) {
        if (resultsModelV5Dto != null && resultsModelV5Dto.outbounds != null && resultsModelV5Dto.slimJourneyV5DtoMap != null) {
            List<SlimJourneyV5Dto> newSearchJourneys = Lists.newArrayList(resultsModelV5Dto.slimJourneyV5DtoMap.values());

            final Map<JourneyOverviewCellViewModel, SlimJourneyV5Dto> newViewModels = resultsModelV5Dto.newViewModels;
            final ImmutableSet<JourneyOverviewCellViewModel> newModelSet = ImmutableSet.copyOf(newViewModels.keySet());

            final Set<Long> newIds = Sets.newHashSet(Lists.transform(Lists.newArrayList(newModelSet), new Function<JourneyOverviewCellViewModel, Long>() {
                @Override
                public Long apply(JourneyOverviewCellViewModel model) {
                    return model.getTravelId();
                }
            }));

            // The filtered view selects outdated cells for removal; newSearchJourneys is computed
            // but not used further.
            Set<JourneyOverviewCellViewModel> oldJourneysFiltered = Sets.filter(oldTransitModelSet, new PredicateUtil<JourneyOverviewCellViewModel>() {
                @Override
                public boolean apply(JourneyOverviewCellViewModel model) {
                    return newIds.contains(model.getTravelId()) && !newModelSet.contains(model);
                }
            });

            // Despite its name, this holds every new model; addAll below skips models already
            // present by equality.
            List<JourneyOverviewCellViewModel> notInOld = new ArrayList<JourneyOverviewCellViewModel>();
            for (JourneyOverviewCellViewModel model : newModelSet) {
                notInOld.add(model);
            }

            Timber.e("TRANSIT adding " + notInOld.size());
            // Sets.filter returns a live view over oldTransitModelSet, so it is copied first;
            // removing through the uncopied view while it iterates the same set could fail.
            oldTransitModelSet.removeAll(ImmutableSet.copyOf(oldJourneysFiltered));
            oldTransitModelSet.addAll(notInOld);
            totalTransitResults = resultsModelV5Dto;
        }
    }

    @Override
    public boolean hasNoResults() {
        // The presenter reports no results only when both the parent's results and the transit
        // results are empty.
        return super.hasNoResults() && hasNoTransitResults();
    }

    public boolean hasNoTransitResults() {
        // Counts as empty when the search is unavailable, when no transit emission has been
        // stored, or when both outbounds and newViewModels are non-null and empty.
        return isSearchUnavailable() || (totalTransitResults == null) || ((totalTransitResults != null && totalTransitResults.outbounds != null
                && totalTransitResults.outbounds.isEmpty() && totalTransitResults.newViewModels != null && totalTransitResults.newViewModels.isEmpty()));
    }

    @Override
    public boolean shouldShowFilter() {
        // The filter is shown when the parent allows it and either transit cells are not being
        // displayed or some transit results exist.
        return super.shouldShowFilter() && ((MMResultsBinder.isTransitIncluded ==
                mConfigService.getDefaultTransitSwitchState()) || (!hasNoTransitResults()));
    }

    @Override
    public void switchTransit(boolean isTransitSwitchChecked) {
        super.switchTransit(isTransitSwitchChecked);
        // The transit cells are pushed to the list whenever the new switch state differs from the
        // default.
        if (isTransitSwitchChecked != mConfigService.getDefaultTransitSwitchState()) {
            view.addJourneys(oldTransitModelSet, true, true);
        }
        // Filter visibility is updated and the current filter re-run only for the tab matching
        // this presenter's search mode.
        if (view.isTabSelected(mSearchInfo.getSearchMode())) {
            view.showFilter(this.shouldShowFilter());
            startFilter(filtersViewModel.transform(false));
        }
    }
}
