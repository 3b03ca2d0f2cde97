/*
 * Binds the item_profile layout: a LinearLayout root holding an image view and two text views.
 * inflate builds the tree and passes its root to bind. bind looks up the three children by ID in
 * field order and throws NullPointerException naming the first one missing. The resulting fields
 * are fixed for the binding's life.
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

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationBadge;

  @NonNull
  public final TextView tvItemBadge;

  @NonNull
  public final TextView tvItemName;

  private ItemProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView notificationBadge,
      @NonNull TextView tvItemBadge, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.tvItemBadge = tvItemBadge;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which bind requires;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if tv_item_badge is absent, notification_badge is found first, id is
    // R.id.tv_item_badge at the break, and tv_item_name is never checked.
    missingId: {
      id = R.id.notification_badge;
      ImageView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_badge;
      TextView tvItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemProfileBinding((LinearLayout) rootView, notificationBadge, tvItemBadge,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
