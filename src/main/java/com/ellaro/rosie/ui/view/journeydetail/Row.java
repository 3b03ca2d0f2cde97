package com.ellaro.rosie.ui.view.journeydetail;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One row of the journey-detail grid: a left (time), a center (icon or line) and a right (station
 * or details) cell, and how the grid is to lay the row out.
 */
public class Row {

    private final LinearLayout left;
    private final LinearLayout center;
    private final LinearLayout right;

    /** The center cell holds only a connecting line (a main-info row). */
    private boolean centerIsLine;
    /** The center cell holds the line of a switch (secondary-info) row. */
    private boolean centerIsLineSecondaryInfo;
    /** The row shows a switch between legs. */
    private boolean switching;

    public Row(Context context) {
        left = new LinearLayout(context);
        center = new LinearLayout(context);
        right = new LinearLayout(context);
    }

    public LinearLayout getLeft() {
        return left;
    }

    public LinearLayout getCenter() {
        return center;
    }

    public LinearLayout getRight() {
        return right;
    }

    public boolean isCenterIsLine() {
        return centerIsLine;
    }

    public void setCenterIsLine(boolean centerIsLine) {
        this.centerIsLine = centerIsLine;
    }

    public void setCenterIsLineSecondaryInfo(boolean centerIsLineSecondaryInfo) {
        this.centerIsLineSecondaryInfo = centerIsLineSecondaryInfo;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }

    /** A switch row takes the switcher's padding. */
    public boolean isPaddingSwitcher() {
        return switching;
    }

    /** A main-info row (a line in the center, no switch) takes the main info's padding. */
    public boolean isPaddingMainInfo() {
        return centerIsLine && !switching;
    }
}
