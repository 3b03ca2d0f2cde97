/*
 * Binds the fragment_onward_journey_recommendations layout, whose root is itself a
 * DestinationPhotoStrip, to a typed holder. Both inflate overloads inflate without attaching and
 * then call bind. bind only checks for null and casts the root, making no child lookups, so the
 * same view object fills both rootView and ojPhotostrip.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip;

public final class FragmentOnwardJourneyRecommendationsBinding implements ViewBinding {
  @NonNull
  private final DestinationPhotoStrip rootView;

  @NonNull
  public final DestinationPhotoStrip ojPhotostrip;

  private FragmentOnwardJourneyRecommendationsBinding(@NonNull DestinationPhotoStrip rootView,
      @NonNull DestinationPhotoStrip ojPhotostrip) {
    this.rootView = rootView;
    this.ojPhotostrip = ojPhotostrip;
  }

  @Override
  @NonNull
  public DestinationPhotoStrip getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnwardJourneyRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnwardJourneyRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onward_journey_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnwardJourneyRecommendationsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ojPhotostrip is the root itself, so a root of any other class fails here with a
    // ClassCastException.
    DestinationPhotoStrip ojPhotostrip = (DestinationPhotoStrip) rootView;

    return new FragmentOnwardJourneyRecommendationsBinding((DestinationPhotoStrip) rootView, ojPhotostrip);
  }
}
