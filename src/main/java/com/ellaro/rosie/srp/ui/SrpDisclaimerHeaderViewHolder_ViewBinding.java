/*
 * Sets a click listener on the disclaimer header's container that calls the holder's
 * onClickLayout, and removes that listener in unbind; no fields of the holder are bound.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpDisclaimerHeaderViewHolder_ViewBinding implements Unbinder {

    private SrpDisclaimerHeaderViewHolder target;
    private View srpDisclaimerHeaderContainer;

    public SrpDisclaimerHeaderViewHolder_ViewBinding(final SrpDisclaimerHeaderViewHolder target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.srp_disclaimer_header_container, "method 'onClickLayout'");
        srpDisclaimerHeaderContainer = view;
        // DebouncingOnClickListener drops repeat taps that land before it re-enables itself, so a
        // burst of quick taps does not call onClickLayout repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLayout();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The container reference is kept only so the listener can be removed here. Detaching it
        // stops the view from holding the listener and, through the listener, the holder.
        srpDisclaimerHeaderContainer.setOnClickListener(null);
        srpDisclaimerHeaderContainer = null;
    }
}
