package com.ellaro.rosie.ui.view;

import android.widget.LinearLayout;

public class MultiModeSequenceIcon extends LinearLayout {

    /**
     * Only subclasses can construct this view. It passes a null Context to the layout superclass.
     */
    protected MultiModeSequenceIcon() {
        super(null);
    }
}
