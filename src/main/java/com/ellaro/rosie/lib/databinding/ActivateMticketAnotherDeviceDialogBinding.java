/*
 * Binds the activate_mticket_another_device_dialog layout to typed fields for its button, three
 * texts and two images. inflate always inflates detached, attaches to the parent only when asked,
 * and then calls bind on the new root. bind looks up six children in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. The root
 * RelativeLayout also serves as rmainDialog.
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

public final class ActivateMticketAnotherDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmLink;

  @NonNull
  public final TextView customerSupport;

  @NonNull
  public final TextView mticketDialogBody;

  @NonNull
  public final ImageView mticketDialogClose;

  @NonNull
  public final ImageView mticketDialogIcon;

  @NonNull
  public final TextView mticketDialogTitle;

  /**
   * This is the same object as the root view that getRoot returns; bind assigns it from a cast of
   * the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rmainDialog;

  private ActivateMticketAnotherDeviceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmLink, @NonNull TextView customerSupport,
      @NonNull TextView mticketDialogBody, @NonNull ImageView mticketDialogClose,
      @NonNull ImageView mticketDialogIcon, @NonNull TextView mticketDialogTitle,
      @NonNull RelativeLayout rmainDialog) {
    this.rootView = rootView;
    this.confirmLink = confirmLink;
    this.customerSupport = customerSupport;
    this.mticketDialogBody = mticketDialogBody;
    this.mticketDialogClose = mticketDialogClose;
    this.mticketDialogIcon = mticketDialogIcon;
    this.mticketDialogTitle = mticketDialogTitle;
    this.rmainDialog = rmainDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateMticketAnotherDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false first lets bind receive the layout's root, since LayoutInflater
   * returns the parent when it attaches. A true attachToParent requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static ActivateMticketAnotherDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activate_mticket_another_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateMticketAnotherDeviceDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break skips the
    // return, and this id is what the exception reports. For example, if mticket_dialog_icon is
    // absent, the first four lookups succeed and the message names mticket_dialog_icon.
    int id;
    missingId: {
      id = R.id.confirmLink;
      Button confirmLink = ViewBindings.findChildViewById(rootView, id);
      if (confirmLink == null) {
        break missingId;
      }

      id = R.id.customerSupport;
      TextView customerSupport = ViewBindings.findChildViewById(rootView, id);
      if (customerSupport == null) {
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

      // The root itself must be a RelativeLayout; any other type makes this cast throw a
      // ClassCastException instead of the missing-view error.
      RelativeLayout rmainDialog = (RelativeLayout) rootView;

      return new ActivateMticketAnotherDeviceDialogBinding((RelativeLayout) rootView, confirmLink,
          customerSupport, mticketDialogBody, mticketDialogClose, mticketDialogIcon,
          mticketDialogTitle, rmainDialog);
    }
    // This point is reached only through a break. The message is the fixed prefix followed by the
    // full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
