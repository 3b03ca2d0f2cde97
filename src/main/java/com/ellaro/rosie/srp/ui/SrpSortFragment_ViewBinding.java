/*
 * Binds the sort sheet fragment's bottom-sheet container and its list from the fragment view, and
 * clears both in unbind, which throws if it is called twice.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpSortFragment_ViewBinding implements Unbinder {

    private SrpSortFragment target;

    public SrpSortFragment_ViewBinding(SrpSortFragment target, View source) {
        this.target = target;

        // Both ids are required: a layout missing bottom_sheet or recyclerview, or holding them as
        // other classes, makes construction throw IllegalStateException.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SrpSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomSheet = null;
        target.recyclerView = null;
    }
}
