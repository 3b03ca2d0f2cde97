/*
 * Binds the ui_component_mticket_header layout, whose root is a single TextView. The inflate
 * overloads inflate the layout and pass the root to bind, which casts it and stores it as both
 * rootView and mticketHeader.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class UiComponentMticketHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mticketHeader;

  private UiComponentMticketHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView mticketHeader) {
    this.rootView = rootView;
    this.mticketHeader = mticketHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiComponentMticketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiComponentMticketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_component_mticket_header, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException; inflation passed attachToRoot false, so root is the inflated view and
    // not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiComponentMticketHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a TextView; no child lookups follow.
    TextView mticketHeader = (TextView) rootView;

    return new UiComponentMticketHeaderBinding((TextView) rootView, mticketHeader);
  }
}
