/*
 * Binds the view_bottom_space layout, whose root LinearLayout is also its only bound view. The
 * inflate overloads inflate the layout and pass the root to bind, which casts it once and exposes
 * it through both getRoot and linearSpace.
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

public final class ViewBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSpace;

  private ViewBottomSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSpace) {
    this.rootView = rootView;
    this.linearSpace = linearSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSpaceBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding holding null, so a null root is rejected here
    // with the message rootView; @NonNull alone is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearSpace = (LinearLayout) rootView;

    return new ViewBottomSpaceBinding((LinearLayout) rootView, linearSpace);
  }
}
