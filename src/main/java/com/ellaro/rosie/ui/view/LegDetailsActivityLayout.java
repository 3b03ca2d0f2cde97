/*
 * A RelativeLayout with no behaviour of its own; the one-argument constructor passes null
 * attributes to the XML constructor.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LegDetailsActivityLayout extends RelativeLayout {

    public LegDetailsActivityLayout(Context context) {
        this(context, null);
    }

    public LegDetailsActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
