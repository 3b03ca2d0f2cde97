/*
 * Binds the move_mticket_to_another_device_dialog layout. It holds the ConstraintLayout root and
 * nine child views found by ID: confirmLink, dismissLink, the mticket_dialog body, close, icon and
 * title, progress_bar, releaseButton and rmain_dialog. The inflate overloads create the tree and
 * hand it to bind. bind checks each ID in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the name of the first missing ID.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.ProgressIndicatorButton;
import com.ellaro.rosie.ui.view.progressview.MaterialProgressBar;

public final class MoveMticketToAnotherDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmLink;

  /**
   * The same object as the root; bind fills both from one cast of rootView.
   */
  @NonNull
  public final ConstraintLayout dialogFrame;

  @NonNull
  public final TextView dismissLink;

  @NonNull
  public final TextView mticketDialogBody;

  @NonNull
  public final ImageView mticketDialogClose;

  @NonNull
  public final ImageView mticketDialogIcon;

  @NonNull
  public final TextView mticketDialogTitle;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ProgressIndicatorButton releaseButton;

  @NonNull
  public final RelativeLayout rmainDialog;

  private MoveMticketToAnotherDeviceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmLink, @NonNull ConstraintLayout dialogFrame,
      @NonNull TextView dismissLink, @NonNull TextView mticketDialogBody,
      @NonNull ImageView mticketDialogClose, @NonNull ImageView mticketDialogIcon,
      @NonNull TextView mticketDialogTitle, @NonNull MaterialProgressBar progressBar,
      @NonNull ProgressIndicatorButton releaseButton, @NonNull RelativeLayout rmainDialog) {
    this.rootView = rootView;
    this.confirmLink = confirmLink;
    this.dialogFrame = dialogFrame;
    this.dismissLink = dismissLink;
    this.mticketDialogBody = mticketDialogBody;
    this.mticketDialogClose = mticketDialogClose;
    this.mticketDialogIcon = mticketDialogIcon;
    this.mticketDialogTitle = mticketDialogTitle;
    this.progressBar = progressBar;
    this.releaseButton = releaseButton;
    this.rmainDialog = rmainDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveMticketToAnotherDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog tree without a parent, so the caller must attach or show the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveMticketToAnotherDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so the manual addView below is the only path that adds it
    // to parent. That call fails if parent is null.
    View root = inflater.inflate(R.layout.move_mticket_to_another_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveMticketToAnotherDeviceDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned just before each lookup, which makes the order of these steps decide
      // which name is reported. For example, if both dismissLink and progress_bar are missing, the
      // break happens at dismissLink and progress_bar is never checked.
      id = R.id.confirmLink;
      Button confirmLink = ViewBindings.findChildViewById(rootView, id);
      if (confirmLink == null) {
        break missingId;
      }

      // dialogFrame is the root itself rather than a child, so it is cast instead of looked up,
      // and no ID check applies to it.
      ConstraintLayout dialogFrame = (ConstraintLayout) rootView;

      id = R.id.dismissLink;
      TextView dismissLink = ViewBindings.findChildViewById(rootView, id);
      if (dismissLink == null) {
        break missingId;
      }

      id = R.id.mticket_dialog_body;
      TextView mticketDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (mticketDialogBody == null) {
        break missingId;
      }

      id = R.id.mticket_dialog_close;
      ImageView mticketDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (mticketDialogClose == null) {
        break missingId;
      }

      id = R.id.mticket_dialog_icon;
      ImageView mticketDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (mticketDialogIcon == null) {
        break missingId;
      }

      id = R.id.mticket_dialog_title;
      TextView mticketDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mticketDialogTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.releaseButton;
      ProgressIndicatorButton releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.rmain_dialog;
      RelativeLayout rmainDialog = ViewBindings.findChildViewById(rootView, id);
      if (rmainDialog == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups succeed, so every field passed here is
      // non-null.
      return new MoveMticketToAnotherDeviceDialogBinding((ConstraintLayout) rootView, confirmLink,
          dialogFrame, dismissLink, mticketDialogBody, mticketDialogClose, mticketDialogIcon,
          mticketDialogTitle, progressBar, releaseButton, rmainDialog);
    }
    // id holds the last ID tried, which is the one that came back null, so the exception names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
