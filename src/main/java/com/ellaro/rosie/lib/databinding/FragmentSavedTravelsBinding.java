/*
 * Binds the fragment_saved_travels layout, whose RelativeLayout root has no child views with bound
 * ids, so the holder exposes only the root through getRoot. inflate creates the tree, optionally
 * adds it to the parent, then calls bind.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class FragmentSavedTravelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentSavedTravelsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedTravelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedTravelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only sets layout params; the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_saved_travels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedTravelsBinding bind(@NonNull View rootView) {
    // No lookups follow, so a null root is the only input checked; a root that is not a
    // RelativeLayout fails the cast next with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSavedTravelsBinding((RelativeLayout) rootView);
  }
}
