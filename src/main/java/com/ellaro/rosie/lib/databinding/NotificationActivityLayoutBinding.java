/*
 * Binds the notification_activity_layout screen: a ConstraintLayout root with a RecyclerView
 * (notificationsList) and a Toolbar. The inflate overloads create the tree and pass it to bind.
 * bind finds both children by ID, list first, and throws naming whichever is missing first.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class NotificationActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final Toolbar toolbar;

  private NotificationActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificationsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notificationsList = notificationsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that adding the view is controlled only by the attachToParent
    // branch below.
    View root = inflater.inflate(R.layout.notification_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      // This ID is checked only after notificationsList is found, so a layout missing both reports
      // notificationsList.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NotificationActivityLayoutBinding((ConstraintLayout) rootView, notificationsList,
          toolbar);
    }
    // On a missing view the NullPointerException message is the fixed prefix followed by the full
    // resource name of the ID in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
