/*
 * Binds the warning banner layout: a RelativeLayout root whose status icon and status message are
 * exposed as fields. inflate creates the view tree and delegates to bind. bind requires both
 * children, stops at the first absent one, and turns its id into a resource name for the exception
 * message.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class TopBannerLayoutWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusMessage;

  private TopBannerLayoutWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView statusIcon, @NonNull TextView statusMessage) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusMessage = statusMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBannerLayoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBannerLayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_banner_layout_warning, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation has finished, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBannerLayoutWarningBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      return new TopBannerLayoutWarningBinding((RelativeLayout) rootView, statusIcon, statusMessage);
    }
    // getResourceName resolves the id left by the failed lookup; the exception is an unchecked
    // NullPointerException, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
