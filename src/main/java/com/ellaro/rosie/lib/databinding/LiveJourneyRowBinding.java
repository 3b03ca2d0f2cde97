/*
 * Binds one live-journey row: a ConstraintLayout root with seventeen children covering place and
 * time text, two progress bars, platform images, spacers and start and stop vehicle icons. inflate
 * builds the row from its layout resource and passes it to bind. bind looks every id up in a fixed
 * order, from highlightImpInfo through vehicleStop, and builds the binding only after all
 * seventeen are found. On the first failed lookup it stops and throws a NullPointerException
 * naming that id, so later ids are never checked. Every field is final and non-null, set once in
 * the private constructor.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class LiveJourneyRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView highlightImpInfo;

  @NonNull
  public final FrameLayout journeyPointContainer;

  @NonNull
  public final ProgressBar liveJourneyProgress;

  @NonNull
  public final ProgressBar liveJourneySwitchProgress;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView placeDuration;

  @NonNull
  public final TextView placeSwitch;

  @NonNull
  public final TextView placeVehicle;

  @NonNull
  public final ImageView platformBg;

  @NonNull
  public final LinearLayout platformInfoLinearLayout;

  @NonNull
  public final ImageView platformLiveImageView;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spacePlatform;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCorrection;

  @NonNull
  public final ImageView vehicleStart;

  @NonNull
  public final ImageView vehicleStop;

  /**
   * Private, so bind is the only way to build one; the arguments arrive in the same order bind
   * finds them.
   */
  private LiveJourneyRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView highlightImpInfo, @NonNull FrameLayout journeyPointContainer,
      @NonNull ProgressBar liveJourneyProgress, @NonNull ProgressBar liveJourneySwitchProgress,
      @NonNull TextView place, @NonNull TextView placeDuration, @NonNull TextView placeSwitch,
      @NonNull TextView placeVehicle, @NonNull ImageView platformBg,
      @NonNull LinearLayout platformInfoLinearLayout, @NonNull ImageView platformLiveImageView,
      @NonNull Space space, @NonNull Space spacePlatform, @NonNull TextView time,
      @NonNull TextView timeCorrection, @NonNull ImageView vehicleStart,
      @NonNull ImageView vehicleStop) {
    this.rootView = rootView;
    this.highlightImpInfo = highlightImpInfo;
    this.journeyPointContainer = journeyPointContainer;
    this.liveJourneyProgress = liveJourneyProgress;
    this.liveJourneySwitchProgress = liveJourneySwitchProgress;
    this.place = place;
    this.placeDuration = placeDuration;
    this.placeSwitch = placeSwitch;
    this.placeVehicle = placeVehicle;
    this.platformBg = platformBg;
    this.platformInfoLinearLayout = platformInfoLinearLayout;
    this.platformLiveImageView = platformLiveImageView;
    this.space = space;
    this.spacePlatform = spacePlatform;
    this.time = time;
    this.timeCorrection = timeCorrection;
    this.vehicleStart = vehicleStart;
    this.vehicleStop = vehicleStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout that bind cast, not one of the seventeen children.
    return rootView;
  }

  @NonNull
  public static LiveJourneyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A row inflated this way has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveJourneyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below so that bind receives the row's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.live_journey_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveJourneyRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With several ids missing, the error names whichever comes first in this sequence; for
    // example, if both place and time are absent, place is reported.
    missingId: {
      id = R.id.highlightImpInfo;
      TextView highlightImpInfo = ViewBindings.findChildViewById(rootView, id);
      if (highlightImpInfo == null) {
        break missingId;
      }

      id = R.id.journeyPointContainer;
      // The point container is typed as a FrameLayout; a view with this id of another class fails
      // on this assignment with a ClassCastException.
      FrameLayout journeyPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (journeyPointContainer == null) {
        break missingId;
      }

      // The two ProgressBar fields differ only by id; swapping the ids in the layout would swap
      // which bar each field refers to.
      id = R.id.liveJourneyProgress;
      ProgressBar liveJourneyProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveJourneyProgress == null) {
        break missingId;
      }

      id = R.id.liveJourneySwitchProgress;
      ProgressBar liveJourneySwitchProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveJourneySwitchProgress == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeDuration;
      TextView placeDuration = ViewBindings.findChildViewById(rootView, id);
      if (placeDuration == null) {
        break missingId;
      }

      id = R.id.placeSwitch;
      TextView placeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (placeSwitch == null) {
        break missingId;
      }

      id = R.id.placeVehicle;
      TextView placeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (placeVehicle == null) {
        break missingId;
      }

      // The id resource is platform_bg in snake case while the field is platformBg; the lookup
      // follows the resource name.
      id = R.id.platform_bg;
      ImageView platformBg = ViewBindings.findChildViewById(rootView, id);
      if (platformBg == null) {
        break missingId;
      }

      id = R.id.platformInfoLinearLayout;
      LinearLayout platformInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformInfoLinearLayout == null) {
        break missingId;
      }

      // Another snake-case id, platform_live_image_view, bound to the camel-case field
      // platformLiveImageView.
      id = R.id.platform_live_image_view;
      ImageView platformLiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (platformLiveImageView == null) {
        break missingId;
      }

      // Space views draw nothing, but they are still required: a layout without them fails binding
      // just like one missing a text view.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spacePlatform;
      Space spacePlatform = ViewBindings.findChildViewById(rootView, id);
      if (spacePlatform == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // timeCorrection is looked up separately from time, so a layout with only one of them fails
      // at the missing one.
      id = R.id.timeCorrection;
      TextView timeCorrection = ViewBindings.findChildViewById(rootView, id);
      if (timeCorrection == null) {
        break missingId;
      }

      id = R.id.vehicleStart;
      ImageView vehicleStart = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStart == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seventeen children were found.
      id = R.id.vehicleStop;
      ImageView vehicleStop = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root class fails here, after every lookup
      // has already passed.
      return new LiveJourneyRowBinding((ConstraintLayout) rootView, highlightImpInfo,
          journeyPointContainer, liveJourneyProgress, liveJourneySwitchProgress, place, placeDuration,
          placeSwitch, placeVehicle, platformBg, platformInfoLinearLayout, platformLiveImageView,
          space, spacePlatform, time, timeCorrection, vehicleStart, vehicleStop);
    }
    // id still holds the value from the step that broke out, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
