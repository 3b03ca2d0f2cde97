/*
 * Maps the remove_payment_confirmation_dialog_layout onto two Button fields under a FrameLayout
 * root. Callers inflate through either overload or bind an existing view; both paths end in bind,
 * which returns a holder only when both buttons exist.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class RemovePaymentConfirmationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button removeBtn;

  private RemovePaymentConfirmationDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button removeBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovePaymentConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovePaymentConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the code attaches it
    // itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.remove_payment_confirmation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovePaymentConfirmationDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // cancel_btn is checked before remove_btn, so if neither exists the error names cancel_btn;
    // after a break, id still holds the failed lookup's id for the message.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // Casting the root to FrameLayout matches getRoot's return type; any other root type throws
      // ClassCastException here.
      return new RemovePaymentConfirmationDialogLayoutBinding((FrameLayout) rootView, cancelBtn,
          removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
