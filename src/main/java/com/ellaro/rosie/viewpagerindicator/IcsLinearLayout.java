package com.ellaro.rosie.viewpagerindicator;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The horizontal row that holds a page indicator's tabs.
 */
public class IcsLinearLayout extends LinearLayout {
    public IcsLinearLayout(Context context) {
        super(context);
    }

    public IcsLinearLayout(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }
}
