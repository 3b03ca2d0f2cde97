/*
 * Binds the round-trip fragment's own views on top of the base binding. The constructor lets the
 * base class bind the shared views, then assigns container and attaches a debouncing click
 * listener on the reload button that calls onClickReload. unbind clears these in its own class
 * first and then calls super.unbind. A second call to unbind throws.
 */
package com.ellaro.rosie.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class RoundTripLegDetailsFragment_ViewBinding extends BaseLegDetailsFragment_ViewBinding {
    private RoundTripLegDetailsFragment target;

    private View reloadButtonView;

    @UiThread
    public RoundTripLegDetailsFragment_ViewBinding(RoundTripLegDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws when the layout has no view with this id; the string names the
        // field in that error.
        target.container =  Utils.findRequiredView(source, R.id.leg_details_activity_layout_scroll_view, "field 'container'");
        View view;
        view = Utils.findRequiredView(source, R.id.legdetails_error_view_bnt_reload, "method 'onClickReload'");
        reloadButtonView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so one burst of
        // taps triggers only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoundTripLegDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;

        // Removing the listener drops its reference to the fragment, so the button no longer holds
        // the fragment after unbinding.
        reloadButtonView.setOnClickListener(null);
        reloadButtonView = null;

        super.unbind();
    }
}
