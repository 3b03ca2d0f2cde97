/*
 * Binds the fragment_mticket_details layout: a LinearLayout root holding an MTicketDetailsView and
 * two TextViews. inflate builds the tree and delegates to bind, which resolves the three children
 * in order and, if any is absent, throws naming the first missing id. The private constructor only
 * stores what bind found.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.tickets.mticket.ui.mticketcomponent.MTicketDetailsView;

public final class FragmentMticketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an MTicketDetailsView or a subclass under R.id.mticketDetailsView. Any other type
   * fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MTicketDetailsView mticketDetailsView;

  @NonNull
  public final TextView seatReservationTextView;

  @NonNull
  public final TextView ticketNumberTextView;

  private FragmentMticketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MTicketDetailsView mticketDetailsView, @NonNull TextView seatReservationTextView,
      @NonNull TextView ticketNumberTextView) {
    this.rootView = rootView;
    this.mticketDetailsView = mticketDetailsView;
    this.seatReservationTextView = seatReservationTextView;
    this.ticketNumberTextView = ticketNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMticketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMticketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is mticketDetailsView, seatReservationTextView, ticketNumberTextView. With the last two
   * both missing, the message names seatReservationTextView because the block exits at the first
   * null.
   */
  @NonNull
  public static FragmentMticketDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.mticketDetailsView;
      MTicketDetailsView mticketDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (mticketDetailsView == null) {
        break missingId;
      }

      id = R.id.seatReservationTextView;
      TextView seatReservationTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationTextView == null) {
        break missingId;
      }

      id = R.id.ticketNumberTextView;
      TextView ticketNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only when every child was
      // found.
      return new FragmentMticketDetailsBinding((LinearLayout) rootView, mticketDetailsView,
          seatReservationTextView, ticketNumberTextView);
    }
    // getResourceName gives package:type/entry form, for example a name ending in
    // id/ticketNumberTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
