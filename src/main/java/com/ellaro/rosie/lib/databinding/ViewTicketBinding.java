/*
 * Binds view_ticket, a ConstraintLayout root holding text views for station names, departure time
 * and ticket date plus image views for vehicle type, an arrow and a background. bind looks up
 * seven children in field order, takes the root itself as ticketContainer between imgVehicleType
 * and txtDepartureTime, and builds the holder only if every lookup succeeds. The first absent id
 * is reported in a NullPointerException; getRoot and ticketContainer return the same view.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ViewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalStationName;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView departureStationName;

  @NonNull
  public final ImageView imgVehicleType;

  /**
   * Same object as the root; set from the cast in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout ticketContainer;

  @NonNull
  public final TextView txtDepartureTime;

  @NonNull
  public final TextView txtTicketDate;

  private ViewTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalStationName, @NonNull ImageView arrow, @NonNull ImageView bg,
      @NonNull TextView departureStationName, @NonNull ImageView imgVehicleType,
      @NonNull ConstraintLayout ticketContainer, @NonNull TextView txtDepartureTime,
      @NonNull TextView txtTicketDate) {
    this.rootView = rootView;
    this.arrivalStationName = arrivalStationName;
    this.arrow = arrow;
    this.bg = bg;
    this.departureStationName = departureStationName;
    this.imgVehicleType = imgVehicleType;
    this.ticketContainer = ticketContainer;
    this.txtDepartureTime = txtDepartureTime;
    this.txtTicketDate = txtTicketDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ticket, parent, false);
    // Runs after inflating with attachToRoot false so bind receives the inflated root; parent must
    // be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are absent the earliest one
      // listed here is reported.
      id = R.id.arrivalStationName;
      TextView arrivalStationName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationName == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.departureStationName;
      TextView departureStationName = ViewBindings.findChildViewById(rootView, id);
      if (departureStationName == null) {
        break missingId;
      }

      id = R.id.imgVehicleType;
      ImageView imgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleType == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; id keeps R.id.imgVehicleType, and a root that is not a
      // ConstraintLayout throws ClassCastException here, after five children are found but before
      // the last two are checked.
      ConstraintLayout ticketContainer = (ConstraintLayout) rootView;

      id = R.id.txtDepartureTime;
      TextView txtDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureTime == null) {
        break missingId;
      }

      id = R.id.txtTicketDate;
      TextView txtTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast again, and this same
      // reference also arrives as ticketContainer.
      return new ViewTicketBinding((ConstraintLayout) rootView, arrivalStationName, arrow, bg,
          departureStationName, imgVehicleType, ticketContainer, txtDepartureTime, txtTicketDate);
    }
    // Example: the first six lookups succeed and txtTicketDate is absent; id is
    // R.id.txtTicketDate, so the message ends with that resource's name and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
