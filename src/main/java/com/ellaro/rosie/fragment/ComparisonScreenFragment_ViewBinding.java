/*
 * Binds the four child views of ComparisonScreenFragment by id through ButterKnife and clears them
 * on unbind. The constructor assigns the fields directly. unbind nulls them exactly once and
 * throws on a second call.
 */
package com.ellaro.rosie.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.OverlayMapView;
import com.google.android.gms.maps.MapView;

public class ComparisonScreenFragment_ViewBinding implements Unbinder {
  private ComparisonScreenFragment target;

  public ComparisonScreenFragment_ViewBinding(ComparisonScreenFragment target, View source) {
    this.target = target;

    // This throws if the id is missing under source or the view is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.comparison_screen_map, "field 'mapView'", MapView.class);
    target.mOverlayMapView = Utils.findRequiredViewAsType(source, R.id.custom_map_view, "field 'mOverlayMapView'", OverlayMapView.class);
    target.linearMapContainer = Utils.findRequiredViewAsType(source, R.id.linearMapContainer, "field 'linearMapContainer'", LinearLayout.class);
    // mapShadow is looked up as a plain View with no type check.
    target.mapShadow = Utils.findRequiredView(source, R.id.mapShadow, "field 'mapShadow'");
  }

  @Override
  public void unbind() {
    ComparisonScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mOverlayMapView = null;
    target.linearMapContainer = null;
    target.mapShadow = null;
  }
}
