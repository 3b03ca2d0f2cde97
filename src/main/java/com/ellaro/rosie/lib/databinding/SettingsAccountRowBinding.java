/*
 * Wraps settings_account_row, whose whole layout is a single TextView, so the root and headerText
 * are the same view; inflate creates it and bind casts the root rather than searching for
 * children.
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

public final class SettingsAccountRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  private SettingsAccountRowBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAccountRowBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-id path, so this check is the only null guard; a
    // null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView headerText = (TextView) rootView;

    return new SettingsAccountRowBinding((TextView) rootView, headerText);
  }
}
