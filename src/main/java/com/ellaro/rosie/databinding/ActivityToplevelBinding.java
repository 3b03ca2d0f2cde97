/*
 * Wraps the activity_toplevel layout, exposing the badge image, bottom navigation, pager, splash
 * view and the root layout itself as typed fields. Callers either inflate, which builds the tree
 * and optionally attaches it, or bind an existing tree; bind resolves each child by id in a fixed
 * order and refuses to build an instance while any of them is missing.
 */
package com.ellaro.rosie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellaro.rosie.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityToplevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exploreBadge;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ViewPager2 navigationContentContainer;

  @NonNull
  public final View splash;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout topLevelLayout;

  private ActivityToplevelBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView exploreBadge, @NonNull final BottomNavigationView navigation,
      @NonNull final ViewPager2 navigationContentContainer, @NonNull final View splash,
      @NonNull final ConstraintLayout topLevelLayout) {
    this.rootView = rootView;
    this.exploreBadge = exploreBadge;
    this.navigation = navigation;
    this.navigationContentContainer = navigationContentContainer;
    this.splash = splash;
    this.topLevelLayout = topLevelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToplevelBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToplevelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is deferred to the addView call so the same bind path serves both cases;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_toplevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToplevelBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id left at that view's id;
    // for example a tree lacking the splash view passes the first three checks and the message
    // then names the splash id.
    missingId: {
      id = R.id.explore_badge;
      ImageView exploreBadge = ViewBindings.findChildViewById(rootView, id);
      if (exploreBadge == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigationContentContainer;
      ViewPager2 navigationContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContentContainer == null) {
        break missingId;
      }

      id = R.id.splash;
      View splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and again below, so bind throws
      // ClassCastException if the given root is some other view type.
      ConstraintLayout topLevelLayout = (ConstraintLayout) rootView;

      return new ActivityToplevelBinding((ConstraintLayout) rootView, exploreBadge, navigation,
          navigationContentContainer, splash, topLevelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
