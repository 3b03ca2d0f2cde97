/*
 * Binds the sort and filter controls of the results header view holder: a sort button and its
 * label, a filter button, and a container with a filter-count text. All five lookups are required,
 * so the constructor throws if the item layout lacks any of them; unbind nulls them once and
 * throws on a repeat call.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpCellHeaderViewHolder_ViewBinding implements Unbinder {

    private SrpCellHeaderViewHolder target;

    public SrpCellHeaderViewHolder_ViewBinding(SrpCellHeaderViewHolder target, View source) {
        this.target = target;

        // The sort button is bound as a ConstraintLayout, not as a Button, so that control's root
        // in the layout must stay a ConstraintLayout or this type check fails.
        target.sortButton = Utils.findRequiredViewAsType(source, R.id.sortButton, "field 'sortButton'", ConstraintLayout.class);
        target.sortType = Utils.findRequiredViewAsType(source, R.id.sortType, "field 'sortType'", TextView.class);
        target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", ImageButton.class);
        target.numberOfFiltersContainer = Utils.findRequiredViewAsType(source, R.id.numberOfFiltersContainer, "field 'numberOfFiltersContainer'", FrameLayout.class);
        target.numberOfFilters = Utils.findRequiredViewAsType(source, R.id.numberOfFilters, "field 'numberOfFilters'", TextView.class);
    }

    @Override
    public void unbind() {
        SrpCellHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortButton = null;
        target.sortType = null;
        target.filterButton = null;
        target.numberOfFiltersContainer = null;
        target.numberOfFilters = null;
    }
}
