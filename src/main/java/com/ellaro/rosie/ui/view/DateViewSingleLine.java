package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class DateViewSingleLine extends DateView {
    /**
     * The constructor a layout inflates the view with; DateView inflates its date layout with this
     * context.
     */
    public DateViewSingleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
