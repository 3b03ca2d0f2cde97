package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TicketInfoTextView extends LinearLayout {


    public TicketInfoTextView(Context context, AttributeSet attrs) {
        // The constructor a layout inflates the view with; code may pass null attributes.
        super(context, attrs);
    }


}
