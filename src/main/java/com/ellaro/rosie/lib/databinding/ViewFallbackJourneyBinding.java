/*
 * Binds view_fallback_journey, a FrameLayout root with one required ConstraintLayout child,
 * liveJourneyWrapper. inflate inflates the layout and calls bind, which looks that child up and
 * either builds the holder or throws naming the id.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ViewFallbackJourneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout liveJourneyWrapper;

  private ViewFallbackJourneyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout liveJourneyWrapper) {
    this.rootView = rootView;
    this.liveJourneyWrapper = liveJourneyWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFallbackJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFallbackJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fallback_journey, parent, false);
    // parent must be non-null when attachToParent is true; the inflater call above passes
    // attachToRoot false so root is the inflated view and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFallbackJourneyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // With a single lookup, id is always R.id.liveJourneyWrapper whenever the failure path runs.
      id = R.id.liveJourneyWrapper;
      ConstraintLayout liveJourneyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (liveJourneyWrapper == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found.
      return new ViewFallbackJourneyBinding((FrameLayout) rootView, liveJourneyWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
