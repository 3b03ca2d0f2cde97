/*
 * Binds the cmpn_item_onboarding_feature layout to typed final fields. The layout is a
 * ConstraintLayout root with an icon and a text view. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks up each child by id and builds the holder through the
 * private constructor.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnItemOnboardingFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingFeatureIcon;

  @NonNull
  public final TextView onboardingFeatureTextView;

  private CmpnItemOnboardingFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingFeatureIcon, @NonNull TextView onboardingFeatureTextView) {
    this.rootView = rootView;
    this.onboardingFeatureIcon = onboardingFeatureIcon;
    this.onboardingFeatureTextView = onboardingFeatureTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnItemOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnItemOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which is what
    // bind expects. The parent only supplies layout params, and addView attaches the root
    // afterwards when asked.
    View root = inflater.inflate(R.layout.cmpn_item_onboarding_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnItemOnboardingFeatureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out past the constructor with id still naming that view. For example,
    // if the icon is found but the text view is not, the message names onboardingFeatureTextView.
    missingId: {
      id = R.id.onboardingFeatureIcon;
      ImageView onboardingFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeatureIcon == null) {
        break missingId;
      }

      id = R.id.onboardingFeatureTextView;
      TextView onboardingFeatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeatureTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new CmpnItemOnboardingFeatureBinding((ConstraintLayout) rootView, onboardingFeatureIcon,
          onboardingFeatureTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
