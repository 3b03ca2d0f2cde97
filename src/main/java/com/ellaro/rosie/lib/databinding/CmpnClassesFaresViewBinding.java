/*
 * Binds the header and body text views of the cmpn_classes_fares_view layout to final fields
 * behind a LinearLayout root. The inflate overloads feed the new root to bind. bind looks up body
 * first and then header, and throws naming whichever is missing first, so a successful result
 * always holds both views.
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

public final class CmpnClassesFaresViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView header;

  private CmpnClassesFaresViewBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnClassesFaresViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnClassesFaresViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that it returns the layout root rather than the parent;
    // attaching is then left to addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cmpn_classes_fares_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnClassesFaresViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Both lookups succeeded here, and the cast requires the layout's top element to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new CmpnClassesFaresViewBinding((LinearLayout) rootView, body, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
