/*
 * Shows the details of one round-trip leg and its bookable offers. On view creation it queues a
 * fetch through getTravelDetailV5, whose observer keeps the emitted DetailedJourneyV5 in
 * mDetailedTravelV5. On completion it pushes the outbound and inbound journeys into the
 * activity-scoped SrpRouteDetailsViewModel, counts the offers and renders them through
 * generateOffers, which picks one of three layouts. On error it shows the error view and reports
 * the failure; the reload button runs the same fetch again. The isClicked flag blocks repeat
 * booking clicks until onResume clears it.
 */
package com.ellaro.rosie.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.DetailedJourneyV5;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.model.viewmodel.SplitFareViewModel;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsViewModel;
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.BookingOfferModel;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.tracking.model.SearchScreenCreatedModel;
import com.ellaro.rosie.ui.view.OfferCellExpandable;
import com.ellaro.rosie.ui.view.journeydetail.GroupedRow;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.google.common.collect.Collections2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Offer cells call back into onOfferClicked through the OfferCellExpandable.onBookingButtonClicked
 * interface.
 */
public class RoundTripLegDetailsFragment extends BaseLegDetailsFragment implements OfferCellExpandable.onBookingButtonClicked {

    /**
     * Filled in by the generated binding class; used here only to post the deferred start of the
     * fetch.
     */
    @BindView(R.id.leg_details_activity_layout_scroll_view)

    View container;


    /**
     * Values go into the argument Bundle, which Android keeps when it recreates the fragment. A
     * null searchFunnelDto or miniCell is stored as null.
     */
    public static RoundTripLegDetailsFragment newInstance(SearchTriggerEventParams searchTriggerEventParams, SearchMetadataDto searchFunnelDto, SearchParamsContextEventParams searchParamsContextEventParams, String miniCell) {
        RoundTripLegDetailsFragment fragment = new RoundTripLegDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("searchfunnelkey",searchFunnelDto);
        args.putParcelable("search_param",searchTriggerEventParams);
        args.putParcelable("appboy_search_param",searchParamsContextEventParams);
        args.putString("MINICELL",miniCell);
        fragment.setArguments(args);
        return fragment;
    }

    //region Lifecycle
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With a delay of 0 the fetch still runs only after the current main-thread work is done,
        // so the rest of onViewCreated, including the errorView colour, is applied first.
        container.postDelayed(() -> {
            initializeFragment();
        }, 0L);
        errorView.setBackgroundColor(getResources().getColor(R.color.srp_blue));
    }


    private void initializeFragment() {
        // By the time the posted runnable runs, the fragment may already be detached, so the fetch
        // is skipped in that case.
        if (isAdded()) {
            fetchJourneyDetails();
        }
    }


    //region Fetch new Journey Logic
    @Override
    protected void fetchJourneyDetails() {
        super.fetchJourneyDetails();

        if (isAdded()) {
            try {
                // The second argument is passed as true; the observer below is the only consumer
                // of the result.
                getTravelDetailV5(new Observer<DetailedJourneyV5>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DetailedJourneyV5 detailedJourneyV5) {
                        // Only the latest emission is kept, and onComplete reads it from this
                        // field.
                        mDetailedTravelV5 = detailedJourneyV5;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading shimmer and re-enables the reload button that
                        // onClickReload disabled, so the user can retry. The search error text
                        // joins the journey id and the exception message; for example, id J1 and
                        // message "timeout" give "J1 timeout".
                        Timber.e(e);
                        shimmerLoading.setVisibility(View.GONE);
                        Timber.e(e,"Get Leg details observable error channel.");
                        reloadButton.setEnabled(true);
                        errorView.setVisibility(View.VISIBLE);
                        mEventsAware.exception(new ExceptionModel(UserUUIDHelper.userUUID,
                                null, this.getClass().getName(), "Get Leg details observable error channel.", "GET v5/journeys", e));

                        mEventsAware.reportSearchError(UserUUIDHelper.userUUID, searchFunnelDto.getSearchId(), "v5/Journeys/",
                                String.format("%s %s", getJourneyDetailsDto(true).getJourneyId(), e.getMessage()));


                    }

                    @Override
                    public void onComplete() {
                        // Order matters here: the shimmer is hidden, the preference recorded and
                        // GroupedRow reset before the offers are built.
                        shimmerLoading.setVisibility(View.GONE);
                        settingsService.setBooleanPreference("userwentToBCP", true);
                        GroupedRow.reset();
                        // The view-model update is wrapped on its own, so a failure there is only
                        // logged and the offers are still rendered.
                        try {
                            SrpRouteDetailsViewModel routeDetailsViewModel = ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
                            routeDetailsViewModel.updatePage(SrpRouteDetailsViewModel.FromPage.BCP);
                            routeDetailsViewModel.updateDetailedJourneyV5(mDetailedTravelV5.arrayOutboundJourneys, mDetailedTravelV5.arrayInboundJourneys, searchFunnelDto);
                        } catch (Exception e) {
                            Timber.e(e,"RouteDetailsViewModel");
                        }
                        GroupedRow.reset();
                        // The grouped offers feed only the count. generateOffers receives the full
                        // offers list together with that count, and the count decides which layout
                        // is used.
                        LinkedHashMap<String, List<OfferCellViewModel>> offersToPush = getOffersWithSameSegments();
                        int realOffersCount = getRealOffersCount(offersToPush);
                        Timber.d("after filter oubiound %d", realOffersCount);
                        sendBCPMetaDataEvent();
                        generateOffers(mDetailedTravelV5.offers, realOffersCount);

                        // Extra bottom padding when the first offer is a flight booked in-app
                           if (mDetailedTravelV5 != null &&
                                   mDetailedTravelV5.offers != null &&
                                   mDetailedTravelV5.offers.size() > 0 &&
                                   mDetailedTravelV5.offers.get(0).isEllaRoBooking() &&
                                   getTransportMode() == TransportMode.flight) {
                               mActivityLayout.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.padding_search_bottom_round_trip_new_srp));
                           }


                        // Runs last, so an error view left over from an earlier failed attempt is
                        // cleared once a reload succeeds.
                        errorView.setVisibility(View.GONE);
                    }
                }, true);

                // Tracking fires right after the request is started, without waiting for its
                // result.
                trackTripDetailsEvent();
            }catch (Exception e){
                Timber.e(e);
            }
        }
    }

    /**
     * The first branch applies in multimode with combined fare and class: flight offers are pulled
     * out and only they are drawn as plain cells. The second branch shows the split-fare radio
     * design when fares are not combined and there is at most one offer, or when the trip is not
     * bookable. Otherwise plain cells are drawn, and the price is pushed to the route view model
     * only for a count of 0 or 1. For example, a bookable trip outside multimode with combined
     * fares and a count of 3 gets plain cells and no price update.
     */
    @Override
    protected void generateOffers(List<OfferCellViewModel> cellViewModels, int offersCount) {
        try {

            super.generateOffers(cellViewModels, offersCount);

            // Views from an earlier fetch are removed, so a reload does not stack a second set of
            // offers.
            offersContainer.removeAllViews();

            if (getSearchMode() == SearchMode.multimode && isCombinedFareAndClass(cellViewModels)) {
                Collection<OfferCellViewModel> filteredOffers = Collections2.filter(cellViewModels, new PredicateUtil<OfferCellViewModel>() {
                    @Override
                    public boolean apply(OfferCellViewModel offer) {
                        return offer != null && offer.getRelatedTransportMode() == TransportMode.flight;
                    }
                });

                ArrayList<OfferCellViewModel> offersTemp = new ArrayList<OfferCellViewModel>(filteredOffers);
                // This removes the flight offers from the list passed in, so the caller's list
                // loses them as well.
                cellViewModels.removeAll(filteredOffers);

                generateNonSplitFareClassOffers(offersTemp);
                SrpRouteDetailsViewModel srpRouteDetailsViewModel = ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
                srpRouteDetailsViewModel.updatePrice(getPrice());
            } else if ((isCombinedFareAndClass(cellViewModels) == false && offersCount <= 1) || !isBookable()) {
                showSplitFareDesign(cellViewModels);
            } else {
                if (offersCount <= 1) {
                    generateNonSplitFareClassOffers(cellViewModels);
                    SrpRouteDetailsViewModel srpRouteDetailsViewModel = ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
                    srpRouteDetailsViewModel.updatePrice(getPrice());
                } else {
                    generateNonSplitFareClassOffers(cellViewModels);
                }
            }
        }catch(Throwable t){
            // Any throwable from rendering is reported as non-fatal. The inner try keeps a failure
            // of the reporting itself from escaping.
            try {
            mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID,
                    null, this.getClass().getName(), t.getMessage(), "GET v5/journeys", t));
            } catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows the sticky footer booking button and its shadow, trims the offers when they are mixed,
     * then builds a SplitFareViewModel and draws the offers as a radio-button selection.
     */
    private void showSplitFareDesign(List<OfferCellViewModel> cellViewModels) {

        stickyFooterBookingButton.setVisibility(View.VISIBLE);
        stikyFooterShadow.setVisibility(View.VISIBLE);

        cellViewModels = trimOffersIfTheyAreMixed(cellViewModels);
        SplitFareViewModel splitFareViewModel = createSplitFareViewModel(cellViewModels);
        generateRadioButtonSelectionOffer(offersContainer, cellViewModels, splitFareViewModel, false);
    }

    @Override
    @OnClick(R.id.legdetails_error_view_bnt_reload)
    public void onClickReload() {
        fetchJourneyDetails();
        // The button stays disabled until onError enables it again.
        reloadButton.setEnabled(false);
    }


    //endregion

    @Override
    public void onResume() {
        super.onResume();

        // The screen event is reported only when search metadata is present; the LegDetailsDto
        // factories pass null for it.
        if ( isAdded() && searchFunnelDto != null ){
        mEventsAware.roundTripScreenCreated(new SearchScreenCreatedModel(UserUUIDHelper.userUUID,
                null, this.getUserContext(), searchFunnelDto.getSearchId(), searchParamDto, true, 0, null, null));
        }

        // Cleared here so that, when the user comes back to the screen, another offer can be
        // clicked.
        isClicked = false;
    }
    //endregion Lifecycle

    @Override
    public void onOfferClicked(final OfferCellViewModel offer, final int position) {
        if (isClicked) {
            return;
        }

        // Returning before isClicked is set means the user can tap again once the connection is
        // back.
        if (!checkInternet()) {
            return;
        }

        isClicked = true;
        this.selectedOffer = offer;

        startBookingProcess(offer, position);
        final String trackedAction = getTrackedAction(offer);

          mEventsAware.bookOfferClicked(new BookingOfferModel(UserUUIDHelper.userUUID, mLocale,
                offer.getProviderName(), getSearchMode().name(), offer.getFareName(), trackedAction, position));
    }

    /**
     * The older results screens' form (activity.SearchResultsActivity): the chosen journey as a
     * LegDetailsDto instead of the search metadata.
     */
    public static RoundTripLegDetailsFragment newInstance(SearchTriggerEventParams searchTriggerEventParams,
                                                 com.ellaro.rosie.model.LegDetailsDto legDetailsDto,
                                                 SearchParamsContextEventParams searchParamsContextEventParams) {
        // Delegates to the main factory with no search metadata and no mini cell, then keeps the
        // chosen journey in the legDetailsDto field.
        RoundTripLegDetailsFragment fragment = newInstance(searchTriggerEventParams, null, searchParamsContextEventParams, null);
        fragment.legDetailsDto = legDetailsDto;
        return fragment;
    }

    /**
     * The older search flow's form (activity.SearchFlowActivity): its search parameters are the
     * older analytics.dto.SearchParamContextDto, which this screen does not read.
     */
    public static RoundTripLegDetailsFragment newInstance(com.ellaro.rosie.analytics.dto.SearchParamContextDto searchParamContextDto,
                                                 com.ellaro.rosie.model.LegDetailsDto legDetailsDto) {
        // Only legDetailsDto is carried over; both the trigger and the context parameters are
        // null.
        return newInstance((SearchTriggerEventParams) null, legDetailsDto, null);
    }
}
