/*
 * Wraps the from_airport_drawable layout, whose only exposed view is its LinearLayout root, so
 * there are no child fields to look up. inflate builds the tree and bind null-checks and casts the
 * root.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class FromAirportDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FromAirportDrawableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromAirportDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromAirportDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent; attaching is done by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.from_airport_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromAirportDrawableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new FromAirportDrawableBinding((LinearLayout) rootView);
  }
}
