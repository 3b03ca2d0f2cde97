/*
 * Holds the route-details sheet state for one selected journey, as LiveData the fragment observes
 * plus plain fields it reads directly. openRouteDetails is the entry point: it stores position,
 * card view and origin enums, and publishes the cell. Except for BCP it also publishes the journey
 * arrays, price and page, and then it signals OPEN, the bind trigger and the bookable flag. The V5
 * overloads wrap outbound and inbound lists in an ArraysJourneys holder.
 */
package com.ellaro.rosie.srp.routedetails;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.JourneyDetailsRouteCell;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class SrpRouteDetailsViewModel extends BaseViewModel {

  public final MutableLiveData<JourneyDetailsDto> cell = new MutableLiveData<>();
  public final MutableLiveData<Boolean> isBookable = new MutableLiveData<>();
  public final MutableLiveData<ArraysJourneys> arraysJourneys = new MutableLiveData<>();
  public final MutableLiveData<Price> price = new MutableLiveData<>();
  public final MutableLiveData<FromPage> page = new MutableLiveData<>();
  public final MutableLiveData<States> state = new MutableLiveData<>();
  /**
   * Not final, unlike the fields above; the fragment observes this instance in onViewCreated, so
   * replacing it afterwards would leave that observer on the old object.
   */
  public MutableLiveData<Boolean> initRouteDetailsListener = new MutableLiveData<>();

  /**
   * Plain fields set only by openRouteDetails and read synchronously; they are not observable, so
   * later changes are not pushed to the fragment.
   */
  public SearchMetadataDto searchMetadataDto;
  public CardView cardView;
  public int cellPosition;
  public FromPage fromPage;
  public FromCell fromCell;

  public SrpRouteDetailsViewModel(Context context) {
    super(context);
  }

  public void updateDetailedJourneyV5(
      ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys,
      ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys) {
    // Wraps both lists as given, with no copy or null check, and replaces the previous holder at
    // once through setValue, which must run on the main thread.
    arraysJourneys.setValue(new ArraysJourneys(
        arrayOutboundJourneys,
        arrayInboundJourneys)
    );
  }

  /**
   * The form the leg-details screens (fragment/LegDetailsFragment, RoundTripLegDetailsFragment)
   * call with their detailed journey's route cells, taken over as this view model's cells; the
   * search metadata they also pass adds nothing to them.
   */
  public void updateDetailedJourneyV5(
      ArrayList<com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell> arrayOutboundJourneys,
      ArrayList<com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell> arrayInboundJourneys,
      SearchMetadataDto searchMetadataDto) {
    updateDetailedJourneyV5(Grid.toRouteCells(arrayOutboundJourneys), Grid.toRouteCells(arrayInboundJourneys));
  }

  public LiveData<Price> getPrice() {
    return price;
  }

  public void updatePrice(Price price) {
    this.price.setValue(price);
  }

  public LiveData<FromPage> getPage() {
    return page;
  }

  public void updatePage(FromPage page) {
    this.page.setValue(page);
  }

  public FromPage getFromPage() {
    return fromPage;
  }

  public FromCell getFromCell() {
    return fromCell;
  }

  public void openRouteDetails(
      ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys,
      ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys,
      SearchMetadataDto searchMetadataDto, JourneyDetailsDto journeyDetailsDto,
      CardView cardView, int position,
      FromPage fromPage, FromCell fromCell) {
    this.searchMetadataDto = searchMetadataDto;
    this.cellPosition = position;
    this.cardView = cardView;
    this.fromPage = fromPage;
    this.fromCell = fromCell;
    // cell is set at once, like initRouteDetailsListener below, so it is in place when the
    // fragment binds its data.
    cell.setValue(journeyDetailsDto);

    // For BCP, the arrays, price and page keep whatever an earlier opening left in them.
    if (fromPage != FromPage.BCP) {
      updateDetailedJourneyV5(arrayOutboundJourneys, arrayInboundJourneys);
      updatePrice(journeyDetailsDto.getTotalPrice());
      updatePage(fromPage);
    }
    // postValue delivers on a later main-thread pass, while the setValue calls deliver at once. So
    // bindData, triggered by the init flag, may first see an earlier isBookable value before the
    // new one arrives.
    this.state.postValue(States.OPEN);
    initRouteDetailsListener.setValue(true);
    isBookable.postValue(journeyDetailsDto.isBookable());
  }

  public LiveData<Boolean> isBookableJourney() {
    return isBookable;
  }

  public int getCellPosition() {
    return cellPosition;
  }

  public LiveData<JourneyDetailsDto> getCell() {
    return cell;
  }

  public CardView getCardView() {
    return cardView;
  }

  /**
   * INBOUND selects the inbound button title; BCP also turns off price round-up and hides the
   * sticky footer.
   */
  public enum FromPage {
    INBOUND,
    OUTBOUND,
    BCP
  }

  /**
   * SRP_CELL hides the fragment's mini-cell label; the two MINI values show it with outbound or
   * inbound text.
   */
  public enum FromCell {
    MINI_INBOUND,
    MINI_OUTBOUND,
    SRP_CELL
  }

  /**
   * Only OPEN is set in this class.
   */
  public enum States {
    OPEN,
    CLOSE_ANIMATE,
    CLOSE_NOW
  }

  /**
   * Being a non-static inner class, each holder keeps a reference to the view model that created
   * it, and its fields are the very lists passed in.
   */
  public class ArraysJourneys {

    public ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys;
    public ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys;

    public ArraysJourneys(
        ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys,
        ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys) {
      this.arrayOutboundJourneys = arrayOutboundJourneys;
      this.arrayInboundJourneys = arrayInboundJourneys;
    }
  }
}
