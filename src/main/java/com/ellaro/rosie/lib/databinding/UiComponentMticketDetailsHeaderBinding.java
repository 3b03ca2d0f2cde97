/*
 * Binds the ui_component_mticket_details_header layout to typed fields: a watermark
 * ConstraintLayout, its text and a background View. inflate creates the tree and passes the root
 * to bind. bind takes the watermark layout from the root by cast and looks up the text and
 * background by id, so mticketDetailsWatermark and getRoot return the same object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class UiComponentMticketDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mticketDetailsWatermark;

  @NonNull
  public final TextView mticketDetailsWatermarkText;

  /**
   * This field is typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View watermarkBackground;

  private UiComponentMticketDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mticketDetailsWatermark,
      @NonNull TextView mticketDetailsWatermarkText, @NonNull View watermarkBackground) {
    this.rootView = rootView;
    this.mticketDetailsWatermark = mticketDetailsWatermark;
    this.mticketDetailsWatermarkText = mticketDetailsWatermarkText;
    this.watermarkBackground = watermarkBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiComponentMticketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiComponentMticketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view. With a parent, it still
    // yields layout parameters for the root, and addView attaches it on request.
    View root = inflater.inflate(R.layout.ui_component_mticket_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiComponentMticketDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is taken from the root by cast instead of through findChildViewById, which
      // searches only below the root. It needs no null check because casting a non-null root
      // cannot produce null.
      ConstraintLayout mticketDetailsWatermark = (ConstraintLayout) rootView;

      id = R.id.mticket_details_watermark_text;
      TextView mticketDetailsWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (mticketDetailsWatermarkText == null) {
        break missingId;
      }

      id = R.id.watermark_background;
      View watermarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (watermarkBackground == null) {
        break missingId;
      }

      return new UiComponentMticketDetailsHeaderBinding((ConstraintLayout) rootView,
          mticketDetailsWatermark, mticketDetailsWatermarkText, watermarkBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
