/*
 * LinearLayout that only stores the ticket information view model passed to setTickeInfoViewModel;
 * the class itself never reads it.
 */
package com.ellaro.rosie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ellaro.rosie.model.viewmodel.TicketInformationViewModelV5;

public class TicketFareTypeView extends LinearLayout {

    private TicketInformationViewModelV5 viewModel;


    public void setTickeInfoViewModel(TicketInformationViewModelV5 viewModel) {
        this.viewModel = viewModel;
    }

    protected TicketFareTypeView() {
        super(null);
    }

    /**
     * This two-argument constructor is the one layout inflation calls for views declared in XML.
     */
    public TicketFareTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
