/*
 * Binds the activate_mticket_confirmation_dialog layout: a ConstraintLayout root holding a
 * progress button, a link, three body texts, close and icon images, a title, a progress bar and an
 * inner RelativeLayout. inflate inflates detached, adds the root to a parent when asked, and calls
 * bind. bind finds each child by id in field order and throws a NullPointerException naming the
 * first missing id. The root itself is used as dialogFrame.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivateMticketConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressIndicatorButton activateButton;

  @NonNull
  public final TextView activateLink;

  /**
   * This field refers to the root view, the same object getRoot returns, and has no id lookup of
   * its own.
   */
  @NonNull
  public final ConstraintLayout dialogFrame;

  @NonNull
  public final TextView mticketDialogBody1;

  @NonNull
  public final TextView mticketDialogBody2;

  @NonNull
  public final TextView mticketDialogBody3;

  @NonNull
  public final ImageView mticketDialogClose;

  @NonNull
  public final ImageView mticketDialogIcon;

  @NonNull
  public final TextView mticketDialogTitle;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Unlike the root-backed dialogFrame, this RelativeLayout is a child found by the rmain_dialog
   * id, so it must exist inside the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rmainDialog;

  private ActivateMticketConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressIndicatorButton activateButton, @NonNull TextView activateLink,
      @NonNull ConstraintLayout dialogFrame, @NonNull TextView mticketDialogBody1,
      @NonNull TextView mticketDialogBody2, @NonNull TextView mticketDialogBody3,
      @NonNull ImageView mticketDialogClose, @NonNull ImageView mticketDialogIcon,
      @NonNull TextView mticketDialogTitle, @NonNull MaterialProgressBar progressBar,
      @NonNull RelativeLayout rmainDialog) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.activateLink = activateLink;
    this.dialogFrame = dialogFrame;
    this.mticketDialogBody1 = mticketDialogBody1;
    this.mticketDialogBody2 = mticketDialogBody2;
    this.mticketDialogBody3 = mticketDialogBody3;
    this.mticketDialogClose = mticketDialogClose;
    this.mticketDialogIcon = mticketDialogIcon;
    this.mticketDialogTitle = mticketDialogTitle;
    this.progressBar = progressBar;
    this.rmainDialog = rmainDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateMticketConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached first lets bind receive the layout's own root rather than the parent.
   * Attaching requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivateMticketConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activate_mticket_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateMticketConfirmationDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the first child not found. For
    // example, if progress_bar is absent, eight lookups succeed, the ninth returns null, and the
    // message names progress_bar without rmain_dialog ever being checked.
    int id;
    missingId: {
      id = R.id.activateButton;
      ProgressIndicatorButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.activateLink;
      TextView activateLink = ViewBindings.findChildViewById(rootView, id);
      if (activateLink == null) {
        break missingId;
      }

      // The root is taken here between lookups without changing id. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException before the remaining children are
      // checked.
      ConstraintLayout dialogFrame = (ConstraintLayout) rootView;

      id = R.id.mticket_dialog_body_1;
      TextView mticketDialogBody1 = ViewBindings.findChildViewById(rootView, id);
      if (mticketDialogBody1 == null) {
        break missingId;
      }

      id = R.id.mticket_dialog_body_2;
      TextView mticketDialogBody2 = ViewBindings.findChildViewById(rootView, id);
      if (mticketDialogBody2 == null) {
        break missingId;
      }

      id = R.id.mticket_dialog_body_3;
      TextView mticketDialogBody3 = ViewBindings.findChildViewById(rootView, id);
      if (mticketDialogBody3 == null) {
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

      // This is the last lookup. It searches the root's children for the inner RelativeLayout,
      // which is not the root itself.
      id = R.id.rmain_dialog;
      RelativeLayout rmainDialog = ViewBindings.findChildViewById(rootView, id);
      if (rmainDialog == null) {
        break missingId;
      }

      // The arguments follow field declaration order, and rootView and dialogFrame receive the
      // same cast root.
      return new ActivateMticketConfirmationDialogBinding((ConstraintLayout) rootView,
          activateButton, activateLink, dialogFrame, mticketDialogBody1, mticketDialogBody2,
          mticketDialogBody3, mticketDialogClose, mticketDialogIcon, mticketDialogTitle,
          progressBar, rmainDialog);
    }
    // Reached only by a break, with id left at the failed lookup. Resources.getResourceName throws
    // its own NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
