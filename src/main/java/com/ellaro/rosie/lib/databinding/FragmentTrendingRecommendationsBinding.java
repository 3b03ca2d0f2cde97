/*
 * Binds the fragment_trending_recommendations layout, whose root is itself a RecommendationsView,
 * so bind does no child lookups. bind casts the given root and stores it twice: once as the
 * private root and once as the public recommendationsView field. Both hold the same object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.component.recommendations.RecommendationsView;

public final class FragmentTrendingRecommendationsBinding implements ViewBinding {
  @NonNull
  private final RecommendationsView rootView;

  @NonNull
  public final RecommendationsView recommendationsView;

  private FragmentTrendingRecommendationsBinding(@NonNull RecommendationsView rootView,
      @NonNull RecommendationsView recommendationsView) {
    this.rootView = rootView;
    this.recommendationsView = recommendationsView;
  }

  @Override
  @NonNull
  public RecommendationsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trending_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingRecommendationsBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView before the cast,
    // because the annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecommendationsView.
    RecommendationsView recommendationsView = (RecommendationsView) rootView;

    return new FragmentTrendingRecommendationsBinding((RecommendationsView) rootView,
        recommendationsView);
  }
}
