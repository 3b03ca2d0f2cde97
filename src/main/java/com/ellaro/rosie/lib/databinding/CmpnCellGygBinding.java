/*
 * Gives typed access to the image, price, rating count, rating value, rating bar and title views
 * of the cmpn_cell_gyg layout, rooted in a ConstraintLayout. The inflate overloads create the tree
 * and always end in bind, which can also be called directly on a view that is already inflated.
 * bind resolves the six children in a fixed order and builds the instance only when every one is
 * present. Otherwise it throws with the name of the first missing id, so the object never holds a
 * null field.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CmpnCellGygBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView activityImage;

  @NonNull
  public final AppCompatTextView activityPrice;

  @NonNull
  public final AppCompatTextView activityRateCount;

  @NonNull
  public final AppCompatTextView activityRateValue;

  @NonNull
  public final RatingBar activityRatingBar;

  @NonNull
  public final AppCompatTextView activityTitle;

  private CmpnCellGygBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView activityImage, @NonNull AppCompatTextView activityPrice,
      @NonNull AppCompatTextView activityRateCount, @NonNull AppCompatTextView activityRateValue,
      @NonNull RatingBar activityRatingBar, @NonNull AppCompatTextView activityTitle) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.activityPrice = activityPrice;
    this.activityRateCount = activityRateCount;
    this.activityRateValue = activityRateValue;
    this.activityRatingBar = activityRatingBar;
    this.activityTitle = activityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnCellGygBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnCellGygBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the returned root is always the layout's own
    // ConstraintLayout, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.cmpn_cell_gyg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnCellGygBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activityImage;
      // ViewBindings.findChildViewById searches the children below the root, not the root itself;
      // the result is cast to the declared type at assignment, so a view with this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ShapeableImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activityPrice;
      AppCompatTextView activityPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityPrice == null) {
        break missingId;
      }

      id = R.id.activityRateCount;
      AppCompatTextView activityRateCount = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCount == null) {
        break missingId;
      }

      id = R.id.activityRateValue;
      AppCompatTextView activityRateValue = ViewBindings.findChildViewById(rootView, id);
      if (activityRateValue == null) {
        break missingId;
      }

      id = R.id.activityRatingBar;
      RatingBar activityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (activityRatingBar == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      AppCompatTextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new CmpnCellGygBinding((ConstraintLayout) rootView, activityImage, activityPrice,
          activityRateCount, activityRateValue, activityRatingBar, activityTitle);
    }
    // id still holds the last id tried, which is the one that came back null: if the first four
    // views are found, the message names the activityRatingBar id. getResourceName throws
    // Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
