/*
 * Binds settings_item_row_layout, a LinearLayout root with one TextView, to typed fields. Both
 * inflate overloads end in bind, which finds item_text_view by id and throws naming it when
 * absent, so a returned holder always has a non-null itemTextView.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class SettingsItemRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextView;

  private SettingsItemRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout params but leaves the attach to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_item_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      return new SettingsItemRowLayoutBinding((LinearLayout) rootView, itemTextView);
    }
    // Reached only when item_text_view is missing; the message is built from its resource name
    // rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
