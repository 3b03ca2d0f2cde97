/*
 * Holds references into one booking list item: a CardView root with a travel-mode image and two
 * text views for date and destination. inflate builds the card from its layout and hands it to
 * bind. bind resolves the three ids in order and fails with the name of the first one missing.
 * Passing a parent with attachToParent false gives the card layout params generated from that
 * parent without adding it.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ListItemBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTravelMode;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingDestination;

  private ListItemBookingBinding(@NonNull CardView rootView, @NonNull ImageView imgTravelMode,
      @NonNull TextView tvBookingDate, @NonNull TextView tvBookingDestination) {
    this.rootView = rootView;
    this.imgTravelMode = imgTravelMode;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingDestination = tvBookingDestination;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card's layout attributes have no container from which to build layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; adding the card, if asked, happens below.
    View root = inflater.inflate(R.layout.list_item_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run image, date, destination; with both text views missing the error names
      // tvBookingDate, because the first break wins.
      id = R.id.imgTravelMode;
      ImageView imgTravelMode = ViewBindings.findChildViewById(rootView, id);
      if (imgTravelMode == null) {
        break missingId;
      }

      id = R.id.tvBookingDate;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tvBookingDestination;
      TextView tvBookingDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDestination == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws after all lookups pass.
      return new ListItemBookingBinding((CardView) rootView, imgTravelMode, tvBookingDate,
          tvBookingDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
