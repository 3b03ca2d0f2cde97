/*
 * Wraps the cmpn_fragment_tab_ticket layout, whose root is a NestedScrollView with no children to
 * look up. inflate builds the view from the layout resource and hands it to bind, which casts the
 * root and returns the binding.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class CmpnFragmentTabTicketBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nestedTicketsView;

  private CmpnFragmentTabTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedTicketsView) {
    this.rootView = rootView;
    this.nestedTicketsView = nestedTicketsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnFragmentTabTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnFragmentTabTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cmpn_fragment_tab_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnFragmentTabTicketBinding bind(@NonNull View rootView) {
    // Casting null never throws in Java. Without this check a null root would pass the casts below
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nestedTicketsView is the root itself, not a child, so both fields refer to the same
    // NestedScrollView. Any other root type throws ClassCastException here.
    NestedScrollView nestedTicketsView = (NestedScrollView) rootView;

    return new CmpnFragmentTabTicketBinding((NestedScrollView) rootView, nestedTicketsView);
  }
}
