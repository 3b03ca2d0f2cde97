/*
 * Shows the results of one trip search as a three-tab pager (train, bus, flight) and layers
 * leg-details, inbound-results, map and bottom-sheet screens over it. onCreate reads the
 * destinations, passengers and tracking parameters from saved state or the intent, creates one
 * aggregator per search mode and builds the action bar; onPostCreate then attaches the pager
 * adapter and tab indicator. The search starts the first time an OnPageLoadedSuccessfully event
 * arrives, and onSearchSuccessful feeds the new search id into the aggregators and binders. State
 * is held in a set of flags (isBackPressValid, enableBackPress, isInboundOpen, isLegDetailsOpen,
 * isBottomSheetOpen, isMapOpen); event-bus handlers and the fragment helpers set them, and
 * backButtonStrategy and the one-shot layout listener read them to decide what to show or close.
 */
package com.ellaro.rosie.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.Session;
import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.internal.PositionAdapter;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.binder.MMResultsBinder;
import com.ellaro.rosie.contract.TabSlimJourneyBinder;
import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;
import com.ellaro.rosie.errormanagement.ErrorManagement;
import com.ellaro.rosie.event.SearchResultsEvent;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment;
import com.ellaro.rosie.fragment.ComparisonScreenFragment;
import com.ellaro.rosie.fragment.FiltersFragment;
import com.ellaro.rosie.fragment.InboundSearchResultsFragment;
import com.ellaro.rosie.fragment.LegDetailsFragment;
import com.ellaro.rosie.fragment.OutboundSearchResultsFragment;
import com.ellaro.rosie.fragment.RoundTripLegDetailsFragment;
import com.ellaro.rosie.fragment.RouteDetailsFragment;
import com.ellaro.rosie.fragment.TicketTypeFragment;
import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.ModeSelectionDto;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.UserVoiceContactLog;
import com.ellaro.rosie.model.internal.PagerChangedPositionDto;
import com.ellaro.rosie.model.internal.Position;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.rebateCards.RebateCard;
import com.ellaro.rosie.rebateCards.RebateGroupDto;
import com.ellaro.rosie.service.SearchInitializer;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.PageTimingModel;
import com.ellaro.rosie.tracking.model.SearchPageSelectedModel;
import com.ellaro.rosie.tracking.model.SearchPageViewModel;
import com.ellaro.rosie.tracking.model.SearchScreenCreatedModel;
import com.ellaro.rosie.ui.TabIndicatorSpringView;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.ui.animation.LayerEnablingAnimatorListener;
import com.ellaro.rosie.ui.cell.InternetErrorListener;
import com.ellaro.rosie.ui.view.BetterViewPager;
import com.ellaro.rosie.ui.view.CustomPageIndicator;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.userratings.UserRating;
import com.ellaro.rosie.userratings.UserRatingDialog;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.util.EspressoIdlingResource;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.viewmodel.FiltersViewModel;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;
import com.ellaro.rosie.viewpagerindicator.IconPagerAdapter;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.dto.PassengerDto;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.ws.SortBy;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.typesafe.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

import timber.log.Timber;

public class SearchResultsActivity extends BaseActivity
        implements FiltersFragment.BottomSheetFragmentListeners, OutboundSearchResultsFragment.SearchFinishedListener, RouteDetailsFragment.BottomSheetFragmentListeners, RouteDetailsFragment.RouteDetailButtonListener, SearchInitializer.SearchCompleteListener, InternetErrorListener {

    /**
     * Keeps the text before the first comma, then caps the result at 15 characters by keeping 12
     * and adding "...". For example, "Saint-Pierre-des-Corps, France" becomes
     * "Saint-Pierre-des-Corps" (22 chars) and then "Saint-Pierre...". Null or empty input is
     * returned as given, and any exception returns whatever the string had become by then.
     */
    public static String cityNameFromFullName(String input) {
        try {
            if (!Strings.isNullOrEmpty(input)) {
                int index = input.indexOf(",");
                // A comma at index 0 fails this test, so a name starting with a comma is not cut
                // here.
                if (index > 0) {
                    input = input.substring(0, index);
                }
                // 12 kept characters plus three dots is exactly 15, so a shortened name is never
                // longer than an uncut one of the maximum length.
                if (input.length() > 15) {
                    input = input.substring(0, 12) + "...";
                }
            }
        } catch (Exception ignore) {
        }
        return input;
    }

    /**
     * Splits the title at its first '-' and styles the part before and after it separately;
     * initTitle's titles contain " - ", so index is found. For "Berlin - Munich" the dash is at 7:
     * white covers 0..6 ("Berlin") and 8..end (" Munich"), while the space before the dash and the
     * dash itself keep the default colour.
     */
    public static Spannable makeTitleSpannable(Context context, String primaryTitle) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(primaryTitle);
        int index = primaryTitle.indexOf('-');
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1f), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The end is index - 1 rather than index, so the space just before the dash is left out of
        // the white span.
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, index - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), index + 1, primaryTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1f), index + 1, primaryTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), index + 1, primaryTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // Index 0 is unused: 1 train, 2 bus, 3 multimode, 4 multimode transit.
    final SearchResultsV5Aggregator[] mSlimTravelV5Datasources = new SearchResultsV5Aggregator[5];

    /**
     * Cleared by ExitDialogClickListener right after it finishes this activity.
     */
    boolean dialogOpen;
    public Config mConfig;
    /**
     * True while the tab list is the top screen. toggleResultsScreen sets it, the layout listener
     * uses it to push the detail frames off screen, and when it is true backButtonStrategy leaves
     * the activity.
     */
    boolean isBackPressValid = true;
    /**
     * Set to false when a result is clicked and restored by the single-trip or round-trip
     * animation-finished events; while false, the last branch of backButtonStrategy does nothing.
     */
    boolean enableBackPress = true;

    /**
     * Lets RequestPageAccess switch tabs at most once; it is saved and restored so a recreated
     * activity does not switch again.
     */
    boolean changeViewPager = false;
    @BindView(R.id.customPager)
    CustomPageIndicator customPagerIndicator;
    /**
     * Created in onPostCreate; onPause and onPostResume remove and add its spring listener.
     */
    TabIndicatorSpringView tabIndicatorSpringView;

    @BindView(R.id.tab_indicator_frame)
    LinearLayout tabIndicatorContainer;
    /**
     * Width of one tab in pixels, used by moveTabIndicator to place the sliding indicator.
     */
    private int tabIndicatorWidth;
    /**
     * -1 means no tab was restored; onRestoreInstanceState fills it and the layout listener
     * applies it to the pager.
     */
    int currentTab = -1;

    /**
     * Guards the search start in the OnPageLoadedSuccessfully handler, so repeated events start
     * only one search.
     */
    boolean isPageLoaded = false;
    /**
     * The default provider goes to the route-details view model and SearchInitializer; the
     * per-mode providers are chosen by requestSearchService.
     */
    Provider<SearchServiceV5Interface> searchServiceV5;
    Provider<SearchServiceV5Interface> searchServiceV5Train;
    Provider<SearchServiceV5Interface> searchServiceV5Bus;
    Provider<SearchServiceV5Interface> searchServiceV5Flight;
    /**
     * Created only in onSearchSuccessful, so the min-price getters need a successful search first.
     */
    TabSlimJourneyBinder busSlimJourneyBinder;
    TabSlimJourneyBinder trainSlimJourneyBinder;
    TabSlimJourneyBinder multimodeSlimJourneyBinder;

    Locale mLocale;

    Session mSession;
    ArrayList<SearchMode> blacklistedTabs = new ArrayList<>();
    /**
     * Null until onSearchSuccessful stores the id returned by the search initiation.
     */
    protected String mSearchId;
    TravelSearchPagerAdapter mPagerAdapter;
    @BindView(R.id.search_results_pager)
    public BetterViewPager mPager;
    /**
     * Filled by addPageScrollSubscriber, fed by PageChangeListener.onPageScrolled and unsubscribed
     * in onDestroy.
     */
    private List<Subscriber<PagerChangedPositionDto>> mPageScrollSubscribers;
    /**
     * True when either endpoint is outside Europe; onPostCreate then moves the pager off the first
     * tab.
     */
    private boolean notOptimizedCountry = false;

    /**
     * Index 0 is the departure and index 1 the arrival; many methods read both entries directly.
     * The arrival date may be empty, which initTitle checks.
     */
    protected ArrayList<QueryDestinationDto> mQueryDestinationDtos;
    protected ArrayList<PassengerDto> mPassengerDtos;
    private SearchInitiationResponseDto mSearchInitiationResponseDto;
    protected SearchTriggerEventParams searchParams;
    protected SearchParamsContextEventParams appboySearchParams;

    protected String uuid;
    /**
     * Baseline for getTTLValue's time-to-first-result figure.
     */
    private long creationTime;
    private boolean isRoundTrip;
    protected boolean isMapOpen = false;
    boolean isInboundOpen = false;
    protected boolean isLegDetailsOpen = false;
    protected boolean isBottomSheetOpen = false;
    /**
     * The single-trip or round-trip details fragment opened last; backButtonStrategy checks its
     * curtain view.
     */
    protected BaseLegDetailsFragment fragmentLegDetails;
    private OutboundSearchResultsFragment outboundSearchResultsFragment;
    /* New single Trip (Outband results) Design and Implementation*/
    @BindView(R.id.search_container)
    RelativeLayout searchContainer;
    @BindView(R.id.frame_single_trip)
    FrameLayout singleTripFrame;
    @BindView(R.id.frame_round_trip)
    FrameLayout roundTrip;
    /**
     * Measured height of searchContainer; it is the translation that keeps the map just below the
     * screen.
     */
    int screenHeight;
    /**
     * Moved down by screenHeight to hide it and animated back to 0 by toggleMap to show it.
     */
    @BindView(R.id.view_map)
    ComparisonScreenFragment comparisonScreenFragment;

    protected FiltersFragment filtersFragment;
    protected RouteDetailsFragment fragmentRouteDetails;
    protected TicketTypeFragment fragmentTicketType;
    private RouteDetailsViewModel routeDetailsViewModel;
    private OystrActionBar actionBar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds "From - To" from the shortened city names, a subtitle of one date or "date - date"
     * when the arrival side has a date, and a passenger count, all shown in a custom action bar.
     * It sets the actionBar field that onPostResume, showMapIcon and the filter callbacks use
     * later.
     */
    @SuppressLint("RestrictedApi")
    protected void initTitle() {

        String fromCity = cityNameFromFullName(mQueryDestinationDtos.get(0).getPosition().positionName);
        String toCity = cityNameFromFullName(mQueryDestinationDtos.get(1).getPosition().positionName);
        String title = fromCity + " - " + toCity;

        String subTitle = DatePrinter.prettyPrintDateLocalizedFormat(getResources(), mQueryDestinationDtos.get(0).getDate());
        if (!Strings.isNullOrEmpty(mQueryDestinationDtos.get(1).getDate())) {
            subTitle = subTitle + " - " + DatePrinter.prettyPrintDateLocalizedFormat(getResources(), mQueryDestinationDtos.get(1).getDate());
        }

        ActionBar actionbar = getSupportActionBar();
        if (null != actionbar) {
            actionbar.setDisplayHomeAsUpEnabled(false);
            actionbar.setDisplayShowCustomEnabled(true);
            actionbar.setDisplayShowHomeEnabled(false);
            actionbar.setDisplayShowTitleEnabled(false);
            actionbar.setDisplayUseLogoEnabled(false);
            actionbar.setHomeButtonEnabled(false);
            actionbar.setElevation(10);

            // The custom layout replaces the standard title; the toolbar insets are set to zero so
            // the view spans the full width.
            View mCustomView = getLayoutInflater().inflate(R.layout.oystr_action_bar, null);
            getSupportActionBar().setCustomView(mCustomView);
            Toolbar parent = (Toolbar) mCustomView.getParent();
            parent.setContentInsetsAbsolute(0, 0);

            this.actionBar = (OystrActionBar) getSupportActionBar().getCustomView();
            actionBar.setTitle(makeTitleSpannable(this, title));
            actionBar.setSubtitle(subTitle);
            // Concatenation turns the count into text, e.g. two passengers gives "2".
            actionBar.setSubtitlePassenger("" + mPassengerDtos.size());
        }
    }

    /**
     * Goes through each rebate group in the session, looks up the card selected for that group's
     * provider, and copies its id, provider and group name into a new card. Groups with no
     * selected card are skipped, and a null group list gives an empty list.
     */
    public List<RebateCard> getSelectedRebates() {
        List<RebateCard> selectedRebates = new ArrayList<>();
        List<RebateGroupDto> rebateGroupDtos = mSession.getRebateCards();
        if (rebateGroupDtos != null) {
            for (RebateGroupDto rebateGroup : rebateGroupDtos) {
                // The session holds the current model.RebateCard; the leg details take this older form.
                com.ellaro.rosie.model.RebateCard sessionCard = mSession.getSelectedRebateCard(rebateGroup.getServiceProvider());
                if (sessionCard != null) {
                    RebateCard selectedCard = new RebateCard();
                    selectedCard.setId(sessionCard.getId());
                    selectedCard.setProvider(sessionCard.getProvider());
                    selectedCard.setGroupName(sessionCard.getGroupName());
                    selectedRebates.add(selectedCard);
                }
            }
        }
        return selectedRebates;
    }


    /**
     * Fills the DTO with the search id, uuid, selected rebates, and the departure and arrival
     * country codes and position ids (ids turned into strings) from entries 0 and 1. The DTO's
     * round-trip flag then picks between the single-trip details and the inbound results list,
     * both with a fade-in animation.
     */
    public void makeLegDetailsFragment(LegDetailsDto legDetailsDto) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slow_fade_in, 0);
        legDetailsDto.setSearchId(mSearchId);
        legDetailsDto.setUuid(uuid);
        legDetailsDto.setRebates(getSelectedRebates());
        legDetailsDto.setDepartureCountryCode(mQueryDestinationDtos.get(0).getPosition().countryCode);
        legDetailsDto.setDeparturePositionID("" + mQueryDestinationDtos.get(0).getPosition().positionId);
        legDetailsDto.setArrivalCountryCode(mQueryDestinationDtos.get(1).getPosition().countryCode);
        legDetailsDto.setArrivalPositionID("" + mQueryDestinationDtos.get(1).getPosition().positionId);
        if (!legDetailsDto.isRoundTrip()) {
            openSingleTripFragment(legDetailsDto, fragmentManager, fragmentTransaction);
        } else {
            openInboundResultFragment(legDetailsDto, fragmentManager, fragmentTransaction);
        }


    }

    /**
     * Fills the DTO like makeLegDetailsFragment, marks a bottom sheet as open, and hands
     * everything to the route-details view model; any exception is only printed, so
     * isBottomSheetOpen can stay true after a failure.
     */
    public void openRouteDetails(ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys, ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys,
                                 LegDetailsDto legDetailsDto, JourneyOverviewCellViewModel cellViewModel, int cellPosition, RouteDetailsViewModel.FromPage fromPage) {
        legDetailsDto.setSearchId(mSearchId);
        legDetailsDto.setUuid(uuid);
        legDetailsDto.setRebates(getSelectedRebates());

        legDetailsDto.setArrivalPositionID("" + mQueryDestinationDtos.get(1).getPosition().positionId);
        legDetailsDto.setArrivalCountryCode(mQueryDestinationDtos.get(1).getPosition().countryCode);
        legDetailsDto.setDeparturePositionID("" + mQueryDestinationDtos.get(0).getPosition().positionId);
        legDetailsDto.setDepartureCountryCode(mQueryDestinationDtos.get(0).getPosition().countryCode);
        try {
            isBottomSheetOpen = true;
            legDetailsDto.setUuid(uuid);
            routeDetailsViewModel.openRouteDetails(arrayOutboundJourneys, arrayInboundJourneys, searchParams, legDetailsDto, cellViewModel, cellPosition, fromPage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fragmentTicketType exists only if initBottomSheetFragments ran, which onCreate does only
     * when route details are enabled.
     */
    public void openTicketType() {
        isBottomSheetOpen = true;
        fragmentTicketType.openSheet();
    }

    /**
     * True closes the sheet at once (CLOSE_NOW), false animates the close (CLOSE_ANIMATE).
     */
    public void closeRouteDetails(boolean closeNow) {
        isBottomSheetOpen = false;
        routeDetailsViewModel.updateState(closeNow ? RouteDetailsViewModel.States.CLOSE_NOW : RouteDetailsViewModel.States.CLOSE_ANIMATE);
    }

    /**
     * Creates fresh route-details and ticket-type fragments and puts them in their containers in
     * one committed transaction. The filters fragment is not created here but found in the layout
     * by id.
     */
    protected void initBottomSheetFragments() {
        fragmentRouteDetails = RouteDetailsFragment.newInstance();
        fragmentTicketType = TicketTypeFragment.newInstance();
        filtersFragment = (FiltersFragment) getSupportFragmentManager().findFragmentById(R.id.filters_fragment);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.route_details_container, fragmentRouteDetails, "com.ellaro.rosie.fragments.RouteDetailsFragment");
        fragmentTransaction.replace(R.id.ticket_type_container, fragmentTicketType, "com.ellaro.rosie.fragments.TicketTypeFragment");
        fragmentTransaction.commit();
    }

    /**
     * Reuses a details fragment already registered under the tag and refreshes it; otherwise it
     * adds a new one to the back stack. The transaction is committed only in that second case, and
     * removeLegDetailsFragment later pops that entry.
     */
    public void openSingleTripFragment(LegDetailsDto legDetailsDto, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        try {
            isLegDetailsOpen = true;
            legDetailsDto.setUuid(uuid);
            fragmentLegDetails = (BaseLegDetailsFragment) fragmentManager.findFragmentByTag("com.ellaro.rosie.fragments.LegDetailsFragment");
            if (fragmentLegDetails != null) {
                fragmentLegDetails.refreshLegDetails(legDetailsDto);
            } else {

                fragmentLegDetails = LegDetailsFragment.newInstance(searchParams, legDetailsDto, appboySearchParams);
                fragmentTransaction.replace(R.id.frame_single_trip, fragmentLegDetails, "com.ellaro.rosie.fragments.LegDetailsFragment");
                fragmentTransaction.addToBackStack("com.ellaro.rosie.fragments.LegDetailsFragment");
                fragmentTransaction.commit();
            }
            // The map icon stays hidden while leg details are on screen.
            showMapIcon(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the inbound list open and tells the filters view model, so filters apply to the
     * inbound direction. It then refreshes an existing inbound fragment or adds a new one in the
     * single-trip frame on the back stack.
     */
    public void openInboundResultFragment(LegDetailsDto legDetailsDto, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        legDetailsDto.setSearchId(mSearchId);
        isInboundOpen = true;
        getFiltersViewModel().updateInbound(isInboundOpen);
        legDetailsDto.setUuid(uuid);
        Fragment inboundResultsFragment = fragmentManager
                .findFragmentByTag("com.ellaro.rosie.fragments.InboundSearchResultsFragment");
        if (inboundResultsFragment != null) {
            ((InboundSearchResultsFragment) inboundResultsFragment).refreshInboundResults(legDetailsDto);
        } else {
            fragmentTransaction.replace(R.id.frame_single_trip,
                    InboundSearchResultsFragment.newInstance(legDetailsDto, searchParams),
                    "com.ellaro.rosie.fragments.InboundSearchResultsFragment");
            fragmentTransaction.addToBackStack("com.ellaro.rosie.fragments.InboundSearchResultsFragment");
            fragmentTransaction.commit();
        }

    }

    /**
     * Round-trip version of the details opener: it fills the DTO itself and uses the round-trip
     * frame and tag, so it can run on an event without makeLegDetailsFragment.
     */
    public void openRoundtripFragment(LegDetailsDto legDetailsDto, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        isLegDetailsOpen = true;

        legDetailsDto.setUuid(uuid);
        legDetailsDto.setSearchId(mSearchId);
        legDetailsDto.setRebates(getSelectedRebates());
        legDetailsDto.setArrivalPositionID("" + mQueryDestinationDtos.get(1).getPosition().positionId);
        legDetailsDto.setArrivalCountryCode(mQueryDestinationDtos.get(1).getPosition().countryCode);
        legDetailsDto.setDeparturePositionID("" + mQueryDestinationDtos.get(0).getPosition().positionId);
        legDetailsDto.setDepartureCountryCode(mQueryDestinationDtos.get(0).getPosition().countryCode);
        fragmentLegDetails = (BaseLegDetailsFragment) fragmentManager.findFragmentByTag("com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
        if (fragmentLegDetails != null) {

            fragmentLegDetails.refreshLegDetails(legDetailsDto);
        } else {
            fragmentLegDetails = RoundTripLegDetailsFragment.newInstance(searchParams, legDetailsDto, appboySearchParams);
            fragmentTransaction.replace(R.id.frame_round_trip, fragmentLegDetails, "com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
            fragmentTransaction.addToBackStack("com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
            fragmentTransaction.commit();
        }
        showMapIcon(false);
    }


    /**
     * Pops one back-stack entry if an inbound fragment is present, which relies on the inbound
     * fragment being the top entry.
     */
    public void removeInboundFragment() {
        Fragment inboundResultsFragment = getSupportFragmentManager()
                .findFragmentByTag("com.ellaro.rosie.fragments.InboundSearchResultsFragment");
        if (inboundResultsFragment != null) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Clears both flags before anything else, so they are reset even when no details fragment is
     * found. It pops at most one entry, trying the single-trip tag first and then the round-trip
     * tag.
     */
    public void removeLegDetailsFragment() {
        try {
            isLegDetailsOpen = false;
            isBottomSheetOpen = false;
            Fragment fragmentLegDetails = getSupportFragmentManager().findFragmentByTag("com.ellaro.rosie.fragments.LegDetailsFragment");
            if (fragmentLegDetails != null) {

                getSupportFragmentManager().popBackStack();
            } else {
                Fragment fragmentRoundtripLegDetails = getSupportFragmentManager().findFragmentByTag("com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
                if (fragmentRoundtripLegDetails != null) {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getSearchId() {
        return mSearchId;
    }

    /**
     * Sends the price to the route-details view model and to every attached outbound results
     * fragment; the pager keeps all tabs alive, so this normally reaches each tab.
     */
    @SuppressLint("RestrictedApi")
    public void updatePrice(Price price) {
        routeDetailsViewModel.updatePrice(price);

        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof OutboundSearchResultsFragment) {
                ((OutboundSearchResultsFragment) f).updatePrice(price);
            }
        }
    }

    public int getPassngerCount() {
        return mPassengerDtos.size();
    }

    /**
     * Injection must run before the providers and mConfigService are used below. Saved state is
     * preferred over intent extras, and the aggregators must exist before initTitle and before any
     * data source is requested.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime(
                "com.ellaro.rosie.activity.SearchResultsActivity");

        super.onCreate(savedInstanceState);
        super.createAndInject(R.layout.activity_search_results);
        // In test mode this marks the idling resource busy so UI tests wait.
        if (mTestMode) {
            Log.d("EspressoIdlingResource", " SearchResultsActivity increment ");
            EspressoIdlingResource.increment();
        }
        this.routeDetailsViewModel = ViewModelProviders.of(this).get(RouteDetailsViewModel.class);
        routeDetailsViewModel.setSearchServiceV5(searchServiceV5);

        // The window animation comes from the starting intent, with a slide style as the default.
        int animStyle = this.getIntent().getIntExtra("com.ellaro.rosie.activity.WindowAnimationKey", R.style.window_slide_left_bottom);
        this.getWindow().setWindowAnimations(animStyle);
        Timber.d("makeV5SlimObservable resetting to 0");

        // When route details are disabled, filtersFragment, fragmentRouteDetails and
        // fragmentTicketType stay null, which is why the back and filter paths check for null.
        if (mConfigService.enableRouteDetails()) {
            initBottomSheetFragments();
        }
        // Only registers a listener here; the sizing runs after the first layout, when
        // onRestoreInstanceState has already restored the flags it reads.
        setSingleTripContainerHeight();

        this.mPageScrollSubscribers = Lists.newArrayList();

        final Bundle intentExtras = getIntent().getExtras();
        // The keys match the ones onSaveInstanceState writes, so either bundle can be read the
        // same way.
        final Bundle extras = (savedInstanceState == null) ? intentExtras : savedInstanceState;
        this.mQueryDestinationDtos = extras.getParcelableArrayList("com.ellaro.rosie.activity.QueryDestinationsKey");
        this.mPassengerDtos = extras.getParcelableArrayList("com.ellaro.rosie.activity.PassengersKey");
        this.searchParams = extras.getParcelable("search_parameters");
        this.appboySearchParams = extras.getParcelable("appboy_search_parameters");
        this.isPageLoaded = false;
        this.isRoundTrip = extras.getBoolean("isRoundTrip");
        this.uuid = extras.getString("com.ellaro.rosie.activity.uuid");
        creationTime = System.currentTimeMillis();
        // Slot 0 stays null; each slot is fixed to the mode the field comment lists, and
        // requestDataSourceV5 uses the same mapping.
        this.mSlimTravelV5Datasources[1] = new SearchResultsV5Aggregator(SearchMode.directtrain);
        this.mSlimTravelV5Datasources[2] = new SearchResultsV5Aggregator(SearchMode.directbus);
        this.mSlimTravelV5Datasources[3] = new SearchResultsV5Aggregator(SearchMode.multimode);
        this.mSlimTravelV5Datasources[4] = new SearchResultsV5Aggregator(SearchMode.multimode_transit);

        initTitle();

        // Starts on the outbound direction with both outbound and inbound filters reset.
        FiltersViewModel model = getFiltersViewModel();
        model.updateInbound(false);
        model.resetFilters(false);
        model.resetFilters(true);
    }

    /**
     * ViewModelProviders returns the same instance for this activity on each call, so every caller
     * shares one filters state.
     */
    private FiltersViewModel getFiltersViewModel() {
        return ViewModelProviders.of(this).get(FiltersViewModel.class);
    }

    /**
     * Once the container has a real height, this sizes the single-trip and round-trip frames to
     * fill it below the tab indicator, hides them or the map by translation, and restores the tab,
     * results-screen and map state. For example, a 1600 px container, 120 px indicator and 200 px
     * padding give a 1280 px frame.
     */
    private void setSingleTripContainerHeight() {
        searchContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing itself makes this run once; if it ran on every layout it would hide the
                // open frames again.
                v.removeOnLayoutChangeListener(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) singleTripFrame.getLayoutParams();
                screenHeight = searchContainer.getHeight();
                comparisonScreenFragment.setTranslationY(screenHeight);

                float pixels;
                // The bottom padding is larger or smaller depending on whether route details, and
                // so the bottom sheets, are enabled.
                if (!mConfigService.enableRouteDetails()) {
                    pixels = SearchResultsActivity.this.getResources().getDimension(R.dimen.padding_search_bottom);
                } else {
                    pixels = SearchResultsActivity.this.getResources().getDimension(R.dimen.padding_search_bottom_route_details);
                }


                float pixelsRoundTrip = SearchResultsActivity.this.getResources().getDimension(R.dimen.padding_search_bottom_round_trip);

                params.height = (int) (searchContainer.getHeight() - customPagerIndicator.getHeight() - pixels);
                singleTripFrame.setLayoutParams(params);

                RelativeLayout.LayoutParams paramsRound = (RelativeLayout.LayoutParams) roundTrip.getLayoutParams();
                paramsRound.height = (int) (searchContainer.getHeight() - customPagerIndicator.getHeight() - pixelsRoundTrip);
                roundTrip.setLayoutParams(paramsRound);

                // While the tab list is the top screen, both detail frames sit one full height
                // below view.
                if (isBackPressValid) {
                    singleTripFrame.setTranslationY(v.getHeight());
                    roundTrip.setTranslationY(v.getHeight());
                }

                // The round-trip frame is also hidden whenever the inbound list is not open, even
                // when back-press is not valid.
                if (!isInboundOpen) {
                    roundTrip.setTranslationY(v.getHeight());
                }
                if (currentTab != -1) {
                    mPager.setCurrentItem(currentTab);

                }
                // Reapplies the pager and indicator translations and the swipe lock for the
                // restored flag.
                toggleResultsScreen(isBackPressValid);
                // A restored open map is animated to translation 0; the map icon is then shown
                // only if the map is closed.
                if (isMapOpen) {
                    toggleMap(0, true);
                }
                showMapIcon(!isMapOpen);
            }
        });
    }


    /**
     * Pairs each aggregator slot with the indicator's observer for the same mode, so results flow
     * into the matching tab header. Slot 4 (transit) gets no binder.
     */
    public void initTabSlimJourneyBinders() {
        this.busSlimJourneyBinder = new TabSlimJourneyBinder(this, SearchMode.directbus);
        this.trainSlimJourneyBinder = new TabSlimJourneyBinder(this, SearchMode.directtrain);
        this.multimodeSlimJourneyBinder = new TabSlimJourneyBinder(this, SearchMode.multimode);
        this.busSlimJourneyBinder
                .setDatasource(
                        this.mSlimTravelV5Datasources[2],
                        this.customPagerIndicator.getObserverBus()
                );
        this.trainSlimJourneyBinder
                .setDatasource(
                        this.mSlimTravelV5Datasources[1],
                        this.customPagerIndicator.getObserverTrain()
                );
        this.multimodeSlimJourneyBinder
                .setDatasource(
                        this.mSlimTravelV5Datasources[3],
                        this.customPagerIndicator.getObserverMultimode()
                );
    }

    /**
     * Saves the same keys that onCreate and onRestoreInstanceState read back; the current tab is
     * taken from the pager.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("com.ellaro.rosie.activity.QueryDestinationsKey", this.mQueryDestinationDtos);
        outState.putParcelableArrayList("com.ellaro.rosie.activity.PassengersKey", this.mPassengerDtos);
        outState.putParcelable("search_parameters", this.searchParams);
        outState.putParcelable("appboy_search_parameters", this.appboySearchParams);
        outState.putParcelable("com.ellaro.rosie.activity.searchDtoKey", mSearchInitiationResponseDto);
        outState.putBoolean("com.ellaro.rosie.activity.BackPressValid", isBackPressValid);
        outState.putBoolean("com.ellaro.rosie.activity.BackPressEnabled", enableBackPress);
        outState.putInt("com.ellaro.rosie.activity.current_selected_tab", mPager.getCurrentItem());
        outState.putBoolean("isRoundTrip", isRoundTrip);
        outState.putBoolean("isInboundOpen", isInboundOpen);
        outState.putBoolean("isViewPagerOpen", changeViewPager);
        outState.putString("com.ellaro.rosie.activity.uuid", uuid);
        outState.putBoolean("isMapOpen", isMapOpen);
        outState.putBoolean("isLegDetailsOpen", isLegDetailsOpen);
        super.onSaveInstanceState(outState);
    }

    /**
     * Android calls this after onStart and before onPostCreate, so the restored flags are in place
     * before the pager setup and the layout listener run.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            isMapOpen = savedInstanceState.getBoolean("isMapOpen");
            isLegDetailsOpen = savedInstanceState.getBoolean("isLegDetailsOpen");
            this.mQueryDestinationDtos = savedInstanceState.getParcelableArrayList("com.ellaro.rosie.activity.QueryDestinationsKey");
            this.mPassengerDtos = savedInstanceState.getParcelableArrayList("com.ellaro.rosie.activity.PassengersKey");
            this.isBackPressValid = savedInstanceState.getBoolean("com.ellaro.rosie.activity.BackPressValid");
            this.mSearchInitiationResponseDto = savedInstanceState.getParcelable("com.ellaro.rosie.activity.searchDtoKey");
            this.enableBackPress = savedInstanceState.getBoolean("com.ellaro.rosie.activity.BackPressEnabled");
            this.currentTab = savedInstanceState.getInt("com.ellaro.rosie.activity.current_selected_tab");
            this.isInboundOpen = savedInstanceState.getBoolean("isInboundOpen");
            // The filters view model must follow the restored inbound state, or it would keep the
            // outbound setting applied in onCreate.
            getFiltersViewModel().updateInbound(isInboundOpen);
            this.uuid = savedInstanceState.getString("com.ellaro.rosie.activity.uuid");
            this.changeViewPager = savedInstanceState.getBoolean("isViewPagerOpen");
            this.searchParams = savedInstanceState.getParcelable("search_parameters");
            this.appboySearchParams = savedInstanceState.getParcelable("appboy_search_parameters");
        }
    }


    /**
     * Builds the three-tab pager and indicator, sizes the indicator, picks a starting tab for
     * non-European trips, schedules an optional rating dialog and posts the tab height. Setup
     * exceptions are only printed, and super.onPostCreate runs either way.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        try {
            mPagerAdapter = new TravelSearchPagerAdapter(getSupportFragmentManager(), getPrefferedModes());
            customPagerIndicator.setPrefferedModes(getPrefferedModes());
            tabIndicatorContainer.setWeightSum(getPrefferedModes().size());
            // An offscreen limit equal to the tab count keeps every tab's fragment alive, so
            // updatePrice reaches each of them.
            mPager.setOffscreenPageLimit(getPrefferedModes().size());
            mPager.setAdapter(mPagerAdapter);
            this.customPagerIndicator.setViewPager(mPager);
            ViewCompat.setElevation(tabIndicatorContainer, 10);
            ViewCompat.setElevation(customPagerIndicator, 10);
            this.tabIndicatorSpringView = new TabIndicatorSpringView(findViewById(R.id.tab_indicator));

            // Example: a 1080 px wide portrait screen gives 1080 / 3 = 360 px per tab.
            int tabPagerWidth = ViewUtil.screenWidthInPixels(this);
            if (ViewUtil.isLandscape(getResources())) {
                // Subtract padding for Landscape mode
                tabPagerWidth -= ViewUtil.dpToPx(SearchResultsActivity.this,
                        (int) getResources().getDimension(R.dimen.search_margin_sides));
            }
            tabIndicatorWidth = tabPagerWidth / getPrefferedModes().size();
            mPager.setOnPageChangeListener(new PageChangeListener());
            this.notOptimizedCountry = !mQueryDestinationDtos.get(0).getPosition().inEurope
                    || !mQueryDestinationDtos.get(1).getPosition().inEurope;

            // ViewPager clamps index 3 to the last of the three tabs, so this opens the flight
            // tab.
            if (notOptimizedCountry) {
                mPager.setCurrentItem(3, true);
            }

            // The rating helper decides whether a dialog is due. If one is returned, it is shown
            // after the configured delay, only if the activity is not finishing, and a
            // BadTokenException from a gone window is logged instead of thrown.
            final Optional<UserRatingDialog> d = UserRating.appLaunch(this, uuid,
                    isRoundTrip ? "search_inbound" : "search_outbound", mEventsAware, android.preference.PreferenceManager.getDefaultSharedPreferences(this));
            if (d.isPresent()) {

                mPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            try {
                                d.get().show();
                            } catch (WindowManager.BadTokenException ex) {
                                Timber.e("activity is not running", ex);
                            } catch (Throwable throwable) {
                                Timber.e("un-expected Throwable ", throwable);
                            }
                        }
                    }
                }, getResources().getInteger(R.integer.user_rating_dialog_delay));
            }
            postTabHeight();

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPostCreate(savedInstanceState);
    }

    /**
     * Returns a new list on every call in a fixed order (train, bus, flight);
     * getSearchModeFromPosition and getSearchModeInString use the same order for positions 0 to 2.
     */
    private ArrayList<ModeSelectionDto> getPrefferedModes() {
        ArrayList<ModeSelectionDto> arrayList = new ArrayList<>();
        arrayList.add(new ModeSelectionDto(ModeSelectionDto.MODESELECTION.TRAIN, true));
        arrayList.add(new ModeSelectionDto(ModeSelectionDto.MODESELECTION.BUS, true));
        arrayList.add(new ModeSelectionDto(ModeSelectionDto.MODESELECTION.FLIGHT, true));
        return arrayList;
    }

    /**
     * Removes the filter observers, disconnects aggregator slots 1 to 4 (slot 0 is null),
     * unsubscribes any page-scroll subscriber still active, and releases the map view before the
     * activity goes.
     */
    @Override
    public void onDestroy() {
        getFiltersViewModel().getAllOutboundFilters().removeObservers(this);
        getFiltersViewModel().getAllInboundFilters().removeObservers(this);
        int i;
        for (i = 1; i < mSlimTravelV5Datasources.length; i++) {
            mSlimTravelV5Datasources[i].disconnect();
        }
        for (i = 0; i < mPageScrollSubscribers.size(); i++) {
            if (!mPageScrollSubscribers.get(i).isUnsubscribed()) {
                mPageScrollSubscribers.get(i).unsubscribe();
            }
        }
        comparisonScreenFragment.removeView();
        super.onDestroy();
    }

    /**
     * Posting to the view delays the read until after layout, when the indicator has a real height
     * to report on the event bus.
     */
    private void postTabHeight() {
        customPagerIndicator.post(new Runnable() {
            @Override
            public void run() {
                eventBus.post(new SearchResultsEvent.OnTabHeightCalclulated(
                        customPagerIndicator.getHeight()
                ));
            }
        });
    }

    /**
     * Maps a mode to its aggregator slot and returns absent for modes with no slot. The transit
     * slot gets its observable on first request, only if the transit switch is enabled, using the
     * flight service with the opposite of the default transit flag used for the multimode slot.
     */
    public Optional<SearchResultsV5Aggregator> requestDataSourceV5(final SearchMode searchMode) {
        final Optional<SearchResultsV5Aggregator> optional;

        switch (searchMode) {
            case directbus:
                optional = Optional.of(this.mSlimTravelV5Datasources[2]);
                break;
            case directtrain:
                optional = Optional.of(this.mSlimTravelV5Datasources[1]);
                break;
            case multimode:
                optional = Optional.of(this.mSlimTravelV5Datasources[3]);
                break;
            case multimode_transit:
                SearchResultsV5Aggregator dataSource = this.mSlimTravelV5Datasources[4];
                if (dataSource.getSearchResultObservable() == null
                        && this.mConfigService.isTransitSwitchEnabled()) {
                    final SearchServiceV5Interface serviceInterfaceV5 = this.searchServiceV5Flight.get();
                    Timber.i("TRANSIT created a new observable");
                    dataSource
                            .setSearchInterface(serviceInterfaceV5)
                            .setSearchResultObservable(
                                    serviceInterfaceV5.fetchSlimTravelV5(
                                            mSearchId,
                                            SegmentType.flight,
                                            DirectionDto.outbound,
                                            QueryMode.none,
                                            SortVariant.ALL,
                                            SortBy.updateTime,
                                            null,
                                            !mConfigService.getDefaultTransitSwitchState(),
                                            new Long(0),
                                            new Long(50)
                                    ).doOnError(new onSearchError(false))
                            );
                }
                optional = Optional.of(dataSource);
                break;

            default:
                optional = Optional.absent();
                break;
        }
        return optional;
    }

    /**
     * Multimode and transit both use the flight provider; any other mode falls back to the default
     * provider.
     */
    public Provider<SearchServiceV5Interface> requestSearchService(final SearchMode searchMode) {
        final Provider<SearchServiceV5Interface> service;
        switch (searchMode) {
            case directbus:
                service = this.searchServiceV5Bus;
                break;
            case directtrain:
                service = this.searchServiceV5Train;
                break;
            case multimode:
                service = this.searchServiceV5Flight;
                break;
            case multimode_transit:
                service = this.searchServiceV5Flight;
                break;
            default:
                service = this.searchServiceV5;
                break;
        }
        return service;
    }

    public Optional<SearchResultsV5Aggregator> getTransitDataSource() {
        return requestDataSourceV5(SearchMode.multimode_transit);
    }

    /** A results list's connection failed: the no-connection notice over the search bar. */
    @Override
    public void onConnectionError(Throwable tr) {
        Timber.w(tr, "results connection error");
        ToastManager.INSTANCE.showNoInternetConnectionDismiss(searchContainer, false);
    }

    /** Keeps the search mode whose tab found nothing, once. */
    public void blacklistSelectedTab(SearchMode searchMode) {
        if (!blacklistedTabs.contains(searchMode)) {
            blacklistedTabs.add(searchMode);
        }
    }

    /**
     * RxJava doOnError only adds this side effect, so the error still reaches the subscribers. The
     * handler writes a detailed error log to the session and calls handleSearchError, and catches
     * its own exceptions so it never throws.
     */
    private class onSearchError implements Action1<Throwable> {
        final boolean shouldFinishActivity;

        public onSearchError(boolean shouldFinishActivity) {
            this.shouldFinishActivity = shouldFinishActivity;
        }

        @Override
        public void call(final Throwable throwable) {
            try {
                Timber.d("fetchSlimTravels error channel ", throwable);
                String exceptionAsString = ErrorManagement.getDetailedErrorMessage(
                        SearchResultsActivity.this, mSearchId, mQueryDestinationDtos, mPassengerDtos, throwable);
                mSession.addLog(new UserVoiceContactLog(mSearchId, exceptionAsString));
                SearchResultsActivity.this.handleSearchError(shouldFinishActivity);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * positionInPager is one-based here (getItem passes position + 1), and the searchModeId
     * parameter carries the search id. The raw arrival position is passed before the raw departure
     * position.
     */
    private OutboundSearchResultsFragment makeFragment(final String searchMode, final int positionInPager, String searchModeId, boolean isRoundTrip) {
        SearchTriggerEventParams searchTriggerEventParams = searchParams;
        final Position departurePosition = new PositionAdapter(mQueryDestinationDtos.get(0).getPosition()).transform();
        final Position arrivalPosition = new PositionAdapter(mQueryDestinationDtos.get(1).getPosition()).transform();
        return OutboundSearchResultsFragment.newInstance(searchTriggerEventParams,
                mSearchId, searchMode, departurePosition, arrivalPosition,
                mQueryDestinationDtos.get(1).getPosition(), mQueryDestinationDtos.get(0).getPosition(),
                mQueryDestinationDtos.get(0).getDate(), mQueryDestinationDtos.get(1).getDate(),
                mPassengerDtos.size(), positionInPager, mLocale, searchModeId, isRoundTrip);
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
     * outboundSearchResultsFragment holds the tab created most recently, not necessarily the
     * visible one.
     */
    public class TravelSearchPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        private ArrayList<ModeSelectionDto> stringMode;

        public TravelSearchPagerAdapter(final FragmentManager fm, ArrayList<ModeSelectionDto> stringMode) {
            super(SearchResultsActivity.this.getSupportFragmentManager());
            this.stringMode = stringMode;
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab fragment reports connection failures back to this activity through
            // onConnectionError.
            outboundSearchResultsFragment = SearchResultsActivity.this.makeFragment(
                    this.stringMode.get(position).getModeName().searchString, position + 1, mSearchId, isRoundTrip)
                    .setInternetErrorListener(SearchResultsActivity.this);
            return outboundSearchResultsFragment;
        }

        @Override
        public int getContentDescriptionResId(final int index) {
            return this.stringMode.get(index).getModeName().contentDesciptionStringId;
        }

        @Override
        public int getCount() {
            return this.stringMode.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return null;
        }
    }

    /**
     * Adds back the spring listener that onPause removed, logs a page view, and points the action
     * bar's back icon at backButtonStrategy; the actionBar field set in initTitle must exist by
     * now.
     */
    protected void onPostResume() {
        super.onPostResume();
        if (null != this.tabIndicatorSpringView) this.tabIndicatorSpringView.addSpringListener();
        mEventsAware.searchResultsPageView(
                new SearchPageViewModel(
                        uuid,
                        mLocale,
                        mQueryDestinationDtos.get(0).getPosition(),
                        mQueryDestinationDtos.get(1).getPosition(),
                        mQueryDestinationDtos.get(0).getDate(),
                        mQueryDestinationDtos.get(1).getDate(),
                        mPassengerDtos.size(),
                        settingsService.retrieveSelectedCardID())
        );
        this.actionBar.getLeftIcon().setVisibility(View.VISIBLE);
        this.actionBar.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButtonStrategy();
            }
        });
    }

    /**
     * Rebinds the map-icon click handler on every call. A click hides the filter, opens the map
     * and hides the icon. Hiding uses alpha 0 and disabled rather than visibility, so the icon
     * keeps its space in the bar.
     */
    public void showMapIcon(boolean shdShow) {

        this.actionBar.getMapIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldShowFilter(false);
                toggleMap(0, true);
                View map = actionBar.getMapIcon();
                map.setAlpha(0f);
                map.setEnabled(false);
            }
        });

        View map;
        if (shdShow) {
            map = actionBar.getMapIcon();
            map.setAlpha(1f);
            map.setEnabled(true);
        } else {
            map = actionBar.getMapIcon();
            map.setAlpha(0f);
            map.setEnabled(false);
        }
    }

    /**
     * tabIndicatorSpringView is created in onPostCreate, so this assumes setup got that far.
     */
    protected void onPause() {
        super.onPause();
        this.tabIndicatorSpringView.removeSpringListener();
    }


    /**
     * Closes the top layer first, in this order: route-details sheet, ticket-type sheet, filters
     * sheet, map, details curtain, then either leaves the activity or closes leg details or the
     * inbound list. In the last case the fragment is popped 300 ms after the close events are
     * posted.
     */
    public  void backButtonStrategy(){
        if(routeDetailsViewModel.getState().getValue()== RouteDetailsViewModel.States.OPEN) {
            closeRouteDetails(true);
        } else if(fragmentTicketType != null && fragmentTicketType.isOpen()){
            fragmentTicketType.closeSheet();
        } else if(filtersFragment != null && filtersFragment.isOpen()){
            filtersFragment.closeSheet();
        } else if (isMapOpen) {
            showMapIcon(true);
            toggleMap(screenHeight, false);
            // Announces the current tab again after the map closes.
            eventBus.post(new SearchResultsEvent.ResultsTabChanged(this.getSelectedSearchMode()));
        } else if ((fragmentLegDetails!=null && fragmentLegDetails.getCurtainView()!=null && fragmentLegDetails.getCurtainView().isOpened())) {

            fragmentLegDetails.getCurtainView().hide();
        } else if (this.isBackPressValid) {
            super.onBackPressed();
            // Resets the static transit flag after leaving, so the next search starts from the
            // configured default.
            resetTransitSwitchState();
        } else if (this.enableBackPress) {
            if (isRoundTrip) {
                // On a round trip with details or a sheet open, back returns to the inbound list,
                // so isInboundOpen is set back to true.
                if (isLegDetailsOpen || isBottomSheetOpen) {
                    isLegDetailsOpen = false;
                    isBottomSheetOpen = false;
                    showMapIcon(true);
                    isInboundOpen = true;
                    getFiltersViewModel().updateInbound(isInboundOpen);
                    eventBus.post(new SearchResultsEvent.CloseInboundView(true));
                    eventBus.post(new SearchResultsEvent.UnsubscribeResults());
                    customPagerIndicator.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            removeLegDetailsFragment();
                        }
                    }, 300);
                } else {
                    showMapIcon(true);
                    mEventsAware.searchResultScreenCreated(new SearchScreenCreatedModel(
                            uuid,
                            mLocale,
                            analyticsUtil.getUserContext(),
                            mSearchId,
                            searchParams,
                            isRoundTrip,
                            getPassngerCount(),
                            null,
                            null
                    ));
                    isInboundOpen = false;
                    getFiltersViewModel().updateInbound(isInboundOpen);
                    this.eventBus.post(new SearchResultsEvent.CloseExtraViews());
                    customPagerIndicator.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeInboundFragment();
                        }
                    }, 300);
                }
            } else {
                showMapIcon(true);
                mEventsAware.searchResultScreenCreated(new SearchScreenCreatedModel(
                        uuid,
                        mLocale,
                        analyticsUtil.getUserContext(),
                        mSearchId,
                        searchParams,
                        isRoundTrip,
                        getPassngerCount(),
                        null,
                        null
                ));
                isLegDetailsOpen = false;
                isBottomSheetOpen = false;

                this.eventBus.post(new SearchResultsEvent.CloseExtraViews());

                customPagerIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeLegDetailsFragment();
                    }
                }, 300);
            }
        }
    }

    /**
     * The flag is static, so this reset affects every MMResultsBinder user, not just this screen.
     */
    private void resetTransitSwitchState() {
        MMResultsBinder.isTransitIncluded = mConfigService.getDefaultTransitSwitchState();
    }

    /**
     * Animates the map's translationY to the given value (0 opens it, screenHeight closes it) over
     * 300 ms with a mild overshoot, and hides the tab bar while the map is open. The first open
     * makes the view visible and initialises it 200 ms later; later calls refresh it. The action
     * is logged as "map" or "list".
     */
    void toggleMap(int translation, boolean isMapOpen) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(comparisonScreenFragment, "translationY", translation);
        animator.addListener(new LayerEnablingAnimatorListener(comparisonScreenFragment));
        animator.setDuration(300).setInterpolator(new OvershootInterpolator(0.5f));
        animator.start();
        this.isMapOpen = isMapOpen;
        String label;
        if (isMapOpen) {
            label = "map";
            customPagerIndicator.setVisibility(View.GONE);
            tabIndicatorContainer.setVisibility(View.GONE);
        } else {
            label = "list";
            customPagerIndicator.setVisibility(View.VISIBLE);
            tabIndicatorContainer.setVisibility(View.VISIBLE);
        }

        mEventsAware.toggleMapOnSearchResults(new SearchPageSelectedModel(uuid, mLocale, label, null, mSearchId, searchParams, getUserContext()));
        if (comparisonScreenFragment.getVisibility() == View.GONE) {
            comparisonScreenFragment.setVisibility(View.VISIBLE);
            comparisonScreenFragment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    comparisonScreenFragment.initView(SearchResultsActivity.this);
                }
            }, 200);
        } else {
            comparisonScreenFragment.refreshMap();
        }

    }


    @Override
    public void onBackPressed() {
       backButtonStrategy();
    }


    /**
     * x = width × (position + offset); for example, 360 px tabs, position 1 and offset 0.5 give
     * 540. When the offset is 0, the else branch gives the same value.
     */
    private void moveTabIndicator(final int position, final float positionOffset, final int positionOffsetPixels) {
        if (positionOffset != 0) {
            tabIndicatorSpringView.setX((tabIndicatorWidth * position) + (tabIndicatorWidth * positionOffset));
        } else {
            tabIndicatorSpringView.setX(tabIndicatorWidth * position);
        }
    }

    public List<QueryDestinationDto> getDestinations() {
        return mQueryDestinationDtos;
    }

    /**
     * The returned Observable registers the given subscriber only when something subscribes to it,
     * once per subscription; scroll events then go straight to that subscriber, not to the one
     * passed in here.
     */
    public Observable<PagerChangedPositionDto> addPageScrollSubscriber(final Subscriber<PagerChangedPositionDto> pageScrollSubscriber) {
        return Observable.create(new Observable.OnSubscribe<PagerChangedPositionDto>() {
            @Override
            public void call(final Subscriber<? super PagerChangedPositionDto> subscriber) {
                mPageScrollSubscribers.add(pageScrollSubscriber);
            }
        });
    }


    @Override
    protected void onStart() {
        // Reports lifecycle timestamps to Firebase Performance's start trace for this activity.
        AppStartTrace.setLauncherActivityOnStartTime(
                "com.ellaro.rosie.activity.SearchResultsActivity");
        super.onStart();

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(
                "com.ellaro.rosie.activity.SearchResultsActivity");
        super.onResume();
    }


    /**
     * The search id must be stored before setSlimTravelDataSource, which builds the requests with
     * it. The binders come after, so they attach to aggregators that already hold observables.
     */
    @Override
    public void onSearchSuccessful(SearchInitiationResponseDto searchInitiationResponseDto) {

        mSearchInitiationResponseDto = searchInitiationResponseDto;
        mSearchId = mSearchInitiationResponseDto.getSearchId();

        mEventsAware.searchResultScreenCreated(new SearchScreenCreatedModel(
                uuid,
                mLocale,
                analyticsUtil.getUserContext(),
                searchInitiationResponseDto.getSearchId(),
                searchParams,
                isRoundTrip,
                mPassengerDtos.size(),
                appboySearchParams,
                mQueryDestinationDtos
        ));

        setSlimTravelDataSource();
        initTabSlimJourneyBinders();
    }

    /**
     * Points the multimode, bus and train slots at their own service instances and at a first
     * outbound request for the matching segment type, using the default transit flag. Each request
     * sends errors to onSearchError without finishing the activity.
     */
    private void setSlimTravelDataSource() {
        // Runs first so MMResultsBinder starts from the same default transit flag that these
        // requests use.
        resetTransitSwitchState();
        final SearchServiceV5Interface searchServiceV5InterfaceFlight = this.searchServiceV5Flight.get();
        this.mSlimTravelV5Datasources[3]
                .setSearchInterface(searchServiceV5InterfaceFlight)
                .setSearchResultObservable(
                        searchServiceV5InterfaceFlight.fetchSlimTravelV5(
                                mSearchId,
                                SegmentType.flight,
                                DirectionDto.outbound,
                                QueryMode.none,
                                SortVariant.ALL,
                                SortBy.updateTime,
                                null,
                                mConfigService.getDefaultTransitSwitchState(),
                                new Long(0),
                                new Long(50)
                        ).doOnError(new onSearchError(false))
                );

        final SearchServiceV5Interface searchServiceV5InterfaceBus = this.searchServiceV5Bus.get();
        this.mSlimTravelV5Datasources[2]
                .setSearchInterface(searchServiceV5InterfaceBus)
                .setSearchResultObservable(
                        searchServiceV5InterfaceBus.fetchSlimTravelV5(
                                mSearchId,
                                SegmentType.bus,
                                DirectionDto.outbound,
                                QueryMode.none,
                                SortVariant.ALL,
                                SortBy.updateTime,
                                null,
                                mConfigService.getDefaultTransitSwitchState(),
                                new Long(0),
                                new Long(50)
                        ).doOnError(new onSearchError(false))
                );

        final SearchServiceV5Interface searchServiceV5InterfaceTrain = this.searchServiceV5Train.get();
        this.mSlimTravelV5Datasources[1]
                .setSearchInterface(searchServiceV5InterfaceTrain)
                .setSearchResultObservable(
                        searchServiceV5InterfaceTrain.fetchSlimTravelV5(
                                mSearchId,
                                SegmentType.train,
                                DirectionDto.outbound,
                                QueryMode.none,
                                SortVariant.ALL,
                                SortBy.updateTime,
                                null,
                                mConfigService.getDefaultTransitSwitchState(),
                                new Long(0),
                                new Long(50)
                        ).doOnError(new onSearchError(false))
                );
    }

    @Override
    public void handleSearchError(final boolean shouldFinishActivity) {

    }

    /**
     * Shows a generic error message, logs the results screen with no extra parameters, stores a
     * detailed log in the session, and reports a non-fatal error; failures in the report are only
     * printed.
     */
    @Override
    public void onSearchUnsuccessful(Throwable throwable) {

        ToastManager.INSTANCE.showGeneralError(this, searchContainer,
                ErrorManagement.getGenericErrorMessage(this, throwable));
        mEventsAware.searchResultScreenCreated(new SearchScreenCreatedModel(
                uuid,
                mLocale,
                analyticsUtil.getUserContext(),
                mSearchId,
                searchParams,
                isRoundTrip,
                getPassngerCount(),
                null,
                null
        ));
        String exceptionAsString = ErrorManagement.getDetailedErrorMessage(
                this, mSearchId, mQueryDestinationDtos, mPassengerDtos, throwable);
        mSession.addLog(new UserVoiceContactLog(mSearchId, exceptionAsString));
        try {
            AnalyticsHelper.reportNonFatalError(this.getClass().getName(), throwable.getMessage(), "POST v5/searches", throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards scroll progress to the registered subscribers and the sliding indicator, announces
     * tab changes on the event bus and to analytics, and changes the indicator's spring scale by
     * scroll state.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            for (final Subscriber<PagerChangedPositionDto> pageScrollSubscriber : SearchResultsActivity.this.mPageScrollSubscribers) {
                if (!pageScrollSubscriber.isUnsubscribed()) {
                    pageScrollSubscriber.onNext(new PagerChangedPositionDto(position, positionOffset, positionOffsetPixels));
                }
            }

            moveTabIndicator(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(final int position) {
            // The mode is read from the pager's current item, which matches position once a page
            // is selected.
            final SearchMode searchMode = getSelectedSearchMode();
            final String searchModeString = getSearchModeInString(position);
            SearchResultsActivity.this.eventBus.post(new SearchResultsEvent.ResultsTabChanged(searchMode));
            SearchResultsActivity.this.mEventsAware.SearchResultsTabSelected(new SearchPageSelectedModel(uuid, mLocale, searchModeString, getSearchModeFromPosition(position), mSearchId, searchParams, getUserContext()));
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // Rest size is 1; dragging stretches the indicator to 1.15, and settling
                    // shrinks it to 0.85 before it springs back.
                    tabIndicatorSpringView.setSpringValue(1f);
                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                    tabIndicatorSpringView.setSpringValue(1.15f);
                    break;

                case ViewPager.SCROLL_STATE_SETTLING:
                    tabIndicatorSpringView.setSpringValue(.85f);
                    break;
            }
        }
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Uses a binder created in initTabSlimJourneyBinders, so it needs onSearchSuccessful to have
     * run.
     */
    public int getMinBusPrice() {
        return busSlimJourneyBinder.getMinPrice();
    }

    public int getFlightMinPrice() {
        return multimodeSlimJourneyBinder.getMinPrice();
    }

    public int getTrainPrice() {
        return trainSlimJourneyBinder.getMinPrice();
    }

    public SearchMode getSelectedSearchMode() {
        return getSearchModeFromPosition(this.mPager.getCurrentItem());
    }

    /**
     * Uses the same order as getPrefferedModes; any position outside 0 to 2 returns null.
     */
    public SearchMode getSearchModeFromPosition(int position) {
        SearchMode searchMode = null;
        switch (position) {
            case 0:
                searchMode = SearchMode.directtrain;
                break;
            case 1:
                searchMode = SearchMode.directbus;
                break;
            case 2:
                searchMode = SearchMode.multimode;
                break;
        }
        return searchMode;
    }

    /**
     * Positions outside 0 to 2 give an empty string.
     */
    public String getSearchModeInString(int position) {
        String searchMode = "";
        switch (position) {
            case 0:
                searchMode = "train";
                break;
            case 1:
                searchMode = "bus";
                break;
            case 2:
                searchMode = "flight";
                break;
        }
        return searchMode;
    }

    /**
     * Also true while the map is open, so shouldShowFilter treats an open map like open leg
     * details.
     */
    public boolean isLegDetailsOpen() {
        return isLegDetailsOpen || isMapOpen;
    }

    /**
     * Blocks the details-closing back path until an animation-finished event sets enableBackPress
     * again, and moves the results screen according to the event's flag.
     */
    public void onEvent(SearchResultsEvent.ResultClickedEvent resultClickedEvent) {
        this.enableBackPress = false;
        toggleResultsScreen(resultClickedEvent.isBackPressEnabled());
    }

    public void onEvent(SearchResultsEvent.SingleTripAnimationFinished singleTripAnimationFinished) {
        this.enableBackPress = singleTripAnimationFinished.isAnimationFinished();
    }

    /**
     * Only the first request switches tabs; bus goes to tab 1, multimode to tab 2, and any other
     * mode is ignored while still using up the one switch.
     */
    public void onEvent(SearchResultsEvent.RequestPageAccess requestPageAccess) {
        if (!changeViewPager) {
            changeViewPager = true;
            switch (requestPageAccess.getSearchMode()) {
                case directbus:
                    mPager.setCurrentItem(1);
                    break;
                case multimode:
                    mPager.setCurrentItem(2);
                    break;
            }
        }
    }

    public void onEvent(SearchResultsEvent.RoundTripAnimationFinished roundTripAnimationFinished) {
        this.enableBackPress = roundTripAnimationFinished.isAnimationFinished();
    }

    public void onEvent(SearchResultsEvent.OnInboundListClicked onInboundListClicked) {
        isInboundOpen = onInboundListClicked.isInboundClicked();
        getFiltersViewModel().updateInbound(isInboundOpen);
    }

    /**
     * Opens round-trip leg details for the chosen inbound journey with a slide-in from the bottom.
     */
    public void onEvent(SearchResultsEvent.OnInboundListSelected onInboundListSelected) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, 0);
        openRoundtripFragment(onInboundListSelected.getLegDetailsDto(), fragmentManager, fragmentTransaction);
    }

    /**
     * Replies on the event bus with the frame, so fragments can get it without holding this
     * activity.
     */
    public void onEvent(SearchResultsEvent.RequestSingleTripFrame askforFrameLayout) {
        this.eventBus.post(new SearchResultsEvent.SetFrameLayout(singleTripFrame));
    }

    public void onEvent(SearchResultsEvent.RequestRoundtripFrameLayout askforFrameLayout) {
        this.eventBus.post(new SearchResultsEvent.SetRoundFrameLayout(roundTrip));
    }

    /**
     * The first OnPageLoadedSuccessfully event starts the search with the default service;
     * SearchInitializer reports back through onSearchSuccessful or onSearchUnsuccessful.
     */
    public void onEvent(SearchResultsEvent.OnPageLoadedSuccessfully onPageLoadedSuccessfully) {
        if (!isPageLoaded) {
            isPageLoaded = true;
            final SearchInitializer searchInitializer = new SearchInitializer(this.searchServiceV5, this);
            searchInitializer.startSearch(mQueryDestinationDtos, mPassengerDtos);
        }

    }

    /**
     * When back-press is not valid (details shown), it slides the indicator and pager up by the
     * indicator's height and the tab container by indicator plus container height, locks swiping
     * and raises the action bar. For example, a 120 px indicator and 8 px container give -120 and
     * -128. Otherwise every translation is 0, swiping is on and the elevation is 0.
     */
    private void toggleResultsScreen(boolean isBackPressValid) {
        this.isBackPressValid = isBackPressValid;
        int mPagerTranslation = 0;
        int tabIndicator1Translation = 0;
        if (!this.isBackPressValid) {
            mPagerTranslation = -(customPagerIndicator.getHeight());
            tabIndicator1Translation = (-(customPagerIndicator.getHeight()) - (tabIndicatorContainer.getHeight()));
            final int tabIndicator2Translation = tabIndicator1Translation + 4;
            mPager.disableSwipe();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(10);
            }
        } else {
            mPager.enableSwipe();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(0);
            }
        }

        // The map icon shows only when the tab list or the inbound list is on screen and no leg
        // details are open.
        if ((this.isBackPressValid || isInboundOpen) && !isLegDetailsOpen) {
            showMapIcon(true);
        } else {
            showMapIcon(false);
        }

        ViewUtil.animateView(customPagerIndicator, "translationY", mPagerTranslation, 0);
        ViewUtil.animateView(mPager, "translationY", mPagerTranslation, 0);
        ViewUtil.animateView(tabIndicatorContainer, "translationY", tabIndicator1Translation, 0);

    }

    @Override
    public void onSearchFinished() {
        logTimeForFirstResult();
    }

    /**
     * Logs the time to first result for each aggregator slot, transit included, that has received
     * one; a time of 0 means none yet.
     */
    private void logTimeForFirstResult() {
        for (int i = 1; i < mSlimTravelV5Datasources.length; i++) {
            if (mSlimTravelV5Datasources[i].getFirstResultTime() != 0) {
                mEventsAware.firstSearchResults(new PageTimingModel(uuid, mLocale, mSlimTravelV5Datasources[i].getSearchMode().name(), getTTLValue(mSlimTravelV5Datasources[i])));
            }
        }
    }

    /**
     * Milliseconds from activity creation to the first result, with negatives clamped to 0; for
     * example, a first result 1500 ms after creation logs 1500.
     */
    private int getTTLValue(SearchResultsV5Aggregator dataSource) {
        int value = (int) (dataSource.getFirstResultTime() - creationTime);
        if (value < 0) value = 0;
        return value;
    }

    /**
     * Asks for an earlier or later time range on the current tab: it gets a fresh service for the
     * tab's mode, sets it on the tab's aggregator and passes it the extendRange request. The
     * transit flag comes from the shared static switch.
     */
    public void extendOutboundEarlierLater(TimeExtensionDirection direction, long updatedAt) {

        final SearchMode searchMode = this.getSelectedSearchMode();
        final SearchServiceV5Interface searchServiceV5Interface = this.requestSearchService(searchMode).get();
        this.requestDataSourceV5(searchMode).get().setSearchInterface(searchServiceV5Interface);
        this.requestDataSourceV5(searchMode).get().extend(
                searchServiceV5Interface
                        .extendRange(
                                mSearchId,
                                this.getSegmentType(searchMode),
                                DirectionDto.outbound,
                                QueryMode.none,
                                SortVariant.ALL,
                                SortBy.updateTime,
                                direction.timeExtension.name(),
                                direction.extendedRangeValue,
                                updatedAt,
                                MMResultsBinder.isTransitIncluded,
                                new Long(50)
                        )
        );
    }

    /**
     * Multimode and transit both use the flight segment; any other mode defaults to train.
     */
    private SegmentType getSegmentType(final SearchMode searchMode) {
        final SegmentType segmentType;
        switch (searchMode) {
            case directtrain:
                segmentType = SegmentType.train;
                break;
            case directbus:
                segmentType = SegmentType.bus;
                break;
            case multimode:
                segmentType = SegmentType.flight;
                break;
            case multimode_transit:
                segmentType = SegmentType.flight;
                break;
            default:
                segmentType = SegmentType.train;
                break;
        }
        return segmentType;
    }

    /**
     * Announces the selected route at once and closes the route-details sheet with its animation
     * 400 ms later.
     */
    @Override
    public void routeDetailButtonClicked(ArrayList<JourneyDetailsRouteCell> arrayJourneys, BaseJourneyOverviewCellViewModel baseJourneyOverviewCellViewModel, int itemPosition) {

        mPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeRouteDetails(false);
            }
        }, 400);
        eventBus.post(new SearchResultsEvent.RouteDetailsSelected(baseJourneyOverviewCellViewModel, itemPosition));
    }

    public String getUuId() {
        return uuid;
    }

    /**
     * Puts the map action back in place of the filters' done button.
     */
    @Override
    public void filtersSheetClosed() {
        actionBar.hideDoneButton();
        actionBar.showMap();
    }

    /**
     * While filters are open, the done button shows the reset label and runs the listener the
     * filters sheet passed in.
     */
    @Override
    public void filtersSheetOpened(View.OnClickListener onClickListener) {
        actionBar.setDoneButtonText(getString(R.string.filters_reset));
        actionBar.hideMap();
        actionBar.showDoneButton();
        actionBar.setDoneOnClickListener(onClickListener);
    }

    @Override
    public void routeDetailsSheetOpened() {

    }

    @Override
    public void routeDetailsSheetClosed() {

    }

    /**
     * Does nothing when route details are disabled, since filtersFragment is null then. When
     * shown, the filter gets false while leg details or the map are open, and the click is logged.
     */
    public void shouldShowFilter(boolean shouldShow) {
        if (filtersFragment != null) {
            if (shouldShow) {
                filtersFragment.showFilter(!isLegDetailsOpen());
                mEventsAware.filterButtonClickedOnSearchResults();
            } else {
                filtersFragment.hideFilter();
            }
        }
    }
}
