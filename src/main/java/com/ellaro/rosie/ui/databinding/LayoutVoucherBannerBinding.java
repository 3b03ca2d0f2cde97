/*
 * Gives typed access to a layout whose root is a ConstraintLayoutWithDisableSupport. The root
 * holds a CardView, several TextViews, an ImageView, a plain separator View and an inner
 * ConstraintLayout. One child is itself bound as a LayoutCountDownBinding, so this binding's
 * fields reach into that nested tree. bind checks the children in a fixed order and throws at the
 * first absent one, naming its id. The root is also exposed a second time as voucherContainer.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;
import com.ellaro.rosie.ui.custom.ConstraintLayoutWithDisableSupport;

public final class LayoutVoucherBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayoutWithDisableSupport rootView;

  @NonNull
  public final CardView background;

  /**
   * A nested binding rather than a view. Its getRoot() is the child with id countDownContainer,
   * and its fields reach that child's switchers and containers.
   */
  @NonNull
  public final LayoutCountDownBinding countDownContainer;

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

  /**
   * The same object as rootView and getRoot(). It comes from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayoutWithDisableSupport voucherContainer;

  @NonNull
  public final ConstraintLayout voucherInfoContainer;

  private LayoutVoucherBannerBinding(@NonNull ConstraintLayoutWithDisableSupport rootView,
      @NonNull CardView background, @NonNull LayoutCountDownBinding countDownContainer,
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
  public static LayoutVoucherBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoucherBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voucher_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoucherBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order matters because the nested bind runs partway through. A missing countDownContainer is
    // reported here, but a missing view inside it is reported by LayoutCountDownBinding.bind.
    missingId: {
      id = R.id.background;
      CardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.countDownContainer;
      // Found as a plain View because only the nested binding needs its concrete type.
      View countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }
      // If the included layout lacks one of its own eight views, LayoutCountDownBinding.bind
      // throws with that inner id, and discountAmount and the later views are never checked. It
      // also casts this child to ConstraintLayout.
      LayoutCountDownBinding binding_countDownContainer = LayoutCountDownBinding.bind(countDownContainer);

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

      // The cast sits between lookups and does not update id. A root of the wrong type throws
      // ClassCastException before voucherInfoContainer is checked.
      ConstraintLayoutWithDisableSupport voucherContainer = (ConstraintLayoutWithDisableSupport) rootView;

      // The last lookup. A missing voucherInfoContainer is reported only after every earlier view,
      // including the nested countdown, has passed.
      id = R.id.voucherInfoContainer;
      ConstraintLayout voucherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfoContainer == null) {
        break missingId;
      }

      // rootView and voucherContainer receive the same object, so both getRoot() and
      // voucherContainer return the root.
      return new LayoutVoucherBannerBinding((ConstraintLayoutWithDisableSupport) rootView, background,
          binding_countDownContainer, discountAmount, infoIcon, nextTrip, separator, voucherCodeText,
          voucherContainer, voucherInfoContainer);
    }
    // The named id is the last one assigned before the failed lookup. It is never an id from
    // inside the countdown layout, because that failure is thrown by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
