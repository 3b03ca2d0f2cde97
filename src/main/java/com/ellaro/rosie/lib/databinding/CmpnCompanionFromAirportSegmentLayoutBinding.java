/*
 * Wraps the cmpn_companion_from_airport_segment_layout tree, a ConstraintLayout that holds yes/no
 * action views, two station-name text views, three guidelines and an included layout. The included
 * layout is exposed through its own FromAirportDrawableBinding. The inflate overloads create the
 * tree and pass it to bind, which resolves the children one by one in a fixed order. It wraps the
 * include as soon as that is found and throws with the resource name of the first id that resolves
 * to nothing. Every field is final and set once in the private constructor.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnCompanionFromAirportSegmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionNo;

  @NonNull
  public final TextView actionYes;

  @NonNull
  public final TextView arrivalStationName;

  @NonNull
  public final TextView departureStationName;

  @NonNull
  public final FromAirportDrawableBinding fromAirportView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftBoundry;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout warningLayout;

  private CmpnCompanionFromAirportSegmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionNo, @NonNull TextView actionYes,
      @NonNull TextView arrivalStationName, @NonNull TextView departureStationName,
      @NonNull FromAirportDrawableBinding fromAirportView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineLeftBoundry, @NonNull Guideline guidelineRight,
      @NonNull ConstraintLayout warningLayout) {
    this.rootView = rootView;
    this.actionNo = actionNo;
    this.actionYes = actionYes;
    this.arrivalStationName = arrivalStationName;
    this.departureStationName = departureStationName;
    this.fromAirportView = fromAirportView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftBoundry = guidelineLeftBoundry;
    this.guidelineRight = guidelineRight;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnCompanionFromAirportSegmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnCompanionFromAirportSegmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; the view returned is the layout root, so
    // it can be attached below and bound.
    View root = inflater.inflate(R.layout.cmpn_companion_from_airport_segment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnCompanionFromAirportSegmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionNo;
      FrameLayout actionNo = ViewBindings.findChildViewById(rootView, id);
      if (actionNo == null) {
        break missingId;
      }

      id = R.id.actionYes;
      TextView actionYes = ViewBindings.findChildViewById(rootView, id);
      if (actionYes == null) {
        break missingId;
      }

      id = R.id.arrivalStationName;
      TextView arrivalStationName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationName == null) {
        break missingId;
      }

      id = R.id.departureStationName;
      TextView departureStationName = ViewBindings.findChildViewById(rootView, id);
      if (departureStationName == null) {
        break missingId;
      }

      id = R.id.from_airport_view;
      // The include is fetched as a plain View and handed to FromAirportDrawableBinding.bind, so
      // the public field holds that binding rather than the view; whatever that bind does on its
      // own lookups is not caught by this method.
      View fromAirportView = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportView == null) {
        break missingId;
      }
      FromAirportDrawableBinding binding_fromAirportView = FromAirportDrawableBinding.bind(fromAirportView);

      id = R.id.guidelineLeft;
      // Guidelines go through the same missing-id rule as the visible views, so removing one from
      // the layout makes bind throw even though nothing is drawn for it.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineLeftBoundry;
      Guideline guidelineLeftBoundry = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftBoundry == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // warningLayout is not looked up by id: it is the root itself cast to ConstraintLayout, so
      // warningLayout and getRoot() return the same object.
      ConstraintLayout warningLayout = (ConstraintLayout) rootView;

      return new CmpnCompanionFromAirportSegmentLayoutBinding((ConstraintLayout) rootView, actionNo,
          actionYes, arrivalStationName, departureStationName, binding_fromAirportView, guidelineLeft,
          guidelineLeftBoundry, guidelineRight, warningLayout);
    }
    // Reached only through a break, with id holding the lookup that returned null; with actionNo
    // and actionYes present but arrivalStationName absent, for example, the message names
    // arrivalStationName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
