/*
 * Binds the icon_list_item_transport_mode layout, whose whole tree is a single ImageView. bind
 * null-checks the root, casts it, and stores it as both the private root and iconTransportMode, so
 * both fields refer to the same view.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class IconListItemTransportModeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconTransportMode;

  private IconListItemTransportModeBinding(@NonNull ImageView rootView,
      @NonNull ImageView iconTransportMode) {
    this.rootView = rootView;
    this.iconTransportMode = iconTransportMode;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconListItemTransportModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListItemTransportModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ImageView itself rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_list_item_transport_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconListItemTransportModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView iconTransportMode = (ImageView) rootView;

    return new IconListItemTransportModeBinding((ImageView) rootView, iconTransportMode);
  }
}
