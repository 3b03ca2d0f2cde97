/*
 * Binds the ui_component_mticket_footer layout to a typed holder. Both inflate overloads inflate
 * that layout and pass its root to bind, which casts the root to FrameLayout and stores the same
 * reference as rootView and mticketFooter, so getRoot and the public field return one view.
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

public final class UiComponentMticketFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mticketFooter;

  private UiComponentMticketFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mticketFooter) {
    this.rootView = rootView;
    this.mticketFooter = mticketFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiComponentMticketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiComponentMticketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return
    // parent instead of the inflated root; parent is still passed so the root gets layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.ui_component_mticket_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiComponentMticketFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout; bind looks up no child ids, so
    // only the root type is checked.
    FrameLayout mticketFooter = (FrameLayout) rootView;

    return new UiComponentMticketFooterBinding((FrameLayout) rootView, mticketFooter);
  }
}
