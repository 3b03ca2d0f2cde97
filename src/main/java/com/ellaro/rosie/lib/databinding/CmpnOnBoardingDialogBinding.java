/*
 * Binds the cmpn_on_boarding_dialog layout to typed final fields. The layout is a ConstraintLayout
 * root with a header image, a close image, a title, a RecyclerView of features and a
 * booking-details button. Both inflate overloads inflate it and call bind. bind looks up five
 * children by id in a fixed order and builds the holder only when all are present.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnOnBoardingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeOnBoardingImageView;

  /**
   * Only the list view is held here; this class does not populate its items.
   */
  @NonNull
  public final RecyclerView onBoardingFeatureRV;

  @NonNull
  public final ImageView onBoardingImageView;

  @NonNull
  public final TextView onBoardingTitleTextView;

  @NonNull
  public final Button openBookingDetailsButton;

  private CmpnOnBoardingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeOnBoardingImageView, @NonNull RecyclerView onBoardingFeatureRV,
      @NonNull ImageView onBoardingImageView, @NonNull TextView onBoardingTitleTextView,
      @NonNull Button openBookingDetailsButton) {
    this.rootView = rootView;
    this.closeOnBoardingImageView = closeOnBoardingImageView;
    this.onBoardingFeatureRV = onBoardingFeatureRV;
    this.onBoardingImageView = onBoardingImageView;
    this.onBoardingTitleTextView = onBoardingTitleTextView;
    this.openBookingDetailsButton = openBookingDetailsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnOnBoardingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnOnBoardingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which bind needs
    // for its ConstraintLayout cast. addView attaches the root only on request.
    View root = inflater.inflate(R.layout.cmpn_on_boarding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnOnBoardingDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go close, feature list, image, title, then button. The first null breaks out with id
    // on that view, so a missing title together with a missing button reports only
    // onBoardingTitleTextView.
    missingId: {
      id = R.id.closeOnBoardingImageView;
      ImageView closeOnBoardingImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeOnBoardingImageView == null) {
        break missingId;
      }

      id = R.id.onBoardingFeatureRV;
      RecyclerView onBoardingFeatureRV = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingFeatureRV == null) {
        break missingId;
      }

      id = R.id.onBoardingImageView;
      ImageView onBoardingImageView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingImageView == null) {
        break missingId;
      }

      id = R.id.onBoardingTitleTextView;
      TextView onBoardingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTitleTextView == null) {
        break missingId;
      }

      id = R.id.openBookingDetailsButton;
      Button openBookingDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (openBookingDetailsButton == null) {
        break missingId;
      }

      // This line is reached only after all five lookups returned non-null. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new CmpnOnBoardingDialogBinding((ConstraintLayout) rootView, closeOnBoardingImageView,
          onBoardingFeatureRV, onBoardingImageView, onBoardingTitleTextView, openBookingDetailsButton
          );
    }
    // Reports the failed id by resource name, in package:id/entry form, inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
