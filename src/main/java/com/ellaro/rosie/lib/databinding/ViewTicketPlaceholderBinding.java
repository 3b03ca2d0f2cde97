/*
 * Binds the ticket placeholder tree, whose root is a NestedScrollView, exposing an image, a button
 * and two text views. Inflation and binding share one path: the inflate overloads build the tree
 * and pass its root to bind, which checks the four children in a fixed order and throws on the
 * first missing one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ViewTicketPlaceholderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTickets;

  @NonNull
  public final Button retrieveLinkButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTicketPlaceholderInfo;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ViewTicketPlaceholderBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivTickets, @NonNull Button retrieveLinkButton,
      @NonNull TextView textView, @NonNull TextView tvTicketPlaceholderInfo) {
    this.rootView = rootView;
    this.ivTickets = ivTickets;
    this.retrieveLinkButton = retrieveLinkButton;
    this.textView = textView;
    this.tvTicketPlaceholderInfo = tvTicketPlaceholderInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters, and the caller has to add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the layout root itself, which is what bind needs;
    // attachment is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ticket_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from ivTickets to tvTicketPlaceholderInfo; if both retrieveLinkButton and
    // textView are missing, the break happens at retrieveLinkButton and only that id is reported.
    missingId: {
      id = R.id.iv_tickets;
      ImageView ivTickets = ViewBindings.findChildViewById(rootView, id);
      if (ivTickets == null) {
        break missingId;
      }

      id = R.id.retrieveLinkButton;
      Button retrieveLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (retrieveLinkButton == null) {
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

      return new ViewTicketPlaceholderBinding((NestedScrollView) rootView, ivTickets,
          retrieveLinkButton, textView, tvTicketPlaceholderInfo);
    }
    // getResourceName renders the id in package:type/entry form, so the message ends in
    // :id/retrieveLinkButton when that button is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
