/*
 * Shared base for a journey's leg details screen: it restores the search context from arguments or
 * saved state, trims the layout to the one-way or round-trip mini cell summary and fills that
 * summary from the search metadata. Helpers group the loaded journey's offers by segment list,
 * narrow mixed lists to in-app bookings and turn them into a split-fare model of classes and fares
 * priced relative to the cheapest. A tapped offer runs a booking flow that tracks the order,
 * optionally asks a server for a transaction id, and opens the booking web view for result code 0.
 * Most getters read the inbound journey details for a round trip and the outbound ones otherwise,
 * so searchFunnelDto must be set before they run.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.model.OfferCellType;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SeatPreferencesSelectionActivity;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.bcp.BookingConfirmationPageOffersAdapter;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.DetailedJourneyV5;
import com.ellaro.rosie.model.internal.Offer;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.model.viewmodel.SeatPreferencesViewModel;
import com.ellaro.rosie.model.viewmodel.SplitClassItem;
import com.ellaro.rosie.model.viewmodel.SplitFareItem;
import com.ellaro.rosie.model.viewmodel.SplitFareViewModel;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.SrpListeners;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsViewModel;
import com.ellaro.rosie.srp.ui.SearchResultsBaseActivity;
import com.ellaro.rosie.tracking.data.JourneySegmentEventParams;
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.ClickOutModel;
import com.ellaro.rosie.tracking.model.SearchFlowModel;
import com.ellaro.rosie.ui.cell.OfferCell;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.ui.view.IOfferClickables;
import com.ellaro.rosie.ui.view.OfferCellExpandable;
import com.ellaro.rosie.ui.view.SplitFareRadioSelection;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.date.extension.DateUtil;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.util.NetworkUtil;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.util.SearchUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.google.android.instantapps.InstantApps;
import com.google.common.collect.Collections2;

import hirondelle.date4j.DateHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public abstract class BaseLegDetailsFragment extends BaseFragment implements IOfferClickables, OfferCellExpandable.onBookingButtonClicked {
    /**
     * Keys under which the links and transaction id travel both in the fragment arguments and in
     * saved instance state, so both restore paths in onCreate read the same names.
     */
    protected static final String MODE_SEARCH_API_LINK = "com.ellaro.rosie.activity.LegDetailsActivity.modeSearchLink";
    protected static final String TRAVEL_API_LINK = "com.ellaro.rosie.activity.LegDetailsActivity.travelSearchLink";
    protected static final String TRANSACTION_ID_KEY = "com.ellaro.rosie.activity.LegDetailsActivity.transactionId";
    protected static final String BOOKED_KEY = "com.ellaro.rosie.activity.LegDetailsActivity.saveJourneyDialog";
    /**
     * Argument key for the shared element transition name that onCreateView puts on the mini cell
     * layout.
     */
    public static final String MINICELL_KEY = "MINICELL";
    protected static final String SELECTED_OFFER_KEY = "com.ellaro.rosie.activity.LegDetailsActivity.SELECTED_OFFER";
    protected static final String SELECTED_OFFER_PASS_TO_PREFERENCES_KEY = "selectedOffer";
    /**
     * Request code for the seat preferences screen, matched in onActivityResult to hand the result
     * to splitFareRadioSelection; the booking web view uses request code 0 instead.
     */
    public static final int REQUEST_CODE_SEAT_PREFERENCE_VIEW = 124;
    private String uniqueTransitionName = null;
    public static final String DEST_POSITION = "dest_position";
    protected String mModeSearchLink;
    protected String mJourneySearchLink;
    protected String mTransactionId;
    /**
     * While false, each installed-app booking start makes a new transaction id and sends an order
     * event; while true, the current mTransactionId is reused and no event is sent.
     */
    protected boolean mBookedDialogDismissedOnce;
    protected Offer mSelectedOffer;
    protected OfferCellViewModel selectedOffer;
    protected SearchMetadataDto searchFunnelDto;
    protected SearchTriggerEventParams searchParamDto;
    protected SearchParamsContextEventParams appboySearchParamDto;
    protected PositionDto destPosition;
    /**
     * Passed into the tracking models built for orders, click-outs, metadata and trip details.
     */
    Locale mLocale;
    // the V5 search service and currency locale the older injectors (LegDetailsFragment_MembersInjector,
    // RoundTripLegDetailsFragment_MembersInjector) set
    javax.inject.Provider<com.ellaro.rosie.service.SearchServiceV5Interface> searchServiceV5;
    Locale mCurrencyLocale;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.activity_layout)
    public ViewGroup mActivityLayout;
    @BindView(R.id.shimmer_loading)
    protected View shimmerLoading;

    public LoggerService logger;
    public Currency currency;

    // BCP mini Cell
    @BindView(R.id.minicell_background)
    View minicell_background;
    @BindView(R.id.outbound_mini_layout)
    ViewGroup miniCellInbound;
    @BindView(R.id.miniCell_inbound_stub)
    ViewGroup miniCellOutbound;
    @BindView(R.id.miniCell_outbound_stub)
    ViewGroup miniCellRoundTripOutbound;
    @BindView(R.id.bcp_minicell)
    View bcpMiniCell;

    //Offer Card
    @BindView(R.id.errorView)
    View errorView;
    @BindView(R.id.btReload)
    View reloadButton;
    @BindView(R.id.offersContainer)
    LinearLayout offersContainer;
    /**
     * Reset to false here only after an instant-app booking attempt.
     */
    protected boolean isClicked = false;

    //Offsite Cancellation cell
    @BindView(R.id.offsite_multimode_cards)
    RecyclerView offsiteMultimode;
    @BindView(R.id.offsite_cancellation_cell)
    View offsiteCancellationContainer;
    @BindView(R.id.sticky_book_button)
    StickyBookButton stickyFooterBookingButton;
    @BindView(R.id.sticky_shadow)
    View stikyFooterShadow;

    protected SearchService searchService;
    protected DetailedJourneyV5 mDetailedTravelV5;
    protected ConfigService mConfigService;

    protected SettingsService settingsService;
    /**
     * Current segment list during getOffersWithSameSegments; it is a field because the filter
     * predicate built in that loop reads it.
     */
    private List<String> segments;

    /**
     * Created by generateRadioButtonSelectionOffer, which is also the only place here that
     * launches the seat preferences screen, so it exists when that screen's result comes back.
     */
    private SplitFareRadioSelection splitFareRadioSelection;

    protected SrpListeners srpListeners;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            searchFunnelDto = savedInstanceState.getParcelable("searchfunnelkey");
            searchParamDto = savedInstanceState.getParcelable("search_param");
            appboySearchParamDto = savedInstanceState.getParcelable("appboy_search_param");
            mModeSearchLink = savedInstanceState.getString(MODE_SEARCH_API_LINK);
            mJourneySearchLink = savedInstanceState.getString(TRAVEL_API_LINK);
            mTransactionId = savedInstanceState.getString(TRANSACTION_ID_KEY);
            mSelectedOffer = savedInstanceState.getParcelable(SELECTED_OFFER_KEY);
            selectedOffer = (OfferCellViewModel) savedInstanceState.getSerializable(SELECTED_OFFER_PASS_TO_PREFERENCES_KEY);
            destPosition = savedInstanceState.getParcelable(DEST_POSITION);
            uniqueTransitionName = savedInstanceState.getString(MINICELL_KEY);
        } else {
            // The arguments must hold the search parameters, because onCreateView dereferences
            // searchParamDto right away.
            Bundle bundle = getArguments();
            searchParamDto = bundle.getParcelable("search_param");
            searchFunnelDto = bundle.getParcelable("searchfunnelkey");
            appboySearchParamDto = bundle.getParcelable("appboy_search_param");
            mModeSearchLink = bundle.getString(MODE_SEARCH_API_LINK);
            mJourneySearchLink = bundle.getString(TRAVEL_API_LINK);
            // Empty until startBookingProcessForInstalledApp generates one.
            mTransactionId = "";
            destPosition = bundle.getParcelable(DEST_POSITION);
            uniqueTransitionName = bundle.getString(MINICELL_KEY);
        }
    }

    /**
     * Injection runs first so the services exist for every later step. The host activity must
     * implement SrpListeners or the cast throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        View view = inflater.inflate(R.layout.leg_details_activity_layout_refresh, container, false);
        srpListeners = (SrpListeners) getActivity();

        // round_trip 0 means one way: the inbound stub is removed and the outbound stub shown;
        // otherwise the reverse. Both branches give outbound_mini_layout the transition name
        // passed under MINICELL_KEY.
        if (searchParamDto.getRound_trip() == 0) {
            ViewGroup parent = view.findViewById(R.id.leg_detail_scroll_view_container_frame);
            parent.removeView(view.findViewById(R.id.miniCell_inbound_stub));
            View viewToLoad = view.findViewById(R.id.miniCell_outbound_stub);
            viewToLoad.setVisibility(View.VISIBLE);
            ViewCompat.setTransitionName(view.findViewById(R.id.outbound_mini_layout), uniqueTransitionName);
        } else {
            ViewGroup parent = view.findViewById(R.id.leg_detail_scroll_view_container_frame);
            parent.removeView(view.findViewById(R.id.miniCell_outbound_stub));
            View viewToLoad = view.findViewById(R.id.miniCell_inbound_stub);
            viewToLoad.setVisibility(View.VISIBLE);
            ViewCompat.setTransitionName(view.findViewById(R.id.outbound_mini_layout), uniqueTransitionName);
        }

        // Binding runs after the stub swap, so the lookups use the trimmed view tree.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);
        // The mini cell is filled before the delayed resize is queued.
        initMiniCell();
        shrinkMiniCell(view);
    }

    /**
     * After 200 ms, posted through offersContainer, the kept stub gets MATCH_PARENT width and
     * WRAP_CONTENT height. The null checks skip the resize when the stub is no longer in the tree.
     */
    private void shrinkMiniCell(View view) {
        int scaledDuration = 200;
        offersContainer.postDelayed(() -> {
            ConstraintLayout.LayoutParams minicellParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            if (searchParamDto.getRound_trip() == 0) {
                View outboundStub = view.findViewById(R.id.miniCell_outbound_stub);
                if (outboundStub != null) {
                    outboundStub.setLayoutParams(minicellParams);
                }
            } else {
                View inboundStub = view.findViewById(R.id.miniCell_inbound_stub);
                if (inboundStub != null) {
                    inboundStub.setLayoutParams(minicellParams);
                }
            }
        }, scaledDuration);
    }

    /**
     * The button is disabled right after the fetch starts, so repeated taps cannot start another
     * fetch until something enables it again.
     */
    @OnClick(R.id.btReload)
    public void onClickReload() {
        fetchJourneyDetails();
        reloadButton.setEnabled(false);
    }

    /**
     * Saves the search context, links, transaction id, booking flag and selected offer so a
     * recreated fragment can resume a booking in progress.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //Backup important data
        outState.putParcelable("searchfunnelkey", searchFunnelDto);
        outState.putParcelable("search_param", searchParamDto);
        outState.putParcelable("appboy_search_param", appboySearchParamDto);
        outState.putBoolean(BOOKED_KEY, mBookedDialogDismissedOnce);
        outState.putString(TRANSACTION_ID_KEY, mTransactionId);
        outState.putString(MODE_SEARCH_API_LINK, mModeSearchLink);
        outState.putString(TRAVEL_API_LINK, mJourneySearchLink);
        outState.putParcelable(SELECTED_OFFER_KEY, mSelectedOffer);
        outState.putParcelable(DEST_POSITION, destPosition);

        // The view model is written only when present; reading a missing key gives null when it is
        // restored.
        if (selectedOffer != null) {
            outState.putSerializable(SELECTED_OFFER_PASS_TO_PREFERENCES_KEY, selectedOffer);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Request 0 comes from the booking web view started in startBookingWebviewActivity. For it,
     * result 2 refreshes the search results and stops there, while RESULT_OK or 1 may mark the
     * host activity's result. For the seat preferences request, the returned view model goes into
     * the radio selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SearchResultsBaseActivity activity = (SearchResultsBaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (requestCode == 0) {
            // result code 2 asks for a fresh search
            if (resultCode == 2) {
                activity.refreshResults();
                return;
            }
            if (resultCode == Activity.RESULT_OK || resultCode == 1) {
                // Result 200 is set on the host activity only for an existing user while this
                // fragment is attached.
                if (sharedPreferencesService.isUserExist() && isAdded()) {
                    activity.setResult(200);
                }
            }
        } else if (requestCode == REQUEST_CODE_SEAT_PREFERENCE_VIEW && (resultCode == Activity.RESULT_OK || resultCode == 1)) {
            // On success the data must carry the seatPreferencesViewModel extra of that type, or
            // the cast fails.
            splitFareRadioSelection.updateSeatPreferences((SeatPreferencesViewModel) data.getSerializableExtra("seatPreferencesViewModel"));
        }
    }

    /**
     * Here it only shows the shimmer placeholder; the reload button and refreshLegDetails both
     * call it.
     */
    protected void fetchJourneyDetails() {
        shimmerLoading.setVisibility(View.VISIBLE);
    }

    /**
     * offers must be non-empty because the first element is read. When that element is null or an
     * in-app booking, the sticky button gets the book CTA text.
     */
    protected void generateOffers(List<OfferCellViewModel> offers, int segmentsCount) {
        Timber.i("generateOffers offers : " + offers.size() + " segments : " + segmentsCount);
        if (isAdded() && (offers.get(0) == null || offers.get(0).isEllaRoBooking())) {
            stickyFooterBookingButton.setButtonText(getResources().getString(R.string.bcp_book_button_cta));
        }
    }

    /**
     * Fills the outbound mini cell from the funnel's outbound details and, for a round trip, a
     * second cell from the inbound details. Nothing is shown when the funnel or its outbound
     * details are missing, and a round trip also needs inbound details. Each cell opens route
     * details for its own journey when tapped.
     */
    private void initMiniCell() {
        if (searchFunnelDto == null) {
            return;
        }

        JourneyDetailsDto journeyDetailsDto = searchFunnelDto.getOutboundJourneyDetails();
        ViewGroup viewToLoad;
        JourneyDetailsDto roundTripDetails = null;
        if (journeyDetailsDto == null) {
            return;
        }
        if (bcpMiniCell != null) {
            bcpMiniCell.setVisibility(View.VISIBLE);
        }

        // Round Trip
        if (searchParamDto.getRound_trip() == 0) {
            viewToLoad = miniCellOutbound;
        } else {
            viewToLoad = miniCellRoundTripOutbound;
        }

        // A new MiniCell is bound per target view, so its fields point at that cell's children.
        MiniCell cell = new MiniCell();
        ButterKnife.bind(cell, viewToLoad);

        TransportMode transportMode = journeyDetailsDto.getTransportMode();

        cell.miniCellDate.setText(DatePrinter.prettyPrintDateLocalizedFormat(getResources(),
                searchFunnelDto.getDepartureDate()));
        cell.miniCellPlace.setText(String.format(
                getContext().getString(R.string.journey_place_format),
                getCityName(transportMode, journeyDetailsDto.getFromPosition()),
                getCityName(transportMode, journeyDetailsDto.getToPosition())
        ));

        // The change line combines the total duration with the localized stops text, which is
        // parsed as HTML first.
        cell.changes.setText(String.format(getString(R.string.journey_date_change), journeyDetailsDto.getDurationDto().getTotalDuration(),
                Html.fromHtml(journeyDetailsDto.getStop().getLocalizedStops())));
        cell.miniCellSelected.setText(R.string.mini_cell_outbound);
        cell.miniCellHour.setText(String.format("%s - %s", DateUtil.convertToTimeFormat(journeyDetailsDto.getDepartureDatetime()), DateUtil.convertToTimeFormat(journeyDetailsDto.getArrivalDatetime())));

        SearchUtil.loadCompanyLogoIntoHolder(cell.providerLogo, SearchUtil.INSTANCE.getFullLogoUrl(getResources(), journeyDetailsDto.getCompanyInfo()),
                journeyDetailsDto, cell.providerLogoText, mEventsAware);

        // Final copy for the click lambda; the listener opens route details tagged as the outbound
        // page and outbound mini cell.
        final JourneyDetailsDto outboundJourney = journeyDetailsDto;

        viewToLoad.setOnClickListener(view -> {
            srpListeners.cellRouteDetailsClicked(outboundJourney, null,
                    outboundJourney.getTransportMode(), SrpRouteDetailsViewModel.FromPage.OUTBOUND, 0,
                    SrpRouteDetailsViewModel.FromCell.MINI_OUTBOUND);
        });

        // The overnight icon shows when departure and arrival fall on different days, for example
        // 23:30 to 06:15 the next morning.
        if (!DateHelper.isSameDay(journeyDetailsDto.getDurationDto().getDeptDateTime(), journeyDetailsDto.getDurationDto().getArrivalDateTime())) {
            cell.overNightIcon.setVisibility(View.VISIBLE);
        } else {
            cell.overNightIcon.setVisibility(View.GONE);
        }

        if (searchParamDto.getRound_trip() == 0) {


            // Scales Y from 0 to 1 with X fixed at 1 over 300 ms, so the background grows from its
            // top edge; fillAfter keeps the final scale once it ends.
            final ScaleAnimation zoomIn = new ScaleAnimation(1, 1, 0, 1);
            zoomIn.setFillAfter(true);
            zoomIn.setDuration(300);
            minicell_background.startAnimation(zoomIn);

        } else {

            // A round trip binds a fresh MiniCell to miniCellInbound and repeats the fill with the
            // inbound details and the funnel's arrival date.
            cell = new MiniCell();
            ButterKnife.bind(cell, miniCellInbound);

            // The inbound details must be non-null here, since they are dereferenced right away.
            roundTripDetails = searchFunnelDto.getInboundJourneyDetails();
            transportMode = roundTripDetails.getTransportMode();

            cell.miniCellDate.setText(DatePrinter.prettyPrintDateLocalizedFormat(getResources(),
                    searchFunnelDto.getArrivalDate()));

            cell.miniCellPlace.setText(String.format(
                    getContext().getString(R.string.journey_place_format),
                    getCityName(transportMode, roundTripDetails.getFromPosition()),
                    getCityName(transportMode, roundTripDetails.getToPosition())
            ));
            cell.changes.setText(String.format(getString(R.string.journey_date_change), roundTripDetails.getDurationDto().getTotalDuration(),
                    Html.fromHtml(roundTripDetails.getStop().getLocalizedStops())));
            cell.miniCellSelected.setText(R.string.mini_cell_inbound);
            cell.miniCellHour.setText(String.format("%s - %s", DateUtil.convertToTimeFormat(roundTripDetails.getDepartureDatetime()), DateUtil.convertToTimeFormat(roundTripDetails.getArrivalDatetime())));

            SearchUtil.loadCompanyLogoIntoHolder(cell.providerLogo, SearchUtil.INSTANCE.getFullLogoUrl(getResources(), roundTripDetails.getCompanyInfo()),
                    roundTripDetails, cell.providerLogoText, mEventsAware);
            final JourneyDetailsDto inboundJourney = roundTripDetails;
            miniCellInbound.setOnClickListener(view -> {
                srpListeners.cellRouteDetailsClicked(inboundJourney, null,
                        inboundJourney.getTransportMode(), SrpRouteDetailsViewModel.FromPage.INBOUND, 0,
                        SrpRouteDetailsViewModel.FromCell.MINI_INBOUND);
            });

            if (!DateHelper.isSameDay(roundTripDetails.getDurationDto().getDeptDateTime(), roundTripDetails.getDurationDto().getArrivalDateTime())) {
                cell.overNightIcon.setVisibility(View.VISIBLE);
            } else {
                cell.overNightIcon.setVisibility(View.GONE);
            }

        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);
        minicell_background.setVisibility(View.VISIBLE);

    }

    /**
     * A null transport mode gives an empty string. For flights, the city part of the display name
     * is shortened to a width budget of the device's extra space plus the bcp_airport_name_offset
     * integer, then joined with the position code through full_airport_name_format. Other modes
     * use the display name as it is, and position must be non-null whenever a mode is set.
     */
    protected String getCityName(TransportMode transportMode, com.ellaro.rosie.model.PositionDto position) {
        int space = ViewUtil.getExtraSpaceForDeviceWidth(getResources().getDisplayMetrics()) + getResources().getInteger(R.integer.bcp_airport_name_offset);

        return transportMode == null ? "" :
                transportMode == TransportMode.flight ?
                        String.format(Locale.getDefault(), getString(R.string.full_airport_name_format),
                                Strings.cityNameFromFullName(position.getDisplayName(), space), position.getCode())
                        : position.getDisplayName();
    }




    /**
     * In an instant app, an in-app booking is not started; a dialog offers to install the app
     * instead. Offsite offers still go through the installed-app flow. isClicked is reset only on
     * this instant-app path.
     */
    protected void startBookingProcess(OfferCellViewModel offer, int position) {
        if (InstantApps.isInstantApp(getContext())) {
            if (offer.isEllaRoBooking()) {
                ErrorDialog dialog = new ErrorDialog(getContext(), R.string.instant_app_install_onsite,
                        R.string.instant_app_hamburger_install, R.string.instant_app_hamburger_maybe_later);
                dialog.setOkClickListener((dialogInterface, which) ->
                        ((SearchResultsBaseActivity) getActivity()).promptToInstallApp("BCP"));
                dialog.show();
            } else {
                startBookingProcessForInstalledApp(offer, position);
            }
            isClicked = false;
        } else {
            startBookingProcessForInstalledApp(offer, position);
        }
    }

    /**
     * The click-out model takes the inbound details for a round trip and the outbound ones
     * otherwise. It also carries segment tracking built from the offer's segment ids. In-app
     * offers get their provider label prefixed with "Inapp booking: ".
     */
    private void startBookingProcessForInstalledApp(OfferCellViewModel offer, int position) {
        if (!mBookedDialogDismissedOnce) {
            // A random UUID per booking start while the flag is false; it goes with the order
            // event and is saved with instance state.
            mTransactionId = UUID.randomUUID().toString();
            mEventsAware.bookingProcessSendOrderMade(new SearchFlowModel(UserUUIDHelper.userUUID, mLocale,
                    searchParamDto, null, offer, mTransactionId, 0));
        }
        String bookingUrl = offer.getBookingUrl();
        String providerLabel = offer.isEllaRoBooking() ? "Inapp booking: " + offer.getProviderName() : offer.getProviderName();
        ClickOutModel clickOutModel = new ClickOutModel(UserUUIDHelper.userUUID, mLocale, searchFunnelDto.generateEventParams(),
                offer, appboySearchParamDto,
                searchFunnelDto.isRoundTrip() ? searchFunnelDto.getInboundJourneyDetails() : searchFunnelDto.getOutboundJourneyDetails(),
                analyticsUtil.getUserUUIDContext(), position, searchParamDto,
                getJourneySegments(offer.getSegments()), providerLabel, "");
        startBookingProcess(offer, bookingUrl, offer.getProviderName(), offer.getRelatedTransportMode(), clickOutModel);
    }

    /**
     * Each id must be a key of mDetailedTravelV5.segmentDetails whose duration parses as an int,
     * and the id itself must parse as a long, or the lookup or parse throws. Output keeps the
     * input order, and an empty id list gives an empty list.
     */
    private List<JourneySegmentEventParams> getJourneySegments(List<String> segmentIds) {
        List<JourneySegmentEventParams> journeySegments = new ArrayList<>();
        for (int i = 0; i < segmentIds.size(); i++) {
            journeySegments.add(new JourneySegmentEventParams(
                    Integer.parseInt(mDetailedTravelV5.segmentDetails.get(segmentIds.get(i)).getDuration()),
                    Long.parseLong(segmentIds.get(i)),
                    mDetailedTravelV5.segmentDetails.get(segmentIds.get(i)).getType()));
        }
        return journeySegments;
    }

    /**
     * Holder for one mini cell's views; ButterKnife.bind(cell, root) fills the fields from that
     * root, so each instance serves one cell.
     */
    class MiniCell {
        @BindView(R.id.miniCellDate)
        TextView miniCellDate;
        @BindView(R.id.miniCellHour)
        TextView miniCellHour;
        @BindView(R.id.miniCellPlace)
        TextView miniCellPlace;

        @BindView(R.id.providerLogo)
        ImageView providerLogo;
        @BindView(R.id.overnight_icon)
        ImageView overNightIcon;
        @BindView(R.id.miniCellSelected)
        TextView miniCellSelected;
        @BindView(R.id.changes)
        TextView changes;

        @BindView(R.id.providerLogoText)
        TextView providerLogoText;
    }

    /**
     * Requests the details of the inbound or outbound journey for this search, with the transport
     * mode from getTransportMode. The request runs on an io thread and the result is delivered on
     * the main thread. If the chosen journey details are null, nothing is requested and the
     * subscriber is never called.
     */
    protected void getTravelDetailV5(final Observer<DetailedJourneyV5> subscriber, boolean isInbound) {
        JourneyDetailsDto selectedJourney = getJourneyDetailsDto(isInbound);
        if (selectedJourney != null) {

            final Observable<DetailedJourneyV5> observable = searchService.getJourneyDetail(searchFunnelDto.getSearchId(),
                    selectedJourney.getJourneyId(), TransportMode.all, getTransportMode(), selectedJourney.isCarSharingJourney(), true, getResources());

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    /***
     * @param isInbound
     * @return only the Correct Object Outbound or Inbound if Round Trip
     */
    protected JourneyDetailsDto getJourneyDetailsDto(boolean isInbound) {
        // Reads the funnel directly, so searchFunnelDto must be non-null; the returned details may
        // be null.
        return isInbound ? searchFunnelDto.getInboundJourneyDetails() : searchFunnelDto.getOutboundJourneyDetails();
    }



    /**
     * Book action label; shorthand for isInfo false.
     */
    public String getTrackedAction(OfferCellViewModel model) {
        return getTrackedAction(model, false);
    }

    /**
     * Picks an analytics label from the search mode name and, in multimode, from the offer's
     * transport mode; the info and book branches have the same structure. Any other mode or
     * transport returns null. In multimode the offer's transport mode must be non-null, because
     * switching on a null enum throws.
     */
    public String getTrackedAction(OfferCellViewModel model, boolean isInfo) {
        String action = null;
        if (isInfo) {
            switch (getSearchMode().name()) {
                case "directbus":
                    action = getString(R.string.analytics_category_booking_click_infobus_busmode_new_info);
                    break;
                case "directtrain":
                    action = getString(R.string.analytics_category_booking_click_infotrain_trainmode_new);
                    break;
                case "multimode":
                    switch (model.getRelatedTransportMode()) {
                        case flight:
                            action = getString(R.string.analytics_category_booking_click_infoflight_flightmode_new);
                            break;
                        case train:
                            action = getString(R.string.analytics_category_booking_click_infotrain_flightmode_new);
                            break;
                        case bus:
                            action = getString(R.string.analytics_category_booking_click_infobus_flightmode_new);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (getSearchMode().name()) {
                case "directbus":
                    action = getString(R.string.analytics_category_booking_click_bookbus_busmode_new);
                    break;
                case "directtrain":
                    action = getString(R.string.analytics_category_booking_click_booktrain_trainmode_new);
                    break;
                case "multimode":
                    switch (model.getRelatedTransportMode()) {
                        case flight:
                            action = getString(R.string.analytics_category_booking_click_bookflight_flightmode_new);
                            break;
                        case train:
                            action = getString(R.string.analytics_category_booking_click_booktrain_flightmode_new);
                            break;
                        case bus:
                            action = getString(R.string.analytics_category_booking_click_bookbus_flightmode_new);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return action;
    }

    @Override
    public void onSplitOfferClicked(SplitFareItem item) {
        if (isAdded()) {
            stickyFooterBookingButton.setSelectedFare(item);
        }
    }


    /**
     * The server transaction flow runs only when the config flag is on and the offer is an in-app
     * booking; everything else opens the web view directly.
     */
    protected void startBookingProcess(OfferCellViewModel offerCard, String url, String title, TransportMode chosenTransportMode, ClickOutModel clickOutModel) {
        if (mConfigService.isNewClickOutFlowEnabled() && offerCard.isEllaRoBooking()) {
            fetchBookingTransactionNewFlow(offerCard, url, title, chosenTransportMode, clickOutModel);
        } else {
            startOldBookingFlow(offerCard, url, title, chosenTransportMode, clickOutModel);
        }
    }

    /**
     * The intent carries no transaction id in this flow, and nothing happens once the fragment is
     * detached.
     */
    private void startOldBookingFlow(OfferCellViewModel offer, String url, String title, TransportMode chosenTransportMode, ClickOutModel clickOutModel) {
        if (isAdded()) {
            Intent intent = getIntentForBooking(offer, title, chosenTransportMode, appboySearchParamDto, clickOutModel, null);

            startBookingWebviewActivity(intent);
        }
    }

    /**
     * Request code 0 ties the result to the first branch of onActivityResult. Without a network
     * connection an error dialog shows instead and nothing starts.
     */
    private void startBookingWebviewActivity(Intent intent) {
        if (getActivity() != null && NetworkUtil.hasInternetConnection(getActivity())) {
            startActivityForResult(intent, 0);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            new ErrorDialog(getActivity(), R.string.connectivity_alert_not_connected, android.R.string.ok).show();
        }
    }

    /**
     * Any failure, and any reply without an id, falls back to the old flow so the booking still
     * opens. A successful reply that arrives after the fragment detached is dropped.
     */
    private void fetchBookingTransactionNewFlow(final OfferCellViewModel offer, final String url, final String title, final TransportMode chosenTransportMode, final ClickOutModel clickOutModel) {
        BookingTransactionFetcher bookingTransactionFetcher = new BookingTransactionFetcher(getActivity());
        bookingTransactionFetcher.generateTransactionIdFromWeb(offer, searchFunnelDto, new BookingTransactionFetcher.NewBookingFlowInterface() {
            @Override
            public void onTransactionIdReturned(BookingResponseDto bookingResponseDto) {
                if (BaseLegDetailsFragment.this.isAdded()) {
                    if (Strings.isNullOrEmpty(bookingResponseDto.getId())) {
                        startOldBookingFlow(offer, url, title, chosenTransportMode, clickOutModel);
                    } else {
                        Intent intent = getIntentForBooking(offer, title, chosenTransportMode,
                                appboySearchParamDto, clickOutModel, bookingResponseDto.getId());
                        startBookingWebviewActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                startOldBookingFlow(offer, url, title, chosenTransportMode, clickOutModel);
            }
        });
    }

    /**
     * Builds the classes and fares offered for selection. For a bookable journey, each offer adds
     * its class once, keyed by the first fare detail's classKey, and adds one fare to it, while
     * the lowest offer price in cents is tracked. A non-bookable journey gets one class and one
     * fare from the first offer. offers must be non-empty.
     */
    protected SplitFareViewModel createSplitFareViewModel(List<OfferCellViewModel> offers) {
        SplitFareViewModel splitFareViewModel = new SplitFareViewModel(searchFunnelDto.getSearchId(),
                searchFunnelDto.isRoundTrip() ? searchFunnelDto.getInboundJourneyDetails().getJourneyId() : searchFunnelDto.getOutboundJourneyDetails().getJourneyId(),
                isBookable());
        // -1 means no price seen yet, so the first offer always replaces it; prices of 5000, 4200
        // and 6100 leave 4200.
        long minimumPrice = -1;
        if (isBookable()) {
            int index = 0;
            for (OfferCellViewModel offer : offers) {
                minimumPrice = minimumPrice < 0 || offer.getPrice().getCents() < minimumPrice ? offer.getPrice().getCents() : minimumPrice;

                //fare classes are classes of actual tickets - Economy, Business, etc.
                //fare types are different options available for booking a specific fare class, e.g. change-able and non refundable for a class
                String fareTypeKey = "only_one_class";
                String simpleName = "only_one_class";
                // Any failure in these lookups leaves both the key and the name at only_one_class,
                // so the offer joins that default class.
                try {
                    fareTypeKey = offer.getFareDetails().get(0).get("classKey");
                    simpleName = offer.getSplitClassName().get(0);
                } catch (Exception ex) {
                    fareTypeKey = "only_one_class";
                }

                // Only the first offer of a class sets the class's name, price, extra price info,
                // seat support and fare id.
                if (!splitFareViewModel.hasFareType(fareTypeKey)) {
                    splitFareViewModel.addClassItem(
                            fareTypeKey,
                            simpleName,
                            offer.getPrice(),
                            offer.getTicketInfo().get(0).get("extraPriceInfo"),
                            offer,
                            offer.isSeatReservationSupported(),
                            offer.getFareId()
                    );
                }

                // The fare label depends on how many split fare names the offer has. With none, it
                // uses the fare name, and the validity follows the cancellation text after a blank
                // line. With one, it uses that name and the cancellation text. With two or more,
                // it becomes a combo ticket whose subtext lists the second name, then the first.
                if (offer.getSplitFareName().size() == 0) {
                    String splitValidity = offer.getTicketInfo().get(0).get("validity");
                    String splitDescription = offer.getTicketInfo().get(0).get("cancellation");
                    if (!Strings.isNullOrEmpty(splitValidity)) {
                        splitDescription += "\n\n" + splitValidity;
                    }
                    splitFareViewModel.addFareItemToClass(fareTypeKey, offer.getFareName(), offer.getPrice(),
                            splitDescription, offer.getTicketInfo().get(0).get("price"), offer, index);
                } else if (offer.getSplitFareName().size() == 1) {
                    splitFareViewModel.addFareItemToClass(fareTypeKey, offer.getSplitFareName().get(0), offer.getPrice(),
                            offer.getTicketInfo().get(0).get("cancellation"), offer.getTicketInfo().get(0).get("price"),
                            offer, index);
                } else {
                    splitFareViewModel.addFareItemToClass(fareTypeKey, getResources().getString(R.string.fare_type_combo_ticket), offer.getPrice(),
                            getResources().getString(R.string.fare_type_combo_ticket_subtext, offer.getSplitFareName().get(1), offer.getSplitFareName().get(0)),
                            offer.getTicketInfo().get(0).get("price"), offer, index);
                }
                index++;
            }
            for (Map.Entry<String, SplitClassItem> entry : splitFareViewModel.getClassTypes().entrySet()) {
                SplitClassItem splitClassItem = entry.getValue();

                // A class priced above the lowest offer shows only the difference, for example
                // 6100 against a minimum of 4200 shows 1900. A class at the minimum gets no
                // display price here, which generateRadioButtonSelectionOffer relies on to pick
                // the default fare.
                if (splitClassItem.getPrice().getCents() > minimumPrice) {
                    splitClassItem.setDisplayPrice(new Price(
                            splitClassItem.getMinimumFarePrice().isEstimated(),
                            splitClassItem.getPrice().getCents() - minimumPrice,
                            splitClassItem.getMinimumFarePrice().getCurrency()
                    ));
                }
                // In a class with other than one fare, each fare priced differently from the
                // class's cheapest fare shows the difference to it, for example 5000 against 4200
                // shows 800.
                if (splitClassItem.getListFareTypes().size() != 1) {
                    for (SplitFareItem childFareItem : splitFareViewModel.getFareTypes(entry.getKey())) {
                        if (splitClassItem.getMinimumFarePrice().getCents() != childFareItem.getPrice().getCents()) {
                            childFareItem.setDisplayPrice(new Price(splitClassItem.getMinimumFarePrice().isEstimated(), childFareItem.getPrice().getCents() - splitClassItem.getMinimumFarePrice().getCents(),
                                    splitClassItem.getMinimumFarePrice().getCurrency()
                            ));
                        }
                    }
                }
            }
        } else {
            // A non-bookable journey gets one default class and one fare from the first offer,
            // with a description that names the company twice through the format string.
            splitFareViewModel.addClassItem("only_one_class", "only_one_class", offers.get(0).getPrice(),
                    "", offers.get(0), false, offers.get(0).getFareId());
            splitFareViewModel.addFareItemToClass("only_one_class", "", offers.get(0).getPrice(),
                    String.format(getString(R.string.booking_confirmation_page_non_bookable_description), getCompany().getName(), getCompany().getName()), "",
                    offers.get(0), 0);
        }
        return splitFareViewModel;
    }

    /**
     * The transport mode is sent as its ordinal, so the receiver must read it with the same
     * TransportMode order. The new-flow transaction id is added only when non-empty.
     */
    private Intent getIntentForBooking(final OfferCellViewModel offer, final String title, final TransportMode chosenTransportMode, final SearchParamsContextEventParams appboySearchParamDto, final ClickOutModel clickOutModel, String transactionId) {
        Intent intent = new Intent(getActivity(), BookingWebViewActivity.class);
        intent.putExtra("com.ellaro.rosie.booking.BookingWebViewActivity.ProviderName", title);
        String roundTripStatusDim = searchFunnelDto.isRoundTrip() ? getString(R.string.analytics_dimn_val_mode_round_trip) :
                getString(R.string.analytics_dimn_val_mode_oneway);
        intent.putExtra("com.ellaro.rosie.booking.BookingWebViewActivity.JourneyType", roundTripStatusDim);
        intent.putExtra("com.ellaro.rosie.booking.BookingWebViewActivity.Transport_Mode", chosenTransportMode.ordinal());
        intent.putExtra("com.ellaro.rosie.booking.BookingWebViewActivity.CLICKOUT_MODEL", clickOutModel);
        intent.putExtra("com.ellaro.rosie.booking.BookingWebViewActivity.legDetails.offer", offer);
        intent.putExtra("com.ellaro.rosie.tracking.data.SearchParamContextEventParams", appboySearchParamDto);
        intent.putExtra("searchfunnelkey", searchFunnelDto);

        if (!Strings.isNullOrEmpty(transactionId)) {
            intent.putExtra("com.ellaro.rosie.booking.BookingWebViewActivity.NEW_FLOW_TRANSACTION_ID", transactionId);
        }
        return intent;
    }

    /**
     * Maps the search mode to the transport mode used when fetching details; multimode maps to
     * flight and any unlisted mode to transfer.
     */
    public TransportMode getTransportMode() {
        switch (getSearchMode()) {
            case car_share:
                return TransportMode.car_sharing;
            case directbus:
                return TransportMode.bus;
            case directtrain:
                return TransportMode.train;
            case multimode:
                return TransportMode.flight;
            default:
                return TransportMode.transfer;
        }
    }


    /**
     * Builds the split-fare radio list, puts it at the top of container and wires it and the
     * sticky button to this fragment for clicks. Choosing seat preferences opens that screen with
     * REQUEST_CODE_SEAT_PREFERENCE_VIEW and the passenger count. offers must be non-empty, and
     * tracking data goes on the first offer with index 1.
     */
    protected SplitFareRadioSelection generateRadioButtonSelectionOffer(LinearLayout container,
                                                                        List<OfferCellViewModel> offers,
                                                                        SplitFareViewModel viewModel,
                                                                        boolean isSameFareClass) {
        splitFareRadioSelection = new SplitFareRadioSelection(getActivity());
        splitFareRadioSelection.populateView(viewModel, seatPreferencesViewModel -> {
            startActivityForResult(SeatPreferencesSelectionActivity.createIntent(getContext(),
                    seatPreferencesViewModel,
                    searchParamDto.getPassengersCount()), REQUEST_CODE_SEAT_PREFERENCE_VIEW);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
        });
        splitFareRadioSelection.setOfferClickables(this);
        stickyFooterBookingButton.setOfferClickables(this);

        container.addView(splitFareRadioSelection, 0);
        setOfferTrackingData(offers.get(0), 1);
        stickyFooterBookingButton.setNumberOfPassenger(searchFunnelDto.getSearchTriggerModel().getPassengers().size(),
                isSameFareClass, isBookable());

        // For offsite offers the button names the target. A bookable journey uses the fare type
        // display name for flights and the provider name otherwise; a non-bookable one uses the
        // company name.
        if (offers.get(0) != null && !offers.get(0).isEllaRoBooking()) {
            stickyFooterBookingButton.setButtonText(getResources().
                    getString(R.string.bcp_button_go_to_provider,
                            isBookable() ? (offers.get(0).getRelatedTransportMode() == TransportMode.flight ?
                                    offers.get(0).getFareTypeDisplayName() :
                                    offers.get(0).getProviderName()) :
                                    getCompany().getName()));
        }

        // The fares left without a display price in classes without one are the cheapest ones from
        // createSplitFareViewModel. Each such fare updates the shared route details price and
        // becomes the selected fare, so the last one visited stays selected.
        for (Map.Entry<String, SplitClassItem> entry : viewModel.getClassTypes().entrySet()) {
            if (entry.getValue().getDisplayPrice() == null) {
                for (SplitFareItem childFareItem : entry.getValue().getListFareTypes()) {
                    if (childFareItem.getDisplayPrice() == null) {
                        ViewModelProviders.of(getActivity())
                                .get(SrpRouteDetailsViewModel.class)
                                .updatePrice(childFareItem.getPrice());
                        stickyFooterBookingButton.setSelectedFare(childFareItem);
                    }
                }
            }
        }
        return splitFareRadioSelection;
    }

    /**
     * Lists the offers in the offsite recycler view and shows it together with the offsite
     * container. Tapping a card starts the booking process with that card's position.
     */
    protected void generateNonSplitFareClassOffers(List<OfferCellViewModel> offers) {


            for (OfferCellViewModel offer : offers) {
                setOfferTrackingData(offers.get(0), 1);
            }


            BookingConfirmationPageOffersAdapter adapter = new BookingConfirmationPageOffersAdapter(offers,
                    (offerCardViewModel, position) -> startBookingProcess(offerCardViewModel, position));
            offsiteMultimode.setLayoutManager(new LinearLayoutManager(this.getContext()));
            offsiteMultimode.setAdapter(adapter);
            offsiteMultimode.setVisibility(View.VISIBLE);
            offsiteCancellationContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Counts segment groups whose first offer is not ROUTED_TRANSIT, so three groups with one
     * routed transit give 2. Every group must be non-empty; groups from getOffersWithSameSegments
     * are, since each holds at least the offer that started it.
     */
    public int getRealOffersCount(Map<String, List<OfferCellViewModel>> map) {
        int existingOffer = 0;
        for (List<OfferCellViewModel> card : map.values()) {
            boolean bookable = card.get(0).getType() == OfferCellType.ROUTED_TRANSIT;
            if (!bookable) {
                existingOffer++;
            }
        }
        return existingOffer;
    }

    /**
     * Sends BCP metadata only while attached. With no offer, the offer value comes from the search
     * mode alone.
     */
    protected void sendBCPMetaDataEvent() {
        if (isAdded()) {
            //track bcp meta data
            SearchFlowModel searchFlowModel = new SearchFlowModel(UserUUIDHelper.userUUID, mLocale, searchParamDto,
                    null, null, getTrackingOfferID(), getTrackingOfferValue(null));
            mEventsAware.sendBCPMetaData(searchFlowModel);
        }
    }

    /**
     * Joins the search id and journey id with an underscore. A RoundTripLegDetailsFragment uses
     * the inbound journey id; other subclasses use the outbound one.
     */
    private String getTrackingOfferID() {
        return searchFunnelDto.getSearchId() + "_"
                + (this instanceof RoundTripLegDetailsFragment ? searchFunnelDto.getInboundJourneyDetails().getJourneyId()
                : searchFunnelDto.getOutboundJourneyDetails().getJourneyId());
    }

    /**
     * Offers are grouped by their segment list and kept in first-seen order. The key is the
     * segment ids joined with ", ", including a trailing separator. Example: ["1","2"] gives "1,
     * 2, ". A group is rebuilt whenever consecutive offers differ, and a later equal group
     * overwrites the earlier key with the same content. The segments field is reset at the start
     * of each call.
     */
    public LinkedHashMap<String, List<OfferCellViewModel>> getOffersWithSameSegments() {
        LinkedHashMap<String, List<OfferCellViewModel>> offersLinkedHashMap = new LinkedHashMap<>();
        segments = null;
        for (int i = 0; i < mDetailedTravelV5.offers.size(); i++) {
            if (segments == null || !segments.equals(mDetailedTravelV5.offers.get(i).getSegments())) {
                segments = mDetailedTravelV5.offers.get(i).getSegments();
                // Collections2.filter returns a live view that reads the segments field on each
                // access, so it is copied into a list at once, before segments changes again.
                Collection<OfferCellViewModel> filteredofferCellViewModels =
                        Collections2.filter(mDetailedTravelV5.offers, new PredicateUtil<OfferCellViewModel>() {
                            @Override
                            public boolean apply(OfferCellViewModel input) {
                                return input.getSegments().equals(segments);
                            }
                        });
                List<OfferCellViewModel> offerCard = new ArrayList<>(filteredofferCellViewModels);
                String segmentsString = "";
                for (String s : segments) {
                    segmentsString += s + ", ";
                }
                // Putting an existing key again keeps its first position in the LinkedHashMap.
                // Offers with segments A, A, B, A give groups A then B, with A holding all three A
                // offers.
                offersLinkedHashMap.put(segmentsString, offerCard);
            }
        }

        return offersLinkedHashMap;
    }

    /**
     * True only with at least two offers, no fare details on the first offer and no in-app booking
     * among them. An empty list throws on get(0).
     */
    protected boolean isCombinedFareAndClass(List<OfferCellViewModel> offers) {
        boolean isCombined = offers.get(0).getFareDetails().isEmpty() && offers.size() >= 2;

        for (OfferCellViewModel offer : offers) {
            isCombined &= !offer.isEllaRoBooking();
        }
        return isCombined;
    }

    /**
     * Stores on the offer the tracking value, the given index as a string and the
     * search-and-journey offer id.
     */
    private void setOfferTrackingData(OfferCellViewModel offer, int index) {
        offer.setOfferValueIndex(getTrackingOfferValue(offer));
        offer.setOfferIndexOutOF(String.valueOf(index));
        offer.setOfferID(getTrackingOfferID());
    }

    /**
     * A null offer leaves the transport mode null, which in multimode counts as flight.
     */
    private int getTrackingOfferValue(OfferCellViewModel offer) {
        SearchMode mode = getSearchMode();
        TransportMode transportMode = offer == null ? null : offer.getRelatedTransportMode();
        return getOfferValueForMode(mode, transportMode);
    }

    /**
     * Fixed tracking value per mode: direct train 0, direct bus 1, multimode flight 2, train 3,
     * bus 4, direct car 5, car share 6, anything else 7. multimode_transit follows multimode, and
     * a null or other transport mode also gives 2.
     */
    private int getOfferValueForMode(SearchMode mode, TransportMode transportMode) {
        int offerValue;
        switch (mode) {
            case directbus:
                offerValue = 1;
                break;
            case directcar:
                offerValue = 5;
                break;
            case directtrain:
                offerValue = 0;
                break;
            case multimode:
            case multimode_transit:
                if (transportMode == TransportMode.bus) {
                    offerValue = 4;
                } else if (transportMode == TransportMode.flight) {
                    offerValue = 2;
                } else if (transportMode == TransportMode.train) {
                    offerValue = 3;
                } else {
                    offerValue = 2;
                }
                break;
            case car_share:
                offerValue = 6;
                break;
            default:
                offerValue = 7;
                break;
        }
        return offerValue;
    }

    /**
     * Any exception while building or sending the event is logged and never reaches the caller.
     */
    public void trackTripDetailsEvent() {
        try {
            if (isAdded()) {
                try {
                    SearchFlowModel flowModel = new SearchFlowModel(UserUUIDHelper.userUUID, mLocale, searchParamDto,
                            searchFunnelDto.generateEventParams(), null, null, 0);
                    mEventsAware.tripDetailsEvent(flowModel);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * When offers mix in-app and offsite bookings, only the in-app ones are kept, in order;
     * [in-app, offsite, in-app] gives the two in-app offers. An unmixed list comes back unchanged.
     * offers must be non-empty.
     */
    protected List<OfferCellViewModel> trimOffersIfTheyAreMixed(List<OfferCellViewModel> offers) {
        boolean firstIsEllaRoBooking = offers.get(0).isEllaRoBooking();
        boolean areTheyMixed = false;

        for (OfferCellViewModel offer : offers) {
            areTheyMixed |= offer.isEllaRoBooking() != firstIsEllaRoBooking;
        }

        List<OfferCellViewModel> offersIfMixed = new ArrayList<>();
        if (areTheyMixed) {
            for (OfferCellViewModel offer : offers) {
                if (offer.isEllaRoBooking()) {
                    offersIfMixed.add(offer);
                }
            }
        }

        return offersIfMixed.isEmpty() ? offers : offersIfMixed;
    }

    /**
     * This getter and the next three read the inbound details for a round trip and the outbound
     * ones otherwise; searchFunnelDto and the chosen details must be non-null.
     */
    public boolean isBookable() {
        return (searchFunnelDto.isRoundTrip() ? searchFunnelDto.getInboundJourneyDetails().isBookable() : searchFunnelDto.getOutboundJourneyDetails().isBookable());
    }

    /**
     * The mode comes from the selected journey details; getTrackedAction, getTransportMode and the
     * tracking values all depend on it.
     */
    public SearchMode getSearchMode() {
        return searchFunnelDto.isRoundTrip() ? searchFunnelDto.getInboundJourneyDetails().getSelectedJourneyDetails().getSearchMode() : searchFunnelDto.getOutboundJourneyDetails().getSelectedJourneyDetails().getSearchMode();
    }

    public CompanyDtoV5 getCompany() {
        return searchFunnelDto.isRoundTrip() ? searchFunnelDto.getInboundJourneyDetails().getCompanyInfo() : searchFunnelDto.getOutboundJourneyDetails().getCompanyInfo();
    }

    public Price getPrice() {
        return searchFunnelDto.isRoundTrip() ? searchFunnelDto.getInboundJourneyDetails().getPrice() : searchFunnelDto.getOutboundJourneyDetails().getPrice();
    }

    /**
     * The journey as the older results screens (activity.SearchResultsActivity and
     * SearchFlowActivity) hand it; this fragment loads its details from the search metadata.
     */
    protected com.ellaro.rosie.model.LegDetailsDto legDetailsDto;

    /**
     * The older screens' reuse of an open details screen for another journey: keeps the journey
     * and loads the details again.
     */
    public void refreshLegDetails(com.ellaro.rosie.model.LegDetailsDto legDetailsDto) {
        this.legDetailsDto = legDetailsDto;
        // While detached or without search metadata, the journey is only stored.
        if (isAdded() && searchFunnelDto != null) {
            fetchJourneyDetails();
        }
    }

    /** The slide-in curtain over the details (frame_curtain), null when the layout has none. */
    public com.ellaro.rosie.ui.view.SlideInContainerView getCurtainView() {
        // The cast requires frame_curtain, when present, to be a SlideInContainerView.
        View view = getView();
        return view == null ? null : (com.ellaro.rosie.ui.view.SlideInContainerView) view.findViewById(R.id.frame_curtain);
    }
}
