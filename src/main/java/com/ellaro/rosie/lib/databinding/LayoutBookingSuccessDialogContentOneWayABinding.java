/*
 * Binds the one-way booking success dialog content: a ConstraintLayout root with a title,
 * subtitle, tick image, two buttons, a return label and a progress strip made of two views and a
 * position image. Either inflate overload inflates the layout and passes its root to bind, the
 * only path that creates an instance. bind looks up all nine children by ID, stops at the first
 * that is missing and throws with its resource name, so a caller gets either every view or none.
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

public final class LayoutBookingSuccessDialogContentOneWayABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookReturn;

  @NonNull
  public final View currentProgress;

  @NonNull
  public final Button journeyInformation;

  @NonNull
  public final ImageView returnPosition;

  @NonNull
  public final View returnProgress;

  @NonNull
  public final TextView returnTo;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView ticketBookedSubTitle;

  @NonNull
  public final TextView ticketBookedTitle;

  /**
   * Private so that no binding exists without bind having checked that each view is present; the
   * constructor itself only stores references.
   */
  private LayoutBookingSuccessDialogContentOneWayABinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bookReturn, @NonNull View currentProgress,
      @NonNull Button journeyInformation, @NonNull ImageView returnPosition,
      @NonNull View returnProgress, @NonNull TextView returnTo, @NonNull ImageView tick,
      @NonNull TextView ticketBookedSubTitle, @NonNull TextView ticketBookedTitle) {
    this.rootView = rootView;
    this.bookReturn = bookReturn;
    this.currentProgress = currentProgress;
    this.journeyInformation = journeyInformation;
    this.returnPosition = returnPosition;
    this.returnProgress = returnProgress;
    this.returnTo = returnTo;
    this.tick = tick;
    this.ticketBookedSubTitle = ticketBookedSubTitle;
    this.ticketBookedTitle = ticketBookedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentOneWayABinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds getRoot() to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentOneWayABinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed: inflating with attach true would return the parent instead of this
    // layout's root, which bind could not use, so attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_booking_success_dialog_content_one_way_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentOneWayABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID to id before its lookup, so after a break id holds the failing one;
    // with both returnTo and tick missing, the message names returnTo because it is checked first.
    missingId: {
      id = R.id.bookReturn;
      Button bookReturn = ViewBindings.findChildViewById(rootView, id);
      if (bookReturn == null) {
        break missingId;
      }

      // Typed as plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.currentProgress;
      View currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.journeyInformation;
      Button journeyInformation = ViewBindings.findChildViewById(rootView, id);
      if (journeyInformation == null) {
        break missingId;
      }

      id = R.id.returnPosition;
      ImageView returnPosition = ViewBindings.findChildViewById(rootView, id);
      if (returnPosition == null) {
        break missingId;
      }

      id = R.id.returnProgress;
      View returnProgress = ViewBindings.findChildViewById(rootView, id);
      if (returnProgress == null) {
        break missingId;
      }

      id = R.id.returnTo;
      TextView returnTo = ViewBindings.findChildViewById(rootView, id);
      if (returnTo == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.ticketBookedSubTitle;
      TextView ticketBookedSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookedSubTitle == null) {
        break missingId;
      }

      id = R.id.ticketBookedTitle;
      TextView ticketBookedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookedTitle == null) {
        break missingId;
      }

      return new LayoutBookingSuccessDialogContentOneWayABinding((ConstraintLayout) rootView,
          bookReturn, currentProgress, journeyInformation, returnPosition, returnProgress, returnTo,
          tick, ticketBookedSubTitle, ticketBookedTitle);
    }
    // Reached only through a break; getResourceName gives the package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
