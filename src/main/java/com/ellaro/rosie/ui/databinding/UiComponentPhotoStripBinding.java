/*
 * Binds the photo strip layout: a ConstraintLayout root with a dismiss icon, a RecyclerView, a
 * title and a separator view. Both inflate overloads end in bind, which looks up the four children
 * by id in a fixed order and throws on the first one absent, naming its resource. The photostrip
 * field is the root itself.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class UiComponentPhotoStripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissIcon;

  /**
   * Same object as rootView and getRoot; bind sets it from the root by cast, not by id.
   */
  @NonNull
  public final ConstraintLayout photostrip;

  @NonNull
  public final RecyclerView rvPhotoStrip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeparator;

  private UiComponentPhotoStripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissIcon, @NonNull ConstraintLayout photostrip,
      @NonNull RecyclerView rvPhotoStrip, @NonNull TextView tvTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.dismissIcon = dismissIcon;
    this.photostrip = photostrip;
    this.rvPhotoStrip = rvPhotoStrip;
    this.tvTitle = tvTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiComponentPhotoStripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiComponentPhotoStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_component_photo_strip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiComponentPhotoStripBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.dismiss_icon;
      ImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      // This cast runs after the dismiss icon lookup, so a missing icon is reported ahead of a
      // root that is not a ConstraintLayout, which fails here with ClassCastException.
      ConstraintLayout photostrip = (ConstraintLayout) rootView;

      id = R.id.rvPhotoStrip;
      RecyclerView rvPhotoStrip = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoStrip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Typed as a plain View, so any view class with this id passes; only its absence fails.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new UiComponentPhotoStripBinding((ConstraintLayout) rootView, dismissIcon, photostrip,
          rvPhotoStrip, tvTitle, viewSeparator);
    }
    // id names the first missing child in the order dismiss icon, RecyclerView, title, separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
