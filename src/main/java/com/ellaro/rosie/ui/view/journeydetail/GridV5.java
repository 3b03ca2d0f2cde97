package com.ellaro.rosie.ui.view.journeydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * The constructor is the one a layout inflates the view with; code may pass null attributes.
 */
public class GridV5 extends GridLayout {

    public GridV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
