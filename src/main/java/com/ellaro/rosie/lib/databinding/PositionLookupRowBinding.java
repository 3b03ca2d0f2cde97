/*
 * Gives typed access to the position_lookup_row layout: an icon, a subtitle and a title under a
 * LinearLayout root. inflate creates the views and hands the root to bind, which resolves the
 * three children by id in a fixed order and fails on the first one missing, so a built instance
 * always holds all three.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class PositionLookupRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView positionLookupRowIcon;

  @NonNull
  public final TextView positionLookupRowSubtitle;

  @NonNull
  public final TextView positionLookupRowTitle;

  private PositionLookupRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView positionLookupRowIcon, @NonNull TextView positionLookupRowSubtitle,
      @NonNull TextView positionLookupRowTitle) {
    this.rootView = rootView;
    this.positionLookupRowIcon = positionLookupRowIcon;
    this.positionLookupRowSubtitle = positionLookupRowSubtitle;
    this.positionLookupRowTitle = positionLookupRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionLookupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionLookupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the root get layout params matching that parent
    // without being attached here; the addView below is the only attach.
    View root = inflater.inflate(R.layout.position_lookup_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionLookupRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, subtitle, title; id is reassigned before each, so when the icon and title
    // are both missing the exception names position_lookup_row_icon.
    missingId: {
      id = R.id.position_lookup_row_icon;
      ImageView positionLookupRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionLookupRowIcon == null) {
        break missingId;
      }

      id = R.id.position_lookup_row_subtitle;
      TextView positionLookupRowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (positionLookupRowSubtitle == null) {
        break missingId;
      }

      id = R.id.position_lookup_row_title;
      TextView positionLookupRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionLookupRowTitle == null) {
        break missingId;
      }

      return new PositionLookupRowBinding((LinearLayout) rootView, positionLookupRowIcon,
          positionLookupRowSubtitle, positionLookupRowTitle);
    }
    // Reached only by a break: getResourceName turns the int id into its resource name for the
    // message, so a missing subtitle reports the position_lookup_row_subtitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
