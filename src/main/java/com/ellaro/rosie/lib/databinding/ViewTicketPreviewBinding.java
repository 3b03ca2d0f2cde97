/*
 * Binds the ticket preview card, a ConstraintLayout tree holding station names, times, a date, a
 * logo, card images, a call-to-action group and layout helpers such as barriers, spaces and
 * dividers. The inflate overloads create the tree and hand its root to bind, which looks up 22
 * children by id in a fixed order and stops at the first one missing with a NullPointerException
 * that names it. One field, ticketContainer, is not looked up at all but is the root itself, so it
 * and getRoot return the same object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ViewTicketPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalStationName;

  @NonNull
  public final TextView departureStationName;

  /**
   * Group and Barrier are ConstraintLayout helper views; bind treats them like any other child, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Group groupCTA;

  @NonNull
  public final ImageView imgArrowCTA;

  @NonNull
  public final ImageView imgBottomCard;

  @NonNull
  public final ImageView imgCTA;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMoonIcon;

  @NonNull
  public final Barrier logoBarrier;

  @NonNull
  public final Barrier ticketBarrier;

  @NonNull
  public final Space ticketBottomDividerSpace;

  @NonNull
  public final Space ticketBottomSpace;

  /**
   * Same object as rootView and getRoot; bind takes it from the root instead of searching the
   * children.
   */
  @NonNull
  public final ConstraintLayout ticketContainer;

  /**
   * Typed as plain View, so any view class in the layout under this id is accepted.
   */
  @NonNull
  public final View ticketTimeDivider;

  @NonNull
  public final Space ticketTopSpace;

  @NonNull
  public final View ticketsDivider;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView txtArrivalTime;

  @NonNull
  public final TextView txtDepartureTime;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final TextView txtTicketCTA;

  @NonNull
  public final TextView txtTicketDate;

  /**
   * Takes rootView plus one argument per public field, 24 in all, and is reached only from bind
   * once every lookup has succeeded.
   */
  private ViewTicketPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalStationName, @NonNull TextView departureStationName,
      @NonNull Group groupCTA, @NonNull ImageView imgArrowCTA, @NonNull ImageView imgBottomCard,
      @NonNull ImageView imgCTA, @NonNull ImageView imgCard, @NonNull ImageView imgLogo,
      @NonNull ImageView imgMoonIcon, @NonNull Barrier logoBarrier, @NonNull Barrier ticketBarrier,
      @NonNull Space ticketBottomDividerSpace, @NonNull Space ticketBottomSpace,
      @NonNull ConstraintLayout ticketContainer, @NonNull View ticketTimeDivider,
      @NonNull Space ticketTopSpace, @NonNull View ticketsDivider, @NonNull TextView totalTime,
      @NonNull TextView txtArrivalTime, @NonNull TextView txtDepartureTime,
      @NonNull TextView txtLogo, @NonNull TextView txtTicketCTA, @NonNull TextView txtTicketDate) {
    this.rootView = rootView;
    this.arrivalStationName = arrivalStationName;
    this.departureStationName = departureStationName;
    this.groupCTA = groupCTA;
    this.imgArrowCTA = imgArrowCTA;
    this.imgBottomCard = imgBottomCard;
    this.imgCTA = imgCTA;
    this.imgCard = imgCard;
    this.imgLogo = imgLogo;
    this.imgMoonIcon = imgMoonIcon;
    this.logoBarrier = logoBarrier;
    this.ticketBarrier = ticketBarrier;
    this.ticketBottomDividerSpace = ticketBottomDividerSpace;
    this.ticketBottomSpace = ticketBottomSpace;
    this.ticketContainer = ticketContainer;
    this.ticketTimeDivider = ticketTimeDivider;
    this.ticketTopSpace = ticketTopSpace;
    this.ticketsDivider = ticketsDivider;
    this.totalTime = totalTime;
    this.txtArrivalTime = txtArrivalTime;
    this.txtDepartureTime = txtDepartureTime;
    this.txtLogo = txtLogo;
    this.txtTicketCTA = txtTicketCTA;
    this.txtTicketDate = txtTicketDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root stays unattached and without container
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root rather than the
    // parent; the root is added by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ticket_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so the exception after this block names the lookup that
    // broke out. Example: if imgCTA and txtLogo are both absent, bind stops at imgCTA, the earlier
    // of the two, and txtLogo is reported only once imgCTA is back.
    missingId: {
      id = R.id.arrivalStationName;
      TextView arrivalStationName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationName == null) {
        break missingId;
      }

      id = R.id.departureStationName;
      TextView departureStationName = ViewBindings.findChildViewById(rootView, id);
      if (departureStationName == null) {
        break missingId;
      }

      id = R.id.groupCTA;
      // findChildViewById is generic, so the cast to the variable's type happens at this
      // assignment; a view with this id but another class throws ClassCastException, not the
      // NullPointerException below.
      Group groupCTA = ViewBindings.findChildViewById(rootView, id);
      if (groupCTA == null) {
        break missingId;
      }

      id = R.id.imgArrowCTA;
      ImageView imgArrowCTA = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowCTA == null) {
        break missingId;
      }

      id = R.id.imgBottomCard;
      ImageView imgBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomCard == null) {
        break missingId;
      }

      id = R.id.imgCTA;
      ImageView imgCTA = ViewBindings.findChildViewById(rootView, id);
      if (imgCTA == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgMoonIcon;
      ImageView imgMoonIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMoonIcon == null) {
        break missingId;
      }

      id = R.id.logoBarrier;
      Barrier logoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (logoBarrier == null) {
        break missingId;
      }

      id = R.id.ticketBarrier;
      Barrier ticketBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarrier == null) {
        break missingId;
      }

      id = R.id.ticketBottomDividerSpace;
      Space ticketBottomDividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (ticketBottomDividerSpace == null) {
        break missingId;
      }

      id = R.id.ticketBottomSpace;
      Space ticketBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (ticketBottomSpace == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
      // once the first thirteen lookups have succeeded, before the remaining ones run.
      ConstraintLayout ticketContainer = (ConstraintLayout) rootView;

      // The resource id is spelled with underscores while the field is camelCase, so search the
      // layout for ticket_time_divider.
      id = R.id.ticket_time_divider;
      View ticketTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDivider == null) {
        break missingId;
      }

      id = R.id.ticketTopSpace;
      Space ticketTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (ticketTopSpace == null) {
        break missingId;
      }

      id = R.id.ticketsDivider;
      View ticketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDivider == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.txtArrivalTime;
      TextView txtArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalTime == null) {
        break missingId;
      }

      id = R.id.txtDepartureTime;
      TextView txtDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureTime == null) {
        break missingId;
      }

      id = R.id.txtLogo;
      TextView txtLogo = ViewBindings.findChildViewById(rootView, id);
      if (txtLogo == null) {
        break missingId;
      }

      id = R.id.txtTicketCTA;
      TextView txtTicketCTA = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCTA == null) {
        break missingId;
      }

      id = R.id.txtTicketDate;
      TextView txtTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketDate == null) {
        break missingId;
      }

      // rootView is cast again for the root field; ticketContainer, already cast, refers to the
      // same object.
      return new ViewTicketPreviewBinding((ConstraintLayout) rootView, arrivalStationName,
          departureStationName, groupCTA, imgArrowCTA, imgBottomCard, imgCTA, imgCard, imgLogo,
          imgMoonIcon, logoBarrier, ticketBarrier, ticketBottomDividerSpace, ticketBottomSpace,
          ticketContainer, ticketTimeDivider, ticketTopSpace, ticketsDivider, totalTime,
          txtArrivalTime, txtDepartureTime, txtLogo, txtTicketCTA, txtTicketDate);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
