/*
 * Binds the home screen layout's thirteen required views to typed fields under a CoordinatorLayout
 * root. These are six FrameLayout slots and one FragmentContainerView, plus the app bar,
 * collapsing toolbar, nested scroll view, background image, search text and voucher banner.
 * inflate builds the layout and passes its root to bind. bind looks up each id in a fixed order
 * and returns a binding only when every one is found; otherwise it throws, naming the first id
 * that is absent. Because all thirteen are checked at bind time, code holding the binding can use
 * every field without null checks.
 */
package com.ellaro.rosie.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.home.R;
import com.ellaro.rosie.ui.component.voucher.VoucherBannerView;
import com.ellaro.rosie.ui.custom.FitWidthAtBottomImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The six FrameLayout fields are typed only as FrameLayout here, so changing one of them in the
   * layout to another ViewGroup type makes bind fail at runtime with ClassCastException rather
   * than at compile time.
   */
  @NonNull
  public final FrameLayout containerAccommodationHomeScreen;

  @NonNull
  public final FrameLayout containerPopularDestinations;

  @NonNull
  public final FrameLayout containerRecommendations;

  @NonNull
  public final FrameLayout containerSearch;

  @NonNull
  public final FrameLayout containerTopPreview;

  @NonNull
  public final FrameLayout containerUnderSearch;

  /**
   * Typed as FragmentContainerView, the androidx view for hosting fragments, unlike the
   * FrameLayout slots above.
   */
  @NonNull
  public final FragmentContainerView containerUsp;

  /**
   * homeBackground and voucherBanner are app-specific view classes; the layout must declare these
   * classes or subclasses of them, since each lookup result is cast to its field type.
   */
  @NonNull
  public final FitWidthAtBottomImageView homeBackground;

  @NonNull
  public final TextView leanSearchText;

  @NonNull
  public final NestedScrollView nestedHomeView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutHome;

  @NonNull
  public final VoucherBannerView voucherBanner;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout containerAccommodationHomeScreen,
      @NonNull FrameLayout containerPopularDestinations,
      @NonNull FrameLayout containerRecommendations, @NonNull FrameLayout containerSearch,
      @NonNull FrameLayout containerTopPreview, @NonNull FrameLayout containerUnderSearch,
      @NonNull FragmentContainerView containerUsp, @NonNull FitWidthAtBottomImageView homeBackground,
      @NonNull TextView leanSearchText, @NonNull NestedScrollView nestedHomeView,
      @NonNull CollapsingToolbarLayout toolbarLayoutHome,
      @NonNull VoucherBannerView voucherBanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerAccommodationHomeScreen = containerAccommodationHomeScreen;
    this.containerPopularDestinations = containerPopularDestinations;
    this.containerRecommendations = containerRecommendations;
    this.containerSearch = containerSearch;
    this.containerTopPreview = containerTopPreview;
    this.containerUnderSearch = containerUnderSearch;
    this.containerUsp = containerUsp;
    this.homeBackground = homeBackground;
    this.leanSearchText = leanSearchText;
    this.nestedHomeView = nestedHomeView;
    this.toolbarLayoutHome = toolbarLayoutHome;
    this.voucherBanner = voucherBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received; this is the view to attach or to return as
    // the fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach is false, so layout params come from the parent, and
    // attaching is left to the addView below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_accommodation_home_screen;
      FrameLayout containerAccommodationHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerAccommodationHomeScreen == null) {
        break missingId;
      }

      id = R.id.container_popular_destinations;
      FrameLayout containerPopularDestinations = ViewBindings.findChildViewById(rootView, id);
      if (containerPopularDestinations == null) {
        break missingId;
      }

      id = R.id.container_recommendations;
      FrameLayout containerRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommendations == null) {
        break missingId;
      }

      id = R.id.container_search;
      FrameLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.container_top_preview;
      FrameLayout containerTopPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerTopPreview == null) {
        break missingId;
      }

      id = R.id.container_under_search;
      FrameLayout containerUnderSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerUnderSearch == null) {
        break missingId;
      }

      // Unlike the six FrameLayout lookups around it, this result is cast to
      // FragmentContainerView, so a plain FrameLayout with this id would fail here.
      id = R.id.container_usp;
      FragmentContainerView containerUsp = ViewBindings.findChildViewById(rootView, id);
      if (containerUsp == null) {
        break missingId;
      }

      id = R.id.homeBackground;
      FitWidthAtBottomImageView homeBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeBackground == null) {
        break missingId;
      }

      id = R.id.leanSearchText;
      TextView leanSearchText = ViewBindings.findChildViewById(rootView, id);
      if (leanSearchText == null) {
        break missingId;
      }

      id = R.id.nestedHomeView;
      NestedScrollView nestedHomeView = ViewBindings.findChildViewById(rootView, id);
      if (nestedHomeView == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutHome;
      CollapsingToolbarLayout toolbarLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutHome == null) {
        break missingId;
      }

      id = R.id.voucher_banner;
      VoucherBannerView voucherBanner = ViewBindings.findChildViewById(rootView, id);
      if (voucherBanner == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed; the cast expects the layout's top element
      // to be a CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          containerAccommodationHomeScreen, containerPopularDestinations, containerRecommendations,
          containerSearch, containerTopPreview, containerUnderSearch, containerUsp, homeBackground,
          leanSearchText, nestedHomeView, toolbarLayoutHome, voucherBanner);
    }
    // For example, if voucher_banner is absent, every earlier lookup has passed and id still holds
    // R.id.voucher_banner, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
