/*
 * Binds the switch_segment_verticle_drawable layout, a LinearLayout with one ImageView
 * (iconSwitch), so callers can reach the icon directly. inflate builds the views and passes the
 * root to bind, which checks for iconSwitch and returns the binding.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class SwitchSegmentVerticleDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSwitch;

  private SwitchSegmentVerticleDrawableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconSwitch) {
    this.rootView = rootView;
    this.iconSwitch = iconSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSegmentVerticleDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSegmentVerticleDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.switch_segment_verticle_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSegmentVerticleDrawableBinding bind(@NonNull View rootView) {
    int id = R.id.iconSwitch;
    // findChildViewById searches the root's descendants, not the root itself. It returns null when
    // the id is absent, which leads to the NullPointerException below.
    ImageView iconSwitch = ViewBindings.findChildViewById(rootView, id);
    if (iconSwitch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SwitchSegmentVerticleDrawableBinding((LinearLayout) rootView, iconSwitch);
  }
}
