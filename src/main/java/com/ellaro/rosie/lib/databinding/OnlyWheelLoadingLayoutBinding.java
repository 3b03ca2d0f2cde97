/*
 * Wraps the only_wheel_loading_layout, whose root is a FrameLayout that is also exposed as
 * elwheelLoading. There are no child lookups, so bind only checks for null and casts the root.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class OnlyWheelLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout elwheelLoading;

  private OnlyWheelLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout elwheelLoading) {
    this.rootView = rootView;
    this.elwheelLoading = elwheelLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlyWheelLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A one-argument shortcut that inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlyWheelLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.only_wheel_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlyWheelLoadingLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // elwheelLoading and the stored root are the same FrameLayout. A root of another type would
    // fail this cast with a ClassCastException.
    FrameLayout elwheelLoading = (FrameLayout) rootView;

    return new OnlyWheelLoadingLayoutBinding((FrameLayout) rootView, elwheelLoading);
  }
}
