/*
 * Binds the activity_tickets layout, which has no required children: the RelativeLayout root is
 * the only view, exposed both through getRoot and as activityTickets. bind therefore makes no id
 * lookups and cannot fail with the missing-view error.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityTickets;

  private ActivityTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTickets) {
    this.rootView = rootView;
    this.activityTickets = activityTickets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id lookups other bindings use, so a null root fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout; any other type throws ClassCastException here.
    RelativeLayout activityTickets = (RelativeLayout) rootView;

    return new ActivityTicketsBinding((RelativeLayout) rootView, activityTickets);
  }
}
