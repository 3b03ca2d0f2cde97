/*
 * Binds the notification_settings_cell layout. The ConstraintLayout root also serves as
 * notificationRemindLayout, and it holds a Barrier, an icon, title and body text views, and a
 * SwitchCompat. The inflate overloads build the tree and call bind. bind resolves the barrier,
 * body, icon, switch and title by ID in that order and returns a binding only if all five exist.
 * Otherwise it throws naming the first one missing.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class NotificationSettingsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final AppCompatImageView notificationIcon;

  /**
   * The root layout itself, cast rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout notificationRemindLayout;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final AppCompatTextView notificationTitle;

  private NotificationSettingsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView notificationBody,
      @NonNull AppCompatImageView notificationIcon,
      @NonNull ConstraintLayout notificationRemindLayout,
      @NonNull SwitchCompat notificationSwitch, @NonNull AppCompatTextView notificationTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.notificationBody = notificationBody;
    this.notificationIcon = notificationIcon;
    this.notificationRemindLayout = notificationRemindLayout;
    this.notificationSwitch = notificationSwitch;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the row is added to it only by the addView
    // branch.
    View root = inflater.inflate(R.layout.notification_settings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that the break reports the view that failed. For example,
      // a missing notificationIcon stops the scan before notificationSwitch and notificationTitle
      // are checked.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.notificationBody;
      AppCompatTextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // Taken from the root between two lookups, with no ID of its own. It cannot trigger the
      // missing-view path, and id still holds R.id.notificationIcon at this point.
      ConstraintLayout notificationRemindLayout = (ConstraintLayout) rootView;

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all five children are known to be non-null.
      id = R.id.notificationTitle;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationSettingsCellBinding((ConstraintLayout) rootView, barrier,
          notificationBody, notificationIcon, notificationRemindLayout, notificationSwitch,
          notificationTitle);
    }
    // id names the lookup that returned null, because each failed check breaks right after id is
    // set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
