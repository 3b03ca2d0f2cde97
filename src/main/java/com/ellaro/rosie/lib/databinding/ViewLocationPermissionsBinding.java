/*
 * Binds view_location_permissions, a ConstraintLayout root with a description, an image, a service
 * toggle button and a title. bind looks up description and image, takes the root itself as
 * locationPermissionsView, then looks up service_toggle and title; the first absent id ends in a
 * NullPointerException naming it. When all are present the root and the five views go to the
 * private constructor, so rootView and locationPermissionsView are the same object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ViewLocationPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Not a child: bind fills this from the root cast, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout locationPermissionsView;

  @NonNull
  public final Button serviceToggle;

  @NonNull
  public final TextView title;

  private ViewLocationPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull ConstraintLayout locationPermissionsView, @NonNull Button serviceToggle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.locationPermissionsView = locationPermissionsView;
    this.serviceToggle = serviceToggle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationPermissionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException here, after description and image were found
      // but before service_toggle is checked.
      ConstraintLayout locationPermissionsView = (ConstraintLayout) rootView;

      id = R.id.service_toggle;
      Button serviceToggle = ViewBindings.findChildViewById(rootView, id);
      if (serviceToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewLocationPermissionsBinding((ConstraintLayout) rootView, description, image,
          locationPermissionsView, serviceToggle, title);
    }
    // Example: description, image and service_toggle found, title absent; id is R.id.title, so the
    // message names title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
