/*
 * Binds the fragment_secure_payment_info_sheet layout, a LinearLayout root with one
 * secure_info_text TextView, to a typed holder. inflate creates the tree and calls bind. bind
 * casts the root and looks up the text view, throwing with the id name if it is absent.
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

public final class FragmentSecurePaymentInfoSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout passengerViewContainer;

  @NonNull
  public final TextView secureInfoText;

  private FragmentSecurePaymentInfoSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengerViewContainer, @NonNull TextView secureInfoText) {
    this.rootView = rootView;
    this.passengerViewContainer = passengerViewContainer;
    this.secureInfoText = secureInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurePaymentInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurePaymentInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_secure_payment_info_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurePaymentInfoSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here rather than reaching the missing-id path.
      LinearLayout passengerViewContainer = (LinearLayout) rootView;

      // This is the only lookup in bind, so the exception message can only name secure_info_text.
      id = R.id.secure_info_text;
      TextView secureInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secureInfoText == null) {
        break missingId;
      }

      return new FragmentSecurePaymentInfoSheetBinding((LinearLayout) rootView, passengerViewContainer, secureInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
