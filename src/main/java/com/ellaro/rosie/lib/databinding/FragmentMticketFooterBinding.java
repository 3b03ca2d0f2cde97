/*
 * Binds the fragment_mticket_footer layout, a LinearLayout root with four TextViews. Both inflate
 * overloads build the tree and call bind, which looks up each TextView by id in a fixed order. It
 * throws a NullPointerException naming the first missing id, and otherwise casts the root and
 * passes all five views to the private constructor.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentMticketFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneTimeTextView;

  @NonNull
  public final TextView purchasedOnTextView;

  @NonNull
  public final TextView routeRestrictionTextView;

  @NonNull
  public final TextView timeRestrictionTextView;

  /**
   * Private, so every instance comes from bind with all four TextViews already confirmed present.
   * The fields are final and never reassigned.
   */
  private FragmentMticketFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneTimeTextView, @NonNull TextView purchasedOnTextView,
      @NonNull TextView routeRestrictionTextView, @NonNull TextView timeRestrictionTextView) {
    this.rootView = rootView;
    this.phoneTimeTextView = phoneTimeTextView;
    this.purchasedOnTextView = purchasedOnTextView;
    this.routeRestrictionTextView = routeRestrictionTextView;
    this.timeRestrictionTextView = timeRestrictionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMticketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps bind's input the layout root
   * itself. inflate(..., true) would instead return the parent, whose children would not match
   * this binding's root.
   */
  @NonNull
  public static FragmentMticketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mticket_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks phoneTimeTextView, purchasedOnTextView, routeRestrictionTextView,
   * timeRestrictionTextView in that order. If only the last is missing, the first three lookups
   * still run before the exception.
   */
  @NonNull
  public static FragmentMticketFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.phoneTimeTextView;
      TextView phoneTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTimeTextView == null) {
        break missingId;
      }

      id = R.id.purchasedOnTextView;
      TextView purchasedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedOnTextView == null) {
        break missingId;
      }

      id = R.id.routeRestrictionTextView;
      TextView routeRestrictionTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeRestrictionTextView == null) {
        break missingId;
      }

      id = R.id.timeRestrictionTextView;
      TextView timeRestrictionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRestrictionTextView == null) {
        break missingId;
      }

      return new FragmentMticketFooterBinding((LinearLayout) rootView, phoneTimeTextView,
          purchasedOnTextView, routeRestrictionTextView, timeRestrictionTextView);
    }
    // Reports one id per call, so fixing the named view and retrying may surface the next missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
