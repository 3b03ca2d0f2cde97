/*
 * A label and a checkbox row whose two child views are bound by ButterKnife once XML inflation
 * finishes. Until onFinishInflate has run, label and checkBox are null, so the getters return null
 * and setText or setChecked would fail.
 */
package com.ellaro.rosie.ui.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class CheckboxAndLabelCell extends RelativeLayout {

    @BindView(R.id.filter_stations_cell_label)
    TextView label;
    @BindView(R.id.filter_stations_cell_checkbox)
    CheckBox checkBox;

    /**
     * The only constructor takes an AttributeSet, so the cell is built by layout inflation.
     */
    public CheckboxAndLabelCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public TextView getLabel() {
        return label;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setText(String string) {
        label.setText(string);
    }

    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }
}
