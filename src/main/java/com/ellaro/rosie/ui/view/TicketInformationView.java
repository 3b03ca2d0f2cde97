package com.ellaro.rosie.ui.view;

import android.widget.LinearLayout;

public class TicketInformationView extends LinearLayout {

    protected TicketInformationView() {
        // With a null context this instance cannot act as a working view.
        super(null);
        //Dummy constructor
    }

    /**
     * Nothing shown assigns offerHeader, so this can return null.
     */
    public OfferCellExpandable getOfferHeader() {
        return offerHeader;
    }

    private OfferCellExpandable offerHeader;

}
