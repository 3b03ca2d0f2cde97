/*
 * Binds the fare_types_radio_selection_refresh layout: a LinearLayout root that groups class, fare
 * type and reservation choices, a seat preferences block and a cancellation divider. bind finds
 * eighteen children in the order of the constructor's parameters and stops at the first one that
 * is absent. The cancellationDivider child is found as a plain View and wrapped by
 * DesignComponentDividerBinding.bind, so that field holds a nested binding. Only a fully resolved
 * tree reaches the private constructor, which stores every reference in a final field.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.databinding.DesignComponentDividerBinding;

public final class FareTypesRadioSelectionRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child that is separate from cancellationDivider; the divider is bound through
   * its own nested binding.
   */
  @NonNull
  public final LinearLayout cancellation;

  /**
   * Holds the binding built from the cancellationDivider child, not the child view itself.
   */
  @NonNull
  public final DesignComponentDividerBinding cancellationDivider;

  @NonNull
  public final ImageView chooseSeatPreferencesArrow;

  /**
   * A RelativeLayout that the field name treats as a button. bind only checks its type and sets no
   * listener, so any click handling is attached by the caller.
   */
  @NonNull
  public final RelativeLayout chooseSeatPreferencesButton;

  @NonNull
  public final TextView chooseSeatPreferencesText;

  @NonNull
  public final LinearLayout classLayout;

  /**
   * Typed as LinearLayout, so only LinearLayout methods can be reached through this field without
   * a cast. The same holds for fareTypeRadioGroup and reservationRadioGroup.
   */
  @NonNull
  public final LinearLayout classRadioGroup;

  @NonNull
  public final LinearLayout fareTypeRadioGroup;

  @NonNull
  public final LinearLayout reservationRadioGroup;

  @NonNull
  public final TextView seatPreferencesDisclosure;

  /**
   * Its ID is seat_preferences_header in snake case, while the neighbouring
   * seatPreferencesDisclosure and seatPreferencesPrice keep camel-case IDs. Field names are camel
   * case either way, so a field's name does not show how its ID is spelled.
   */
  @NonNull
  public final TextView seatPreferencesHeader;

  @NonNull
  public final LinearLayout seatPreferencesLayout;

  @NonNull
  public final TextView seatPreferencesPrice;

  @NonNull
  public final TextView seatReservationHeader;

  @NonNull
  public final LinearLayout seatReservationLayout;

  @NonNull
  public final LinearLayout seatReservationSelection;

  @NonNull
  public final TextView txtExchangeLabel;

  @NonNull
  public final TextView txtSeatingClass;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is a non-null view of the declared type.
   */
  private FareTypesRadioSelectionRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancellation, @NonNull DesignComponentDividerBinding cancellationDivider,
      @NonNull ImageView chooseSeatPreferencesArrow,
      @NonNull RelativeLayout chooseSeatPreferencesButton,
      @NonNull TextView chooseSeatPreferencesText, @NonNull LinearLayout classLayout,
      @NonNull LinearLayout classRadioGroup, @NonNull LinearLayout fareTypeRadioGroup,
      @NonNull LinearLayout reservationRadioGroup, @NonNull TextView seatPreferencesDisclosure,
      @NonNull TextView seatPreferencesHeader, @NonNull LinearLayout seatPreferencesLayout,
      @NonNull TextView seatPreferencesPrice, @NonNull TextView seatReservationHeader,
      @NonNull LinearLayout seatReservationLayout,
      @NonNull LinearLayout seatReservationSelection, @NonNull TextView txtExchangeLabel,
      @NonNull TextView txtSeatingClass) {
    this.rootView = rootView;
    this.cancellation = cancellation;
    this.cancellationDivider = cancellationDivider;
    this.chooseSeatPreferencesArrow = chooseSeatPreferencesArrow;
    this.chooseSeatPreferencesButton = chooseSeatPreferencesButton;
    this.chooseSeatPreferencesText = chooseSeatPreferencesText;
    this.classLayout = classLayout;
    this.classRadioGroup = classRadioGroup;
    this.fareTypeRadioGroup = fareTypeRadioGroup;
    this.reservationRadioGroup = reservationRadioGroup;
    this.seatPreferencesDisclosure = seatPreferencesDisclosure;
    this.seatPreferencesHeader = seatPreferencesHeader;
    this.seatPreferencesLayout = seatPreferencesLayout;
    this.seatPreferencesPrice = seatPreferencesPrice;
    this.seatReservationHeader = seatReservationHeader;
    this.seatReservationLayout = seatReservationLayout;
    this.seatReservationSelection = seatReservationSelection;
    this.txtExchangeLabel = txtExchangeLabel;
    this.txtSeatingClass = txtSeatingClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareTypesRadioSelectionRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareTypesRadioSelectionRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only to get layout parameters. Callers passing
    // attachToParent true need a non-null parent for addView.
    View root = inflater.inflate(R.layout.fare_types_radio_selection_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareTypesRadioSelectionRefreshBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancellation;
      LinearLayout cancellation = ViewBindings.findChildViewById(rootView, id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.cancellationDivider;
      // Looked up as a plain View because it is only handed on to the nested binding's bind, not
      // stored.
      View cancellationDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDivider == null) {
        break missingId;
      }
      // The nested bind runs before the remaining sixteen lookups, so anything it throws appears
      // ahead of a missing-ID error for a later child such as txtSeatingClass.
      DesignComponentDividerBinding binding_cancellationDivider = DesignComponentDividerBinding.bind(cancellationDivider);

      id = R.id.chooseSeatPreferencesArrow;
      ImageView chooseSeatPreferencesArrow = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatPreferencesArrow == null) {
        break missingId;
      }

      id = R.id.chooseSeatPreferencesButton;
      RelativeLayout chooseSeatPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatPreferencesButton == null) {
        break missingId;
      }

      id = R.id.chooseSeatPreferencesText;
      TextView chooseSeatPreferencesText = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatPreferencesText == null) {
        break missingId;
      }

      id = R.id.classLayout;
      LinearLayout classLayout = ViewBindings.findChildViewById(rootView, id);
      if (classLayout == null) {
        break missingId;
      }

      id = R.id.classRadioGroup;
      LinearLayout classRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (classRadioGroup == null) {
        break missingId;
      }

      id = R.id.fareTypeRadioGroup;
      LinearLayout fareTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fareTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.reservationRadioGroup;
      LinearLayout reservationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reservationRadioGroup == null) {
        break missingId;
      }

      id = R.id.seatPreferencesDisclosure;
      TextView seatPreferencesDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (seatPreferencesDisclosure == null) {
        break missingId;
      }

      // This constant, together with seat_preferences_layout, seat_reservation_header and
      // seat_reservation_layout, uses snake case while the IDs around it are camel case. Each
      // lookup must use the constant spelled as the ID is in the layout.
      id = R.id.seat_preferences_header;
      TextView seatPreferencesHeader = ViewBindings.findChildViewById(rootView, id);
      if (seatPreferencesHeader == null) {
        break missingId;
      }

      id = R.id.seat_preferences_layout;
      LinearLayout seatPreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatPreferencesLayout == null) {
        break missingId;
      }

      id = R.id.seatPreferencesPrice;
      TextView seatPreferencesPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPreferencesPrice == null) {
        break missingId;
      }

      id = R.id.seat_reservation_header;
      TextView seatReservationHeader = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationHeader == null) {
        break missingId;
      }

      id = R.id.seat_reservation_layout;
      LinearLayout seatReservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationLayout == null) {
        break missingId;
      }

      id = R.id.seatReservationSelection;
      LinearLayout seatReservationSelection = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationSelection == null) {
        break missingId;
      }

      id = R.id.txtExchangeLabel;
      TextView txtExchangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtExchangeLabel == null) {
        break missingId;
      }

      id = R.id.txtSeatingClass;
      TextView txtSeatingClass = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatingClass == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views. The root cast assumes the
      // layout's top element is a LinearLayout; otherwise it throws ClassCastException.
      return new FareTypesRadioSelectionRefreshBinding((LinearLayout) rootView, cancellation,
          binding_cancellationDivider, chooseSeatPreferencesArrow, chooseSeatPreferencesButton,
          chooseSeatPreferencesText, classLayout, classRadioGroup, fareTypeRadioGroup,
          reservationRadioGroup, seatPreferencesDisclosure, seatPreferencesHeader,
          seatPreferencesLayout, seatPreferencesPrice, seatReservationHeader,
          seatReservationLayout, seatReservationSelection, txtExchangeLabel, txtSeatingClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first seventeen children exist but txtSeatingClass does not, id was last
    // set to R.id.txtSeatingClass and the block is left at its check. The message ends with that
    // ID's full resource name, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
