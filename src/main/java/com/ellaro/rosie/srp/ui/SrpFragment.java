/*
 * Shows search results as a pager of transport-mode tabs (train, bus, flight, and a ferry tab that
 * can be added or removed), each backed by its own SearchResultsViewModel. The per-tab models are
 * created in onCreate from the host activity's search metadata model. onViewCreated then wires the
 * pager, the custom tab indicator and a spring-animated indicator bar, and observes each tab's
 * data. When the metadata holds an outbound leg, the screen is showing return results: a mini cell
 * summarises that leg, all tabs start polling and swiping is locked. Otherwise a deep-link mode or
 * a long-distance check picks the first tab. Page callbacks keep selectedTab, the indicator bar
 * and the swipe limits in step.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.date.extension.DateUtil;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.util.DatePrinter;
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject;
import com.ellaro.rosie.search.model.SearchTriggerModel;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.SrpListeners;
import com.ellaro.rosie.srp.SrpModeSelectionDto;
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchResultsAction;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent;
import com.ellaro.rosie.tracking.analytics.event.base.Action;
import com.ellaro.rosie.tracking.analytics.event.base.Page;
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType;
import com.ellaro.rosie.tracking.context.SearchResultsSummaryContext;
import com.ellaro.rosie.tracking.context.SourceContext;
import com.ellaro.rosie.ui.TabIndicatorSpringView;
import com.ellaro.rosie.ui.component.ProvidersLogoLayout;
import com.ellaro.rosie.ui.view.BetterViewPager;
import com.ellaro.rosie.util.SearchUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.viewpagerindicator.IconPagerAdapter;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SrpFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Index of the page last reported by onPageSelected: 0 train, 1 bus, 2 flight, 3 ferry. It
     * picks the model in getViewModelForSelectedTab and gates the per-tab observers.
     */
    public int selectedTab;
    public SrpListeners srpListeners;
    public TransportMode transportMode;
    public SearchResultsViewModel trainSearchResultsViewModel;
    public SearchResultsViewModel busSearchResultsViewModel;
    public SearchResultsViewModel flightSearchResultsViewModel;
    public SearchResultsViewModel ferrySearchResultsViewModel;
    public SearchMetadataViewModel searchMetadataViewModel;
    public ConstraintLayout miniCell;
    public TextView changes;
    public TextView miniCellHour;
    public TextView miniCellDate;
    public TextView miniCellPlace;
    public TextView miniCellSelected;
    public ViewGroup outbound_mini;
    public ViewGroup headerOverlay;
    public ProvidersLogoLayout providersLogoLayout;
    public SrpPagerAdapter mPagerAdapter;
    public BetterViewPager mPager;
    public SrpCustomPageIndicator customPagerIndicator;
    public ViewGroup outbound_mini_layout;
    public View minicell_background;
    /**
     * Height in pixels reserved for the outbound mini cell. adjustListAndHeaderViews only ever
     * raises it, and it feeds both header-size getters.
     */
    public int miniCellHeight = 0;
    /**
     * Sized from getPrefferedModes, so there are four slots, one per page index. SrpPagerAdapter
     * fills them lazily and reuses them.
     */
    public SrpTabItem[] srpTabItems = new SrpTabItem[getPrefferedModes().size()];
    /**
     * Shared-element transition name for the mini cell layout, taken from saved state or the
     * "MINICELL" argument.
     */
    public String uniqueTransitionName = null;
    /**
     * True while the ferry tab is shown. enableFerryTab and disableFerryTab check it, so repeated
     * actions are ignored, and onPageSelected uses it to limit swiping.
     */
    public boolean ferriesEnabled = false;
    public LinearLayout tabIndicatorFrame;
    public TabIndicatorSpringView tabIndicatorSpringView;
    /**
     * Width in pixels of one tab slot; moveTabIndicator multiplies it by the page index. It is
     * computed after layout, because the indicator's width is zero before then.
     */
    public int tabIndicatorWidth;
    public FirstResultShownExecutor trackEventFirstResultShownExecutor = new FirstResultShownExecutor();

    public BigBrother bigBrother;

    /**
     * Packs the transition name under "MINICELL" and the search source under
     * "search_context_source". onCreate and trackSRPPageShown read those keys back.
     */
    public static SrpFragment newInstance(final String uniqueTransitionName, String searchSource) {
        final SrpFragment fragment = new SrpFragment();
        final Bundle args = new Bundle();
        args.putString("MINICELL", uniqueTransitionName);
        args.putString("search_context_source", searchSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement SrpListeners and, below, be a SearchBaseActivity, or
        // these casts throw ClassCastException.
        srpListeners = (SrpListeners) getActivity();

        searchMetadataViewModel = ((SearchBaseActivity) getContext()).getSearchMetaDataViewModel();

        // Fills the four tab view model fields before any view exists, so onViewCreated and the
        // pager adapter can rely on them.
        setSearchModesViewModel(searchMetadataViewModel);
        if (savedInstanceState != null) {
            uniqueTransitionName = savedInstanceState.getString("MINICELL");
        } else {
            uniqueTransitionName = getArguments().getString("MINICELL");
        }

        // Header sizes depend on measured heights, which are only known after layout, so the
        // adjustment runs half a second later.
        new Handler().postDelayed(this::adjustListAndHeaderViews, 500L);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_srp, container, false);
        ViewStub stub = view.findViewById(R.id.miniCellStub);
        // The mini cell layout lives in a ViewStub and must be inflated before bindViews looks up
        // its children.
        stub.inflate();

        bindViews(view);

        // Runs after bindViews, because outbound_mini_layout is only assigned there.
        ViewCompat.setTransitionName(outbound_mini_layout, uniqueTransitionName);
        return view;
    }

    public final void bindViews(View view) {
        miniCell = view.findViewById(R.id.miniCell);
        outbound_mini_layout = view.findViewById(R.id.outbound_mini_layout);
        outbound_mini = view.findViewById(R.id.outbound_mini);
        miniCellDate = view.findViewById(R.id.miniCellDate);
        miniCellHour = view.findViewById(R.id.miniCellHour);
        miniCellPlace = view.findViewById(R.id.miniCellPlace);
        miniCellSelected = view.findViewById(R.id.miniCellSelected);
        changes = view.findViewById(R.id.changes);
        providersLogoLayout = view.findViewById(R.id.providerLogoLayout);
        minicell_background = view.findViewById(R.id.mini_background);
        tabIndicatorFrame = view.findViewById(R.id.tab_indicator_frame);
        mPager = view.findViewById(R.id.search_results_pager);
        customPagerIndicator = view.findViewById(R.id.customPager);
        headerOverlay = view.findViewById(R.id.headerOverlay);
    }

    /**
     * Called when the ferry model emits ENABLE_FERRIES. It grows the indicator to four equal
     * slots, then, on the next frame, refreshes the pager and jumps to the ferry page at index 3.
     */
    public final void enableFerryTab() {
        if (!ferriesEnabled) {
            ferriesEnabled = true;
            customPagerIndicator.addFerryToPreferredModes();
            final int numberOfTabs = getPrefferedModes().size();
            tabIndicatorFrame.setWeightSum(numberOfTabs);
            final View tabIndicator = tabIndicatorFrame.findViewById(R.id.tab_indicator);
            // Four slots now share the indicator width; for example, 1080 px / 4 = 270 px per tab.
            tabIndicatorWidth = customPagerIndicator.getWidth() / 4;
            tabIndicatorFrame.post(() -> {
                mPager.setOffscreenPageLimit(numberOfTabs);
                mPagerAdapter.notifyDataSetChanged();
                // The frame is emptied and only the moving indicator view is put back, so no other
                // children stay in it.
                tabIndicatorFrame.removeAllViews();
                tabIndicatorFrame.addView(tabIndicator);
                mPager.setCurrentItem(3);
            });
            customPagerIndicator.notifyDataSetChanged();
        }
    }

    /**
     * Reverse of enableFerryTab: three slots, and the pager moves to the flight page at index 2.
     * The ferry tab is removed from the indicator inside the posted block, after the pager has
     * left page 3.
     */
    public final void disableFerryTab() {
        if (ferriesEnabled) {
            ferriesEnabled = false;
            customPagerIndicator.removeFerryFromPreferredModes();
            ArrayList<SrpModeSelectionDto> preferredModesWithoutFerries = getPrefferedModesWithoutFerry();
            final int numberOfTabs = preferredModesWithoutFerries.size();
            tabIndicatorFrame.setWeightSum(numberOfTabs);
            final View tabIndicator = tabIndicatorFrame.findViewById(R.id.tab_indicator);
            tabIndicatorWidth = customPagerIndicator.getWidth() / 3;
            tabIndicatorFrame.post(() -> {
                mPager.setOffscreenPageLimit(numberOfTabs);
                mPagerAdapter.notifyDataSetChanged();
                tabIndicatorFrame.removeAllViews();
                tabIndicatorFrame.addView(tabIndicator);
                mPager.setCurrentItem(2);
                customPagerIndicator.removeFerryTab();
                customPagerIndicator.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter always gets all four modes, while the indicator below may get three. Hiding
        // the ferry tab is left to the indicator, to the ferriesEnabled flag and to the swipe
        // limits in onPageSelected.
        mPagerAdapter = new SrpPagerAdapter(getPrefferedModes());
        ArrayList<SrpModeSelectionDto> preferredModes;
        // The ferry tab starts visible only if the ferry model already has results and its last
        // action was ENABLE_FERRIES.
        if (hasFerries()) {
            ferriesEnabled = true;
            preferredModes = getPrefferedModes();
        } else {
            preferredModes = getPrefferedModesWithoutFerry();
        }
        if (ferrySearchResultsViewModel != null) {
            // Later ENABLE_FERRIES or DISABLE_FERRIES actions add or remove the ferry tab while
            // the view is alive. Any other action is ignored.
            ferrySearchResultsViewModel.observeActions().observe(getViewLifecycleOwner(), action -> {
                if (action == SearchResultsAction.ENABLE_FERRIES) {
                    enableFerryTab();
                } else if (action == SearchResultsAction.DISABLE_FERRIES) {
                    disableFerryTab();
                }
            });
        }
        customPagerIndicator.setPreferredModes(preferredModes);
        int numberOfTabs = preferredModes.size();
        tabIndicatorFrame.setWeightSum(numberOfTabs);
        mPager.setOffscreenPageLimit(numberOfTabs);
        mPager.setAdapter(mPagerAdapter);
        customPagerIndicator.setViewPager(mPager);
        tabIndicatorSpringView = new TabIndicatorSpringView(view.findViewById(R.id.tab_indicator));
        tabIndicatorSpringView.addSpringListener();
        mPager.addOnPageChangeListener(this);

        // Without a metadata model there is nothing to summarise, and moveTabIndicator would fail,
        // so the rest of the setup is skipped.
        if (searchMetadataViewModel == null) {
            return;
        }


        SearchMetadataDto searchMetadataDto = searchMetadataViewModel.getSearchMetadata().getValue();

        if (searchMetadataDto != null) {
            JourneyDetailsDto outBoundLeg = searchMetadataDto.getOutBoundLeg();


            // An outbound leg means this screen lists return journeys: show the mini cell, poll
            // every tab and lock paging.
            if (outBoundLeg != null) {
                initMiniCell(outBoundLeg);

                pollInbound();

                mPager.disableSwipe();
                miniCell.setVisibility(View.VISIBLE);
                headerOverlay.setVisibility(View.GONE);

                // Selects the highest page index whose model exists; when all four exist, that is
                // the ferry tab, index 3.
                if (ferrySearchResultsViewModel != null) {
                    customPagerIndicator.setCurrentItem(3);
                } else if (flightSearchResultsViewModel != null) {
                    customPagerIndicator.setCurrentItem(2);
                } else if (busSearchResultsViewModel != null) {
                    customPagerIndicator.setCurrentItem(1);
                } else {
                    customPagerIndicator.setCurrentItem(0);
                }
            } else {

                // Outbound search: the header gets elevation 10, swiping is allowed and the mini
                // cell is hidden.
                ActionBar actionBar = ((SearchBaseActivity) getActivity()).getSupportActionBar();

                if (actionBar != null) {
                    actionBar.setElevation(10.0f);
                }
                mPager.enableSwipe();
                // View.setTransitionName needs API 21. The deep-link tab selection is tied to the
                // same check, so it only happens on Lollipop and newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    miniCell.setTransitionName("");
                    outbound_mini_layout.setTransitionName("");
                    handleDeeplinkParam();
                }
                minicell_background.setVisibility(View.GONE);
                miniCell.setVisibility(View.GONE);
            }
        }

        // Each tab's metadata LiveData goes to the indicator in page order. A tab without a model
        // gets null.
        customPagerIndicator.initObservers(trainSearchResultsViewModel != null ? trainSearchResultsViewModel.getSearchTabMetadataDto() : null,
                busSearchResultsViewModel != null ? busSearchResultsViewModel.getSearchTabMetadataDto() : null,
                flightSearchResultsViewModel != null ? flightSearchResultsViewModel.getSearchTabMetadataDto() : null,
                ferrySearchResultsViewModel != null ? ferrySearchResultsViewModel.getSearchTabMetadataDto() : null);

        // Page indexes here must match the adapter order: 0 train, 1 bus, 2 flight, 3 ferry.
        observeActiveTabDataChanges(0, trainSearchResultsViewModel);
        observeActiveTabDataChanges(1, busSearchResultsViewModel);
        observeActiveTabDataChanges(2, flightSearchResultsViewModel);
        observeActiveTabDataChanges(3, ferrySearchResultsViewModel);
        // Posted so it runs after the indicator has been laid out and has a real width.
        // numberOfTabs is 3 or 4, depending on the ferry check above.
        customPagerIndicator.post(() -> tabIndicatorWidth = customPagerIndicator.getWidth() / numberOfTabs);
        boolean isInboundSearch = searchMetadataDto != null && searchMetadataDto.getOutBoundLeg() != null;
        // Outbound searches over 800 km open on the flight tab. The indicator bar is moved after
        // layout so the slot width is known.
        if (searchMetadataDto != null && shouldLoadFlight(searchMetadataDto.getSearchTriggerModel(), isInboundSearch)) {
            customPagerIndicator.setCurrentItem(2);
            customPagerIndicator.post(() -> moveTabIndicator(2, 0));
        }

    }

    /**
     * All three must hold: a ferry model exists, it has results, and its current action value is
     * ENABLE_FERRIES.
     */
    public final boolean hasFerries() {
        return ferrySearchResultsViewModel != null &&
                ferrySearchResultsViewModel.hasResults() &&
                ferrySearchResultsViewModel.observeActions().getValue() == SearchResultsAction.ENABLE_FERRIES;
    }

    /**
     * The journey-list observer notifies the model when its tab is the selected one, and fires the
     * one-time first-result event when the list is non-empty.
     */
    public final void observeActiveTabDataChanges(final int tabIndex, final SearchResultsViewModel srpViewModel) {
        if (srpViewModel != null) {
            srpViewModel.getJourneyDetailsListToDisplay().observe(getViewLifecycleOwner(), pair -> {
                // Only the tab the user is on reports that its data is populated, and only it
                // reports errors below.
                if (selectedTab == tabIndex) {
                    srpViewModel.onActiveTabDataPopulated();
                }
                if (pair != null && pair.first != null && !pair.first.isEmpty()) {
                    // track FIRST_RESULT_SHOWN for the 1st result in the list
                    trackEventFirstResultShownExecutor.run(srpViewModel.createSearchResultSummaryContextIFExists());
                }
            });
            srpViewModel.getSearchTabMetadataDto().observe(getViewLifecycleOwner(), tabMetadata -> {
                // Reports an error only when the tab metadata carries an error type and this tab
                // is selected.
                if (tabMetadata.getSearchResultsErrorType() != null &&
                        selectedTab == tabIndex) {
                    srpViewModel.onActiveTabErrorPopulated();
                }
            });
        }
    }

    public final void trackSRPPageShown() {
        // The direction label comes from the selected tab's model. Without a model the page is
        // tracked as outbound.
        SearchResultsViewModel selectedViewModel = getViewModelForSelectedTab();
        String direction = selectedViewModel != null && selectedViewModel.getDirection() == DirectionDto.inbound ? "inbound" : "outbound";
        // The source context comes from the optional "search_context_source" argument. If that
        // argument is absent, the list is sent empty.
        List<SourceContext> sourceContexts = new ArrayList<>();
        if (getArguments() != null) {
            String source = getArguments().getString("search_context_source");
            if (source != null) {
                sourceContexts.add(new SourceContext(source));
            }
        }
        bigBrother.track(new ContentViewEvent(Page.SRP, Action.SHOWN, "page", direction, Lists.newArrayList(SnowplowContextType.SEARCH), sourceContexts, null));
    }

    /**
     * Returns false for return-leg searches. Otherwise it compares the straight-line distance, in
     * metres, between departure and arrival; for example, 1000 km gives 1000000 > 800000, so true,
     * while 500 km gives false.
     */
    public final boolean shouldLoadFlight(SearchTriggerModel searchTriggerModel, boolean hasOutBoundLeg) {
        if (hasOutBoundLeg) return false;
        Location departureLocation = new Location("Departure");
        departureLocation.setLatitude(searchTriggerModel.getDeparturePosition().getLatitude());
        departureLocation.setLongitude(searchTriggerModel.getDeparturePosition().getLongitude());

        Location arrivalLocation = new Location("Return");
        arrivalLocation.setLatitude(searchTriggerModel.getArrivalPosition().getLatitude());
        arrivalLocation.setLongitude(searchTriggerModel.getArrivalPosition().getLongitude());
        return departureLocation.distanceTo(arrivalLocation) > 800000f;
    }

    /**
     * Opens the tab that matches the deep link's search mode. The indicator bar follows after 500
     * ms, once the pager has started its animated move.
     */
    public final void handleDeeplinkParam() {
        SearchDeepLinkObject searchDeepLinkObject = searchMetadataViewModel.getSearchDeepLinkObject();

        if (searchDeepLinkObject != null && searchDeepLinkObject.getSearchMode() != null) {
            final int item = getPageIndexFromSearchMode(searchDeepLinkObject.getSearchMode());
            mPager.setCurrentItem(item, true);
            customPagerIndicator.postDelayed(() -> moveTabIndicator(item, 0), 500);
        }
    }

    /**
     * Maps search modes to page indexes: directbus to 1, multimode (flight) to 2, ferry to 3, and
     * directtrain or any other mode to 0.
     */
    public int getPageIndexFromSearchMode(SearchMode searchMode) {
        switch (searchMode) {


            case directbus:
                return 1;
            case multimode:
                return 2;
            case ferry:
                return 3;

            case directtrain:
            default:
                return 0;
        }
    }

    /**
     * Runs from the delayed handler, so the fragment may already be detached. isAdded guards the
     * getResources calls, which throw when the fragment is not attached.
     */
    public void adjustListAndHeaderViews() {
        if (!isAdded()) return;

        if (outbound_mini_layout != null) {
            // For example, a 120 px layout plus an 8 px eight_dp gives 128. Math.max keeps the
            // largest value seen, so a later smaller measurement never shrinks it.
            miniCellHeight = Math.max(miniCellHeight, outbound_mini_layout.getHeight() +
                    ((int) getResources().getDimension(R.dimen.eight_dp)));
        }

        if (srpTabItems != null) {
            for (SrpTabItem srpTabItem : srpTabItems) {
                if (srpTabItem != null) {
                    // Called before headerOverlay's padding is updated below, so getListHeaderSize
                    // subtracts the padding set by the previous run.
                    srpTabItem.setListPadding(getListHeaderSize());
                }
            }

        }

        if (headerOverlay != null) {
            headerOverlay.setPadding(0, getTabsHeaderSize(), 0, 0);
        }

    }

    /**
     * Space above each tab's list: the overlay's content height without its top padding, plus the
     * mini cell height, plus default_space_32.
     */
    public final int getListHeaderSize() {

        return headerOverlay.getHeight() - headerOverlay.getPaddingTop() + miniCellHeight
                + (int) getResources().getDimension(R.dimen.default_space_32);
    }

    /**
     * Top padding for the tab header: the mini cell height plus eight_dp.
     */
    public final int getTabsHeaderSize() {
        return miniCellHeight + (int) getResources().getDimension(R.dimen.eight_dp);
    }

    /**
     * Fills the mini cell with the outbound leg's date, time range, city names, provider logos,
     * duration and stops. It also makes the cell open that leg's route details when tapped.
     */
    public final void initMiniCell(final JourneyDetailsDto leg) {

        transportMode = leg.getTransportMode();
        // Passed to Strings.getCityName, which takes a flight flag, for both ends of the leg.
        final boolean isFlight = transportMode != null && transportMode == TransportMode.flight;

        miniCellDate.setText(DatePrinter.prettyPrintDateLocalizedFormat(getResources(), leg.getDepartureDatetime()));

        miniCellHour.setText(String.format(getContext().getString(R.string.journey_time_format),
                DateUtil.convertToTimeFormat(leg.getDepartureDatetime(), getContext()),
                DateUtil.convertToTimeFormat(leg.getArrivalDatetime(), getContext())));

        miniCellPlace.setText(String.format(getContext().getString(R.string.journey_place_format),
                Strings.getCityName(isFlight, leg.getFromPosition(), getResources()),
                Strings.getCityName(isFlight, leg.getToPosition(), getResources())));

        miniCellSelected.setText(R.string.mini_cell_outbound);

        providersLogoLayout.loadProvidersLogo(SearchUtil.INSTANCE.getProvidersLogoPair(getContext().getResources(), leg));

        changes.setText(String.format(getString(R.string.journey_date_change),
                leg.getDurationDto().getTotalDuration(),
                Html.fromHtml(leg.getStop().getLocalizedStops())));

        outbound_mini_layout.setOnClickListener(view ->
                srpListeners.cellRouteDetailsClicked(leg,
                        null,
                        transportMode,
                        SrpRouteDetailsViewModel.FromPage.OUTBOUND,
                        0,
                        SrpRouteDetailsViewModel.FromCell.MINI_OUTBOUND));

        minicell_background.setVisibility(View.VISIBLE);
        // Grows the background vertically from zero to full height. X stays at scale 1 the whole
        // time.
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                0f, 1f); // Start and end values for the Y axis scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(500L);
        minicell_background.startAnimation(anim);
        ((SearchBaseActivity) getActivity()).getSupportActionBar().setElevation(0.0f);
    }

    /**
     * Starts polling on every tab model that exists. It is only called for return-leg searches.
     */
    public final void pollInbound() {

        if (trainSearchResultsViewModel != null)
            trainSearchResultsViewModel.startPolling();
        if (busSearchResultsViewModel != null)
            busSearchResultsViewModel.startPolling();
        if (flightSearchResultsViewModel != null)
            flightSearchResultsViewModel.startPolling();
        if (ferrySearchResultsViewModel != null)
            ferrySearchResultsViewModel.startPolling();
    }

    /**
     * Index 2, and any value other than 0, 1 or 3, returns the flight model.
     */
    public SearchResultsViewModel getViewModelForSelectedTab() {
        switch (selectedTab) {
            case 0:
                return trainSearchResultsViewModel;
            case 1:
                return busSearchResultsViewModel;
            case 3:
                return ferrySearchResultsViewModel;
        }
        return flightSearchResultsViewModel;
    }

    public final void setSearchModesViewModel(SearchMetadataViewModel searchMetaDataViewModel) {
        // If metadata or its value is missing, all four fields stay null, and later steps skip
        // tabs with null models.
        if (searchMetaDataViewModel != null && searchMetaDataViewModel.getSearchMetadata() != null) {
            SearchMetadataDto searchMetadataDto = searchMetaDataViewModel.getSearchMetadata().getValue();

            if (searchMetadataDto == null)
                return;

            JourneyDetailsDto outBoundLeg = searchMetadataDto.getOutBoundLeg();

            // With an outbound leg, each model also gets that leg's transport mode and its own
            // search mode. Without one, both are passed as null.
            if (outBoundLeg != null) {
                trainSearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getTRAIN(), outBoundLeg.getTransportMode(), SearchMode.directtrain);
                busSearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getBUS(), outBoundLeg.getTransportMode(), SearchMode.directbus);
                flightSearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getFLIGHT(), outBoundLeg.getTransportMode(), SearchMode.multimode);
                ferrySearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getFERRY(), outBoundLeg.getTransportMode(), SearchMode.ferry);

            } else {
                trainSearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getTRAIN(), null, null);
                busSearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getBUS(), null, null);
                flightSearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getFLIGHT(), null, null);
                ferrySearchResultsViewModel = searchMetaDataViewModel.getSearchResultsViewModel(this, SearchBaseActivity.Companion.getFERRY(), null, null);
            }
        }
    }

    /**
     * Builds a new list on each call, in page order: train 0, bus 1, flight 2.
     */
    public final ArrayList<SrpModeSelectionDto> getPrefferedModesWithoutFerry() {
        ArrayList<SrpModeSelectionDto> preferredModes = new ArrayList<>();
        preferredModes.add(new SrpModeSelectionDto(SrpModeSelectionDto.MODESELECTION.TRAIN, true, null, false));
        preferredModes.add(new SrpModeSelectionDto(SrpModeSelectionDto.MODESELECTION.BUS, true, null, false));
        preferredModes.add(new SrpModeSelectionDto(SrpModeSelectionDto.MODESELECTION.FLIGHT, true, null, false));
        return preferredModes;
    }

    /**
     * Appends ferry at index 3 to a new three-mode list.
     */
    public final ArrayList<SrpModeSelectionDto> getPrefferedModes() {
        ArrayList<SrpModeSelectionDto> preferredModes = getPrefferedModesWithoutFerry();
        preferredModes.add(new SrpModeSelectionDto(SrpModeSelectionDto.MODESELECTION.FERRY, true, null, false));
        return preferredModes;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (srpListeners != null) {
            srpListeners.onFragmentResume();
        }
        // Sent on every resume, not only on first display.
        trackSRPPageShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (srpListeners != null) {
            srpListeners.onFragmentPause();
        }
    }

    /**
     * Stops polling only on the selected tab's model. The other tabs keep polling.
     */
    public void stopPolling() {
        SearchResultsViewModel viewModel = getViewModelForSelectedTab();
        if (viewModel != null) {
            viewModel.stopPolling();
        }
    }

    /**
     * Serves the cached SrpTabItem views as pages. The page count follows the mode list given to
     * it.
     */
    public class SrpPagerAdapter extends PagerAdapter implements IconPagerAdapter {

        public ArrayList<SrpModeSelectionDto> preferredModes;

        public SrpPagerAdapter(ArrayList<SrpModeSelectionDto> preferredModes) {
            setPreferredModes(preferredModes);
        }

        public void setPreferredModes(ArrayList<SrpModeSelectionDto> preferredModes) {
            this.preferredModes = preferredModes;
        }

        @Override
        public int getContentDescriptionResId(int index) {
            // The content description string id comes from the mode at the given index.
            return preferredModes.get(index).getModeName().getContentDesciptionStringId();
        }

        @Override
        public int getCount() {

            return preferredModes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Views are created once per position and kept in srpTabItems, so a page that is
            // instantiated again reuses the same view and view model.
            SrpTabItem srpTabItem = srpTabItems[position];

            if (srpTabItems[position] == null) {
                switch (position) {
                    case 0:
                        srpTabItem = new SrpTabItem(getContext(), position, srpListeners, trainSearchResultsViewModel);
                        break;
                    case 1:
                        srpTabItem = new SrpTabItem(getContext(), position, srpListeners, busSearchResultsViewModel);
                        break;
                    case 2:
                        srpTabItem = new SrpTabItem(getContext(), position, srpListeners, flightSearchResultsViewModel);
                        break;
                    case 3:
                        srpTabItem = new SrpTabItem(getContext(), position, srpListeners, ferrySearchResultsViewModel);
                        break;
                    default:
                        // Any position past 3 also gets the ferry model.
                        srpTabItem = new SrpTabItem(getContext(), position, srpListeners, ferrySearchResultsViewModel);
                }
                srpTabItems[position] = srpTabItem;
            }

            // A View can have only one parent. A cached item still attached elsewhere is detached
            // first, because addView would throw IllegalStateException.
            if (srpTabItem.getParent() instanceof ViewGroup) {
                ((ViewGroup) srpTabItem.getParent()).removeView(srpTabItem);
            }
            container.addView(srpTabItem);

            return srpTabItem;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Resets every tab view and the indicator, and re-arms the first-result event so the next
     * results are tracked again.
     */
    public void clear() {
        for (SrpTabItem srpTabItem : srpTabItems) {
            srpTabItem.clear();
        }
        customPagerIndicator.reInit();
        trackEventFirstResultShownExecutor.reset();
    }


    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {
        // Moves the bar with the drag, using the fractional offset between pages.
        moveTabIndicator(pos, posOffset);
    }

    @Override
    public void onPageSelected(int newPos) {
        // Set first, because getViewModelForSelectedTab below depends on it.
        selectedTab = newPos;
        // On index 2 or higher while ferries are off, only the left swipe direction is allowed.
        // Every other case allows all directions.
        if (newPos >= 2 && !ferriesEnabled) {
            mPager.setAllowedSwipeDirection(BetterViewPager.SwipeDirection.left);
        } else {
            mPager.setAllowedSwipeDirection(BetterViewPager.SwipeDirection.all);
        }
        // The return comes before moveTabIndicator, which reads the metadata value without a null
        // check.
        if (searchMetadataViewModel == null || searchMetadataViewModel.getSearchMetadata() == null) {
            return;
        }
        customPagerIndicator.post(() -> moveTabIndicator(newPos, 0));

        srpListeners.searchPageChanged(newPos);

        SearchResultsViewModel searchResultsViewModel = getViewModelForSelectedTab();
        if (searchResultsViewModel != null) {
            searchResultsViewModel.onTabSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

        // The bar's spring is stretched to 1.15 while dragging, eased to 0.85 while settling and
        // reset to 1.0 when idle. Pager scrolling is disabled in every state except idle.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                tabIndicatorSpringView.setSpringValue(1.15f);
                mPager.disableScroll();
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                tabIndicatorSpringView.setSpringValue(0.85f);
                mPager.disableScroll();
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                mPager.enableScroll();
                tabIndicatorSpringView.setSpringValue(1.0f);
                break;
            default:
                mPager.disableScroll();
        }
    }

    /**
     * X is index times slot width, plus the scroll fraction of one slot. For example, with 270 px
     * slots, index 1 and offset 0.5 give 270 + 135 = 405. Return-leg searches pin the bar at 0.
     */
    public final void moveTabIndicator(int index, float positionOffset) {
        SearchMetadataDto searchMetadataDto = searchMetadataViewModel.getSearchMetadata().getValue();
        boolean isInboundSearch = searchMetadataDto.getOutBoundLeg() != null;
        if (isInboundSearch) {
            tabIndicatorSpringView.setX(0);
        } else if (positionOffset != 0) {
            tabIndicatorSpringView.setX(index * tabIndicatorWidth + positionOffset * tabIndicatorWidth);
        } else {
            tabIndicatorSpringView.setX(index * tabIndicatorWidth);
        }
    }

    /**
     * Sends the first-result analytics event at most once until reset. compareAndSet lets only one
     * caller switch done from false to true and send the event.
     */
    public class FirstResultShownExecutor {
        public AtomicBoolean done = new AtomicBoolean();

        public void reset() {
            done.set(false);
        }

        public void run(final SearchResultsSummaryContext context) {
            // Fast path: once the event has been sent, later results skip the atomic update.
            if (done.get()) return;
            if (done.compareAndSet(false, true)) {
                List<SearchResultsSummaryContext> contexts = Lists.newArrayList();
                // If the model has no summary context, the event is sent with an empty context
                // list.
                if (context != null) {
                    contexts.add(context);
                }
                bigBrother.track(new ContentViewEvent(Page.SRP, Action.SHOWN, "search-results|first-result-cell", null, Lists.newArrayList(SnowplowContextType.SEARCH), contexts, null));
            }
        }
    }
}
