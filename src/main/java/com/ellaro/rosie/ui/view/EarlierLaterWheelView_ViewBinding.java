/*
 * Binds four EarlierLaterWheelView fields, namely the wheel, its indicator, the earlier-option
 * container and the earlier filter label, to children of a source view by id, and releases them on
 * unbind. Each lookup is required, so the target's layout must already be in the source view when
 * this runs.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class EarlierLaterWheelView_ViewBinding implements Unbinder {
  private EarlierLaterWheelView target;

  public EarlierLaterWheelView_ViewBinding(EarlierLaterWheelView target, View source) {
    this.target = target;

    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelView'", GoWheelView.class);
    // The indicator is fetched as a plain View with no type check, while the other three are
    // checked as GoWheelView, ViewGroup and TextView.
    target.wheelViewIndicator = Utils.findRequiredView(source, R.id.wheelIndicator, "field 'wheelViewIndicator'");
    target.earlierV2Container = Utils.findRequiredViewAsType(source, R.id.earlier_v2_container, "field 'earlierV2Container'", ViewGroup.class);
    target.departureTimeEarlierFilter = Utils.findRequiredViewAsType(source, R.id.departure_time_earlier_filter, "field 'departureTimeEarlierFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    EarlierLaterWheelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind throw.
    this.target = null;

    target.wheelView = null;
    target.wheelViewIndicator = null;
    target.earlierV2Container = null;
    target.departureTimeEarlierFilter = null;
  }
}
