/*
 * Binds the cmpn_view_journey_refresh_header layout to typed final fields. The layout is a
 * FrameLayout root with a LinearLayout container, an image and a text view. Both inflate overloads
 * inflate it and pass the root to bind, which takes refreshTime from the root itself and looks up
 * the other three views by id in order.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnViewJourneyRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the same FrameLayout as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout refreshTime;

  @NonNull
  public final ImageView refreshTimeImage;

  @NonNull
  public final TextView refreshTimeText;

  private CmpnViewJourneyRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout refreshTime,
      @NonNull ImageView refreshTimeImage, @NonNull TextView refreshTimeText) {
    this.rootView = rootView;
    this.container = container;
    this.refreshTime = refreshTime;
    this.refreshTimeImage = refreshTimeImage;
    this.refreshTimeText = refreshTimeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnViewJourneyRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnViewJourneyRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind casts to FrameLayout; addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.cmpn_view_journey_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnViewJourneyRefreshHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // container is checked first, so a missing container is reported even if the image and text
    // are also absent.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // refreshTime is cast from the root rather than searched for, since findChildViewById looks
      // only below the root. It sits between lookups but needs no null check, and a root that is
      // not a FrameLayout fails here with ClassCastException.
      FrameLayout refreshTime = (FrameLayout) rootView;

      id = R.id.refreshTimeImage;
      ImageView refreshTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshTimeImage == null) {
        break missingId;
      }

      // If only the text is missing, id is R.id.refreshTimeText when the block breaks, and that
      // name goes into the message.
      id = R.id.refreshTimeText;
      TextView refreshTimeText = ViewBindings.findChildViewById(rootView, id);
      if (refreshTimeText == null) {
        break missingId;
      }

      return new CmpnViewJourneyRefreshHeaderBinding((FrameLayout) rootView, container, refreshTime,
          refreshTimeImage, refreshTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
