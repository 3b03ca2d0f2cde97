/*
 * Fills MyLocationCell's two view fields from a source view by id and clears them again on unbind.
 * Each lookup throws an exception naming the field if the id is missing or the view has a
 * different type. A second unbind call throws because the target has already been cleared.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class MyLocationCell_ViewBinding implements Unbinder {
  private MyLocationCell target;

  public MyLocationCell_ViewBinding(MyLocationCell target, View source) {
    this.target = target;

    target.positionName = Utils.findRequiredViewAsType(source, R.id.chosen_position_cell_name, "field 'positionName'", TextView.class);
    target.locationCompass = Utils.findRequiredViewAsType(source, R.id.imageview_location_compass, "field 'locationCompass'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyLocationCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName = null;
    target.locationCompass = null;
  }
}
