/*
 * Binds the overnight layout: a LinearLayout root, also exposed as overnight, holding an
 * arrivalDate TextView and a moon_icon ImageView. The inflate overloads create the tree and call
 * bind. bind looks up the two children in that order, builds the binding only if both are found,
 * and otherwise throws with the missing ID's name.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class OvernightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final ImageView moonIcon;

  /**
   * The same LinearLayout as the root, filled by casting rootView in bind.
   */
  @NonNull
  public final LinearLayout overnight;

  private OvernightBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalDate,
      @NonNull ImageView moonIcon, @NonNull LinearLayout overnight) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.moonIcon = moonIcon;
    this.overnight = overnight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvernightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvernightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attachment under the attachToParent flag; true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.overnight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvernightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.moon_icon;
      ImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a layout missing a child throws the
      // missing-view error before reaching this cast.
      LinearLayout overnight = (LinearLayout) rootView;

      return new OvernightBinding((LinearLayout) rootView, arrivalDate, moonIcon, overnight);
    }
    // For example, if moon_icon is absent, id was last set to R.id.moon_icon, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
