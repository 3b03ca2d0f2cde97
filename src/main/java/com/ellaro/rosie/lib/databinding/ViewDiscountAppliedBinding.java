/*
 * Binds view_discount_applied, a RelativeLayout root with two icons, a ConstraintLayout text
 * container and a discount text. bind looks the four children up by id in a fixed order and, only
 * when all are present, casts the root and builds the holder; otherwise it throws naming the first
 * absent id. Callers reach the views through the public fields and the root through getRoot, typed
 * as RelativeLayout.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ViewDiscountAppliedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout constrainLayoutTextContainer;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView txtDiscountCard;

  private ViewDiscountAppliedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout constrainLayoutTextContainer,
      @NonNull ImageView discountIcon, @NonNull TextView txtDiscountCard) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.constrainLayoutTextContainer = constrainLayoutTextContainer;
    this.discountIcon = discountIcon;
    this.txtDiscountCard = txtDiscountCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscountAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_discount_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountAppliedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order; the checks do not depend on each other, so reordering them
      // only changes which id is named when several are absent.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.constrainLayoutTextContainer;
      // A view that has this id but is not a ConstraintLayout throws ClassCastException on
      // assignment rather than taking the missing-view path.
      ConstraintLayout constrainLayoutTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayoutTextContainer == null) {
        break missingId;
      }

      id = R.id.discount_icon;
      ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.txtDiscountCard;
      TextView txtDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCard == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast here, after the lookups, so a
      // root that is not a RelativeLayout surfaces only once every child is found.
      return new ViewDiscountAppliedBinding((RelativeLayout) rootView, closeIcon,
          constrainLayoutTextContainer, discountIcon, txtDiscountCard);
    }
    // Example: close_icon and constrainLayoutTextContainer found, discount_icon absent; the break
    // leaves id equal to R.id.discount_icon, so the message names that resource and
    // txtDiscountCard is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
