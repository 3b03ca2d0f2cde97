/*
 * Binds settings_fragment, whose root is itself a RecyclerView, so recycledList and getRoot refer
 * to the same view. inflate creates the view and bind wraps it without any child lookup.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycledList;

  private SettingsFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycledList) {
    this.rootView = rootView;
    this.recycledList = recycledList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // With no id lookup there is no missing-view case; the only checks are this null test, which
    // throws NullPointerException with message rootView, and the cast below, which throws
    // ClassCastException if the root is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recycledList = (RecyclerView) rootView;

    return new SettingsFragmentBinding((RecyclerView) rootView, recycledList);
  }
}
