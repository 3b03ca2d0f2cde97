/*
 * Binds the cmpn_fragment_voucher_count_down layout under a ConstraintLayout root. Four
 * TextSwitcher fields hold days, hours, minutes and seconds, and each sits in its own
 * ConstraintLayout container. bind resolves the eight children by id, pairing each switcher with
 * its container, and exposes the root a second time as voucherLayoutContainer. Besides inflate,
 * bind is also called by CmpnFragmentVoucherLayoutBinding.bind, which passes it an included child
 * view instead of a freshly inflated root.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnFragmentVoucherCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ConstraintLayout voucherLayoutContainer;

  private CmpnFragmentVoucherCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSwitcher days, @NonNull ConstraintLayout daysContainer,
      @NonNull TextSwitcher hours, @NonNull ConstraintLayout hoursContainer,
      @NonNull TextSwitcher minutes, @NonNull ConstraintLayout minutesContainer,
      @NonNull TextSwitcher seconds, @NonNull ConstraintLayout secondsContainer,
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
  public static CmpnFragmentVoucherCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnFragmentVoucherCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cmpn_fragment_voucher_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnFragmentVoucherCountDownBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the first missing child.
    // Children after that one are not looked up.
    missingId: {
      id = R.id.days;
      TextSwitcher days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      // Each container is checked on its own, separately from its switcher. A layout that keeps
      // the days switcher but drops its container still fails, with the message naming
      // days_container.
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

      // voucherLayoutContainer needs no lookup because it is the root view itself, the same object
      // getRoot returns. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the constructor runs.
      ConstraintLayout voucherLayoutContainer = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as voucherLayoutContainer, after all
      // eight children have been found.
      return new CmpnFragmentVoucherCountDownBinding((ConstraintLayout) rootView, days,
          daysContainer, hours, hoursContainer, minutes, minutesContainer, seconds,
          secondsContainer, voucherLayoutContainer);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the exception
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
