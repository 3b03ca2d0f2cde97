/*
 * Turns the overnight_companion layout into typed view references: both inflate overloads funnel
 * into bind, which finds the date TextView and the ImageView by id and builds an immutable holder,
 * or throws naming the first id it could not find.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class OvernightCompanionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final ImageView moonIcon;

  @NonNull
  public final LinearLayout overnight;

  private OvernightCompanionBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalDate,
      @NonNull ImageView moonIcon, @NonNull LinearLayout overnight) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.moonIcon = moonIcon;
    this.overnight = overnight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvernightCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvernightCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // attaching waits for the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.overnight_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvernightCompanionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id last tried, so breaking out lets the code below name the missing view; with
    // both views absent, arrivalDate is the one reported.
    missingId: {
      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.moon_icon;
      ImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      // overnight is the root itself, so no lookup is needed; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout overnight = (LinearLayout) rootView;

      return new OvernightCompanionBinding((LinearLayout) rootView, arrivalDate, moonIcon,
          overnight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
