/*
 * Binds the tickets layout to typed final fields: app bar, collapsing toolbar, toolbar, tabs, view
 * pager, scroll container, background image and a text view. inflate builds the tree from
 * fragment_tickets and hands its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind requires all eight child views, checks them in field order, and throws
 * NullPointerException naming the first one it cannot find. The root is exposed only through
 * getRoot, as a CoordinatorLayout.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ellaro.rosie.lib.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView nestedTicketsView;

  @NonNull
  public final ImageView ticketsBackground;

  @NonNull
  public final TabLayout ticketsTabs;

  @NonNull
  public final ViewPager ticketsViewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutTickets;

  @NonNull
  public final TextView tripsText;

  private FragmentTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView nestedTicketsView,
      @NonNull ImageView ticketsBackground, @NonNull TabLayout ticketsTabs,
      @NonNull ViewPager ticketsViewPager, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayoutTickets, @NonNull TextView tripsText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.nestedTicketsView = nestedTicketsView;
    this.ticketsBackground = ticketsBackground;
    this.ticketsTabs = ticketsTabs;
    this.ticketsViewPager = ticketsViewPager;
    this.toolbar = toolbar;
    this.toolbarLayoutTickets = toolbarLayoutTickets;
    this.tripsText = tripsText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which bind requires.
    // Attaching by hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if the tab layout is missing, the three earlier lookups succeed and id is
    // R.id.ticketsTabs at the break. The message is then "Missing required view with ID: "
    // followed by a name of the form package:id/ticketsTabs. Views checked after the missing one
    // are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.nestedTicketsView;
      NestedScrollView nestedTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (nestedTicketsView == null) {
        break missingId;
      }

      id = R.id.ticketsBackground;
      ImageView ticketsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBackground == null) {
        break missingId;
      }

      id = R.id.ticketsTabs;
      TabLayout ticketsTabs = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTabs == null) {
        break missingId;
      }

      id = R.id.ticketsViewPager;
      ViewPager ticketsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutTickets;
      CollapsingToolbarLayout toolbarLayoutTickets = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTickets == null) {
        break missingId;
      }

      id = R.id.tripsText;
      TextView tripsText = ViewBindings.findChildViewById(rootView, id);
      if (tripsText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException after
      // all eight lookups have succeeded.
      return new FragmentTicketsBinding((CoordinatorLayout) rootView, appBarLayout,
          nestedTicketsView, ticketsBackground, ticketsTabs, ticketsViewPager, toolbar,
          toolbarLayoutTickets, tripsText);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, so the error
    // points at the layout entry rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
