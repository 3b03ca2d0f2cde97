/*
 * Wraps one inflated booking-success two-way layout and gives typed references to its seven child
 * views plus the root. Both inflate overloads build the view tree from the layout resource and
 * pass it to bind, which looks each required id up once and stores the results in final fields.
 * bind can also be called directly on a view tree inflated elsewhere. Lookups run in a fixed
 * order, so a layout lacking several ids reports only the first of them. The root must be a
 * ConstraintLayout, since bind casts it to that type twice.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class LayoutBookingSuccessDialogContentTwoWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView editTip;

  @NonNull
  public final ImageView mobileTicketIcon;

  @NonNull
  public final TextView mobileTicketTip;

  @NonNull
  public final ImageView safetyIcon;

  @NonNull
  public final TextView safetyTip;

  @NonNull
  public final Button twoWaJourneyInformation;

  /**
   * Holds the same object as rootView: bind fills it by casting the root itself rather than by a
   * child lookup, so changes made through it act on getRoot().
   */
  @NonNull
  public final ConstraintLayout twoWayContainer;

  private LayoutBookingSuccessDialogContentTwoWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editIcon, @NonNull TextView editTip, @NonNull ImageView mobileTicketIcon,
      @NonNull TextView mobileTicketTip, @NonNull ImageView safetyIcon,
      @NonNull TextView safetyTip, @NonNull Button twoWaJourneyInformation,
      @NonNull ConstraintLayout twoWayContainer) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.editTip = editTip;
    this.mobileTicketIcon = mobileTicketIcon;
    this.mobileTicketTip = mobileTicketTip;
    this.safetyIcon = safetyIcon;
    this.safetyTip = safetyTip;
    this.twoWaJourneyInformation = twoWaJourneyInformation;
    this.twoWayContainer = twoWayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentTwoWayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentTwoWayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps the result of inflate the new
    // root itself; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_booking_success_dialog_content_two_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentTwoWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was not found; for
    // example, with editIcon and editTip present but mobileTicketIcon absent, id is
    // R.id.mobileTicketIcon when the block is left.
    missingId: {
      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editTip;
      TextView editTip = ViewBindings.findChildViewById(rootView, id);
      if (editTip == null) {
        break missingId;
      }

      id = R.id.mobileTicketIcon;
      ImageView mobileTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileTicketIcon == null) {
        break missingId;
      }

      id = R.id.mobileTicketTip;
      TextView mobileTicketTip = ViewBindings.findChildViewById(rootView, id);
      if (mobileTicketTip == null) {
        break missingId;
      }

      id = R.id.safetyIcon;
      ImageView safetyIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyIcon == null) {
        break missingId;
      }

      id = R.id.safetyTip;
      TextView safetyTip = ViewBindings.findChildViewById(rootView, id);
      if (safetyTip == null) {
        break missingId;
      }

      id = R.id.twoWaJourneyInformation;
      Button twoWaJourneyInformation = ViewBindings.findChildViewById(rootView, id);
      if (twoWaJourneyInformation == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root, so this step cannot take the
      // missing-id path; a root of another class fails here with a ClassCastException.
      ConstraintLayout twoWayContainer = (ConstraintLayout) rootView;

      return new LayoutBookingSuccessDialogContentTwoWayBinding((ConstraintLayout) rootView,
          editIcon, editTip, mobileTicketIcon, mobileTicketTip, safetyIcon, safetyTip,
          twoWaJourneyInformation, twoWayContainer);
    }
    // Turns the numeric id into its full resource name for the message; only reached after a
    // break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
