/*
 * Gives typed access to settings_discount_row: two TextViews looked up by id and a
 * ConstraintLayout field that is the root itself. inflate produces the tree and bind resolves the
 * children, throwing with the first missing id's resource name when a lookup fails.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class SettingsDiscountRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountCardName;

  @NonNull
  public final ConstraintLayout discountTextBg;

  @NonNull
  public final TextView headerText;

  private SettingsDiscountRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountCardName, @NonNull ConstraintLayout discountTextBg,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.discountCardName = discountCardName;
    this.discountTextBg = discountTextBg;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDiscountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDiscountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at inflation; the addView below attaches it and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_discount_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDiscountRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_card_name;
      TextView discountCardName = ViewBindings.findChildViewById(rootView, id);
      if (discountCardName == null) {
        break missingId;
      }

      // discountTextBg needs no lookup because it is the root, so discountTextBg and getRoot
      // return the same ConstraintLayout; the cast throws ClassCastException for any other root
      // type.
      ConstraintLayout discountTextBg = (ConstraintLayout) rootView;

      // header_text is checked after discount_card_name, so with both missing the error names
      // discount_card_name.
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new SettingsDiscountRowBinding((ConstraintLayout) rootView, discountCardName,
          discountTextBg, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
