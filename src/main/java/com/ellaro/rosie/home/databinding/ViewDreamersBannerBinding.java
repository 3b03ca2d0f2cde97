/*
 * Holds typed references to a banner layout with a LinearLayout root and a title TextView. The
 * root is exposed twice, as rootView and as dreamerContainer. Both inflate overloads end in bind,
 * which checks for the single required child and throws if it is missing.
 */
package com.ellaro.rosie.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.home.R;

public final class ViewDreamersBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under another name; it is not looked up by id and cannot be reported missing.
   */
  @NonNull
  public final LinearLayout dreamerContainer;

  @NonNull
  public final TextView exploreBannerTitle;

  /**
   * Private; bind passes the root for both rootView and dreamerContainer, so the two fields are
   * the same object.
   */
  private ViewDreamersBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dreamerContainer, @NonNull TextView exploreBannerTitle) {
    this.rootView = rootView;
    this.dreamerContainer = dreamerContainer;
    this.exploreBannerTitle = exploreBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDreamersBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDreamersBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dreamers_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDreamersBannerBinding bind(@NonNull View rootView) {
    // This cast runs first, so a root that is not a LinearLayout fails with ClassCastException
    // before the title lookup.
    LinearLayout dreamerContainer = (LinearLayout) rootView;

    // With only one required child, a direct check replaces the labelled block used by larger
    // holders.
    TextView exploreBannerTitle = ViewBindings.findChildViewById(rootView, R.id.exploreBannerTitle);
    if (exploreBannerTitle == null) {
      // The message ends with the title's resource name, for example
      // "<package>:id/exploreBannerTitle".
      String missingId = rootView.getResources().getResourceName(R.id.exploreBannerTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewDreamersBannerBinding((LinearLayout) rootView, dreamerContainer,
        exploreBannerTitle);
  }
}
