package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MultiModeSequenceIcon extends LinearLayout {

    /**
     * The constructor a layout inflates the view with; code may pass null attributes.
     */
    public MultiModeSequenceIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
