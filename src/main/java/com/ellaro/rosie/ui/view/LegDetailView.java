package com.ellaro.rosie.ui.view;

import android.widget.GridLayout;

public class LegDetailView extends GridLayout {
    protected LegDetailView() {
        super(null);
    }

    /**
     * Constant names are lower case and are used as they stand, so renaming one changes its name()
     * value.
     */
    public enum IconType {
        train,
        bus,
        flight,
        publictransportation,
        luggage,
        taxi,
        placeholder,
    }
}
