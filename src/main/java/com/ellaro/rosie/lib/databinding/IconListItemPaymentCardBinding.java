/*
 * Binds the icon_list_item_payment_card layout: a ConstraintLayout root holding two text views, an
 * image view and a guideline. inflate builds the tree and hands the root to bind. bind finds each
 * child by ID in the order the fields are declared and throws NullPointerException naming the
 * first one absent. The finished binding keeps fixed references to these views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class IconListItemPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardInfoTextView;

  @NonNull
  public final TextView cardTypeTextView;

  @NonNull
  public final ImageView cartTypeImageView;

  /**
   * The guideline is required just like the visible views, so a layout without this ID makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline;

  private IconListItemPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardInfoTextView, @NonNull TextView cardTypeTextView,
      @NonNull ImageView cartTypeImageView, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardInfoTextView = cardInfoTextView;
    this.cardTypeTextView = cardTypeTextView;
    this.cartTypeImageView = cartTypeImageView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconListItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which bind needs. parent
    // must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.icon_list_item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconListItemPaymentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, with the image view missing, the two text views are found, id is left as
    // R.id.cart_type_image_view, and the message names that ID. The guideline is then never
    // checked.
    missingId: {
      id = R.id.card_info_text_view;
      TextView cardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTextView == null) {
        break missingId;
      }

      id = R.id.card_type_text_view;
      TextView cardTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTextView == null) {
        break missingId;
      }

      id = R.id.cart_type_image_view;
      ImageView cartTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartTypeImageView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new IconListItemPaymentCardBinding((ConstraintLayout) rootView, cardInfoTextView,
          cardTypeTextView, cartTypeImageView, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
