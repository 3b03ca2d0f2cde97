/*
 * Exposes the cancellation notice view of the cmpn_companion_journey_segment_disclaimer layout, a
 * DrawableTopLeftTextView inside a FrameLayout root. Callers either inflate the layout or bind an
 * existing root. bind finds the single child and throws with its resource name when it is absent,
 * so every instance holds that view.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.base.DrawableTopLeftTextView;
import com.ellaro.rosie.lib.R;

public final class CmpnCompanionJourneySegmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawableTopLeftTextView cancelledTxtAttention;

  private CmpnCompanionJourneySegmentDisclaimerBinding(@NonNull FrameLayout rootView,
      @NonNull DrawableTopLeftTextView cancelledTxtAttention) {
    this.rootView = rootView;
    this.cancelledTxtAttention = cancelledTxtAttention;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnCompanionJourneySegmentDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnCompanionJourneySegmentDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself; attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.cmpn_companion_journey_segment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnCompanionJourneySegmentDisclaimerBinding bind(@NonNull View rootView) {
    int id = R.id.cancelled_txt_attention;
    // The found view is cast to DrawableTopLeftTextView at assignment, so a view with this id but
    // a different class throws ClassCastException instead of the missing-view exception below.
    DrawableTopLeftTextView cancelledTxtAttention = ViewBindings.findChildViewById(rootView, id);
    if (cancelledTxtAttention == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException unless the layout's top element is a FrameLayout.
    return new CmpnCompanionJourneySegmentDisclaimerBinding((FrameLayout) rootView,
        cancelledTxtAttention);
  }
}
