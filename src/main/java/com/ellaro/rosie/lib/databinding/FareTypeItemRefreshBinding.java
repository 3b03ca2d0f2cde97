/*
 * Binds one fare type item from the fare_type_item_refresh layout: a LinearLayout root with a body
 * text, a header text, a MoneyTextView price, a divider, a radio button and the layout that wraps
 * the button. bind finds all six children in field order and only then calls the private
 * constructor, so a returned binding never holds a null reference. getRoot exposes the top
 * LinearLayout so it can be added to a container.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.MoneyTextView;

public final class FareTypeItemRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Kept as a plain View because bind only needs it to exist; any view type under this ID is
   * accepted.
   */
  @NonNull
  public final View fareTypeDivider;

  /**
   * The header_price child must be a MoneyTextView. A plain TextView under that ID would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final MoneyTextView headerPrice;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * A separate child found by its own ID. It is distinct from the root LinearLayout even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout radioButtonLayout;

  private FareTypeItemRefreshBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull View fareTypeDivider, @NonNull MoneyTextView headerPrice,
      @NonNull TextView headerText, @NonNull AppCompatRadioButton radioButton,
      @NonNull LinearLayout radioButtonLayout) {
    this.rootView = rootView;
    this.body = body;
    this.fareTypeDivider = fareTypeDivider;
    this.headerPrice = headerPrice;
    this.headerText = headerText;
    this.radioButton = radioButton;
    this.radioButtonLayout = radioButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareTypeItemRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareTypeItemRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fare_type_item_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is always bound with the same checks whether or not it was attached, so a failing
    // lookup throws even after the view has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FareTypeItemRefreshBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.fare_type_divider;
      View fareTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (fareTypeDivider == null) {
        break missingId;
      }

      id = R.id.header_price;
      MoneyTextView headerPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerPrice == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_button_layout;
      LinearLayout radioButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayout == null) {
        break missingId;
      }

      return new FareTypeItemRefreshBinding((LinearLayout) rootView, body, fareTypeDivider,
          headerPrice, headerText, radioButton, radioButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if body, fare_type_divider and header_price are found but header_text is not,
    // id was last set to header_text and the block is left. The thrown message names header_text,
    // and radio_button and radio_button_layout are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
