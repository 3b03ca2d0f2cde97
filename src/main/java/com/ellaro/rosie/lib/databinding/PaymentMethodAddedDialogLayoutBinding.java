/*
 * Wraps the payment_method_added_dialog_layout view tree, a LinearLayout root with one Button, in
 * a holder whose fields are fixed at construction. Either inflate overload inflates and then calls
 * bind, which is also the entry point for a view inflated elsewhere.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class PaymentMethodAddedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissBtn;

  private PaymentMethodAddedDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dismissBtn) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodAddedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodAddedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since only addView below attaches the root; the
    // inflater itself never attaches it.
    View root = inflater.inflate(R.layout.payment_method_added_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodAddedDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When dismiss_btn is absent the block is left early and its resource name goes into the
    // NullPointerException message; a root other than a LinearLayout throws ClassCastException at
    // the constructor call instead.
    missingId: {
      id = R.id.dismiss_btn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      return new PaymentMethodAddedDialogLayoutBinding((LinearLayout) rootView, dismissBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
