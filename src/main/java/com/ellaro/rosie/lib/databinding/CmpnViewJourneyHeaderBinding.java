/*
 * Binds the cmpn_view_journey_header layout to typed final fields. The layout is a
 * ConstraintLayout root with a title, a notifications button and a progress bar. Both inflate
 * overloads inflate it and call bind, which looks up the three children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnViewJourneyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar notificationProgressbar;

  /**
   * Typed as AppCompatImageButton, so the assignment fails with ClassCastException if the layout
   * holds a different view class under this id.
   */
  @NonNull
  public final AppCompatImageButton notificationsButton;

  @NonNull
  public final TextView titleTextView;

  private CmpnViewJourneyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar notificationProgressbar,
      @NonNull AppCompatImageButton notificationsButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.notificationProgressbar = notificationProgressbar;
    this.notificationsButton = notificationsButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnViewJourneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnViewJourneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind's cast; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cmpn_view_journey_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnViewJourneyHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run progress bar, button, then title. With the progress bar present but the button
    // absent, id is R.id.notificationsButton when the block is left.
    missingId: {
      id = R.id.notificationProgressbar;
      ProgressBar notificationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgressbar == null) {
        break missingId;
      }

      id = R.id.notificationsButton;
      AppCompatImageButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CmpnViewJourneyHeaderBinding((ConstraintLayout) rootView, notificationProgressbar,
          notificationsButton, titleTextView);
    }
    // getResourceName resolves id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
