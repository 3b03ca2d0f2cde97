/*
 * Binds a results tab's views: its list, an earlier-later wheel, the wheel's loading view, the
 * direction and transport-mode labels, a view flipper and the embedded error item. Six lookups are
 * required and one is optional. Unbind nulls all seven fields once and throws on a repeat call.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView;

public class SrpTabItem_ViewBinding implements Unbinder {

    private SrpTabItem target;

    public SrpTabItem_ViewBinding(SrpTabItem target, View source) {
        this.target = target;

        target.srpRecyclerView = Utils.findRequiredViewAsType(source, R.id.srpRecyclerView, "field 'srpRecyclerView'", RecyclerView.class);
        // The wheel is the only optional lookup. If the layout has no earlierLaterWheelView, the
        // field is set to null instead of throwing, so code that uses it must check for null.
        target.earlierLaterWheelView = Utils.findOptionalViewAsType(source, R.id.earlierLaterWheelView, "field 'earlierLaterWheelView'", EarlierLaterWheelView.class);
        // The wheel's loading view stays required and untyped, so it must exist even in a layout
        // without the wheel.
        target.wheelLoading = Utils.findRequiredView(source, R.id.elwheelLoading, "field 'wheelLoading'");
        target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
        target.tvTransportMode = Utils.findRequiredViewAsType(source, R.id.tv_transport_mode, "field 'tvTransportMode'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        // The error layout is typed as SrpTabErrorItem, the custom view whose image, title and
        // message fields are bound in SrpTabErrorItem_ViewBinding.
        target.srpTabErrorItemLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'srpTabErrorItemLayout'", SrpTabErrorItem.class);
    }

    @Override
    public void unbind() {
        SrpTabItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srpRecyclerView = null;
        target.earlierLaterWheelView = null;
        target.wheelLoading = null;
        target.tvDirection = null;
        target.tvTransportMode = null;
        target.viewFlipper = null;
        target.srpTabErrorItemLayout = null;
    }
}
