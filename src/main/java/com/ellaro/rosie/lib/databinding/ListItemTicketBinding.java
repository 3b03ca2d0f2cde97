/*
 * Binds one ticket list row: a ConstraintLayout root holding a TicketView, a highlight image and
 * an included return-ticket layout. For the included layout it keeps a nested
 * ItemTicketReturnBinding instead of a raw view. bind resolves the include first and wraps it,
 * then looks up the other two ids. It throws with the name of the first id not found.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.customview.ticket.TicketView;
import com.ellaro.rosie.lib.R;

public final class ListItemTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the return ticket's children through it.
   */
  @NonNull
  public final ItemTicketReturnBinding returnTicketLayout;

  @NonNull
  public final TicketView ticketListContainer;

  @NonNull
  public final ImageView viewHighlight;

  private ListItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTicketReturnBinding returnTicketLayout,
      @NonNull TicketView ticketListContainer, @NonNull ImageView viewHighlight) {
    this.rootView = rootView;
    this.returnTicketLayout = returnTicketLayout;
    this.ticketListContainer = ticketListContainer;
    this.viewHighlight = viewHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.returnTicketLayout;
      // The include is looked up as a plain View and its children are resolved by the nested
      // binding's own bind.
      View returnTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnTicketLayout == null) {
        break missingId;
      }
      // The nested bind runs before ticketListContainer and viewHighlight are looked up, so
      // anything it does happens before those ids are checked.
      ItemTicketReturnBinding binding_returnTicketLayout = ItemTicketReturnBinding.bind(returnTicketLayout);

      id = R.id.ticketListContainer;
      // findChildViewById infers the TicketView type from the assignment; a view with this id of
      // another class would fail here with a ClassCastException.
      TicketView ticketListContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketListContainer == null) {
        break missingId;
      }

      id = R.id.viewHighlight;
      ImageView viewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlight == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is what the new binding stores.
      return new ListItemTicketBinding((ConstraintLayout) rootView, binding_returnTicketLayout,
          ticketListContainer, viewHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
