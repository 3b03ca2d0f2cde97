/*
 * Binds one row of the discount_cards_row layout: a RelativeLayout root that holds a TextView for
 * the name and a CheckBox for the status. Inflation always goes through bind, which checks that
 * both children exist before the constructor runs, so every field of a returned object is
 * non-null.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class DiscountCardsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountCardName;

  /**
   * Typed as CheckBox, so the view under discount_card_status must be a CheckBox or a subclass. A
   * different widget fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CheckBox discountCardStatus;

  private DiscountCardsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountCardName, @NonNull CheckBox discountCardStatus) {
    this.rootView = rootView;
    this.discountCardName = discountCardName;
    this.discountCardStatus = discountCardStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountCardsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters written on the root in the layout are not
    // applied until the row is given a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountCardsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_cards_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountCardsRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.discount_card_name;
      TextView discountCardName = ViewBindings.findChildViewById(rootView, id);
      if (discountCardName == null) {
        break missingId;
      }

      id = R.id.discount_card_status;
      CheckBox discountCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (discountCardStatus == null) {
        break missingId;
      }

      return new DiscountCardsRowBinding((RelativeLayout) rootView, discountCardName,
          discountCardStatus);
    }
    // On a missing child, id still holds the constant of the lookup that failed. For example, if
    // the name is found but discount_card_status is absent, the message ends with the full
    // resource name of discount_card_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
