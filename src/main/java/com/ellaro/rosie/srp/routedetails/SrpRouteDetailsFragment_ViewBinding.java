/*
 * Binds the route-details fragment's views. The constructor looks up eight views by resource id in
 * the given root view and assigns each one to a field of the fragment; unbind clears those fields
 * again. The binder keeps a reference to the fragment until unbind runs, and unbind works only
 * once: a second call throws. Construction must happen after the layout is inflated, because every
 * lookup is required and a missing or wrongly typed view fails at once.
 */
package com.ellaro.rosie.srp.routedetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.journeydetail.Grid;

public class SrpRouteDetailsFragment_ViewBinding implements Unbinder {

    private SrpRouteDetailsFragment target;

    public SrpRouteDetailsFragment_ViewBinding(SrpRouteDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent from
        // source or the view is not of the requested class. A layout change that drops one of
        // these ids therefore fails here rather than later as a null field.
        target.overnight = Utils.findRequiredViewAsType(source, R.id.overnight, "field 'overnight'", ViewGroup.class);
        target.arrivalDateText = Utils.findRequiredViewAsType(source, R.id.arrivalDate, "field 'arrivalDateText'", TextView.class);
        target.changes = Utils.findRequiredViewAsType(source, R.id.changes_text_view, "field 'changes'", TextView.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.leg_detail_view_programmable_view, "field 'grid'", Grid.class);
        target.stickyRouteDetailsButton = Utils.findRequiredViewAsType(source, R.id.stickyRouteDetailsButton, "field 'stickyRouteDetailsButton'", StickyBookButton.class);
        target.stickyRouteDetailsButtonWithShadow = Utils.findRequiredViewAsType(source, R.id.sticky_footer_with_shadow, "field 'stickyRouteDetailsButtonWithShadow'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.miniCellSelected = Utils.findRequiredViewAsType(source, R.id.miniCellSelected, "field 'miniCellSelected'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SrpRouteDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's reference is cleared before the fields, so a second unbind throws instead
        // of running again, and this binder no longer keeps the fragment reachable.
        this.target = null;

        target.overnight = null;
        target.arrivalDateText = null;
        target.changes = null;
        target.grid = null;
        target.stickyRouteDetailsButton = null;
        target.stickyRouteDetailsButtonWithShadow = null;
        target.nestedScrollView = null;
        target.miniCellSelected = null;
    }
}
