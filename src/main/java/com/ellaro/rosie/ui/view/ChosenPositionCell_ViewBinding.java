/*
 * Assigns ChosenPositionCell's three public view fields from children of a source view, found by
 * id, and sets them back to null on unbind. Each binding can be unbound once.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class ChosenPositionCell_ViewBinding implements Unbinder {
  private ChosenPositionCell target;

  public ChosenPositionCell_ViewBinding(ChosenPositionCell target, View source) {
    this.target = target;

    // The field name passed with each lookup appears in the error when the id is missing; the text
    // and image lookups also check the view's type.
    target.positionName = Utils.findRequiredViewAsType(source, R.id.chosen_position_cell_name, "field 'positionName'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ChosenPositionCell target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName = null;
    target.imgLocation = null;
    target.divider = null;
  }
}
