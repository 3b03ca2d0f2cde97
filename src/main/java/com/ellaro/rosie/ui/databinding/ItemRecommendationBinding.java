/*
 * Gives typed access to a layout whose ConstraintLayout root contains a CardView, an ImageView and
 * three TextViews. inflate creates the view tree and hands it to bind. bind finds each child by id
 * in a fixed order and stops at the first one that is absent. Only when all five are found is the
 * object built, so every public field is non-null for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class ItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView destinationCard;

  @NonNull
  public final ImageView destinationImageView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  private ItemRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView destinationCard, @NonNull ImageView destinationImageView,
      @NonNull TextView destinationText, @NonNull TextView price, @NonNull TextView priceLabel) {
    this.rootView = rootView;
    this.destinationCard = destinationCard;
    this.destinationImageView = destinationImageView;
    this.destinationText = destinationText;
    this.price = price;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the parent only shapes the root's layout parameters. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order card, image, destination text, price, price label. If both price
    // and priceLabel were missing, the error would name only price, because the block is left at
    // the first null.
    missingId: {
      id = R.id.destination_card;
      CardView destinationCard = ViewBindings.findChildViewById(rootView, id);
      if (destinationCard == null) {
        break missingId;
      }

      // The ids mix naming styles (destination_imageView, destinationText). Each must match the
      // layout's id exactly, or the lookup returns null and bind throws.
      id = R.id.destination_imageView;
      ImageView destinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = R.id.destinationText;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast is unchecked, so a root that is
      // not a ConstraintLayout throws ClassCastException here even when every child was found.
      return new ItemRecommendationBinding((ConstraintLayout) rootView, destinationCard,
          destinationImageView, destinationText, price, priceLabel);
    }
    // id holds whichever lookup last ran and failed, so the message names that view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
