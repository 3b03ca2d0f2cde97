/*
 * Binds the mticket_watermark layout, whose LinearLayout root also serves as
 * watermarkColorGenerator. The layout contains five plain View children: three color views and two
 * dividers. The inflate overloads create the tree and call bind, which looks up the five children
 * in layout order, builds the binding only if all exist, and otherwise throws with the missing
 * resource name.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class MticketWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View watermarkColor1;

  @NonNull
  public final View watermarkColor1Divider;

  @NonNull
  public final View watermarkColor2;

  @NonNull
  public final View watermarkColor2Divider;

  @NonNull
  public final View watermarkColor3;

  /**
   * The same LinearLayout as the root, returned under a second name.
   */
  @NonNull
  public final LinearLayout watermarkColorGenerator;

  private MticketWatermarkBinding(@NonNull LinearLayout rootView, @NonNull View watermarkColor1,
      @NonNull View watermarkColor1Divider, @NonNull View watermarkColor2,
      @NonNull View watermarkColor2Divider, @NonNull View watermarkColor3,
      @NonNull LinearLayout watermarkColorGenerator) {
    this.rootView = rootView;
    this.watermarkColor1 = watermarkColor1;
    this.watermarkColor1Divider = watermarkColor1Divider;
    this.watermarkColor2 = watermarkColor2;
    this.watermarkColor2Divider = watermarkColor2Divider;
    this.watermarkColor3 = watermarkColor3;
    this.watermarkColorGenerator = watermarkColorGenerator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MticketWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MticketWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mticket_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MticketWatermarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run color 1, divider 1, color 2, divider 2, color 3. The first one that returns
      // null stops the rest, so with colors 2 and 3 both absent, the error names
      // watermark_color_2.
      id = R.id.watermark_color_1;
      View watermarkColor1 = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColor1 == null) {
        break missingId;
      }

      id = R.id.watermark_color_1_divider;
      View watermarkColor1Divider = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColor1Divider == null) {
        break missingId;
      }

      id = R.id.watermark_color_2;
      View watermarkColor2 = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColor2 == null) {
        break missingId;
      }

      id = R.id.watermark_color_2_divider;
      View watermarkColor2Divider = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColor2Divider == null) {
        break missingId;
      }

      id = R.id.watermark_color_3;
      View watermarkColor3 = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColor3 == null) {
        break missingId;
      }

      // This cast of the root happens only after every child lookup has succeeded, and the root
      // cast is repeated for the constructor's first argument.
      LinearLayout watermarkColorGenerator = (LinearLayout) rootView;

      return new MticketWatermarkBinding((LinearLayout) rootView, watermarkColor1,
          watermarkColor1Divider, watermarkColor2, watermarkColor2Divider, watermarkColor3,
          watermarkColorGenerator);
    }
    // The reported name comes from the root's Resources, so it is resolved against the package
    // that holds these IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
