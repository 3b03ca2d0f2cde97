/*
 * Holds the state of a route-details screen as LiveData that observers read through the getters,
 * while changes go through the update methods. openRouteDetails is the entry point: it records the
 * search parameters, cell position and source page. For any source other than BCP it also fills in
 * the cell view model, leg details, journey lists and price. It then sets the state to OPEN, and
 * updateState later moves the state to one of the close values. LiveData.setValue must be called
 * on the main thread, so every update method here has the same requirement.
 */
package com.ellaro.rosie.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;

import java.util.ArrayList;

import javax.inject.Provider;

public class RouteDetailsViewModel extends ViewModel {

    /**
     * Each field is a private MutableLiveData; its getter returns it typed as LiveData, so code
     * outside can observe it but cannot set it.
     */
    private final MutableLiveData<SearchTriggerEventParams> searchParamDto = new MutableLiveData<>();
    private final MutableLiveData<JourneyOverviewCellViewModel> cellViewModel = new MutableLiveData<>();
    private final MutableLiveData<LegDetailsDto> legDetails = new MutableLiveData<>();
    private final MutableLiveData<ArraysJourneys> arraysJourneys = new MutableLiveData<>();
    private final MutableLiveData<Price> price = new MutableLiveData<>();
    private final MutableLiveData<FromPage> fromPage = new MutableLiveData<>();
    private final MutableLiveData<States> state = new MutableLiveData<>();
    /**
     * Public and assigned through setSearchServiceV5; a Provider supplies the service only when
     * its get method is called.
     */
    public Provider<SearchServiceV5Interface> searchServiceV5;
    /**
     * Plain field rather than LiveData, so observers are not told when it changes; it is set in
     * openRouteDetails.
     */
    protected int cellPosition;

    public void setSearchServiceV5(Provider<SearchServiceV5Interface> searchServiceV5) {
        this.searchServiceV5 = searchServiceV5;
    }

    public LiveData<SearchTriggerEventParams> getSearchParamDto() {
        return searchParamDto;
    }

    public int getCellPosition() {
        return cellPosition;
    }

    public LiveData<LegDetailsDto> getLegDetails() {
        return legDetails;
    }

    public LiveData<ArraysJourneys> getArraysJourneys() {
        return arraysJourneys;
    }

    /**
     * Sets the cell view model, the leg details and then a new ArraysJourneys pair, in that order;
     * each setValue dispatches to its own observers at once, so an observer of the cell view model
     * runs before the journey lists are replaced.
     */
    public void updateDetailedJourneyV5(ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys, ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys, JourneyOverviewCellViewModel cellViewModel, LegDetailsDto legDetailsDto) {
        updateCellViewModel(cellViewModel);
        updateLegDetailsDto(legDetailsDto);
        this.arraysJourneys.setValue(new ArraysJourneys(arrayOutboundJourneys, arrayInboundJourneys));
    }

    public LiveData<Price> getPrice() {
        return price;
    }

    public void updatePrice(Price price) {
        this.price.setValue(price);
    }

    public LiveData<FromPage> getFromPage() {
        return fromPage;
    }

    public LiveData<States> getState() {
        return state;
    }

    public LiveData<JourneyOverviewCellViewModel> getCellViewModel() {
        return cellViewModel;
    }

    public void openRouteDetails(ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys,
                                 ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys,
                                 SearchTriggerEventParams searchParamDto,
                                 LegDetailsDto legDetails,
                                 JourneyOverviewCellViewModel cellViewModel,
                                 int cellPosition,
                                 FromPage fromPage) {
        this.searchParamDto.setValue(searchParamDto);
        this.cellPosition = cellPosition;
        this.fromPage.setValue(fromPage);
        // BCP skips the journey, leg, cell and price updates, and those LiveData keep their
        // earlier values; for example, opening from INBOUND and then from BCP leaves the INBOUND
        // values in place.
        if (fromPage != FromPage.BCP) {
            updateDetailedJourneyV5(arrayOutboundJourneys, arrayInboundJourneys, cellViewModel, legDetails);
            // The price is read from the cell view model, so cellViewModel must be non-null on
            // this path or this call throws a NullPointerException.
            updatePrice(cellViewModel.getTotalPrice());
        }

        // The state is set last, so observers of the state already find the other values in place
        // when OPEN arrives.
        this.state.setValue(States.OPEN);
    }

    public void updateCellViewModel(JourneyOverviewCellViewModel cellViewModel) {
        this.cellViewModel.setValue(cellViewModel);
    }

    public void updateLegDetailsDto(LegDetailsDto legDetails) {
        this.legDetails.setValue(legDetails);
    }

    public void updateState(States state) {
        this.state.setValue(state);
    }

    public void updateFromPage(FromPage fromPage) {
        this.fromPage.setValue(fromPage);
    }

    /**
     * OPEN is set by openRouteDetails; the two close values are reached only through updateState.
     */
    public enum States {
        OPEN,
        CLOSE_ANIMATE,
        CLOSE_NOW
    }

    /**
     * The page the details were opened from; BCP changes what openRouteDetails fills in.
     */
    public enum FromPage {
        INBOUND,
        OUTBOUND,
        BCP
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing view model; it
     * carries the outbound and inbound lists as one LiveData value.
     */
    public class ArraysJourneys {
        public ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys;
        public ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys;

        public ArraysJourneys(ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys, ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys) {
            this.arrayOutboundJourneys = arrayOutboundJourneys;
            this.arrayInboundJourneys = arrayInboundJourneys;
        }
    }

}
