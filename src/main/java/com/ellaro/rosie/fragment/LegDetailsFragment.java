/*
 * Leg details screen that loads a detailed journey and builds its offers on top of
 * BaseLegDetailsFragment. Once the view exists and search metadata is present, fetchJourneyDetails
 * subscribes through getTravelDetailV5: onNext keeps the latest journey, onError shows the error
 * view and reports, and onComplete hides the loading shimmer, pushes the journey to the
 * activity-scoped SrpRouteDetailsViewModel and calls generateOffers. onOfferClicked starts at most
 * one booking until onResume clears isClicked.
 */
package com.ellaro.rosie.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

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
import com.ellaro.rosie.ui.view.journeydetail.GroupedRow;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.google.common.collect.Collections2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

public class LegDetailsFragment extends BaseLegDetailsFragment {

    /**
     * Bound to the same id as the base binding's mScrollView.
     */
    @BindView(R.id.leg_details_activity_layout_scroll_view)
    View container;

    /**
     * The older overloads below pass null for the search metadata and the mini cell, and the
     * bundle keeps those nulls.
     */
    public static LegDetailsFragment newInstance(SearchTriggerEventParams searchTriggerEventParams,
                                                 SearchMetadataDto searchFunnelDto,
                                                 SearchParamsContextEventParams mSearchParamsContextAppboy,
                                                 String miniCell) {
        LegDetailsFragment journeyDetailFragment = new LegDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("searchfunnelkey", searchFunnelDto);
        args.putParcelable("search_param", searchTriggerEventParams);
        args.putParcelable("appboy_search_param", mSearchParamsContextAppboy);
        args.putString("MINICELL", miniCell);
        journeyDetailFragment.setArguments(args);
        return journeyDetailFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeFragment();
    }

    /**
     * Skipped when searchFunnelDto is null, so nothing is fetched; getView is set here because
     * this runs from onViewCreated.
     */
    private void initializeFragment() {
        if (isAdded() && searchFunnelDto != null) {
            fetchJourneyDetails();
            getView().setFocusableInTouchMode(true);
            GroupedRow.reset();
        }
    }

    @Override
    protected void fetchJourneyDetails() {
        super.fetchJourneyDetails();
        // The Disposable is not kept; onError and onComplete check isAdded before touching views
        // instead.
        getTravelDetailV5(new Observer<DetailedJourneyV5>() {
            @Override
            public void onSubscribe(Disposable d) {
                //not used
            }

            @Override
            public void onNext(DetailedJourneyV5 mDetailedTravelV5) {
                // Only the last emitted journey is kept, and onComplete reads it.
                LegDetailsFragment.this.mDetailedTravelV5 = mDetailedTravelV5;
            }

            @Override
            public void onError(Throwable e) {
                if (!LegDetailsFragment.this.isAdded()) {
                    return;
                }

                shimmerLoading.setVisibility(View.GONE);
                Timber.e(e, "Get Leg details observable error channel.");
                reloadButton.setEnabled(true);
                errorView.setVisibility(View.VISIBLE);

                mEventsAware.exception(new ExceptionModel(UserUUIDHelper.userUUID, null, getClass().getName(),
                        "Get Leg details observable error channel.", "GET v5/journeys", e));

                // Joins the journey id and the exception message with a space, e.g. id J1 and
                // message timeout give "J1 timeout".
                mEventsAware.reportSearchError(UserUUIDHelper.userUUID, searchFunnelDto.getSearchId(), "v5/Journeys/", String.format("%s %s", getJourneyDetailsDto(false).getJourneyId(), e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (!LegDetailsFragment.this.isAdded()) {
                    return;
                }

                shimmerLoading.setVisibility(View.GONE);
                settingsService.setBooleanPreference("userwentToBCP", true);
                LinkedHashMap<String, List<OfferCellViewModel>> offersMap = getOffersWithSameSegments();
                // Only this count is taken from the grouped map; generateOffers receives
                // mDetailedTravelV5.offers itself.
                int count = getRealOffersCount(offersMap);
                // Scoped to the activity, so other fragments of that activity see the page,
                // journeys and price set here.
                SrpRouteDetailsViewModel srpRouteDetailsViewModel = ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
                srpRouteDetailsViewModel.updatePage(SrpRouteDetailsViewModel.FromPage.BCP);
                srpRouteDetailsViewModel.updateDetailedJourneyV5(mDetailedTravelV5.arrayOutboundJourneys, mDetailedTravelV5.arrayInboundJourneys,
                        searchFunnelDto);
                sendBCPMetaDataEvent();
                generateOffers(mDetailedTravelV5.offers, count);
                errorView.setVisibility(View.GONE);
            }
        }, false);
        // Runs after getTravelDetailV5 returns, whether or not the load succeeds.
        trackTripDetailsEvent();
    }

    @Override
    protected void generateOffers(List<OfferCellViewModel> offersWithSameSegments, int count) {
        super.generateOffers(offersWithSameSegments, count);
        if (getSearchMode() == SearchMode.multimode && isCombinedFareAndClass(offersWithSameSegments)) {

            Collection<OfferCellViewModel> flightOffers =
                    Collections2.filter(offersWithSameSegments, input -> input.getRelatedTransportMode() == TransportMode.flight);

            // Collections2.filter returns a live view, so without this copy offers would be empty
            // after removeAll.
            List<OfferCellViewModel> offers = new ArrayList<>(flightOffers);
            offersWithSameSegments.removeAll(flightOffers);
            generateNonSplitFareClassOffers(offers);

            SrpRouteDetailsViewModel srpRouteDetailsViewModel =
                    ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
            // Only the two combined fare branches update the shared price.
            srpRouteDetailsViewModel.updatePrice(getPrice());

        } else if (isCombinedFareAndClass(offersWithSameSegments) && isBookable()) {

            generateNonSplitFareClassOffers(offersWithSameSegments);
            SrpRouteDetailsViewModel srpRouteDetailsViewModel =
                    ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
            srpRouteDetailsViewModel.updatePrice(getPrice());

        } else {

            stickyFooterBookingButton.setVisibility(View.VISIBLE);
            stikyFooterShadow.setVisibility(View.VISIBLE);

            // The trimmed list feeds both the split fare model and the radio buttons, so both
            // describe the same offers.
            List<OfferCellViewModel> mixedOffers = trimOffersIfTheyAreMixed(offersWithSameSegments);
            SplitFareViewModel splitFareVM = createSplitFareViewModel(mixedOffers);
            generateRadioButtonSelectionOffer(offersContainer, mixedOffers, splitFareVM, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded() && searchFunnelDto != null) {
            mEventsAware.legDetailsScreenCreated(new SearchScreenCreatedModel(UserUUIDHelper.userUUID, mLocale,
                    getUserContext(), searchFunnelDto.getSearchId(), searchParamDto, false, 0, null,
                    searchFunnelDto.getQueryDestinationDtos()));
        }
        // Clearing the flag lets a new offer click start booking after the screen resumes.
        isClicked = false;
    }

    @Override
    public void onOfferClicked(OfferCellViewModel currentSelectedOffer, int position) {
        // Without a connection the click is dropped before isClicked is set, so a later click
        // still counts.
        if (!checkInternet()) {
            return;
        }

        // The first click sets the flag and starts booking; later clicks do nothing until
        // onResume, which stops double bookings from rapid taps.
        if(!isClicked) {
        isClicked = true;
        selectedOffer = currentSelectedOffer;
        String trackedAction = getTrackedAction(currentSelectedOffer);
        mEventsAware.bookOfferClicked(new BookingOfferModel(UserUUIDHelper.userUUID, mLocale,
                currentSelectedOffer.getProviderName(), getSearchMode().name(), currentSelectedOffer.getFareName(),
                trackedAction, position));

        startBookingProcess(currentSelectedOffer, position);
        }
    }

    /**
     * The older results screens' form (activity.SearchResultsActivity): the chosen journey as a
     * LegDetailsDto instead of the search metadata.
     */
    public static LegDetailsFragment newInstance(SearchTriggerEventParams searchTriggerEventParams,
                                                 com.ellaro.rosie.model.LegDetailsDto legDetailsDto,
                                                 SearchParamsContextEventParams searchParamsContextEventParams) {
        // legDetailsDto is set on the field, not in the arguments bundle.
        LegDetailsFragment fragment = newInstance(searchTriggerEventParams, null, searchParamsContextEventParams, null);
        fragment.legDetailsDto = legDetailsDto;
        return fragment;
    }

    /**
     * The older search flow's form (activity.SearchFlowActivity): its search parameters are the
     * older analytics.dto.SearchParamContextDto, which this screen does not read.
     */
    public static LegDetailsFragment newInstance(com.ellaro.rosie.analytics.dto.SearchParamContextDto searchParamContextDto,
                                                 com.ellaro.rosie.model.LegDetailsDto legDetailsDto) {
        // The cast only makes the three-argument overload explicit; every search parameter ends up
        // null.
        return newInstance((SearchTriggerEventParams) null, legDetailsDto, null);
    }
}
