/*
 * Binds the sheet_voucher layout, a LinearLayout holding one TextView with id voucherPNR, to a
 * typed field. inflate creates the view tree and passes its root to bind, which resolves that
 * single child and wraps it with the root.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class SheetVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voucherPNR;

  private SheetVoucherBinding(@NonNull LinearLayout rootView, @NonNull TextView voucherPNR) {
    this.rootView = rootView;
    this.voucherPNR = voucherPNR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVoucherBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. A missing voucherPNR throws at once,
    // with its resource name in package:type/entry form in the message.
    int id = R.id.voucherPNR;
    TextView voucherPNR = ViewBindings.findChildViewById(rootView, id);
    if (voucherPNR == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout or the cast throws.
    return new SheetVoucherBinding((LinearLayout) rootView, voucherPNR);
  }
}
