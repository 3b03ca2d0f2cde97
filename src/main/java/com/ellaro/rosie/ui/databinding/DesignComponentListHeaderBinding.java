/*
 * Binds a layout whose root view is itself the header text, so bind needs no child lookup. It
 * casts the given root to TextView and uses that one object both as the root and as headerLabel.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.ui.R;

public final class DesignComponentListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerLabel;

  private DesignComponentListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignComponentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignComponentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root take layout parameters for that
    // parent without being added to it twice.
    View root = inflater.inflate(R.layout.design_component_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignComponentListHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming the parameter, because the annotation
    // alone does not stop null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a TextView. Because getRoot() and
    // headerLabel return the same object, a change made through one is seen through the other.
    TextView headerLabel = (TextView) rootView;

    return new DesignComponentListHeaderBinding((TextView) rootView, headerLabel);
  }
}
