/*
 * A GridLayout for leg details that can be inflated from XML, together with the IconType enum,
 * which names seven icon kinds.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class LegDetailView extends GridLayout {
    public LegDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
