/*
 * Shows a bottom sheet with the details of one journey, driven by an activity-scoped
 * SrpRouteDetailsViewModel. Observers on its cell, state, page, price and bookable flags redraw
 * the header cell, rebuild the leg grid and move the sheet. An OPEN state rebuilds the details,
 * sets passenger info on the sticky book button, opens the sheet and logs an analytics event whose
 * kind depends on the source page; the close states collapse the sheet either at once or after a
 * short delay. The sheet behaviour's callback reports closing and opening back to the host
 * activity, which must be an SrpActivity and implement both listener interfaces declared here.
 * Views and injected fields must be set in onCreateView before bindData runs from onViewCreated.
 */
package com.ellaro.rosie.srp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.date.extension.DateUtil;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.srp.ui.SrpActivity;
import com.ellaro.rosie.srp.ui.SrpBaseBottomSheetBehavior;
import com.ellaro.rosie.srp.ui.SrpCellViewHolder;
import com.ellaro.rosie.srp.ui.SrpRouteDetailsBottomSheetBehavior;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel;
import com.ellaro.rosie.srp.viewmodel.SrpRouteDetailsViewModel;
import com.ellaro.rosie.tracking.model.SearchContextsModel;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.ui.view.journeydetail.GroupedRow;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.util.SearchUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import hirondelle.date4j.BetterDateTime;
import hirondelle.date4j.DateHelper;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class SrpRouteDetailsFragment extends BaseFragment {

    @BindView(R.id.gradient)
    FrameLayout gradient;
    @BindView(R.id.overnight)
    ViewGroup overnight;
    @BindView(R.id.arrivalDate)
    TextView arrivalDateText;
    @BindView(R.id.miniCell)
    ViewGroup miniCell;
    @BindView(R.id.cardView)
    CardView srpCell;
    @BindView(R.id.miniCellDate)
    TextView miniCellDate;
    @BindView(R.id.miniCellHour)
    TextView miniCellHour;
    @BindView(R.id.miniCellPlace)
    TextView miniCellPlace;
    @BindView(R.id.miniCellSelected)
    @Nullable
    TextView miniCellSelected;

    @BindView(R.id.changes)
    @Nullable
    TextView changes;
    @BindView(R.id.providerLogo)
    ImageView providerLogo;
    @BindView(R.id.providerLogoText)
    TextView providerLogoText;
    @BindView(R.id.down)
    View routeDetailsChevron;
    @BindView(R.id.close)
    View routeDetailsClose;

    @BindView(R.id.leg_detail_view_programmable_view)
    Grid grid;
    @BindView(R.id.stickyRouteDetailsButton)
    StickyBookButton stickyRouteDetailsButton;
    @BindView(R.id.sticky_footer_with_shadow)
    LinearLayout stickyRouteDetailsButtonWithShadow;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.nestedScrolling)
    NestedScrollView nestedScrolling;

    /**
     * Used only to obtain the SearchMetadataViewModel; the route details view model is created
     * with the default provider.
     */
    @Inject
    BaseViewModelFactory factory;

    /**
     * Replaced with a new holder on every full-card update; holds the binding of the full journey
     * card shown in the sheet header.
     */
    SrpCellViewHolder srpCellViewHolder;
    @Inject
    Locale mLocale;

    /**
     * The host activity cast to this interface; it is told when the sheet reaches the states the
     * callback treats as closed and opened.
     */
    private BottomSheetFragmentListeners bottomSheetFragmentListeners;

    /**
     * Both view models are scoped to the host activity, so any other code asking the same activity
     * for them gets these same instances.
     */
    SrpRouteDetailsViewModel model;
    SearchMetadataViewModel searchMetadataViewModel;
    /**
     * Created in bindData from the bottomSheet view; its integer states are set and compared
     * directly throughout this class.
     */
    private SrpRouteDetailsBottomSheetBehavior<LinearLayout> mRouteDetailsBottomSheetBehavior;

    @Inject
    EventsAware mEventsAware;

    /**
     * Takes no arguments; all journey data arrives through the shared view models rather than a
     * Bundle.
     */
    public static SrpRouteDetailsFragment newInstance() {
        return new SrpRouteDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.srp_route_details_fragment, container, false);
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindData runs here, after onCreateView has bound every view field it reads.
        bindData();
    }

    /**
     * Wires every observer and listener once per view creation. The observers use the activity as
     * lifecycle owner, so they can fire while this fragment is detached, which is why most of them
     * first check isAdded.
     */
    private void bindData() {
        mRouteDetailsBottomSheetBehavior = SrpRouteDetailsBottomSheetBehavior.from(bottomSheet);

        // Throws ClassCastException if the host activity does not implement
        // BottomSheetFragmentListeners.
        bottomSheetFragmentListeners = (BottomSheetFragmentListeners) getActivity();
        model = ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
        searchMetadataViewModel = ViewModelProviders.of(getActivity(), factory).get(SearchMetadataViewModel.class);

        // A new journey redraws only the header cell; the leg grid is rebuilt later, when the
        // state turns OPEN.
        model.getCell().observe(getActivity(), journeyDetailsDto -> {
            if (isAdded()) {
                updateMiniCell(journeyDetailsDto);
            }
        });
        model.getState().observe(getActivity(), state -> {
            if (!isAdded()) {
                return;
            }
            switch (state) {
                case OPEN:
                    // GroupedRow's shared state is reset before updateDetailedJourney repopulates
                    // the grid.
                    GroupedRow.reset();
                    // Details are rebuilt before the sheet is made visible and opened, so it does
                    // not open showing the previous journey's legs.
                    updateDetailedJourney();
                    bottomSheet.setVisibility(View.VISIBLE);
                    // Read each time the sheet opens, not observed, so the current search metadata
                    // is used.
                    SearchMetadataDto searchMetadataDto = searchMetadataViewModel.getSearchMetadata().getValue();
                    // The passenger count is the size of the trigger model's passenger list, and
                    // the negated round-trip flag is passed as the second argument.
                    stickyRouteDetailsButton.setNumberOfPassenger(
                            searchMetadataDto.getSearchTriggerModel().getPassengers().size(), !searchMetadataDto.isRoundTrip(), true);
                    openSheet();
                    // Only the event differs between branches: BCP opens log
                    // openRouteDetailsSheetFromBCP, every other page logs the SRP variant, each
                    // with a context built from the activity's id, locale, user context and
                    // current search params.
                    if (model.getFromPage() == SrpRouteDetailsViewModel.FromPage.BCP) {
                        mEventsAware.openRouteDetailsSheetFromBCP(
                                new SearchContextsModel(
                                        ((SrpActivity) getActivity()).getUuId(),
                                        mLocale,
                                        AnalyticsUtil.toTrackerContext(getUserContext()),
                                        model.getSearchParamDto().getValue(),
                                        false
                                ));
                    } else {
                        mEventsAware.openRouteDetailsSheetFromSRP(
                                new SearchContextsModel(
                                        ((SrpActivity) getActivity()).getUuId(),
                                        mLocale,
                                        AnalyticsUtil.toTrackerContext(getUserContext()),
                                        model.getSearchParamDto().getValue(),
                                        false
                                ));
                    }
                    break;
                case CLOSE_NOW:
                    // Moves straight to state 4, which the sheet callback below treats as closed,
                    // hiding the gradient and notifying the activity.
                    mRouteDetailsBottomSheetBehavior.setState(4);
                    break;
                case CLOSE_ANIMATE:
                    // From state 6 the sheet is first moved to state 3, which also makes the
                    // callback below report routeDetailsSheetOpened before the close.
                    if (mRouteDetailsBottomSheetBehavior.getState() == 6) {
                        mRouteDetailsBottomSheetBehavior.setState(3);
                    }
                    // Both delayed actions are posted on the gradient view and run on the main
                    // thread in order: views hidden at 400 ms, then state 4 set at 600 ms, whose
                    // callback reports routeDetailsSheetClosed.
                    gradient.postDelayed(() -> {
                        gradient.setVisibility(View.GONE);
                        bottomSheet.setVisibility(View.GONE);
                    }, 400);
                    gradient.postDelayed(() -> mRouteDetailsBottomSheetBehavior.setState(4), 600);
                    break;
                default:
                    break;
            }
        });
        model.getPage().observe(getActivity(), page -> {
            if (!isAdded()) {
                return;
            }
            // The INBOUND page shows the inbound-leg title; every other page, BCP included, gets
            // the outbound title.
            stickyRouteDetailsButton.setButtonText(getString(page == SrpRouteDetailsViewModel.FromPage.INBOUND ? R.string.select_inbound_leg_title : R.string.select_outbound_leg_title));
        });
        model.getPrice().observe(getActivity(), price -> {
            stickyRouteDetailsButton.setPrice(price);
        });
        model.isBookableJourney().observe(getActivity(), isBookableJourney -> {
            stickyRouteDetailsButton.setPriceVisibility(isBookableJourney);
        });

        mRouteDetailsBottomSheetBehavior.setBottomSheetCallback(
                new SrpBaseBottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        if (!isAdded()) {
                            return;
                        }
                        // State 4 is the only state that hides the gradient and reports closing,
                        // state 3 reports opening, and every other state is ignored.
                        if (newState == 4) {
                            gradient.setVisibility(View.GONE);
                            bottomSheetFragmentListeners.routeDetailsSheetClosed();
                        }
                        if (newState == 3) {
                            bottomSheetFragmentListeners.routeDetailsSheetOpened();
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        // Dims the backdrop in proportion to the slide: an offset of 1 gives alpha
                        // 0.7, an offset of 0.5 gives 0.35.
                        gradient.setAlpha(0.7f * slideOffset);
                    }
                }
        );
        // Tapping the dimmed area outside the sheet closes it through the view model, like the
        // close button.
        gradient.setOnClickListener(view -> {
            closeSheet();
        });
        // Hands the current journey, its list position and card view to the host activity, which
        // must implement RouteDetailButtonListener; the cells argument is always null here.
        stickyRouteDetailsButton.setListener((View v) -> {
            ((RouteDetailButtonListener) getActivity()).routeDetailButtonClicked(null, model.getCell().getValue(), model.getCellPosition(), model.getCardView());
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrolling.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (model.getFromPage() == SrpRouteDetailsViewModel.FromPage.BCP) {
                        Rect scrollBounds = new Rect();
                        nestedScrolling.getHitRect(scrollBounds);
                    }
                }
            });
        }
    }

    /**
     * Two layouts share the header slot: for any source other than the mini outbound or inbound
     * cells the full search-result card is bound and restyled, otherwise a compact summary with
     * date, times, places and logo is filled in. Only one of the two is left visible.
     */
    private void updateMiniCell(JourneyDetailsDto journeyDetailsDto) {
        if (!(model.getFromCell() == SrpRouteDetailsViewModel.FromCell.MINI_OUTBOUND || model.getFromCell() == SrpRouteDetailsViewModel.FromCell.MINI_INBOUND)) {
            // The position supplier passed to the holder always returns 0.
            srpCellViewHolder = new SrpCellViewHolder(srpCell, () -> 0);
            miniCell.setVisibility(View.GONE);
            srpCell.setVisibility(View.VISIBLE);
            srpCell.setBackground(null);
            srpCell.setOnClickListener(view -> closeSheet());
            srpCellViewHolder.bind(journeyDetailsDto, null, journeyDetailsDto.getTransportMode(), null, searchMetadataViewModel.getSearchMetadata().getValue(), false);
            // The bound card's changes label loses its colour, background, padding and icons so it
            // reads as plain dark grey text inside the sheet.
            TextView cellChanges = srpCell.findViewById(R.id.changes);
            cellChanges.setTextColor(getResources().getColor(R.color.text_dark_gray));
            cellChanges.setBackground(null);
            cellChanges.setPadding(0, 0, 0, 0);
            cellChanges.setCompoundDrawables(null, null, null, null);
            // Leaves 32 dp on the right of the car-pooling view, converted to pixels for the
            // device density.
            srpCell.findViewById(R.id.car_pooling).setPadding(0, 0, ViewUtil.dpToPx(getContext(), 32), 0);
        } else {

            miniCellDate.setText(DatePrinter.prettyPrintDateLocalizedFormat(getResources(), journeyDetailsDto.getDepartureDatetime()));
            // Uses the journey_time_format resource with the departure time first and the arrival
            // time second.
            miniCellHour.setText(String.format(getContext().getString(R.string.journey_time_format), DateUtil.convertToTimeFormat(journeyDetailsDto.getDepartureDatetime()), DateUtil.convertToTimeFormat(journeyDetailsDto.getArrivalDatetime())));
            // Places go through getCityName, so flights show a shortened airport name with its
            // code and other modes show the plain display name.
            miniCellPlace.setText(String.format(getContext().getString(R.string.journey_place_format), getCityName(journeyDetailsDto.getFromPosition()), getCityName(journeyDetailsDto.getToPosition())));

            // Given the check above, this else branch is reached only for MINI_INBOUND.
            if (model.getFromCell() == SrpRouteDetailsViewModel.FromCell.MINI_OUTBOUND) {
                miniCellSelected.setText(R.string.mini_cell_outbound);
            } else {
                miniCellSelected.setText(R.string.mini_cell_inbound);
            }

            SearchUtil.loadCompanyLogoIntoHolder(providerLogo,
                    SearchUtil.INSTANCE.getFullLogoUrl(getContext().getResources(), journeyDetailsDto.getCompanyInfo()), journeyDetailsDto, providerLogoText, mEventsAware);

            // Joins total duration and stop text with a dash; the stop text is parsed as HTML
            // first, so its markup is rendered rather than shown raw.
            changes.setText(String.format("%s - %s", journeyDetailsDto.getDurationDto().getTotalDuration(), Html.fromHtml(journeyDetailsDto.getStop().getLocalizedStops())));
            // The chevron is hidden only in the mini layout; the full-card branch leaves its
            // visibility as it was.
            routeDetailsChevron.setVisibility(View.GONE);
            miniCell.setVisibility(View.VISIBLE);
            srpCell.setVisibility(View.GONE);

            miniCell.setOnClickListener(view -> closeSheet());
        }
        // Both layouts show the close button, and it closes the sheet at once.
        routeDetailsClose.setVisibility(View.VISIBLE);
        routeDetailsClose.setOnClickListener(view -> closeSheet());
    }

    /**
     * Goes through the view model rather than the behaviour, so the state observer performs the
     * actual close and isOpen returns false from then on.
     */
    private void closeSheet() {
        model.updateState(SrpRouteDetailsViewModel.States.CLOSE_NOW);
    }

    /**
     * Returns an empty string while there is no current cell or transport mode. For flights the
     * display name is shortened by Strings.cityNameFromFullName to a limit of
     * bcp_airport_name_offset plus the device-width extra space, e.g. 10 + 4 = 14 characters, and
     * formatted with the position code; other modes get the display name unchanged.
     */
    private String getCityName(com.ellaro.rosie.model.PositionDto dto) {
        int extraSpace = ViewUtil.getExtraSpaceForDeviceWidth(getResources().getDisplayMetrics());
        int characterLimitShorterForAirport = getResources().getInteger(R.integer.bcp_airport_name_offset) + extraSpace;

        LiveData<JourneyDetailsDto> cellModel = model.getCell();
        JourneyDetailsDto cell = null;
        TransportMode transportMode = null;
        if (cellModel != null && (cell = cellModel.getValue()) != null) {
            transportMode = cell.getTransportMode();
        }

        return transportMode == null ? "" : transportMode == TransportMode.flight ? String.format(Locale.getDefault(), getString(R.string.full_airport_name_format),
                Strings.cityNameFromFullName(dto.getDisplayName(), characterLimitShorterForAirport), dto.getCode()) : dto.getDisplayName();
    }

    /**
     * Rebuilds the scrolling part of the sheet from the current cell: overnight banner, leg grid,
     * scroll position and sticky footer. It expects model.getCell() to hold a journey when called.
     */
    private void updateDetailedJourney() {
        (srpCell.findViewById(R.id.mobile_ticket_image_view)).setVisibility(View.GONE);
        try {
            ArrayList<com.ellaro.rosie.model.JourneyDetailsRouteCell> journeys = model.getCell().getValue().getArrayJourneys();
            // Compares the first leg's departure with the last leg's arrival: leaving 23:10 and
            // arriving 06:05 the next day shows the banner with the arrival date. An empty leg
            // list throws here, is caught below, and the banner stays hidden.
            BetterDateTime departureDate = journeys.get(0).getDepartureDate();
            BetterDateTime arrivalDate = journeys.get(journeys.size() - 1).getArrivalDate();

            if (!DateHelper.isSameDay(departureDate, arrivalDate)) {
                overnight.setVisibility(View.VISIBLE);
                arrivalDateText.setText(DatePrinter.prettyPrintDate(arrivalDate));
            } else {
                overnight.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            overnight.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // Old rows are removed before repopulating so a previous journey's legs do not remain in
        // the grid.
        grid.removeAllViews();

        SearchMode searchMode;
        TransportMode segmentType = model.getCell().getValue().getSegmentType();
        // Maps segment type to the grid's search mode: bus to directbus, flight to multimode, any
        // other type to directtrain.
        switch (segmentType) {
            case bus:
                searchMode = SearchMode.directbus;
                break;
            case flight:
                searchMode = SearchMode.multimode;
                break;
            default:
                searchMode = SearchMode.directtrain;
                break;
        }

        grid.populateWithCells(
                model.getCell().getValue().getArrayJourneys(),
                searchMode, true);
        grid.setVisibility(View.VISIBLE);

        // Setting the params back makes the scroll view request a new layout, and scrolling to 0,0
        // starts each opened journey at the top.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nestedScrolling.getLayoutParams();
        nestedScrolling.setLayoutParams(params);
        nestedScrolling.scrollTo(0, 0);
        // The sticky book footer appears only when a source card view exists and the sheet was not
        // opened from BCP.
        if (model.getCardView() != null && model.getFromPage() != SrpRouteDetailsViewModel.FromPage.BCP) {
            stickyRouteDetailsButtonWithShadow.setVisibility(View.VISIBLE);
        } else {
            stickyRouteDetailsButtonWithShadow.setVisibility(View.GONE);
        }
    }

    /**
     * The gradient is shown even without a cell, but the sheet moves to state 6 only when a cell
     * exists; exceptions are logged with Timber and not rethrown.
     */
    void openSheet() {
        try {
            gradient.setVisibility(View.VISIBLE);
            if (model.getCell().getValue() != null) {
                mRouteDetailsBottomSheetBehavior.setState(6);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Reads the view model state rather than the sheet's position, so during a CLOSE_ANIMATE delay
     * it already returns false.
     */
    public boolean isOpen() {
        return model.getState().getValue() == SrpRouteDetailsViewModel.States.OPEN;
    }

    /**
     * Implemented by the host activity and called from the sheet callback on states 4 and 3
     * respectively.
     */
    public interface BottomSheetFragmentListeners {
        void routeDetailsSheetClosed();

        void routeDetailsSheetOpened();
    }

    /**
     * Implemented by the host activity and called when the sticky book button is tapped.
     */
    public interface RouteDetailButtonListener {
        void routeDetailButtonClicked(ArrayList<JourneyDetailsRouteCell> cells, JourneyDetailsDto journeyDetailsDto, int position, CardView cardView);
    }
}
