/*
 * Binds the settings_selective_mode_row layout, a RelativeLayout holding a LinearLayout
 * (discount_text_bg) and a TextView (txt_select_mode), to typed fields. Both inflate overloads end
 * in bind. bind resolves the two children by id and either returns the binding or throws if one is
 * absent, and it can be used on its own for view trees inflated by other code.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class SettingsSelectiveModeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout discountTextBg;

  @NonNull
  public final TextView txtSelectMode;

  private SettingsSelectiveModeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout discountTextBg, @NonNull TextView txtSelectMode) {
    this.rootView = rootView;
    this.discountTextBg = discountTextBg;
    this.txtSelectMode = txtSelectMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSelectiveModeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSelectiveModeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only lends layout parameters. The attachment
    // happens in the addView call, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_selective_mode_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSelectiveModeRowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return and reaches the throw with id still set to the
    // lookup that failed, so the message names that view.
    missingId: {
      id = R.id.discount_text_bg;
      LinearLayout discountTextBg = ViewBindings.findChildViewById(rootView, id);
      if (discountTextBg == null) {
        break missingId;
      }

      id = R.id.txt_select_mode;
      TextView txtSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectMode == null) {
        break missingId;
      }

      return new SettingsSelectiveModeRowBinding((RelativeLayout) rootView, discountTextBg,
          txtSelectMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
