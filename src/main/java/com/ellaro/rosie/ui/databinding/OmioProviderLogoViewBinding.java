/*
 * Holds the image and text children of the provider logo layout as typed fields, so callers avoid
 * repeated lookups. inflate adds the layout's views straight into the given parent and then runs
 * bind on that parent, so the parent itself becomes the root this object returns. bind on its own
 * works on any view that already contains both children.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class OmioProviderLogoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView providerLogoImageView;

  @NonNull
  public final TextView providerLogoText;

  private OmioProviderLogoViewBinding(@NonNull View rootView,
      @NonNull ImageView providerLogoImageView, @NonNull TextView providerLogoText) {
    this.rootView = rootView;
    this.providerLogoImageView = providerLogoImageView;
    this.providerLogoText = providerLogoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("NullableProblems")
  public static OmioProviderLogoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the parent is both where the views are attached and the root that
    // bind searches, so a null parent leaves nothing to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.omio_provider_logo_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OmioProviderLogoViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.providerLogoImageView;
      ImageView providerLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (providerLogoImageView == null) {
        break missingId;
      }

      id = R.id.providerLogoText;
      TextView providerLogoText = ViewBindings.findChildViewById(rootView, id);
      if (providerLogoText == null) {
        break missingId;
      }

      return new OmioProviderLogoViewBinding(rootView, providerLogoImageView, providerLogoText);
    }
    // Reached only by a break, with id set to the first child not found; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
