/*
 * Shows the return-leg journeys for an outbound leg the user has already chosen, and hands the
 * tapped one on to the host activity. onCreate restores the leg and search parameters from saved
 * state or arguments and picks a multi-mode or single-mode adapter. onViewCreated builds the
 * presenter, starts filtering and the progress bar, and calls onScreenLoaded after a delay. Taps
 * go from onClick to the presenter, which calls back into addInboundJourneyCell or
 * openRouteDetailsFragment. A selection fades the list out and posts event-bus events, and a later
 * ShowListView event fades it back in. The isClickable and isListVisible flags carry the click and
 * visibility state between these callbacks.
 */
package com.ellaro.rosie.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.event.SearchResultsEvent;
import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.ListViewCellParams;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.internal.FilteringDto;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.JourneyCellSelectedModel;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.tracking.model.SearchScreenCreatedModel;
import com.ellaro.rosie.ui.GoCustomLayoutManager;
import com.ellaro.rosie.ui.adapter.MultiModeRecyclerResultsAdapter;
import com.ellaro.rosie.ui.adapter.SingleModeRecyclerResultsAdapter;
import com.ellaro.rosie.ui.animation.LayerEnablingAnimatorListener;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;
import com.ellaro.rosie.ui.cell.DividerItemDecoration;
import com.ellaro.rosie.ui.inbound_results_list.InboundResultsPresenter;
import com.ellaro.rosie.ui.inbound_results_list.InboundResultsPresenterImpl;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.ResultListEmptyView;
import com.ellaro.rosie.ui.view.TimedProgressBarHolder;
import com.ellaro.rosie.ui.view.TotalPriceForXPeopleHeader;
import com.ellaro.rosie.util.EspressoIdlingResource;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.viewmodel.FiltersViewModel;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Implements View.OnClickListener so that onCreate can pass the fragment itself to the adapters as
 * the cell click listener, and also as the route-details listener when that feature is enabled.
 */
public class InboundSearchResultsFragment extends BaseSearchResultsFragment
        implements View.OnClickListener {

    @BindView(R.id.inbound_list_inbound_header)
    TotalPriceForXPeopleHeader totalPriceForXPeopleHeader;

    @BindView(R.id.inbound_price_label)
    CustomTextView inboundPrice;

    @BindView(R.id.inbound_screen_results_empty_list)
    View emptyView;

    @BindView(R.id.results_shadow_left)
    View resultsShadowLeft;

    @BindView(R.id.results_shadow_right)
    View resultsShadowRight;

    /**
     * Read in onCreate right after component.inject(this), so it must be set by then, or the
     * adapter choice fails.
     */
    ConfigService mConfigService;

    @BindView(R.id.inbound_list_container)
    RelativeLayout screenContainer;

    @BindView(R.id.leg_detail_journey_loader)
    ProgressBar mProgressBar;

    /**
     * Position and height of the last tapped cell. addInboundJourneyCell sets it just before
     * moveToDetailActivity sends it in CloneInboundCell.
     */
    private ListViewCellParams listViewCellParams;

    /**
     * Allows one tap to be handled at a time. onClick clears it, and it stays cleared for a normal
     * cell tap until ShowListView arrives or the tap resolves to no position.
     */
    boolean isClickable = true;

    /**
     * Null when the fragment comes from the three-argument newInstance, since that form passes no
     * SearchTriggerEventParams.
     */
    private SearchTriggerEventParams searchParamContext;

    private LegDetailsDto legDetailsDto;

    protected TimedProgressBarHolder mProgressHolder;

    /**
     * A Provider rather than an instance is handed to the presenter, both at creation and in
     * refreshInboundResults.
     */
    Provider<SearchServiceV5Interface> searchServiceV5;

    /**
     * The cell behind the last route-details tap or the last openRouteDetailsFragment call.
     * routeDetailsSelected replays the click on it.
     */
    private View selectedCell;

    /**
     * False once a journey has been picked and the container faded out. It is saved in
     * onSaveInstanceState, so a recreated view can fade the list out again.
     */
    private boolean isListVisible = true;

    public static InboundSearchResultsFragment newInstance(LegDetailsDto journeyDetailsDto,
                                                           SearchTriggerEventParams searchTriggerEventParams) {
        // The bundle keys written here must match those read in onCreate and written in
        // onSaveInstanceState.
        InboundSearchResultsFragment fragment = new InboundSearchResultsFragment();
        Bundle args = new Bundle();
        args.putParcelable("outbound_journey", journeyDetailsDto);
        args.putParcelable("search_param_context", searchTriggerEventParams);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The older search flow's form (activity.SearchFlowActivity): its search parameters are the
     * older analytics.dto.SearchParamContextDto, which this list does not read; the filter button
     * follows the presenter.
     */
    public static InboundSearchResultsFragment newInstance(LegDetailsDto journeyDetailsDto,
                                                           com.ellaro.rosie.analytics.dto.SearchParamContextDto searchParamContextDto,
                                                           boolean showFilter) {
        // getArguments() is non-null here because the two-argument overload has just set the
        // bundle.
        InboundSearchResultsFragment fragment = newInstance(journeyDetailsDto, (SearchTriggerEventParams) null);
        fragment.getArguments().putBoolean("show_filter", showFilter);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("EspressoIdlingResource", " InboundSearchResultsFragment increment ");
        // Marks the app busy for Espresso from the moment the fragment is created.
        EspressoIdlingResource.increment();
        // The host activity's Application must be an EllaRoApplication, or this cast throws.
        EllaRoComponent component = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        component.inject(this);

        // Scoped to the activity, so the same FiltersViewModel instance is shared with other
        // fragments in that activity.
        filtersViewModel = ViewModelProviders.of(getActivity()).get(FiltersViewModel.class);

        // Saved state wins over the arguments. Both use the same keys, so a leg replaced by
        // refreshInboundResults survives recreation.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();

        // Defaults to true because neither newInstance overload writes this key.
        isListVisible = bundle.getBoolean("isListVisible", true);

        legDetailsDto = bundle.getParcelable("outbound_journey");

        searchParamContext = bundle
                .getParcelable("search_param_context");

        // No search parameters, or an empty return date, leaves mReturnDate null. For example, the
        // older newInstance passes null parameters, so mReturnDate ends up null.
        mReturnDate = searchParamContext == null || Strings
                .isNullOrEmpty(searchParamContext.getReturn_date()) ? null
                : new BetterDateTime(searchParamContext.getReturn_date());

        // SearchMode.valueOf throws if the leg's search mode string is not an enum constant name.
        // The multi-mode adapter is used only when the transit switch is enabled and the mode is
        // multimode.
        if (mConfigService.isTransitSwitchEnabled()
                && SearchMode.valueOf(legDetailsDto.getSearchMode()) == SearchMode.multimode) {
            adapter = new MultiModeRecyclerResultsAdapter(getActivity(), mEventsAware, this,
                    mConfigService.enableRouteDetails() ? this : null, mConfigService,
                    legDetailsDto.getSearchId(), true);
        } else {
            adapter = new SingleModeRecyclerResultsAdapter(getActivity(), mEventsAware, this,
                    mConfigService.enableRouteDetails() ? this : null, mConfigService,
                    legDetailsDto.getSearchId(), true);
        }

        // Must be set before onCreateView attaches the adapter, because RecyclerView rejects a
        // stable-id change once the adapter has observers.
        adapter.setHasStableIds(true);
    }

    /**
     * Creates a new holder on every call, starts the bar at progress 500 with a 15000 ms timed
     * animation, then shows it. onViewCreated calls it once per view.
     */
    protected void startProgress() {
        mProgressHolder = new TimedProgressBarHolder(mProgressBar);
        mProgressBar.setProgress(500);
        mProgressHolder.setDuration(15000L);
        mProgressHolder.startAnimator().start();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.inbound_result_selection, container, false);
        // Binds the @BindView fields. Nothing may touch them before this runs.
        ButterKnife.bind(this, view);
        mEmptyView = (ResultListEmptyView) view.findViewById(R.id.inbound_mode_results_empty);
        mListView.setLayoutManager(new GoCustomLayoutManager(getActivity()));
        // The adapter built in onCreate is reused, so a recreated view gets the same adapter
        // instance.
        mListView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUuid returns null here, so the screen-created model carries no id.
        mEventsAware.inboundSearchScreenCreated(new ScreenCreatedModel(getUuid(),
                null, getUserContext()));
        ViewCompat.setElevation(totalPriceForXPeopleHeader, 0);
        totalPriceForXPeopleHeader.setHeaderMode(3);
        mListView.addItemDecoration(new DividerItemDecoration(getActivity(), null, true, false));
        mListView.setItemAnimator(new DefaultItemAnimator());
        mListView.setHasFixedSize(true);
        mListView.setVerticalScrollBarEnabled(true);

        // A new presenter is built on every view creation. onClick, onResume, onPause and the
        // event handlers all use resultListPresenter, so they rely on this having run.
        resultListPresenter = new InboundResultsPresenterImpl(getActivity(), searchServiceV5, legDetailsDto, this, searchParamContext, sharedPreferencesService);
        // Waits 1500 ms before loading. If the list was hidden at save time, it also animates the
        // container's alpha to 0 so the list stays hidden after recreation.
        screenContainer.postDelayed(new Runnable() {

            @Override
            public void run() {
                resultListPresenter.onScreenLoaded();
                if (!isListVisible) {
                    ObjectAnimator switchLoadingAnimation = ViewUtil.animateView(screenContainer, "alpha", 0, 0, 100);
                    switchLoadingAnimation.addListener(new LayerEnablingAnimatorListener(screenContainer));
                    switchLoadingAnimation.start();
                }
            }
        }, 1500L);

        // Filters are reset before the observer is attached, so the first emitted list reflects
        // the reset state.
        getFiltersViewModel().resetFilters(true);

        LiveData<List<FiltersViewModel.FilterHeader>> listLiveData = getFiltersViewModel().getAllInboundFilters();
        // Observed with the fragment's view lifecycle owner, so the observer lives only as long as
        // this fragment's view.
        listLiveData.observe(getViewLifecycleOwner(), new Observer<List<FiltersViewModel.FilterHeader>>() {
            @Override
            public void onChanged(List<FiltersViewModel.FilterHeader> filterHeaders) {
                // An empty header list is ignored. Otherwise filtering restarts on every change,
                // and the outbound filter list must already hold at least one header or get(0)
                // throws.
                if (filterHeaders.size() != 0) {
                    FilteringDto filteringDto = getFiltersViewModel().transform(true);
                    resultListPresenter.startFilter(filteringDto);

                    List<FiltersViewModel.FilterHeader> outboundFilters =
                            getFiltersViewModel().getAllOutboundFilters().getValue();
                    FiltersViewModel.FilterHeader headerOutbound = outboundFilters.get(0);
                    FiltersViewModel.FilterHeader headerInbound = filterHeaders.get(0);

                    // The sorting header is shared between the outbound and inbound filters
                    headerOutbound.getChildList().clear();
                    headerOutbound.getChildList().addAll(headerInbound.getChildList());
                }
            }
        });
        // Progress starts only after the presenter and observer exist, and the base class's
        // initView runs last.
        startProgress();
        super.initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys onCreate reads, so a recreated fragment restores the current leg
        // and visibility.
        outState.putParcelable("outbound_journey", legDetailsDto);
        outState.putParcelable("search_param_context", searchParamContext);
        outState.putBoolean("isListVisible", isListVisible);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSearchFinished() {
        //Intentional Blank Override Not Used
    }

    /**
     * Only reacts while attached. In landscape, any state other than LOADING makes both shadows
     * visible, and nothing here hides them again.
     */
    @Override
    public void changeState(ResultListEmptyView.State state) {
        if (isAdded()) {
            if (state != ResultListEmptyView.State.LOADING && ViewUtil.isLandscape(getResources())) {
                resultsShadowRight.setVisibility(View.VISIBLE);
                resultsShadowLeft.setVisibility(View.VISIBLE);
            }
            mEmptyView.changeState(state);
        }
    }

    @Override
    public void sortJourneys(ResultsModelV5Dto resultsModelDto,
                             LinkedHashSet<String> sortedSlimJourneys,
                              OrderingContainer orderingProviderList) {
        ViewModelProviders.of((BaseActivity) getContext())
                .get(FiltersViewModel.class);
    }

    @Override
    public void addJourneys(Collection<JourneyOverviewCellViewModel> slimJourneys,
                            boolean isLastItem,
                            boolean isRecreate) {
        // Presenter callbacks that arrive after detach are dropped. The shadows are passed so the
        // base class can update them along with the journeys.
        if (isAdded()) {
            Timber.i("inboundAddJourneys slimJourneys " + slimJourneys.size());
            super.addJourneys(slimJourneys, isLastItem, isRecreate,
                    resultsShadowRight, resultsShadowLeft);
        }
    }

    @Override
    public void extendEarlierLater(TimeExtensionDirection timeExtensionDirection, long seconds) {
        //Intentional Blank Override Not Used
    }

    /**
     * Delivered by the event bus. It asks the presenter again whether the filter button should
     * show.
     */
    public void onEvent(SearchResultsEvent.CloseInboundView closeInboundView) {
        if (isAdded()) {
            showFilter(resultListPresenter.shouldShowFilter());
        }
    }

    /**
     * The complete flag is ignored. The call only stops the earlier/later loading indicator.
     */
    @Override
    public void setComplete(boolean complete) {
        if (isAdded()) {
            showEarlierLaterLoading(false, false);
        }
    }

    @Override
    public void addOutboundJourneyViewCell(View cell,
                                           JourneyOverviewCellViewModel slimJourneyDto,
                                           int cellIndex) {
        //Intentional Blank Override Not Used
    }

    @Override
    public void addInboundJourneyCell(View cell,
                                      JourneyOverviewCellViewModel slimJourneyDto,
                                      LegDetailsDto inboundLegDetails,
                                      int position,
                                      boolean isRouteDetails) {

        // Callback from the presenter after a cell is chosen. The order matters: the cell geometry
        // is captured before the container fades to alpha 0, and moveToDetailActivity reads
        // listViewCellParams.
        if (isAdded()) {
            eventBus.post(new SearchResultsEvent.RoundTripAnimationFinished(false));

            listViewCellParams = new ListViewCellParams(cell.getX(), cell.getY(), cell.getHeight());
            ObjectAnimator switchLoadingAnimation = ViewUtil.animateView(screenContainer, "alpha", 0, 0, 200);
            switchLoadingAnimation.addListener(new LayerEnablingAnimatorListener(screenContainer));
            switchLoadingAnimation.start();
            // isClickable stays false from here until ShowListView resets it, which blocks further
            // taps while the detail is shown.
            isListVisible = false;

            moveToDetailActivity(inboundLegDetails, slimJourneyDto);

            // The ordering mode name falls back to "" when there is no ordering container. The min
            // price comes from getMinPrice, which always returns 0.
            mEventsAware.inboundJourneyCellSelected(new JourneyCellSelectedModel(legDetailsDto
                    .getUuid(), java.util.Locale.getDefault(),
                    toJourneyDetails(slimJourneyDto), com.ellaro.rosie.util.AnalyticsUtil.toTrackerContext(getUserContext()),
                    searchParamContext, legDetailsDto.getSearchMode(),
                    legDetailsDto.getSearchId(),
                    getOrderingContainer()!=null?getOrderingContainer().getOrderingMode().name():"",
                    position,
                    getJourneyCount(),
                    getMinPrice(SearchMode.valueOf(legDetailsDto.getSearchMode())),
                    isTransitIncluded()
            ));

            eventBus.post(new SearchResultsEvent.OnInboundListClicked(true));

        } else {
            // When detached, the tap is not carried out, so clicking is re-allowed.
            isClickable = true;
        }
    }

    @Override
    public void onClick(final View v) {

        // Since isClickable is true here, flipping it sets it to false. The actual handling runs
        // 50 ms later on the list.
        if (checkInternet() && isClickable) {
            isClickable = !isClickable;

            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseJourneyOverviewCellViewModel itemAt = null;

                    // Disabled before the position lookup. Every branch below that does not hand
                    // off to the presenter re-enables it.
                    mListView.setEnabled(false);

                    int itemPosition;
                    RouteDetailsViewModel.FromPage fromPage;
                    boolean isRouteDetailsClicked;

                    switch (v.getId()) {
                        case R.id.route_details_button:
                            // The route-details button sits two levels below the cell, so its
                            // grandparent is the cell whose adapter position is used.
                            selectedCell = (View) v.getParent().getParent();
                            itemPosition = mListView.getChildAdapterPosition((View) v.getParent().getParent());
                            itemAt = itemPosition != -1 ? adapter.getItemAt(itemPosition) : null;
                            isRouteDetailsClicked = true;
                            fromPage = RouteDetailsViewModel.FromPage.INBOUND;
                            isClickable = true;
                            break;
                        case R.id.tmp_route_details_button:
                            // -2 keeps this case out of the -1 branch, so the presenter is still
                            // called, with a null item and the BCP page.
                            itemPosition = -2;
                            isRouteDetailsClicked = true;
                            fromPage = RouteDetailsViewModel.FromPage.BCP;
                            isClickable = true;
                            break;
                        default:
                            // A plain cell tap uses the tapped view as the cell and leaves
                            // isClickable false.
                            itemPosition = mListView.getChildAdapterPosition(v);
                            itemAt = itemPosition != -1 ? adapter.getItemAt(itemPosition) : null;
                            isRouteDetailsClicked = false;
                            fromPage = RouteDetailsViewModel.FromPage.INBOUND;
                            break;
                    }

                    // -1 means the view has no adapter position
                    if (itemPosition != -1) {
                        resultListPresenter.onItemClicked((v.getId() == R.id.route_details_button)
                                        ? (View) v.getParent().getParent()
                                        : v,
                                itemAt,
                                itemPosition,
                                isRouteDetailsClicked,
                                fromPage
                        );
                    } else {
                        // With no adapter position, for example a view already removed, the list
                        // and taps are re-enabled so the user can try again.
                        mListView.setEnabled(true);
                        isClickable = true;
                    }
                }
            }, 50L);

            // Runs at once, not after the 50 ms delay. A visible earlier/later wheel is hidden,
            // using the presenter's first available time.
            if (earlierLaterWheelView.isShown()) {
                earlierLaterWheelView.showEarlierLaterWheel(false,
                        toWheelTime(resultListPresenter.getFirstAvailableTime()),
                        getTodayOffset());
            }
        }
    }

    @SuppressWarnings("unused") // Used through event bus
    public void onEvent(SearchResultsEvent.ShowListView event) {
        // Reverses a selection: tracks the screen again, resets both flags and animates the
        // container's alpha back to 1.
        if (isAdded()) {

            mEventsAware.inboundSearchResultsScreenCreated(
                    new SearchScreenCreatedModel(getUuid(), null,
                getUserContext(), legDetailsDto.getSearchId(), searchParamContext,
                true, 0, null, null));

            isListVisible = true;
            isClickable = true;

            ObjectAnimator switchLoadingAnimation = ViewUtil.animateView(screenContainer, "alpha", 1, 200, 500);

            // The list is enabled only when the fade-in ends, not when it starts.
            switchLoadingAnimation.addListener(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mListView.setEnabled(true);
                }
            });
            switchLoadingAnimation.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resumed screen is tracked only while no leg details are open.
        if (!isLegDetailsOpen()) {
            mEventsAware.inboundSearchResultsScreenCreated(
                    new SearchScreenCreatedModel(
                    legDetailsDto.getUuid(), null,
                    getUserContext(),
                    legDetailsDto.getSearchId(),
                    searchParamContext, true, 0, null, null));
        }
        // resultListPresenter is created in onViewCreated, which the lifecycle runs before
        // onResume.
        resultListPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        resultListPresenter.onPause();
    }

    @Override
    public void showOutboundHeader(int heightOffset) {
        //Intentional Blank Override Not Used
    }

    @Override
    public void showShowTransit() {
        //Intentional Blank Override Not Used
    }

    @Override
    public void showTransitSwitch(boolean showTransit) {
        //Intentional Blank Override Not Used
    }

    @Override
    public void stopFabAnimation() {
        if (isAdded()) {
            // Any Throwable from stopping the loader is printed and swallowed, so it does not
            // propagate to the caller.
            try {
                showEarlierLaterLoading(false, false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void showFilter(boolean enableFilterButton) {
        // The host must be a SearchResultsActivity, or the cast throws.
        if (isAdded()) {
            ((SearchResultsActivity) getActivity()).shouldShowFilter(enableFilterButton);
        }
    }

    @Override
    public boolean isTabSelected(SearchMode searchMode) {
        // isAdded is checked first, so the activity cast is skipped when detached and the result
        // is false.
        return isAdded() && searchMode.equals(
                ((SearchResultsActivity) getActivity()).getSelectedSearchMode());
    }

    @Override
    public void sortJourneys(OrderingContainer orderingProviderList) {
        if (isAdded()) {
            // Sorting is done by the adapter. The call does nothing while detached.
            adapter.sortJourneys(orderingProviderList, true);
        }
    }

    public void routeDetailsSelected(
            BaseJourneyOverviewCellViewModel baseJourneyOverviewCellViewModel,
            int position) {
        // Replays a click on the cell saved in selectedCell as a plain, non-route-details tap from
        // the inbound page.
        resultListPresenter.onItemClicked(selectedCell,
                baseJourneyOverviewCellViewModel,
                position,
                false,
                RouteDetailsViewModel.FromPage.INBOUND);
    }

    @Override
    public void openRouteDetailsFragment(LegDetailsDto legDetailsDto,
                                         View baseView,
                                         JourneyOverviewCellViewModel baseJourneyOverviewCellViewModel,
                                         int position,
                                         RouteDetailsViewModel.FromPage fromPage,
                                         ArrayList<JourneyDetailsRouteCell> outbound,
                                         ArrayList<JourneyDetailsRouteCell> inbound) {
        // Saved so a later RouteDetailsSelected event can replay the click on this cell.
        selectedCell = baseView;

        ((SearchResultsActivity) getActivity()).openRouteDetails(
                outbound, inbound,
                legDetailsDto,
                baseJourneyOverviewCellViewModel,
                position,
                fromPage);
    }

    @SuppressWarnings("unused") // Used through event bus
    public void onEvent(SearchResultsEvent.RouteDetailsSelected event) {

        // The event carries the cell's view model and position, but the cell view itself comes
        // from selectedCell.
        routeDetailsSelected(event.getCellViewModel(), event.getPosition());
    }

    private void moveToDetailActivity(final LegDetailsDto selectedLegDetailsDto,
                                      final JourneyOverviewCellViewModel cellViewModel) {
        if (isAdded()) {
            // Mutates the passed leg: its passenger count and search mode are copied from the
            // outbound leg before it is posted.
            selectedLegDetailsDto.setPassengerNum(legDetailsDto.getPassengerNum());
            selectedLegDetailsDto.setSearchMode(legDetailsDto.getSearchMode());

            // OnInboundListSelected is posted before CloneInboundCell. The clone gets the captured
            // cell geometry and the header's current height.
            eventBus.post(new SearchResultsEvent.OnInboundListSelected(selectedLegDetailsDto));

            eventBus.post(new SearchResultsEvent.CloneInboundCell(listViewCellParams, cellViewModel,
                    totalPriceForXPeopleHeader.getHeight() + 0));
        }
    }

    @Override
    public void blacklistSelectedTab(SearchMode searchMode) {
        //Intentional Blank Override Not Used
    }

    public int getMinPrice(SearchMode searchMode) {
        // Always 0, whatever mode is passed.
        return 0;
    }

    @Override
    public void updateTotalResults(boolean shouldShowFilter,
                                   SearchMode searchMode,
                                   int totalResults) {
        // shouldShowFilter is ignored. Only the count and mode reach the filters view model.
        getFiltersViewModel().updateFilteredResultsNumber(true, totalResults, searchMode);
    }

    public String getUuid() {
        // Always null. The screen-created tracking models in onViewCreated and ShowListView take
        // this value.
        return null;
    }

    public void refreshInboundResults(LegDetailsDto legDetailsDto) {
        if (isAdded()) {
            // Replacing the leg here also changes what onSaveInstanceState writes. The presenter
            // must be an InboundResultsPresenter for the cast below.
            this.legDetailsDto = legDetailsDto;

            ((InboundResultsPresenter) resultListPresenter).refreshDetails(
                    getActivity(), searchServiceV5, legDetailsDto,
                    this);

            // onScreenLoaded runs after 500 ms, and isAdded is checked again because the fragment
            // may detach during the delay.
            screenContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        resultListPresenter.onScreenLoaded();
                    }
                }
            }, 500L);
        }
    }
}
