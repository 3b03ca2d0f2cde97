/*
 * Wraps a layout whose root is a plain View with no named children, so the binding keeps only that
 * root and bind does no child lookups.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.ui.R;

public final class DesignComponentDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DesignComponentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignComponentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignComponentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.design_component_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignComponentDividerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check is what turns a
    // null root into an exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DesignComponentDividerBinding(rootView);
  }
}
