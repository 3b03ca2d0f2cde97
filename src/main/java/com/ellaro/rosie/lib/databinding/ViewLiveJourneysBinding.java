/*
 * Binds view_live_journeys, a RelativeLayout root holding a liveJourneyWrapper container and a
 * refresh-time area made of a FrameLayout, an ImageView and a CustomTextClock. bind checks the
 * four children in declaration order and stops at the first absent one, throwing with its resource
 * name. When all are found it casts the root and builds the holder, whose fields keep the views
 * found in that one inflated tree.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.CustomTextClock;

public final class ViewLiveJourneysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout liveJourneyWrapper;

  @NonNull
  public final FrameLayout refreshTime;

  @NonNull
  public final ImageView refreshTimeImage;

  @NonNull
  public final CustomTextClock refreshTimeText;

  private ViewLiveJourneysBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout liveJourneyWrapper, @NonNull FrameLayout refreshTime,
      @NonNull ImageView refreshTimeImage, @NonNull CustomTextClock refreshTimeText) {
    this.rootView = rootView;
    this.liveJourneyWrapper = liveJourneyWrapper;
    this.refreshTime = refreshTime;
    this.refreshTimeImage = refreshTimeImage;
    this.refreshTimeText = refreshTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveJourneysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveJourneysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_journeys, parent, false);
    // Attaching is done by addView after inflation so that the value handed to bind is the
    // inflated root; parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveJourneysBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.liveJourneyWrapper;
      ConstraintLayout liveJourneyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (liveJourneyWrapper == null) {
        break missingId;
      }

      id = R.id.refreshTime;
      FrameLayout refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.refreshTimeImage;
      ImageView refreshTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshTimeImage == null) {
        break missingId;
      }

      id = R.id.refreshTimeText;
      // The found view must be a CustomTextClock; any other view with this id throws
      // ClassCastException on assignment.
      CustomTextClock refreshTimeText = ViewBindings.findChildViewById(rootView, id);
      if (refreshTimeText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new ViewLiveJourneysBinding((RelativeLayout) rootView, liveJourneyWrapper, refreshTime,
          refreshTimeImage, refreshTimeText);
    }
    // Example: wrapper, refreshTime and refreshTimeImage found, refreshTimeText absent; id is
    // R.id.refreshTimeText, so the message names that id and the views already found are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
