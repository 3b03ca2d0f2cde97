package com.ellaro.rosie.ui.cell;

import android.content.Context;
import android.widget.LinearLayout;

public class ComparisonScreenModeEmptyCell extends LinearLayout {
    /**
     * Passes the Context on to the base class; protected, so only subclasses use it.
     */
    protected ComparisonScreenModeEmptyCell(Context context) {
        super(context);
    }
}
