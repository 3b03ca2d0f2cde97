/*
 * Connects the row_currency_pref layout, a ConstraintLayout root holding a text label, a Guideline
 * and a radio button, to final public fields. The inflate overloads create the view tree and bind
 * resolves each child by id; the holder is created only once all three are found, otherwise a
 * NullPointerException names the first absent id.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class RowCurrencyPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatRadioButton rbCurrency;

  private RowCurrencyPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currencyTextView, @NonNull Guideline guideline,
      @NonNull AppCompatRadioButton rbCurrency) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.guideline = guideline;
    this.rbCurrency = rbCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCurrencyPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCurrencyPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it without attaching; the explicit
    // addView below is the only attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_currency_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCurrencyPrefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currency_text_view;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      // The Guideline is required just like the visible views; a layout without R.id.guideline
      // fails binding even when currency_text_view was found.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rb_currency;
      AppCompatRadioButton rbCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrency == null) {
        break missingId;
      }

      return new RowCurrencyPrefBinding((ConstraintLayout) rootView, currencyTextView, guideline,
          rbCurrency);
    }
    // Only reachable by break, with id set to the lookup that returned null, so a missing radio
    // button yields a message ending in the rb_currency resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
