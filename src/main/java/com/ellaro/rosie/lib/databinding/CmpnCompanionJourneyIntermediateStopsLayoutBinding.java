/*
 * Holds the single stop-name text view of the cmpn_companion_journey_intermediate_stops_layout,
 * whose root is a LinearLayout. Both inflate paths end in bind. bind resolves that one child and
 * throws naming it if it is absent, so a returned instance always has a usable stopNameTextView.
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

public final class CmpnCompanionJourneyIntermediateStopsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stopNameTextView;

  private CmpnCompanionJourneyIntermediateStopsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stopNameTextView) {
    this.rootView = rootView;
    this.stopNameTextView = stopNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnCompanionJourneyIntermediateStopsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnCompanionJourneyIntermediateStopsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated LinearLayout itself; the optional parent
    // contributes only layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.cmpn_companion_journey_intermediate_stops_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnCompanionJourneyIntermediateStopsLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: a failed lookup goes straight to
    // the exception, whose message carries this view's resource name.
    int id = R.id.stopNameTextView;
    TextView stopNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (stopNameTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a LinearLayout, otherwise
    // ClassCastException is thrown instead of a missing-view error.
    return new CmpnCompanionJourneyIntermediateStopsLayoutBinding((LinearLayout) rootView,
        stopNameTextView);
  }
}
