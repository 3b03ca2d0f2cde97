/*
 * Binds a booking-success layout that holds two parallel versions of the one-way success content,
 * an unsuffixed set and a set whose names end in B, plus the container and containerExperimentB
 * layouts. As in the single-version binding, the inflate overloads funnel into bind, which finds
 * every child by ID and is the only way an instance is created. Both sets are required together:
 * bind checks all twenty children, so a layout carrying only one version fails with an exception
 * rather than yielding a partial binding.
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

public final class LayoutBookingSuccessDialogContentOneWayACopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookReturn;

  @NonNull
  public final Button bookReturnB;

  /**
   * A child of the root found by ID, unlike rootView; it is a separate ConstraintLayout and not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Paired with container; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout containerExperimentB;

  @NonNull
  public final View currentProgress;

  @NonNull
  public final View currentProgressB;

  @NonNull
  public final Button journeyInformation;

  @NonNull
  public final Button journeyInformationB;

  @NonNull
  public final ImageView returnPosition;

  @NonNull
  public final ImageView returnPositionB;

  @NonNull
  public final View returnProgress;

  @NonNull
  public final View returnProgressB;

  @NonNull
  public final TextView returnTo;

  @NonNull
  public final TextView returnToB;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final ImageView tickB;

  @NonNull
  public final TextView ticketBookedSubTitle;

  @NonNull
  public final TextView ticketBookedSubTitleB;

  @NonNull
  public final TextView ticketBookedTitle;

  @NonNull
  public final TextView ticketBookedTitleB;

  /**
   * Parameters follow the field order, each plain name directly followed by its B twin; arguments
   * are passed by position, so swapping two of the same type would still compile and bind the
   * wrong view.
   */
  private LayoutBookingSuccessDialogContentOneWayACopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bookReturn, @NonNull Button bookReturnB, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerExperimentB, @NonNull View currentProgress,
      @NonNull View currentProgressB, @NonNull Button journeyInformation,
      @NonNull Button journeyInformationB, @NonNull ImageView returnPosition,
      @NonNull ImageView returnPositionB, @NonNull View returnProgress,
      @NonNull View returnProgressB, @NonNull TextView returnTo, @NonNull TextView returnToB,
      @NonNull ImageView tick, @NonNull ImageView tickB, @NonNull TextView ticketBookedSubTitle,
      @NonNull TextView ticketBookedSubTitleB, @NonNull TextView ticketBookedTitle,
      @NonNull TextView ticketBookedTitleB) {
    this.rootView = rootView;
    this.bookReturn = bookReturn;
    this.bookReturnB = bookReturnB;
    this.container = container;
    this.containerExperimentB = containerExperimentB;
    this.currentProgress = currentProgress;
    this.currentProgressB = currentProgressB;
    this.journeyInformation = journeyInformation;
    this.journeyInformationB = journeyInformationB;
    this.returnPosition = returnPosition;
    this.returnPositionB = returnPositionB;
    this.returnProgress = returnProgress;
    this.returnProgressB = returnProgressB;
    this.returnTo = returnTo;
    this.returnToB = returnToB;
    this.tick = tick;
    this.tickB = tickB;
    this.ticketBookedSubTitle = ticketBookedSubTitle;
    this.ticketBookedSubTitleB = ticketBookedSubTitleB;
    this.ticketBookedTitle = ticketBookedTitle;
    this.ticketBookedTitleB = ticketBookedTitleB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer layout root, not container or containerExperimentB.
    return rootView;
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentOneWayACopyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() into a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentOneWayACopyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns this layout's root for bind; attaching
    // through addView afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_booking_success_dialog_content_one_way_a_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingSuccessDialogContentOneWayACopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break at the first failed lookup; id then still holds that lookup's ID,
    // so the error names, for example, R.id.bookReturnB when only the B button is absent.
    missingId: {
      // Lookups run in field order, alternating plain and B names, so when several views are
      // missing only the first in that order is reported; for example, missing returnTo and tickB
      // reports returnTo.
      id = R.id.bookReturn;
      Button bookReturn = ViewBindings.findChildViewById(rootView, id);
      if (bookReturn == null) {
        break missingId;
      }

      id = R.id.bookReturnB;
      Button bookReturnB = ViewBindings.findChildViewById(rootView, id);
      if (bookReturnB == null) {
        break missingId;
      }

      // container is searched for as a child, so its ID must sit on a descendant; an ID on the
      // root itself would not be found by findChildViewById.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerExperimentB;
      ConstraintLayout containerExperimentB = ViewBindings.findChildViewById(rootView, id);
      if (containerExperimentB == null) {
        break missingId;
      }

      id = R.id.currentProgress;
      View currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.currentProgressB;
      View currentProgressB = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressB == null) {
        break missingId;
      }

      id = R.id.journeyInformation;
      Button journeyInformation = ViewBindings.findChildViewById(rootView, id);
      if (journeyInformation == null) {
        break missingId;
      }

      id = R.id.journeyInformationB;
      Button journeyInformationB = ViewBindings.findChildViewById(rootView, id);
      if (journeyInformationB == null) {
        break missingId;
      }

      id = R.id.returnPosition;
      ImageView returnPosition = ViewBindings.findChildViewById(rootView, id);
      if (returnPosition == null) {
        break missingId;
      }

      id = R.id.returnPositionB;
      ImageView returnPositionB = ViewBindings.findChildViewById(rootView, id);
      if (returnPositionB == null) {
        break missingId;
      }

      id = R.id.returnProgress;
      View returnProgress = ViewBindings.findChildViewById(rootView, id);
      if (returnProgress == null) {
        break missingId;
      }

      id = R.id.returnProgressB;
      View returnProgressB = ViewBindings.findChildViewById(rootView, id);
      if (returnProgressB == null) {
        break missingId;
      }

      id = R.id.returnTo;
      TextView returnTo = ViewBindings.findChildViewById(rootView, id);
      if (returnTo == null) {
        break missingId;
      }

      id = R.id.returnToB;
      TextView returnToB = ViewBindings.findChildViewById(rootView, id);
      if (returnToB == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.tickB;
      ImageView tickB = ViewBindings.findChildViewById(rootView, id);
      if (tickB == null) {
        break missingId;
      }

      id = R.id.ticketBookedSubTitle;
      TextView ticketBookedSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookedSubTitle == null) {
        break missingId;
      }

      id = R.id.ticketBookedSubTitleB;
      TextView ticketBookedSubTitleB = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookedSubTitleB == null) {
        break missingId;
      }

      id = R.id.ticketBookedTitle;
      TextView ticketBookedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookedTitle == null) {
        break missingId;
      }

      id = R.id.ticketBookedTitleB;
      TextView ticketBookedTitleB = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookedTitleB == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutBookingSuccessDialogContentOneWayACopyBinding((ConstraintLayout) rootView,
          bookReturn, bookReturnB, container, containerExperimentB, currentProgress,
          currentProgressB, journeyInformation, journeyInformationB, returnPosition,
          returnPositionB, returnProgress, returnProgressB, returnTo, returnToB, tick, tickB,
          ticketBookedSubTitle, ticketBookedSubTitleB, ticketBookedTitle, ticketBookedTitleB);
    }
    // getResourceName maps the integer ID back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
