/*
 * LinearLayout that lists a ticket's validity and cancellation texts as plain TextView lines built
 * in code. It also exposes an offerHeader field through a getter.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TicketInformationView extends LinearLayout {

    protected TicketInformationView() {
        super(null);
        //Dummy constructor
    }

    public TicketInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferCellExpandable getOfferHeader() {
        return offerHeader;
    }

    private OfferCellExpandable offerHeader;

    /**
     * Shows the ticket's validity and cancellation texts, outbound then return, one line each;
     * null texts are left out.
     */
    public void updateTicketInfoTextViews(com.ellaro.rosie.model.viewmodel.TicketInformationViewModel model) {
        // Clearing first means a repeated update replaces the lines instead of appending to them.
        // For example, a model with only outbound validity and return cancellation ends with two
        // lines stacked vertically.
        removeAllViews();
        setOrientation(VERTICAL);
        for (String text : new String[]{model.getValidity(), model.getCancellation(),
                model.getReturnValidity(), model.getReturnCancellation()}) {
            if (text != null) {
                android.widget.TextView line = new android.widget.TextView(getContext());
                line.setText(text);
                addView(line);
            }
        }
    }

}
