/*
 * Shows a bottom sheet with the legs of one journey, filled from an activity-scoped
 * SrpRouteDetailsViewModel that openRouteDetails fills. onCreate injects the view-model factory
 * and fetches both view models, and onCreateView inflates and binds the views. onViewCreated waits
 * on initRouteDetailsListener, and each emission runs bindData, which draws the leg grid and
 * overnight notice. bindData then observes the cell, page, price and bookable flag to drive the
 * sticky book button. Tapping that button dismisses the sheet and hands the chosen cell back to
 * the hosting activity through RouteDetailButtonListener.
 */
package com.ellaro.rosie.srp.routedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment;
import com.ellaro.rosie.date.extension.DateHelper;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.util.DatePrinter;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.ui.view.journeydetail.GroupedRow;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;
import com.ellaro.rosie.wsclient.model.SearchMode;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class SrpRouteDetailsFragment extends BaseBottomSheetDialogFragment {

  @Inject public BaseViewModelFactory factory;
  public StickyBookButton stickyRouteDetailsButton;
  public LinearLayout stickyRouteDetailsButtonWithShadow;
  public TextView changes;
  public TextView arrivalDateText;
  public Grid grid;
  public ViewGroup overnight;
  /**
   * Taken from the activity's ViewModel store, so it is the same instance the activity, or any
   * other fragment of that activity, fills through openRouteDetails.
   */
  public SrpRouteDetailsViewModel model;
  public SearchMetadataViewModel searchMetadataViewModel;
  public NestedScrollView nestedScrollView;
  public AppCompatTextView miniCellSelected;

  public static SrpRouteDetailsFragment newInstance() {
    return new SrpRouteDetailsFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((HasDeprecatedInjector) getActivity().getApplication())
        .getApplicationGraph()
        .inject(this);
    try {
      model = ViewModelProviders.of(getActivity()).get(SrpRouteDetailsViewModel.class);
      searchMetadataViewModel = ViewModelProviders.of(getActivity(), factory)
          .get(SearchMetadataViewModel.class);
    } catch (RuntimeException e) {
      Timber.e(e, "Couldn't create ViewModel");
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.srp_route_details_fragment, container, false);
    bindViews(view);
    return view;
  }

  public final void bindViews(View view) {
    overnight = view.findViewById(R.id.overnight);
    changes = view.findViewById(R.id.changes_text_view);
    grid = view.findViewById(R.id.leg_detail_view_programmable_view);
    stickyRouteDetailsButtonWithShadow = view.findViewById(R.id.sticky_footer_with_shadow);
    arrivalDateText = view.findViewById(R.id.arrivalDate);
    stickyRouteDetailsButton = view.findViewById(R.id.stickyRouteDetailsButton);
    nestedScrollView = view.findViewById(R.id.scroll_view);
    miniCellSelected = view.findViewById(R.id.miniCellSelected);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (model != null && model.initRouteDetailsListener != null) {
      // Runs bindData on every emission, so each openRouteDetails call while the view exists
      // rebinds the sheet for the new cell.
      model.initRouteDetailsListener.observe(getViewLifecycleOwner(),
          isDetailRouteOpen -> bindData());
    }
  }

  public final void bindData() {
    // Guards against an emission arriving after the fragment was removed, when getString and the
    // views are no longer usable.
    if (!isAdded()) return;
    // GroupedRow state is reset before the grid is repopulated in updateDetailedJourney.
    GroupedRow.reset();
    updateDetailedJourney();
    // Search metadata must already be loaded; its passenger count and round-trip flag feed the
    // button, with true as the second argument only for one-way searches.
    SearchMetadataDto searchMetaData = searchMetadataViewModel
        .getSearchMetadata()
        .getValue();
    stickyRouteDetailsButton.setNumberOfPassenger(
        searchMetaData.getSearchTriggerModel().getPassengers().size(),
        !searchMetaData.isRoundTrip(),
        true
    );

    model.getCell().observe(getViewLifecycleOwner(), this::updateMiniCell);

    model.getPage().observe(getViewLifecycleOwner(), page -> {
      // BCP openings show the header price without round-up; every other page rounds it up.
      if (model.getFromPage() == SrpRouteDetailsViewModel.FromPage.BCP) {
        stickyRouteDetailsButton.getHeaderPrice().setWithRoundUp(false);
      } else {
        stickyRouteDetailsButton.getHeaderPrice().setWithRoundUp(true);
      }
      if (isAdded()) {
        // Only INBOUND gets the inbound title; OUTBOUND and BCP both get the outbound one.
        stickyRouteDetailsButton.setButtonText(
            page == SrpRouteDetailsViewModel.FromPage.INBOUND
                ? getString(R.string.select_inbound_leg_title)
                : getString(R.string.select_outbound_leg_title));
      }
    });
    model.getPrice()
        .observe(getViewLifecycleOwner(), price -> stickyRouteDetailsButton.setPrice(price));
    model.isBookableJourney()
        .observe(getViewLifecycleOwner(), bookable -> stickyRouteDetailsButton.setPriceVisibility(bookable));

    stickyRouteDetailsButton.setListener(view -> {
      // The hosting activity must implement RouteDetailButtonListener, or this cast throws
      // ClassCastException; it receives the cell, position and card view stored at opening.
      dismiss();
      ((RouteDetailButtonListener) getActivity()).routeDetailButtonClicked(
          model.getCell().getValue(), model.getCellPosition(), model.getCardView()
      );
    });
  }

  public final void updateMiniCell(JourneyDetailsDto cell) {
    // The label is hidden for SRP_CELL and shown otherwise; text is set only for the two MINI
    // values, so a null fromCell shows the label with its previous text.
    miniCellSelected.setVisibility(
        model.getFromCell() == SrpRouteDetailsViewModel.FromCell.SRP_CELL ? View.GONE
            : View.VISIBLE
    );
    if (model.getFromCell() == SrpRouteDetailsViewModel.FromCell.MINI_OUTBOUND) {
      miniCellSelected.setText(R.string.mini_cell_outbound);
    } else if (model.getFromCell() == SrpRouteDetailsViewModel.FromCell.MINI_INBOUND) {
      miniCellSelected.setText(R.string.mini_cell_inbound);
    }
    changes.setText(cell.getStop().getLocalizedStops());
  }

  //
  // Detailed Journey
  //
  public final void updateDetailedJourney() {
    // The cell's route list must be non-empty: get(0) on an empty list throws
    // IndexOutOfBoundsException.
    ArrayList<JourneyDetailsRouteCell> journeyDetailArray = model.getCell()
        .getValue()
        .getArrayJourneys();

    BetterDateTime departureDate = journeyDetailArray.get(0)
        .getDepartureDate();
    BetterDateTime arrivalDate = journeyDetailArray.get(journeyDetailArray.size() - 1)
        .getArrivalDate();
    // The first leg's departure is compared with the last leg's arrival; for example, departing
    // 23:10 and arriving 06:40 the next day shows the overnight notice with the arrival date.
    if (!DateHelper.INSTANCE.isSameDay(departureDate, arrivalDate)) {
      overnight.setVisibility(View.VISIBLE);
      arrivalDateText.setText(DatePrinter.prettyPrintDate(arrivalDate));
    } else {
      overnight.setVisibility(View.GONE);
    }

    // Clearing first keeps a rebind from stacking a second set of rows under the old ones.
    grid.removeAllViews();

    SearchMode searchMode;
    // bus maps to directbus and flight to multimode; every other segment type, including any added
    // later, falls back to directtrain.
    switch (model.getCell().getValue().getSegmentType()) {
      case bus:
        searchMode = SearchMode.directbus;
        break;
      case flight:
        searchMode = SearchMode.multimode;
        break;
      default:
        searchMode = SearchMode.directtrain;
    }
    grid.populateWithCells(
        model.getCell().getValue().getArrayJourneys(),
        searchMode,
        true
    );
    grid.setVisibility(View.VISIBLE);
    // With no card view or a BCP opening, the sticky footer is hidden and the scroll view's bottom
    // padding is dropped with it.
    if (model.getCardView() == null || model.getFromPage() == SrpRouteDetailsViewModel.FromPage.BCP) {
      nestedScrollView.setPadding(
          nestedScrollView.getPaddingLeft(),
          nestedScrollView.getPaddingTop(),
          nestedScrollView.getPaddingRight(),
          0);
      stickyRouteDetailsButtonWithShadow.setVisibility(View.GONE);
    } else {
      stickyRouteDetailsButtonWithShadow.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The hosting activity implements this to receive the chosen journey when the sticky button is
   * tapped.
   */
  public interface RouteDetailButtonListener {

    void routeDetailButtonClicked(JourneyDetailsDto detailsDto, int cardViewPosition, CardView cardView);
  }
}
