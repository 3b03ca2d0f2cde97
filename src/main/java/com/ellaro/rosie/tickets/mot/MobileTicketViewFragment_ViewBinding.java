/*
 * Wires the fragment's zoomable ticket image to its layout view, and clears that reference on
 * unbind.
 */
package com.ellaro.rosie.tickets.mot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class MobileTicketViewFragment_ViewBinding implements Unbinder {

    private MobileTicketViewFragment target;

    public MobileTicketViewFragment_ViewBinding(MobileTicketViewFragment target, View source) {
        this.target = target;

        // Binding fails at once if the layout has no imgMot view, or if that view is not a
        // ZoomableImageView.
        target.imgMot = Utils.findRequiredViewAsType(source, R.id.imgMot, "field 'imgMot'", ZoomableImageView.class);
    }

    @Override
    public void unbind() {
        MobileTicketViewFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMot = null;
    }
}
