/*
 * Shows a route-details bottom sheet for one journey, driven by a RouteDetailsViewModel that is
 * shared at activity scope. onCreateView injects dependencies, binds views and registers three
 * LiveData observers: journey arrays rebuild the outbound and inbound grids, price changes update
 * the sticky button and the cell, and state changes open or close the sheet. A sheet callback
 * reports open and close back to the activity, and onSlide moves the sticky footer and fades the
 * gradient. The host must be a SearchResultsActivity that also implements both nested listener
 * interfaces, because getActivity() is cast to each.
 */
package com.ellaro.rosie.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.tracking.model.SearchContextsModel;
import com.ellaro.rosie.ui.BaseBottomSheetBehavior;
import com.ellaro.rosie.ui.RouteDetailsBottomSheetBehavior;
import com.ellaro.rosie.ui.cell.JourneyOverviewCell;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.ui.view.journeydetail.GroupedRow;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class RouteDetailsFragment extends BaseFragment {
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.stickyRouteDetailsButton)
    StickyBookButton stickyRouteDetailsButton;
    @BindView(R.id.sticky_footer_with_shadow)
    LinearLayout stickyRouteDetailsButtonWithShadow;
    @BindView(R.id.cell_leg_result)
    JourneyOverviewCell cellLeg;
    @BindView(R.id.gradient)
    FrameLayout gradient;
    @BindView(R.id.leg_detail_view_programmable_view)
    Grid grid;
    @BindView(R.id.leg_detail_view_inbound_programmable_view)
    Grid inboundLegDetailGrid;
    @BindView(R.id.nestedScrolling)
    NestedScrollView nestedScrolling;
    @BindView(R.id.return_header)
    TextView returnHeader;
    @BindView(R.id.return_divider)
    View returnDivider;
    Locale mLocale;
    RouteDetailsViewModel model;
    /**
     * Drives the sheet through integer states: 3 is fully open, 4 is closed, and 6 is the
     * alternative open state that openSheet picks for direct, non-flight legs.
     */
    private RouteDetailsBottomSheetBehavior<LinearLayout> mRouteDetailsBottomSheetBehavior;
    private BottomSheetFragmentListeners bottomSheetFragmentListeners;

    public static RouteDetailsFragment newInstance() {
        return new RouteDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.route_details_fragment, container, false);

        EllaRoComponent applicationGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        // Injection runs before ButterKnife.bind and before any observer is registered, so
        // mEventsAware and mLocale are already set when the OPEN branch first uses them.
        applicationGraph.inject(this);
        ButterKnife.bind(this, view);

        mRouteDetailsBottomSheetBehavior = RouteDetailsBottomSheetBehavior.from(bottomSheet);
        stickyRouteDetailsButton.setButtonText(getString(R.string.route_details_cta));
        // Starts the footer 500 px below its resting place, the same value onSlide computes for
        // slideOffset 0, so the first slide begins without a jump.
        stickyRouteDetailsButtonWithShadow.setTranslationY(500);
        cellLeg.init();
        // Throws ClassCastException here if the host activity does not implement
        // BottomSheetFragmentListeners, failing at creation rather than at the first sheet
        // callback.
        bottomSheetFragmentListeners = ((BottomSheetFragmentListeners) getActivity());

        // Scoped to the activity, not the fragment, so this fragment and anything else that reads
        // the model through the same activity see the same LiveData values.
        model = ViewModelProviders.of(getActivity()).get(RouteDetailsViewModel.class);
        model.getArraysJourneys().observe(((SearchResultsActivity) getActivity()), new Observer<RouteDetailsViewModel.ArraysJourneys>() {
            @Override
            public void onChanged(RouteDetailsViewModel.ArraysJourneys arraysJourneys) {
                // Called on every emission, including null, before the grids are cleared or
                // refilled.
                GroupedRow.reset();
                // A null array only empties both grids; cellLeg keeps its previous content.
                if (arraysJourneys == null) {
                    grid.removeAllViews();
                    inboundLegDetailGrid.removeAllViews();
                } else {
                    cellLeg.with(model.getCellViewModel().getValue(), model.getFromPage().getValue() == RouteDetailsViewModel.FromPage.BCP);
                    updateDetailedJourney(arraysJourneys);
                }
            }
        });
        model.getPrice().observe((SearchResultsActivity) getActivity(), new Observer<Price>() {
            @Override
            public void onChanged(Price newPrice) {
                stickyRouteDetailsButton.setPrice(newPrice);
                cellLeg.updatePrice(newPrice);
            }
        });

        model.getState().observe((SearchResultsActivity) getActivity(), new Observer<RouteDetailsViewModel.States>() {
            @Override
            public void onChanged(RouteDetailsViewModel.States states) {
                switch (states) {
                    case OPEN:
                        // An OPEN request with no cell view model is turned into CLOSE_NOW, so the
                        // sheet never opens empty; the break skips the tracking and the map-icon
                        // change.
                        if (model.getCellViewModel().getValue() == null) {
                            model.updateState(RouteDetailsViewModel.States.CLOSE_NOW);
                            break;
                        }
                        bottomSheet.setVisibility(View.VISIBLE);
                        stickyRouteDetailsButton.setNumberOfPassenger(((SearchResultsActivity) getActivity()).getPassngerCount(), true, model.getCellViewModel().getValue().isBookable());
                        openSheet();
                        // The tracking event depends on the source page: BCP gets the BCP event,
                        // and every other page, including INBOUND and OUTBOUND, gets the SRP
                        // event.
                        if (model.getFromPage().getValue() == RouteDetailsViewModel.FromPage.BCP) {
                            mEventsAware.openRouteDetailsSheetFromBCP(new SearchContextsModel(((SearchResultsActivity) getActivity()).getUuId(),
                                    mLocale, com.ellaro.rosie.util.AnalyticsUtil.toTrackerContext(getUserContext()), model.getSearchParamDto().getValue(), false));
                        } else {
                            mEventsAware.openRouteDetailsSheetFromSRP(new SearchContextsModel(((SearchResultsActivity) getActivity()).getUuId(),
                                    mLocale, com.ellaro.rosie.util.AnalyticsUtil.toTrackerContext(getUserContext()), model.getSearchParamDto().getValue(), false));
                        }
                        ((SearchResultsActivity) getActivity()).showMapIcon(false);
                        break;
                    case CLOSE_NOW:
                        mRouteDetailsBottomSheetBehavior.setState(4);
                        break;
                    case CLOSE_ANIMATE:
                        // A sheet in state 6 is first moved to 3, so the timed close below always
                        // starts from the fully open position.
                        if (mRouteDetailsBottomSheetBehavior.getState() == 6) {
                            mRouteDetailsBottomSheetBehavior.setState(3);
                        }
                        // Two delayed steps on the UI thread: at 330 ms the gradient, sheet and
                        // footer are hidden, and at 600 ms the behavior is set to closed, so the
                        // collapse runs after the views are gone.
                        gradient.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gradient.setVisibility(View.GONE);
                                bottomSheet.setVisibility(View.GONE);
                                stickyRouteDetailsButtonWithShadow.setVisibility(View.GONE);
                            }
                        }, 330);
                        gradient.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRouteDetailsBottomSheetBehavior.setState(4);
                            }
                        }, 600);
                        break;
                }
            }
        });

        mRouteDetailsBottomSheetBehavior.setBottomSheetCallback(
                new BaseBottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        // state 4: sheet closed, state 3: sheet opened
                        if (newState == 4) {
                            gradient.setVisibility(View.GONE);
                            // The map icon returns only when the sheet was not opened from BCP and
                            // leg details are not also open, so closing one sheet does not bring
                            // it back over the other.
                            if (model.getFromPage().getValue() != RouteDetailsViewModel.FromPage.BCP &&
                                    !((SearchResultsActivity) getActivity()).isLegDetailsOpen()) {
                                ((SearchResultsActivity) getActivity()).showMapIcon(true);
                            }
                            bottomSheetFragmentListeners.routeDetailsSheetClosed();
                        }
                        if (newState == 3) {
                            bottomSheetFragmentListeners.routeDetailsSheetOpened();
                        }
                    }


                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        // The footer is hidden at the start of a slide and settles by halfway
                        // open: slideOffset 0 gives 500, 0.25 gives 250, 0.5 and above give 0
                        // because of the max. The gradient alpha rises linearly to 0.7 at offset
                        // 1.
                        float stickyOffset = Math.max(-1000 * slideOffset + 500, 0);
                        stickyRouteDetailsButtonWithShadow.setTranslationY(stickyOffset);
                        gradient.setAlpha(0.7f * slideOffset);
                    }
                });

        gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed area closes the sheet at once, with no animated close.
                model.updateState(RouteDetailsViewModel.States.CLOSE_NOW);
            }
        });

        stickyRouteDetailsButton.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RouteDetailsFragment.RouteDetailButtonListener) getActivity()).routeDetailButtonClicked(null, (BaseJourneyOverviewCellViewModel) model.getCellViewModel().getValue(), model.getCellPosition());
            }
        });

        // The scroll listener needs API 23, so on older devices the direction header on cellLeg is
        // never switched by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrolling.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                // Kept per listener and starting true, so setDirectionHeader is called only when
                // the direction actually flips, not on every scroll event.
                boolean isOutbound = true;

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (model.getFromPage().getValue() == RouteDetailsViewModel.FromPage.BCP) {
                        Rect scrollBounds = new Rect();
                        nestedScrolling.getHitRect(scrollBounds);
                        // getLocalVisibleRect overwrites scrollBounds with the header's visible
                        // part. While the return header shows, the direction is outbound; once it
                        // is hidden and top is negative, the header has scrolled above the view
                        // and the direction becomes inbound.
                        if (returnHeader.getLocalVisibleRect(scrollBounds)) {
                            if (!isOutbound) {
                                isOutbound = true;
                                cellLeg.setDirectionHeader(isOutbound);
                            }
                        } else {
                            if (isOutbound && scrollBounds.top < 0) {
                                isOutbound = false;
                                cellLeg.setDirectionHeader(isOutbound);
                            }
                        }
                    }
                }
            });
        }

        return view;
    }

    /**
     * Rebuilds both grids from scratch. Outbound cells are drawn unless the sheet came from
     * INBOUND, and inbound cells unless it came from OUTBOUND. The return header and round-trip
     * mode are used only for BCP with both lists present. Populating a grid needs getLegDetails()
     * to hold a value, and SearchMode.valueOf throws IllegalArgumentException for a search mode
     * string that matches no constant.
     */
    private void updateDetailedJourney(RouteDetailsViewModel.ArraysJourneys arraysJourneys) {
        grid.removeAllViews();
        inboundLegDetailGrid.removeAllViews();

        ArrayList<JourneyDetailsRouteCell> mOutboundJourneyRouteDetailsCells = arraysJourneys.arrayOutboundJourneys;
        if (mOutboundJourneyRouteDetailsCells != null && model.getFromPage().getValue() != RouteDetailsViewModel.FromPage.INBOUND) {

            grid.populateWithCells(mOutboundJourneyRouteDetailsCells, SearchMode.valueOf(model.getLegDetails().getValue().getSearchMode()),
                    model.getLegDetails().getValue().getUuid(), true, mLocale);
            grid.setVisibility(View.VISIBLE);
        }

        ArrayList<JourneyDetailsRouteCell> mInboundJourneyDetailsRouteCells = arraysJourneys.arrayInboundJourneys;
        if (mInboundJourneyDetailsRouteCells != null && model.getFromPage().getValue() != RouteDetailsViewModel.FromPage.OUTBOUND) {
            inboundLegDetailGrid.populateWithCells(mInboundJourneyDetailsRouteCells, SearchMode.valueOf(model.getLegDetails().getValue().getSearchMode()),
                    model.getLegDetails().getValue().getUuid(), true, mLocale);
            inboundLegDetailGrid.setVisibility(View.VISIBLE);
        }
        if (mOutboundJourneyRouteDetailsCells != null && mInboundJourneyDetailsRouteCells != null && model.getFromPage().getValue() == RouteDetailsViewModel.FromPage.BCP) {
            returnHeader.setVisibility(View.VISIBLE);
            returnDivider.setVisibility(View.VISIBLE);
            cellLeg.setRoundTripMode(true);
        } else {
            returnHeader.setVisibility(View.GONE);
            returnDivider.setVisibility(View.GONE);
            cellLeg.setRoundTripMode(false);
        }
    }

    /**
     * Any exception here, including a layout-params cast failure, is only logged, and the sheet
     * keeps whatever state it had.
     */
    void openSheet() {
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrolling.getLayoutParams();
            if (model.getFromPage().getValue() != RouteDetailsViewModel.FromPage.BCP) {
                stickyRouteDetailsButtonWithShadow.setVisibility(View.VISIBLE);
                // The bottom margin equal to the button height keeps the last rows from being
                // hidden behind the sticky footer; BCP hides the footer and so uses no margin.
                layoutParams.setMargins(0, 0, 0, stickyRouteDetailsButton.getHeight());
            } else {
                stickyRouteDetailsButtonWithShadow.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, 0);
            }
            nestedScrolling.setLayoutParams(layoutParams);

            gradient.setVisibility(View.VISIBLE);
            // Resets the scroll position so each opening starts at the top, which also puts the
            // scroll listener's header logic back on outbound.
            nestedScrolling.scrollTo(0, 0);
            // With no leg details, no state is set and the sheet stays where it is.
            if (model.getLegDetails().getValue() != null) {
                // Because && binds tighter than ||, the sheet opens fully (3) when the leg for the
                // current page has stops, when either BCP leg has stops, or when the travel mode
                // is flight. Otherwise it uses state 6. For example, OUTBOUND with 0 stops and a
                // non-flight mode gives 6.
                if (model.getFromPage().getValue() == RouteDetailsViewModel.FromPage.INBOUND && model.getLegDetails().getValue().getJourneyInboundOverviewCellViewModel().getStops() > 0 ||
                        model.getFromPage().getValue() == RouteDetailsViewModel.FromPage.OUTBOUND && model.getLegDetails().getValue().getJourneyOverviewCellViewModel().getStops() > 0 ||
                        model.getFromPage().getValue() == RouteDetailsViewModel.FromPage.BCP && (model.getLegDetails().getValue().getJourneyInboundOverviewCellViewModel() != null &&
                                model.getLegDetails().getValue().getJourneyInboundOverviewCellViewModel().getStops() > 0 || model.getLegDetails().getValue().getJourneyOverviewCellViewModel() != null &&
                                model.getLegDetails().getValue().getJourneyOverviewCellViewModel().getStops() > 0) || model.getLegDetails().getValue().getTravelMode() == SegmentType.flight) {
                    mRouteDetailsBottomSheetBehavior.setState(3);
                } else {
                    mRouteDetailsBottomSheetBehavior.setState(6);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The activity receives these calls from the sheet callback: opened on state 3, and closed on
     * state 4 after the gradient and map icon are updated.
     */
    public interface BottomSheetFragmentListeners {
        void routeDetailsSheetOpened();

        void routeDetailsSheetClosed();
    }

    /**
     * Called when the route details button is clicked.
     */
    public interface RouteDetailButtonListener {
        /**
         * In this fragment the sticky button is the only caller, and it passes null for the first
         * parameter.
         */
        void routeDetailButtonClicked(ArrayList<JourneyDetailsRouteCell> journeyDetailsRouteCells, BaseJourneyOverviewCellViewModel cellViewModel, int cellPosition);
    }
}
