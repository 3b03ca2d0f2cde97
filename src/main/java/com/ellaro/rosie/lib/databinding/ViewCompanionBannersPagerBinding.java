/*
 * Binds view_companion_banners_pager, a LinearLayout root holding a dots container and a
 * WrapContentHeightViewPager. inflate inflates the layout and calls bind, which treats the root
 * itself as bannersContainer, then looks up dotsContainer and permissionsPager in that order. The
 * holder is built only if both are found; otherwise a NullPointerException names the missing
 * resource, so callers get either a complete binding or an exception.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.WrapContentHeightViewPager;

public final class ViewCompanionBannersPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it from a cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout bannersContainer;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final WrapContentHeightViewPager permissionsPager;

  private ViewCompanionBannersPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannersContainer, @NonNull LinearLayout dotsContainer,
      @NonNull WrapContentHeightViewPager permissionsPager) {
    this.rootView = rootView;
    this.bannersContainer = bannersContainer;
    this.dotsContainer = dotsContainer;
    this.permissionsPager = permissionsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompanionBannersPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanionBannersPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_companion_banners_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompanionBannersPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This cast does not set id; a root of another type throws ClassCastException here, before
      // any missing-view message is possible.
      LinearLayout bannersContainer = (LinearLayout) rootView;

      id = R.id.dotsContainer;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is assigned to the declared type, so a view of another type throws
      // ClassCastException.
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.permissionsPager;
      WrapContentHeightViewPager permissionsPager = ViewBindings.findChildViewById(rootView, id);
      if (permissionsPager == null) {
        break missingId;
      }

      return new ViewCompanionBannersPagerBinding((LinearLayout) rootView, bannersContainer, dotsContainer, permissionsPager);
    }
    // id holds the last id tried: with dotsContainer found but permissionsPager absent, id is
    // R.id.permissionsPager and the message ends with that resource's name. Every break follows an
    // id assignment, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
