/*
 * Binds the ticket-listing layout to typed final fields so callers reach its views without
 * repeated lookups. An inflate overload builds the view tree and passes its root to bind; bind can
 * also be called on a tree inflated elsewhere. bind finds each required child by ID and wraps the
 * two placeholder overlays in their own binding types. It fails fast with the resource name of the
 * first view it cannot find.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentTicketListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewTicketPlaceholderArchivedBinding placeholderOverlayArchived;

  @NonNull
  public final ViewTicketPlaceholderBinding placeholderOverlayUpcoming;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object that getRoot returns, because bind fills it by casting the root view
   * rather than by looking up a child.
   */
  @NonNull
  public final ConstraintLayout ticketListLayout;

  private FragmentTicketListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTicketPlaceholderArchivedBinding placeholderOverlayArchived,
      @NonNull ViewTicketPlaceholderBinding placeholderOverlayUpcoming,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout ticketListLayout) {
    this.rootView = rootView;
    this.placeholderOverlayArchived = placeholderOverlayArchived;
    this.placeholderOverlayUpcoming = placeholderOverlayUpcoming;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.ticketListLayout = ticketListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters, but returns the layout's own root
    // instead of parent, and bind needs that root. Attaching is then done by hand. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ticket_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketListingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. For
    // example, if the progress bar is absent, the first two lookups succeed, id is
    // R.id.progressBar, and the message ends with that resource's name. Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.placeholderOverlayArchived;
      View placeholderOverlayArchived = ViewBindings.findChildViewById(rootView, id);
      if (placeholderOverlayArchived == null) {
        break missingId;
      }
      ViewTicketPlaceholderArchivedBinding binding_placeholderOverlayArchived = ViewTicketPlaceholderArchivedBinding.bind(placeholderOverlayArchived);

      id = R.id.placeholderOverlayUpcoming;
      View placeholderOverlayUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (placeholderOverlayUpcoming == null) {
        break missingId;
      }
      ViewTicketPlaceholderBinding binding_placeholderOverlayUpcoming = ViewTicketPlaceholderBinding.bind(placeholderOverlayUpcoming);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      ConstraintLayout ticketListLayout = (ConstraintLayout) rootView;

      return new FragmentTicketListingBinding((ConstraintLayout) rootView,
          binding_placeholderOverlayArchived, binding_placeholderOverlayUpcoming, progressBar,
          recyclerView, ticketListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
