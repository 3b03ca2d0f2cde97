/*
 * Binds the fragment_disclaimer_page layout, a ConstraintLayout root with two text views and two
 * image views, to final fields. Callers either inflate, which builds the tree and then calls bind,
 * or call bind on a tree they already hold. Either way every child is resolved up front and bind
 * throws if one is absent, so later field access needs no null checks.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentDisclaimerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AppCompatImageView disclaimerIcon;

  @NonNull
  public final AppCompatImageView disclaimerImageView;

  @NonNull
  public final TextView titleText;

  private FragmentDisclaimerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull AppCompatImageView disclaimerIcon,
      @NonNull AppCompatImageView disclaimerImageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.disclaimerIcon = disclaimerIcon;
    this.disclaimerImageView = disclaimerImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no parent-derived layout params, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disclaimer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run bodyText, disclaimerIcon, disclaimerImageView, titleText. If disclaimerIcon and
   * titleText are both missing, only disclaimerIcon is reported, since the block is left at the
   * first failure.
   */
  @NonNull
  public static FragmentDisclaimerPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.disclaimerIcon;
      AppCompatImageView disclaimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerIcon == null) {
        break missingId;
      }

      id = R.id.disclaimerImageView;
      AppCompatImageView disclaimerImageView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerImageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
      return new FragmentDisclaimerPageBinding((ConstraintLayout) rootView, bodyText, disclaimerIcon,
          disclaimerImageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
