package com.ellaro.rosie.ui.cell;

import android.widget.LinearLayout;

public class ComparisonScreenModeEmptyCell extends LinearLayout {
    /**
     * Passes a null Context to the base class, so this can only be used from subclasses.
     */
    protected ComparisonScreenModeEmptyCell() {
        super(null);
    }
}
