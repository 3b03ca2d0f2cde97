/*
 * Binds the tickets_retrieve_info layout, a CardView holding an ImageView, a Button and two
 * TextViews, to typed fields. inflate creates the tree and passes the root to bind. bind resolves
 * each child by id in field order and throws on the first one missing. retrieveLayout is not
 * looked up: it is the root CardView itself, so it and getRoot return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class TicketsRetrieveInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTickets;

  /**
   * This is the same object as rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final CardView retrieveLayout;

  @NonNull
  public final Button retrieveLink;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTicketPlaceholderInfo;

  private TicketsRetrieveInfoBinding(@NonNull CardView rootView, @NonNull ImageView ivTickets,
      @NonNull CardView retrieveLayout, @NonNull Button retrieveLink, @NonNull TextView textView,
      @NonNull TextView tvTicketPlaceholderInfo) {
    this.rootView = rootView;
    this.ivTickets = ivTickets;
    this.retrieveLayout = retrieveLayout;
    this.retrieveLink = retrieveLink;
    this.textView = textView;
    this.tvTicketPlaceholderInfo = tvTicketPlaceholderInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsRetrieveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsRetrieveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout parameters without
    // attaching it. addView attaches it afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tickets_retrieve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsRetrieveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tickets;
      ImageView ivTickets = ViewBindings.findChildViewById(rootView, id);
      if (ivTickets == null) {
        break missingId;
      }

      // There is no lookup and no break here, so id keeps R.id.iv_tickets until the next
      // assignment. A missing retrieveLink still reports its own id, because id is updated before
      // that search.
      CardView retrieveLayout = (CardView) rootView;

      id = R.id.retrieveLink;
      Button retrieveLink = ViewBindings.findChildViewById(rootView, id);
      if (retrieveLink == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTicketPlaceholderInfo;
      TextView tvTicketPlaceholderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPlaceholderInfo == null) {
        break missingId;
      }

      return new TicketsRetrieveInfoBinding((CardView) rootView, ivTickets, retrieveLayout,
          retrieveLink, textView, tvTicketPlaceholderInfo);
    }
    // id holds whichever lookup failed, for example R.id.textView if the image and button were
    // found but textView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
