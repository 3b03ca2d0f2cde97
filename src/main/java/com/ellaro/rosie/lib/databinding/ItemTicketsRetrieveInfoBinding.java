/*
 * Holds typed references to the retrieve-info item's root LinearLayout, its Button and its
 * TextView, built only through bind after inflation. The inflate overloads feed bind, which looks
 * up the two children by ID and throws with the missing ID's resource name if either is absent.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ItemTicketsRetrieveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retrieveLink;

  @NonNull
  public final TextView textView;

  private ItemTicketsRetrieveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button retrieveLink, @NonNull TextView textView) {
    this.rootView = rootView;
    this.retrieveLink = retrieveLink;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketsRetrieveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketsRetrieveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attaching happens through addView
    // below so bind still receives this layout's root.
    View root = inflater.inflate(R.layout.item_tickets_retrieve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketsRetrieveInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run retrieveLink then textView; whichever ID is held in id at a break is the one
    // reported.
    missingId: {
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

      // The root is cast to LinearLayout without a lookup; a different root type fails here with
      // ClassCastException.
      return new ItemTicketsRetrieveInfoBinding((LinearLayout) rootView, retrieveLink, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
