/*
 * Binds the sheet_rebrand layout, a LinearLayout with a title TextView and a
 * WrapContentHeightViewPager, to typed fields so callers can set the title and fill the pager.
 * inflate creates the view tree and hands it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one that is missing.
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
import com.ellaro.rosie.ui.view.WrapContentHeightViewPager;

public final class SheetRebrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WrapContentHeightViewPager viewpager;

  private SheetRebrandBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull WrapContentHeightViewPager viewpager) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRebrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.sheet_rebrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRebrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findChildViewById is generic, so the result takes the WrapContentHeightViewPager type
      // through this assignment. A view with this id of another type would throw
      // ClassCastException here.
      WrapContentHeightViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new SheetRebrandBinding((LinearLayout) rootView, txtTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
