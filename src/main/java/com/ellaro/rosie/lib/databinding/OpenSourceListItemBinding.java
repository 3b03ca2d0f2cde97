/*
 * Binds the open_source_list_item layout: a LinearLayout root with two TextViews, one for the
 * license and one for the title. The inflate overloads build the item tree and pass it to bind.
 * bind resolves the license view and then the title view by ID, returning a binding only when both
 * exist and otherwise throwing with the first missing ID's name.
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

public final class OpenSourceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView opensourceLicenseTextview;

  @NonNull
  public final TextView opensourceTitleTextview;

  private OpenSourceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView opensourceLicenseTextview, @NonNull TextView opensourceTitleTextview) {
    this.rootView = rootView;
    this.opensourceLicenseTextview = opensourceLicenseTextview;
    this.opensourceTitleTextview = opensourceTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the item is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSourceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    View root = inflater.inflate(R.layout.open_source_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSourceListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The license view is resolved before the title view. If the license view is missing, the
      // title is never looked up, and the error names opensource_license_textview.
      id = R.id.opensource_license_textview;
      TextView opensourceLicenseTextview = ViewBindings.findChildViewById(rootView, id);
      if (opensourceLicenseTextview == null) {
        break missingId;
      }

      id = R.id.opensource_title_textview;
      TextView opensourceTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (opensourceTitleTextview == null) {
        break missingId;
      }

      // Both text views were confirmed non-null above, and the root is cast to LinearLayout to
      // match the field type.
      return new OpenSourceListItemBinding((LinearLayout) rootView, opensourceLicenseTextview,
          opensourceTitleTextview);
    }
    // When a lookup fails, id holds that view's ID, so getResourceName turns it into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
