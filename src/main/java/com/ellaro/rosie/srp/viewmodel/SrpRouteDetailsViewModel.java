/*
 * Shared state for a route details panel opened from a search result cell. openRouteDetails
 * records where the panel was opened from and publishes the journey, price, page, bookability and
 * an OPEN state as LiveData, and updateState changes the state afterwards. Some values live only
 * in plain fields (card view, cell position, source page and cell) and are read through getters
 * rather than observed. Writes mix setValue and postValue, so openRouteDetails must run on the
 * main thread, and posted values reach observers after the ones set at once.
 */
package com.ellaro.rosie.srp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class SrpRouteDetailsViewModel extends BaseViewModel {
    private final MutableLiveData<SearchTriggerEventParams> searchParamDto = new MutableLiveData<>();
    private final MutableLiveData<JourneyDetailsDto> cell = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isBookable = new MutableLiveData<>();
    private final MutableLiveData<ArraysJourneys> arraysJourneys = new MutableLiveData<>();
    private final MutableLiveData<Price> price = new MutableLiveData<>();
    private final MutableLiveData<FromPage> page = new MutableLiveData<>();

    private final MutableLiveData<States> state = new MutableLiveData<>();

    protected CardView cardView;
    protected int cellPosition;

    /**
     * Kept apart from the observable page: updateFromPage changes only this field, and page is
     * published only for non-BCP opens.
     */
    private FromPage fromPage;
    private FromCell fromCell;

    /**
     * OPEN is posted by openRouteDetails; the two close values reach observers only through
     * updateState.
     */
    public enum States {
        OPEN,
        CLOSE_ANIMATE,
        CLOSE_NOW
    }

    public enum FromCell {
        MINI_INBOUND,
        MINI_OUTBOUND,
        SRP_CELL
    }

    public enum FromPage {
        INBOUND,
        OUTBOUND,
        BCP
    }

    /**
     * Pairs the outbound and inbound lists so both arrive in one LiveData emission. As an inner
     * class, each instance also holds a reference to its enclosing view model.
     */
    public class ArraysJourneys {
        public ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys;
        public ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys;

        public ArraysJourneys(ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys, ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys) {
            this.arrayOutboundJourneys = arrayOutboundJourneys;
            this.arrayInboundJourneys = arrayInboundJourneys;
        }
    }

    public SrpRouteDetailsViewModel(EllaRoApplication application) {
        super(application);
    }

    public LiveData<SearchTriggerEventParams> getSearchParamDto() {
        return searchParamDto;
    }

    public int getCellPosition() {
        return cellPosition;
    }

    /**
     * Both lists are wrapped as given in one ArraysJourneys and published with setValue, so this
     * must run on the main thread.
     */
    public void updateDetailedJourneyV5(@NonNull ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys, @NonNull ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys, SearchMetadataDto srpMetadataDto) {
        arraysJourneys.setValue(new ArraysJourneys(arrayOutboundJourneys, arrayInboundJourneys));
    }

    public LiveData<Price> getPrice() {
        return price;
    }

    public void updatePrice(Price targetPrice) {
        price.setValue(targetPrice);
    }

    public LiveData<FromPage> getPage() {
        return page;
    }

    public void updatePage(FromPage targetPage) {
        page.setValue(targetPage);
    }

    public FromPage getFromPage() {
        return fromPage;
    }

    public FromCell getFromCell() {
        return fromCell;
    }

    public LiveData<States> getState() {
        return state;
    }

    public void openRouteDetails(@NonNull ArrayList<JourneyDetailsRouteCell> arrayOutboundTargetJourneys,
                                 @NonNull ArrayList<JourneyDetailsRouteCell> arrayInboundTargetJourneys,
                                 @NonNull SearchTriggerEventParams searchTriggerEventParams,
                                 @NonNull SearchMetadataDto searchMetadataDto,
                                 @NonNull JourneyDetailsDto cell, @Nullable CardView cardView, int cellPosition,
                                 @NonNull FromPage fromPage, FromCell fromCell,
                                 boolean isBCP) {
        // Observers see the new search params at once, before the cell, state and bookability,
        // which are posted and delivered later on the main thread.
        this.searchParamDto.setValue(searchTriggerEventParams);
        this.cellPosition = cellPosition;
        this.cardView = cardView;
        this.fromPage = fromPage;

        this.cell.postValue(cell);
        this.fromCell = fromCell;

        // For BCP opens the journeys, price and page LiveData keep whatever they last held. For
        // example, an INBOUND open publishes both lists, cell.getTotalPrice() and INBOUND as the
        // page.
        if (fromPage != FromPage.BCP) {
            updateDetailedJourneyV5(arrayOutboundTargetJourneys, arrayInboundTargetJourneys, searchMetadataDto);
            updatePrice(cell.getTotalPrice());
            updatePage(fromPage);
        }

        this.state.postValue(States.OPEN);

        isBookable.postValue(cell.isBookable());
    }

    public LiveData<Boolean> isBookableJourney() {
        return isBookable;
    }

    /**
     * Uses setValue, so call it on the main thread; a later openRouteDetails posts OPEN again.
     */
    public void updateState(SrpRouteDetailsViewModel.States state) {
        this.state.setValue(state);
    }

    /**
     * Only the plain field changes, so observers of getPage are not notified.
     */
    public void updateFromPage(SrpRouteDetailsViewModel.FromPage fromPage) {
        this.fromPage = fromPage;
    }

    public LiveData<JourneyDetailsDto> getCell() {
        return cell;
    }

    @Nullable
    public CardView getCardView() {
        return cardView;
    }
}
