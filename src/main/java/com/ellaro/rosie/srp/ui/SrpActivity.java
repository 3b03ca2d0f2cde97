/*
 * Hosts the search results page and moves the user from the outbound results list, through an
 * inbound list for round trips, to a leg details screen, with each step a fragment in
 * R.id.main_container. SearchMetadataViewModel is the shared state: cellSelected records the
 * chosen outbound or inbound journey in it, and onBackPressed and refreshResults remove those
 * selections as they pop fragments. Search inputs arrive as parcelables in the launch intent or
 * the saved state, and onCreate must read them and initialise the view model before the title or
 * any fragment can be built. Sort and filter bottom sheets, disclaimers, strike info and route
 * details open as dialogs on top of the lists, and analytics events are sent through mEventsAware
 * as the user picks journeys.
 */
package com.ellaro.rosie.srp.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceManager;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionSet;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment;
import com.ellaro.rosie.fragment.LegDetailsFragment;
import com.ellaro.rosie.fragment.RoundTripLegDetailsFragment;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.PositionType;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.SelectedJourneyDetailsDto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.sharefeature.SocialShareFeature;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.SearchTabMetadataDto;
import com.ellaro.rosie.srp.SrpListeners;
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsFragment;
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel;
import com.ellaro.rosie.srp.viewmodel.SrpSortViewModel;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams;
import com.ellaro.rosie.tracking.data.SearchResultSummaryDto;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.JourneyCellSelectedModel;
import com.ellaro.rosie.tracking.model.SearchPageViewModel;
import com.ellaro.rosie.tracking.model.SearchResultItemModel;
import com.ellaro.rosie.ui.view.SRPActionBar;
import com.ellaro.rosie.userratings.UserRating;
import com.ellaro.rosie.userratings.UserRatingDialog;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.util.SearchUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.srp.Disclaimer;
import com.ellaro.rosie.srp.ui.disclaimers.DisclaimerType;
import com.ellaro.rosie.srp.ui.disclaimers.SrpDisclaimerFragment;
import com.google.android.instantapps.InstantApps;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SrpActivity extends SearchResultsBaseActivity implements SrpListeners, com.ellaro.rosie.srp.SrpRouteDetailsFragment.RouteDetailButtonListener, SrpSortFragment.BottomSheetFragmentListeners {

    /**
     * Query-mode strings for each transport mode, exposed as public constants.
     */
    public static final String TRAIN = TransportMode.train.getQueryMode();
    public static final String BUS = TransportMode.bus.getQueryMode();
    public static final String FLIGHT = TransportMode.flight.getQueryMode();
    private SRPActionBar actionBar;
    private BaseLegDetailsFragment legDetailsFragment;
    private SrpFragment outboundFragment;
    private SrpFragment inboundFragment;
    private SrpFiltersFragment filtersFragment;
    private SrpSortFragment sortFragment;
    /**
     * Search inputs that are passed unchanged into the leg details fragments, tracking models and
     * the install prompt; saved and restored through onSaveInstanceState.
     */
    private SearchTriggerEventParams searchParams;
    private SearchParamsContextEventParams appboySearchParams;
    /**
     * Search state read from the bundle; the view model is initialised from it, while
     * onPostCreate, tracking and the details fragments read this field directly.
     */
    private SearchMetadataDto searchMetadataDto;
    private SearchMetadataViewModel searchMetaDataViewModel;
    private SrpRouteDetailsViewModel routeDetailsViewModel;
    private SearchDeepLinkObject searchDeepLinkObject;
    /**
     * Index of the results tab the user last paged to, set by searchPageChanged.
     */
    private int selectedTabPosition = 0;
    private String uuid;
    /**
     * True while the fragment that calls onFragmentResume and onFragmentPause is resumed; it picks
     * which label the Instant App download button reports.
     */
    private boolean isBCPAttached = false;
    /**
     * Read in onCreate right after createAndInject, so it must be set by the time that call
     * returns.
     */
    BaseViewModelFactory factory;
    Locale mLocale;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // createAndInject runs before the ViewModelProviders calls because they read factory.
        createAndInject(R.layout.activity_srp_layout);

        routeDetailsViewModel = ViewModelProviders.of(this, factory).get(SrpRouteDetailsViewModel.class);
        searchMetaDataViewModel = ViewModelProviders.of(this, factory).get(SearchMetadataViewModel.class);

        // A saved state, when present, replaces the intent extras as the source of every
        // parcelable below, so a recreated activity uses the values written by
        // onSaveInstanceState.
        Bundle bundle = getIntent().getExtras();
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        }

        searchDeepLinkObject = bundle.getParcelable("mSearchDeepLinkObject");
        searchParams = bundle.getParcelable("search_parameters");
        searchMetadataDto = bundle.getParcelable("searchfunnelkey");
        appboySearchParams = bundle.getParcelable("appboy_search_parameters");
        uuid = UserUUIDHelper.userUUID;
        // After recreation any selected outbound journey is dropped, because clearBackStack below
        // pops the restored inbound and details fragments and the user starts again from the
        // outbound list.
        if(savedInstanceState!=null){
            searchMetadataDto.setOutboundJourneyDetails(null);
        }
        // Pops synchronously, so the restored fragments are gone before the view model is
        // initialised and the outbound fragment is added.
        clearBackStack();
        // The initial sort mode for the outbound list comes from the metadata itself.
        searchMetaDataViewModel.init(this, searchMetadataDto, searchDeepLinkObject, searchMetadataDto.getOutboundSortByMode());
        initTitle(true);
        // This local shadows the field and reads the view model's current value, which is what the
        // page view event describes.
        SearchMetadataDto searchMetadataDto = searchMetaDataViewModel.getSearchMetadata().getValue();
        // Index 0 of the query destinations is the outbound leg and index 1 the return leg, so the
        // list must hold at least two entries; for a one-way search the second date can be empty,
        // as initTitle checks.
        mEventsAware.searchResultsPageView(new SearchPageViewModel(uuid, mLocale,
                searchMetadataDto.getQueryDestinationDtos().get(0).getPosition(),
                searchMetadataDto.getQueryDestinationDtos().get(1).getPosition(),
                searchMetadataDto.getQueryDestinationDtos().get(0).getDate(),
                searchMetadataDto.getQueryDestinationDtos().get(1).getDate(),
                searchMetadataDto.getSearchTriggerModel().getPassengers().size(),
                settingsService.retrieveSelectedCardID()));

        // The sort sheet must exist before any back press, because onBackPressed calls
        // sortFragment.isOpen without a null check.
        initBottomSheetFragments();
        addOutboundFragment();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // The source label depends only on whether the search is a round trip; an empty Optional
        // means no rating prompt is due.
        Optional<UserRatingDialog> ratingDialog = UserRating.appLaunch(this, uuid,
                searchMetadataDto.isRoundTrip() ? "search_inbound" : "search_outbound",
                mEventsAware, PreferenceManager.getDefaultSharedPreferences(this));

        if (ratingDialog.isPresent()) {
            // The lambda checks this reference later, after the configured delay from
            // R.integer.user_rating_dialog_delay.
            SrpActivity activity = this;
            new Handler().postDelayed(() -> {
                // The activity may have been closed during the delay, so the dialog is shown only
                // if it is not finishing; a BadTokenException from a window that is already gone
                // is logged instead of crashing.
                if (!activity.isFinishing()) {
                    try {
                        ratingDialog.get().show();
                    } catch (WindowManager.BadTokenException e) { // activity is not running
                        Timber.e(e, "activity is not running");
                    }
                }
            }, getResources().getInteger(R.integer.user_rating_dialog_delay));
        }
    }

    @Override
    public void refreshResults()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (searchMetaDataViewModel.getSearchMetadata().getValue().getInboundJourneyDetails() != null) {
            searchMetaDataViewModel.removeSelectedInboundCell();
            fragmentManager.popBackStack();
        }
        searchMetaDataViewModel.removeSelectedOutboundCell();
        fragmentManager.popBackStack();
        searchMetaDataViewModel.reInit();
        outboundFragment.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
            // Delegates every menu item to the base activity.
            return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the toolbar share icon; it needs the custom action bar that initTitle creates, so
     * initTitle calls it only after this.actionBar has been set.
     */
    public void addShareButton()
    {
        View shareItem = actionBar.getShareIcon();
        SrpActivity activity = this;
        shareItem.setOnClickListener(view -> {
            // The search mode is read when the icon is tapped, not when the listener is set, so
            // the share uses whichever outbound tab is selected at that moment.
            SearchMode tabSearchMode = outboundFragment.getViewModelForSelectedTab().getSearchMode();
            new SocialShareFeature().onShareClicked(activity, ((EllaRoApplication) getApplication()).getApplicationGraph().bigBrother(),
                    searchMetaDataViewModel.getSearchTriggerModel(), tabSearchMode);
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // mSearchDeepLinkObject is not written here, so after recreation onCreate reads it from
        // this bundle without a value for that key.
        outState.putParcelable("search_parameters", searchParams);
        outState.putParcelable("appboy_search_parameters", appboySearchParams);
        outState.putParcelable("searchfunnelkey", searchMetadataDto);
    }

    @SuppressLint("RestrictedApi")
    protected void initTitle(boolean showSortOption)
    {
        invalidateOptionsMenu();

        SearchMetadataDto searchMetadataDto = searchMetaDataViewModel.getSearchMetadata().getValue();
        com.ellaro.rosie.model.PositionDto departingPosition = searchMetadataDto.getDeparturePosition();
        com.ellaro.rosie.model.PositionDto arrivalPosition = searchMetadataDto.getArrivalPosition();
        // The airport flag tells Strings.getCityName whether the position is an airport.
        String from = Strings.getCityName(5,
                departingPosition.getType() == PositionType.airport,
                departingPosition,
                getResources());
        String to = Strings.getCityName(5,
                arrivalPosition.getType() == PositionType.airport,
                arrivalPosition,
                getResources());
        StringBuilder detailsSummary = new StringBuilder();
        detailsSummary.append(DatePrinter.prettyPrintDateLocalizedFormat(getResources(), searchMetadataDto.getQueryDestinationDtos().get(0).getDate()));
        // The return date is appended only when the second query destination has a non-empty date,
        // so a one-way search shows a single date.
        if (!Strings.isNullOrEmpty(searchMetadataDto.getQueryDestinationDtos().get(1).getDate())) {
            detailsSummary.append(" - ");
            detailsSummary.append(DatePrinter.prettyPrintDateLocalizedFormat(getResources(), searchMetadataDto.getQueryDestinationDtos().get(1).getDate()));
        }

        detailsSummary.append(",").append(SearchUtil.getPassengersAsString(searchMetadataDto.getSearchTriggerModel().getPassengers(), getResources()));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // All default action bar parts are turned off so that only the custom SRP view is shown.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        getSupportActionBar().setCustomView(R.layout.srp_action_bar);

        ((Toolbar) getSupportActionBar().getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        this.actionBar = (SRPActionBar) getSupportActionBar().getCustomView();
        this.actionBar.setBarTitle(from + " - " + to);
        this.actionBar.setSubtitle(detailsSummary.toString());
        this.actionBar.getLeftIcon().setVisibility(View.VISIBLE);
        SrpActivity activity = this;
        // The left icon and the bar's own back listener both go through onBackPressed, so they
        // undo journey selections the same way as the system back button.
        this.actionBar.getLeftIcon().setOnClickListener(v -> activity.onBackPressed());
        this.actionBar.setOnBackClickListener(v -> activity.onBackPressed());

        // Instant App shows a download button instead of the share button
        if (InstantApps.isInstantApp(this)) {
            View downloadFullAppItem = this.actionBar.getDownloadIcon();
            downloadFullAppItem.setVisibility(View.VISIBLE);
            downloadFullAppItem.setOnClickListener(v -> {
                // The button type sent with the install prompt depends on whether the fragment
                // tracked by isBCPAttached is currently resumed.
                if(isBCPAttached){
                    activity.promptToInstallApp("BCP_HEADER");
                }else{
                    activity.promptToInstallApp("NEW_SRP"); //SRP click
                }
            });
            this.actionBar.hideShareIcon();
        } else {
            addShareButton();
        }
    }

    @Override
    public void promptToInstallApp(String buttonType){
        SearchMode tabSearchMode = outboundFragment.getViewModelForSelectedTab().getSearchMode();
        onInstantGetAppClicked(this.searchParams, tabSearchMode, buttonType, mEventsAware);
    }

    protected void initBottomSheetFragments()
    {
        // The sheets are created once per activity instance and reused for every sort and filter
        // tap.
        filtersFragment = SrpFiltersFragment.Companion.newInstance();
        sortFragment = new SrpSortFragment();
    }

    private void addOutboundFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(0, 0);
        // An existing instance is reused, and replace runs only when the fragment is not already
        // attached, which avoids adding it twice.
        if (outboundFragment == null) {
            outboundFragment = SrpFragment.newInstance(null, null);
        }
        if (!outboundFragment.isAdded()) {
            fragmentTransaction.replace(R.id.main_container, outboundFragment, "outboundFragment");
        }
        fragmentTransaction.commit();
    }

    public void outboundToInbound(CardView sharedElement, String transitionKey)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        inboundFragment = SrpFragment.newInstance(transitionKey, null);
        if (!inboundFragment.isAdded()) {

            TransitionSet enterTransitionSet = new TransitionSet();
            enterTransitionSet.addTransition(TransitionInflater.from(this).inflateTransition(R.transition.srp_transition));
            enterTransitionSet.setDuration(400L);
            inboundFragment.setSharedElementEnterTransition(enterTransitionSet);

            TransitionSet returnTransitionSet = new TransitionSet();
            returnTransitionSet.addTransition(TransitionInflater.from(this).inflateTransition(R.transition.srp_transition));
            returnTransitionSet.setDuration(400L);
            inboundFragment.setSharedElementReturnTransition(returnTransitionSet);

            // The card gets transitionKey as its transition name so the fragment, created with the
            // same key, can match the shared element.
            ViewCompat.setTransitionName(sharedElement, transitionKey);
            fragmentTransaction.addSharedElement(sharedElement, ViewCompat.getTransitionName(sharedElement));
            fragmentTransaction.replace(R.id.main_container, inboundFragment, "inboundFragment");
        }

        // Added to the back stack so that back returns to the outbound list; onBackPressed clears
        // the inbound selection before that pop.
        fragmentTransaction.addToBackStack("inboundFragment");
        fragmentTransaction.commit();
    }

    @Deprecated
    public void openSingleTripFragment(CardView card, String transitionKey)
    {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            legDetailsFragment = LegDetailsFragment.newInstance(searchParams, searchMetadataDto, appboySearchParams, transitionKey);
            if (!legDetailsFragment.isAdded()) {

                TransitionSet enterTransitionSet = new TransitionSet();
                enterTransitionSet.addTransition(TransitionInflater.from(this).inflateTransition(R.transition.srp_transition));
                enterTransitionSet.setDuration(400L);
                legDetailsFragment.setSharedElementEnterTransition(enterTransitionSet);

                TransitionSet returnTransitionSet = new TransitionSet();
                returnTransitionSet.addTransition(TransitionInflater.from(this).inflateTransition(R.transition.srp_transition));
                returnTransitionSet.setDuration(400L);
                legDetailsFragment.setSharedElementReturnTransition(returnTransitionSet);

                ViewCompat.setTransitionName(card, transitionKey);
                fragmentTransaction.addSharedElement(card, ViewCompat.getTransitionName(card));
                fragmentTransaction.replace(R.id.main_container, legDetailsFragment, "legDetailsFragment");
            }
            fragmentTransaction.addToBackStack("legDetailsFragment");
            fragmentTransaction.commit();
        } catch (Exception e) {
            Timber.e(e,"openSingleTripFragment");
        }
    }

    @Deprecated
    public void openRoundtripFragment(CardView card, String transitionKey)
    {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            legDetailsFragment = RoundTripLegDetailsFragment.newInstance(searchParams, searchMetadataDto, appboySearchParams, transitionKey);
            if (!legDetailsFragment.isAdded()) {

                TransitionSet enterTransitionSet = new TransitionSet();
                enterTransitionSet.addTransition(TransitionInflater.from(this).inflateTransition(R.transition.srp_transition));
                enterTransitionSet.setDuration(400L);
                legDetailsFragment.setSharedElementEnterTransition(enterTransitionSet);

                TransitionSet returnTransitionSet = new TransitionSet();
                returnTransitionSet.addTransition(TransitionInflater.from(this).inflateTransition(R.transition.srp_transition));
                returnTransitionSet.setDuration(400L);
                legDetailsFragment.setSharedElementReturnTransition(returnTransitionSet);

                ViewCompat.setTransitionName(card, transitionKey);
                fragmentTransaction.addSharedElement(card, ViewCompat.getTransitionName(card));
                fragmentTransaction.replace(R.id.main_container, legDetailsFragment, "legDetailsFragment");
            }
            fragmentTransaction.addToBackStack("legDetailsFragment");
            fragmentTransaction.commit();
        } catch (Exception e) {
            Timber.e(e, "openRoundtripFragment");
        }
    }

    public SearchMetadataViewModel getSearchMetaDataViewModel(){
        return this.searchMetaDataViewModel;
    }

    @Override
    public void onBackPressed()
    {
        if (sortFragment.isOpen()) {
            sortFragment.closeSheet();
        } else {
            if (searchMetaDataViewModel.getSearchMetadata().getValue().getInboundJourneyDetails() != null) {
                searchMetaDataViewModel.removeSelectedInboundCell();
            } else {
                searchMetaDataViewModel.removeSelectedOutboundCell();
            }
            // The inbound list is told to stop polling before it is popped; the inbound fragment
            // reference is kept, so this also runs on later back presses.
            if(inboundFragment != null) {
                inboundFragment.stopPolling();
            }
            // The default behaviour pops the top back stack entry, or finishes the activity when
            // only the outbound list is left, and the slide animation is applied to that change.
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void cellSelected(JourneyDetailsDto journeyDetailsDto, CardView sharedElement, boolean usedForCardCell, int position)
    {
        try {
            closeRouteDetail();
            if (this.searchMetaDataViewModel.getSearchMetadata() != null) {
                // The transition key joins journey key, list position, price in cents and ISO
                // departure time, for example key "abc", position 3 and 4550 cents give "abc34550"
                // followed by the departure string, so two cards with the same journey key still
                // get different names.
                String transitionKey = journeyDetailsDto.getJourneyKey() + position + journeyDetailsDto.getPrice().getCents() + journeyDetailsDto.getDepartureDatetime().toIso8601String();

                //Roundtrip
                if (this.searchMetaDataViewModel.getSearchMetadata().getValue().isRoundTrip()) {

                    //Outbound journey selected
                    if (this.searchMetaDataViewModel.getSearchMetadata().getValue().getOutboundJourneyDetails() == null) {
                        // The outbound sort mode is stored with the choice.
                        this.searchMetaDataViewModel.setOutboundJourneyCell(journeyDetailsDto, outboundFragment.getViewModelForSelectedTab().getSortViewModel().getSelectedOrderingContainer().getOrderingMode());
                        outboundToInbound(sharedElement, transitionKey);

                        //Inbound journey selected
                    } else {
                        SearchResultsViewModel searchResultsViewModel = inboundFragment.getViewModelForSelectedTab();
                        SearchMode mode = searchResultsViewModel.getSearchMode();
                        // Result count, sort rank and cheapest tab price are copied into the
                        // journey as context for what the user saw when they picked it.
                        int totalJourneys = searchResultsViewModel.getSearchTabMetadataDto().getValue().getResultsCount();
                        OrderingContainer orderingContainer = searchResultsViewModel.getSortViewModel().getSelectedOrderingContainer();
                        // The inbound branch allows a missing ordering container and then reports
                        // an empty rank.
                        String rank = orderingContainer != null ? orderingContainer.getOrderingMode().name() : "";

                        Price price = searchResultsViewModel.getSearchTabMetadataDto().getValue().getMinTabPrice();
                        // A missing minimum price is reported as 0; otherwise the cents value is
                        // narrowed to int, so 4550 cents stays 4550.
                        long priceValueCents = price != null ? price.getCents() : 0;
                        journeyDetailsDto.setSelectedJourneyDetails(new SelectedJourneyDetailsDto(mode, totalJourneys, rank, (int) priceValueCents));
                        this.searchMetaDataViewModel.setInboundJourneyCell(journeyDetailsDto);
                        openRoundtripFragment(sharedElement, transitionKey);
                        JourneyCellSelectedModel journeyCellSelectedModel = new JourneyCellSelectedModel(
                                uuid, mLocale, journeyDetailsDto, getUserContext(),
                                searchParams, mode.name(), this.searchMetadataDto.getSearchId(),
                                rank, position, totalJourneys, (int) priceValueCents, false
                        );
                        this.mEventsAware.inboundJourneyCellSelected(journeyCellSelectedModel);
                    }

                //Single journey
                } else {
                    SearchResultsViewModel searchResultsViewModel = outboundFragment.getViewModelForSelectedTab();
                    SearchMode mode = searchResultsViewModel.getSearchMode();
                    int totalJourneys = searchResultsViewModel.getSearchTabMetadataDto().getValue().getResultsCount();
                    // Unlike the inbound branch, this reads the ordering mode without a null check
                    // on the container; an exception here is caught by the outer handler.
                    String rank = searchResultsViewModel.getSortViewModel().getSelectedOrderingContainer().getOrderingMode().name();

                    Price price = searchResultsViewModel.getSearchTabMetadataDto().getValue().getMinTabPrice();
                    long priceValueCents = price != null ? price.getCents() : 0;
                    journeyDetailsDto.setSelectedJourneyDetails(new SelectedJourneyDetailsDto(mode, totalJourneys, rank, (int) priceValueCents));

                    this.searchMetaDataViewModel.setOutboundJourneyCell(journeyDetailsDto, outboundFragment.getViewModelForSelectedTab().getSortViewModel().getSelectedOrderingContainer().getOrderingMode());
                    openSingleTripFragment(sharedElement, transitionKey);
                    // The summary comes from the selected outbound tab's view model and is sent
                    // with the clicked item for tracking.
                    SearchResultSummaryDto summary = searchResultsViewModel.createSearchResultSummaryContextIFExists().getSummaryDto();
                    SearchResultItemModel searchResultItemModel = new SearchResultItemModel(uuid, getUserContext(), journeyDetailsDto, searchParams, summary, searchMetadataDto.getSearchId(), mode.name(), mode, searchMetadataDto.isRoundTrip(), position, false);
                    this.mEventsAware.searchResultItemClicked(searchResultItemModel);

                }
            }
        } catch(Exception ex){
            Timber.e(ex, "Cell selected");
        }
    }

    @Override
    public void cellRouteDetailsClicked(JourneyDetailsDto journeyDetailsDto, CardView sharedElement, TransportMode transportMode, SrpRouteDetailsViewModel.FromPage fromPage, int position, SrpRouteDetailsViewModel.FromCell fromCell)
    {
        routeDetailsViewModel.openRouteDetails(null, null, searchMetadataDto, journeyDetailsDto, sharedElement, position, fromPage, fromCell);

        String tag = "com.ellaro.rosie.fragments.RouteDetailsFragment";
        SrpRouteDetailsFragment routeDetailsFragment = (SrpRouteDetailsFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if(routeDetailsFragment == null){
            routeDetailsFragment = SrpRouteDetailsFragment.newInstance();
        }

        if(!routeDetailsFragment.isAdded()){
            routeDetailsFragment.show(getSupportFragmentManager(), tag);
        }
    }

    private void closeRouteDetail(){
        // Must use the same tag as cellRouteDetailsClicked to find that dialog; it is dismissed
        // only if it is found and visible.
        String tag = "com.ellaro.rosie.fragments.RouteDetailsFragment";
        SrpRouteDetailsFragment routeDetailsFragment = (SrpRouteDetailsFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if(routeDetailsFragment != null && routeDetailsFragment.isVisible()){
            routeDetailsFragment.dismiss();
        }
    }

    @Override
    public void sortButtonClicked(SrpSortViewModel srpSortViewModel, DirectionDto directionDto)
    {
        // The sheet takes the tab's sort view model and the direction, so one sheet instance
        // serves both the outbound and inbound lists.
        sortFragment.openSheet(directionDto, getSupportFragmentManager(), srpSortViewModel);
    }

    @Override
    public void filterButtonClicked(SrpFiltersViewModel srpFiltersViewModel)
    {
        // The shared filters dialog is given the tapped list's filter model before each show.
        filtersFragment.updateModel(srpFiltersViewModel);
        filtersFragment.show(getSupportFragmentManager(), SrpFragment.class.getName());
        // Reported as a round trip only when an inbound list has been created and the back stack
        // is not empty, meaning the user is past the outbound step.
        boolean isRoundtripSelected = this.inboundFragment != null && getSupportFragmentManager().getBackStackEntryCount() > 0;
        mEventsAware.filterButtonClicked(uuid, isRoundtripSelected,this.searchMetadataDto.getSearchId());
    }

    @Override
    public void onMobileTicketHeaderClicked()
    {
        SrpDisclaimerFragment srpMobileTicketInfoFragment = SrpDisclaimerFragment.Companion.newInstance(DisclaimerType.MOBILE_TICKET);
        srpMobileTicketInfoFragment.show(getSupportFragmentManager(), "mobile_ticket");
    }

    @Override
    public void onLiveUpdateHeaderClicked()
    {
        SrpDisclaimerFragment.Companion.newInstance(DisclaimerType.LIVE_UPDATE)
                .show(getSupportFragmentManager(), SrpDisclaimerFragment.class.getName());
    }

    public void onStrikeHeaderClicked()
    {
        SearchResultsViewModel searchResultsViewModel = outboundFragment.getViewModelForSelectedTab();
        SrpStrikeInfoFragment srpStrikeInfoFragment = new SrpStrikeInfoFragment();
        Pair<List<JourneyDetailsDto>, List<Disclaimer>> searchResultModeAndDisclaimer
                = searchResultsViewModel.getJourneyDetailsListToDisplay().getValue();

        List<Disclaimer> disclaimers = searchResultModeAndDisclaimer.second;
        if (disclaimers != null && disclaimers.size() >= 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("disclaimer_key", disclaimers.get(0));
            srpStrikeInfoFragment.setArguments(bundle);
        }

        srpStrikeInfoFragment.show(getSupportFragmentManager(), SrpStrikeInfoFragment.class.getName());
    }

    @Override
    public void searchPageChanged(int position)
    {
        // Only records the tab index; nothing else on the page changes here.
        selectedTabPosition = position;
    }

    @Override
    public void onFragmentResume() {
        // onFragmentResume and onFragmentPause toggle isBCPAttached, which the Instant App
        // download button reads on each tap.
        isBCPAttached = true;
    }

    @Override
    public void onFragmentPause() {
        isBCPAttached = false;
    }

    @Override
    public void backToSearch()
    {
        // Closes the results page so the previous screen, if any, is shown again.
        finish();
    }

    public String getUuId()
    {
        return uuid;
    }

    @Override
    public void routeDetailButtonClicked(ArrayList<JourneyDetailsRouteCell> cells, JourneyDetailsDto journeyDetailsDto, int position, CardView sharedElement)
    {
        cellSelected(journeyDetailsDto, sharedElement, false, position);
    }

    @Override
    public void onSortItemClicked(SortByMode sortByMode)
    {
        // Picking a sort item only closes the sheet here; the sort mode itself is not read in this
        // method.
        closeSort();
    }

    public void closeSort(){
        // Closes the sort sheet only when it is open, so calling this when it is already closed
        // does nothing.
        if(sortFragment.isOpen()) {
            sortFragment.closeSheet();
        }
    }
    private void clearBackStack(){
        // popBackStackImmediate runs each pop synchronously, so the count drops every pass and the
        // loop ends with an empty back stack.
        while(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

}
