/*
 * Binds the one text view of the departure header view holder from its item view and clears it in
 * unbind. A missing or wrongly typed view throws during construction, and a second unbind throws
 * too.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpCellDeparture7AMHeaderViewHolder_ViewBinding implements Unbinder {

    private SrpCellDeparture7AMHeaderViewHolder target;

    public SrpCellDeparture7AMHeaderViewHolder_ViewBinding(SrpCellDeparture7AMHeaderViewHolder target, View source) {
        this.target = target;

        target.departureDefaultFilterText = Utils.findRequiredViewAsType(source, R.id.departureDefaultFilterText, "field 'departureDefaultFilterText'", TextView.class);
    }

    @Override
    public void unbind() {
        SrpCellDeparture7AMHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binder's reference is what makes a repeated unbind throw.
        this.target = null;

        target.departureDefaultFilterText = null;
    }
}
