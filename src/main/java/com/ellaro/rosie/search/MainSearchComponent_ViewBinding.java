/*
 * Wires a MainSearchComponent to the widgets inside a source view. The constructor looks up each
 * child by resource id, stores it in a field of the target, and attaches debounced click listeners
 * that forward taps to the target's handler methods. Every view that gets a listener is also kept
 * in this binding's own fields, because unbind needs them to detach the listeners again, including
 * three views the target never stores. The constructor does the whole binding in one pass, unbind
 * undoes it, and a second unbind fails.
 */
package com.ellaro.rosie.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.calender.CalendarPickerView;
import com.ellaro.rosie.ui.view.CalendarViewRoundTrip;
import com.ellaro.rosie.ui.view.CalendarViewSingleTrip;
import com.ellaro.rosie.ui.view.ChooseALocationView;
import com.ellaro.rosie.ui.view.IconLeftDateView;
import com.ellaro.rosie.ui.view.IconLeftEditSearchView;
import com.ellaro.rosie.ui.view.IconLeftTextSearchView;
import com.ellaro.rosie.ui.view.PassengersPickerView;

public class MainSearchComponent_ViewBinding implements Unbinder {
  /**
   * Component being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected and rejected.
   */
  private MainSearchComponent target;

  /**
   * Each of these holds a view that received a click listener, so unbind can clear exactly those
   * listeners without looking the views up again.
   */
  private View departureFieldClickable;
  private View returnFieldClickable;
  private View rippleSwapClickable;
  private View searchButtonClickable;
  private View shadowDepartureLocationClickable;
  private View shadowArrivalLocationClickable;
  private View ripplePassengerDatesClickable;
  private View uspLabelClickable;
  private View rippleFromLocationClickable;
  private View rippleToLocationClickable;

  /**
   * Every lookup is required: if the source lacks an id, or the view is not of the requested
   * class, the ButterKnife helper throws and the quoted description names the field or method
   * involved, so a layout missing any of these views fails at bind time rather than with a null
   * field later.
   */
  public MainSearchComponent_ViewBinding(MainSearchComponent target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so the one instance found is
    // the one cast, stored and listened to.
    View view;
    target.fromButton = Utils.findRequiredViewAsType(source, R.id.from_field, "field 'fromButton'", IconLeftEditSearchView.class);
    target.toButton = Utils.findRequiredViewAsType(source, R.id.to_field, "field 'toButton'", IconLeftEditSearchView.class);
    view = Utils.findRequiredView(source, R.id.departure_field, "field 'dateView' and method 'dateButtonClicked'");
    target.dateView = Utils.castView(view, R.id.departure_field, "field 'dateView'", IconLeftDateView.class);
    departureFieldClickable = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click on any
    // debounced view is still pending on the main thread, so a fast double tap cannot trigger two
    // handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast back to IconLeftDateView so the handler gets the typed widget;
        // the extra arguments only feed the error message if the cast fails.
        target.dateButtonClicked(Utils.castParam(p0, "doClick", 0, "dateButtonClicked", 0, IconLeftDateView.class));
      }
    });
    target.arrows = Utils.findRequiredView(source, R.id.switcher_button, "field 'arrows'");
    view = Utils.findRequiredView(source, R.id.return_field, "field 'inboundDatefield' and method 'inboundDateButtonClicked'");
    target.inboundDatefield = Utils.castView(view, R.id.return_field, "field 'inboundDatefield'", IconLeftDateView.class);
    returnFieldClickable = view;
    // The return field mirrors the departure field: it is stored as IconLeftDateView and
    // forwarded, typed, to its own handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inboundDateButtonClicked(Utils.castParam(p0, "doClick", 0, "inboundDateButtonClicked", 0, IconLeftDateView.class));
      }
    });
    target.passengerView = Utils.findRequiredViewAsType(source, R.id.passenger_field, "field 'passengerView'", IconLeftTextSearchView.class);
    target.mainSeachFrom = Utils.findRequiredView(source, R.id.main_search_from, "field 'mainSeachFrom'");
    target.divDates = Utils.findRequiredView(source, R.id.div_dates, "field 'divDates'");
    // This and the other container lookups ask for a specific layout class; if the layout used a
    // different ViewGroup subclass, findRequiredViewAsType would throw.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.search_root, "field 'rootContainer'", ViewGroup.class);
    target.searchToDividerView = Utils.findRequiredView(source, R.id.main_search_to_label_view, "field 'searchToDividerView'");
    target.sixthGroup = Utils.findRequiredViewAsType(source, R.id.sixth_group_container, "field 'sixthGroup'", RelativeLayout.class);
    target.linearArrival = Utils.findRequiredViewAsType(source, R.id.linearArrivalContainer, "field 'linearArrival'", LinearLayout.class);
    target.calendarViewLinear = Utils.findRequiredViewAsType(source, R.id.calender_view_container, "field 'calendarViewLinear'", FrameLayout.class);
    target.passengerViewContainer = Utils.findRequiredViewAsType(source, R.id.passenger_view_container, "field 'passengerViewContainer'", FrameLayout.class);
    target.locationDeparture = Utils.findRequiredViewAsType(source, R.id.location_view_container, "field 'locationDeparture'", FrameLayout.class);
    target.calendarViewRoundTripLinear = Utils.findRequiredViewAsType(source, R.id.calender_view_round_trip_container, "field 'calendarViewRoundTripLinear'", FrameLayout.class);
    // Kept as a plain View, since neither the target field nor the no-argument handler needs
    // anything more specific.
    view = Utils.findRequiredView(source, R.id.ripple_swap, "field 'rippleSwap' and method 'switchButtonClicked'");
    target.rippleSwap = view;
    rippleSwapClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchButtonClicked();
      }
    });
    // The four discount-card views are only stored and get no listeners, so unbind just nulls
    // them.
    target.discountCardsContainer = Utils.findRequiredViewAsType(source, R.id.discount_card_container, "field 'discountCardsContainer'", ViewGroup.class);
    target.discountCardsApplied = Utils.findRequiredViewAsType(source, R.id.discount_card_applied, "field 'discountCardsApplied'", TextView.class);
    target.discountCardsEdit = Utils.findRequiredViewAsType(source, R.id.discount_card_edit_text, "field 'discountCardsEdit'", TextView.class);
    target.discountCardsAppliedImage = Utils.findRequiredViewAsType(source, R.id.discount_card_applied_image, "field 'discountCardsAppliedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchBtn' and method 'onSearchButtonClick'");
    target.searchBtn = Utils.castView(view, R.id.search_button, "field 'searchBtn'", Button.class);
    searchButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped Button, cast the same way as the date fields.
        target.onSearchButtonClick(Utils.castParam(p0, "doClick", 0, "onSearchButtonClick", 0, Button.class));
      }
    });
    target.calendarPickerView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarPickerView'", CalendarPickerView.class);
    target.passengersPickerView = Utils.findRequiredViewAsType(source, R.id.passenger_picker_view, "field 'passengersPickerView'", PassengersPickerView.class);
    target.discountCardFrame = Utils.findRequiredViewAsType(source, R.id.discount_card_frame, "field 'discountCardFrame'", FrameLayout.class);
    target.calendarViewSingleTrip = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarViewSingleTrip'", CalendarViewSingleTrip.class);
    target.chooseLocationDeparture = Utils.findRequiredViewAsType(source, R.id.choose_location_layout, "field 'chooseLocationDeparture'", ChooseALocationView.class);
    target.calendarViewRoundTrip = Utils.findRequiredViewAsType(source, R.id.calendarRoundTripLayout, "field 'calendarViewRoundTrip'", CalendarViewRoundTrip.class);
    target.shadowContainerDates = Utils.findRequiredView(source, R.id.shadow_dates_container, "field 'shadowContainerDates'");
    // The shadow departure and arrival containers are both stored and clickable; their handlers
    // take no arguments, unlike the date and search handlers.
    view = Utils.findRequiredView(source, R.id.shadow_departure_location, "field 'shadowContainerDepatureLocation' and method 'onFromContainerClicked'");
    target.shadowContainerDepatureLocation = view;
    shadowDepartureLocationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromContainerClicked();
      }
    });
    target.shadowContainerdiscountcard = Utils.findRequiredView(source, R.id.shadow_discount_card_applied, "field 'shadowContainerdiscountcard'");
    view = Utils.findRequiredView(source, R.id.shadow_arrival_location, "field 'shadowContainerArrivalLocation' and method 'onToContainerClicked'");
    target.shadowContainerArrivalLocation = view;
    shadowArrivalLocationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToContainerClicked();
      }
    });
    target.shadowContainerPassenger = Utils.findRequiredViewAsType(source, R.id.shadow_passenger_container, "field 'shadowContainerPassenger'", ViewGroup.class);
    target.verticalDiv = Utils.findRequiredView(source, R.id.div_dates_vertical, "field 'verticalDiv'");
    target.linearDepartureContainer = Utils.findRequiredView(source, R.id.linearDepartureContainer, "field 'linearDepartureContainer'");
    // passengerRippleField, not passengerView, is the click target for passengers; the handler
    // takes no argument.
    view = Utils.findRequiredView(source, R.id.ripple_passenger_dates, "field 'passengerRippleField' and method 'passengersClicked'");
    target.passengerRippleField = view;
    ripplePassengerDatesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passengersClicked();
      }
    });
    target.dateContainer = Utils.findRequiredView(source, R.id.fourth_group_container, "field 'dateContainer'");
    target.uspContainer = Utils.findRequiredView(source, R.id.usp_container, "field 'uspContainer'");
    // Bound for the click only: the target has no field for this label, so uspLabelClickable is
    // the sole reference and is what unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.usp_label, "method 'openUSPSheet'");
    uspLabelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUSPSheet();
      }
    });
    // Same click-only pattern as the USP label, for the two ripple location containers.
    view = Utils.findRequiredView(source, R.id.ripple_from_location, "method 'onFromRippleContainerClicked'");
    rippleFromLocationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromRippleContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ripple_to_location, "method 'onToRippleContainerClicked'");
    rippleToLocationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToRippleContainerClicked();
      }
    });
  }

  /**
   * Must follow the constructor and be called at most once; it nulls the target's fields first,
   * then detaches and forgets the clickable views.
   */
  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before any other work, so a second call throws at
    // the check instead of touching the views again.
    MainSearchComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released even if the component
    // object outlives it.
    target.fromButton = null;
    target.toButton = null;
    target.dateView = null;
    target.arrows = null;
    target.inboundDatefield = null;
    target.passengerView = null;
    target.mainSeachFrom = null;
    target.divDates = null;
    target.rootContainer = null;
    target.searchToDividerView = null;
    target.sixthGroup = null;
    target.linearArrival = null;
    target.calendarViewLinear = null;
    target.passengerViewContainer = null;
    target.locationDeparture = null;
    target.calendarViewRoundTripLinear = null;
    target.rippleSwap = null;
    target.discountCardsContainer = null;
    target.discountCardsApplied = null;
    target.discountCardsEdit = null;
    target.discountCardsAppliedImage = null;
    target.searchBtn = null;
    target.calendarPickerView = null;
    target.passengersPickerView = null;
    target.discountCardFrame = null;
    target.calendarViewSingleTrip = null;
    target.chooseLocationDeparture = null;
    target.calendarViewRoundTrip = null;
    target.shadowContainerDates = null;
    target.shadowContainerDepatureLocation = null;
    target.shadowContainerdiscountcard = null;
    target.shadowContainerArrivalLocation = null;
    target.shadowContainerPassenger = null;
    target.verticalDiv = null;
    target.linearDepartureContainer = null;
    target.passengerRippleField = null;
    target.dateContainer = null;
    target.uspContainer = null;

    // Each anonymous listener captured the target, so leaving them attached would keep the
    // component reachable from the views; the listener is removed first, then the stored view is
    // forgotten.
    departureFieldClickable.setOnClickListener(null);
    departureFieldClickable = null;
    returnFieldClickable.setOnClickListener(null);
    returnFieldClickable = null;
    rippleSwapClickable.setOnClickListener(null);
    rippleSwapClickable = null;
    searchButtonClickable.setOnClickListener(null);
    searchButtonClickable = null;
    shadowDepartureLocationClickable.setOnClickListener(null);
    shadowDepartureLocationClickable = null;
    shadowArrivalLocationClickable.setOnClickListener(null);
    shadowArrivalLocationClickable = null;
    ripplePassengerDatesClickable.setOnClickListener(null);
    ripplePassengerDatesClickable = null;
    uspLabelClickable.setOnClickListener(null);
    uspLabelClickable = null;
    rippleFromLocationClickable.setOnClickListener(null);
    rippleFromLocationClickable = null;
    rippleToLocationClickable.setOnClickListener(null);
    rippleToLocationClickable = null;
  }
}
