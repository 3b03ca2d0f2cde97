/*
 * Binds the leg-details error view: a LinearLayout root with one reload button, found by bind and
 * kept in a final field. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the button id if the layout lacks it.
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

public final class LegdetailsErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button legdetailsErrorViewBntReload;

  private LegdetailsErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button legdetailsErrorViewBntReload) {
    this.rootView = rootView;
    this.legdetailsErrorViewBntReload = legdetailsErrorViewBntReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegdetailsErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegdetailsErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the LinearLayout root; when attaching is
    // requested, addView does it just after.
    View root = inflater.inflate(R.layout.legdetails_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegdetailsErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field name follows the id's own spelling, bnt_reload; the lookup must match the id
      // resource exactly.
      id = R.id.legdetails_error_view_bnt_reload;
      Button legdetailsErrorViewBntReload = ViewBindings.findChildViewById(rootView, id);
      if (legdetailsErrorViewBntReload == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout or a subclass of it.
      return new LegdetailsErrorViewBinding((LinearLayout) rootView, legdetailsErrorViewBntReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
