/*
 * A layout-backed offer cell that finds its label, price, direction, provider and transport-mode
 * views by id once inflation ends. It also stops the cell itself from taking clicks or focus.
 * Until onFinishInflate runs, all view fields are null.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.lib.R;

public class OfferCellExpandable extends LinearLayout {

    public TextView label;

    public MoneyTextView price;

    public TextView outboundLabel;

    public TextView inboundLabel;

    public TextView providerLabel;

    public ImageView transportModeIcon;

    public interface onBookingButtonClicked {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        label = (TextView) findViewById(R.id.cell_offer_overview_label);
        price = (MoneyTextView) findViewById(R.id.cell_offer_overview_price);
        transportModeIcon = (ImageView) findViewById(R.id.cell_offer_overview_tr_mode);
        outboundLabel = (TextView) findViewById(R.id.cell_offer_overview_outbound);
        inboundLabel = (TextView) findViewById(R.id.cell_offer_overview_inbound);
        providerLabel = (TextView) findViewById(R.id.offer_cell_provider_label);

        // Both run after the lookups, so the container never reacts to taps or focus.
        setClickable(false);
        setFocusable(false);
    }

    public MoneyTextView getPrice() {
        return price;
    }

    /**
     * Passes a null Context to the superclass.
     */
    protected OfferCellExpandable() {
        super(null);
    }

    public OfferCellExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
