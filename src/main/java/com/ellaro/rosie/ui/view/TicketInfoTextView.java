package com.ellaro.rosie.ui.view;

import android.widget.LinearLayout;

public class TicketInfoTextView extends LinearLayout {


    protected TicketInfoTextView() {
        // With a null context this instance cannot act as a working view.
        super(null);
        // Dummy
    }


}
