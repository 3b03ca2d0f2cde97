/*
 * Wraps the item_profile_space layout, whose whole tree is a single Space view, exposed only
 * through getRoot. inflate builds it, and bind null-checks and casts the root.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class ItemProfileSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemProfileSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the Space without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Space.
    return new ItemProfileSpaceBinding((Space) rootView);
  }
}
