/*
 * Gives typed access to a layout with a CardView root. The root holds four TextViews, two
 * ImageViews, an AppCompatImageButton, a Barrier and two Guidelines. inflate hands the new tree to
 * bind, which checks all ten children in a fixed order and stops at the first one absent. The
 * object is built only when every lookup succeeds, so the layout helpers are as required as the
 * visible views.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class ListItemPhotostripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alternateBoldText;

  /**
   * A ConstraintLayout helper that positions other views and draws nothing itself. Even so, bind
   * throws if the layout has no view with this id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bottomIconLabel;

  @NonNull
  public final TextView bottomText;

  /**
   * A Guideline is an invisible positioning reference. Keeping this field requires the layout to
   * still declare it under this id.
   */
  @NonNull
  public final Guideline horizontalPageMarginGuideline;

  @NonNull
  public final ImageView imgBottomIcon;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as AppCompatImageButton, so the view under imgTopIcon must be that class or a subclass.
   * Any other type fails when it is assigned.
   */
  @NonNull
  public final AppCompatImageButton imgTopIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final Guideline verticalMarginGuideline;

  private ListItemPhotostripBinding(@NonNull CardView rootView,
      @NonNull TextView alternateBoldText, @NonNull Barrier barrier,
      @NonNull TextView bottomIconLabel, @NonNull TextView bottomText,
      @NonNull Guideline horizontalPageMarginGuideline, @NonNull ImageView imgBottomIcon,
      @NonNull ImageView imgIcon, @NonNull AppCompatImageButton imgTopIcon,
      @NonNull TextView tvHeader, @NonNull Guideline verticalMarginGuideline) {
    this.rootView = rootView;
    this.alternateBoldText = alternateBoldText;
    this.barrier = barrier;
    this.bottomIconLabel = bottomIconLabel;
    this.bottomText = bottomText;
    this.horizontalPageMarginGuideline = horizontalPageMarginGuideline;
    this.imgBottomIcon = imgBottomIcon;
    this.imgIcon = imgIcon;
    this.imgTopIcon = imgTopIcon;
    this.tvHeader = tvHeader;
    this.verticalMarginGuideline = verticalMarginGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotostripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhotostripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent is used for layout parameters only. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_photostrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotostripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow the field order, from alternateBoldText through verticalMarginGuideline. For
    // example, if both guidelines were removed, the error would name horizontalPageMarginGuideline
    // because it is checked first.
    missingId: {
      id = R.id.alternateBoldText;
      TextView alternateBoldText = ViewBindings.findChildViewById(rootView, id);
      if (alternateBoldText == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The Barrier is looked up the same way as a visible view, so it must keep its id and stay
      // inside the root's tree.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomIconLabel;
      TextView bottomIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconLabel == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.horizontalPageMarginGuideline;
      Guideline horizontalPageMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPageMarginGuideline == null) {
        break missingId;
      }

      id = R.id.imgBottomIcon;
      ImageView imgBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgTopIcon;
      // Assigning to an AppCompatImageButton variable casts the result, so a plain ImageView under
      // this id throws ClassCastException instead of the missing-view message.
      AppCompatImageButton imgTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTopIcon == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.verticalMarginGuideline;
      Guideline verticalMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalMarginGuideline == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a CardView then fails the
      // unchecked cast with ClassCastException.
      return new ListItemPhotostripBinding((CardView) rootView, alternateBoldText, barrier,
          bottomIconLabel, bottomText, horizontalPageMarginGuideline, imgBottomIcon, imgIcon,
          imgTopIcon, tvHeader, verticalMarginGuideline);
    }
    // id still holds the failing lookup's id here, so the message names exactly one view, the
    // first missing one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
