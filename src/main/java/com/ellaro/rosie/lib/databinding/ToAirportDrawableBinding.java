/*
 * Binds the to_airport_drawable layout, whose LinearLayout root has no children the binding needs,
 * so the binding holds only the root. inflate builds the tree and bind wraps it without any child
 * lookups.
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

public final class ToAirportDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToAirportDrawableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToAirportDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToAirportDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, not the parent; addView attaches it only
    // on request.
    View root = inflater.inflate(R.layout.to_airport_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToAirportDrawableBinding bind(@NonNull View rootView) {
    // Besides this check, the only failure path is the cast, which requires the root to be a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToAirportDrawableBinding((LinearLayout) rootView);
  }
}
