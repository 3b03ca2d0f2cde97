/*
 * Linear layout that fills itself with the ticket_tab_view layout when constructed.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ellaro.rosie.R;

public class TicketTabView extends LinearLayout{

    public TicketTabView(Context context) {
        this(context, null);
    }

    public TicketTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root adds the layout's views as children of this view rather than
        // returning a separate tree.
        LayoutInflater.from(getContext()).inflate(R.layout.ticket_tab_view, this);
    }
}
