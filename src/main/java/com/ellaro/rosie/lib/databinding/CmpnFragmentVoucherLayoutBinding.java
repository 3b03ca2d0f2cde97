/*
 * Binds the cmpn_fragment_voucher_layout layout. Its root is a ConstraintLayoutWithDisableSupport
 * holding a background, a separator, an info icon, discount, next-trip and voucher-code texts, an
 * info container and an included countdown block. bind looks up each child by id. For the
 * countdown it hands the included view to CmpnFragmentVoucherCountDownBinding.bind, so the
 * countdown's own eight children must also be present. The root is exposed both through getRoot
 * and through voucherContainer.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.custom.ConstraintLayoutWithDisableSupport;

public final class CmpnFragmentVoucherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayoutWithDisableSupport rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CmpnFragmentVoucherCountDownBinding countDownContainer;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView nextTrip;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView voucherCodeText;

  @NonNull
  public final ConstraintLayoutWithDisableSupport voucherContainer;

  @NonNull
  public final ConstraintLayout voucherInfoContainer;

  private CmpnFragmentVoucherLayoutBinding(
      @NonNull ConstraintLayoutWithDisableSupport rootView, @NonNull View background,
      @NonNull CmpnFragmentVoucherCountDownBinding countDownContainer,
      @NonNull TextView discountAmount, @NonNull ImageView infoIcon, @NonNull TextView nextTrip,
      @NonNull View separator, @NonNull TextView voucherCodeText,
      @NonNull ConstraintLayoutWithDisableSupport voucherContainer,
      @NonNull ConstraintLayout voucherInfoContainer) {
    this.rootView = rootView;
    this.background = background;
    this.countDownContainer = countDownContainer;
    this.discountAmount = discountAmount;
    this.infoIcon = infoIcon;
    this.nextTrip = nextTrip;
    this.separator = separator;
    this.voucherCodeText = voucherCodeText;
    this.voucherContainer = voucherContainer;
    this.voucherInfoContainer = voucherInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayoutWithDisableSupport getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnFragmentVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnFragmentVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching is a separate step below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cmpn_fragment_voucher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnFragmentVoucherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each top-level lookup id is set, so a break reports the first missing child of this
    // layout and skips every later one.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.countDownContainer;
      // The included block is fetched as a plain View because it is wrapped in its own binding on
      // the next line rather than stored directly.
      View countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }
      // The nested bind runs immediately, before discountAmount is searched. If it throws, that
      // exception leaves this method directly with the countdown's missing id, bypassing the
      // handler at the end of bind.
      CmpnFragmentVoucherCountDownBinding binding_countDownContainer = CmpnFragmentVoucherCountDownBinding.bind(countDownContainer);

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.nextTrip;
      TextView nextTrip = ViewBindings.findChildViewById(rootView, id);
      if (nextTrip == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.voucherCodeText;
      TextView voucherCodeText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeText == null) {
        break missingId;
      }

      // voucherContainer is the root itself, cast in the middle of the sequence. A root of another
      // type throws ClassCastException before voucherInfoContainer is searched.
      ConstraintLayoutWithDisableSupport voucherContainer = (ConstraintLayoutWithDisableSupport) rootView;

      id = R.id.voucherInfoContainer;
      ConstraintLayout voucherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfoContainer == null) {
        break missingId;
      }

      // The same root object is passed as rootView and as voucherContainer. The countdown field
      // holds the nested binding, not its view.
      return new CmpnFragmentVoucherLayoutBinding((ConstraintLayoutWithDisableSupport) rootView,
          background, binding_countDownContainer, discountAmount, infoIcon, nextTrip, separator,
          voucherCodeText, voucherContainer, voucherInfoContainer);
    }
    // This point is reached only after a break in this method, so the name is always a top-level
    // child of this layout, never one inside the countdown block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
