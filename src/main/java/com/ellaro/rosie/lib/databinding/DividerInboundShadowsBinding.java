/*
 * Wraps the divider_inbound_shadows layout, whose RelativeLayout root must contain one view with
 * ID divider_outbound, exposed as a plain View. bind performs that single lookup and either
 * returns the binding or throws with the missing ID's name.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class DividerInboundShadowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the ID divider_outbound is checked, the same ID the outbound shadow binding looks up, so
   * this field is named after that ID rather than after this layout.
   */
  @NonNull
  public final View dividerOutbound;

  private DividerInboundShadowsBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerOutbound) {
    this.rootView = rootView;
    this.dividerOutbound = dividerOutbound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerInboundShadowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerInboundShadowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // without adding it; the branch below does the adding.
    View root = inflater.inflate(R.layout.divider_inbound_shadows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerInboundShadowsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.divider_outbound;
      View dividerOutbound = ViewBindings.findChildViewById(rootView, id);
      if (dividerOutbound == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new DividerInboundShadowsBinding((RelativeLayout) rootView, dividerOutbound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
