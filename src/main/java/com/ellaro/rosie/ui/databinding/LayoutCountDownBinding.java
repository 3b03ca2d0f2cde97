/*
 * Gives typed access to a layout with four TextSwitcher views named days, hours, minutes and
 * seconds. Each one sits in its own ConstraintLayout container, all under a ConstraintLayout root.
 * bind looks up the eight children in that fixed order, reports the first one absent, and then
 * exposes the root a second time as voucherLayoutContainer. LayoutVoucherBannerBinding.bind also
 * calls this bind on a nested view, so the same checks and failures apply there.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class LayoutCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextSwitcher, not a TextView: text is set through the switcher, which shows it in one of its
   * own child text views.
   */
  @NonNull
  public final TextSwitcher days;

  @NonNull
  public final ConstraintLayout daysContainer;

  @NonNull
  public final TextSwitcher hours;

  @NonNull
  public final ConstraintLayout hoursContainer;

  @NonNull
  public final TextSwitcher minutes;

  @NonNull
  public final ConstraintLayout minutesContainer;

  @NonNull
  public final TextSwitcher seconds;

  @NonNull
  public final ConstraintLayout secondsContainer;

  /**
   * The same object as the root. It is not looked up by id, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout voucherLayoutContainer;

  private LayoutCountDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextSwitcher days,
      @NonNull ConstraintLayout daysContainer, @NonNull TextSwitcher hours,
      @NonNull ConstraintLayout hoursContainer, @NonNull TextSwitcher minutes,
      @NonNull ConstraintLayout minutesContainer, @NonNull TextSwitcher seconds,
      @NonNull ConstraintLayout secondsContainer,
      @NonNull ConstraintLayout voucherLayoutContainer) {
    this.rootView = rootView;
    this.days = days;
    this.daysContainer = daysContainer;
    this.hours = hours;
    this.hoursContainer = hoursContainer;
    this.minutes = minutes;
    this.minutesContainer = minutesContainer;
    this.seconds = seconds;
    this.secondsContainer = secondsContainer;
    this.voucherLayoutContainer = voucherLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters while attach stays false, and attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.layout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each switcher is looked up just before its container, so the order runs days,
    // days_container, hours, and so on. For example, if only hours_container is absent, the days
    // pair and hours pass and the error names hours_container.
    missingId: {
      id = R.id.days;
      TextSwitcher days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.days_container;
      ConstraintLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.hours;
      TextSwitcher hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_container;
      ConstraintLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextSwitcher minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_container;
      ConstraintLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextSwitcher seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.seconds_container;
      ConstraintLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.seconds_container. This step can fail only
      // through the cast, which throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout voucherLayoutContainer = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as voucherLayoutContainer, so
      // getRoot() and voucherLayoutContainer return one object.
      return new LayoutCountDownBinding((ConstraintLayout) rootView, days, daysContainer, hours,
          hoursContainer, minutes, minutesContainer, seconds, secondsContainer,
          voucherLayoutContainer);
    }
    // The message names the first of the eight ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
