/*
 * Binds view_expandable, a RelativeLayout root with two FrameLayout children for content and
 * header. The inflate overloads inflate the layout and defer to bind, which finds the content
 * layout first and the header layout second, then builds the holder; a missing child throws a
 * NullPointerException naming its resource.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ViewExpandableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewExpandableContentLayout;

  @NonNull
  public final FrameLayout viewExpandableHeaderlayout;

  private ViewExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout viewExpandableContentLayout,
      @NonNull FrameLayout viewExpandableHeaderlayout) {
    this.rootView = rootView;
    this.viewExpandableContentLayout = viewExpandableContentLayout;
    this.viewExpandableHeaderlayout = viewExpandableHeaderlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Content is checked before header, so when both are absent only
      // view_expandable_contentLayout is reported.
      id = R.id.view_expandable_contentLayout;
      FrameLayout viewExpandableContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandableContentLayout == null) {
        break missingId;
      }

      id = R.id.view_expandable_headerlayout;
      FrameLayout viewExpandableHeaderlayout = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandableHeaderlayout == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ViewExpandableBinding((RelativeLayout) rootView, viewExpandableContentLayout,
          viewExpandableHeaderlayout);
    }
    // Example: content found, header absent; id was last set to R.id.view_expandable_headerlayout,
    // so getResourceName returns that id's full name and it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
