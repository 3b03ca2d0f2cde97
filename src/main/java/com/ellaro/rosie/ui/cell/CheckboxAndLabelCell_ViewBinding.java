/*
 * ButterKnife binder that fills the cell's label and checkBox fields from the given source view,
 * failing if either id is missing or has the wrong type. unbind clears both fields and its own
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.ellaro.rosie.ui.cell;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class CheckboxAndLabelCell_ViewBinding implements Unbinder {
    private CheckboxAndLabelCell target;

    public CheckboxAndLabelCell_ViewBinding(CheckboxAndLabelCell target, View source) {
        this.target = target;

        target.label = Utils.findRequiredViewAsType(source, R.id.filter_stations_cell_label, "field 'label'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.filter_stations_cell_checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CheckboxAndLabelCell target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.label = null;
        target.checkBox = null;
    }
}
