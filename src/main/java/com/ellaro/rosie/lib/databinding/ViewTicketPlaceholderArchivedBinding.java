/*
 * Holds the inflated archived-ticket placeholder tree and exposes its image and text children as
 * fields. Both inflate overloads end in bind, which resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a binding never holds a null child.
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

public final class ViewTicketPlaceholderArchivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTickets;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances only come out of bind after every child has been found.
   */
  private ViewTicketPlaceholderArchivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTickets, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivTickets = ivTickets;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketPlaceholderArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketPlaceholderArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the next step, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.view_ticket_placeholder_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketPlaceholderArchivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed and the
    // message below names that child.
    missingId: {
      id = R.id.iv_tickets;
      ImageView ivTickets = ViewBindings.findChildViewById(rootView, id);
      if (ivTickets == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewTicketPlaceholderArchivedBinding((ConstraintLayout) rootView, ivTickets,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
