/*
 * Binds the cmpn_item_provider_category_info layout to typed final fields. The layout is a
 * LinearLayout root with a title and a details text view. Both inflate overloads inflate it and
 * pass the root to bind, which looks up both views by id and fails with the name of the first one
 * absent.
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

public final class CmpnItemProviderCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryDetailsTextView;

  @NonNull
  public final TextView categoryTitleTextView;

  private CmpnItemProviderCategoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryDetailsTextView, @NonNull TextView categoryTitleTextView) {
    this.rootView = rootView;
    this.categoryDetailsTextView = categoryDetailsTextView;
    this.categoryTitleTextView = categoryTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnItemProviderCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnItemProviderCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind's LinearLayout cast sees
    // the right view. addView does the attaching when attachToParent is set.
    View root = inflater.inflate(R.layout.cmpn_item_provider_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnItemProviderCategoryInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run details first, then title. If both are missing, only categoryDetailsTextView is
    // named in the exception.
    missingId: {
      id = R.id.categoryDetailsTextView;
      TextView categoryDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailsTextView == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      // Both children were found here, but the cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new CmpnItemProviderCategoryInfoBinding((LinearLayout) rootView,
          categoryDetailsTextView, categoryTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
