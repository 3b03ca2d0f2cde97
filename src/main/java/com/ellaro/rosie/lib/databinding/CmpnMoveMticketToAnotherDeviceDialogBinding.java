/*
 * Binds the cmpn_move_mticket_to_another_device_dialog layout to typed final fields. The layout is
 * a RelativeLayout root with confirm and dismiss controls, close and icon images, title and body
 * text, a MaterialProgressBar and a ProgressIndicatorButton. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up eight children by id in a fixed order and stops
 * at the first one absent. The root itself is exposed twice, through getRoot and through
 * rmainDialog.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.ProgressIndicatorButton;
import com.ellaro.rosie.ui.view.progressview.MaterialProgressBar;

public final class CmpnMoveMticketToAnotherDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById returns a generic type. A view of the wrong class under this id therefore
   * fails with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final Button confirmLink;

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

  /**
   * Holds the same RelativeLayout as rootView, not a child of it.
   */
  @NonNull
  public final RelativeLayout rmainDialog;

  private CmpnMoveMticketToAnotherDeviceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmLink, @NonNull TextView dismissLink,
      @NonNull TextView mticketDialogBody, @NonNull ImageView mticketDialogClose,
      @NonNull ImageView mticketDialogIcon, @NonNull TextView mticketDialogTitle,
      @NonNull MaterialProgressBar progressBar, @NonNull ProgressIndicatorButton releaseButton,
      @NonNull RelativeLayout rmainDialog) {
    this.rootView = rootView;
    this.confirmLink = confirmLink;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnMoveMticketToAnotherDeviceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnMoveMticketToAnotherDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog's own root, which bind casts to
    // RelativeLayout. addView attaches it when attachToParent is set.
    View root = inflater.inflate(R.layout.cmpn_move_mticket_to_another_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnMoveMticketToAnotherDeviceDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that failed. For
    // example, if every view before progress_bar is present and progress_bar is missing, the
    // message names progress_bar.
    missingId: {
      id = R.id.confirmLink;
      Button confirmLink = ViewBindings.findChildViewById(rootView, id);
      if (confirmLink == null) {
        break missingId;
      }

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

      // rmainDialog is taken from the root itself rather than searched for, since
      // findChildViewById looks only among the root's descendants.
      RelativeLayout rmainDialog = (RelativeLayout) rootView;

      return new CmpnMoveMticketToAnotherDeviceDialogBinding((RelativeLayout) rootView, confirmLink,
          dismissLink, mticketDialogBody, mticketDialogClose, mticketDialogIcon, mticketDialogTitle,
          progressBar, releaseButton, rmainDialog);
    }
    // getResourceName gives the package:id/entry form of the id that was not found, and the
    // exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
