/*
 * Binds the sheet_air_onsite layout, a LinearLayout with three TextViews for disclaimer, PNR and
 * title, to typed fields. inflate builds the views from the resource and passes the root to bind,
 * which resolves the three children in order and builds the binding. getRoot returns the
 * LinearLayout for the caller to show.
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

public final class SheetAirOnsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aironsiteDisclaimer;

  @NonNull
  public final TextView aironsitePNR;

  @NonNull
  public final TextView aironsiteTitle;

  private SheetAirOnsiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aironsiteDisclaimer, @NonNull TextView aironsitePNR,
      @NonNull TextView aironsiteTitle) {
    this.rootView = rootView;
    this.aironsiteDisclaimer = aironsiteDisclaimer;
    this.aironsitePNR = aironsitePNR;
    this.aironsiteTitle = aironsiteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAirOnsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAirOnsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the root take layout parameters from it
    // without being attached. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.sheet_air_onsite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAirOnsiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order disclaimer, PNR, title and stop at the first missing one. If the
    // disclaimer and PNR exist but the title does not, id is R.id.aironsite_title when the throw
    // is reached.
    missingId: {
      id = R.id.aironsite_disclaimer;
      TextView aironsiteDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (aironsiteDisclaimer == null) {
        break missingId;
      }

      id = R.id.aironsitePNR;
      TextView aironsitePNR = ViewBindings.findChildViewById(rootView, id);
      if (aironsitePNR == null) {
        break missingId;
      }

      id = R.id.aironsite_title;
      TextView aironsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (aironsiteTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException.
      return new SheetAirOnsiteBinding((LinearLayout) rootView, aironsiteDisclaimer, aironsitePNR,
          aironsiteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
