/*
 * Gives typed access to a layout with a CardView root holding an ImageView and two TextViews. Both
 * inflate methods pass the new root to bind. bind finds the three children in a fixed order,
 * throws naming the first absent id, and builds the object only when all three are present.
 */
package com.ellaro.rosie.ui.databinding;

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

import com.ellaro.rosie.ui.R;

public final class ListItemStripHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTravelMode;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingDestination;

  private ListItemStripHeaderBinding(@NonNull CardView rootView, @NonNull ImageView imgTravelMode,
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
  public static ListItemStripHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters while attach stays false. The addView below
    // attaches the root only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_strip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStripHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order is image, booking date, booking destination. For example, a layout missing only
    // tvBookingDestination passes the first two checks and reports tvBookingDestination.
    missingId: {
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

      // The root cast is unchecked, so a root that is not a CardView throws ClassCastException
      // even after all three children are found.
      return new ListItemStripHeaderBinding((CardView) rootView, imgTravelMode, tvBookingDate,
          tvBookingDestination);
    }
    // The message gives the failing id's full resource name, taken from the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
