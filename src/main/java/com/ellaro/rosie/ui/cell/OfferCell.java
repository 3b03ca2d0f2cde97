/*
 * A horizontal layout cell that shows an offer's price in a money view that callers provide.
 */
package com.ellaro.rosie.ui.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ellaro.rosie.ui.view.MoneyTextView;

public class OfferCell extends LinearLayout {

    public MoneyTextView price;

    public MoneyTextView getPrice() {
        return price;
    }

    /**
     * Shows the offer's price in the price view, when the cell has one.
     */
    public void populateView(com.ellaro.rosie.model.viewmodel.OfferCellViewModel model) {
        // Nothing in this class assigns price, so populateView does nothing until a caller sets
        // the field.
        if (price != null) {
            price.setPrice(model.getPrice());
        }
    }

    protected OfferCell() {
        super(null);
    }

    public OfferCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
