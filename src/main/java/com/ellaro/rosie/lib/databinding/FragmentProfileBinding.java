/*
 * Binds the fragment_profile layout, rooted at a NestedCoordinatorLayout, to a holder with eight
 * child views: app bar, collapsing toolbar and toolbar, header image, header and body text,
 * sign-in button and a RecyclerView. Callers either inflate, which creates the tree and then binds
 * it, or pass an existing root to bind. bind resolves every child by id before constructing
 * anything. A returned binding is therefore complete, and a layout missing any id ends in a
 * NullPointerException naming that id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.custom.NestedCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarProfile;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView rvProfile;

  /**
   * Holds the CollapsingToolbarLayout found under R.id.toolbar; the plain Toolbar is in
   * toolbarView.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeader;

  private FragmentProfileBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull AppBarLayout appbarProfile, @NonNull Button btnSignIn,
      @NonNull ImageView headerImage, @NonNull RecyclerView rvProfile,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull Toolbar toolbarView,
      @NonNull TextView tvBody, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.appbarProfile = appbarProfile;
    this.btnSignIn = btnSignIn;
    this.headerImage = headerImage;
    this.rvProfile = rvProfile;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.tvBody = tvBody;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the inflater from
    // adding the view, leaving that to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Ids are tried in field order from appbar_profile to tv_header; the first null breaks out
    // with id still set to it, so if tv_body and tv_header were both absent the message would name
    // tv_body.
    missingId: {
      id = R.id.appbar_profile;
      AppBarLayout appbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (appbarProfile == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of the wrong class
      // surfaces as ClassCastException rather than the missing-id message.
      return new FragmentProfileBinding((NestedCoordinatorLayout) rootView, appbarProfile,
          btnSignIn, headerImage, rvProfile, toolbar, toolbarView, tvBody, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
