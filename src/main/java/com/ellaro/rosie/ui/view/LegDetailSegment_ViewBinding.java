/*
 * Connects a LegDetailSegment to its four text views and later releases them. The constructor
 * looks up each id inside the source view, requires it to be a TextView, and stores it in the
 * matching field of the target. unbind sets those fields and the stored target back to null.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class LegDetailSegment_ViewBinding implements Unbinder {
  private LegDetailSegment target;

  public LegDetailSegment_ViewBinding(LegDetailSegment target, View source) {
    this.target = target;

    // The quoted field name is only used to describe the field if the lookup fails.
    target.fromText = Utils.findRequiredViewAsType(source, R.id.leg_detail_segment_from, "field 'fromText'", TextView.class);
    target.fromTimeText = Utils.findRequiredViewAsType(source, R.id.leg_detail_segment_fromtime, "field 'fromTimeText'", TextView.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.leg_detail_segment_to, "field 'toText'", TextView.class);
    target.toTimeText = Utils.findRequiredViewAsType(source, R.id.leg_detail_segment_totime, "field 'toTimeText'", TextView.class);
  }

  @Override
  public void unbind() {
    LegDetailSegment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromText = null;
    target.fromTimeText = null;
    target.toText = null;
    target.toTimeText = null;
  }
}
