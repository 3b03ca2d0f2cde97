/*
 * Holds the root of a layout that has no named child views and returns it from getRoot. Both
 * inflate methods and direct callers go through bind, whose only check is that the root is not
 * null.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.ui.R;

public final class DesignComponentVerticalDashedDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DesignComponentVerticalDashedDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignComponentVerticalDashedDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignComponentVerticalDashedDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters while attach stays false. The addView below
    // is the only place the view is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.design_component_vertical_dashed_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignComponentVerticalDashedDividerBinding bind(@NonNull View rootView) {
    // A null root stops here with an exception naming the parameter, since nothing else in bind
    // would use the view and catch the null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DesignComponentVerticalDashedDividerBinding(rootView);
  }
}
