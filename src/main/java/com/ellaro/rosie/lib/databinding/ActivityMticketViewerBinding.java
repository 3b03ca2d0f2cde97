/*
 * Binds the activity_mticket_viewer layout, whose root is a ConstraintLayout, exposing the view
 * pager, tabs, title texts, toolbar and an included loading layout. bind resolves seven ids in
 * order. companionLoading is found as a plain View and passed to WheelLoadingLayoutBinding.bind,
 * so this binding stores a nested binding rather than the view. container is the cast root, not a
 * child lookup. A missing id makes bind throw with the resource name of the first one that failed.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.databinding.WheelLoadingLayoutBinding;
import com.ellaro.rosie.ui.view.BetterViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMticketViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding that WheelLoadingLayoutBinding.bind produces from the view with id
   * companionLoading, not the view itself.
   */
  @NonNull
  public final WheelLoadingLayoutBinding companionLoading;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BetterViewPager mticketViewPager;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  private ActivityMticketViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelLoadingLayoutBinding companionLoading,
      @NonNull ConstraintLayout container, @NonNull BetterViewPager mticketViewPager,
      @NonNull TextView subtitle, @NonNull TabLayout tabs, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.companionLoading = companionLoading;
    this.container = container;
    this.mticketViewPager = mticketViewPager;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMticketViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMticketViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mticket_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMticketViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if subtitle and tabs are both missing, id is R.id.subtitle when the block
    // exits, because tabs is never looked up.
    missingId: {
      id = R.id.companionLoading;
      // Typed as a plain View; only WheelLoadingLayoutBinding.bind works with its contents.
      View companionLoading = ViewBindings.findChildViewById(rootView, id);
      if (companionLoading == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside this call surfaces before
      // mticketViewPager and the others are checked.
      WheelLoadingLayoutBinding binding_companionLoading = WheelLoadingLayoutBinding.bind(companionLoading);

      // A cast of the root, reached after companionLoading was found: a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mticketViewPager;
      BetterViewPager mticketViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mticketViewPager == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityMticketViewerBinding((ConstraintLayout) rootView, binding_companionLoading,
          container, mticketViewPager, subtitle, tabs, title, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
