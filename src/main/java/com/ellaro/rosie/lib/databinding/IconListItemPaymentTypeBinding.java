/*
 * Binds the icon_list_item_payment_type layout, whose whole tree is a single ImageView. bind
 * null-checks the root, casts it, and stores it as both the private root and iconPaymentType,
 * which are therefore the same view.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class IconListItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconPaymentType;

  private IconListItemPaymentTypeBinding(@NonNull ImageView rootView,
      @NonNull ImageView iconPaymentType) {
    this.rootView = rootView;
    this.iconPaymentType = iconPaymentType;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconListItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ImageView itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.icon_list_item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconListItemPaymentTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView; no child lookup is done.
    ImageView iconPaymentType = (ImageView) rootView;

    return new IconListItemPaymentTypeBinding((ImageView) rootView, iconPaymentType);
  }
}
