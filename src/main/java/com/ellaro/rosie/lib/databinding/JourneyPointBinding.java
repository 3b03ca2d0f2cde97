/*
 * Binds the journey-point layout: a ConstraintLayout root holding a circle indicator, a line, a
 * mode image and a pulsating circle. Instances come only from bind, reached directly or through
 * either inflate overload. bind finds each child by ID in declaration order, takes the root itself
 * as journeyPoint, and throws naming the first ID it cannot find.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class JourneyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout circleIndicator;

  @NonNull
  public final View journeyLine;

  @NonNull
  public final ImageView journeyMode;

  /**
   * Refers to the same view as rootView, because the root is taken directly rather than found by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout journeyPoint;

  @NonNull
  public final ImageView pulsatingCircle;

  private JourneyPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout circleIndicator, @NonNull View journeyLine,
      @NonNull ImageView journeyMode, @NonNull ConstraintLayout journeyPoint,
      @NonNull ImageView pulsatingCircle) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.journeyLine = journeyLine;
    this.journeyMode = journeyMode;
    this.journeyPoint = journeyPoint;
    this.pulsatingCircle = pulsatingCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, which bind casts; the optional parent
    // still shapes the root's layout params, and addView attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.journey_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.circleIndicator;
      FrameLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.journeyLine;
      View journeyLine = ViewBindings.findChildViewById(rootView, id);
      if (journeyLine == null) {
        break missingId;
      }

      // The resource ID is journey_mode even though the field is journeyMode; a rename in the
      // layout must match this constant.
      id = R.id.journey_mode;
      ImageView journeyMode = ViewBindings.findChildViewById(rootView, id);
      if (journeyMode == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById only searches below the root, so
      // the root's own ID would never be found.
      ConstraintLayout journeyPoint = (ConstraintLayout) rootView;

      id = R.id.pulsatingCircle;
      ImageView pulsatingCircle = ViewBindings.findChildViewById(rootView, id);
      if (pulsatingCircle == null) {
        break missingId;
      }

      return new JourneyPointBinding((ConstraintLayout) rootView, circleIndicator, journeyLine,
          journeyMode, journeyPoint, pulsatingCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
